/*
 * Holds one repository row's name view, looked up once when the holder is built, and writes a
 * repo's name into it on each bind.
 */
package com.tellatec.homebusiness.ui

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.homebusiness.R
import com.tellatec.homebusiness.data.model.Repo

class GitHubViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    private val nameView: TextView = itemView.findViewById(R.id.tv_name)

    fun bind(item: Repo) {
        // A null or empty name skips the assignment and leaves the view's current text as it is.
        if (!TextUtils.isEmpty(item.name)) {
            nameView.text = item.name
        }
    }
}
