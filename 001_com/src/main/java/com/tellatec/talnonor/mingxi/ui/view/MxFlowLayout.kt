/*
 * Lays out children left to right and wraps to a new row when the next child, margins included,
 * would pass the right padding edge. onMeasure walks the visible children to add up row widths and
 * heights into a wrapped size. onLayout then walks them again in the same order and places each
 * one using the sizes measured in the first pass. GONE children are skipped in both passes and
 * take no space. Children must carry MarginLayoutParams, which the generate and check overrides
 * supply so the casts in both passes hold.
 */
package com.tellatec.talnonor.mingxi.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import kotlin.math.max

class MxFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * Children added without params get wrap-content MarginLayoutParams with zero margins.
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(p: LayoutParams): LayoutParams {
        return MarginLayoutParams(p)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun checkLayoutParams(p: LayoutParams?): Boolean {
        return p is MarginLayoutParams
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        // An UNSPECIFIED width means there is no limit, so the children stay on one row.
        val maxWidth = if (widthMode == MeasureSpec.UNSPECIFIED) {
            Int.MAX_VALUE
        } else {
            widthSize
        }

        val paddingHorizontal = paddingLeft + paddingRight
        val paddingVertical = paddingTop + paddingBottom

        var lineWidth = 0
        var lineHeight = 0
        var totalWidth = 0
        var totalHeight = 0

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue

            // totalHeight is passed as the used height, so each child is measured against the
            // height left below the finished rows. The used width is 0 because wrapping decides
            // where rows break.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, totalHeight)
            val params = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth + params.leftMargin + params.rightMargin
            val childHeight = child.measuredHeight + params.topMargin + params.bottomMargin

            // Example: a width of 300 with 10px padding on each side leaves 280. Children 100 wide
            // fill the row to 100 and then 200; the third would reach 300 > 280, so it starts a
            // new row, and the finished row's width (200) and height are folded into the totals.
            if (lineWidth + childWidth > maxWidth - paddingHorizontal) {
                totalWidth = max(totalWidth, lineWidth)
                totalHeight += lineHeight
                lineWidth = childWidth
                lineHeight = childHeight
            } else {
                lineWidth += childWidth
                lineHeight = max(lineHeight, childHeight)
            }
        }

        // The last row is never closed inside the loop, so it is added here before the padding.
        totalWidth = max(totalWidth, lineWidth) + paddingHorizontal
        totalHeight += lineHeight + paddingVertical

        // resolveSize caps the wrapped size at an AT_MOST limit and uses the given size under
        // EXACTLY.
        setMeasuredDimension(
            resolveSize(totalWidth, widthMeasureSpec),
            resolveSize(totalHeight, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Coordinates are relative to this view, so the right content edge is the full width minus
        // the right padding.
        val maxWidth = r - l
        val contentLeft = paddingLeft
        val contentRight = maxWidth - paddingRight

        var left = contentLeft
        var top = paddingTop
        var lineHeight = 0

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue

            val params = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight

            val childTotalWidth = params.leftMargin + childWidth + params.rightMargin
            // The left > contentLeft check keeps a child wider than the row on the current empty
            // row, so no blank row is left above it.
            if (left + childTotalWidth > contentRight && left > contentLeft) {
                left = contentLeft
                top += lineHeight
                lineHeight = 0
            }

            val childLeft = left + params.leftMargin
            val childTop = top + params.topMargin
            // Margins shift the child inside its slot; the advance and the row height below
            // include them.
            child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight)

            left += params.leftMargin + childWidth + params.rightMargin
            lineHeight = max(
                lineHeight,
                params.topMargin + childHeight + params.bottomMargin
            )
        }
    }
}
