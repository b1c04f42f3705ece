/*
 * Hosts a Go-board question: it inflates the layout, sizes the board as a square and fits the side
 * buttons and tips panel into the space left on each side. setData preloads the audio, hands the
 * question to WeiQiView with a finish listener and starts the entry sequence. The whole view fades
 * in; after animDelay the board slides in with the intro sound; after another animDelay the tips,
 * confirm button and music button fade in, and the end of that fade calls goView.setReady(true).
 * When the board reports completion, the "right" sound plays and a timed exit sequence ends with
 * listener.onClickItem(). One background-music player is shared by setData, the music button,
 * setMusicPlaying, the exit sequence and detach.
 */
package com.tellatec.videobusiness.view

import android.content.Context
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import analytics.DeviceInfo.DeviceInfoUtils
import app.core.DensityUtils2 as DensityUtils
import app.core.Logger
import component.toolkit.utils.ScreenUtils
import app.download.DownloadMusicUtils
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.data.model.KResCommonBean
import com.tellatec.videobusiness.data.model.ResTypeCommonBean
import com.tellatec.videobusiness.utils.MediaPlayUtil
import com.tellatec.videobusiness.utils.PlayListenerAdapter

class QuestionWeiQiView : FrameLayout {
    //围棋view
    private var rootView: View? = null
    /**
     * Board widget: receives the question data, reports completion through FinishListener and
     * drives the confirm button's enabled state.
     */
    private var goView: WeiQiView? = null

    //左侧的人图片
    private var textImage: ImageView? = null
    /**
     * Player supplied by the caller in setData; used for the "right" and "try again" sounds.
     */
    private var answerAudio: MediaPlayUtil? = null

    /**
     * Stored by setData; not read anywhere in this class.
     */
    private var commonBean: KResCommonBean? = null

    //内容布局的总高度，用于计算宽度
    private var contentHeight: Int = 0

    //占容器 70%
    private var widthRatio = 0.7f
    /**
     * Toggles the background music, sized in initView from the free side width.
     */
    private var musicButton: CheckBox? = null
    private var confirmDropButton: TextView? = null

    /**
     * Created once in initView, so it exists before setData or any click can use it.
     */
    private var bgMusicPlayer: MediaPlayUtil? = null
    /**
     * True when the user paused the music with the button; setMusicPlaying(true) then leaves it
     * paused.
     */
    private var musicPaused = false
    /**
     * Gap in milliseconds between each stage of the entry and exit sequences.
     */
    private val animDelay = 1000L
    /**
     * Filled by preloadAudio; empty until setData runs.
     */
    private var tryAgainSound = ""

    private var clickListener: ItemClickListener? = null

    private var dropTipsView: TextView? = null

    constructor(context: Context) : super(context) {
        // Must be set before initView, which derives every size from it. On phones the board fills
        // the screen height minus 24dp, e.g. height 1080px, 24dp = 72px gives (1080 - 72) / 1080 ≈
        // 0.933; tablets use a fixed 0.7.
        widthRatio = if (!DeviceInfoUtils.isTablet(context)) {
            (ScreenUtils.getScreenHeight() - DensityUtils.dp2px(24f)).toFloat() / ScreenUtils.getScreenHeight()
        } else {
            0.7f
        }
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        widthRatio = if (!DeviceInfoUtils.isTablet(context)) {
            (ScreenUtils.getScreenHeight() - DensityUtils.dp2px(24f)).toFloat() / ScreenUtils.getScreenHeight()
        } else {
            0.7f
        }
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        widthRatio = if (!DeviceInfoUtils.isTablet(context)) {
            (ScreenUtils.getScreenHeight() - DensityUtils.dp2px(24f)).toFloat() / ScreenUtils.getScreenHeight()
        } else {
            0.7f
        }
        initView()
    }

