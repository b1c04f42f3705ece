/*
 * Shows a list of MineConfigModel entries in a RecyclerView, inflated from item_mine_view. Binding
 * loads the icon from iconUrl, renders title as HTML, and sets the red dot and corner marker from
 * the model. A row click routes to model.router through AppRouter and may pass the model's id to
 * the IdCallback.
 */
package com.tellatec.minebusiness.ui.adapter

import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.helper.loadAny
import com.tellatec.minebusiness.R
import com.tellatec.minebusiness.data.model.MineConfigModel
import com.tellatec.minebusiness.ui.IdCallback
import com.tellatec.router.AppRouter

class MineAdapter(private val data: List<MineConfigModel>, private val listener: IdCallback) :
    RecyclerView.Adapter<MineAdapter.MineViewHolder>() {

    override fun onBindViewHolder(holder: MineViewHolder, position: Int) {
        val model = data[position]
        holder.img.loadAny(model.iconUrl)
        // If Html.fromHtml throws, the exception is dropped and the text view keeps whatever it
        // last showed.
        try {
            holder.text.text = Html.fromHtml(model.title)
        } catch (e: Exception) {
        }

        if (model.isShowRedDot) holder.redDot.visibility =
            View.VISIBLE else holder.redDot.visibility =
            View.GONE

        //角标
        if (TextUtils.isEmpty(model.markerStr)) {
            ViewOutlineUtil.setInvisible(holder.redCornerMarker)
        } else {
            ViewOutlineUtil.setVisible(holder.redCornerMarker)
            holder.redCornerMarker.text = model.markerStr
        }
        holder.clickItemView.setOnClickListener {
            val context = holder.clickItemView.context

            AppRouter.dispatchUrl(context, model.router)
            // The id goes to the listener only after the route is dispatched, and only for rows
            // whose red dot is showing. An empty id is never sent.
            if (model.isShowRedDot && !TextUtils.isEmpty(model.id)) {
                val id = model.id
                listener.onIdReceived(id)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineViewHolder {
        return MineViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_mine_view, parent, false)
        )
    }

    override fun getItemCount(): Int = data.size

    class MineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img = itemView.findViewById<AppCompatImageView>(R.id.mine_item_img)
        val text = itemView.findViewById<AppCompatTextView>(R.id.mine_item_text)
        val redDot = itemView.findViewById<View>(R.id.mine_item_red_dot)
        val redCornerMarker = itemView.findViewById<TextView>(R.id.mine_item_red_corner_marker)
        val clickItemView = itemView.findViewById<View>(R.id.mine_item_click_layout)
    }
}
