/*
 * Tells DiffUtil how to compare Repo lists: rows match by id, and their contents match by Repo
 * equality.
 */
package com.tellatec.homebusiness.ui

import androidx.recyclerview.widget.DiffUtil
import com.tellatec.homebusiness.data.model.Repo

object RepoDiffCallback : DiffUtil.ItemCallback<Repo>() {
    override fun areItemsTheSame(oldItem: Repo, newItem: Repo): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Repo, newItem: Repo): Boolean {
        // Uses Repo's equals, and DiffUtil asks this only after areItemsTheSame returned true.
        return oldItem == newItem
    }

}
