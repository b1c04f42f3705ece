/*
 * Shows toasts in two ways. showToast reuses a single shared Toast and calls setText only when the
 * message changes. postToast and the nested Runnables are posted through MainHandlerHelper. Each
 * posted toast first cancels the toast still held in toastRef, then builds a new one, passes it to
 * SafeToastUtil.wrap, stores it in toastRef and shows it, so only the latest posted toast is
 * tracked. The reference is weak, so once a finished toast is collected there is nothing left to
 * cancel. The shared toast field is separate from toastRef, so the two paths never cancel each
 * other.
 */
package component.toolkit.utils;

import app.core.AppHolder;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import component.toolkit.R;
import component.toolkit.helper.MainHandlerHelper;

import java.lang.ref.WeakReference;

/**
 * toast显示吐丝工具类，可以自己定义显示时长、设置吐丝显示位置
 */
public class ToastUtils {

    //当前显示的吐丝
    public static WeakReference<Toast> toastRef;


    /**
     * Raw type, so callers cast get() to Toast.
     */
    public static WeakReference getToastRef() {
        return toastRef;
    }

    /**
     * Returns its argument; passing null clears the tracked toast.
     */
    public static WeakReference setToastRef(WeakReference toastRef) {
        ToastUtils.toastRef = toastRef;
        return toastRef;
    }

    private ToastUtils() {
    }

    /**
     * Used only by showToast. It is built with the context of the first call and reused after
     * that, so later contexts are ignored.
     */
    public static Toast toast;
    public static long lastShowTime;
    public static String lastMessage;
    public static long currentShowTime;


    /**
     * toast显示文字.
     *
     * @param context 应用程序Context
     * @param message 要显示的吐丝
     */
    public static void showToast(Context context, String message) {
        if (toast == null) {
            // Created with null text and filled by setText on the next line, so one code path sets
            // the text.
            toast = Toast.makeText(context, null, Toast.LENGTH_SHORT);
            SafeToastUtil.wrap(toast);
            toast.setText(message);
            toast.show();// 第一次时显示不限，先显示一次
            lastShowTime = System.currentTimeMillis();
        } else {
            currentShowTime = System.currentTimeMillis();
            // A null message never matches and always takes the else branch. An equal message only
            // re-shows the toast without resetting its text.
            if (message != null && message.equals(lastMessage)) {
                // 如果要显示的message与上一次显示的吐丝消息一样的话
                if (currentShowTime - lastShowTime > 0) {// 重复的讯息，按一般的设置显示时长显示
                    toast.show();
                }
            } else {
                // Remembered so the next identical message can skip setText.
                lastMessage = message;
                toast.setText(message);
                toast.show();
            }
        }
        lastShowTime = currentShowTime;
    }

    public static void showResourceToast(int resId) {
        // Resolves the string through the application, then posts a short toast like
        // showTextToast.
        ToastUtils.postToast(AppHolder.getInstance().app.getString(resId), false, AppHolder.getInstance().app.getApplicationContext());
    }

    public static void showTextToast(String textRes) {
        ToastUtils.postToast(textRes, false, AppHolder.getInstance().app);
    }

