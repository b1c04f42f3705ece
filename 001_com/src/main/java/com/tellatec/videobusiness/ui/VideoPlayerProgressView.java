/*
 * Draws a horizontal seek bar for video playback and lets the user drag its round thumb to choose
 * a new position. The owner pushes the position, duration and buffered time through setProgress,
 * which stores them and schedules a redraw. onDraw turns those times into pixel lengths along a
 * track whose ends onSizeChanged computes from the view size. A drag starts only when a press
 * lands near the thumb; each drag step is reported to the listener, and the final time goes to
 * onSeek when the finger lifts or the gesture is cancelled.
 */
package com.tellatec.videobusiness.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.alvobex.videoliveui.R;

/**
 * 视频播放进度条
 */
public class VideoPlayerProgressView extends View {

    /**
     * Track geometry in pixels, set in onSizeChanged; the line runs from startX to endX along the
     * vertical middle of the view.
     */
    public float centerY;
    public float startX;
    public float endX;
    public float endY;

    /**
     * End of the played part; onDraw recomputes the x value, and onTouchEvent uses it to hit-test
     * the thumb.
     */
    public float progressEndX;
    public float progressEndY;

    public float progressLength;

    public float bufferedEndX;
    public float bufferedEndY;

    public float bufferedLength;
    /**
     * 视频总时长
     */
    public long totalDuration;

    /**
     * 即时视频播放进度
     */
    public long progressTime;
    /**
     * 即时视频缓存时间
     */
    public long bufferedTime;

    /**
     * Shows the given play position, duration and buffered time (ms) and redraws.
     */
    public void setProgress(long progressTime, long totalDuration, long bufferedTime) {
        this.progressTime = progressTime;
        this.totalDuration = totalDuration;
        this.bufferedTime = bufferedTime;
        // postInvalidate, unlike invalidate, may be called off the UI thread, so player callbacks
        // can feed this method directly.
        postInvalidate();
    }

    public void setPointActionListener(PointActionListener pointActionListener) {
        this.pointActionListener = pointActionListener;
    }

    public PointActionListener pointActionListener;

    public Paint paint;

    public float density;
    /**
     * 进度条总长度
     */
    public float trackLength;
    /**
     * 视图底部横向左右间距
     */
    public float horizontalPadding;

    public Paint textPaint;

    /**
     * 圆点半径
     */
    public float thumbRadius;

    public float baseUnit;

    public float touchY;
    public float touchX;
    /**
     * 容许误触误差
     */
    public float touchSlop;
    /**
     * 是否用户拖动中
     */
    public boolean dragging;

    /**
     * 左侧、右侧空白部分
     */
    public float edgeOffset;

    public VideoPlayerProgressView(Context context) {
        this(context, null);
    }

    public VideoPlayerProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayerProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        density = context.getResources().getDisplayMetrics().density;
        // Every size derives from baseUnit (3 dp): stroke width 3 dp, thumb radius 6 dp, and a
        // touch slop of 90 dp on each side of the thumb.
        baseUnit = 3.0f * density;
        thumbRadius = 2.0f * baseUnit;
        touchSlop = 30.0f * baseUnit;

        paint = new Paint();
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(baseUnit);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        horizontalPadding = 0 * density;
        textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12f * density);
        textPaint.setAntiAlias(true);

        edgeOffset = 2 * density;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(getResources().getColor(R.color.white));
        paint.setShader(null);
        // Layers are drawn back to front: the full white track, then the buffered part, then the
        // played part, then the thumb, so each later layer covers the earlier ones.
        canvas.drawLine(startX, centerY, endX, endY, paint);

        // A zero duration draws no progress and avoids dividing by zero. Example: with trackLength
        // 374 px and progress 30000 ms of 120000 ms, the played length is 93.5 px, so the thumb
        // sits at startX + 93.5.
        if (totalDuration == 0) {
            progressLength = 0;
            bufferedLength = 0;
        } else {
            progressLength = trackLength * progressTime / totalDuration;
            bufferedLength = trackLength * bufferedTime / totalDuration;
        }

        progressEndX = startX + progressLength;
        bufferedEndX = startX + bufferedLength;

        paint.setColor(getResources().getColor(R.color.color_player_progress_buffered));
        paint.setShader(null);
        canvas.drawLine(startX, centerY, bufferedEndX, bufferedEndY, paint);

        //当前进度
        paint.setColor(getResources().getColor(R.color.color_player_progress));
        paint.setShader(null);
        canvas.drawLine(startX, centerY, progressEndX, progressEndY, paint);

        paint.setColor(getResources().getColor(R.color.white));
        paint.setShader(null);
        canvas.drawCircle(progressEndX, progressEndY, thumbRadius, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Example with density 2 and width 400 px: baseUnit is 6, startX is 9 + 0 + 4 = 13, endX
        // is 387, and trackLength is 400 - 18 - 0 - 8 = 374, which equals endX - startX.
        startX = 1.5f * baseUnit + horizontalPadding + edgeOffset;
        centerY = getHeight() / 2f;

        endX = getWidth() - startX;
        endY = centerY;

        // Puts the progress and buffered end points at the left end until the next onDraw places
        // them.
        progressEndX = startX;
        progressEndY = centerY;
        bufferedEndX = startX;
        bufferedEndY = centerY;

        trackLength = getWidth() - 3.0f * baseUnit - horizontalPadding * 2 - edgeOffset * 2;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Keeps a scrolling parent from taking over the gesture; the request is withdrawn
            // again on up or cancel.
            getParent().requestDisallowInterceptTouchEvent(true);

            dragging = false;
            // Dragging starts only when the press lands inside a square of side 2 × touchSlop
            // centred on the thumb; a press elsewhere is consumed but changes nothing.
            if (touchX <= progressEndX + touchSlop && touchX >= progressEndX - touchSlop) {
                if (touchY <= progressEndY + touchSlop && touchY >= progressEndY - touchSlop) {
                    dragging = true;
                }
            }
        }

        // Runs for move events and also for the final up event, so the last finger position is
        // applied before onSeek fires.
        if (dragging && event.getAction() != MotionEvent.ACTION_DOWN) {
            if (touchX < startX) {
                touchX = startX;
            }

            if (touchX > endX) {
                touchX = endX;
            }

            // The clamped x maps linearly to time. With startX 13, trackLength 374 and a 120000 ms
            // video, x 200 gives (200 - 13) / 374 = 0.5, which is 60000 ms.
            float percent = (touchX - startX) / trackLength;
            progressTime = (long) (totalDuration * percent);

            if (null != pointActionListener) {
                pointActionListener.onUserProgressing(progressTime, totalDuration, bufferedTime);
            }

            postInvalidate();
        }

        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (dragging && null != pointActionListener) {
                pointActionListener.onSeek(progressTime);
            }
            dragging = false;
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        // The event is always consumed, so this view keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * onUserProgressing fires on each drag step with the dragged time; onSeek fires once, when a
     * drag ends.
     */
    public interface PointActionListener {

        void onUserProgressing(long progressTime, long totalDuration, long bufferedTime);

        void onSeek(long timeMS);
    }

}
