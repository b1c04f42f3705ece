/*
 * Builds the replay bar from one inflated layout and passes its taps to operateListener:
 * play/pause, a speed cycle and seeks from the progress view. Each playback tick updates both time
 * labels and the progress view. During a drag only the played time changes, until the seek lands.
 * A tap is dropped while operateListener is null.
 */
package com.alvobex.videoliveui.control.operation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvobex.videoliveui.R;
import com.alvobex.videoliveui.control.operation.base.BaseBottomView;
import com.alvobex.videoliveui.player.view.VideoPlayerProgressView;

import app.core.DensityUtils2;
import format.TimeFormatUtils;

/**
 * The replay player's bottom bar: play/pause, played and total time around the seek bar, the
 * speed picker and the full-screen switch.
 */
public class ReplayBottomView extends BaseBottomView implements VideoPlayerProgressView.PointActionListener {

    /**
     * Speeds in tap order: the cycle starts at 1.0, rises to 2.0, then drops to 0.75 before it
     * wraps.
     */
    public static final float[] SPEEDS = {1.0f, 1.25f, 1.5f, 2.0f, 0.75f};

    public ImageView playImage;
    public TextView startText;
    public TextView endText;
    public TextView speedText;
    public VideoPlayerProgressView progressView;
    public int speedIndex = 0;

    public ReplayBottomView(Context context) {
        this(context, false);
    }

    /**
     * @param notShowPlayPause true hides the play/pause button
     */
    public ReplayBottomView(Context context, boolean notShowPlayPause) {
        // playImage is only assigned in initViews, so this line depends on the superclass
        // constructor having called it.
        super(context, notShowPlayPause);
        playImage.setVisibility(notShowPlayPause ? GONE : VISIBLE);
    }

    @Override
    public void initViews() {
        // The layout is inflated without a parent, so its own root params are dropped. The params
        // below set width 0 with weight 1 and a height of 50 converted by DensityUtils2.
        View root = LayoutInflater.from(context).inflate(R.layout.replay_bottom_view_layout, null, false);
        playImage = root.findViewById(R.id.bottom_replay_play_iv);
        startText = root.findViewById(R.id.bottom_replay_start_tv);
        endText = root.findViewById(R.id.bottom_replay_end_tv);
        speedText = root.findViewById(R.id.bottom_replay_speed_tv);
        progressView = root.findViewById(R.id.bottom_replay_progress);
        toggleImage = root.findViewById(R.id.bottom_replay_whole_screen);
        addView(root, new LinearLayout.LayoutParams(0, DensityUtils2.sizeToPx(50), 1));
        progressView.setPointActionListener(this);
        playImage.setOnClickListener(v -> {
            if (operateListener != null) operateListener.onPlayOrPause();
        });
        speedText.setOnClickListener(v -> {
            // The index wraps by modulo: from index 4 (0.75) the next tap gives (4 + 1) % 5 = 0,
            // which is back to 1.0.
            speedIndex = (speedIndex + 1) % SPEEDS.length;
            // Float concatenation shows 1.0f as "1.0X" and 1.25f as "1.25X".
            speedText.setText(SPEEDS[speedIndex] + "X");
            if (operateListener != null) operateListener.onSpeedChanged(SPEEDS[speedIndex]);
        });
        toggleImage.setOnClickListener(v -> toggleScreenState());
    }

    @Override
    public void bindViews() {
        // The switch hides whenever fullscreenEnabled is false at the time this runs.
        toggleImage.setVisibility(fullscreenEnabled ? VISIBLE : GONE);
    }

    public void setSpeedTvShow(boolean show) {
        speedText.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void onPlaybackTick(long currentPosition, long finalPosition, long secondaryProgress) {
        startText.setText(TimeFormatUtils.formatTime(currentPosition));
        endText.setText(TimeFormatUtils.formatTime(finalPosition));
        progressView.updateProgress(currentPosition, finalPosition, secondaryProgress);
    }

    /** The play button shows pause while playing. */
    @Override
    public void setSelected(boolean playing) {
        playImage.setSelected(playing);
    }

    /** Disabled, the bar takes no taps and no seeks. */
    @Override
    public void onSelectionChanged(boolean enabled) {
        playImage.setEnabled(enabled);
        progressView.setEnabled(enabled);
        speedText.setEnabled(enabled);
    }

    @Override
    public void onUserProgressing(long progress, long totalDuration, long bufferedDuration) {
        // During a drag only the played time follows; the listener hears nothing until onSeek.
        startText.setText(TimeFormatUtils.formatTime(progress));
    }

    @Override
    public void onSeek(long progress) {
        // When onSelectionChanged has disabled the progress view, the seek is dropped.
        if (operateListener != null && progressView.isEnabled()) operateListener.onSeek(progress);
    }
}
