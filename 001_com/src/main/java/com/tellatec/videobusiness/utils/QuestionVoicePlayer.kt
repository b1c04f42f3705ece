/*
 * Plays the spoken audio of a question's options one after another and pulses each option's view
 * while its clip plays. playOptions starts at playIndex, skips options with an empty audio URL,
 * hands one clip to MediaPlayUtil and returns. The completion callback then advances playIndex and
 * calls playOptions again, so the sequence continues across callbacks rather than inside one loop.
 * When the index is -1 or past the last option, the trumpet icon is set to its static drawable.
 * itemViews must be set with updateItemViews before playback and line up one-to-one with
 * optionList, because the same index reaches both.
 */
package com.tellatec.videobusiness.utils

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import com.tellatec.helper.loadDrawableId
import com.tellatec.helper.loadGifResource
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.data.model.ResTypeCommonBean

/**
 * 问题播放器
 */
class QuestionVoicePlayer {

    /**
     * Next option to play, shared by the loop and the completion callback; -1 means show only the
     * static icon.
     */
    private var playIndex = 0
    var itemViews = ArrayList<View>()

    fun playOptions(
        context: Context,
        mResTypesBean: ResTypeCommonBean,
        mMediaPlayUtil: MediaPlayUtil,
        mIvTrumpet101: ImageView
    ) {
        if (playIndex == -1 || playIndex >= mResTypesBean.optionList.size) {
            showTrumpetIcon(
                context = context,
                resId = R.drawable.icon_question_102_trumpet,
                image = mIvTrumpet101,
                isGif = false
            )
            return
        }

        // Example with options [a, "", c] and playIndex 0: a plays; on its completion index 1 has
        // no audio and is skipped, so c plays; on c's completion index 3 is past the end and the
        // static icon is shown.
        while (playIndex < mResTypesBean.optionList.size) {
            if (TextUtils.isEmpty(mResTypesBean.optionList[playIndex].optionAudioUrl)) {
                // 若当前选项不存在音频描述，继续播放下一项
                playIndex++
                if (playIndex >= mResTypesBean.optionList.size) {
                    showTrumpetIcon(
                        context = context,
                        resId = R.drawable.icon_question_102_trumpet,
                        image = mIvTrumpet101,
                        isGif = false
                    )
                }
                continue
            }
            // 选项逐个播放时启动对应动画
            pulseView(itemViews[playIndex])

            mMediaPlayUtil.mediaPlay(
                mResTypesBean.optionList[playIndex].optionAudioUrl,
                object : PlayListenerAdapter() {
                    override fun complete() {
                        playIndex++
                        playOptions(context, mResTypesBean, mMediaPlayUtil, mIvTrumpet101)
                    }
                }
            )
            // Only one clip is started per call; the callback drives the rest.
            break
        }
    }

    // 脉冲动画效果
    fun pulseView(
        mView: View
    ) {
        // 清除有可能已经存在了的动画
        mView.clearAnimation()
        // 创建一个放大和缩小的动画效果
        val pulseAnimation =
            ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        // Grows to 110% around the view's center over 500 ms; ScaleBackListener then shrinks it
        // back to full size over another 500 ms.
        pulseAnimation.duration = 500
        //动画效果回退
        pulseAnimation.setAnimationListener(ScaleBackListener(mView))
        mView.animation = pulseAnimation
    }

    /**
     * 返回原始状态监听器
     */
    class ScaleBackListener(private val view: View) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {

        }

        override fun onAnimationEnd(animation: Animation?) {
            // 动画结束时还原视图的原始大小
            val scaleBackAnimation =
                ScaleAnimation(1.1f, 1.0f, 1.1f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            scaleBackAnimation.duration = 500
            view.animation = scaleBackAnimation
        }

        override fun onAnimationRepeat(animation: Animation?) {

        }
    }

    // 展示音频图标
    fun showTrumpetIcon(context: Context, resId: Int, image: ImageView, isGif: Boolean) {
        if (isGif) {
            image.loadGifResource(resId)
        } else {
            image.loadDrawableId(resId)
        }
    }

    // 设置开始播放的选项下标
    fun setPlayIndex(playVoice: Int) {
        // Set before playOptions to choose the first option; -1 makes the next playOptions call
        // show only the icon.
        playIndex = playVoice
    }

    // 设置各选项对应的视图
    fun updateItemViews(view: ArrayList<View>) {
        itemViews = view
    }

}
