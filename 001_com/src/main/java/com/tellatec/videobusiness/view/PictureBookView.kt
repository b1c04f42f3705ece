/*
 * Hosts a paged picture book: a ViewPager2 with one fragment per option, overlaid by a back icon,
 * an auto-play toggle and a looping swipe-guide image. One of the two addFragmentData methods
 * loads a question. It may insert a cover item at index 0 of the option list, builds a new adapter
 * and re-registers the page-change callback. The question is reported through questionListener in
 * two ways: by the page callback after a repeated scroll on the last page, and by the shared
 * completion callback when auto-play runs past the last page. Each fragment receives this view as
 * its PlaybackCallback, so the guide hides while playback runs and resumes afterwards.
 */
package com.tellatec.videobusiness.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.tellatec.helper.DateImageUtil
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.data.model.ResOptionBean
import com.tellatec.videobusiness.data.model.ResTypeCommonBean
import com.tellatec.videobusiness.ui.PictureBookCoverFragment
import com.tellatec.videobusiness.ui.PictureBookFragment
import com.tellatec.videobusiness.ui.PictureBookFragment1001
import com.tellatec.videobusiness.utils.PictureBookAutoManager as AutoPlaySettings
import com.tellatec.videobusiness.utils.PlayListenerAdapter as MediaCompleteListener
import com.tellatec.videobusiness.utils.MediaPlayUtil
import component.event.EventDispatcher
import app.core.DensityUtils2 as DimenUtil
import app.core.Logger as LogUtil
import app.core.ToastUtils2 as ToastUtil
import app.event.EventMessage

