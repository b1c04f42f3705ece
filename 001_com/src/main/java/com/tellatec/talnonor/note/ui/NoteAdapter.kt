/*
 * Binds a list of NoteImgModel entries as square grid cells. IMAGE entries become image cells with
 * a delete button, and every other type becomes an "add" cell. Cell size comes from the screen
 * width: 4 columns and 90dp of padding on tablets, 3 columns and 70dp on other devices. Clicks are
 * forwarded to an optional ImageActionListener set through setOnItemClickListener; without a
 * listener they do nothing.
 */
package com.tellatec.talnonor.note.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import app.core.DensityUtils2
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.tellatec.talnonor.R
import com.tellatec.talnonor.note.data.model.NoteImgEnum
import com.tellatec.talnonor.note.data.model.NoteImgModel
import com.tellatec.helper.ImageLoader
import preview.ImageActionListener
import analytics.DeviceInfo

class NoteAdapter(private val data: List<NoteImgModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TYPE_IMAGE = 1  // 图片类型
    private val TYPE_ADD = 2    // 上传类型
    private var onItemClickListener: ImageActionListener? = null

    override fun getItemViewType(position: Int): Int {
        // Any type other than NoteImgEnum.IMAGE falls through to the add layout.
        return if (data[position].type == NoteImgEnum.IMAGE) TYPE_IMAGE else TYPE_ADD
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        val isPad = DeviceInfo.helper.isTablet(holder.itemView.context)
        val padding = if (isPad) 90f else 70f
        val spanCount = if (isPad) 4 else 3 // 每行显示的item数量
        // Example: on a 1080 px phone where 70dp converts to 210 px, each cell is (1080 - 210) / 3
        // = 290 px square.
        val itemWidth = (DensityUtils2.getScreenWidth(holder.itemView.context) - DensityUtils2.dpToPx(padding)) / spanCount
        val params = holder.itemView.layoutParams
        params.width = itemWidth
        params.height = itemWidth
        holder.itemView.layoutParams = params
        if (holder is ImageViewHolder) {
            // 设置图片类型的item内容
            val imageParams = RelativeLayout.LayoutParams(itemWidth - 1, itemWidth - 1)
            holder.imageView.layoutParams = imageParams
            ImageLoader.with(holder.imageView.context)
                .load(item.url)
                .apply(
                    RequestOptions()
                        .transform(
                            CenterCrop(),
                            RoundedCorners(DensityUtils2.dpToPx(15f))
                        )
                )
                .into(holder.imageView)
            holder.imageDelete.setOnClickListener {
                // The delete button reports through onPageChanged, and a tap on the cell reports
                // through onImageAction with the URL and image view. Both pass the position
                // captured when the holder was bound.
                onItemClickListener?.onPageChanged(position)
            }
            holder.itemView.setOnClickListener {
                onItemClickListener?.onImageAction(item.url, position, holder.imageView)
            }
        } else {
            // 设置添加类型的item内容
            holder.itemView.setOnClickListener {
                // Add cells report only through onClose and pass no position.
                onItemClickListener?.onClose()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == TYPE_IMAGE) {
            // 创建图片类型的ViewHolder
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_note_img, parent, false)
            // ImageViewHolder looks up note_item_img and note_item_del in item_note_img, so that
            // layout must contain both ids.
            ImageViewHolder(view)
        } else {
            // 创建添加类型的ViewHolder
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_note_add, parent, false)
            AddViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return data.size // 总共有data.size项
    }

    // 图片类型的ViewHolder
    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.note_item_img)
        var imageDelete: ImageView = itemView.findViewById(R.id.note_item_del)
    }

    // 添加类型的ViewHolder
    class AddViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Passing null disables all item click callbacks.
     */
    fun setOnItemClickListener(clickListener: ImageActionListener?) {
        onItemClickListener = clickListener
    }
}