    public static void postToast(final String text, final boolean longDuration, final Context context) {
        // Null or empty text posts nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Runnable toastRunnable = new Runnable() {
            @Override
            public void run() {
                // Any exception while building or showing is swallowed, so a failure gives no
                // toast and no error.
                try {
                    if (getToastRef() != null) {
                        if (getToastRef().get() != null) {
                            ((Toast) getToastRef().get()).cancel();
                            // Cleared before the new toast is stored, so a failure below leaves no
                            // stale reference.
                            setToastRef(null);
                        }
                    }
                    // Text is null because the inflated custom view below replaces the default
                    // one.
                    Toast toast = Toast.makeText(context, null, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    // The root of toast_layout is cast to TextView; any other root type throws,
                    // and the catch above swallows it.
                    TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.toast_layout, null, false);
                    view.setText(text);
                    toast.setView(view);
                    SafeToastUtil.wrap(toast);
                    // Stored before show so the next posted toast can cancel this one.
                    setToastRef(new WeakReference<>(toast));
                    toast.show();
                } catch (Exception e) {
                }
            }
        };
        MainHandlerHelper.post(toastRunnable);
    }

    /**
     * Callers set the public fields before posting. It always uses the application context.
     */
    static class GravityTextToast implements Runnable {
        public String text;
        public int gravity;
        public boolean longDuration;

        @Override
        public void run() {
            if (ToastUtils.getToastRef() != null) {
                if (ToastUtils.getToastRef().get() != null) {
                    ((Toast) ToastUtils.getToastRef().get()).cancel();
                    ToastUtils.setToastRef(null);
                }
            }
            Toast toast = Toast.makeText(AppHolder.getInstance().app, null, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            toast.setText(text);
            SafeToastUtil.wrap(toast);
            ToastUtils.setToastRef(new WeakReference<Toast>(toast));
            toast.setGravity(gravity, 0, 0);
            toast.show();
        }
    }

    /**
     * Always short; textResId is resolved by Toast.setText(int).
     */
    static class GravityResToast implements Runnable {
        public int gravity;
        public int textResId;

        @Override
        public void run() {
            if (ToastUtils.getToastRef() != null) {
                if (ToastUtils.getToastRef().get() != null) {
                    ((Toast) ToastUtils.getToastRef().get()).cancel();
                    ToastUtils.setToastRef(null);
                }
            }
            Toast toast = Toast.makeText(AppHolder.getInstance().app, null, Toast.LENGTH_SHORT);
            toast.setText(textResId);
            SafeToastUtil.wrap(toast);
            ToastUtils.setToastRef(new WeakReference<Toast>(toast));
            toast.setGravity(gravity, 0, 0);
            toast.show();
        }
    }

    /**
     * Keeps the platform's default gravity and short duration, and shows toast text with the
     * caller's context.
     */
    static class ContextTextToast implements Runnable {
        public Context context;
        public CharSequence text;

        @Override
        public void run() {
            if (ToastUtils.getToastRef() != null) {
                if (ToastUtils.getToastRef().get() != null) {
                    ((Toast) ToastUtils.getToastRef().get()).cancel();
                    ToastUtils.setToastRef(null);
                }
            }
            Toast toast = Toast.makeText(context, null, Toast.LENGTH_SHORT);
            toast.setText(text);
            SafeToastUtil.wrap(toast);
            ToastUtils.setToastRef(new WeakReference<Toast>(toast));
            toast.show();
        }
    }

    /**
     * Like GravityTextToast, but uses the caller's context.
     */
    static class ContextGravityTextToast implements Runnable {
        public Context context;
        public String text;
        public int gravity;
        public boolean longDuration;

        @Override
        public void run() {
            if (ToastUtils.getToastRef() != null) {
                if (ToastUtils.getToastRef().get() != null) {
                    ((Toast) ToastUtils.getToastRef().get()).cancel();
                    ToastUtils.setToastRef(null);
                }
            }
            Toast toast = Toast.makeText(context, null, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            toast.setText(text);
            SafeToastUtil.wrap(toast);
            ToastUtils.setToastRef(new WeakReference<Toast>(toast));
            toast.setGravity(gravity, 0, 0);
            toast.show();
        }
    }

    /**
     * Short duration with the caller's context; the text comes from the resource id.
     */
    static class ContextGravityResToast implements Runnable {
        public Context context;
        public int gravity;
        public int textResId;

        @Override
        public void run() {
            if (ToastUtils.getToastRef() != null) {
                if (ToastUtils.getToastRef().get() != null) {
                    ((Toast) ToastUtils.getToastRef().get()).cancel();
                    ToastUtils.setToastRef(null);
                }
            }
            Toast toast = Toast.makeText(context, null, Toast.LENGTH_SHORT);
            toast.setText(textResId);
            SafeToastUtil.wrap(toast);
            ToastUtils.setToastRef(new WeakReference<Toast>(toast));
            toast.setGravity(gravity, 0, 0);
            toast.show();
        }
    }
}
