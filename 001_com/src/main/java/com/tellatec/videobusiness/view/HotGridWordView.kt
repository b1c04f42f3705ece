/*
 * Shows a picture question whose answer area is a four-column grid. setData loads the question,
 * fills the grid and plays the question audio. When that audio ends, the grid appears and an
 * encouragement clip plays. A position reported through PositionListener then plays feedback, then
 * a well-done overlay and clip, and finally reports the answer to the ItemClickListener. Each step
 * starts from the completion callback of the one before, all through the one MediaPlayUtil given
 * to setData; until setData runs, that player and currentOption are null.
 */
package com.tellatec.videobusiness.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.DensityUtils2
import com.tellatec.helper.loadGif
import com.tellatec.helper.loadGifResource
import com.tellatec.helper.loadImageRgb565
import com.tellatec.helper.loadImageWithOptions
import com.tellatec.helper.setGone
import com.tellatec.helper.setInvisible
import com.tellatec.helper.setRoundCorners
import com.tellatec.helper.setVisible
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.data.model.KResCommonBean
import com.tellatec.videobusiness.data.model.ResOptionBean
import com.tellatec.videobusiness.data.model.ResTypeCommonBean
import com.tellatec.videobusiness.ui.PositionListener
import com.tellatec.videobusiness.ui.adapter.HotGridAdapter
import com.tellatec.videobusiness.utils.MediaPlayUtil
import com.tellatec.videobusiness.utils.PlayListenerAdapter

class HotGridWordView : FrameLayout, PositionListener {
    /**
     * Bound to the main looper; pending messages with what 0 are removed whenever a position is
     * reported and when the view is detached.
     */
    private val handler = HotGridHandler(Looper.getMainLooper())

    private lateinit var ivBack: ImageView
    private lateinit var ivBg: ImageView
    private lateinit var rv: RecyclerView
    private lateinit var tvTitle: TextView
    private lateinit var tvStart: ImageView
    private lateinit var nextRl: RelativeLayout
    private lateinit var nextIv: ImageView

    private lateinit var adapter: HotGridAdapter
    /**
     * The same list instance is handed to HotGridAdapter in initView, so it is only cleared and
     * refilled, never reassigned.
     */
    private val gridOptions: MutableList<ResOptionBean> = mutableListOf()
    private var mediaPlayUtil: MediaPlayUtil? = null
    /**
     * The first entry of the question's optionList. Its feedback media plays for any reported
     * cell, and its id is the answer sent in reportAnswer.
     */
    private var currentOption: ResOptionBean? = null
    private var clickCallback: ItemClickListener? = null
    private var resTypeBean: ResTypeCommonBean? = null
    private var commonBean: KResCommonBean? = null

    companion object {
    }

