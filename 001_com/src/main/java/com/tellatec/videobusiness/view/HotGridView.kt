/*
 * Shows an audio-driven "find the spots" exercise: a background picture with a 12-cell, 4-column
 * grid of hot cells over it. bindData stores the beans and the player, resets state, marks every
 * cell named in each option's hotPosition as still to be found, groups multi-cell options in
 * positionSets, then plays the question audio and reveals and sizes the grid when it ends. A
 * tapped cell arrives through onPositionChanged: dismissItem clears that cell (or its whole
 * group), and playFeedback shows and plays the option's feedback. After that it either schedules a
 * delayed "find again" prompt through the handler or, once nothing is left, runs the well-done
 * sequence that ends in reportClick.
 */
package com.tellatec.videobusiness.view

import android.app.Activity
import android.content.Context
import android.graphics.Outline
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.DensityUtils2
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.helper.loadGif
import com.tellatec.helper.loadGifResource
import com.tellatec.helper.loadImageWithOptions
import com.tellatec.helper.loadRounded
import com.tellatec.helper.toPixels
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.data.model.KResCommonBean
import com.tellatec.videobusiness.data.model.ResOptionBean
import com.tellatec.videobusiness.data.model.ResTypeCommonBean
import com.tellatec.videobusiness.ui.PositionListener
import com.tellatec.videobusiness.ui.adapter.HotGridAdapter
import com.tellatec.videobusiness.utils.MediaPlayUtil
import com.tellatec.videobusiness.utils.PlayListenerAdapter

/**
 * Passed to HotGridAdapter as its PositionListener, so onPositionChanged is where a tapped cell's
 * 0-based index comes in.
 */
class HotGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PositionListener {
    private lateinit var ivBg: ImageView
    lateinit var ivPlay: ImageView
    private lateinit var rv: RecyclerView
    lateinit var ivBack: ImageView

    // 下一步
    private lateinit var nextRl: RelativeLayout
    lateinit var nextIv: ImageView
    lateinit var nextBtn: Button

    private lateinit var adapter: HotGridAdapter
    private var mediaPlayUtil: MediaPlayUtil? = null
    private var selectedOption: ResOptionBean? = null
    var clickListener: ItemClickListener? = null
    private var commonBean: KResCommonBean? = null
    private var resTypesBean: ResTypeCommonBean? = null
    /**
     * Cell models for the grid, always ITEM_COUNT entries; index i stands for the 1-based position
     * string i+1. bindData clears and refills this same list object, and the adapter is then
     * notified by index.
     */
    private val options = mutableListOf<ResOptionBean>()

    // 待点击的热区位置集合
    private val selectedPositions = mutableSetOf<Int>()

    // 多点热区的位置集合
    private val positionSets = mutableListOf<Set<Int>>()

    /**
     * Runs on the main thread and only acts on what == 0, a delayed prompt URL. Every new tap,
     * replay, bind and detach removes pending 0 messages, so a stale prompt cannot play over newer
     * audio.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 0) {
                val playUrl = msg.data.getString("playUrl")
                if (!TextUtils.isEmpty(playUrl)) {
                    mediaPlayUtil?.mediaPlay(playUrl, null)
                }
            }
        }
    }


    init {
        initView()
    }

    /**
     * Replays the question audio from the play button. It cancels any pending prompt first, shows
     * the animated icon while playing, and on completion reveals and sizes the grid exactly as
     * bindData does.
     */
    private fun onPlayClick(
        hotGrid: HotGridView,
        mediaPlayUtil: MediaPlayUtil,
        resTypesBean: ResTypeCommonBean,
        view: View
    ) {
        hotGrid.handler.removeMessages(0)
        hotGrid.setPlayViewStatus(true)
        mediaPlayUtil.mediaPlay(resTypesBean.questionNameAudio, object : PlayListenerAdapter() {
            override fun complete() {
                hotGrid.setPlayViewStatus(false)
                ViewOutlineUtil.setVisible(hotGrid.rv)
                // Item height is a third of the background's current height, e.g. 600 px gives 200
                // px per row.
                val h = hotGrid.ivBg.height / ITEM_HEIGHT_DIVIDER
                hotGrid.adapter.setAllItemSize(
                    h,
                    64f.toPixels(),
                    64f.toPixels(),
                )
            }
        })
    }

