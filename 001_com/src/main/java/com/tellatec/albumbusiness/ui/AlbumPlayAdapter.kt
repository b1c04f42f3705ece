/*
 * Lists lessons in a RecyclerView with a selected-row highlight and two item sizes. setData
 * replaces the rows and setExpanded switches the size, and each call redraws every row. Each bind
 * sets the title, the lock and mask through setLockIsShow, the highlight from isChecked, and a tap
 * handler that runs setClick. setClick applies the same login, purchase and status checks as
 * AlbumListAdapter. Only then does it forward the position to the listener from
 * setOnAlbumItemClickListener; with no listener set, taps that pass do nothing.
 */
package com.tellatec.albumbusiness.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.DensityUtils2
import app.core.ToastUtils2
import com.tellatec.albumbusiness.R
import com.tellatec.albumbusiness.data.model.VideoDirectoryResponse
import com.tellatec.helper.setGone
import com.tellatec.helper.setVisible
import com.tellatec.manager.AppServiceManager
import component.event.EventDispatcher
import app.event.EventMessage

class AlbumPlayAdapter(val context: Activity) : RecyclerView.Adapter<AlbumPlayAdapter.AlbumPlayViewHolder>() {

    /**
     * The adapter's own list: setData clears and refills it rather than keeping the caller's list.
     */
    private var mData: MutableList<VideoDirectoryResponse.Lesson> = mutableListOf()
    private var mExpanded: Boolean = false
    private var mOnAlbumItemClickListener: OnItemClickListener? = null

    /**
     * type 2 hides the lock, otherwise hasBuy 2 shows it; status 2 then shows the lock and a mask
     * with update_desc, whatever the earlier result was.
     */
    private fun ImageView.setLockIsShow(item: VideoDirectoryResponse.Lesson, tvMask: TextView) {
        if (2 == item.type) {
            this.setGone()
        } else if (2 == item.hasBuy) {
            this.setVisible()
        } else {
            this.setGone()
        }
        // status 为 2 时显示锁定
        if (2 == item.status) {
            this.setVisible()
            tvMask.setVisible()
            tvMask.text = item.update_desc
        } else {
            tvMask.setGone()
        }
    }

    /**
     * A logged-out user gets showLogin with the hosting Activity; a status 2 lesson only shows
     * update_desc as a toast.
     */
    private fun setClick(item: VideoDirectoryResponse.Lesson, position: Int) {
        AppServiceManager.loginService.run {
            if (this.isLoggedIn()) {
                if (item.hasBuy == 1 || item.type == 2) {
                    if (item.status == 2) {
                        ToastUtils2.show(item.update_desc)
                        return@run
                    }
                    mOnAlbumItemClickListener?.onItemClick(position)
                } else {
                    EventDispatcher.getInstance().dispatch(EventMessage(1048580, null))
                }
            } else {
                showLogin(context)
            }
        }
    }

    fun setData(list: List<VideoDirectoryResponse.Lesson>) {
        mData.clear()
        mData.addAll(list)
        notifyDataSetChanged()
    }

    fun setExpanded(expanded: Boolean) {
        mExpanded = expanded
        notifyDataSetChanged()
    }

    /**
     * Read-only view of mExpanded; changing it goes through setExpanded so the list is redrawn.
     */
    val isExpanded: Boolean
        get() = mExpanded

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumPlayAdapter.AlbumPlayViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_album_video_list, parent, false)
        return AlbumPlayViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: AlbumPlayViewHolder, position: Int) {
        val item = mData[position]
        holder.title.text = item.name
        holder.lock.setLockIsShow(item, holder.mask)
        if (item.isChecked) {
            holder.root.setBackgroundResource(R.drawable.bg_common_white_10_stroke)
            holder.title.setTextColor(holder.title.resources.getColor(R.color.colorPrimary))
        } else {
            holder.root.setBackgroundResource(R.drawable.bg_common_white_10)
            holder.title.setTextColor(holder.title.resources.getColor(R.color.title_text_color))
        }
        // Expanded rows fill the width and collapsed rows are 140dp wide; both are 75dp tall,
        // converted with DensityUtils2.dpToPx.
        if (mExpanded) {
            holder.root.layoutParams = holder.root.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = DensityUtils2.dpToPx(75f)
            }
        } else {
            holder.root.layoutParams = holder.root.layoutParams.apply {
                width = DensityUtils2.dpToPx(140f)
                height = DensityUtils2.dpToPx(75f)
            }
        }
        // item and position are captured at bind time, so this handler is replaced on every bind.
        holder.root.setOnClickListener {
            setClick(item, position)
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Looks up the four views once per inflated row so later binds reuse them.
     */
    inner class AlbumPlayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val root: View = itemView.findViewById(R.id.item_album_video_root)
        val title: TextView = itemView.findViewById(R.id.item_album_video_title)
        val lock: ImageView = itemView.findViewById(R.id.item_album_video_lock)
        val mask: TextView = itemView.findViewById(R.id.item_album_video_mask)
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnAlbumItemClickListener(listener: OnItemClickListener) {
        mOnAlbumItemClickListener = listener
    }

}
