/*
 * Shows a centred custom toast and keeps it on screen for a chosen time by showing it again every
 * three seconds until a countdown ends. show sets the text and, when idle, starts a
 * ToastCountDownTimer whose onFinish calls cancel, then starts the repeat loop.
 * showAndDismissLater posts itself again on the handler and stops once idle is true again.
 */
package com.tellatec.videobusiness.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.tellatec.videobusiness.R;

public class ToastHelper {
    public TextView contentView;
    public Toast toast;
    public Handler handler;
    public ToastCountDownTimer countDownTimer;
    /**
     * True when no countdown is running; show starts a countdown only in this state, and cancel
     * sets it back.
     */
    public boolean idle = true;

    public ToastHelper(Context context, ViewGroup parent) {
        // The Handler is bound to the calling thread's looper, so the repeat loop runs on that
        // thread.
        this(context, parent, new Handler());
    }

    public ToastHelper(final Context context, ViewGroup parent, Handler handler) {
        this.handler = handler;
        View view = LayoutInflater.from(context)
                .inflate(R.layout.toast_main, null);
        this.contentView = (TextView) view
                .findViewById(R.id.ToastContent);
        if (toast == null) {
            toast = new Toast(context);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);

    }


    public class ToastCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public ToastCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // When the countdown ends, the toast is cancelled and idle is set, which stops the
            // repeat loop at its next run.
            ToastHelper.this.cancel();
        }
    }

    public void cancel() {
        if (toast != null) {
            toast.cancel();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        idle = true;
    }

    public void show(String text, int time) {
        contentView.setText(text);
        // While a countdown is running, a new call only replaces the text; its time is ignored and
        // the current timer keeps going.
        if (idle) {
            this.countDownTimer = new ToastCountDownTimer(time, 1000L);
            countDownTimer.start();
            idle = false;
            showAndDismissLater();
        }
    }

    // 未取消前每3秒重新显示一次
    public final void showAndDismissLater() {
        if (idle)
            return;
        toast.show();
        // Each run shows the toast again three seconds later, until cancel has made the helper
        // idle.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                rescheduleDismiss(ToastHelper.this);
            }
        }, 3000L);
    }

    /**
     * Static relay that the posted Runnable uses to start the next round.
     */
    public static void rescheduleDismiss(ToastHelper helper) {
        helper.showAndDismissLater();
    }
}