    /**
     * Width left on one side of the square board. The float difference is truncated before the
     * integer halving, e.g. width 2340, board 1008 gives 666.
     */
    private fun getHalfAvailableWidth(): Int {
        val countHeight = ScreenUtils.getScreenHeight() * widthRatio
        val result = (ScreenUtils.getScreenWidth() - countHeight).toInt() / 2
        return result
    }

    private fun getDropBtnMarginBottom(): Int {
        // Scales with screen height, e.g. 1080 * 0.0845 ≈ 91px.
        return (ScreenUtils.getScreenHeight() * 0.08454106f).toInt()
    }

    private fun getDropBtnWidth(): Int {
        // Fraction of the side width, e.g. 666 * 0.444 ≈ 295px; initView uses 0.43 of this as the
        // height.
        return (getHalfAvailableWidth() * 0.44401544f).toInt()
    }

    private fun getMusicBtnHeight(): Int {
        // Used for both width and height, so the button is square, e.g. 666 * 0.2085 ≈ 138px.
        return (getHalfAvailableWidth() * 0.2084942f).toInt()
    }

    //屏幕左侧到 按钮左侧的间距
    private fun getMusicBtnMarginLeft(): Int {
        return (getHalfAvailableWidth() * 0.3127413f).toInt()
    }

    /**
     * 初始化数据
     * @param resBean
     * @param kResCommonBean 原题
     */
    fun setData(
        activity: AppCompatActivity,
        resBean: ResTypeCommonBean,
        kResCommonBean: KResCommonBean,
        mediaPlayUtil: MediaPlayUtil,
        click: ItemClickListener
    ) {
        // Runs first so tryAgainSound is set before any wrong answer can be reported.
        preloadAudio(resBean)
        clickListener = click
        this.commonBean = kResCommonBean
        this.answerAudio = mediaPlayUtil
        // The finish listener carries this view and the click listener, so the board's completion
        // leads into the right sound and the exit sequence.
        goView?.setData(resBean, AnswerFinishListener(mediaPlayUtil, resBean, this, click), this)
        //拦截点击
        setOnClickListener { }

        playEnterAnimation(resBean)

        //播放背景音乐

        bgMusicPlayer?.mediaPlay(resBean.weiQi.audio.backMusic, true, null)

    }

    /**
     * Stage one of the entry: fades in the whole view, then hands the two remaining animations on.
     * alphaAnim250 keeps its end state so the controls stay visible.
     */
    private fun playEnterAnimation(data: ResTypeCommonBean?) {
        val alphaInAnim = AnimationUtils.loadAnimation(context, R.anim.anim_in_alpha)
        val inRightAnim = AnimationUtils.loadAnimation(context, R.anim.anim_in_right)
        val alphaAnim250 = AnimationUtils.loadAnimation(context, R.anim.anim_in_alpha_250)
        alphaAnim250.fillAfter = true
        startAnimation(alphaInAnim)

        postDelayed({
            playSoundThenAnimate(data, alphaAnim250, inRightAnim)
        }, animDelay)
    }

    private fun playSoundThenAnimate(
        data: ResTypeCommonBean?,
        alphaAnim250: Animation?,
        inRightAnim: Animation?
    ) {
        // Stage two: slides in the board and forces it fully opaque.
        rootView?.startAnimation(inRightAnim)
        rootView?.alpha = 1f
        // A separate player just for the intro sound, stopped when it completes so it never
        // touches the shared players.
        val mediaPlay = MediaPlayUtil()
        mediaPlay.mediaPlay(data?.weiQi?.audio?.sou, false, object : PlayListenerAdapter() {
            override fun complete() {
                mediaPlay.stop()
            }
        })

        postDelayed({
            updateTipsDelayed(data, alphaAnim250)
        }, animDelay)
    }

    private fun updateTipsDelayed(data: ResTypeCommonBean?, alphaAnim250: Animation?) {
        updateTips(data, alphaAnim250)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bgMusicPlayer?.stop()
    }

