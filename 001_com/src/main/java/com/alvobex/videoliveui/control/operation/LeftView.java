/*
 * Builds the left control column: a panel shown only in landscape, and a lock icon whose size and
 * image depend on the manager's small-icon flag. Clicking the icon flips the inherited locked flag
 * and posts LiveEvent 1 when it becomes locked or 2 when it becomes unlocked; the icon image
 * itself is not changed here. Orientation is read once in initViews and again on each
 * configuration change.
 */
package com.alvobex.videoliveui.control.operation;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alvobex.videoliveui.R;
import com.alvobex.videoliveui.control.operation.base.BaseLeftView;

import app.core.DensityUtils2;

import app.event.EventBus;
import live.LiveControlManager;
import app.event.LiveEvent;

public class LeftView extends BaseLeftView implements View.OnClickListener {
    public LeftView(Context context) {
        this(context, null);
    }

    public LeftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        // These params are replaced when OperationStateView.setLeftView adds this view with its
        // own params.
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // Inflated with attachToRoot true, so the layout's views become children of this view
        // directly.
        View root = LayoutInflater.from(context).inflate(R.layout.left_view_layout, this, true);
        panel = root.findViewById(R.id.left_view_placeholder);
        lockImage = root.findViewById(R.id.left_view_lock);
        setOrientation(VERTICAL);
        lockImage.setOnClickListener(this);
        if (LiveControlManager.getInstance().isSmallLockIcon()) {
            // The cast assumes the icon sits inside a LinearLayout. Small mode uses 25dp and the
            // ic_lock_open_u image; otherwise the icon is 50dp with ic_lock_open1.
            LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) lockImage.getLayoutParams();
            layoutParams.width= DensityUtils2.dpToPx(25);
            layoutParams.height= DensityUtils2.dpToPx(25);
            lockImage.setLayoutParams(layoutParams);
            lockImage.setImageResource(R.drawable.ic_lock_open_u);
        }else{
            LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) lockImage.getLayoutParams();
            layoutParams.width= DensityUtils2.dpToPx(50);
            layoutParams.height= DensityUtils2.dpToPx(50);
            lockImage.setLayoutParams(layoutParams);
            lockImage.setImageResource(R.drawable.ic_lock_open1);
        }
        Configuration configuration = getResources().getConfiguration();
        // Orientations other than landscape or portrait leave the panel's visibility as inflated.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            panel.setVisibility(VISIBLE);
        } else if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            panel.setVisibility(GONE);
        }

    }

    @Override
    public void onClick(View v) {
        // toggle the lock state and broadcast it
        locked = !locked;
        if (locked) {
            EventBus.getInstance().post(new LiveEvent(1));
        } else {
            EventBus.getInstance().post(new LiveEvent(2));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Repeats the initViews rule so the panel follows rotation: portrait hides it with GONE,
        // which frees its space, and landscape shows it.
        int ori = newConfig.orientation;
        if (ori == Configuration.ORIENTATION_PORTRAIT) {
            panel.setVisibility(GONE);
        } else if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            panel.setVisibility(VISIBLE);
        }
    }
}
