/*
 * Turns a list of setting items into rows with a name and a switch, and puts a synthetic "all" row
 * at index 0. Flipping a switch updates the bound item at once, stores its position in
 * selectedPosition and calls the listener. The caller then reports the server result through
 * onModifySuccess or onError. The first syncs the "all" row with the other rows, the second flips
 * the item back, and both clear selectedPosition. Only one pending change is tracked at a time.
 */
package com.sydetra.aiclassroom.setting

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.setting.bean.SettingItemBean

class SettingAdapter : RecyclerView.Adapter<SettingAdapter.SettingViewHolder>() {

    val items = ArrayList<SettingItemBean>()
    private var onItemCheckedListener: ((String, Boolean) -> Unit)? = null
    var selectedPosition = RecyclerView.NO_POSITION
        private set

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<SettingItemBean>?) {
        items.clear()
        if (list.isNullOrEmpty()) {
            notifyDataSetChanged()
            return
        }

        items.addAll(list)

        // Finds the first disabled item. If there is none, the "all" row gets value "1", otherwise
        // "0". For example, items on, on, off give "0".
        var allChecked: SettingItemBean? = null
        for (i in list) {
            if (!i.isEnable) {
                allChecked = i
                break
            }
        }

        // Inserted after addAll, so the real items move to index 1 and up. onModifySuccess relies
        // on this when it treats index 0 as the "all" row.
        items.add(0, SettingItemBean().apply {
            key = "all"
            cnName = "全部"
            value = if (allChecked == null) "1" else "0"
        })
        notifyDataSetChanged()
    }

    fun setOnItemCheckedListener(listener: ((String, Boolean) -> Unit)?) {
        onItemCheckedListener = listener
    }

    fun onModifySuccess() {
        // Returns when no change is pending, or when the stored position lies beyond a list that
        // setItems shrank meanwhile.
        if (selectedPosition < 0 || selectedPosition >= items.size) return

        val target = items[selectedPosition]
        if ("all" == target.key) { // 全体开关状态
            // Copies the "all" row's value onto every other row and notifies only the rows whose
            // value differed.
            items.forEachIndexed { i, it ->
                if ("all" != it.key) {
                    // 先更新本地value
                    if (target.value != it.value) {
                        it.value = target.value
                        notifyItemChanged(i)
                    }
                }
            }

        } else {
            // 单项开关状态
            // 开：其它选项都已打开时，全局开关也打开；关：全局开关处于打开状态时将其关闭。
            if (target.isEnable) {
                // Skips index 0 and looks for an item that is still disabled. The "all" row is
                // switched on only when none remains.
                val unchecked = items.filterIndexed { index, _ ->
                    index > 0
                }.firstOrNull { !it.isEnable }

                if (unchecked == null) {
                    items[0].isEnable = true
                    notifyItemChanged(0)
                }

            } else {
                if (items[0].isEnable) {
                    // 全局开关也要关闭
                    items[0].isEnable = false
                    notifyItemChanged(0)
                }
            }
        }

        // 本次modify接口调用结束, 重置选中position
        selectedPosition = RecyclerView.NO_POSITION
    }

    fun onError() {
        if (selectedPosition < 0 || selectedPosition >= items.size) return

        // 回滚勾选状态
        items[selectedPosition].switch()
        notifyItemChanged(selectedPosition)

        // 本次modify接口调用结束，重置选中position
        selectedPosition = RecyclerView.NO_POSITION
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ds_item_live_setting, parent, false)
        return SettingViewHolder(view)
    }

    override fun onBindViewHolder(holder: SettingViewHolder, position: Int) {
        if (position >= items.size || position < 0) return
        val item = items[position]

        // The old listener is removed before isChecked is set, so rebinding a recycled holder does
        // not fire the previous item's listener and send a false change.
        holder.switchView.setOnCheckedChangeListener(null)
        holder.nameView.text = item.cnName
        holder.switchView.isChecked = item.isEnable
        holder.switchView.setOnCheckedChangeListener { _, checked ->
            item.isEnable = checked
            // adapterPosition is read when the switch changes rather than captured at bind time,
            // so it follows rows that moved. It can be NO_POSITION, which both result handlers
            // reject.
            selectedPosition = holder.adapterPosition
            onItemCheckedListener?.invoke(item.key, checked)
        }
    }

    class SettingViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tv_msgSettingItem_name)
        val switchView: SwitchCompat = itemView.findViewById(R.id.sc_msgSettingItem_switch)
    }
}
