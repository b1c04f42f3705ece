/*
 * Computes per-item pixel offsets for a RecyclerView laid out as a single list. Every item gets
 * the same left and right inset, the first item its own top gap, later items a shared top gap, and
 * only the last item a bottom gap. All sizes are given in dp and are converted on each call using
 * the item view's screen density.
 */
package com.tellatec.talnonor.note.ui

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * 通用的RecyclerView项目装饰器，用于设置列表项之间的间距
 * 适用于线性列表布局，可调整边距和间隔
 * 根据数据适配器索引设置不同的间距
 *
 * @property horizontalDp 水平方向边距（dp单位）
 * @property topFirstDp 第一个项目距离顶部的距离（dp单位）
 * @property topOtherDp 第二个及后续项目之间的间距（dp单位）
 * @property bottomLastDp 列表底部的间距（dp单位）
 */
class ConfigurableSpaceDecoration(
    private val horizontalDp: Int = 0,
    private val topFirstDp: Int = 0,
    private val topOtherDp: Int = 0,
    private val bottomLastDp: Int = 0
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val pos = parent.getChildAdapterPosition(view)
        if (pos == RecyclerView.NO_POSITION) return
        
        val count = parent.adapter?.itemCount ?: 0
        val lastIndex = count - 1
        val density = view.resources.displayMetrics.density
        
        outRect.left = toPixels(density, horizontalDp)
        outRect.right = toPixels(density, horizontalDp)
        // Conversion truncates toward zero: at density 2.75, 10dp becomes 27.5 and then 27 px.
        outRect.top = if (pos == 0) toPixels(density, topFirstDp) else toPixels(density, topOtherDp)
        // With a single item, position 0 is also lastIndex, so it gets both the first-item top gap
        // and the bottom gap. With no adapter, lastIndex is -1 and never matches.
        outRect.bottom = if (pos == lastIndex) toPixels(density, bottomLastDp) else 0
    }

    /**
     * 将dp单位转换为像素
     *
     * @param density 设备屏幕密度
     * @param dp dp单位的值
     * @return 转换后的像素值
     */
    private fun toPixels(density: Float, dp: Int): Int = (dp * density).toInt()
}
