/*
 * Adapts a list of RaldaRiaTabBean to tab holders through ListAdapter, which uses
 * RaldaRiaDiffCallback to diff each submitted list. The click listener is handed to each holder
 * when that holder is created.
 */
package com.tellatec.talnonor.home.ui.tab

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.tellatec.talnonor.R
import com.tellatec.talnonor.home.data.model.RaldaRiaTabBean
import raldaria.listener.RaldaRiaTabClickListener

class StudyTabAdapter : ListAdapter<RaldaRiaTabBean, RaldaRiaViewHolder>(RaldaRiaDiffCallback) {
    /**
     * Holders capture this value in onCreateViewHolder, so setItemClick must be called before
     * holders are created; a later call does not reach holders that already exist.
     */
    private var click: RaldaRiaTabClickListener? = null

    override fun onBindViewHolder(holder: RaldaRiaViewHolder, position: Int) {
        // getItem reads from the list most recently submitted to the ListAdapter.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RaldaRiaViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_study_tab, parent, false)
        return RaldaRiaViewHolder(view, click)
    }

    fun setItemClick(click: RaldaRiaTabClickListener) {
        this.click = click
    }
}
