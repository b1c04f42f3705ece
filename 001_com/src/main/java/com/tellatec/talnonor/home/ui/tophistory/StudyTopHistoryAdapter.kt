/*
 * Shows the top history list as a ListAdapter diffed by RaldaRiaDiffCallback, inflating
 * item_study_top_history for each RaldaRiaViewHolder and binding items by position.
 */
package com.tellatec.talnonor.home.ui.tophistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.tellatec.talnonor.R
import com.tellatec.talnonor.home.data.model.RaldaRiaHistoryTopBean
import raldaria.history.RaldaRiaHistoryClickListener

/**
 * 功能描述：课程列表adapter
 */
class StudyTopHistoryAdapter()
    : ListAdapter<RaldaRiaHistoryTopBean, RaldaRiaViewHolder>(RaldaRiaDiffCallback) {
    private var click: RaldaRiaHistoryClickListener? = null

    override fun onBindViewHolder(holder: RaldaRiaViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RaldaRiaViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_study_top_history, parent, false)
        // The listener is handed over when the holder is created, so holders made before
        // setItemClick keep the earlier value, which may be null.
        return RaldaRiaViewHolder(view,click)
    }

    fun setItemClick(click: RaldaRiaHistoryClickListener) {
        this.click = click
    }
}
