/*
 * Touch layer for a video view. A vertical drag on the left half changes this window's brightness
 * and one on the right half changes the music stream volume. Taps are grouped into single or
 * double clicks for a CoverEventListener. ACTION_DOWN picks the side and seeds the progress bar.
 * ACTION_MOVE locks the drag to one direction and passes vertical moves to handleGestureMove.
 * ACTION_UP schedules hiding the overlays and posts clickRunnable. The touch fields carry state
 * from one event to the next, and locked stops adjustments but not tap counting.
 */
package com.sydetra.aiclassroom.live.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydetra.aiclassroom.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class VideoBrightnessVoiceContainer extends FrameLayout {

    public Activity activity;
    public final Context context;

    /**
     * Brightness from 0 to 255, or -1 until this view first reads or sets it. While it is -1, the
     * system setting is read on demand.
     */
    public int brightness = -1; //亮度
    public boolean locked = false;

    public final  View voiceAndLightView;
    public final  View fastForwardBackView;
    public final  ImageView icon;
    public final ProgressBar progressBar;

    /**
     * Minimum y in pixels, 50 dp, at which a gesture counts. Moves and taps that start higher up
     * are ignored.
     */
    public final int gestureThreshold;
    public CoverEventListener coverEventListener;
    /**
     * Point of ACTION_DOWN. Move direction is measured against it, not against the previous event.
     */
    public float downX, downY;


    public VideoBrightnessVoiceContainer(@NonNull Context context) {
        this(context, null);
    }

    public VideoBrightnessVoiceContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoBrightnessVoiceContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Needs an Activity context, since any other Context fails this cast.
        this.activity = (Activity) context;
        this.context = context;
        //调整亮度、声音
        voiceAndLightView = LayoutInflater.from(context).inflate(R.layout.ds_video_brightness_voice_layout, this, false);
        icon = voiceAndLightView.findViewById(R.id.progress_iv);
        progressBar = voiceAndLightView.findViewById(R.id.progress_view);
        voiceAndLightView.setVisibility(GONE);

        //快进、快退
        fastForwardBackView = LayoutInflater.from(context).inflate(R.layout.ds_video_progress_layout, this, false);
        TextView curProgressTv = fastForwardBackView.findViewById(R.id.progress_cur_tv);
        TextView durProgressTv = fastForwardBackView.findViewById(R.id.progress_dur_tv);
        ProgressBar progressBar = fastForwardBackView.findViewById(R.id.progress_progressbar);
        fastForwardBackView.setVisibility(GONE);


        float defaultZoneDp = 50;
        this.gestureThreshold = dpToPx(defaultZoneDp);
        this.dpToPx(30);
    }

    /**
     * Measured width used to split the left and right halves. Before the first measure it is 0, so
     * a touch at x greater than 0 goes to the volume side.
     */
    public int viewWidth;


    /**
     * dp转px
     */
    public final int dpToPx(float dpValue) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, dm));
    }

    /**
     * A down point exactly at the threshold is inside the zone.
     */
    public final void updateGestureZone(float y) {
        inGestureZone = y >= gestureThreshold;
    }


    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Records the width on every measure, so a resize moves the split line.
        viewWidth = getMeasuredWidth();
        int viewHeight = getMeasuredHeight();
    }

    /**
     * Hides overlays on a delay and runs on the looper of the thread that built the view. Message
     * 0 hides both overlays, 1 hides the brightness and volume view, and 2 hides the progress
     * view.
     */
    public final Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    voiceAndLightView.setVisibility(GONE);
                    fastForwardBackView.setVisibility(GONE);
                    break;
                case 1:
                    voiceAndLightView.setVisibility(GONE);
                    break;
                case 2:
                    fastForwardBackView.setVisibility(GONE);
                    break;

            }
        }
    };

    /**
     * Y last passed to handleGestureMove. It is set to downY on ACTION_DOWN so the first step is
     * measured from the touch point, and reset to 0 on ACTION_UP.
     */
    public float lastY = 0;

    /**
     * Half of the view where the current gesture began. DEFAULT means none.
     */
    public enum SCREEN {
        DEFAULT, LEFT, RIGHT
    }

    public SCREEN screen = SCREEN.DEFAULT;

    /**
     * Direction lock for the current gesture. DEFAULT means the finger has not moved past 5 px,
     * and only then does ACTION_UP count as a tap.
     */
    public enum MOVE_EVENT {
        DEFAULT, HORIZONTAL, VERTICAL
    }

    public MOVE_EVENT moveEvent = MOVE_EVENT.DEFAULT;

    public boolean inGestureZone = false;
    /**
     * Taps collected in the current 300 ms window.
     */
    public int clickCount = 0;

    /**
     * Runs 300 ms after a tap and fires a double click for 2 taps, a single click for 1, and
     * nothing for 3 or more. It then clears the count and removes further posts of itself. Taps at
     * 0 and 200 ms post runs due at 300 and 500, and the 300 run fires a double click and cancels
     * the other.
     */
    public final Runnable clickRunnable = new Runnable() {
        @Override
        public void run() {
            if (coverEventListener != null) {
                if (clickCount == 2) {
                    //双击
                    coverEventListener.onScreenDoubleClick();
                } else if (clickCount == 1) {
                    coverEventListener.onScreenSingleClick();
                }
            }
            clickCount = 0;
            voiceAndLightView.removeCallbacks(clickRunnable);
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Pending hides are cancelled on every event so an overlay does not vanish in the middle
        // of a drag.
        handler.removeMessages(1);
        handler.removeMessages(0);

        // Only DOWN, MOVE and UP have cases, and other actions just cancel the pending hides
        // above.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastY = downY;
                updateGestureZone(downY);
                if (!locked) {
                    if (voiceAndLightView.getVisibility() == View.VISIBLE) {
                        voiceAndLightView.setVisibility(GONE);
                    }
                    if (fastForwardBackView.getVisibility() == View.VISIBLE) {
                        fastForwardBackView.setVisibility(GONE);
                    }

                    moveEvent = MOVE_EVENT.DEFAULT;
                    // The left half includes the midpoint. With a width of 1080, x at 540 adjusts
                    // brightness.
                    if (downX <= viewWidth / 2) {//左
                        icon.setImageResource(R.drawable.ds_ic_brightness);
                        progressBar.setMax(255);
                        if (brightness == -1) {
                            progressBar.setProgress(getSystemBrightness());
                        } else {
                            progressBar.setProgress(brightness);
                        }
                        screen = SCREEN.LEFT;
                    } else {//右
                        icon.setImageResource(R.drawable.ds_ic_voice);
                        // The volume bar has 240 steps and is set from the volume ratio rounded to
                        // two decimals. Current 7 of 15 gives 0.4667, then "0.47", then 112.8,
                        // then progress 112. Locale.US keeps the dot so parseDouble reads it back,
                        // and a failed parse leaves 0.
                        progressBar.setMax(240);
                        int cur = getCurrentAudioVolume();
                        int max = getMaxAudioVolume();
                        double too = 0;
                        try {
                            too = Double.parseDouble(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format((float) cur / max));
                        } catch (Exception e) {
                        }
                        progressBar.setProgress((int) (too * 240));
                        screen = SCREEN.RIGHT;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (inGestureZone) {
                    if (!locked) {
                        float moveX = Math.abs(event.getX() - downX);
                        float moveY = Math.abs(event.getY() - downY);

                        // A 5 px dead zone comes before any direction is chosen.
                        if (moveX > 5 || moveY > 5) {
                            // Ties go horizontal. A horizontal lock only records itself and
                            // changes nothing here.
                            if (moveX >= moveY) {
                                if (moveEvent != MOVE_EVENT.VERTICAL) {
                                    moveEvent = MOVE_EVENT.HORIZONTAL;
                                    break;
                                }
                            } else {
                                // Once locked horizontal, every later move of the gesture is
                                // ignored. Once locked vertical, even mostly sideways moves still
                                // reach handleGestureMove.
                                if (moveEvent == MOVE_EVENT.HORIZONTAL) {
                                    break;
                                } else {
                                    moveEvent = MOVE_EVENT.VERTICAL;
                                }
                            }
                            float y = event.getY();
                            handleGestureMove(y);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Gestures that begin above the zone skip both the hide and the tap count.
                if (inGestureZone) {
                    if (!locked) {
                        screen = SCREEN.DEFAULT;
                        lastY = 0;
                        // Overlays are hidden one second after the finger lifts.
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }
                    //点击
                    if (moveEvent == MOVE_EVENT.DEFAULT) {
                        clickCount++;
                        voiceAndLightView.postDelayed(clickRunnable, 300);
                    }
                    moveEvent = MOVE_EVENT.DEFAULT;
                }
                break;
        }
        return true;
    }

    /**
     * 处理手势滑动逻辑
     */
    public final void handleGestureMove(float y) {
        // Steps of 0.7 px or less are ignored, yet lastY still moves, so a very slow drag changes
        // nothing. Each step past the limit changes the value by a fixed 3, whatever its length.
        if (Math.abs(y - lastY) > 0.7F) {
            voiceAndLightView.setVisibility(VISIBLE);

            if (screen == SCREEN.LEFT) { //设置屏幕亮度
                // Screen y grows downward, so dragging down lowers the value and dragging up
                // raises it.
                if (y - lastY > 0) { //slide down
                    if (brightness == -1) {
                        brightness = getSystemBrightness();
                    }
                    if (brightness > 0) {
                        // Clamped at 0. From 2, the value drops to -1 and 0 is applied, which also
                        // stores 0 in the field through setBrightness.
                        brightness = brightness - 3;
                        if (brightness > 0) {
                            setBrightness(brightness);
                        } else {
                            setBrightness(0);
                        }
                    } else {
                        setBrightness(0);
                    }
                } else { //slide up
                    if (brightness == -1) {
                        brightness = getSystemBrightness();
                    }
                    if (brightness < 255) {
                        // Clamped at 255. From 253, the value rises to 256 and 255 is applied.
                        brightness = brightness + 3;
                        if (brightness < 255) {
                            setBrightness(brightness);
                        } else {
                            setBrightness(255);
                        }
                    } else {
                        setBrightness(255);
                    }
                }

            } else if (screen == SCREEN.RIGHT) { //设置系统音量
                if (y - lastY > 0) { //slide down
                    if (progressBar.getProgress() > 0) {
                        // The new bar value is turned into a volume index through a two-decimal
                        // ratio. Progress 123 drops to 120, giving 0.5 and then "0.50", and a
                        // maximum of 15 gives volume 7.
                        int target = progressBar.getProgress() - 3;
                        if (target > 0) {
                            double d = (float) target / progressBar.getMax();
                            double too = 0;
                            try {
                                too = Double.parseDouble(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(d));
                            } catch (Exception e) {
                            }
                            int volume = (int) (too * getMaxAudioVolume());
                            progressBar.setProgress(target);
                            setAudioVolume(volume);
                        } else {
                            // With both the bar and the volume at 0, setVoice needs no scaling.
                            setVoice(0);
                        }
                    } else {
                        setVoice(0);
                    }
                } else { //slide up
                    if (progressBar.getProgress() < 240) {
                        int target = progressBar.getProgress() + 3;
                        if (target < 240) {
                            double d = (float) target / progressBar.getMax();
                            double too = 0;
                            try {
                                too = Double.parseDouble(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(d));
                            } catch (Exception e) {
                            }
                            int volume = (int) (too * getMaxAudioVolume());
                            progressBar.setProgress(target);
                            setAudioVolume(volume);
                        } else {
                            // Reaching 240 fills the bar and sets the stream to its maximum index.
                            progressBar.setProgress(progressBar.getMax());
                            setAudioVolume(getMaxAudioVolume());
                        }
                    } else {
                        progressBar.setProgress(progressBar.getMax());
                        setAudioVolume(getMaxAudioVolume());
                    }
                }

            }

        }
        lastY = y;
    }


    /**
     * Window whose brightness setBrightness changes.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * 锁定
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * 获取屏幕亮度
     */
    private int getSystemBrightness() {
        // Returns 0 when the setting cannot be read.
        int systemBrightness = 0;
        try {
            systemBrightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return systemBrightness;
    }

    /**
     * 调整屏幕亮度。
     */
    public void setBrightness(int brightness) {
        // Stores the value and moves the bar before writing the window. Only this window's
        // screenBrightness changes, not the system setting.
        this.brightness = brightness;
        progressBar.setProgress(brightness);

        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // -1 maps to -1f, which leaves the window at the default brightness. Values of 0 or less
        // map to 1/255, so the window never goes to 0. Otherwise the value is divided by 255, so
        // 128 gives about 0.502.
        float f = brightness == -1 ? -1f : (brightness <= 0 ? 1 : brightness) / 255f;
        lp.screenBrightness = f;
        window.setAttributes(lp);
    }

    /**
     * 获得当前音量*/
    public int getCurrentAudioVolume() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * 获得最大音量
     */
    public int getMaxAudioVolume() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * 调整音量
     */
    public void setAudioVolume(int volume) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Flag 0 changes the music stream volume without showing the system volume UI.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    /**
     * 调整音量
     */
    public void setVoice(int progress) {
        // The same number goes to the bar, on its 0 to 240 scale, and to the stream volume index.
        progressBar.setProgress(progress);
        setAudioVolume(progress);
    }

    /**
     * Receives the taps that clickRunnable resolves.
     */
    public interface CoverEventListener {
        void onScreenSingleClick(); //屏幕单击
        void onScreenDoubleClick(); //屏幕双击
    }

    /**
     * With a null listener, taps are still counted and cleared but nothing is reported.
     */
    public void setOnCoverEventListener(CoverEventListener coverEventListener) {
        this.coverEventListener = coverEventListener;
    }

    public View getVoiceAndLightView() {
        return this.voiceAndLightView;
    }

    public View getFastForwardBackView() {
        return fastForwardBackView;
    }

}