    /**
     * 更新提示
     */
    private fun updateTips(data: ResTypeCommonBean?, alphaAnim250: Animation?) {

        // A failed conversion falls back to 9, which hides the confirm button like a missing value
        // does. Only boards with more than 9 rows show it, e.g. 13 shows it and 9 hides it.
        val rowNum = try {
            data?.weiQi?.rowNum?.toInt()
        } catch (ex: Exception) {
            9
        }
        //全盘
        if (rowNum == null) {
            confirmDropButton?.visibility = GONE
        } else {
            if (rowNum > 9) {
                confirmDropButton?.visibility = VISIBLE
                confirmDropButton?.startAnimation(alphaAnim250)
            } else {
                confirmDropButton?.visibility = GONE
            }
        }

        //去除文字
        try {
            // An empty or missing stem hides the tips; any exception while filling it also hides
            // it.
            val content = data?.weiQi?.stem
            if (TextUtils.isEmpty(content)) {
                dropTipsView?.visibility = GONE
            } else {
                dropTipsView?.visibility = VISIBLE
                dropTipsView?.text = data?.weiQi?.stem
                dropTipsView?.startAnimation(alphaAnim250)
            }
        } catch (ex: Exception) {
            dropTipsView?.visibility = GONE
        }

        musicButton?.visibility = VISIBLE

        // The listener sits on the animation object shared by the confirm button, tips and music
        // button. The board is marked ready only when that fade ends, so no move is taken before
        // the controls appear.
        alphaAnim250?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                goView?.setReady(true)
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        musicButton?.startAnimation(alphaAnim250)
    }

