/*
 * Shows the cover page of a picture book: a background image, an optional title and a cover audio
 * clip that plays whenever the page resumes. newInstance puts the image, audio and title into the
 * arguments, and hands the shared MediaPlayUtil and the callbacks straight to fields. The title is
 * read in getLayout to choose between the plain and titled layouts, and the URLs are read in
 * initViewBefore. Audio completion is reported to both the PlaybackCallback and the
 * PlayListenerAdapter, and isViewRemove turns off the audio handling in onResume and onPause.
 */
package com.tellatec.videobusiness.ui

import android.animation.AnimatorSet
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import analytics.DeviceInfo
import app.core.Logger
import com.tellatec.archservice.ui.BaseFragment
import com.tellatec.helper.loadGifResource
import com.tellatec.helper.loadImageWithBigBackground
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.utils.MediaPlayUtil
import com.tellatec.videobusiness.utils.PlayListenerAdapter
import com.tellatec.videobusiness.view.ItemClickListener
import com.tellatec.videobusiness.view.PlaybackCallback

class PictureBookCoverFragment : BaseFragment() {
    companion object {
        fun newInstance(
            questionNamePic: String?,
            questionNameAudio: String?,
            questionName: String?,
            mMediaPlayUtil: MediaPlayUtil,
            click: ItemClickListener?,
            mAnimationOnListener: PlaybackCallback?,
            mMediaPlayStatusImp: PlayListenerAdapter?
        ): PictureBookCoverFragment {
            val args = Bundle()
            val fragment = PictureBookCoverFragment()
            fragment.click = click
            fragment.animationOnListener = mAnimationOnListener
            args.putString("coverImgUrl", questionNamePic)
            args.putString("coverAudioUrl", questionNameAudio)
            args.putString("coverTitle", questionName)

            fragment.mediaPlayUtil = mMediaPlayUtil
            fragment.playComplete = mMediaPlayStatusImp
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var ivBg: ImageView
    private var btnStart: ImageView? = null

    //动画 AnimatorSet 管理者
    private var set: AnimatorSet? = null



    private var animationClose = false
    /**
     * Set from outside; while it is true, onResume starts no audio and onPause leaves the player
     * and the callback alone.
     */
    var isViewRemove = false
    private var animationOnListener: PlaybackCallback? = null
    @JvmField
    var coverAudioUrl = ""
    @JvmField
    var coverTitle = ""
    @JvmField
    var coverImgUrl = ""
    var mediaPlayUtil: MediaPlayUtil? = null
    @JvmField
    var playComplete: PlayListenerAdapter? = null
    private var click: ItemClickListener? = null
    
    /**
     * Swaps the speaker button to its animated GIF while the clip plays and restores the static
     * icon in complete(). btnStart is only found in the titled layout, so with the plain layout
     * the ?. calls skip the icon and only the audio and the callbacks run.
     */
    private fun playAudio() {
        btnStart?.apply {
            this.loadGifResource(R.drawable.gif_trumpet)
        }
        mediaPlayUtil?.mediaPlay(coverAudioUrl, object : PlayListenerAdapter() {
            override fun complete() {
                btnStart?.apply {
                    this.setImageResource(R.drawable.icon_question_102_trumpet)
                }
                animationOnListener?.onPlaybackEnd()
                playComplete?.complete()
            }
        })
    }

    override fun initViewBefore() {
        coverImgUrl = arguments?.getString("coverImgUrl") ?: ""
        coverAudioUrl = arguments?.getString("coverAudioUrl") ?: ""
    }

    override fun initViews(view: View) {
        // "exit_k_player" is the type that DemoKPlayerActivity.onClickItem answers with its exit
        // confirmation instead of saving a result.
        view.findViewById<ImageView>(R.id.fragment_picture_book_back)
            .setOnClickListener {
                click?.onClickItem("exit_k_player")
            }
        ivBg = view.findViewById<ImageView>(R.id.fragment_picture_book_bg_iv)
        ivBg.loadImageWithBigBackground(coverImgUrl, true)
        if (!TextUtils.isEmpty(coverTitle)) {
            val screenHeight = DeviceInfo.helper.getScreenHeight(requireContext())
            Logger.e("高："+screenHeight)
            // The width is 86% of the screen height, so a 1080 px tall screen gives 928.8,
            // truncated to 928 px; only the titled layout gets this size.
            val dd = screenHeight * 0.86
            ivBg.layoutParams.width=dd.toInt()
            view.findViewById<TextView>(R.id.fragment_picture_book_tv_txt)?.text =
                coverTitle
            btnStart = view.findViewById(R.id.fragment_picture_book_btn_start)
            btnStart?.setOnClickListener {
                playAudio()
            }
        }
        tvNextAnimation = view.findViewById(R.id.fragment_picture_book_tv_next_animation)
    }

    override fun onDestroy() {
        Logger.e("PictureBookCoverFragment--onDestroyonDestroyonDestroyonDestroy")
        super.onDestroy()
    }

    /**
     * Stops the shared player when the page leaves the foreground and notifies the
     * PlaybackCallback through onPlaybackStart.
     */
    override fun onPause() {
        super.onPause()
        if (!isViewRemove) {
            animationOnListener?.onPlaybackStart()
            mediaPlayUtil?.stop()

        }
    }

    override fun onResume() {
        super.onResume()
        if (!isViewRemove) {
            playAudio()
        }
    }

    override fun getLayout(): Int {
        // The title must be known here, because an empty title selects the plain layout and any
        // other title selects the titled one.
        coverTitle = arguments?.getString("coverTitle") ?: ""
        return if (TextUtils.isEmpty(coverTitle)) {
            R.layout.fragment_picture_book_cover
        } else {
            R.layout.fragment_picture_book_cover_title
        }
    }

    fun setAnimationOnListener(animationOnListener: PlaybackCallback?) {
        this.animationOnListener = animationOnListener
    }

    fun setPlayComplete(listener: PlayListenerAdapter?) {
        playComplete = listener
    }

    fun setQuestionOnClickListener(c: ItemClickListener?) {
        click = c
    }

    private lateinit var tvNextAnimation: TextView

}
