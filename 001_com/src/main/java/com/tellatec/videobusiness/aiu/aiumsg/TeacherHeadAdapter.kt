/*
 * Fills a RecyclerView with one rounded head image for each entry of the given string list. Every
 * row inflates the same item layout. Binding loads the current user's head image URL from the
 * user-info service into that row with a rounding value of 90. The list's strings therefore decide
 * only how many rows appear.
 */
package com.tellatec.videobusiness.aiu.aiumsg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.helper.loadRounded
import com.tellatec.manager.AppServiceManager
import com.tellatec.videobusiness.R

class TeacherHeadAdapter(val list: List<String>) :
    RecyclerView.Adapter<TeacherHeadAdapter.MViewHolder>() {
    override fun onBindViewHolder(holder: MViewHolder, position: Int) {
        holder.image.loadRounded(AppServiceManager.instance.userInfoService.headImageUrl(),90)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ai_steacher_head, parent, false)
        return MViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Looks up the image view once per inflated row, so binding does not search the view tree
     * again.
     */
    inner class MViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.mIvTeacherHead)
    }
}