    private fun initView() {
        // Inflated without a parent and attached with addView after all layout params are set.
        val view = FrameLayout.inflate(context, R.layout.view_question_weiqi, null)
        rootView = view.findViewById(R.id.go_view_root)
        goView = view.findViewById(R.id.go_view)
        musicButton = view.findViewById(R.id.go_music_btn)
        dropTipsView = view.findViewById(R.id.go_drop_tips)
        dropTipsView?.movementMethod = ScrollingMovementMethod.getInstance()
        confirmDropButton = view.findViewById(R.id.go_confirm_drop)
        textImage = view.findViewById(R.id.go_text_iv)

        //背景音乐按钮
        musicButton?.let { button ->
            val musicParams = button.layoutParams as RelativeLayout.LayoutParams
            musicParams.width = getMusicBtnHeight()
            musicParams.height = getMusicBtnHeight()
            musicParams.marginStart = getMusicBtnMarginLeft()
            // contentHeight adds up the vertical space used by the controls: music button, 20dp,
            // confirm button height and bottom margin, and another 20dp. The tips panel gets
            // whatever height is left.
            contentHeight += musicParams.height

            Logger.d("----棋盘宽高---音乐---" + musicParams.width + "----" + musicParams.height + "---" + getMusicBtnMarginLeft())


            button.layoutParams = musicParams
        }

        contentHeight += DensityUtils.dp2px(20f)

        confirmDropButton?.let { button ->
            val confirmDropParam = button.layoutParams as RelativeLayout.LayoutParams
            confirmDropParam.width = getDropBtnWidth()
            confirmDropParam.height = (getDropBtnWidth() * 0.43f).toInt()
            confirmDropParam.bottomMargin = getDropBtnMarginBottom()
            contentHeight += confirmDropParam.height
            contentHeight += getDropBtnMarginBottom()
            Logger.d("----棋盘宽高---落子---" + confirmDropParam.width + "----" + confirmDropParam.height + "---" + getDropBtnMarginBottom())


            button.layoutParams = confirmDropParam
        }

        contentHeight += DensityUtils.dp2px(20f)

        //棋盘宽高 = 屏幕高度 * widthRatio
        val goViewHeight = ScreenUtils.getScreenHeight() * widthRatio
        // The board container is square, sized from the screen height alone.
        val goViewWidth = goViewHeight


        val goViewParams = rootView?.layoutParams
        goViewParams?.width = goViewWidth.toInt()
        goViewParams?.height = goViewHeight.toInt()
        rootView?.layoutParams = goViewParams

        dropTipsView?.width
        dropTipsView?.height

        //左侧可用宽度 = 半边宽度 - 2 * 30dp
        val width1 = getHalfAvailableWidth().toFloat() - DensityUtils.dp2px(30f) * 2

        // With height 1080, 3x density and the example sizes above, contentHeight = 138 + 60 + 126
        // + 91 + 60 = 475, which leaves 605px.
        val tipsHeight = ScreenUtils.getScreenHeight() - contentHeight

        val tipsWidth: Int
        val tipsHeightSecond: Int
        // Keeps the tips panel at width:height = 0.87. If the side width is relatively wider, the
        // height limits the panel; otherwise the width does. Example: width1 = 666 - 180 = 486,
        // and 486 / 605 ≈ 0.80 is not above 0.87, so width is 486 and height is 486 / 0.87 ≈ 558.
        if (width1 / tipsHeight > 0.87f) {
            tipsHeightSecond = tipsHeight
            tipsWidth = (tipsHeight * 0.87f).toInt()
        } else {
            tipsWidth = width1.toInt()
            tipsHeightSecond = (tipsWidth / 0.87f).toInt()
        }

        val tipsParams = dropTipsView?.layoutParams
        tipsParams?.width = tipsWidth
        tipsParams?.height = tipsHeightSecond

        dropTipsView?.layoutParams = tipsParams


        Logger.d("----棋盘宽高---计算---屏幕宽高---" + ScreenUtils.getScreenWidth() + "----" + ScreenUtils.getScreenHeight())
        Logger.d("----棋盘宽高---计算---棋盘宽度---" + width + "---左右宽度---" + getHalfAvailableWidth() + "---左右可用宽度---" + width1 + "---可用高度---" + tipsHeight + "---" + tipsWidth + "---" + tipsHeightSecond)

        addView(view)

        bgMusicPlayer = MediaPlayUtil()

        view.findViewById<ImageView>(R.id.go_back).setOnClickListener {
            // Asks the host to exit through the shared click listener with an "exit_k_player" key.
            clickListener?.onClickItem("exit_k_player")
        }
        musicButton?.setOnClickListener {
            // After toggling, musicPaused records whether the user left the music stopped.
            bgMusicPlayer?.playOrPause()
            if (bgMusicPlayer?.isPlay() != null) {
                musicPaused = !bgMusicPlayer?.isPlay()!!
            }
        }

        // Disabled right after confirming. The board re-enables it through
        // ConfirmDropEnableListener.
        confirmDropButton?.setOnClickListener {
            goView?.confirmDrop()
            confirmDropButton?.isEnabled = false
        }

        goView?.setOnConfirmDropEnableListener(object :
            WeiQiView.ConfirmDropEnableListener {
            override fun onConfirmDropEnable(isEnable: Boolean) {
                confirmDropButton?.isEnabled = isEnable
            }
        })
    }

    /**
     * Lets the host pause or resume the background music, e.g. on its own lifecycle. A resume is
     * skipped if the user paused the music and is applied only when the music is not already
     * playing. A pause leaves musicPaused unchanged.
     */
    fun setMusicPlaying(isPlay: Boolean) {

        if (isPlay) {
            if (musicPaused) {
                return
            }
            if (!bgMusicPlayer?.isPlay()!!) {
                bgMusicPlayer?.playOrPause()
            }
        } else {
            bgMusicPlayer?.pause()
        }
    }

