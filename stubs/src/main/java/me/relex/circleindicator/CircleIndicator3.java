package me.relex.circleindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Stand-in for the CircleIndicator library's ViewPager2 indicator (not served by the registries
 * this build uses): one dot per page, the current page's dot filled white and the others grey.
 * It follows the pager's page changes, and its adapterDataObserver redraws the dots when the
 * adapter's items change.
 */
public class CircleIndicator3 extends LinearLayout {
    private ViewPager2 pager;

    private final RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            createDots();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            createDots();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            createDots();
        }
    };

    public CircleIndicator3(Context context) {
        this(context, null);
    }

    public CircleIndicator3(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public RecyclerView.AdapterDataObserver getAdapterDataObserver() {
        return adapterDataObserver;
    }

    public void setViewPager(ViewPager2 viewPager) {
        pager = viewPager;
        createDots();
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private void createDots() {
        removeAllViews();
        RecyclerView.Adapter<?> adapter = pager == null ? null : pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, lp);
        }
        select(pager == null ? 0 : pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == position ? Color.WHITE : Color.GRAY);
            getChildAt(i).setBackground(shape);
            getChildAt(i).setSelected(i == position);
        }
    }
}
