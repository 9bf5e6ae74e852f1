/*
 * Shows a bottom, full-width payment choice dialog with the price prefixed by "¥". Tapping a
 * choice dismisses first and then calls the listener, while cancel only dismisses.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chengz.czapp.R;

/**
 * 选择支付方式（微信 / 支付宝）的底部弹窗，选择后关闭并回调。
 */
public class PayChoiceDialog {

    /** 各页面按需重写其中的方法 */
    public interface OnPayChoiceListener {
        /**
         * All methods are empty defaults, so a listener overrides only the ones it needs. The wx
         * tap fires onWxPay then onWxPaySelected, and the ali tap fires onAliPay, onAlipay,
         * onAlipaySelected in that order, so overriding two methods of one group runs both.
         */
        default void onWxPay() {
        }

        default void onAliPay() {
        }

        default void onAlipay() {
        }

        default void onWxPaySelected() {
        }

        default void onAlipaySelected() {
        }
    }

    public static void show(Activity activity, String price, OnPayChoiceListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_pay_choice, null);
        Dialog dialog = DialogUtils.INSTANCE.createDialog(view);
        ((TextView) view.findViewById(R.id.tv_pay_price)).setText("¥" + price);
        view.findViewById(R.id.tv_pay_wx).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onWxPay();
            listener.onWxPaySelected();
        });
        view.findViewById(R.id.tv_pay_ali).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onAliPay();
            listener.onAlipay();
            listener.onAlipaySelected();
        });
        view.findViewById(R.id.tv_pay_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
