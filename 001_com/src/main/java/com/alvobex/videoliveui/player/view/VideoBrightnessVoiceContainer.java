/*
 * Turns touches on a video surface into window brightness changes, music-volume changes, seek
 * gestures and single or double tap callbacks. ACTION_DOWN takes a snapshot of playback state and
 * picks brightness for the left half or volume for the right half. ACTION_MOVE picks a direction
 * once the finger passes a 5 px dead zone, and that direction holds until ACTION_UP. The move then
 * goes either to the horizontal seek path or to the vertical brightness/volume path. ACTION_UP
 * reports the seek target, schedules the two overlay views to hide through hideHandler, and counts
 * taps. Callers keep currentPosition and totalDuration current and get results through
 * seekCallback and coverEventListener.
 */
package com.alvobex.videoliveui.player.view;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvobex.videoliveui.R;

import app.core.DensityUtils2;
import app.core.Logger;

import format.TimeFormatUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import app.operate.OnOperateListener2;

import live.LiveControlManager;

public class VideoBrightnessVoiceContainer extends FrameLayout {

    public enum SCREEN {
        DEFAULT, // 未确定
        LEFT, // 屏幕左半边
        RIGHT // 屏幕右半边
    }

    public enum MOVE_EVENT {
        DEFAULT, HORIZONTAL, // 水平滑动
        VERTICAL;
    }

    public final Context context;
    public Activity activity;


    /**
     * Shared overlay for brightness and volume. onTouchDown resets its progress bar to a 0–255
     * scale for brightness or a 0–240 scale for volume.
     */
    public final View voiceAndLightView;
    public final ImageView progressIcon;
    public final ProgressBar voiceAndLightProgress;

    public OnOperateListener2 seekCallback; // 快进快退回调

    public final View fastForwardBackView;
    public final TextView currentTimeText;
    public final TextView durationText;
    public final ProgressBar seekProgressBar;
    /**
     * startPosition and duration are copied from currentPosition and totalDuration on each
     * ACTION_DOWN. A seek drag is therefore measured from where playback stood when the finger
     * went down, even if the caller updates currentPosition during the drag.
     */
    public long startPosition;   // 触摸瞬时播放进度
    public long duration;        // 视频总时长
    public long currentPosition; // 当前播放进度
    public long seekTarget = 0;  // 滑动目标播放进度
    public long totalDuration;

    public boolean isSeeking = false; // 是否处于快进状态
    /**
     * scrollThreshold is compared against the previous move sample (lastY). seekThreshold is
     * compared against downX.
     */
    public final float scrollThreshold = 0.7f; // 音量滑动阈值
    public final float seekThreshold = 5f; // 快进快退阈值
    /**
     * The brightness path uses the same step, on its 0–255 scale.
     */
    public final int volumeStep = 3;   // 音量调节步长
    /**
     * A value of -1 means nothing has been applied yet, so the system setting is read. After that
     * it holds the last level applied to the window, which can differ from the system setting.
     */
    public int cachedBrightness = -1; // 缓存亮度
    public boolean isGestureDisabled = false; // 是否禁用手势

    /**
     * Only onHorizontalScroll checks this field. The other gesture paths ask LiveControlManager
     * for the lock state.
     */
    public boolean isLocked; // 屏幕锁定状态

    public float downX;  // 手指按下时的X坐标
    public float downY;  // 手指按下时的Y坐标

    /**
     * Runs on the looper of the thread that builds the view. what 0 hides both overlays, 1 hides
     * only the brightness/volume overlay, and 2 hides only the seek overlay. onTouchUp posts 0
     * with a 1000 ms delay, and each new touch event cancels 0 and 1.
     */
    public final Handler hideHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: // 隐藏全部手势控制UI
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

    // 手势相关变量
    public int viewWidth;
    public int viewHeight;

    /**
     * lastY is the baseline for vertical steps. It is set to downY on each down and moved to the
     * newest y after every vertical move.
     */
    public float lastX = 0, lastY = 0;
    public SCREEN screenSide = SCREEN.DEFAULT;
    public MOVE_EVENT moveDirection = MOVE_EVENT.DEFAULT; // 移动方向
    /**
     * A down above this y leaves isInActiveArea false. The move and up handlers for that gesture
     * are then skipped, so such touches also never count as taps.
     */
    public int activeAreaTop = 0; // 手势区域顶部限制
    public boolean isInActiveArea = false;
    /**
     * Counts taps inside the 300 ms window. clickRunnable reads it and resets it.
     */
    public int clickCount = 0;

