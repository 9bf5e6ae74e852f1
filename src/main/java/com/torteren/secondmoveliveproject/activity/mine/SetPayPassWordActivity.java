/*
 * Collects a payment password and sends it to the server. tv_Commit rejects empty input, then
 * shows a loading indicator and calls savePayPassword. That method posts the password to
 * APP_savezhifu with an access token and a timestamp. Both callbacks hide the indicator. A reply
 * with code 0 closes the activity, and the server's msg is toasted for any parsed reply.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.view.PwdEditText;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONObject;

public class SetPayPassWordActivity extends BaseActivity {
    @BindView(R.id.et_PwdEditText)
    PwdEditText et_PwdEditText;


    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pay_pass_word;
    }

    @Override
    public void initView() {
        // Styles the password box; the checked colour and the default colour are given the same
        // colour resource.
        et_PwdEditText.setRound(30);
        et_PwdEditText.setSpace(10);
        et_PwdEditText.setcheckedColorColor(getResources().getColor(R.color.line_main_10_black));
        et_PwdEditText.setdefaultColorColor(getResources().getColor(R.color.line_main_10_black));

    }

    @Override
    public void initData() {

    }


    @OnClick({R.id.rl_back})
    public void rl_back() {
        finish();
    }

    @OnClick({R.id.tv_Commit})
    public void tv_Commit() {
        // Only an empty value is rejected here; there is no length check, so any non-empty text is
        // sent as "password".
        if(TextUtils.isEmpty(et_PwdEditText.getText().toString())){
            ToastUtils.showToast("请输入支付密码");
            return;
        }
        // The loading indicator is shown before the request, and each callback of savePayPassword
        // hides it again.
        showLoading();
        savePayPassword();
    }



    public final void savePayPassword() {
        EasyHttp.post(BaseNetWorkAllApi.APP_savezhifu)
                .params("password", et_PwdEditText.getText().toString())
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        // String concatenation turns a null message into the text "null" instead
                        // of throwing.
                        ToastUtils.showToast("" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String data) {
                        hideLoading();
                        try {
                            JSONObject object = new JSONObject(data);
                            // getInt throws when "code" is missing, so such a reply skips both
                            // finish and the toast and only reaches the catch block.
                            if (object.getInt("code") == 0) {
                                String dataobject=object.getString("data");

                                // After finish the msg toast still runs, so the server message is
                                // shown for success and failure codes alike.
                                finish();
                            }
                            ToastUtils.showToast("" + object.getString("msg"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

}