    private fun setPlayViewStatus(flag: Boolean) {
        // True shows the animated speaking GIF during playback; false restores the static icon.
        if (flag) {
            // 播放中
            ivPlay.loadGifResource(R.drawable.icon_picture_book_speak_dynamic)
        } else {
            ivPlay.setImageResource(R.drawable.icon_picture_book_speak)
        }
    }

    /**
     * Wired to nextBtn only by showWellDone: it stops the well-done audio, hides the layer and
     * reports at once instead of waiting for the audio to finish.
     */
    private fun onNextCloseClick(hotGrid: HotGridView, view: View) {
        hotGrid.mediaPlayUtil?.stop()
        ViewOutlineUtil.setGone(hotGrid.nextBtn)
        ViewOutlineUtil.setGone(hotGrid.nextRl)
        hotGrid.reportClick()
    }

    /**
     * Order matters: the pending prompt is cancelled, the cell and its group are cleared from
     * selectedPositions, and only then is selectedOption set, because playFeedback reads both.
     */
    override fun onPositionChanged(position: Int) {
        // 清空所有消息
        handler.removeMessages(0)
        // 需要优先删除当前选中的 item 展示
        dismissItem(position)
        selectedOption = options[position]
        playFeedback()
    }

    /**
     * 将 item 置于未触发状态
     */
    fun dismissItem(position: Int) {
        // The 1-based position copied from the owning bean marks the guide-finger cell; e.g. "3"
        // clears localPicAdapter at index 2. Values outside 1..options.size are skipped.
        val posi = options[position].position
        if (!TextUtils.isEmpty(posi)) {
            if (posi.toInt() - 1 >= 0 && posi.toInt() - 1 < options.size) {
                options[posi.toInt() - 1].localPicAdapter = 0
                // 更新位置
                adapter.notifyItemChanged(posi.toInt() - 1)
            }
        }
        // 1.如果点击的是单点，直接从已点击中删除标记即可
        selectedPositions.remove(position)
        options[position].isShow = false
        adapter.notifyItemChanged(position)
        // 2.如果点击的是多点，需要删除标记，还需删除整个点的内容
        for (set in positionSets) {
            if (set.isNotEmpty() && set.contains(position)) {
                set.forEach { index ->
                    selectedPositions.remove(index)
                    options[index].isShow = false
                    adapter.notifyItemChanged(index)
                }
                positionSets.remove(set)
                break
            }
        }
    }

    /**
     * 延迟发送播放消息
     */
    private fun sendPlayMessage(playUrl: String) {
        val message = Message.obtain()
        message.what = 0
        message.data.apply {
            putString("playUrl", playUrl)
        }
        handler.sendMessageDelayed(message, 2000L)
    }

