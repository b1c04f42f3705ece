/*
 * Plays each option's audio in turn and pulses the view that matches the option being heard.
 * setViews must supply views in optionList order, and setCurrentIndex sets the starting option
 * before playOptionAudio is called. Each clip's completion callback advances currentIndex and
 * calls playOptionAudio again, so the sequence is driven by callbacks. When the options run out,
 * the trumpet icon is set back to the non-GIF drawable.
 */
package com.tellatec.videobusiness.utils

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import com.tellatec.helper.loadGifResource
import com.tellatec.helper.loadResourceId
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.data.model.ResTypeCommonBean

class KQuestionUtil {
    //102:播放每题答案的音频
    private var currentIndex = 0
    private var views: ArrayList<View> = ArrayList()
    //102:动画播放点击选项
    fun playOptionAudio(
        context: Context,
        mResTypesBean: ResTypeCommonBean,
        mMediaPlayUtil: MediaPlayUtil,
        mIvTrumpet101: ImageView,
    ) {
        // An index of -1, or one past the last option, ends the sequence without playing anything.
        if (currentIndex == -1 || currentIndex >= mResTypesBean.optionList.size) {
            loadTrumpetImage(context,R.drawable.icon_question_102_trumpet, mIvTrumpet101, false)
            return
        }
        //播放选项所对应的音频
        while (currentIndex < mResTypesBean.optionList.size) {
            // Options with an empty audio URL are skipped. For example, with URLs "", "a", "" from
            // index 0, option 1 plays first. Its completion moves the index to 2, which is
            // skipped, and reaching 3 resets the trumpet.
            if (TextUtils.isEmpty(mResTypesBean.optionList.get(currentIndex).optionAudioUrl)) {
                currentIndex++
                if (currentIndex >= mResTypesBean.optionList.size) {
                    loadTrumpetImage(
                        context,R.drawable.icon_question_102_trumpet,
                        mIvTrumpet101, false
                    )
                }
            } else {
                playScaleAnimation(views[currentIndex])
                mMediaPlayUtil.mediaPlay(mResTypesBean.optionList.get(currentIndex).optionAudioUrl,
                    object : MediaPlayStatusImp() {
                        override fun complete() {
                            currentIndex++
                            playOptionAudio(context, mResTypesBean, mMediaPlayUtil, mIvTrumpet101)
                        }
                    })
                // Only one clip is started per call; the completion callback continues the
                // sequence.
                break
            }
        }
    }

    /**
     * Grows the view to 1.1 times its size around its centre over 500 ms. When that ends, a 500 ms
     * shrink back to normal size is set on the view.
     */
    fun playScaleAnimation(view: View) {
        //初始化放大动画
        view.clearAnimation()
        val scaleAnimation = ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.duration = 500
        scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                val scaleAnimation1 = ScaleAnimation(1.1f, 1f, 1.1f, 1f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                scaleAnimation1.duration = 500
                view.animation = scaleAnimation1
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        view.animation = scaleAnimation
    }

    fun loadTrumpetImage(context: Context, resouceId: Int, image: ImageView, isGif: Boolean) {
        if (isGif) {
            image.loadGifResource(resouceId)
        } else {
            loadResourceId(image, resouceId)
        }
    }

    /**
     * Setting -1 makes the next playOptionAudio call reset the trumpet and return.
     */
    fun setCurrentIndex(index: Int) {
        currentIndex = index
    }

    /**
     * The list is kept as given and indexed in parallel with optionList.
     */
    fun setViews(view: ArrayList<View>) {
        views = view
    }
}
