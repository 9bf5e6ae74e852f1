/*
 * Collects an Alipay account and a bank card number, both required, and saves them in one POST
 * sent with the token and timestamp flags. The commit button runs tv_Commit, which checks the
 * input and then posts. When the response code is zero, the activity returns RESULT_OK to its
 * caller and closes.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.text.TextUtils;
import android.widget.EditText;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定银行卡/支付宝（提现页进入，返回后刷新收款账户）
 */
public class AddCardActivity extends BaseActivity {
    private EditText et_aliphonenum;
    private EditText et_bankcard;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_card;
    }

    @Override
    public void initView() {
        et_aliphonenum = findViewById(R.id.et_aliphonenum);
        et_bankcard = findViewById(R.id.et_bankcard);
        findViewById(R.id.tv_Commit).setOnClickListener(v -> tv_Commit());
    }

    @Override
    public void initData() {
        setTitleBar("绑定收款账户", "", true);
    }

    private void tv_Commit() {
        // Both inputs are trimmed first, so input made only of whitespace counts as empty and is
        // rejected.
        String ali = et_aliphonenum.getText().toString().trim();
        String card = et_bankcard.getText().toString().trim();
        // The Alipay field is checked before the card field, so when both are empty only the
        // Alipay prompt appears.
        if (TextUtils.isEmpty(ali)) {
            ToastUtils.showToast("请输入支付宝账号");
            return;
        }
        if (TextUtils.isEmpty(card)) {
            ToastUtils.showToast("请输入银行卡号");
            return;
        }
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_COLLECTION_SAVE)
                .params("aliphonenum", ali)
                .params("bankcard", card)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        hideLoading();
                        try {
                            JSONObject object = new JSONObject(data);
                            // Any non-zero code keeps the screen open and toasts the server's msg.
                            // No result is set in that case.
                            if (object.getInt("code") == 0) {
                                // 提现页收到 RESULT_OK 后重新读取收款账户
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                ToastUtils.showToast(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // A reply that cannot be parsed is logged, and the screen stays open
                            // with no result set.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A network error only hides the loading view. No toast is shown and the
                        // screen stays open.
                        hideLoading();
                    }
                });
    }
}
