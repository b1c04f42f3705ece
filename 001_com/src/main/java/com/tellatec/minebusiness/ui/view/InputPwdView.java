/*
 * Six-box verification code entry: a single EditText holds the real input, and every text change
 * is copied into six display TextViews. The box at the next free position shows a blinking
 * underline. At six characters the confirm button background switches and the completion listener
 * gets the code. Box sizes are computed once, after the first layout pass, from the row's measured
 * width. A resend label switches between a grey countdown and a clickable state that calls
 * restartRepeatTime on the DeviceManager.
 */
package com.tellatec.minebusiness.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import device.DeviceManager;

import com.tellatec.minebusiness.R;

public class InputPwdView extends LinearLayout {

    /**
     * 显示密码的6个textview
     */
    public TextView[] pwdTextViews;
    /**
     * 6个输入框
     */
    public RelativeLayout[] pwdRelays;
    /**
     * 6个的输入框下的方条
     */
    public View[] lineViews;
    /**
     * 处理输入的密码
     */
    public StringBuilder pwdBuilder;
    /**
     * Source of truth for the code: pwdBuilder is rebuilt from this field's text on each change.
     */
    public EditText pwdEt;
    public TextView authCodeTipsText;
    public LinearLayout authCodeLayout;
    public TextView confirmText;
    public TextView servicePersonTxt;
    public boolean blinkLine = true;
    public CompletedListener completedListener;
    public TextView repeatSendText;
    /**
     * Called only when the resend label is tapped after the countdown has reached zero; if null,
     * the tap does nothing.
     */
    public DeviceManager deviceRemoveListener;

    /**
     * 当所有格子插满后的事件
     */
    public interface CompletedListener {
        /**
         * Receives the whole entry each time a text change leaves exactly six characters.
         */
        void onPwdCompleted(String pwd);
    }

    public InputPwdView(Context context) {
        super(context);
        initView();
    }

    public InputPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public InputPwdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Stops and detaches any running blink, used for boxes that are not the current position and
     * on detach.
     */
    private void setAlphaClear(final View view) {
        if (view.getAnimation() != null) {
            view.getAnimation().cancel();
        }
        view.clearAnimation();
    }

    /**
     * Returns an empty string when pwdBuilder is null, so callers never get null.
     */
    public String getPwdStr() {
        if (pwdBuilder != null) {
            return pwdBuilder.toString();
        } else {
            return "";
        }
    }

