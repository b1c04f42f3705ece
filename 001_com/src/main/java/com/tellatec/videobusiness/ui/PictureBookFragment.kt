/*
 * Drives one picture-book page: it lays out the page image, text and page counter, and runs an
 * audio sequence over a grid of hot-zone cells. Each resume plays the title audio. When the title
 * ends, a page with a position string shows the grid and plays the feedback audio while the first
 * listed cell shows an animated icon; a page without one ends right away. Either way, the end is
 * reported through playComplete and the PlaybackCallback's onPlaybackEnd so the host can move on.
 * create packs the bean and layout type into arguments, which getLayout and initViewBefore unpack
 * into the fields that initViews reads.
 */
package com.tellatec.videobusiness.ui

import android.animation.AnimatorSet
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.AppHolder
import app.core.DensityUtils2
import app.core.Logger
import analytics.DeviceInfo
import com.tellatec.archservice.ui.BaseFragment
import com.tellatec.helper.loadImageRgb565
import com.tellatec.helper.loadImageWithOptions
import com.tellatec.helper.setGone
import com.tellatec.helper.setVisible
import com.tellatec.helper.toPixels
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.data.model.ResOptionBean
import com.tellatec.videobusiness.ui.adapter.HotGridAdapter
import com.tellatec.videobusiness.utils.MediaPlayUtil
import com.tellatec.videobusiness.utils.PlayListenerAdapter
import com.tellatec.videobusiness.view.ItemClickListener
import com.tellatec.videobusiness.view.PlaybackCallback
import kotlin.jvm.JvmField

class PictureBookFragment : BaseFragment() {

    /**
     * Host callback, told through onPlaybackEnd when the page's audio sequence ends and through
     * onPlaybackStart when the fragment pauses.
     */
    private var animationOnListener: PlaybackCallback? = null

    /**
     * Receives complete() once the page's last audio finishes, whether that is the title alone or
     * the title followed by the feedback audio.
     */
    @JvmField
    var playComplete: PlayListenerAdapter? = null

    @JvmField
    var beanData: ResOptionBean? = null

    /**
     * Index in lists of the first configured hot zone, -1 until setAdapterData finds one;
     * switchGif ignores -1, so the start button leaves the grid alone before then.
     */
    private var clickIndex: Int = -1


    private lateinit var ivBg: ImageView

    /**
     * Model list backing the grid; setAdapterData and switchGif change its items in place and then
     * refresh the adapter, so it must be the same list handed to HotGridAdapter.
     */
    private lateinit var lists: List<ResOptionBean>

    private var click: ItemClickListener? = null

    @JvmField
    var layoutType = 0
    /**
     * Height in pixels of the page image; setAdapterData sizes each grid cell to a third of it.
     */
    private var ivBgHeight = 0

    /**
     * True once feedback audio has started and false once title audio starts; decides whether the
     * start button replays the title or just toggles the player.
     */
    private var playFeedFlag = false

    /**
     * 帧动画开关
     */
    private var animationClose = false


    //绘本页热区
    private lateinit var rv: RecyclerView
    private lateinit var adapter: HotGridAdapter
    private lateinit var tvNextAnimation: TextView
    private lateinit var btnStart: TextView//播放/暂停 按钮
    private var tvLoop: CheckBox? = null //循环开关
    private var set: AnimatorSet? = null


    /**
     * Shared player supplied by the host through create; every audio call is skipped while it is
     * null.
     */
    var mediaPlayUtil: MediaPlayUtil? = null
    /**
     * When true, onPause and onResume leave playback untouched.
     */
    var isViewRemove: Boolean = false

    private var autoPlayAnimIn: Animation? = null
    private var autoPlayAnimOut: Animation? = null

    companion object {
        /**
         * Only the serializable bean and the layout type go into the arguments; the listeners and
         * the player are plain fields, so a fragment recreated by the system from its arguments
         * would not have them.
         */
        fun create(
            layoutType: Int,
            mResOptionBean: ResOptionBean?,
            mMediaPlayUtil: MediaPlayUtil,
            click: ItemClickListener?,
            mAnimationOnListener: PlaybackCallback?,
            mMediaPlayStatusImp: PlayListenerAdapter?,
        ): PictureBookFragment {
            val fragment = PictureBookFragment()
            fragment.setQuestionOnClickListener(click)
            fragment.setAnimationOnListener(mAnimationOnListener)
            val bundle = Bundle()
            bundle.putSerializable("beanData", mResOptionBean)
            bundle.putInt("layoutType", layoutType)
            fragment.mediaPlayUtil = mMediaPlayUtil
            fragment.setPlayComplete(mMediaPlayStatusImp)
            fragment.arguments = bundle
            return fragment
        }
    }

    fun setAnimationOnListener(animationOnListener: PlaybackCallback?) {
        this.animationOnListener = animationOnListener
    }

    fun setPlayComplete(listener: PlayListenerAdapter?) {
        playComplete = listener
    }

    fun setQuestionOnClickListener(click: ItemClickListener?) {
        this.click = click
    }


