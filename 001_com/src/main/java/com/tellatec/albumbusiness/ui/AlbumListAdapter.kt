/*
 * Shows a fixed list of lessons in a RecyclerView, binding each row through AlbumListHolder and
 * deciding what a tap on a row does. A tap checks login first, then whether the lesson is bought
 * (hasBuy 1) or of type 2, then whether its status is 2. Only a lesson that passes all three
 * checks reaches the OnItemClickListener with its position.
 */
package com.tellatec.albumbusiness.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.ToastUtils2
import com.tellatec.albumbusiness.R
import com.tellatec.albumbusiness.data.model.VideoDirectoryResponse
import com.tellatec.manager.AppServiceManager
import component.event.EventDispatcher
import app.event.EventMessage

class AlbumListAdapter(
    val context: Activity,
    val dataList: List<VideoDirectoryResponse.Lesson>,
    val clickListener: OnItemClickListener
) : RecyclerView.Adapter<AlbumListHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumListHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_video_directory, parent, false)
        return AlbumListHolder(inflate)
    }

    override fun onBindViewHolder(holder: AlbumListHolder, position: Int) {
        val data = dataList[position]
        val posit = position
        holder.bind(position, data)
        holder.clickView.setOnClickListener {
            holder.run {
                // adapterPosition is -1 once the holder no longer maps to a row, so such a tap is
                // dropped.
                if (adapterPosition == -1) return@run
                AppServiceManager.loginService.run {
                    if (this.isLoggedIn()) {
                        if (data.hasBuy == 1 || data.type == 2) {
                            if (data.status == 2) {
                                // A lesson with status 2 only shows its update_desc as a toast and
                                // never reaches the listener.
                                ToastUtils2.show(data.update_desc)
                                return@run
                            }
                            clickListener.onItemClick(posit)
                        } else {
                            // Lessons that are neither bought nor of type 2 dispatch this event,
                            // with no payload, instead of opening.
                            EventDispatcher.getInstance().dispatch(EventMessage(1048580, null))
                        }
                    } else {
                        showLogin(this@AlbumListAdapter.context)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int = dataList.size

}
