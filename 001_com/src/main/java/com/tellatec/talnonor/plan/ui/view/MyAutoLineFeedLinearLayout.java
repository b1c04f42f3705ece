/*
 * Arranges children in wrapping rows of fixed height. onMeasure measures each child, counts rows
 * by adding margin-inclusive widths until one passes the available width, and stores lineCount,
 * childCount, lineMaxWidth and contentHeight in public fields; onLayout reads them, so it must
 * follow a measure of the same children. Every row gets the height of the first child plus its
 * vertical margins.
 */
package com.tellatec.talnonor.plan.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 继承自 LinearLayout
 */
public class MyAutoLineFeedLinearLayout extends LinearLayout {
    public int lineCount = 0; // 行数,非自定义属性
    public int childCount = 0; // 总子View个数
    public int lineMaxWidth = 0; // 一行的最大宽度
    public int contentHeight = 0; // 内容总高度

    public MyAutoLineFeedLinearLayout(Context context) {
        this(context, null);
    }

    public MyAutoLineFeedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 布局
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // With one row or none, the placement from super.onLayout stays; the manual pass below
        // needs at least two rows.
        if (lineCount <= 1) return;
        //遍历计算每行包含多少子View,记录进linePerViewCount中
        int[] linePerViewCount = new int[lineCount];//每行的View数量
        int lineSumWidth = getPaddingLeft() + getPaddingRight(); //一行摆放的view的宽度总和
        int lineNum = 0; //记录是第几行
        int lineViewSum = 0; //用于计算每行包含子View的个数
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            lineSumWidth += child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            // Same wrap test as onMeasure but against lineMaxWidth; row lineNum receives the
            // children since the previous break. Example: five children breaking at i 2 and 4 give
            // rows of 2 and 2, and the last row below gets 5 - 4 = 1.
            if (lineSumWidth > lineMaxWidth) { //条件成立-当前View要另起一行
                linePerViewCount[lineNum] = i - lineViewSum;
                lineViewSum += linePerViewCount[lineNum]; //记录前几行总共View的个数
                lineSumWidth = getPaddingLeft() + getPaddingRight() + child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
                lineNum++;
            }
        }
        // The last row's count is only filled when the breaks found here reach lineCount - 1;
        // otherwise the trailing rows keep 0 children.
        if (lineNum == lineCount - 1) { //计算最后一行包含的子View个数
            linePerViewCount[lineNum] = childCount - lineViewSum;
        }
        //遍历摆放子View
        View child0 = getChildAt(0);
        LayoutParams params0 = (LayoutParams) child0.getLayoutParams();
        int top = 0, bottom = 0; //当前行上下位置
        int left = 0, right = 0; //一行所有子view包含边距的左右布局
        int firstIndex = 0; //用于确定一行第一个子view最新的索引
        for (int row = 0; row < lineCount; row++) {
            //摆放每行的子View
            //确定每行的上下边界位置
            top = params0.topMargin;
            // Rows are spaced by the first child's height and margins: with height 40 and margins
            // 5 and 5, row 2 starts at 5 + 2 * 50 = 105 before top padding.
            top += row * (child0.getMeasuredHeight() + params0.topMargin + params0.bottomMargin); //top 为 topMargin 加上之前各行的高度
            bottom = top + child0.getMeasuredHeight();
            //确定每行的子View的左右边界值
            int actualHeight = 0;
            for (int i = firstIndex; i < linePerViewCount[row] + firstIndex; i++) {
                View child = getChildAt(i);
                LayoutParams params = (LayoutParams) child.getLayoutParams();
                // actualHeight holds the x where the previous child's right margin ends, so
                // children sit side by side with both margins between them.
                left = actualHeight + params.leftMargin;
                right = left + child.getMeasuredWidth();
                child.layout(left + getPaddingLeft(), top + getPaddingTop(), right + getPaddingLeft(), bottom + getPaddingTop());
                actualHeight = left + child.getMeasuredWidth() + params.rightMargin;
            }
            firstIndex += linePerViewCount[row];
        }
        //摆放剩余的子View
        if (childCount - firstIndex > 0) {
            top = params0.topMargin;
            top += lineCount * (child0.getMeasuredHeight() + params0.topMargin + params0.bottomMargin);
            bottom = top + child0.getMeasuredHeight();
            int actualHeight = 0;
            for (int i = firstIndex; i < childCount; i++) {
                View child = getChildAt(i);
                LayoutParams params = (LayoutParams) child.getLayoutParams();
                left = actualHeight + params.leftMargin;
                right = left + child.getMeasuredWidth();
                child.layout(left + getPaddingLeft(), top + getPaddingTop(), right + getPaddingLeft(), bottom + getPaddingTop());
                actualHeight = left + child.getMeasuredWidth() + params.rightMargin;
            }
        }
    }

    /**
     * 测量
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //先拿到父容器的宽、模式
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int selfWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        //先拿到父容器的高、模式
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);
        int selfHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        lineCount = 0; //每次重新统计行数
        childCount = getChildCount();
        if (childCount == 0) {
            // With no children, an AT_MOST spec gives size 0 and other modes take the spec size.
            selfWidth = selfWidthMode == MeasureSpec.AT_MOST ? 0 : selfWidth;
            selfHeight = selfHeightMode == MeasureSpec.AT_MOST ? 0 : selfHeight;
            setMeasuredDimension(selfWidth, selfHeight);
            return;
        }
        lineCount += 1; //有子控件，则最小行数为1
        int lineSumWidth = getPaddingLeft() + getPaddingRight(); //一行摆放的view的宽度总和
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            lineSumWidth += child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            // Overflow starts a new row whose width begins with the padding plus this child.
            if (lineSumWidth > selfWidth) { //条件成立-说明当前子View需要另起一行进行摆放
                lineSumWidth = getPaddingLeft() + getPaddingRight() + child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
                lineCount += 1;
            }
        }
        //确定最终总高度
        int totalHeight = getPaddingTop() + getPaddingBottom();
        View child = getChildAt(0);
        LayoutParams cParams = (LayoutParams) child.getLayoutParams();
        // Height is vertical padding plus lineCount times the first child's margin-inclusive
        // height: padding 10 and 10 with a 40-high child, margins 5 and 5 and three rows gives 20
        // + 50 * 3 = 170.
        totalHeight += (child.getMeasuredHeight() + cParams.topMargin + cParams.bottomMargin) * lineCount;
        //保存测量值
        lineMaxWidth = selfWidth;
        contentHeight = totalHeight;
        //保存许久得出的宽高
        setMeasuredDimension(selfWidth, totalHeight);
    }
}
