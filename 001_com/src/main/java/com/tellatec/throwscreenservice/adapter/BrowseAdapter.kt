/*
 * Shows a list of LelinkServiceInfo devices in a RecyclerView, highlights the row whose ip and
 * name match the stored selection, and passes row taps to a registered OnTvClickListener.
 * updateTvList replaces the backing list and redraws every row. setSelectedTv only stores the
 * device, so the highlight moves on the next bind.
 */
package com.tellatec.throwscreenservice.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tellatec.throwscreenservice.R
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo

class BrowseAdapter(
) : RecyclerView.Adapter<BrowseAdapter.BrowseViewHolder>() {

    /**
     * Owned by the adapter and only changed through updateTvList, which copies the given items in
     * rather than keeping the caller's list.
     */
    private val mData: MutableList<LelinkServiceInfo> = mutableListOf()

    // 当前选定的数据
    private var mSelectedTv: LelinkServiceInfo? = null

    // Item的点击事件
    private var mTvClickListener: OnTvClickListener? = null

    // 更新列表
    fun updateTvList(list: List<LelinkServiceInfo>) {
        // An empty list is ignored, so the devices already shown stay on screen instead of the
        // list being cleared.
        if (list.isEmpty()) return
        mData.clear()
        mData.addAll(list)
        notifyDataSetChanged()
    }

    inner class BrowseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // 列表项的根布局
        val tvRoot: View = itemView.findViewById(R.id.item_tv_root)

        // 列表项的图标
        val tvImg: ImageView = itemView.findViewById(R.id.item_tv_img)

        // 列表项的名称
        val tvName: TextView = itemView.findViewById(R.id.item_tv_name)

        // 列表项的分割线
        val tvDivider: View = itemView.findViewById(R.id.item_tv_divider)

    }

    override fun onBindViewHolder(holder: BrowseViewHolder, position: Int) {
        try {
            val tvInfo: LelinkServiceInfo? = mData[position]
            holder.tvName.text = tvInfo?.name

            holder.tvImg.setImageResource(R.drawable.ic_norrevan_newstv)
            // Selection is matched by ip and name, not by object identity, so a new device object
            // from a later browse result still shows as selected.
            if (tvInfo?.ip == mSelectedTv?.ip && tvInfo?.name == mSelectedTv?.name) {
                holder.tvName.setTextColor(holder.tvName.resources.getColor(R.color.colorPrimary))
                holder.tvName.setTypeface(null, Typeface.BOLD)
                // mutate() gives this row its own drawable state, so tinting one row's icon does
                // not recolour the shared icon in other rows.
                holder.tvImg.drawable.mutate().setTint(holder.tvName.resources.getColor(R.color.colorPrimary))
            } else {
                holder.tvName.setTextColor(Color.GRAY)
                holder.tvName.setTypeface(null, Typeface.NORMAL)
                holder.tvImg.drawable.mutate().setTint(Color.GRAY)
            }
            // The listener is read when the tap happens, so a listener set after binding still
            // receives taps.
            holder.tvRoot.setOnClickListener {
                tvInfo ?: return@setOnClickListener
                mTvClickListener?.onTvClick(tvInfo)
            }
        } catch (exception: Error) {
            mapOf("message_type" to exception.message.toString())
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BrowseViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_tv_list, parent, false)

        return BrowseViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    interface OnTvClickListener {
        fun onTvClick(tvInfo: LelinkServiceInfo)
    }

    fun getSelectedTv(): LelinkServiceInfo? {
        return mSelectedTv
    }

    fun setOnTvListItemClickListener(onTvListItemClickListener: OnTvClickListener) {
        this.mTvClickListener = onTvListItemClickListener
    }

    /**
     * Only stores the device; the adapter must be refreshed, for example with
     * notifyDataSetChanged, before the highlight moves.
     */
    fun setSelectedTv(lelinkServiceInfo: LelinkServiceInfo) {
        this.mSelectedTv = lelinkServiceInfo
    }
}
