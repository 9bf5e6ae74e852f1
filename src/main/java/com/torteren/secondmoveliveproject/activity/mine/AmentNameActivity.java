/*
 * Lets the user change their nickname. initData sets up the title bar with a visible save action.
 * Tapping it checks the trimmed text and posts it. On a zero response code, the cached user info
 * gets the new nick, the name is returned to the caller as the "Result" extra, and the screen
 * closes. The server's msg is toasted whether or not the update succeeded.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

import userinfo.UserInfoStore;

public class AmentNameActivity extends BaseActivity {
    @BindView(R.id.tilt_right_tv)
    TextView tilt_right_tv;
    @BindView(R.id.edit_commit)
    EditText edit_commit;
    public AmentNameActivity() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ament_name;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        initTitleBar("设置昵称", "", true);
        tilt_right_tv.setText("保存");
        tilt_right_tv.setVisibility(View.VISIBLE);
    }
    @OnClick(R.id.tilt_right_tv)
    public void tilt_right_tv(){
        // The check runs on the trimmed text, the same value the request below sends.
        if (TextUtils.isEmpty(edit_commit.getText().toString().trim())) {
            ToastUtils.showToastAsync("请输入昵称");
            return;
        }
        updateNickname();
    }
    /**
     * Shows the loading indicator, which both callbacks hide again. The request carries the access
     * token and timestamp flags.
     */
    public final void updateNickname() {
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_upnick)
                .params("nick", edit_commit.getText().toString().trim())
                .accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                hideLoading();
                try {
                    JSONObject object = new JSONObject(t);
                    int code=object.getInt("code");
                    String msg=object.getString("msg");
                    // Only code 0 counts as success. Any other code just toasts msg and leaves the
                    // screen open for another try.
                    if (code==0){
                        // 缓存的用户资料同步新昵称（我的页、个人主页读取缓存）
                        MinePersonalBean info = UserInfoStore.getUserInfo(AmentNameActivity.this);
                        info.getData().nick = edit_commit.getText().toString().trim();
                        UserInfoStore.saveUserInfo(AmentNameActivity.this, info);
                        // The result extra takes the text without trimming, while the request and
                        // the cache use the trimmed text.
                        setResult(RESULT_OK,new Intent().putExtra("Result",edit_commit.getText().toString()));
                        finish();
                    }
                    ToastUtils.showToastAsync(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                // On failure only the loading indicator goes away. No message is shown, and the
                // screen stays open.
                hideLoading();
            }
        });
    }
}
