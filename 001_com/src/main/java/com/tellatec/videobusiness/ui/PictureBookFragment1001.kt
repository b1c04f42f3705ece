/*
 * Shows one picture-book page and plays its audio through the injected MediaPlayUtil. The page has
 * a background image, a title, a page counter and a 4-column grid of hot spots. Narration starts
 * in onResume and from the start button. When narration completes, the first number in
 * beanData.position picks the grid cell whose feedback clip plays next, and tapping a cell plays
 * that clip directly. playFeedFlag records which clip started last, and the start button uses it
 * to choose between restarting narration and pausing or resuming. The player and listeners are
 * assigned straight to fields by newInstance, while only beanData and layoutType go into the
 * arguments bundle.
 */
package com.tellatec.videobusiness.ui

import android.animation.AnimatorSet
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tellatec.archservice.ui.BaseFragment
import com.tellatec.helper.setGone
import com.tellatec.helper.loadImageRgb565
import com.tellatec.helper.toPixels
import com.tellatec.helper.setVisible
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.data.model.ResOptionBean
import com.tellatec.videobusiness.ui.adapter.HotGridAdapter
import com.tellatec.videobusiness.utils.MediaPlayUtil
import com.tellatec.videobusiness.utils.PlayListenerAdapter
import com.tellatec.videobusiness.view.PlaybackCallback
import com.tellatec.videobusiness.view.ItemClickListener

import component.event.EventDispatcher

import kotlin.jvm.JvmField

import app.event.EventListener2
import app.event.EventMessage

class PictureBookFragment1001: BaseFragment(), EventListener2 {
    private lateinit var  ivBg: ImageView
    private lateinit var  rv: RecyclerView
    private lateinit var  btnStart: TextView
    private lateinit var  tvNextAnimation: TextView
    private lateinit var  adapter: HotGridAdapter
    @JvmField
    var  beanData: ResOptionBean? = null
    private var  animationOnListener: PlaybackCallback? = null
    @JvmField
    var  playComplete: PlayListenerAdapter? = null
    private var  click:ItemClickListener? = null
    private var  tvLoop: CheckBox? = null
    private var  autoPlayAnimIn: Animation? = null
    private var  autoPlayAnimOut: Animation? = null
    /**
     * 0-based index of the first cell in beanData.position, or -1 when there is none; switchGif
     * ignores -1.
     */
    private var  clickIndex: Int = -1
    /**
     * Set to true by playFeed and to false by playContent, so it tells the start button whether
     * feedback or narration started last.
     */
    private var  playFeedFlag: Boolean = false
    private lateinit var lists: List<ResOptionBean>
    var mediaPlayUtil: MediaPlayUtil? = null
    var isViewRemove: Boolean = false
    private var set: AnimatorSet? = null
    private var animationClose: Boolean = false
    override fun getLayout(): Int = R.layout.fragment_picture_book1001;

    override fun initViewBefore() {
        // The cast is to a non-null type, so this throws if the arguments hold no "beanData".
        val bean: ResOptionBean = arguments?.getSerializable("beanData") as ResOptionBean
        beanData = bean
    }

    private fun initAdapter() {
        // The adapter holds this same list, and setAdapterData and switchGif change its items in
        // place before notifying it.
        lists = ResOptionBean.getHotGridData(0, 12)
        rv.layoutManager = GridLayoutManager(requireContext(), 4)
        adapter = HotGridAdapter(lists, object: PositionListener{
            override fun onPositionChanged(position: Int) {
                // A tap plays feedback for the tapped cell at once, whatever narration is doing.
                playFeed(position)
            }

        })
        rv.adapter = adapter
    }

    override fun initViews(view: View) {
        autoPlayAnimIn = AnimationUtils.loadAnimation(context, R.anim.anim_in_alpha_250)
        autoPlayAnimIn?.fillAfter = true
        autoPlayAnimOut = AnimationUtils.loadAnimation(context, R.anim.anim_out_alpha_250)
        autoPlayAnimOut?.fillAfter = true
        val back = view.findViewById<ImageView>(R.id.fragment_picture_book_back)
        back.setOnClickListener {
            click?.onClickItem("exit_k_player")
        }

        rv = view.findViewById(R.id.fragment_picture_book_tv_grid)
        // This must run before setAdapterData below, because it assigns the lateinit lists and
        // adapter that setAdapterData uses.
        initAdapter()
        ivBg = view.findViewById(R.id.fragment_picture_book_bg_iv);
        ivBg.loadImageRgb565( beanData?.optionPicUrl, true);
        val title = view.findViewById<TextView>(R.id.fragment_picture_book_tv_txt)
        title?.text = beanData?.optionText

        var tvCount = view.findViewById<TextView>(R.id.fragment_picture_book_tv_count)
        tvCount?.text = "${beanData?.pictureBookCurrentIndex} / ${beanData?.pictureBookTotal}"
        tvNextAnimation = view.findViewById(R.id.fragment_picture_book_tv_next_animation)
        btnStart = view.findViewById(R.id.fragment_picture_book_btn_start)
        btnStart.setOnClickListener {
            // Clears the animated icon on the first cell before any restart or toggle.
            switchGif(false, clickIndex)
            if (playFeedFlag) {
                playContent()
            } else {
                // Sets the selected state to the opposite of the current isPlay, so it shows the
                // state after playOrPause; a null player counts as not playing, so the button
                // becomes selected.
                btnStart.isSelected = !(mediaPlayUtil?.isPlay ?: false)
                mediaPlayUtil?.playOrPause()
            }
        }

        // Cover pages hide the counter and the start button, so only onResume starts their
        // narration.
        if (beanData?.isCover == true) {
            tvCount.setGone()
            btnStart.setGone()
        }
        setAdapterData()
        // Register for dispatcher events
        EventDispatcher.getInstance().register(1048615, this)
    }

