/*
 * Fits a video's content view inside a container so the picture keeps its aspect ratio and is
 * centred, with bars on one axis only. scheduleLayout rejects non-positive video sizes, then posts
 * the work so the container's width and height are read later rather than at call time.
 * updateVideoLayout reads that size, asks computeLayout for the fitted size and offsets, and
 * writes them into the content view's layout params as width, height and left/top margins.
 * computeLayout only does arithmetic and logging, so it can also be called directly.
 */
package com.tellatec.talnonor.mimemex.util

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.Logger

/**
 * 视频内容容器布局计算工具类
 * 核心作用：根据视频原始尺寸和容器尺寸，自动计算视频内容的适配宽高及偏移量（居中对齐）
 * 避免视频画面拉伸变形
 */
object VideoContainerUtils {
    private const val TAG = "VideoContainerUtils"

    /**
     * 计算结果数据类（视频内容容器的适配尺寸和偏移量）
     */
    data class VideoContainerLayout(
        val displayWidth: Int,
        val displayHeight: Int,
        val offsetX: Int,
        val offsetY: Int
    )

    /**
     * Reached only through the posted task in scheduleLayout; with a zero-sized container it
     * returns early and the content view keeps its old params.
     */
    private fun updateVideoLayout(
        containerView: View,
        videoWidth: Int,
        videoHeight: Int,
        videoContentContainer: View
    ) {
        val containerWidth = containerView.width
        val containerHeight = containerView.height

        // 校验尺寸有效性
        if (containerWidth <= 0 || containerHeight <= 0) {
            Logger.w(TAG, "容器尺寸无效: $containerWidth x $containerHeight")
            return
        }

        // 计算目标布局
        val targetLayout = computeLayout(
            containerWidth = containerWidth,
            containerHeight = containerHeight,
            videoWidth = videoWidth,
            videoHeight = videoHeight
        )

        // 更新 LayoutParams
        val layoutParams = videoContentContainer.layoutParams
        /**
         * ConstraintLayout.LayoutParams and FrameLayout.LayoutParams both extend
         * MarginLayoutParams, so all three branches make the same changes and differ only in the
         * log label; null or any other params type falls to else and nothing is changed.
         */
        when (layoutParams) {
            is ConstraintLayout.LayoutParams -> {
                layoutParams.apply {
                    width = targetLayout.displayWidth
                    height = targetLayout.displayHeight
                    leftMargin = targetLayout.offsetX
                    topMargin = targetLayout.offsetY
                }
                // Assigning the params back, rather than only mutating them, makes the view
                // request a new layout so the new size and margins are applied.
                videoContentContainer.layoutParams = layoutParams
                Logger.d(TAG, "视频内容容器已更新 (ConstraintLayout) - 偏移: (${targetLayout.offsetX}, ${targetLayout.offsetY}), 大小: ${targetLayout.displayWidth} x ${targetLayout.displayHeight}")
            }

            is FrameLayout.LayoutParams -> {
                layoutParams.apply {
                    width = targetLayout.displayWidth
                    height = targetLayout.displayHeight
                    leftMargin = targetLayout.offsetX
                    topMargin = targetLayout.offsetY
                }
                videoContentContainer.layoutParams = layoutParams
                Logger.d(TAG, "视频内容容器已更新 (FrameLayout) - 偏移: (${targetLayout.offsetX}, ${targetLayout.offsetY}), 大小: ${targetLayout.displayWidth} x ${targetLayout.displayHeight}")
            }

            is ViewGroup.MarginLayoutParams -> {
                layoutParams.apply {
                    width = targetLayout.displayWidth
                    height = targetLayout.displayHeight
                    leftMargin = targetLayout.offsetX
                    topMargin = targetLayout.offsetY
                }
                videoContentContainer.layoutParams = layoutParams
                Logger.d(TAG, "视频内容容器已更新 (MarginLayoutParams) - 偏移: (${targetLayout.offsetX}, ${targetLayout.offsetY}), 大小: ${targetLayout.displayWidth} x ${targetLayout.displayHeight}")
            }

            else -> {
                Logger.e(TAG, "视频内容容器的 LayoutParams 类型不支持: ${layoutParams?.javaClass?.simpleName}")
            }
        }
    }

