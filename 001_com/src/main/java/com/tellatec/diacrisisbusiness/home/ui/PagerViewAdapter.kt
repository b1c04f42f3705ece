/*
 * Builds the ViewPager's pages, one for each TrainingBean, showing its name and tag image, an
 * arrow placed from mCardArrowsX, and a tappable area for its video. The view returned by
 * instantiateItem is also the page key, so isViewFromObject and destroyItem treat it as a View.
 * setData replaces the list, and getItemPosition returns POSITION_NONE, so every page is built
 * again from the new list. Tapping the area records a statistics event for that position and
 * routes to the full-screen video player with the bean's videoUrl.
 */
package com.tellatec.diacrisisbusiness.home.ui

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.tellatec.diacrisisbusiness.R
import com.tellatec.diacrisisbusiness.home.data.model.TrainingBean
import com.tellatec.helper.loadAny
import statistics.DiacrisisStat

class PagerViewAdapter(var mContext: Context,
                        var mTrainingBeans: List<TrainingBean>, var mCardArrowsX: ArrayList<Float>) : PagerAdapter(){

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the inflated view as its key, so comparing by identity is
        // enough.
        return obj === view
    }

    override fun getCount(): Int {
        return mTrainingBeans.size
    }


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToRoot is false because the view is added to the container by hand further down.
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.fragment_ixnoria_training_viewpager, container, false)
        itemView.findViewById<TextView>(R.id.training_viewpager_tv)
            .text = mTrainingBeans[position].videoName
        val image = itemView.findViewById<ImageView>(R.id.training_viewpager_img)
        image.loadAny(mTrainingBeans[position].tagPic)

        // mCardArrowsX may be shorter than the list; pages without an entry keep the arrow where
        // the layout puts it.
        if (position < mCardArrowsX.size) {
            // The arrow is shifted 20 px left of the given x, so 300f puts it at 280f.
            itemView.findViewById<ImageView>(R.id.training_view_card_arrows)
                .x = mCardArrowsX[position] - 20
        }

        // A null or empty videoUrl makes the area INVISIBLE, so it still takes up its space in the
        // layout.
        if (TextUtils.isEmpty(mTrainingBeans[position].videoUrl)) {
            itemView.findViewById<RelativeLayout>(R.id.training_view_more_skill)
                .visibility = View.INVISIBLE
        } else {
            itemView.findViewById<RelativeLayout>(R.id.training_view_more_skill)
                .visibility = View.VISIBLE
        }
        itemView.findViewById<RelativeLayout>(R.id.training_view_more_skill)
            .setOnClickListener{
                // position is fixed when the page is built, so a click after setData has shortened
                // the list returns early instead of indexing past the end.
                if(mTrainingBeans.size <= position)return@setOnClickListener
                if (TextUtils.isEmpty(mTrainingBeans[position].videoUrl))return@setOnClickListener
                val videoUrl = mTrainingBeans[position].videoUrl
                // one statistics event per page position
                when(position){
                    // Positions 5 and above match no branch and record no event.
                    0->{
                        DiacrisisStat.onEvent(DiacrisisStat.TRAINING_VIDEO_1)
                    }
                    1->{
                        DiacrisisStat.onEvent(DiacrisisStat.TRAINING_VIDEO_2)
                    }
                    2->{
                        DiacrisisStat.onEvent(DiacrisisStat.TRAINING_VIDEO_3)
                    }
                    3->{
                        DiacrisisStat.onEvent(DiacrisisStat.TRAINING_VIDEO_4)
                    }
                    4->{
                        DiacrisisStat.onEvent(DiacrisisStat.TRAINING_VIDEO_5)
                    }
                }
                // Because of the emptiness check above, videoUrl is not null here; the route reads
                // the url from the list again.
                videoUrl?.let {
                    ARouter.getInstance()
                        .build("/open/fullScreenVideoPlayer")
                        .withString("url", mTrainingBeans[position].videoUrl)
                        .navigation()
                }
            }
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // obj is the view returned by instantiateItem, so this cast holds.
        container.removeView(obj as View)
    }

    // Every page is rebuilt on notifyDataSetChanged, so none keeps an earlier list's text and image.
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    /**
     * Replaces the list and rebuilds the pages from it.
     */
    fun setData(mTrainingBeans: List<TrainingBean>){
        // The given list is stored as it is, so later changes to it show up on the next rebuild.
        this.mTrainingBeans = mTrainingBeans
        notifyDataSetChanged()
    }
}
