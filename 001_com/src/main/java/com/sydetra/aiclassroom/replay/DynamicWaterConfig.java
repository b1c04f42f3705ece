/*
 * Carries the settings of a moving text watermark: the text, its pixel size and hex colour,
 * fade-in and fade-out times in seconds, the bounds of a random interval in seconds, and two edge
 * margins that DynamicWatermarkView2 applies when placing the text.
 */
package com.sydetra.aiclassroom.replay;

import androidx.annotation.Keep;

@Keep
public class DynamicWaterConfig {
    /**
     * 动态水印提示语
     */
    public String dynamicWatermarkTip;

    /**
     * 动态水印字体大小，单位px
     */
    public int videoWatermarkTextFontSize;

    /**
     * 动态水印动画展示时间，单位秒
     */
    public float videoWatermarkAnimationShowTime;

    /**
     * 动态水印动画消失时间，单位秒
     */
    public float videoWatermarkAnimationDismissTime;

    /**
     * 动态水印动画展示间隔时间最小值，单位秒
     */
    public int videoWatermarkIntervalMin;

    /**
     * 动态水印动画展示间隔时间范围最大值，单位秒
     */
    public int videoWatermarkIntervalMax;

    /**
     * 动态水印水平方向可显示范围
     */
    public int videoWatermarkHorizontaLimit;

    /**
     * 动态水印垂直方向可显示范围
     */
    public int videoWatermarkVerticalLimit;

    /**
     * 动态水印文字颜色
     */
    public String videoWatermarkTextColor;
}