    fun computeLayout(
        containerWidth: Int,
        containerHeight: Int,
        videoWidth: Int,
        videoHeight: Int
    ): VideoContainerLayout {
        // 校验视频尺寸有效性
        if (videoWidth <= 0 || videoHeight <= 0) {
            Logger.w(TAG, "视频尺寸无效: $videoWidth x $videoHeight")
            // An all-zero result means a zero-sized content view at the container's top-left
            // corner.
            return VideoContainerLayout(0, 0, 0, 0)
        }

        // 校验容器尺寸有效性
        if (containerWidth <= 0 || containerHeight <= 0) {
            Logger.w(TAG, "容器尺寸无效: $containerWidth x $containerHeight")
            return VideoContainerLayout(0, 0, 0, 0)
        }

        // 计算视频原始宽高比（宽/高）
        val videoRatio = videoWidth.toFloat() / videoHeight.toFloat()
        // 计算容器宽高比
        val containerRatio = containerWidth.toFloat() / containerHeight.toFloat()

        Logger.d(TAG, "视频原始尺寸: $videoWidth x $videoHeight, 宽高比: $videoRatio")
        Logger.d(TAG, "屏幕容器尺寸: $containerWidth x $containerHeight, 宽高比: $containerRatio")

        val displayWidth: Int
        val displayHeight: Int
        val offsetX: Int
        val offsetY: Int

        // The smaller ratio decides the limiting axis. Example: a 1920x1080 container (ratio 1.78)
        // with a 640x480 video (ratio 1.33) takes this branch: height 1080, width 1440, offsetX
        // (1920-1440)/2 = 240.
        if (containerRatio > videoRatio) {
            // 容器宽高比 > 视频宽高比：视频上下占满，左右出现黑边
            displayHeight = containerHeight
            // toInt truncates, so the fitted size can be up to a pixel short, and integer division
            // rounds the offset down.
            displayWidth = (displayHeight * videoRatio).toInt()
            offsetX = (containerWidth - displayWidth) / 2
            offsetY = 0
            Logger.d(TAG, "适配模式: 左右黑边")
        } else {
            // 容器宽高比 <= 视频宽高比：视频左右占满，上下出现黑边
            displayWidth = containerWidth
            // Example: a 1080x1920 container (ratio 0.5625) with a 1920x1080 video gives width
            // 1080, height 1080/1.778 = 607 after truncation, offsetY (1920-607)/2 = 656. Equal
            // ratios also land here and give an offset of 0 or nearly 0.
            displayHeight = (displayWidth / videoRatio).toInt()
            offsetX = 0
            // 垂直方向居中
            offsetY = (containerHeight - displayHeight) / 2
            Logger.d(TAG, "适配模式: 上下黑边")
        }

        Logger.d(TAG, "视频内容容器 - 偏移: ($offsetX, $offsetY), 大小: $displayWidth x $displayHeight")
        return VideoContainerLayout(
            displayWidth = displayWidth,
            displayHeight = displayHeight,
            offsetX = offsetX,
            offsetY = offsetY
        )
    }

    /**
     * 延迟布局
     * 通过 View.post 在布局完成后再执行，容器尺寸仍无效时不更新
     *
     * @param containerView 目标容器（用于 post 及尺寸获取）
     * @param videoContentContainer 视频内容容器（实际执行布局更新的 View）
     * @param videoWidth 视频原始宽度
     * @param videoHeight 视频原始高度
     */
    fun scheduleLayout(
        containerView: View,
        videoContentContainer: View,
        videoWidth: Int,
        videoHeight: Int
    ) {
        // Invalid video sizes are rejected before posting, so no task is queued for them;
        // computeLayout checks them again.
        if (videoWidth <= 0 || videoHeight <= 0) {
            Logger.w(TAG, "视频尺寸无效: $videoWidth x $videoHeight")
            return
        }
        // The task runs later from the view's message queue, after a pending layout pass has
        // usually set the container's size; if the size is still zero, updateVideoLayout leaves
        // the content view unchanged.
        containerView.post {
            updateVideoLayout(containerView, videoWidth, videoHeight, videoContentContainer)
        }
    }
}