    /**
     * 平板背景毛玻璃效果
     */
    private fun bgGroundGlass(view: View) {
        // Returns early on devices below API 26 (O).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        Logger.e("平板背景毛玻璃效果")
        // Only tablets load the option picture into the frosted background view.
        if (DeviceInfo.helper.isTablet(AppHolder.getInstance().app)) {
            view.findViewById<ImageView>(R.id.iv_bg_ground_glass)
                .loadImageWithOptions(beanData?.optionPicUrl, true)
        }
    }


    private fun initAdapter() {
        lists = ResOptionBean.getHotGridData(0, 12)
        // Four columns per row; tapping a cell is routed through PositionListener to playFeed with
        // that cell's index.
        rv.layoutManager = GridLayoutManager(requireContext(), 4)

        adapter = HotGridAdapter(lists, object : PositionListener {
            override fun onPositionChanged(position: Int) {
                playFeed(position)
            }
        })
        rv.adapter = adapter
    }

    /**
     * 播放点读位置的反馈音频
     */
    private fun playFeed(position: Int) {
        // Set first, so a start-button press during the feedback restarts from the title.
        this.playFeedFlag = true
        btnStart.isSelected = false
        switchGif(true, position)

        //播放点读位置的反馈音频
        mediaPlayUtil?.mediaPlay(beanData?.feedBackAudio, object : PlayListenerAdapter() {
            override fun complete() {
                // Restores the static icon, then reports the page end to both listeners.
                switchGif(false, position)

                //播放完成后继续播放
                playComplete?.complete()
                animationOnListener?.onPlaybackEnd()
            }
        })
    }

    private fun playTitle() {
        this.playFeedFlag = false
        // Marks the start button as selected while the title plays; it is cleared when the title
        // completes.
        btnStart.isSelected = true
        //播放 title 音频
        mediaPlayUtil?.mediaPlay(beanData?.optionAudioUrl, object : PlayListenerAdapter() {
            override fun complete() {
                //播放完成后继续播放
                btnStart.isSelected = false
                // A null or empty position ends the page as soon as the title finishes.
                if (TextUtils.isEmpty(beanData?.position)) {
                    //板式中无热区配置,直接继续播放下一个
                    playComplete?.complete()
                    animationOnListener?.onPlaybackEnd()
                } else {
                    // The grid is revealed only after the title finishes.
                    rv.setVisible()
                    // A non-numeric first position skips the feedback audio and ends the page.
                    try {
                        // Positions are 1-based: "3,5" gives positionValue 3 and playFeed(2). If
                        // the split yields null, positionValue stays 0, and playFeed(-1) plays the
                        // audio with no cell animated.
                        val position = beanData?.position?.split(",")
                        var positionValue = 0
                        if (position != null) {
                            positionValue = position[0].toInt()
                        }
                        playFeed(positionValue - 1)
                    } catch (e: Exception) {
                        playComplete?.complete()
                        animationOnListener?.onPlaybackEnd()
                    }
                }
            }
        })
    }

    /**
     * 设置适配器数据
     */
    private fun setAdapterData() {
        try {
            // Without a position string, no cell is marked to show.
            if (TextUtils.isEmpty(beanData?.position)) {
                return
            }

            val position = beanData?.position?.split(",")
            // Each 1-based entry marks its cell visible, so "3,5" sets lists[2] and lists[4]. A
            // non-numeric or out-of-range entry throws into the catch below, which leaves later
            // entries unmarked and the cell size unset.
            position?.forEach {
                lists[it.toInt() - 1].isShow = true
            }
            if (position?.isNotEmpty() == true) {
                // The first entry becomes clickIndex and gets the static speak icon.
                clickIndex = position[0].toInt() - 1
                lists[position[0].toInt() - 1].localPicAdapter = R.drawable.icon_picture_book_speak
            }
            // For example, an ivBgHeight of 1216 gives cells of 405 pixels; the other two
            // arguments are a fixed 58 dp converted to pixels.
            val itemHeightWidth = ivBgHeight / 3
            adapter.setAllItemSize(
                itemHeightWidth,
                58f.toPixels(),
                58f.toPixels()
            )
        } catch (e: Exception) {
            Logger.e("-----绘本页热区赋值----异常----" + e.message)
        }
    }


    /**
     * 切换指定位置热区图标的动态/静态状态
     */
    private fun switchGif(isGif: Boolean, position: Int) {
        // Ignores out-of-range indexes, including -1 from clickIndex or from a position of 0.
        if (position < 0 || position >= lists.size) {
            return
        }
        if (isGif) {
            lists[position].localPicAdapter = R.drawable.icon_picture_book_speak_dynamic
            lists[position].isGif = true
            // Passes the changed item as the payload so the adapter can rebind only that cell.
            adapter.notifyItemChanged(position, lists[position])
        } else {
            lists[position].localPicAdapter = R.drawable.icon_picture_book_speak
            lists[position].isGif = false
            adapter.notifyItemChanged(position, lists[position])
        }

    }


