/*
 * Lets the user enter a common phrase and save it to the server. Tapping the title bar's right
 * text trims the input and rejects empty text with a toast. Otherwise it posts the text with the
 * access token while a loading indicator shows. A reply with code 0 toasts success and closes the
 * screen, any other code toasts the server's msg, and a request error toasts the exception
 * message.
 */
package com.by.im.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.torteren.secondmoveliveproject.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加常用语（APP_EXPRESSIONSADD），保存后返回聊天页，聊天页 onResume 时重新加载列表
 */
public class AddCommonWordsActivity extends BaseActivity {
    private EditText edit_commit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_common_words;
    }

    @Override
    protected void initView() {
        edit_commit = findViewById(R.id.edit_commit);
        initTitle("添加常用语", "保存", true);
        findViewById(R.id.tilt_right_tv).setOnClickListener(this::onSaveClick);
    }

    @Override
    protected void initData() {
    }

    private void onSaveClick(View view) {
        // Trimming makes whitespace-only input such as "   " count as empty.
        String content = edit_commit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.toastShortMessage("请输入常用语");
            return;
        }
        // Both callbacks hide this indicator before doing anything else.
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_EXPRESSIONSADD)
                .accessToken(true)
                .params("content", content)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        ToastUtil.toastShortMessage(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject json = new JSONObject(s);
                            // optInt yields 0 for a missing or non-numeric code, so a reply
                            // without a code, e.g. {"msg":"x"}, is treated as success.
                            if (json.optInt("code") == 0) {
                                ToastUtil.toastShortMessage("添加成功");
                                finish();
                            } else {
                                // A non-zero code keeps the screen open so the user can edit and
                                // save again.
                                ToastUtil.toastShortMessage(json.optString("msg"));
                            }
                        } catch (JSONException e) {
                            // A reply that isn't JSON leaves the screen open with no toast, and
                            // loading is already hidden.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
