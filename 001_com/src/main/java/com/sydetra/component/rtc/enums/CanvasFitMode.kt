package com.sydetra.component.rtc.enums

/**
 * With SOURCE retention this marker is dropped after compilation, so at runtime any Int passes.
 * Only CENTER_CROP (0) and CENTER_INSIDE (1) are defined.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class CanvasFitMode {
    companion object {
        /**
         * 视频帧等比缩放，填充满 SurfaceView。如果视频帧与 SurfaceView
         * 的宽高比不一致，则视频帧的某一边会与 SurfaceView 对齐，另一边长出的部
         * 分在 SurfaceView 中会被裁掉。
         */
        const val CENTER_CROP = 0

        /**
         * 视频帧等比缩放，适应 SurfaceView。如果视频帧与 SurfaceView 的宽
         * 高比不一致，则较短的边与 SurfaceView 对齐后，留白区域会被涂成黑色。
         */
        const val CENTER_INSIDE = 1
    }
}
