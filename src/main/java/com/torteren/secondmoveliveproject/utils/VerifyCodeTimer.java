/*
 * Countdown for a verification-code button. While it runs, the TextView is disabled and shows the
 * remaining seconds; at the end it is re-enabled with retry text. start() must be called to begin.
 */
package com.torteren.secondmoveliveproject.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.chengz.czapp.R;

/**
 * 验证码倒计时
 */
public class VerifyCodeTimer extends CountDownTimer {

    public TextView button;
    public Context context;


    public VerifyCodeTimer(Context context, long millisInFuture, long countDownInterval,
                           TextView button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.context = context;
    }

    @Override
    public void onFinish() {
        // The button becomes clickable again only here, after the full countdown.
        button.setText("重新获取验证码");
        button.setClickable(true);
        button.setTextColor(Color.parseColor("#E91F6E"));
        button.setBackgroundResource(R.color.white);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        // Integer division drops the remainder, so 59,400 ms left shows "59s后重试".
        button.setText(millisUntilFinished / 1000 + "s后重试");
        button.setTextColor(Color.parseColor("#E91F6E"));
        button.setBackgroundResource(R.color.white);
    }
}