    // 单击/双击回调
    public OnCoverEventListener coverEventListener;
    /**
     * A copy is posted 300 ms after every tap, and the first one to run decides the result. If a
     * second tap arrived in time, the count is 2 and a double click fires. removeCallbacks then
     * drops the later pending post so that tap does not also fire a single click. A count above 2
     * fires nothing.
     */
    public Runnable clickRunnable = new Runnable() {
        @Override
        public void run() {
            if (coverEventListener != null) {
                if (clickCount == 2) {
                    coverEventListener.onScreenDoubleClick();
                } else if (clickCount == 1) {
                    coverEventListener.onScreenSingleClick();
                }
            }
            clickCount = 0;
            voiceAndLightView.removeCallbacks(clickRunnable);
        }
    };

    public int minSize = 0;

    public VideoBrightnessVoiceContainer(Context context) {
        this(context, null);
    }

    public VideoBrightnessVoiceContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoBrightnessVoiceContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        // applyWindowBrightness uses this activity, and setActivity can replace it.
        activity = (Activity) context;
        this.context = context;

        // 亮度、音量调节视图
        voiceAndLightView = LayoutInflater.from(context).inflate(
                R.layout.video_brightness_voice_layout,
                this,
                false
        );
        // Both overlays are inflated with attachToRoot false, so they are not children of this
        // container after construction. The two getters expose them.
        progressIcon = voiceAndLightView.findViewById(R.id.progress_iv);
        voiceAndLightProgress = voiceAndLightView.findViewById(R.id.progress_view);
        voiceAndLightView.setVisibility(GONE); // 默认隐藏

        // 快进快退视图
        fastForwardBackView = LayoutInflater.from(context)
                .inflate(R.layout.video_progress_layout, this, false);
        currentTimeText = fastForwardBackView.findViewById(R.id.progress_cur_tv);
        durationText = fastForwardBackView.findViewById(R.id.progress_dur_tv);
        seekProgressBar = fastForwardBackView.findViewById(R.id.progress_progressbar);
        fastForwardBackView.setVisibility(GONE); // 默认隐藏

        activeAreaTop = DensityUtils2.dp2px(50.0F); // 顶部 50dp 内不响应手势

