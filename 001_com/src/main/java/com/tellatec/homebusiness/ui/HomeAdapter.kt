/*
 * Renders a mixed home feed in a RecyclerView, one row per HomeContentItem. Each item's type is
 * used directly as the view type. onCreateViewHolder maps that type to a card view and wraps it in
 * a holder class that only marks which view it carries. onBindViewHolder branches on the holder
 * class, parses the item's content with the matching CardInflater parser and hands the result to
 * the view. Types with no mapping get a bare TextView and no binding. The list is held by
 * reference, so any change to it must be followed by a RecyclerView notify call to show up.
 */
package com.tellatec.homebusiness.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cardhelper.CardInflater
import com.tellatec.cardinflate.data.model.HomeContentItem
import com.tellatec.cardinflate.ui.view.BannerView
import com.tellatec.cardinflate.ui.view.Card101View
import com.tellatec.cardinflate.ui.view.Card102View
import com.tellatec.cardinflate.ui.view.Card104View
import com.tellatec.cardinflate.ui.view.Card11View
import com.tellatec.cardinflate.ui.view.Card12View
import com.tellatec.cardinflate.ui.view.Card13View
import com.tellatec.cardinflate.ui.view.Card1View
import com.tellatec.cardinflate.ui.view.Card4View
import com.tellatec.cardinflate.ui.view.Card5View
import com.tellatec.cardinflate.ui.view.Card6View
import com.tellatec.cardinflate.ui.view.Card7View
import com.tellatec.cardinflate.ui.view.CardBackTopView
import com.tellatec.cardinflate.ui.view.GradeCardView

/**
 * list is read directly by getItemCount, getItemViewType and onBindViewHolder, and its order is
 * the display order.
 */
class HomeAdapter(val list: List<HomeContentItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * RecyclerView reuses a view only for items of the same raw type, and every value must match a
     * case in onCreateViewHolder; for example, type 5 yields a Card104View.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].type
    }

    /**
     * with makes the parent's Context the receiver, so this in each branch is the Context passed
     * to the view constructors.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        with(parent.context) {
            return when (viewType) {
                0 -> {
                    //banner
                    BannerViewHolder(BannerView(this))
                }

                1 -> {
                    Card1ViewHolder(Card1View(this))
                }

                // Types 2 and 3 share GradeCardView and differ only in the count argument. They
                // get separate holder classes, but both bind the same way through parseCardList.
                2 -> {
                    //2个模块
                    Card2ViewHolder(GradeCardView(2, this))
                }

                3 -> {
                    //3个模块
                    Card3ViewHolder(GradeCardView(3, this))
                }

                4 -> {
                    Card4ViewHolder(Card4View(this))
                }
                // Type 5 builds a Card104View, not a Card5View. Binding follows the holder class,
                // so this row is filled by parseCard104.
                5 -> {
                    Card104ViewHolder(Card104View(this))
                }
                6 -> {
                    Card6ViewHolder(Card6View(this))
                }
                7 -> {
                    Card7ViewHolder(Card7View(this))
                }
                11 -> {
                    Card11ViewHolder(Card11View(this))
                }
                12 -> {
                    Card12ViewHolder(Card12View(this))
                }
                13 -> {
                    Card13ViewHolder(Card13View(this))
                }
                // Types 20 and 21 map to Card101View and Card102View, and their content goes
                // through the dedicated parseCard101 and parseCard102 parsers.
                20 -> {
                    Card101ViewHolder(Card101View(this))
                }
                21 -> {
                    Card102ViewHolder(Card102View(this))
                }
                -1 -> {
                    //回到顶部
                    CardBackTopViewHolder(CardBackTopView(this))
                }
                else -> {
                    // Any type without a case gets an empty TextView, so the row still lays out
                    // instead of throwing.
                    val textView = TextView(this)
                    UnknownViewHolder(textView)
                }

            }
        }
    }

    /**
     * The branch is chosen by the holder's class, not by the item's type. Each branch casts
     * itemView to the view built for that holder in onCreateViewHolder. Content is parsed again on
     * every bind because nothing from a parse is kept between binds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val content = list[position]
        // Only the banner uses parseBanner and bindData; every other card view takes its parsed
        // data through setData.
        if (holder is BannerViewHolder) {
            holder.itemView.apply {
                (this as BannerView).bindData(CardInflater.parseBanner(content.content))
            }
        } else if (holder is Card1ViewHolder) {
            // Types 1, 2, 3, 4 and 13 parse with parseCardList, while the Card5 to Card7, Card11
            // and Card12 holders use parseRecommend.
            holder.itemView.apply {
                (this as Card1View).setData(CardInflater.parseCardList(content.content))
            }
        } else if (holder is Card2ViewHolder) {
            holder.itemView.apply {
                (this as GradeCardView).setData(CardInflater.parseCardList(content.content))
            }
        } else if (holder is Card3ViewHolder) {
            holder.itemView.apply {
                (this as GradeCardView).setData(CardInflater.parseCardList(content.content))
            }
        } else if (holder is Card4ViewHolder) {
            holder.itemView.apply {
                (this as Card4View).setData(CardInflater.parseCardList(content.content))
            }
        } else if (holder is Card5ViewHolder) {
            holder.itemView.apply {
                (this as Card5View).setData(CardInflater.parseRecommend(content.content))
            }
        } else if (holder is Card6ViewHolder) {
            holder.itemView.apply {
                (this as Card6View).setData(CardInflater.parseRecommend(content.content))
            }
        } else if (holder is Card7ViewHolder) {
            holder.itemView.apply {
                (this as Card7View).setData(CardInflater.parseRecommend(content.content))
            }
        } else if (holder is Card11ViewHolder) {
            holder.itemView.apply {
                (this as Card11View).setData(CardInflater.parseRecommend(content.content))
            }
        } else if (holder is Card12ViewHolder) {
            holder.itemView.apply {
                (this as Card12View).setData(CardInflater.parseRecommend(content.content))
            }
        } else if (holder is Card13ViewHolder) {
            holder.itemView.apply {
                (this as Card13View).setData(CardInflater.parseCardList(content.content))
            }
        } else if (holder is Card101ViewHolder) {
            holder.itemView.apply {
                (this as Card101View).setData(CardInflater.parseCard101(content.content))
            }
        } else if (holder is Card102ViewHolder) {
            holder.itemView.apply {
                (this as Card102View).setData(CardInflater.parseCard102(content.content))
            }
        } else if (holder is CardBackTopViewHolder) {
            // The back-to-top row binds no item content; the cast alone touches its view.
            holder.itemView as CardBackTopView
        } else if (holder is Card104ViewHolder) {
            // This branch sits after the back-to-top case, but order does not matter because each
            // holder class matches exactly one branch.
            holder.itemView.apply {
                (this as Card104View).setData(CardInflater.parseCard104(content.content))
            }
        } else if (holder is UnknownViewHolder) {

        }
    }

    /**
     * 以下是所有的ViewHolder
     */
    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Each holder adds nothing to RecyclerView.ViewHolder. Its class alone selects the cast and
     * parser used in onBindViewHolder, so a new card type needs a holder class, a case in
     * onCreateViewHolder and a branch in onBindViewHolder.
     */
    inner class Card1ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class Card2ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class Card3ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class Card4ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class Card5ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class Card6ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class Card7ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class Card11ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class Card12ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class Card13ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class Card101ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class Card102ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class Card103ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class Card104ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class CardBackTopViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class UnknownViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
