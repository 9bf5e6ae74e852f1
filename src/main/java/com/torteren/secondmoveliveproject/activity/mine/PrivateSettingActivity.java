/*
 * Privacy settings screen. Switch images and the area label mirror the server's settings:
 * loadUserSettings fetches them and applySettings draws them and keeps the raw values in the
 * hidden* fields. A switch tap posts only a setting type, then reloads the settings to show the
 * server's result. The area dialog posts a chosen mode. The nearby-function row flips an anonymous
 * flag read from personalInfo, so it does nothing until loadPersonalInfo has succeeded. The
 * stealth switch reads and writes the flag in UserInfoStore, so the stored value decides both its
 * image and the next value sent.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.dialog.AreaSelectDialog;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import userinfo.UserInfoStore;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivateSettingActivity extends BaseActivity  {
    @BindView(R.id.ivSwitch1)
    ImageView ivSwitch1;
    @BindView(R.id.ivSwitch2)
    ImageView ivSwitch2;
    @BindView(R.id.ivSwitch3)
    ImageView ivSwitch3;
    @BindView(R.id.ivSwitch4)
    ImageView ivSwitch4;
    @BindView(R.id.ivSwitch5)
    ImageView ivSwitch5;
    @BindView(R.id.tvAreaSelect)
    TextView tvAreaSelect;
    @BindView(R.id.iv_FJswitch)
    ImageView iv_FJswitchl;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_cloaking)
    ImageView ivCloaking;


    /**
     * These hold the raw strings from the last settings response handled by applySettings; a
     * missing key becomes "" through optString.
     */
    public String hiddenRankSetting;
    public String hiddenGuardMeSetting;
    public String hiddenMyGuardSetting;
    public String hiddenAreaSetting;
    /**
     * Set only by a successful loadPersonalInfo and then kept in step by toggleAnonymous; while it
     * is null, toggleAnonymous returns at once.
     */
    public MinePersonalBean personalInfo;


    @Override
    public int getLayoutId() {
        return R.layout.activity_private_setting;
    }

    @Override
    public void initData() {
        loadUserSettings();
        // The stored isStealth value 1 shows the closed image, and any other value shows the open
        // one, matching updateStealth.
        if (UserInfoStore.getUserInfo(this).getData().isStealth ==1){
        ivCloaking.setImageResource(R.drawable.mine_switch_close);

        }else {
        ivCloaking.setImageResource(R.drawable.mine_switch_open);
        }
    }

    @Override
    public void initView() {
        tv_title.setText("隐私设置");
        loadPersonalInfo();
    }

    @OnClick({R.id.ivSwitch1, R.id.ivSwitch2, R.id.ivSwitch3, R.id.tvAreaSelect, R.id.ivSwitch5, R.id.rl_back, R.id.iv_cloaking})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivSwitch1:
                //谁想守护我
                updateUserSetting("1");
                break;
            case R.id.ivSwitch2:
                //我的守护
                updateUserSetting("2");
                break;
            case R.id.tvAreaSelect:
                // The three choices map to the codes applySettings reads back: precise "1", fuzzy
                // "2", close "3".
                AreaSelectDialog.showAreaSelectDialog(PrivateSettingActivity.this, new AreaSelectDialog.AreaSelectListener() {
                    @Override
                    public void onSelectFuzzy() {
                        updateArea("2");
                    }

                    @Override
                    public void onSelectPrecise() {
                        updateArea("1");
                    }

                    @Override
                    public void onSelectClose() {
                        updateArea("3");
                    }
                });
                break;
            case R.id.ivSwitch5:
                //我不想上榜
                updateUserSetting("5");
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_cloaking:
                // The flag is read fresh from the store: 1 sends 2, and any other value, such as 2
                // or 0, sends 1.
                updateStealth(UserInfoStore.getUserInfo(this).getData().isStealth ==1?2:1);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.ll_blackList)
    public void ll_blackList() {
        startActivity(new Intent(PrivateSettingActivity.this, BlacklistActivity.class));
    }

    @OnClick(R.id.ll_fujingongneng)
    public void ll_fujingongneng() {
        toggleAnonymous();
    }

    public final void loadPersonalInfo() {
        // Unlike the settings calls, this request adds an explicit token header besides the access
        // token and timestamp.
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_getMessage)
                .headers("token", "" + UserIdProvider.getToken())
                .accessToken(true)
                .timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                // dismissLoading runs here without a matching showLoading in this method.
                dismissLoading();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getInt throws JSONException when code is missing, and the catch handles it.
                    // Any non-zero code leaves personalInfo null and the nearby switch image
                    // unchanged.
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        personalInfo = gson.fromJson(s, MinePersonalBean.class);
                        // anonymous 1 shows the open image; any other value shows the closed one.
                        if (personalInfo.getData().anonymous == 1) {
                            iv_FJswitchl.setImageResource(R.drawable.mine_switch_open);
                        } else {
                            iv_FJswitchl.setImageResource(R.drawable.mine_switch_close);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                dismissLoading();
            }
        });
    }

    public final void loadUserSettings() {
        EasyHttp.post(BaseNetWorkAllApi.APP_USERSETTING_GET)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Request errors are ignored, so the switches keep their layout
                            // defaults or previous images.
                            applySettings(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    public final void applySettings(JSONObject jsonObject) {
        // optInt returns 0 when "code" is absent, so a body without a code is handled as success.
        int code = jsonObject.optInt("code");
        if (code == 0) {
            JSONObject dataObject = jsonObject.optJSONObject("data");
            hiddenGuardMeSetting = dataObject.optString("hiddenGuardMe");
            hiddenMyGuardSetting = dataObject.optString("hiddenMyGuard");
            hiddenAreaSetting = dataObject.optString("hiddenArea");
            hiddenRankSetting = dataObject.optString("hiddenRank");
            // An empty or "0" value shows closed and "1" shows open; any other value leaves the
            // current image. The same rule holds for ivSwitch2 and ivSwitch5.
            if (TextUtils.isEmpty(hiddenGuardMeSetting)) {
                ivSwitch1.setImageResource(R.drawable.mine_switch_close);
            } else if ("0".equals(hiddenGuardMeSetting)) {
                ivSwitch1.setImageResource(R.drawable.mine_switch_close);
            } else if ("1".equals(hiddenGuardMeSetting)) {
                ivSwitch1.setImageResource(R.drawable.mine_switch_open);
            }
            if (TextUtils.isEmpty(hiddenMyGuardSetting)) {
                ivSwitch2.setImageResource(R.drawable.mine_switch_close);
            } else if ("0".equals(hiddenMyGuardSetting)) {
                ivSwitch2.setImageResource(R.drawable.mine_switch_close);
            } else if ("1".equals(hiddenMyGuardSetting)) {
                ivSwitch2.setImageResource(R.drawable.mine_switch_open);
            }
            // An empty value blanks the label, "1" and "2" name precise and fuzzy, and every other
            // value, including "3", shows close.
            if (TextUtils.isEmpty(hiddenAreaSetting)) {
                tvAreaSelect.setText("");
            } else if ("1".equals(hiddenAreaSetting)) {
                tvAreaSelect.setText("精确");
            } else if ("2".equals(hiddenAreaSetting)) {
                tvAreaSelect.setText("模糊");
            } else {
                tvAreaSelect.setText("关闭");
            }
            if (TextUtils.isEmpty(hiddenRankSetting)) {
                ivSwitch5.setImageResource(R.drawable.mine_switch_close);
            } else if ("0".equals(hiddenRankSetting)) {
                ivSwitch5.setImageResource(R.drawable.mine_switch_close);
            } else if ("1".equals(hiddenRankSetting)) {
                ivSwitch5.setImageResource(R.drawable.mine_switch_open);
            }
        }
    }

    public final void toggleAnonymous() {
        // Nothing is sent until personalInfo has loaded, because the requested state is derived
        // from it.
        if (personalInfo == null) return;
        showLoading();
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.SET_ANONYMOUS)
                .params("state", personalInfo.getData().anonymous == 1 ? "0" : "1")
                .params("userId", "" + UserIdProvider.getUserId())
                .accessToken(true)
                .timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                dismissLoading();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        // The local flag flips only after the server confirms, so a failed call
                        // leaves the image and personalInfo in step with the last known state. For
                        // example, anonymous 1 sends "0", becomes 0 here and shows the closed
                        // image.
                        personalInfo.getData().anonymous = personalInfo.getData().anonymous == 1 ? 0 : 1;
                        if (personalInfo.getData().anonymous == 1) {
                            iv_FJswitchl.setImageResource(R.drawable.mine_switch_open);
                        } else {
                            iv_FJswitchl.setImageResource(R.drawable.mine_switch_close);
                        }
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtils.showToastAsync(msg + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                dismissLoading();
            }
        });
    }

    public final void updateArea(final String value) {
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_AREA_UPDATE)
                .params("value", value);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        // The label is set from the requested value first. applySettings then
                        // redraws all switches and the label from this response's data, so a
                        // hiddenArea in the reply decides the final text, and an absent one blanks
                        // it.
                        if ("1".equals(value)) {
                            tvAreaSelect.setText("精确");
                        } else if ("2".equals(value)) {
                            tvAreaSelect.setText("模糊");
                        } else {
                            tvAreaSelect.setText("关闭");
                        }
                        applySettings(jsonObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    public final void updateUserSetting(String type) {
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_USERSETTING)
                .params("type", type);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        // The switch images are not changed here; they change only when the
                        // follow-up settings request returns.
                        loadUserSettings();
                        ToastUtil.toastShortMessage("成功");
                    } else {
                        ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }
    /**
     * 隐身
     */
    public final void updateStealth(int isStealth) {
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_UPDATE_STEALTH)
                .params("isStealth", isStealth+"");
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        // The new value is saved into the stored user info because initData and
                        // the iv_cloaking click both read the flag from there. Without this save,
                        // the next tap would send the same value again.
                        MinePersonalBean forUpdate = UserInfoStore.getUserInfo(PrivateSettingActivity.this);
                        forUpdate.getData().isStealth = isStealth;
                        UserInfoStore.saveUserInfo(PrivateSettingActivity.this, forUpdate);
                        // This uses the same mapping as initData: 1 shows the closed image, and
                        // any other value shows the open one.
                        if (isStealth ==1){
                            ivCloaking.setImageResource(R.drawable.mine_switch_close);

                        }else {
                            ivCloaking.setImageResource(R.drawable.mine_switch_open);
                        }

                        ToastUtil.toastShortMessage("成功");
                    } else {
                        ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }
}