    public final void initView() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        pwdBuilder = new StringBuilder();
        // Inflated with a null parent, so the layout's root layout_* attributes are ignored and
        // addView applies this LinearLayout's default params.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.include_input_pay_pwd, null);
        authCodeTipsText = (TextView) rootView.findViewById(R.id.auth_code_tips_text);
        authCodeLayout = (LinearLayout) rootView.findViewById(R.id.auth_code_layout);
        confirmText = (TextView) rootView.findViewById(R.id.confirm_text);
        servicePersonTxt = (TextView) rootView.findViewById(R.id.servicePersonTxt);
        // The three arrays share indices: slot i pairs the container, character view and underline
        // of box i, all six in left-to-right order.
        pwdRelays = new RelativeLayout[6];
        pwdRelays[0] = (RelativeLayout) rootView.findViewById(R.id.text_relay0);
        pwdRelays[1] = (RelativeLayout) rootView.findViewById(R.id.text_relay1);
        pwdRelays[2] = (RelativeLayout) rootView.findViewById(R.id.text_relay2);
        pwdRelays[3] = (RelativeLayout) rootView.findViewById(R.id.text_relay3);
        pwdRelays[4] = (RelativeLayout) rootView.findViewById(R.id.text_relay4);
        pwdRelays[5] = (RelativeLayout) rootView.findViewById(R.id.text_relay5);
        pwdTextViews = new TextView[6];
        pwdTextViews[0] = (TextView) rootView.findViewById(R.id.pwd0_tv);
        pwdTextViews[1] = (TextView) rootView.findViewById(R.id.pwd1_tv);
        pwdTextViews[2] = (TextView) rootView.findViewById(R.id.pwd2_tv);
        pwdTextViews[3] = (TextView) rootView.findViewById(R.id.pwd3_tv);
        pwdTextViews[4] = (TextView) rootView.findViewById(R.id.pwd4_tv);
        pwdTextViews[5] = (TextView) rootView.findViewById(R.id.pwd5_tv);
        lineViews = new View[6];
        lineViews[0] = rootView.findViewById(R.id.line_view0);
        lineViews[1] = rootView.findViewById(R.id.line_view1);
        lineViews[2] = rootView.findViewById(R.id.line_view2);
        lineViews[3] = rootView.findViewById(R.id.line_view3);
        lineViews[4] = rootView.findViewById(R.id.line_view4);
        lineViews[5] = rootView.findViewById(R.id.line_view5);
        pwdEt = (EditText) rootView.findViewById(R.id.pay_pwd_et);
        repeatSendText = (TextView) rootView.findViewById(R.id.repeat_send_text);
        // The watcher is attached after every view it touches is bound, because afterTextChanged
        // reads the arrays and confirmText.
        pwdEt.addTextChangedListener(new PwdTextWatcher());
        setupLayoutListener();
        addView(rootView);
        // Nothing has been typed yet, so the cursor position is box 0; refreshBoxes does not run
        // until the first text change.
        setAlphaStart(lineViews[0]);
    }

    /**
     * Clears only the displayed characters; pwdEt and pwdBuilder keep their contents, so the next
     * text change restores the boxes.
     */
    public void clearPwd() {
        for (int i = 0; i < pwdTextViews.length; i++) {
            pwdTextViews[i].setText("");
        }
    }

    public void setupLayoutListener() {
        authCodeLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the sizing run once; the measured width is
                // only known after layout.
                authCodeLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                double layoutWidth = authCodeLayout.getMeasuredWidth();
                // Worked example for a 700 px row: width 99 (99.4 truncated), height 114 (114.84
                // truncated), margin 10. With ten margins in total that is 594 + 100 = 694 px,
                // which fits.
                int width = (int) (layoutWidth * 0.142);
                int height = (int) (width * 1.16);
                int margin = (int) (layoutWidth * 0.0149);
                for (int i = 0; i < pwdRelays.length; i++) {
                    // The cast requires each box's parent to be a LinearLayout; any other parent
                    // throws ClassCastException.
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) pwdRelays[i].getLayoutParams();
                    lp.width = width;
                    lp.height = height;
                    // Outer edges get no margin: box 0 has no start margin and box 5 no end
                    // margin, so neighbouring boxes sit two margins apart.
                    if (i != 0) {
                        lp.setMarginStart(margin);
                    }
                    if (i < pwdRelays.length - 1) {
                        lp.setMarginEnd(margin);
                    }
                    pwdRelays[i].setLayoutParams(lp);
                }
            }
        });
    }

    public class PwdTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Copying the whole text instead of applying the change makes typing, pasting and
            // deleting all update the boxes the same way.
            pwdBuilder = new StringBuilder(pwdEt.getText().toString());
            if (pwdBuilder.length() == 6) {
                confirmText.setBackgroundResource(R.drawable.auth_code_confirm_press_shape);
            } else {
                confirmText.setBackgroundResource(R.drawable.auth_code_confirm_normal_shape);
            }
            refreshBoxes();
        }

        /**
         * Example: for "12", boxes 0 and 1 show 1 and 2, and box 2 shows the blinking line while
         * the other lines are hidden. At length 6 no index equals the length, so no line shows.
         * Above six characters, only the first six are shown and the listener is not called.
         */
        public final void refreshBoxes() {
            int len = pwdBuilder.toString().length();
            for (int i = 0; i < pwdTextViews.length; i++) {
                if (pwdBuilder.length() > i) {
                    pwdTextViews[i].setText(String.valueOf(pwdBuilder.charAt(i)));
                } else {
                    pwdTextViews[i].setText("");
                }
                if (i == pwdBuilder.length()) {
                    lineViews[i].setVisibility(View.VISIBLE);
                    setAlphaStart(lineViews[i]);
                } else {
                    lineViews[i].setVisibility(View.INVISIBLE);
                    setAlphaClear(lineViews[i]);
                }
            }
            // Fires on every change that ends at six characters, so deleting and retyping the last
            // digit reports the code again.
            if (len == 6) {
                if (completedListener != null) {
                    completedListener.onPwdCompleted(pwdBuilder.toString());
                }
            }
        }
    }

    /**
     * 设置已发送验证码的提示语
     */
    public void setTips(String userPhone) {
        // The phone number is inserted into a fixed message, replacing any earlier tip text.
        authCodeTipsText.setText("已向" + userPhone + "发送验证码，输入后方可移除设备");
    }

    @Override
    public void onDetachedFromWindow() {
        // The blink repeats without end, so it is cancelled on every line before the view leaves
        // the window.
        for (int i = 0; i < lineViews.length; i++) {
            setAlphaClear(lineViews[i]);
        }
        super.onDetachedFromWindow();
    }

    /**
     * 方条闪烁动画
     */
    public void setAlphaStart(final View view) {
        if (view.getAnimation() != null) {
            view.getAnimation().cancel();
        }
        view.clearAnimation();
        // Fades from transparent to opaque over 500 ms and then reverses, giving a one-second
        // blink cycle that runs until cancelled.
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.f);
        animation.setDuration(500);
        animation.setRepeatCount(Animation.INFINITE);//无线循环
        animation.setRepeatMode(Animation.REVERSE);//动画模式
        view.startAnimation(animation);
    }

    public EditText getPwdEt() {
        return pwdEt;
    }

    public void setAuthCodeTipsText(String authCodeTipsString) {
        authCodeTipsText.setText(authCodeTipsString);
    }

    public void setBlinkLine(boolean blinkLine) {
        this.blinkLine = blinkLine;
    }

    public void setCompletedListener(CompletedListener completedListener) {
        this.completedListener = completedListener;
    }

    public void setConfirmText(String confirmString) {
        confirmText.setText(confirmString);
    }

    public void setDeviceRemoveListener(DeviceManager deviceManagerCallbacks) {
        deviceRemoveListener = deviceManagerCallbacks;
    }

    public void setServicePersonTxtOnClick(OnClickListener listener) {
        servicePersonTxt.setOnClickListener(listener);
    }

    public void showServicePersonText(Boolean isVisiable, SpannableStringBuilder strBuilder) {
        // Visibility is only ever switched on here; passing false leaves the current visibility
        // unchanged, but the text is still replaced.
        if (isVisiable) {
            servicePersonTxt.setVisibility(VISIBLE);
        }
        servicePersonTxt.setText(strBuilder);
    }

    /**
     * Meant to be called on each countdown tick. Any non-zero value shows grey text with the
     * seconds and removes the click handler. Zero shows purple resend text whose tap asks the
     * DeviceManager to restart the countdown.
     */
    public void setTime(int time) {
        if (time == 0) {
            repeatSendText.setText("重新发送");
            repeatSendText.setTextColor(ContextCompat.getColor(getContext(), R.color.repeat_send_purple));
            repeatSendText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deviceRemoveListener != null) {
                        deviceRemoveListener.restartRepeatTime();
                    }
                }
            });
        } else {
            repeatSendText.setText("重新发送（" + time + "s）");
            repeatSendText.setTextColor(ContextCompat.getColor(getContext(), R.color.repeat_send_gray));
            repeatSendText.setOnClickListener(null);
        }
    }
}
