/*
 * Shows a fixed list of audio items as rows inflated from item_dialog_audio_list. Binding fills in
 * no row content and only sets a click handler. That handler shows a toast with the position, then
 * passes the item and its position to clickListener. The row count always equals the size of the
 * list.
 */
package com.tellatec.videobusiness.audio.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.ToastUtils2
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.audio.data.model.AudioListItemEntity

class DialogAudioAdapter(
    val list: List<AudioListItemEntity>,
    val clickListener: (AudioListItemEntity, Int) -> Unit
) : RecyclerView.Adapter<DialogAudioAdapter.AudioListViewHolder>() {

    override fun onBindViewHolder(holder: AudioListViewHolder, position: Int) {
        val bean = list[position]
        // The handler captures the item and position at bind time. A row rebound to another
        // position gets a new handler.
        holder.itemView.setOnClickListener {
            ToastUtils2.e("点击了列表项 - $position")
            clickListener.invoke(bean, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioListViewHolder {
        // Inflating with a null parent means the root's layout_ attributes from the XML are not
        // applied.
        val view = View.inflate(parent.context, R.layout.item_dialog_audio_list, null)
        return AudioListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.count()
    }

    class AudioListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
