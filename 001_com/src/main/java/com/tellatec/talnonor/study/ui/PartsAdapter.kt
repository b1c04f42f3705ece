/*
 * Feeds PartEntity rows into PartViewHolder, inflating item_study_part for each one. Every bind
 * receives the list size, the position and the two callbacks. The course and lesson ids given here
 * reach each holder through its constructor.
 */
package com.tellatec.talnonor.study.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.tellatec.talnonor.R
import com.tellatec.talnonor.study.data.model.PartEntity

class PartsAdapter(
    val repeatClick: (position: Int, readId: Int) -> Unit,
    val onEvent: (action: Int, data: Int) -> Unit,
    private val defaultIndex: Int,
    val courseId: Int,
    val lessonId: Int
) : ListAdapter<PartEntity, PartViewHolder>(
    PartDiffCallback
) {
    /**
     * Each new adapter writes its default index into the holder's static selection, replacing
     * whatever row an earlier adapter had selected.
     */
    init {
        PartViewHolder.setSelectIndex(defaultIndex)
    }
    override fun onBindViewHolder(holder: PartViewHolder, position: Int) {
        holder.bind(
            count = itemCount,
            position = position,
            item = getItem(position),
            onEvent = onEvent,
            repeatClick = repeatClick
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(
                R.layout.item_study_part,
                parent,
                false
            ).run {
                PartViewHolder(courseId, lessonId, this)
            }
    }
}
