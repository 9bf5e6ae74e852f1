/*
 * Asks for an email address in an alert and posts it to INVITE_BIND_EMAIL through EasyHttp with
 * the access token and timestamp flags set. create() only builds the dialog. The positive button's
 * handler is attached after show, so the dialog stays open on empty input, a non-zero code, a
 * parse failure or a network error. Only a reply whose code is 0 dismisses it and calls the
 * listener, if one was set.
 */
package com.torteren.secondmoveliveproject.dialog.invite;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定接收邀请收益通知的邮箱，成功后回调刷新
 */
public class EmailBindDialog {

    public interface OnConfirmListener {
        void onConfirmed();
    }

    private final Activity activity;
    private OnConfirmListener listener;

    public EmailBindDialog(Activity activity) {
        this.activity = activity;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public AlertDialog create() {
        EditText input = new EditText(activity);
        input.setHint("请输入邮箱");
        // The email variation only changes the keyboard. Apart from trimming and rejecting empty
        // text, no format check happens before sending.
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("绑定邮箱")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        // getButton returns null before the dialog is shown, so the override is installed here.
        // Replacing the click listener also stops the automatic dismissal that a builder listener
        // would bring.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String value = input.getText().toString().trim();
            if (TextUtils.isEmpty(value)) {
                ToastUtil.toastShortMessage("请输入邮箱");
                return;
            }
            submit(dialog, value);
        }));
        return dialog;
    }

    private void submit(AlertDialog dialog, String value) {
        EasyHttp.post(BaseNetWorkAllApi.INVITE_BIND_EMAIL)
                .params("email", value)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            ToastUtil.toastShortMessage(object.optString("msg"));
                            // getInt throws JSONException when code is missing or not a number,
                            // which lands in the catch below and keeps the dialog open. msg is
                            // toasted first in every parsed case.
                            if (object.getInt("code") == 0) {
                                dialog.dismiss();
                                if (listener != null) {
                                    listener.onConfirmed();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.toastShortMessage("网络异常");
                    }
                });
    }
}
