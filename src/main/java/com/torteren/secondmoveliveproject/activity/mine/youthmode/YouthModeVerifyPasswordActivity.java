/*
 * Lets the user turn youth mode off by typing the youth-mode password into a fixed-length password
 * field. initView attaches a listener that runs on each text change. Once the field reports it is
 * full, the typed text is MD5-hashed and posted to the close endpoint. A reply with code 0 closes
 * the screen, and the server's msg is shown as a toast whether or not it succeeded.
 */
package com.torteren.secondmoveliveproject.activity.mine.youthmode;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chengz.czapp.R;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.utils.Md5Utils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class YouthModeVerifyPasswordActivity extends BaseActivity {

    @BindView(R.id.getCodeTv)
    MNPasswordEditText getCodeTv;

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds getCodeTv and the back click handler after super.onCreate; any code reading
        // getCodeTv before this line would see null.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_youth_mode_verify_password;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        getCodeTv.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String pass, boolean isPassFull) {

                // Partial input does nothing, and each time the field becomes full a new request
                // is sent, so clearing and retyping the password retries.
                if (isPassFull) {
                    requestClosePassword(pass);
                }

            }
        });
    }

    /**
     * Only the MD5 digest of the typed password is sent, under the key pass.
     */
    private void requestClosePassword(String pass) {
        EasyHttp.post(BaseNetWorkAllApi.APP_YOUTH_MODE_CLOSE)
                .params("pass", Md5Utils.md5(pass))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.toastShortMessage(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject obj = new JSONObject(s);
                            // optInt returns 0 when code is missing, so a reply without code
                            // counts as success; the msg toast still runs after finish().
                            if (obj.optInt("code") == 0) {
                                finish();
                            }
                            ToastUtil.toastShortMessage(obj.optString("msg"));
                        } catch (JSONException e) {
                            // A reply that is not JSON is only logged, so the user sees no toast
                            // and stays on the screen.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