    /**
     * Must run before any tap. It resets views and sets, rebuilds options from
     * mResTypesBean.optionList, and then starts the question audio. The grid stays hidden until
     * that audio completes.
     */
    fun bindData(
        commo: KResCommonBean,
        mResTypesBean: ResTypeCommonBean,
        mMediaPlayUtil: MediaPlayUtil,
        click: ItemClickListener,
        ac: Activity
    ) {
        this.resTypesBean = mResTypesBean
        this.commonBean = commo
        this.clickListener = click
        this.mediaPlayUtil = mMediaPlayUtil

        visibility = View.VISIBLE
        ViewOutlineUtil.setGone(nextRl)
        ViewOutlineUtil.setGone(nextBtn)
        val layoutParams = nextIv.layoutParams
        // Restores the next-step image size, because showWellDone enlarges the same view to 300.
        layoutParams.width = NEXT_ICON_WIDTH.toPixels()
        layoutParams.height = NEXT_ICON_HEIGHT.toPixels()
        ViewOutlineUtil.setGone(rv)
        selectedPositions.clear()
        positionSets.clear()
        ivBack.setOnClickListener {
            onExitClick(click, it)
        }
        ivPlay.setOnClickListener {
            onPlayClick(this, mMediaPlayUtil, mResTypesBean, it)
        }

        ivBg.loadImageWithOptions(mResTypesBean.questionNamePic)
        mResTypesBean.optionList?.let {
            options.clear()
            // Fresh cells replace the previous ones. If optionList is null this block is skipped
            // and options keep the previous bind's cells while selectedPositions is already empty.
            options.addAll(ResOptionBean.getHotGridData(0, ITEM_COUNT))
            it.forEach { bean ->
                // 设置手指引导的位置
                if (bean.position?.isNotEmpty() == true) {
                    try {
                        options[bean.position.toInt() - 1].isGif = true
                        // 设置手指的资源 id
                        options[bean.position.toInt() - 1].localPicAdapter =
                            R.drawable.icon_hot_grid_guide_finger
                    } catch (e: Exception) {
                    }
                }
                // hotPosition is a comma list of 1-based cells: "2,6" marks indices 1 and 5,
                // copies the bean's feedback data into both and, having two parts, adds {1,5} to
                // positionSets; "4" marks index 3 only, with no group. If a value fails mid-list,
                // the cells before it stay marked.
                bean.hotPosition?.let { hostStr ->
                    try {
                        hostStr.split(",")?.let { split ->
                            val rspSets = mutableSetOf<Int>()
                            split.forEach { value ->
                                selectedPositions.add(value.toInt() - 1)
                                options[value.toInt() - 1].apply {
                                    position = bean.position
                                    isShow = true
                                    feedBackPic = bean.feedBackPic
                                    feedBackAudio = bean.feedBackAudio
                                    optionAudioUrl = bean.optionAudioUrl
                                }
                                rspSets.add(value.toInt() - 1)
                            }
                            if (split.isNotEmpty() && split.size > 1) {
                                positionSets.add(rspSets)
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }

        // Same start as onPlayClick: cancel any prompt, animate the icon, and reveal and size the
        // grid when the question audio completes.
        handler.removeMessages(0)
        setPlayViewStatus(true)
        mMediaPlayUtil.mediaPlay(mResTypesBean.questionNameAudio, object : PlayListenerAdapter() {
            override fun complete() {
                setPlayViewStatus(false)
                ViewOutlineUtil.setVisible(rv)
                val h = ivBg.height / ITEM_HEIGHT_DIVIDER
                adapter.setAllItemSize(
                    h,
                    64f.toPixels(),
                    64f.toPixels(),
                )
            }
        })
    }

    /**
     * Shows the feedback layer with the selected option's picture. The button's handler does
     * nothing here; showWellDone rebinds it.
     */
    fun setupNextView() {
        ViewOutlineUtil.setVisible(nextRl)
        nextIv.loadRounded(
            selectedOption?.feedBackPic,
            1
        )
        nextBtn.setOnClickListener {
            onNextBtnClick(it)
        }
    }

    /**
     * Cancels the queued prompt and stops playback so nothing sounds after the view leaves the
     * window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeMessages(0)
        mediaPlayUtil?.stop()
    }

    /**
     * Clips the view to the rounded outline from RoundOutlineProvider.
     */
    fun clipToRound(view: View) {
        view.outlineProvider = RoundOutlineProvider()
        view.clipToOutline = true
    }

    /**
     * Outline covers the whole view with corners of IMAGE_VIEW_RADIUS converted by dp2px.
     */
    class RoundOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            outline?.setRoundRect(
                0,
                0,
                view?.width!!,
                view?.height!!,
                DensityUtils2.dp2px(IMAGE_VIEW_RADIUS).toFloat()
            )
        }
    }

    /**
     * Called once from init. The root click listener makes this view consume taps so they do not
     * reach views underneath.
     */
    fun initView() {
        this.setOnClickListener {
            onRootClick(it)
        }
        val view = inflate(context, R.layout.view_hot_grid, null)
        ivBg = view.findViewById(R.id.view_hot_grid_bg_iv)
        // 图片按比例缩放
        val screenWidth = DensityUtils2.getScreenWidth(context)
        val screenHeight = context.resources.displayMetrics.heightPixels
        // Fits the background to the screen at ASPECT_RATIO: 1920×1080 gives height 1082.7 > 1080,
        // so width becomes (1080 × 1.7733).toInt() = 1915 and height 1080. 1280×800 gives 721.8
        // and keeps the full width.
        var width = screenWidth
        var height = screenWidth / ASPECT_RATIO
        if (height > screenHeight) {
            width = (screenHeight * ASPECT_RATIO).toInt()
            height = screenHeight.toDouble()
        }

        // 设置宽度和高度
        val layoutParams = ivBg.layoutParams
        layoutParams.width = width
        layoutParams.height = height.toInt()

        ivPlay = view.findViewById(R.id.view_hot_grid_play)
        rv = view.findViewById(R.id.view_hot_grid_rv)
        ivBack = view.findViewById(R.id.view_hot_grid_back)
        // 下一步
        nextRl = view.findViewById(R.id.view_hot_grid_next_rl)
        nextRl.setOnClickListener {
            onNextLayoutClick(it)
        }
        nextIv = view.findViewById(R.id.view_hot_grid_next_iv)
        clipToRound(nextIv)
        nextBtn = view.findViewById(R.id.view_hot_grid_next_btn)
        // Fills the grid before any bind so the adapter starts with ITEM_COUNT cells.
        options.addAll(ResOptionBean.getHotGridData(0, ITEM_COUNT))
        adapter = HotGridAdapter(options, this@HotGridView)
        // 12 cells in 4 columns give 3 rows.
        rv.layoutManager = GridLayoutManager(context, SPAN_COUNT)
        rv.adapter = adapter
        addView(view)
    }

    /**
     * When the feedback audio ends, the layer is hidden. With no cells left it goes to
     * showWellDone; otherwise the find-again prompt is queued, if commonBean has one.
     */
    fun playFeedback() {
        setupNextView()
        mediaPlayUtil?.mediaPlay(
            selectedOption?.feedBackAudio,
            object : PlayListenerAdapter() {
                override fun complete() {
                    ViewOutlineUtil.setGone(nextRl)
                    if (selectedPositions.size == 0) {
                        handler.removeMessages(0)
                        showWellDone()
                    } else {
                        commonBean?.let {
                            it.audioInspireFindAgain?.let { audioInspireFindAgain ->
                                sendPlayMessage(audioInspireFindAgain)
                            }
                        }
                    }
                }
            })

    }

    /**
     * Enlarges the image to 300 for the well-done GIF, plays the well-done audio and reports when
     * it finishes. The button also closes it early via onNextCloseClick.
     */
    private fun showWellDone() {
        ViewOutlineUtil.setVisible(nextRl)
        nextBtn.setOnClickListener {
            onNextCloseClick(this, it)
        }
        val layoutParams = nextIv.layoutParams
        layoutParams.width = 300f.toPixels()
        layoutParams.height = 300f.toPixels()
        nextIv.loadGif(commonBean?.picDoWellDone)
        mediaPlayUtil?.mediaPlay(commonBean?.audioDoWellDone, object : PlayListenerAdapter() {
            override fun complete() {
                ViewOutlineUtil.setGone(nextRl)
                reportClick()
            }
        })
    }

    /**
     * Tells the listener to leave the page with CLICK_EXIT.
     */
    private fun onExitClick(click: ItemClickListener, view: View) {
        click.onClickItem(CLICK_EXIT)
    }

    /**
     * Empty handlers still consume taps on the root and the next-step layer.
     */
    private fun onRootClick(view: View) {
        // 不响应点击事件
    }

    private fun onNextBtnClick(view: View) {
        // 不响应点击事件
    }

    private fun onNextLayoutClick(view: View) {
        // 不响应点击事件
    }

    companion object {
        // 总的 item 个数
        private const val ITEM_COUNT = 12;

        // 列表显示的列数
        private const val SPAN_COUNT = 4;

        // 控件圆角
        private const val IMAGE_VIEW_RADIUS = 20f

        // 高度分比
        private const val ITEM_HEIGHT_DIVIDER = 3

        // 宽高比
        private const val ASPECT_RATIO = 1.7733333333333334

        // 下一步图片宽度
        private const val NEXT_ICON_WIDTH = 446.0f

        // 下一步图片高度
        private const val NEXT_ICON_HEIGHT = 274.0f

        // 点击退出页面
        private const val CLICK_EXIT = "exit_k_player"
    }

    /**
     * Reports the question id and the selected option's id, or "" when none was chosen, together
     * with this view.
     */
    fun reportClick() {
        clickListener?.onClickItem(
            "",
            "",
            resTypesBean?.questionId,
            arrayOf(selectedOption?.id ?: ""),
            null,
            this
        )
    }
}
