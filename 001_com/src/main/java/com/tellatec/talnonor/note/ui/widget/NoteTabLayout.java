/*
 * Lays children out left to right and wraps to a new row when the next child would pass the
 * measured width. onMeasure computes each child's box into childRects and sets the size; onLayout
 * only applies those boxes, so it relies on a measure pass having run for the same children.
 */
package com.tellatec.talnonor.note.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 笔记模块 - 标签布局
 */
public class NoteTabLayout extends LinearLayout {

    /**
     * 每个元素的位置，left top right bottom
     */
    public List<int[]> childRects;

    public NoteTabLayout(Context context) {
        super(context);
        initRects();
    }

    public NoteTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRects();
    }

    public NoteTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRects();
    }

    /**
     * Run by every constructor so childRects is never null when onMeasure clears it.
     */
    public final void initRects() {
        childRects = new ArrayList<>();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Entry i was written by onMeasure for child i; the coordinates start at 0, leave out
            // padding and ignore the l, t, r, b arguments.
            int[] ints = childRects.get(i);
            getChildAt(i).layout(ints[0], ints[1], ints[2], ints[3]);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //先测量子元素尺寸
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        //重新测量时丢弃上一次的位置
        childRects.clear();

        // hDistance is the x where the next child starts, vDistance the top of the current row and
        // maxWidth the widest row so far.
        int hDistance, vDistance, maxWidth = 0;
        vDistance = hDistance = 0;
        int rowHeight = 0;

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            LayoutParams lp = (LayoutParams) childView.getLayoutParams();
            int childWidth = childView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = childView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            //换行了
            if (hDistance + childWidth > getMeasuredWidth()) {
                // Wrap: the new row starts at x 0, below the tallest child of the row just
                // finished.
                hDistance = 0;
                vDistance += rowHeight;
                rowHeight = 0;
            }
            rowHeight = Math.max(rowHeight, childHeight);

            // The box leaves out margins: a 100-wide child with 8 px side margins at hDistance 0
            // gets left 8 and right 108, and hDistance then moves to 116.
            childRects.add(new int[]{
                    hDistance + lp.leftMargin,
                    vDistance + lp.topMargin,
                    hDistance + childWidth - lp.rightMargin,
                    vDistance + childHeight - lp.bottomMargin
            });

            hDistance += childWidth;
            if (hDistance > maxWidth) {
                maxWidth = hDistance;
            }

            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);

            // Height is the bottom of the current row unless the parent fixed it, and width is
            // maxWidth unless fixed; as this is set inside the loop, the last child's pass decides
            // the final size, and with no children the size from super.onMeasure stays.
            int finalHeight = vDistance + rowHeight;
            if (heightMode == MeasureSpec.EXACTLY) {
                //给的父容器在Y方向上固定数值
                finalHeight = heightSize;
            }

            //保存宽高
            setMeasuredDimension(
                    widthMode == MeasureSpec.EXACTLY ? widthSize : maxWidth,
                    finalHeight
            );
        }
    }
}