    /**
     * Exit stage one: fades out the side controls; the board follows 250ms later.
     */
    private fun exitWithAnimation(listener: ItemClickListener, souUrl: String?) {
        val alphaAnim250 = AnimationUtils.loadAnimation(context, R.anim.anim_out_alpha_250)
        alphaAnim250.fillAfter = true

        musicButton?.startAnimation(alphaAnim250)
        confirmDropButton?.startAnimation(alphaAnim250)
        dropTipsView?.startAnimation(alphaAnim250)
        postDelayed({
            playExitSound(souUrl, listener)
        }, 250)

    }

    private fun playExitSound(
        souUrl: String?,
        listener: ItemClickListener
    ) {
        // Exit stage two: slides the board out, stops the background music and plays the exit
        // sound on its own player.
        val outRightAnim = AnimationUtils.loadAnimation(context, R.anim.anim_out_right)
        outRightAnim.fillAfter = true

        rootView?.startAnimation(outRightAnim)

        bgMusicPlayer?.stop()

        val mediaPlayUtil = MediaPlayUtil()
        mediaPlayUtil.mediaPlay(
            souUrl,
            false,
            object : PlayListenerAdapter() {

                override fun complete() {
                    mediaPlayUtil.stop()
                }
            })

        postDelayed({
            playExitAnimation(listener)
        }, animDelay)
    }

    private fun playExitAnimation(listener: ItemClickListener) {
        // Exit stage three: fades the whole view out, then after animDelay notifies the listener
        // with no argument.
        val outAlphaAnim = AnimationUtils.loadAnimation(context, R.anim.anim_out_alpha)
        outAlphaAnim.fillAfter = true

        startAnimation(outAlphaAnim)

        postDelayed({
            notifyExit(listener)
        }, animDelay)
    }

    private fun notifyExit(listener: ItemClickListener) {
        listener.onClickItem()
    }


    /**
     * Hands all five audio URLs of the question to DownloadMusicUtils.downloadAll and remembers
     * the "try again" URL for playWrongFeedback.
     */
    private fun preloadAudio(data: ResTypeCommonBean) {
        val list = mutableListOf<String>()
        list.add(data.weiQi.audio.backMusic)
        list.add(data.weiQi.audio.pieceDown)
        list.add(data.weiQi.audio.right)
        list.add(data.weiQi.audio.tryAgain)
        tryAgainSound = data.weiQi.audio.tryAgain
        list.add(data.weiQi.audio.sou)


        DownloadMusicUtils.downloadAll(list)

    }

    /**
     * Acts only when the answer is shown and wrong. After the "try again" sound finishes it calls
     * goView.showResult(false).
     */
    fun playWrongFeedback(show: Boolean, correct: Boolean) {
        if (show && !correct) {
            answerAudio?.mediaPlay(
                tryAgainSound,
                false,
                object : PlayListenerAdapter() {
                    override fun complete() {
                        goView?.showResult(false)
                    }

                }
            )
        }
    }

    /**
     * 答案解析后的播放的内容， 1.放音乐，2.退出界面
     */
    class AnswerFinishListener(
        private val util: MediaPlayUtil,
        private val data: ResTypeCommonBean,
        private val view: QuestionWeiQiView,
        private val listener: ItemClickListener
    ) : WeiQiView.FinishListener {
        /**
         * Plays the "right" sound on the caller's shared player. Its callback then starts the exit
         * sequence, passing the same sou URL that the entry sequence played.
         */
        override fun onFinish() {
            //播放正确
            util.mediaPlay(
                data.weiQi.audio.right,
                false, RightSoundCallback(view, listener, data)
            )

        }


        //播放结束后的回调
        class RightSoundCallback(
            val view: QuestionWeiQiView,
            val listener: ItemClickListener,
            val data: ResTypeCommonBean
        ) : PlayListenerAdapter() {
            /**
             * Runs on the view passed in, since this nested class holds no implicit reference to
             * its outer instance.
             */
            override fun complete() {
                view.exitWithAnimation(listener, data.weiQi.audio.sou)
            }
        }
    }
}