    override fun onEvent(msg: EventMessage?) {
        when (msg?.code) {
            1048615 -> {

            }
            else -> {
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // isViewRemove lets the owner turn off this pause and resume playback handling.
        if (!isViewRemove) {
            // Notifies the callback first and then stops any clip that is playing.
            animationOnListener?.onPlaybackStart()
            mediaPlayUtil?.stop()
        }
    }


    override fun onResume() {
        super.onResume()
        // Each resume restarts narration from the beginning.
        if (!isViewRemove) {
            playContent()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call at the end of initViews.
        EventDispatcher.getInstance().unregister(1048615, this)
    }

    /**播放内容*/
    private fun playContent() {
        playFeedFlag = false
        btnStart.isSelected = true
        mediaPlayUtil?.mediaPlay(beanData?.optionAudioUrl, object : PlayListenerAdapter() {
            override fun complete() {
                btnStart.isSelected = false
                // With no positions, narration completion ends the page and is forwarded to both
                // listeners.
                if (TextUtils.isEmpty(beanData?.position)) {
                    playComplete?.complete()
                    animationOnListener?.onPlaybackEnd()
                } else {
                    rv.setVisible()
                    try {
                        // With "3,5", the first number is 3 and playFeed(2) runs. If parsing
                        // fails, the exception is swallowed and neither feedback nor the
                        // completion callbacks happen.
                        val split = beanData?.position?.split(",")
                        val index = split?.let {
                            Integer.parseInt(it[0])
                        } ?:0
                        playFeed(index - 1)
                    } catch (e: Exception) {
                    }
                }
            }
        })
    }

    /**播放反馈*/
    private fun playFeed(position: Int) {
        // The cell icon stays animated while the feedback audio plays and turns static again when
        // it ends; the completion callbacks fire only after that.
        btnStart.isSelected = false
        playFeedFlag = true
        switchGif(true, position)
        mediaPlayUtil?.mediaPlay(beanData?.feedBackAudio, object : PlayListenerAdapter() {
            override fun complete() {
                switchGif(false, position)
                playComplete?.complete()
                animationOnListener?.onPlaybackEnd()
            }
        })
    }

    /**设置适配器数据*/
    private fun setAdapterData() {
        try {
            if (TextUtils.isEmpty(beanData?.position)) {
                return
            }

            val split = beanData?.position?.split(",")

            if (split != null) {
                split.forEach {
                    // An index outside 1..12 throws here. The catch below then skips the remaining
                    // entries, the first-cell setup and the item sizing.
                    lists[Integer.parseInt(it)-1].isShow = true
                }

                if (split.isNotEmpty()) {
                    clickIndex = Integer.parseInt(split[0]) - 1
                    // The first listed cell gets the static speak icon, the same one that
                    // switchGif(false) restores.
                    lists[Integer.parseInt(split[0]) - 1].localPicAdapter = R.drawable.icon_picture_book_speak
                }
            }
            // Item size is a third of the background's height, with both 58f values converted by
            // toPixels; this line is reached only when position is non-empty.
            adapter.setAllItemSize((ivBg.height / 3 ), 58f.toPixels(),58f.toPixels())
        } catch (e: Exception) {
        }
    }

    private fun switchGif(isGif: Boolean, position: Int) {
        // The range check lets calls with -1, such as clickIndex when unset or a failed parse, do
        // nothing.
        if (position in 0 until lists.size) {
            if (isGif) {
                lists[position].localPicAdapter =
                    R.drawable.icon_picture_book_speak_dynamic
                lists[position].isGif = true
                // The item is passed as the payload so the adapter can rebind just this cell.
                adapter.notifyItemChanged(position, lists[position])
            } else {
                lists[position].localPicAdapter =
                    R.drawable.icon_picture_book_speak
                lists[position].isGif = false
                adapter.notifyItemChanged(position, lists[position])
            }
        }
    }

    fun setAnimationOnListener(mAnimationOnListener: PlaybackCallback?) {
        animationOnListener = mAnimationOnListener
    }

    fun setPlayComplete(listener: PlayListenerAdapter?) {
        playComplete = listener
    }

    fun setQuestionOnClickListener(click: ItemClickListener?) {
        this.click = click
    }
    companion object{
        /**
         * Only the bean and layoutType are put into the bundle; the player and the three listeners
         * are set directly on the new instance.
         */
        fun newInstance(layoutType:Int, mResOptionBean: ResOptionBean?, mMediaPlayUtil: MediaPlayUtil, click: ItemClickListener?, mAnimationOnListener: PlaybackCallback?, mMediaPlayStatusImp: PlayListenerAdapter?): PictureBookFragment1001 {
            val fragment = PictureBookFragment1001()
            fragment.setQuestionOnClickListener(click)
            fragment.setAnimationOnListener(mAnimationOnListener)
            val bundle = Bundle()
            bundle.putSerializable("beanData", mResOptionBean)
            bundle.putInt("layoutType",layoutType)
            fragment.mediaPlayUtil = mMediaPlayUtil
            fragment.setPlayComplete(mMediaPlayStatusImp)
            fragment.arguments = bundle
            return fragment
        }
    }
}
