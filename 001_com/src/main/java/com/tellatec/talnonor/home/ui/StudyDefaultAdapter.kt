/*
 * Renders a fixed list of home-page content items, each drawn as a card kind chosen by the item's
 * type number. getItemViewType returns that number, and onCreateViewHolder builds the matching
 * card view wrapped in an empty marker holder class. onBindViewHolder then picks a parser from the
 * holder's class and turns the item's content into banners, a card list or recommendations for
 * that view. Types 2 and 3 share GradeCardView, which is told its type when it is constructed.
 * Unknown types get a plain TextView that binding leaves untouched.
 */
package com.tellatec.talnonor.home.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cardhelper.CardInflater

import com.tellatec.cardinflate.ui.view.BannerView
import com.tellatec.cardinflate.ui.view.Card11View
import com.tellatec.cardinflate.ui.view.Card12View
import com.tellatec.cardinflate.ui.view.Card13View
import com.tellatec.cardinflate.ui.view.Card1View
import com.tellatec.cardinflate.ui.view.Card4View
import com.tellatec.cardinflate.ui.view.Card5View
import com.tellatec.cardinflate.ui.view.Card6View
import com.tellatec.cardinflate.ui.view.Card7View
import com.tellatec.cardinflate.ui.view.GradeCardView
import com.tellatec.talnonor.home.data.model.StudyDefaultContentItem

class StudyDefaultAdapter (list: List<StudyDefaultContentItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Held as given, and the adapter offers no way to replace it.
     */
    val list: List<StudyDefaultContentItem>

    init {
        this.list = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: RecyclerView.ViewHolder
        // The mapping is 0 for the banner, 2 and 3 for grade cards, and 1, 4 to 7 and 11 to 13 for
        // their numbered cards. Types 8, 9, 10 and any other value fall through to
        // UnknownViewHolder.
        view = when (viewType) {
            0 -> BannerViewHolder(BannerView(parent.context))
            1->Card1ViewHolder(Card1View(parent.context))
            // The grade card view receives the type number so one class can render both type 2 and
            // type 3.
            2->Card2ViewHolder(GradeCardView(2,parent.context))
            3->Card3ViewHolder(GradeCardView(3,parent.context))
            4->Card4ViewHolder(Card4View(parent.context))
            5->Card5ViewHolder(Card5View(parent.context))
            6->Card6ViewHolder(Card6View(parent.context))
            7->Card7ViewHolder(Card7View(parent.context))
            11->Card11ViewHolder(Card11View(parent.context))
            12->Card12ViewHolder(Card12View(parent.context))
            13->Card13ViewHolder(Card13View(parent.context))
            else -> UnknownViewHolder(TextView(parent.context))
        }
        return view
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class, not the item type, selects the binding. UnknownViewHolder matches no
        // branch and stays an empty TextView.
        val data = list[position]
        when (holder) {
            is BannerViewHolder -> (holder.itemView as BannerView).setBanners(CardInflater.parseBanner(data.content))
            is Card1ViewHolder -> (holder.itemView as Card1View).setData(CardInflater.parseCardList(data.content))
            is Card2ViewHolder -> (holder.itemView as GradeCardView).setData(CardInflater.parseCardList(data.content))
            is Card3ViewHolder -> (holder.itemView as GradeCardView).setData(CardInflater.parseCardList(data.content))
            is Card4ViewHolder -> (holder.itemView as Card4View).setData(CardInflater.parseCardList(data.content))
            is Card5ViewHolder -> (holder.itemView as Card5View).setData(CardInflater.parseRecommend(data.content))
            is Card6ViewHolder -> (holder.itemView as Card6View).setData(CardInflater.parseRecommend(data.content))
            is Card7ViewHolder -> (holder.itemView as Card7View).setData(CardInflater.parseRecommend(data.content))
            is Card11ViewHolder -> (holder.itemView as Card11View).setData(CardInflater.parseRecommend(data.content))
            is Card12ViewHolder -> (holder.itemView as Card12View).setData(CardInflater.parseRecommend(data.content))
            is Card13ViewHolder-> (holder.itemView as Card13View).setData(CardInflater.parseCardList(data.content))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The raw type becomes the view type, so RecyclerView reuses a holder only for rows of the
        // same type. This keeps the itemView casts in onBindViewHolder matching the view built for
        // that type.
        return list[position].type
    }

    /**
     * These holder classes carry no fields. They act only as tags that onBindViewHolder matches to
     * know which card view the itemView is.
     */
    internal inner class Card1ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
    internal inner class Card2ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
    internal inner class Card3ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
    internal inner class Card13ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
    internal inner class Card4ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
    internal inner class Card5ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
    internal inner class Card6ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
    internal inner class Card7ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
    internal inner class Card11ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    internal inner class Card12ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
    internal inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
    /**
     * Catch-all for type numbers with no card. onBindViewHolder has no branch for it.
     */
    internal inner class UnknownViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
