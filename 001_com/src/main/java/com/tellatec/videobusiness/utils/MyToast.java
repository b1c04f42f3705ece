/*
 * Shows a centered toast with a custom layout for a caller-chosen time by re-showing it every 3
 * seconds until a countdown ends. showText sets the text and, when idle, starts a TimeCount and
 * the show loop. show re-posts itself through handler while idle is false, and TimeCount.onFinish
 * or cancel sets idle back to true, which stops the loop at its next run. The one-argument
 * constructor uses new Handler(), so it must run on a thread that has a Looper.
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

public class MyToast {
    public TextView contentView;
    public boolean idle = true;
    public Handler handler;
    public TimeCount timeCount;
    public Toast toast;

    public MyToast(Context context, ViewGroup viewGroup) {
        this(context, viewGroup, new Handler());
    }

    public MyToast(Context context, ViewGroup viewGroup, Handler handler) {
        this.handler = handler;
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.toast_main, null);
        contentView = root.findViewById(R.id.ToastContent);
        //判断是否创建toast或者已经销毁
        if (toast == null) {
            toast = new Toast(context);
        }
        //设置toast居中
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);

        //添加布局文件
        toast.setView(root);
    }

    //取消toast显示的方法
    public void cancel() {
        if (toast != null)
            toast.cancel();
        if (timeCount != null)
            timeCount.cancel();
        idle = true;
    }

    //完成初始化设置的方法
    public void showText(String string, int time) {
        // A new timer is built and started only when idle; while a toast is already up, only its
        // text changes.
        //把需要输入的字符串设置为content
        contentView.setText(string);
        //启动计时器
        if (idle) {
            // time is the total display time in ms. For example, with 10000 the toast is shown at
            // 0, 3000, 6000 and 9000 ms; onFinish at 10000 cancels it and sets idle, so the run at
            // 12000 returns at once.
            timeCount = new TimeCount(time, 1000);
            timeCount.start();
            idle = false;
            show();
        }
    }

    public final void show() {
        if (idle) {
            return;
        }
        //启动toast.show方法
        toast.show();
        //启动延迟方法3秒后调用自身
        handler.postDelayed(new Runnable() {
            public void run() {
                redisplay(MyToast.this);
            }
        }, 3000);
    }

    public static void redisplay(MyToast toast) {
        toast.show();
    }

    //创建TimeCount类，用于设置计时器
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            MyToast.this.cancel();
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

}
