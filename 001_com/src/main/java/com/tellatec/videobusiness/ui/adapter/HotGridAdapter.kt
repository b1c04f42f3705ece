/*
 * Binds a fixed list of ResOptionBean items into grid cells inflated from item_hot_grid, and can
 * force the cell background height and the image width and height to sizes set from outside. Each
 * size setter stores its value and calls notifyDataSetChanged, so a new size reaches visible cells
 * only on the rebind that follows. onBindViewHolder applies each size above zero and leaves the
 * layout's own size for zero. Taps go to the optional PositionListener, but only for items whose
 * isShow is true.
 */
package com.tellatec.videobusiness.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.helper.loadGifResource
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.data.model.ResOptionBean
import com.tellatec.videobusiness.ui.PositionListener

class HotGridAdapter(
    private val data: List<ResOptionBean>,
    private val listener: PositionListener?
) : RecyclerView.Adapter<HotGridAdapter.HotGridHolder>() {

    /**
     * Zero means not set, because onBindViewHolder only overrides a layout parameter when the
     * stored size is positive.
     */
    private var itemHeight = 0
    private var itemImgHeight = 0
    private var itemImgWidth = 0
    fun setAllItemSize(bgHeight: Int, ivWidth: Int, ivHeight: Int) {
        itemHeight = bgHeight
        itemImgWidth = ivWidth
        itemImgHeight = ivHeight
        notifyDataSetChanged()
    }

    fun setItemHeight(height: Int) {
        itemHeight = height
        notifyDataSetChanged()
    }

    fun setItemImgHeight(height: Int) {
        itemImgHeight = height
        notifyDataSetChanged()
    }

    fun setItemImgWidth(width: Int) {
        itemImgWidth = width
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: HotGridHolder, position: Int) {
        val bean = data[position]
        if (itemHeight > 0) {
            holder.bgFl.layoutParams.height = itemHeight
        }

        if (itemImgWidth > 0) {
            holder.img.layoutParams.width = itemImgWidth
        }

        if (itemImgHeight > 0) {
            holder.img.layoutParams.height = itemImgHeight
        }


        // A localPicAdapter of zero marks an item with no picture, so the image view is hidden.
        // Any other value is used as a drawable resource id, loaded as a GIF when isGif is set and
        // as a still image otherwise. A loading failure is caught and printed, so the bind still
        // finishes and the click listener is still attached.
        if (bean.localPicAdapter != 0) {
            //有图类型，带gif类型和图片类型
            try {
                ViewOutlineUtil.setVisible(holder.img)
                if (bean.isGif) {
                    //有gif,需要单独做处理
                    holder.img.loadGifResource(bean.localPicAdapter)//gif
                } else {
                    holder.img.setImageResource(bean.localPicAdapter)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            ViewOutlineUtil.setGone(holder.img)
        }

        //点击处理
        holder.clickItemView.setOnClickListener {
            if (bean.isShow) {
                listener?.onPositionChanged(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotGridHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_hot_grid, parent, false)
        return HotGridHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class HotGridHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img: ImageView = itemView.findViewById(R.id.item_hot_grid_iv)
        val clickItemView: View = itemView.findViewById(R.id.item_hot_grid_layout)
        val bgFl: View = itemView.findViewById(R.id.item_hot_grid_fl)
    }

}