    /**
     * A null context throws here through !!. Every constructor builds the hierarchy via initView,
     * so the lateinit views exist before setData.
     */
    constructor(context: Context?) : super(context!!) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initView()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context!!, attrs, defStyleAttr) {
        initView()
    }

    /**
     * The position argument is not read: for any cell, the grid is refilled from getHotGridData,
     * and the feedback of currentOption plays. The guide and shown marks that setData applies are
     * not reapplied here.
     */
    override fun onPositionChanged(position: Int) {
        handler.removeMessages(0)
        gridOptions.clear()
        gridOptions.addAll(ResOptionBean.getHotGridData(0, 16))
        adapter.notifyDataSetChanged()
        // The loader is chosen by extension, ignoring case: "a.GIF" goes to loadGif, while "a.png"
        // or a null picture goes to loadImageWithOptions.
        val isGif = currentOption?.feedBackPic?.endsWith(".gif", true) ?: false
        if (isGif) {
            ivBg.loadGif(currentOption?.feedBackPic)
        } else {
            ivBg.loadImageWithOptions(currentOption?.feedBackPic)
        }
        // Completion of the feedback audio is the only path to the well-done step.
        mediaPlayUtil?.mediaPlay(
            currentOption?.feedBackAudio,
            object : PlayListenerAdapter() {
                override fun complete() {
                    showWellDone()
                }
            })
    }

    private fun initView() {
        // 拦截点击，不向下传递
        setOnClickListener { }
        // Inflated without a parent, then added as this FrameLayout's child.
        val root = inflate(context, R.layout.fragment_hot_grid_word, null)
        ivBg = root.findViewById(R.id.fragment_picture_book_bg_iv)
        rv = root.findViewById(R.id.fragment_picture_book_tv_grid)
        tvTitle = root.findViewById(R.id.fragment_picture_book_tv_txt)
        tvStart = root.findViewById(R.id.fragment_picture_book_btn_start)
        ivBack = root.findViewById(R.id.hot_grid_word_back)
        nextRl = root.findViewById(R.id.view_hot_grid_next_rl)
        // The empty listener makes the well-done overlay take taps instead of passing them to
        // views below it.
        nextRl.setOnClickListener { }
        nextIv = root.findViewById(R.id.view_hot_grid_next_iv)
        nextIv.setRoundCorners(DensityUtils2.dp2px(20f))
        gridOptions.addAll(ResOptionBean.getHotGridData(0, 16))
        adapter = HotGridAdapter(gridOptions, this)
        // Four columns; playQuestionAudio later sets each item's height to a quarter of the
        // background height.
        rv.layoutManager = GridLayoutManager(context, 4)
        rv.adapter = adapter
        addView(root)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeMessages(0)
        // Stops the shared player, which setData's caller passes in.
        mediaPlayUtil?.stop()
    }

    private fun reportAnswer() {
        // Sends the question id and a one-element array holding the current option's id, falling
        // back to an empty id.
        clickCallback?.onClickItem("", "", resTypeBean?.questionId, arrayOf(currentOption?.id ?: ""), null, this)
    }

    private fun showWellDone() {
        nextRl.setVisible()
        // The answer is reported only after the well-done audio completes, not when the overlay
        // appears.
        nextIv.loadGif(commonBean?.picDoWellDone)
        mediaPlayUtil?.mediaPlay(commonBean?.audioDoWellDone, object : PlayListenerAdapter() {
            override fun complete() {
                reportAnswer()
            }
        })
    }

    private fun playQuestionAudio() {
        // The trumpet animates while the question audio plays and returns to the static icon on
        // completion.
        setTrumpetIcon(true, tvStart)
        mediaPlayUtil?.mediaPlay(resTypeBean?.questionNameAudio ?: "", object : PlayListenerAdapter() {
            override fun complete() {
                setTrumpetIcon(false, tvStart)
                rv.setVisible()
                // Height is read from the background when playback completes: an 800px background
                // gives 200px items.
                val itemHeight = ivBg.height / 4
                adapter.setItemHeight(itemHeight)
                mediaPlayUtil?.mediaPlay(commonBean?.audioInspireFindTryClick, null)
            }
        })
    }

    fun setData(
        mResTypesBean: ResTypeCommonBean,
        mMediaPlayUtil: MediaPlayUtil,
        click: ItemClickListener,
        commo: KResCommonBean?
    ) {
        commonBean = commo
        resTypeBean = mResTypesBean
        clickCallback = click
        mediaPlayUtil = mMediaPlayUtil
        // 准备UI
        visibility = VISIBLE
        // The grid and overlay stay hidden until the question audio ends; playQuestionAudio
        // reveals the grid.
        rv.setGone()
        nextRl.setGone()
        ivBack.setOnClickListener {
            click.onClickItem("exit_k_player")
        }
        // 问题标题
        if (mResTypesBean.questionName.isNullOrEmpty()) {
            tvTitle.setInvisible()
        } else {
            tvTitle.setVisible()
            tvTitle.text = mResTypesBean.questionName
        }
        // 背景图
        ivBg.loadImageRgb565(mResTypesBean.questionNamePic)
        // option
        mResTypesBean.optionList?.apply {
            // With an empty list, currentOption is cleared so no earlier option is kept.
            currentOption = if (size > 0) get(0) else null
            // 数据条目
            gridOptions.clear()
            // The grid is refilled before the first option's marks are applied to it.
            gridOptions.addAll(ResOptionBean.getHotGridData(0, 16))
            if (size > 0) {
                // 引导手指位置
                if (!TextUtils.isEmpty(get(0).position)) {
                    try {
                        // position is one-based: "5" marks index 4 as the guide-finger cell. A
                        // non-number or out-of-range value throws and is caught, leaving no guide
                        // cell.
                        val index = get(0).position.toInt() - 1
                        gridOptions[index].isGif = true
                        gridOptions[index].localPicAdapter = R.drawable.icon_hot_grid_guide_finger
                    } catch (e: Exception) {
                    }
                }
                val hotPosition = get(0).hotPosition
                // 展示条目
                if (!hotPosition.isNullOrEmpty()) {
                    try {
                        // Comma-separated, one-based cells: "3,7" shows indices 2 and 6, and each
                        // gets the first option's position. A bad entry ends the loop, but cells
                        // marked before it stay marked.
                        hotPosition.split(",").forEach {
                            gridOptions[it.toInt() - 1].isShow = true
                            gridOptions[it.toInt() - 1].position = get(0).position
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
        // Tapping the trumpet replays the question audio and, on completion, the encouragement
        // clip again.
        tvStart.setOnClickListener {
            playQuestionAudio()
        }
        // Playback starts as soon as data is set, with no tap needed.
        playQuestionAudio()
    }


    private fun setTrumpetIcon(isGif: Boolean, view: ImageView) {
        if (isGif) {
            view.loadGifResource(R.drawable.gif_trumpet)
        } else {
            view.setImageResource(R.drawable.icon_question_102_trumpet)
        }
    }

    internal class HotGridHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 0) {
                TextUtils.isEmpty(msg.data.getString("playUrl"))
            }
        }
    }

}
