/*
 * Shows message settings as switches, with a synthetic "all" row that setData inserts at index 0.
 * Toggling a switch sets the bean's isEnable, records the row in itemPos and reports the key and
 * new state to the callback. The toggle is then settled by either modifySettingItem, which keeps
 * the "all" row in step with the others, or rollBack. Both act only while itemPos is a valid
 * index, and both reset it to -1 afterwards.
 */
package com.tellatec.livenew.classroom.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.livenew.R
import com.tellatec.livenew.classroom.bean.MessageSettingBean

class MessageItemAdapter: RecyclerView.Adapter<MessageItemAdapter.MessageItemViewHolder>() {
    private val mSettingList = ArrayList<MessageSettingBean>()
    private var onSettingItemChanged: ((key: String,switchOn: Boolean) -> Unit)? = null
    private var itemPos = -1
    override fun getItemCount(): Int {
        return mSettingList.size
    }

    fun modifySettingItem() {

        if (itemPos in 0 until mSettingList.size){
            val settingBean = mSettingList[itemPos]
            // For the "all" row, each other row whose value differs is given the "all" row's value
            // and redrawn. Rows that already match are not notified.
            if("all" == settingBean.key){
                //点击的是“全部”项
                mSettingList.forEachIndexed { index, messageSettingBean ->
                    //除"全部"项之外的所有value，和“全部”设置相同
                    if ("all" != messageSettingBean.key && settingBean.value != messageSettingBean.value){
                        messageSettingBean.value = settingBean.value
                        notifyItemChanged(index)
                    }
                }
                itemPos = -1
            }
            else{
                //点击的是其余项
                //点击后开关状态为关闭
                if (!settingBean.isEnable){
                    if (mSettingList[0].isEnable){
                        mSettingList[0].isEnable = false
                        notifyItemChanged(0)
                    }
                    itemPos = -1
                    return
                }
                //点击后开关状态为开启
                else{
                    //所有项都开启了，将全局开关打开
                    val find = mSettingList.drop(1).firstOrNull { !it.isEnable }
                    if (find == null){
                        mSettingList[0].isEnable = true
                        notifyItemChanged(0)
                    }
                    itemPos = -1
                }
            }
        }
    }

    fun rollBack(){
        if (itemPos in 0 until mSettingList.size){
            // The bean's own switch() is applied to the recorded row, and the row is redrawn so
            // its SwitchCompat shows the bean's resulting state.
            mSettingList[itemPos].switch()
            notifyItemChanged(itemPos)
            itemPos = -1
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(settingList: List<MessageSettingBean>?) {
        mSettingList.clear()
        if (settingList.isNullOrEmpty()){
            notifyDataSetChanged()
            return
        }
        mSettingList.addAll(settingList)
        // The "all" row's value is "0" if any supplied row is disabled and "1" otherwise. For
        // example, three rows with the second one off give "0". Null or empty input leaves the
        // adapter with no rows.
        val find = settingList.firstOrNull { !it.isEnable }
        val item = MessageSettingBean().apply {
            key = "all"
            cnName = "全部"
            value = if (find != null) "0" else "1"
        }
        mSettingList.add(0,item)
        notifyDataSetChanged()
    }

    fun setOnSettingItemChangedListener(listener: ((key: String, switchOn: Boolean) -> Unit)?) {
        onSettingItemChanged = listener
    }

    override fun onBindViewHolder(holder: MessageItemViewHolder, position: Int) {
        if (position < mSettingList.size && position >= 0){
            val item = mSettingList[position]
            // The listener is removed before bindData sets isChecked, so binding a recycled holder
            // cannot fire the previous item's listener.
            holder.switch.setOnCheckedChangeListener(null)
            holder.bindData(item)
            holder.switch.setOnCheckedChangeListener { _, isChecked ->
                item.isEnable = isChecked
                itemPos = holder.adapterPosition
                onSettingItemChanged?.invoke(item.key,isChecked)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_live_message_setting, parent, false)
        return MessageItemViewHolder(view)
    }

    class MessageItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        private val tvName: TextView = itemView.findViewById(R.id.tv_msgSettingItem_name)
        val switch: SwitchCompat = itemView.findViewById(R.id.sc_msgSettingItem_switch)
        fun bindData(item: MessageSettingBean){
            tvName.text = item.cnName
            switch.isChecked = item.isEnable
        }
    }
}