class PictureBookView :
    FrameLayout,
    PlaybackCallback {
    /**
     * Created and added in initViews, so it exists before any load method touches the adapter or
     * callbacks.
     */
    private lateinit var viewPagerPictureBook: ViewPager2
    /**
     * createGuideAnimation force-unwraps this, so it must be assigned before that call.
     */
    var firstGuideView: ImageView? = null
    private var autoPlayCheckBox: CheckBox? = null

    private var currentBean: ResTypeCommonBean? = null
    /**
     * Holds the bean's option list, including the inserted cover item when there is one; page
     * count and last-page checks read it.
     */
    private var optionList: MutableList<ResOptionBean>? = null
    private var mediaPlayUtil: MediaPlayUtil? = null
    /**
     * Chooses between the two page-numbering schemes in createFragment.
     */
    private var hasCover: Boolean = false

    /**
     * Index of the shown page, written by onPageSelected and advanced by the completion callback,
     * so auto-advance continues from wherever a manual swipe left off.
     */
    private var currentPage: Int = 0
    private var layoutType: Int = 0
    private var bookMediaPlayUtil: MediaPlayUtil? = null
    /**
     * Together with endReachedCount, detects a second scroll event on the last page; both are
     * cleared on every load and whenever another page is scrolled.
     */
    private var atLastPage: Boolean = false
    private var endReachedCount: Int = 0
    /**
     * Assigned by createGuideAnimation from initViews; resume and pause read it, so they must not
     * run before initViews.
     */
    private lateinit var set: AnimatorSet

    /**
     * Stops the animation loop: onAnimationEnd restarts the set only while this is false.
     */
    private var animationPaused: Boolean = false


    /**
     * Handed to each fragment when it is created, so it should be set before data is loaded for
     * fragments to receive it.
     */
    private var questionListener: ItemClickListener? = null
    private val logTag: String = "PictureBookView"

    /**
     * Every constructor force-unwraps context, so a null context throws before initViews runs.
     */
    constructor(context: Context?) : super(context!!) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    /**
     * Children are added in drawing order, so the pager sits beneath the back icon, checkbox and
     * guide. The guide must exist before createGuideAnimation dereferences it.
     */
    fun initViews() {
        // Setting a click listener makes the root clickable, so taps on empty areas are taken by
        // this view.
        setOnClickListener { onRootClick(it) }

        viewPagerPictureBook = ViewPager2(context)
        addView(viewPagerPictureBook)

        ImageView(context).apply {
            val iconSize =
                resources.getDimension(R.dimen.ks_back_wh).toInt()
            layoutParams =
                LayoutParams(iconSize, iconSize).apply {
                    topMargin = DimenUtil.dp2px(20f)
                    leftMargin = DimenUtil.dp2px(20f)
                }
            setImageResource(R.drawable.icon_question_back)
            addView(this)
            setOnClickListener { onBackClick(this@PictureBookView, it) }
        }

        autoPlayCheckBox = CheckBox(context).apply {
            setButtonDrawable(null)
            // The initial state is copied from the stored setting before the listener is attached,
            // so this assignment does not trigger onAutoPlayChanged.
            isChecked = AutoPlaySettings.isAutoPlay()
            setBackgroundResource(R.drawable.selector_picture_book_auto_play)
            layoutParams = LayoutParams(DimenUtil.dp2px(44f), DimenUtil.dp2px(44f)).apply {
                topMargin = DimenUtil.dp2px(20f)
                rightMargin = DimenUtil.dp2px(34f)
                gravity = Gravity.RIGHT
            }
            addView(this)
            setOnCheckedChangeListener { buttonView, isChecked -> onAutoPlayChanged(buttonView, isChecked) }
        }

        firstGuideView = ImageView(context).apply {
            setImageResource(R.drawable.icon_picture_book_first_guide)
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                rightMargin = DimenUtil.dp2px(25f)
                gravity =
                    Gravity.RIGHT or Gravity.CENTER_VERTICAL
            }
        }

        // Starts hidden; only resumeGuideAnimation makes it visible.
        firstGuideView?.visibility = View.GONE
        addView(firstGuideView)

        createGuideAnimation()
    }

    // vp滑动会触发多次
    private var skipNextScroll = true
    /**
     * The first onPageScrolled after each registration is skipped through skipNextScroll, which
     * both load methods set back to true.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            if (skipNextScroll) {
                skipNextScroll = false
                return
            }
            // With a null optionList the last index falls back to 0, so page 0 then counts as the
            // last page.
            if (position == (optionList?.lastIndex ?: 0)
                && !atLastPage) {
                // On the last page the first scroll event only arms the counter; the next scroll
                // event there, such as swiping again past the end, stops the audio and reports the
                // question as reached, once. Leaving the last page resets the count.
                if (endReachedCount != 0) {
                    atLastPage = true
                    LogUtil.e("$logTag  --- " + "最后了没有更多来了查看打印了几次")
                    // 连续点击 在最后一页  停止音频播放
                    mediaPlayUtil?.stop()
                    onQuestionClicked()
                }
                endReachedCount++
            } else if (position != (optionList?.lastIndex ?: 0)) {
                // Any scroll on another page re-arms last-page detection.
                atLastPage = false
                endReachedCount = 0
            }
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            LogUtil.e("$logTag  ---绘本索引--onPageSelected--=$position")
            // The completion callback continues counting from this value when auto-play advances.
            currentPage = position
        }
    }

    /**
     * One instance is passed to every fragment, so each page's completion advances the same
     * currentPage.
     */
    private val completeCallback = PictureBookCompleteCallback()


    /**
     * Replaces the adapter for a new question. The page callback is removed first and registered
     * again only after state is reset, so scroll events during the swap cannot use stale counters.
     */
    fun addFragmentData(
        layoutType: Int,
        bean: ResTypeCommonBean?,
        mMediaPlayUtil: MediaPlayUtil,
        fragmentActivity: FragmentActivity
    ) {
        this.layoutType = layoutType
        this.bookMediaPlayUtil = mMediaPlayUtil
        skipNextScroll = true
        viewPagerPictureBook.unregisterOnPageChangeCallback(onPageChangeCallback)

        currentBean = bean
        optionList = bean?.optionList
        this.mediaPlayUtil = mMediaPlayUtil
        currentPage = 0

        // Keeps up to two pages on each side of the current one alive, so neighbouring fragments
        // are created ahead of being shown.
        viewPagerPictureBook.offscreenPageLimit = 2
        hasCover = false
        // A cover is added only when both the cover picture and its audio are non-empty. The item
        // is inserted into the bean's own list, and if optionList is null, nothing is inserted but
        // hasCover is still set.
        if (!TextUtils.isEmpty(bean?.questionNamePic)
            && !TextUtils.isEmpty(bean?.questionNameAudio)
        ) {
            ResOptionBean().apply {
                type = 1
                optionList?.add(0, this)
            }
            hasCover = true
        }
        viewPagerPictureBook.adapter = object : FragmentStateAdapter(fragmentActivity) {
            override fun getItemCount(): Int {
                return optionList?.size ?: 0
            }

            override fun createFragment(position: Int): Fragment {
                // Positions beyond the list fall through to a page created with a null option.
                if (optionList != null && (optionList?.size ?: 0) > position) {
                    // Type 0 is a picture page; any other type, such as the inserted cover of type
                    // 1, gets the cover fragment.
                    if (optionList!![position].type == 0) {
                        optionList!![position].optionPicUrl?.let {
                            DateImageUtil.loadImage(it)
                        }
                        // call by reference
                        if (hasCover) {
                            // 第一页是封面 不需要页码
                            optionList!![position].pictureBookTotal =
                                bean?.optionList?.lastIndex ?: 0
                            // With a cover, the cover takes index 0 and gets no page number. For a
                            // cover plus three pictures, lastIndex is 3 when bean.optionList holds
                            // the inserted cover, so the pictures read 1/3, 2/3 and 3/3.
                            optionList!![position].pictureBookCurrentIndex = position
                        } else {
                            // 第一页是绘本
                            optionList!![position].pictureBookTotal = (bean?.optionList?.size ?: 0)
                            // Without a cover, three pictures give a total of 3 and indexes 1, 2
                            // and 3.
                            optionList!![position].pictureBookCurrentIndex = position + 1
                        }

                        return PictureBookFragment.create(layoutType, optionList!![position], mMediaPlayUtil, questionListener,
                            this@PictureBookView, completeCallback)
                    } else {
                        return PictureBookCoverFragment.newInstance(
                            bean?.questionNamePic,
                            bean?.questionNameAudio,
                            bean?.questionName,
                            mMediaPlayUtil,
                            questionListener,
                            this@PictureBookView,
                            completeCallback
                        )
                    }
                } else {
                    // 没有数据时显示空白页
                    return PictureBookFragment.create(layoutType, null, mMediaPlayUtil, questionListener,
                        this@PictureBookView, completeCallback)
                }
            }
        }
        // Cleared before registering so detection on the new list starts unarmed.
        atLastPage = false
        endReachedCount = 0
        viewPagerPictureBook.registerOnPageChangeCallback(onPageChangeCallback)
    }

    /**
     * Same loading flow as addFragmentData, but builds PictureBookFragment1001 pages and always
     * turns auto-play off.
     */
    fun addFragmentData1001(
        bean: ResTypeCommonBean?,
        mMediaPlayUtil: MediaPlayUtil,
        fragmentActivity: FragmentActivity
    ) {
        this@PictureBookView.layoutType = layoutType
        bookMediaPlayUtil = mMediaPlayUtil
        optionList = bean?.optionList
        skipNextScroll = true
        viewPagerPictureBook.unregisterOnPageChangeCallback(onPageChangeCallback)

        currentBean = bean
        this.mediaPlayUtil = mMediaPlayUtil
        // The stored setting is cleared before the checkbox is unchecked. The listener then finds
        // the stored value already equal and shows no toast, but it still dispatches the event if
        // the box had been checked.
        AutoPlaySettings.setAutoPlay(false)
        autoPlayCheckBox?.isChecked = false
        currentPage = 0
        hasCover = false

        if (!TextUtils.isEmpty(bean?.questionNamePic)
            && !TextUtils.isEmpty(bean?.questionNameAudio)
        ) {
            ResOptionBean().apply {
                type = 1
                optionList?.add(0, this)
            }
            hasCover = true
        }
        viewPagerPictureBook.adapter = object : FragmentStateAdapter(fragmentActivity) {
            override fun getItemCount(): Int {
                return optionList?.size ?: 0
            }

            override fun createFragment(position: Int): Fragment {
                if (optionList != null && (optionList?.size ?: 0) > position) {
                    if (optionList!![position].type == 0) {
                        optionList!![position].optionPicUrl?.let {
                            DateImageUtil.loadImage(it)
                        }
                        // call by reference
                        if (hasCover) {
                            // 第一页是封面 不需要页码
                            optionList!![position].pictureBookTotal =
                                bean?.optionList?.lastIndex ?: 0
                            optionList!![position].pictureBookCurrentIndex = position
                        } else {
                            // 第一页是绘本
                            optionList!![position].pictureBookTotal = (bean?.optionList?.size ?: 0)
                            optionList!![position].pictureBookCurrentIndex = position + 1
                        }

                        // Page numbering follows the same cover and no-cover rules as
                        // addFragmentData.
                        return PictureBookFragment1001.newInstance(layoutType, optionList!![position], mMediaPlayUtil, questionListener,
                            this@PictureBookView, completeCallback)
                    } else {
                        return PictureBookCoverFragment.newInstance(
                            bean?.questionNamePic,
                            bean?.questionNameAudio,
                            bean?.questionName,
                            mMediaPlayUtil,
                            questionListener,
                            this@PictureBookView,
                            completeCallback
                        )
                    }
                } else {
                    // 没有数据时显示空白页
                    return PictureBookFragment1001.newInstance(layoutType, null, mMediaPlayUtil, questionListener,
                        this@PictureBookView, completeCallback)
                }
            }
        }
        atLastPage = false
        endReachedCount = 0
        viewPagerPictureBook.registerOnPageChangeCallback(onPageChangeCallback)
    }

    /**
     * Builds a 2-second loop: a 1500 ms slide 200 px to the left, then a 500 ms fade, both linear.
     * The set is built but not started here.
     */
    fun createGuideAnimation() {
        val translationX = ObjectAnimator.ofFloat(firstGuideView!!, "translationX", 0f, -200f)
        translationX.setDuration(1500)
        val alpha = ObjectAnimator.ofFloat(firstGuideView!!, "alpha", 1f, 0f)
        alpha.setDuration(500)
        set = AnimatorSet()
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // Restarting from the end listener repeats the sequence indefinitely until a cancel or
            // pause sets animationPaused.
            override fun onAnimationEnd(animation: Animator) {
                if (!animationPaused)
                    set.start()
            }

            // Android's AnimatorSet.cancel also calls onAnimationEnd afterwards, so setting the
            // flag here keeps that end call from restarting the loop.
            override fun onAnimationCancel(animation: Animator) {
                animationPaused = true
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        set.playSequentially(translationX, alpha)
        set.setInterpolator(LinearInterpolator())
    }

    private fun onQuestionClicked() {
        // Passes the current question id and this view; the other arguments are empty strings or
        // nulls.
        questionListener?.onClickItem("", "", currentBean?.questionId, null, null, this)
    }

    companion object {
        /**
         * These companion functions have no instance, so the view whose listener is needed is
         * passed in explicitly.
         */
        fun onRootClick(view: View) {
        }

        fun onBackClick(pictureBookView: PictureBookView, view: View) {
            pictureBookView.questionListener?.onClickItem("exit_k_player")
        }

        fun onAutoPlayChanged(view: CompoundButton?, checked: Boolean) {
            // A toast appears only when the new value differs from the stored setting.
            if (AutoPlaySettings.isAutoPlay() != checked) {
                ToastUtil.show(if (checked) "进入自动翻页模式" else "进入手动翻页模式")
            }
            AutoPlaySettings.setAutoPlay(checked)
            // The event is dispatched on every call, carrying the value just stored, even if it
            // did not change.
            EventDispatcher.getInstance().dispatch(
                EventMessage(
                    1048615, AutoPlaySettings.isAutoPlay())
            )
        }
    }

    fun resumeGuideAnimation() {
        // When auto-play is on, the guide stays hidden and the animation is not started.
        if (AutoPlaySettings.isAutoPlay()) return

        firstGuideView?.let { ViewOutlineUtil.setVisible(it) }
        animationPaused = false
        // Starting only when not running avoids restarting a sequence that is already in progress.
        if (!set.isRunning)
            set.start()
    }

    fun pauseGuideAnimation() {
        // The flag is set before cancel, so the end callback that cancel triggers does not restart
        // the set.
        firstGuideView?.let { ViewOutlineUtil.setGone(it) }
        animationPaused = true
        set.cancel()
    }

    /**
     * Playback start hides the guide; playback end shows it again unless auto-play is on.
     */
    override fun onPlaybackStart() {
        pauseGuideAnimation()
    }

    override fun onPlaybackEnd() {
        resumeGuideAnimation()
    }

    fun setQuestionOnClickListener(questionListener: ItemClickListener?) {
        this.questionListener = questionListener
    }

    /**
     * Advances pages only while auto-play is on. When the next index passes the end of
     * currentBean's list, the question is reported instead.
     */
    inner class PictureBookCompleteCallback : MediaCompleteListener() {
        override fun complete() {
            if (AutoPlaySettings.isAutoPlay()) {
                LogUtil.e("---绘本索引--complete--=$currentPage")
                // For four items, completion on index 3 makes currentPage 4, which is not below 4,
                // so onQuestionClicked runs. Completion on index 1 moves the pager to index 2,
                // which onPageSelected then records again.
                currentPage++
                if (currentPage < (currentBean?.optionList?.size ?: 0)) {
                    viewPagerPictureBook.currentItem = currentPage
                } else {
                    onQuestionClicked()
                }
            }
        }

    }
}
