/*
 * Shows study cards of mixed kinds in a single list. getItemViewType maps each card's type to one
 * of three view types. onCreateViewHolder inflates the layout and holder for that view type, and
 * onBindViewHolder picks the bind call by holder class. setData replaces all cards and redraws the
 * list.
 */
package com.tellatec.talnonor.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.tellatec.talnonor.R
import com.tellatec.talnonor.home.data.model.StudyCardItem

/**
 * 通用卡片适配器
 */
class StudyCardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Star projection lets cards that carry different kinds of data sit in one list.
     */
    private val cardList = mutableListOf<StudyCardItem<*>>()

    /**
     * These view type numbers link getItemViewType to onCreateViewHolder, so both must use the
     * same constants.
     */
    companion object {
        private const val VIEW_TYPE_DEFAULT = 0
        private const val VIEW_TYPE_CAMP_NOT_STARTED = 1
        private const val VIEW_TYPE_CAMP_STARTED = 2
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = android.view.LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_CAMP_NOT_STARTED -> {
                val view = inflater.inflate(R.layout.item_study_card_camp_not_started, parent, false)
                CampNotStartedViewHolder(view)
            }
            VIEW_TYPE_CAMP_STARTED -> {
                val view = inflater.inflate(R.layout.item_study_card_camp_started, parent, false)
                CampStartedViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_study_card, parent, false)
                StudyCardViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cardItem = cardList[position]
        // Every holder made in onCreateViewHolder is one of these three classes, so each bind
        // reaches a branch.
        when (holder) {
            is StudyCardViewHolder -> holder.bind(cardItem)
            is CampNotStartedViewHolder -> holder.bind(cardItem)
            is CampStartedViewHolder -> holder.bind(cardItem)
        }
    }

    /**
     * 设置数据
     * @param cards 新的数据列表
     */
    fun setData(cards: List<StudyCardItem<*>>) {
        cardList.clear()
        cardList.addAll(cards)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return cardList.size
    }

    /**
     * For example, a CAMP_STARTED card maps to 2 and uses the started-camp layout. READ_PLAN,
     * COURSE_LIST and any other type map to 0 and use StudyCardViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (cardList[position].type) {
            StudyCardItem.Companion.CardType.CAMP_NOT_STARTED -> VIEW_TYPE_CAMP_NOT_STARTED
            StudyCardItem.Companion.CardType.CAMP_STARTED -> VIEW_TYPE_CAMP_STARTED
            else -> VIEW_TYPE_DEFAULT
        }
    }
}