        minSize = DensityUtils2.dp2px(30.0F);
    }

    public View getFastForwardBackView() {
        return fastForwardBackView;
    }

    public View getVoiceAndLightView() {
        return voiceAndLightView;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setOnCoverEventListener(OnCoverEventListener coverEventListener) {
        this.coverEventListener = coverEventListener;
    }

    // ================ 手势检测核心方法 ================
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Cancelling the pending hide messages on every event keeps the overlays visible during a
        // gesture. Message 2 is not cancelled here.
        hideHandler.removeMessages(0);
        hideHandler.removeMessages(1); // 取消亮度/音量视图的自动隐藏
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                // Returning true on ACTION_DOWN is what makes the later MOVE and UP events of the
                // gesture arrive here. Every other action also returns true, so parents never
                // receive these events.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The active-area decision comes from the down position. A finger that later moves
                // into the top band is still handled.
                if (isInActiveArea) {
                    onTouchMove(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isInActiveArea) {
                    onTouchUp(event);
                }
                break;
            // CANCEL only drops a pending seek. No onSeek is sent, no hide message is posted and
            // no tap is counted.
            case MotionEvent.ACTION_CANCEL:
                isSeeking = false;
                break;
        }
        return true;
    }

    // 触摸按下事件
    public final void onTouchDown(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        lastY = downY;
        // 记录触摸瞬时状态
        startPosition = currentPosition; // 视频进度
        duration = totalDuration;       // 视频总时长
        // 判断触摸点是否在手势区域内
        updateActiveArea(downX, downY);
        if (LiveControlManager.getInstance().isLocked()) return; // 锁定时不响应手势
        // 隐藏其他控制界面
        if (voiceAndLightView.getVisibility() == VISIBLE)
            voiceAndLightView.setVisibility(GONE);
        if (fastForwardBackView.getVisibility() == VISIBLE)
            fastForwardBackView.setVisibility(GONE);

        moveDirection = MOVE_EVENT.DEFAULT;

        // 左右滑动 调节视频进度 - 左右不作区分

        // 上下滑动 调节音量/亮度
        if (downX <= viewWidth / 2) {
            progressIcon.setImageResource(R.drawable.ic_brightness);
            voiceAndLightProgress.setMax(255);
            // Example: if an earlier gesture applied brightness 97, the bar starts at 97 even when
            // the system setting is different.
            if (cachedBrightness == -1) {
                voiceAndLightProgress.setProgress(getSystemBrightness());
            } else {
                voiceAndLightProgress.setProgress(cachedBrightness);
            }
            screenSide = SCREEN.LEFT;
        } else {
            progressIcon.setImageResource(R.drawable.ic_voice);
            // Example: stream volume 7 of max 15 gives formatRatio 0.47, and 0.47 × 240 truncates
            // to a progress of 112.
            voiceAndLightProgress.setMax(240);
            int volume = this.getCurrentAudioVolume();
            int maxVolume = this.getMaxAudioVolume();
            double ratio = this.formatRatio(volume, maxVolume);
            voiceAndLightProgress.setProgress((int) (ratio * 240));
            screenSide = SCREEN.RIGHT;
        }
    }

    // 触摸移动事件
    public final void onTouchMove(MotionEvent event) {
        if (LiveControlManager.getInstance().isLocked()) return; // 锁定时不响应手势
        float moveY = event.getY();
        float moveX = event.getX();

        // 1. 横向偏移，调节进度
        float offsetX = Math.abs(moveX - downX);
        // 2. 纵向偏移，调节音量/亮度
        float offsetY = Math.abs(moveY - downY);
        // Both offsets are measured from the down point. If the finger stays within 5 px on both
        // axes, moveDirection stays DEFAULT and the lift counts as a tap.
        if (offsetX > 5 || offsetY > 5) {
            // Once moveDirection is HORIZONTAL, even mostly vertical moves keep seeking with
            // moveX. Once it is VERTICAL, mostly horizontal moves keep adjusting with moveY.
            if (offsetX >= offsetY) {
                if (moveDirection != MOVE_EVENT.VERTICAL) { // 单次横向滑动，直到ACTION_UP才会变更方向到 default
                    moveDirection = MOVE_EVENT.HORIZONTAL;
                    onHorizontalScroll(moveX);
                } else {
                    onVerticalScroll(moveY);
                }
            } else {
                if (moveDirection != MOVE_EVENT.HORIZONTAL) {
                    moveDirection = MOVE_EVENT.VERTICAL;
                    onVerticalScroll(moveY);
                } else {
                    onHorizontalScroll(moveX);
                }
            }
        }
    }

    // 触摸抬起事件
    public final void onTouchUp(MotionEvent event) {
        // While locked, no seek is reported and no hide is scheduled, but the tap counting below
        // still runs.
        if (!LiveControlManager.getInstance().isLocked()) { // 锁定时不响应手势
            screenSide = SCREEN.DEFAULT;
            lastX = 0;
            lastY = 0;
            hideHandler.sendEmptyMessageDelayed(0, 1000);
            // isSeeking is true only if onHorizontalScroll passed its checks during this gesture.
            // seekTarget holds the value from the last updateSeekPosition call.
            if (seekCallback != null && isSeeking) {
                seekCallback.onSeek(seekTarget);
                Logger.debug("------快进快退------" + seekTarget);
            }
            isSeeking = false;
        }
        // 触发单击事件
        if (moveDirection == MOVE_EVENT.DEFAULT) {
            clickCount++;
            voiceAndLightView.postDelayed(clickRunnable, 300);
        }
        moveDirection = MOVE_EVENT.DEFAULT;
    }


    // 横向滑动逻辑 - 滑动快进/快退
    public final void onHorizontalScroll(float currentX) {
        // Each early return leaves isSeeking false, so ACTION_UP sends no seek for this gesture.
        if (isGestureDisabled) return;

        if (isLocked) return;
        // 检查视频状态是否允许快进快退
        if (duration <= 0) return;

        // This rechecks the x offset alone. A locked HORIZONTAL direction can route moves whose x
        // offset has dropped back under the threshold, and those neither show the overlay nor
        // change seekTarget.
        if (Math.abs(currentX - downX) > seekThreshold) {
            isSeeking = true;
            // 更新视频时间
            currentTimeText.setText(TimeFormatUtils.formatTime(startPosition));
            durationText.setText(TimeFormatUtils.formatTime(duration));
            // The bar first shows the start position as a percentage of duration.
            // updateSeekPosition then overwrites it.
            seekProgressBar.setProgress((int) ((startPosition * 1f) / duration * 100));
            // 显示快进快退手势界面
            if (fastForwardBackView.getVisibility() != VISIBLE)
                fastForwardBackView.setVisibility(VISIBLE);
            // 滑动距离乘以灵敏度系数
            float distance = (currentX - downX) * 1.3f;
            // 更新进度并UI显示
            updateSeekPosition(distance);
        }
    }

    // 更新视频进度
    public final void updateSeekPosition(float distance) {
        // Example: duration 600000, viewWidth 1000, startPosition 100000, finger 200 px right.
        // distance is 260, so seekTarget = 600000 × 260 / 1000 + 100000 = 256000. A full-width
        // drag therefore spans about 1.3 durations.
        long totalDuration = duration;
        seekTarget = (long) (totalDuration * distance / viewWidth + startPosition);

        // 边界校验
        if (seekTarget < 0) seekTarget = 0;
        if (seekTarget > totalDuration) seekTarget = totalDuration;

        // 更新时间文本
        currentTimeText.setText(TimeFormatUtils.formatTime(seekTarget));

        // 更新进度条
        int progress = (int) (distance / viewWidth * 100) + (int) (startPosition * 1f / duration * 100);
        // The two percentages are truncated separately before they are added. In the example
        // above, 26 + 16 gives 42, while 256000/600000 is about 42.7. The sum is clamped to 0–100.
        progress = progress < 0 ? 0 : progress;
        progress = progress > 100 ? 100 : progress;
        seekProgressBar.setProgress(progress);
    }


    // 纵向滑动逻辑 - 音量/亮度控制
    public final void onVerticalScroll(float currentY) {
        // Each move step is compared with the previous sample, not with downY. So every qualifying
        // move event changes the level by at most one step, and the speed depends on how often
        // events arrive, not on how far the finger travels.
        if (Math.abs(currentY - lastY) > scrollThreshold) {
            voiceAndLightView.setVisibility(VISIBLE);
            // After ACTION_UP, screenSide is DEFAULT, so neither branch runs until the next down.
            if (screenSide == SCREEN.LEFT) {
                adjustBrightness(currentY);
            } else if (screenSide == SCREEN.RIGHT) {
                adjustVolume(currentY);
            }
        }
        lastY = currentY;
    }


    // 调节音量逻辑
    public final void adjustVolume(float currentY) {
        // Screen y grows downward, so a positive delta means the finger moved down.
        if (currentY - lastY > 0) { // 向下滑动减小音量
            if (voiceAndLightProgress.getProgress() > 0) {
                int afterProgress = (voiceAndLightProgress.getProgress() - volumeStep);
                if (afterProgress <= 0) {
                    setVoice(0);
                    return;
                }
                // Example: progress 112 → 115 gives ratio 0.48, and 0.48 × 15 = 7.2 truncates to
                // 7. Several steps can pass before the stream volume actually changes.
                double afterRatio = this.formatRatio(afterProgress, voiceAndLightProgress.getMax()); // 减去后的ratio
                voiceAndLightProgress.setProgress(afterProgress);
                int after = (int) (afterRatio * this.getMaxAudioVolume()); // 减去afterProgress后的实际音量值
                this.setAudioVolume(after); // 设置系统媒体音量
            } else {
                setVoice(0);
            }
        } else {
            // 240 matches the max set in onTouchDown. Any step that reaches it snaps both the bar
            // and the stream to maximum.
            if (voiceAndLightProgress.getProgress() < 240) {
                int afterProgress = (voiceAndLightProgress.getProgress() + volumeStep);
                if (afterProgress < 240) {
                    double afterRatio = this.formatRatio(afterProgress, voiceAndLightProgress.getMax()); // 增加后的ratio
                    int after = (int) (afterRatio * this.getMaxAudioVolume()); // 增加afterProgress后的实际音量值
                    voiceAndLightProgress.setProgress(afterProgress);
                    this.setAudioVolume(after);
                } else {
                    voiceAndLightProgress.setProgress(voiceAndLightProgress.getMax());
                    int after = this.getMaxAudioVolume();
                    this.setAudioVolume(after);
                }
            } else {
                voiceAndLightProgress.setProgress(voiceAndLightProgress.getMax());
                int after = this.getMaxAudioVolume();
                this.setAudioVolume(after);
            }
        }
    }


    // 调节亮度逻辑
    public final void adjustBrightness(float currentY) {
        if (currentY - lastY > 0) { // 减少亮度
            // The first vertical move after start-up seeds the cache from the system setting.
            if (cachedBrightness == -1) cachedBrightness = getSystemBrightness();
            if (cachedBrightness <= 0) {
                setBrightness(0); // 确保亮度不小于0
            } else {
                // Example: 100 → 97. Values are clamped so the result never goes below 0.
                setBrightness(Math.max(cachedBrightness - volumeStep, 0));
            }
        } else { // 增加亮度
            if (cachedBrightness == -1) cachedBrightness = getSystemBrightness();
            if (cachedBrightness >= 255) {
                setBrightness(255); // 确保亮度不超过255
            } else {
                setBrightness(Math.min(cachedBrightness + volumeStep, 255));
            }
        }
    }


    // 根据触摸Y坐标判断是否在手势区域内
    public final boolean updateActiveArea(float x, float y) {
        // Only the y coordinate is tested.
        isInActiveArea = y >= activeAreaTop;
        return isInActiveArea;
    }

    // ================ 交互方法 ================
    public int getCurrentAudioVolume() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public int getMaxAudioVolume() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public void setAudioVolume(int volume) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Passing flags 0 changes the music stream without asking the system to show its own
        // volume UI.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    public void setVoice(int progress) {
        voiceAndLightProgress.setProgress(progress);
        // The value is used both as bar progress and as stream volume. The calls here pass only 0,
        // which is the minimum on both scales.
        this.setAudioVolume(progress);
    }

    // 保留两位小数
    public double formatRatio(int volume, int maxVolume) {
        try {
            // Rounds the ratio to two decimals by formatting it and parsing it back. Example: 7 /
            // 15 gives "0.47". If anything throws, the result is 0.0.
            float measure = (float) volume / maxVolume;
            // Locale.US symbols force a '.' decimal separator, so Double.parseDouble accepts the
            // text even in locales that use a comma.
            DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            return Double.parseDouble(format.format(measure));
        } catch (Exception e) {
            return 0.0;
        }
    }

    // 亮度调整方法
    public void setBrightness(int brightness) {
        // The cache is updated first so the next vertical step builds on this value.
        this.cachedBrightness = brightness;
        voiceAndLightProgress.setProgress(brightness);
        applyWindowBrightness(brightness);
    }

    private int getSystemBrightness() {
        // Falls back to 0 when the setting cannot be read.
        int systemBrightness = 0;
        try {
            systemBrightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return systemBrightness;
    }

    public void applyWindowBrightness(int brightness) {
        // Only this activity's window is affected, through its screenBrightness attribute.
        // activity must be non-null.
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // -1 时使用系统默认亮度
        if (brightness == -1) {
            lp.screenBrightness = -1; // 系统默认
        } else {
            // 确保亮度不会导致完全不可见
            lp.screenBrightness = brightness <= 0 ? 1 / 255f : brightness / 255f;
        }
        // Changes to lp take effect only once they are set back on the window.
        window.setAttributes(lp);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured width is stored on every measure pass. Both the half-screen split and the
        // seek scaling depend on it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 可以在此获取控件的实际尺寸
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    // ================ 视图交互接口方法 ================
    public interface OnCoverEventListener {

        void onScreenSingleClick();

        void onScreenDoubleClick();
    }
}