    //显示绘本布局
    override fun initViews(view: View) {
        autoPlayAnimIn = AnimationUtils.loadAnimation(context, R.anim.anim_in_alpha_250)
        // fillAfter keeps each fade's final alpha after it ends.
        autoPlayAnimIn?.fillAfter = true
        autoPlayAnimOut = AnimationUtils.loadAnimation(context, R.anim.anim_out_alpha_250)
        autoPlayAnimOut?.fillAfter = true

        val llBottomlayout = view.findViewById<LinearLayout>(R.id.ll_bottom)
        // Cover pages hide the bottom bar.
        if (beanData?.isCover == true) {
            //封面页底部展开按钮不可见
            llBottomlayout.setGone()
        }
        view.findViewById<ImageView>(R.id.fragment_picture_book_back)
            .setOnClickListener {
                //退出播放流
                click?.let { it.onClickItem("exit_k_player") }
            }

        //初始化热区
        rv = view.findViewById(R.id.fragment_picture_book_tv_grid)
        initAdapter()

        //绘本页
        ivBg = view.findViewById(R.id.fragment_picture_book_bg_iv)
        // In layout type 0, the image height is the screen height minus the bottom bar. On a
        // tablet the bar is 24% of the screen height, so a 1600-pixel screen gives a 384-pixel bar
        // and a 1216-pixel image. On a phone the bar is 90 dp.
        if (layoutType == 0) {
            //平板背景毛玻璃效果
            bgGroundGlass(view)

            //图片高宽
            val screenWidth = DensityUtils2.getScreenWidth(AppHolder.getInstance().app)
            var screenHeight =
                AppHolder.getInstance().app?.resources?.displayMetrics?.heightPixels ?: 0
            val helper = DeviceInfo.helper
            val bottomLayoutHeight =
                if (helper.isTablet(AppHolder.getInstance().app)) (screenHeight * 24 / 100f) else 90f.toPixels().toFloat()
            // Only tablets resize the bottom bar; phones keep the height from the layout.
            if (helper.isTablet(AppHolder.getInstance().app)) {
                val clp: ViewGroup.LayoutParams = llBottomlayout.layoutParams
                clp.height = bottomLayoutHeight.toInt() //设置当前控件布局的高度
                llBottomlayout.layoutParams = clp
            }

            Logger.e("计算之后的宽度${screenWidth}kuan ${screenHeight}")
            val imageHeight = screenHeight - bottomLayoutHeight

            if (imageHeight > (screenHeight - bottomLayoutHeight)) {
                Logger.e("计算之后的宽度${imageHeight}gao ${screenWidth}")
            }

            Logger.e("计算之后的宽度${imageHeight}kuan ${screenWidth}")
            val layoutParams: ViewGroup.LayoutParams = ivBg.layoutParams
            layoutParams.width = screenWidth
            layoutParams.height = imageHeight.toInt()
            ivBgHeight = layoutParams.height
        } else {
            // Other layout types take the full display height for cell sizing.
            ivBgHeight = context?.resources?.displayMetrics?.heightPixels ?: 0
        }
        ivBg.loadImageRgb565(beanData?.optionPicUrl, true)

        view.findViewById<TextView>(R.id.fragment_picture_book_tv_txt)?.apply {
            text = beanData?.optionText
        }
        view.findViewById<TextView>(R.id.fragment_picture_book_tv_count)?.apply {
            text = "${beanData?.pictureBookCurrentIndex} / ${beanData?.pictureBookTotal}"
        }

        //底部按钮
        tvNextAnimation = view.findViewById(R.id.fragment_picture_book_tv_next_animation)


        //开始、暂停  播放 or 暂停
        btnStart = view.findViewById(R.id.fragment_picture_book_btn_start)
        btnStart.setOnClickListener {
            // Stops the first configured cell's animation before acting.
            switchGif(false, clickIndex)
            if (playFeedFlag) {
                //正在播放 title+点读位置音频，在点击播放、暂停按钮时,应将 title 的音频播放
                playTitle()
            } else {
                //播放or暂停
                btnStart.isSelected = mediaPlayUtil?.isPlay() != true
                mediaPlayUtil?.playOrPause()
            }
        }

        setAdapterData()

    }

    override fun onDestroy() {
        Logger.e("PictureBookFragment--onDestroyonDestroyonDestroyonDestroy")
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        if (!isViewRemove) {
            // Unless the view was removed, pausing notifies the host and stops the shared player.
            animationOnListener?.onPlaybackStart()
            mediaPlayUtil?.stop()
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume restarts the title from the beginning rather than resuming where playback
        // stopped.
        if (!isViewRemove) {
            playTitle()
        }
    }

    override fun getLayout(): Int {
        // Also stores layoutType, which initViews reads to choose how the image is sized; a
        // missing argument counts as 0.
        layoutType = (arguments?.getInt("layoutType") ?: 0)
        return if (layoutType == 0) {
            if (DeviceInfo.helper.isTablet(AppHolder.getInstance().app)) R.layout.fragment_picture_book_pad else R.layout.fragment_picture_book
        } else {
            R.layout.fragment_picture_book_left_right
        }
    }

    override fun initViewBefore() {
        // Unpacks the bean placed in the arguments by create into the public beanData field.
        beanData = arguments?.getSerializable("beanData") as ResOptionBean

    }
}
