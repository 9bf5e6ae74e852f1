/*
 * Settings screen that reads and toggles account, notification and push preferences, clears the
 * cache and checks for app updates. Two switches are server-backed: anonymity and the gift
 * setting. onResume fetches the profile into personalInfo to draw the anonymous switch.
 * toggleAnonymous and toggleSwitchType each post a change and flip the local value and icon only
 * when the response has code 0. The message-notify and push switches live only in
 * SharedPreferences under msg_notify and custom_push. The cache and update dialogs are kept in
 * fields so their own click handlers reach them through the static getters, and each of the four
 * network callbacks calls hideLoading on both success and error.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.bean.SignOutBean;
import com.torteren.secondmoveliveproject.dialog.ClearMessageDialog;
import com.torteren.secondmoveliveproject.dialog.ConfirmDialog2;
import com.torteren.secondmoveliveproject.event.MsgNotifyModifyEvent;
import com.torteren.secondmoveliveproject.utils.CacheUtils;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;

import config.AppConfig;

import userinfo.UserInfoStore;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseActivity {


    @BindView(R.id.iv_switch_view)
    ImageView iv_switch_view;
    @BindView(R.id.iv_FJswitch)
    ImageView iv_FJswitchl;
    @BindView(R.id.tv_huancun)
    TextView tv_huancun;
    @BindView(R.id.ll_black)
    LinearLayout ll_black;
    @BindView(R.id.llChargeSettings)
    LinearLayout llChargeSettings;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.ll_push)
    LinearLayout llPush;
    @BindView(R.id.iv_push)
    ImageView ivPush;
    @BindView(R.id.iv_msg_notify)
    ImageView ivMsgNotify;
    public boolean isFirstLoad = false;
    public boolean isPaused = false;

    /**
     * Profile from the last fetch that returned code 0; it stays null until one does, and
     * toggleAnonymous does nothing while it is null.
     */
    public MinePersonalBean personalInfo;
    /**
     * Latest update dialog, read by its own button listeners through getUpdateDialog; each
     * showVersionDialog call replaces it.
     */
    public ClearMessageDialog updateDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-fetches the profile on every resume so the anonymous switch matches the server after
        // the user returns from other screens.
        requestPersonalInfo();


    }

    /**
     * Posts for the current user's profile with the token header. On code 0 it parses the whole
     * response with Gson into personalInfo and draws the anonymous icon: open for 1, closed for
     * any other value. Other codes and JSON errors leave the previous personalInfo and icon
     * untouched.
     */
    public final void requestPersonalInfo() {
        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_getMessage);
        post.headers("token", "" + userIdProvider.getToken());
        post.accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            /**
             * 请求成功回调
             */
            @Override
            public void onSuccess(String data) {
                hideLoading();

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");

                    if (code == 0) {
                        Gson gson = new Gson();
                        personalInfo = gson.fromJson(data, MinePersonalBean.class);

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
            /**
             * 请求失败回调
             */
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }
        });
    }

    /**
     * Current cache-clearing dialog; a new one is built on each tap of the clean row, and its
     * listeners fetch it through getCleanDialog.
     */
    public ClearMessageDialog cleanDialog;

    @Override
    public void initView() {
        //显示缓存大小
        try {
            // Shows the cache size as text from CacheUtils; if that throws, the label keeps its
            // layout text.
            String totalCacheSize = CacheUtils.getTotalCacheSize(this);
            tv_huancun.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Gift setting "1" draws the switch open and "2" draws it closed; null or any other value
        // leaves the icon as the layout sets it.
        if (userIdProvider.getGiftSetting() != null) {
            if (userIdProvider.getGiftSetting().equals("1")) {
                iv_switch_view.setImageResource(R.drawable.mine_switch_open);
            } else if (userIdProvider.getGiftSetting().equals("2")) {
                iv_switch_view.setImageResource(R.drawable.mine_switch_close);
            }
        }
        if (userIdProvider.getUserType() != null) {
            // User type "1" hides the charge settings row and any other non-null type shows it;
            // null leaves its layout visibility.
            if (userIdProvider.getUserType().equals("1")) {
                llChargeSettings.setVisibility(View.GONE);
            } else {
                llChargeSettings.setVisibility(View.VISIBLE);
            }
        }

        // The push row is only ever made visible here, never hidden, so with the flag off it keeps
        // its layout visibility.
        if (AppConfig.showPushSetting) {
            llPush.setVisibility(View.VISIBLE);
        }
        // custom_push defaults to false, so a user who never toggled it sees the switch closed.
        boolean custom_push = SharedPreferencesUtils.getBoolean(this, "custom_push", false);
        if (custom_push) {
            ivPush.setImageResource(R.drawable.mine_switch_open);
        } else {
            ivPush.setImageResource(R.drawable.mine_switch_close);
        }
    }

    @Override
    public void initData() {
        initTitleBar("设置", "", true);

        // The label is a fixed prefix plus the channel id; for example, channel 4 gives
        // V40.2.23_4.
        tv_version.setText("V40.2.23_" + AppConfig.channelId);

        // Only channel 4 shows the customer service row and wires its click to
        // openCustomerService; other channels leave the row as the layout sets it.
        if (AppConfig.channelId == 4) {
            llService.setVisibility(View.VISIBLE);
            llService.setOnClickListener(this::openCustomerService);
        }

        // Draws the notify switch from storage once here; the click handler redraws it after each
        // toggle.
        refreshMsgNotifySwitch();
    }


    @OnClick(R.id.ll_account)
    public void ll_account() {
    }


    @OnClick(R.id.ll_accountSafety)
    public void ll_accountSafety() {//账号安全
        startActivity(new Intent(SettingActivity.this, AccountSafetyActivity.class));

    }


    @OnClick(R.id.ll_clean)
    public void ll_clean() {//清理缓存

        // Builds a fresh non-cancelable dialog on each tap, so only the close icon or the confirm
        // button can dismiss it.
        cleanDialog = new ClearMessageDialog(this, R.style.MyDialog);
        //去掉窗体标题
        cleanDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置布局
        cleanDialog.setContentView(R.layout.activity_clearmessage_dialog);
        cleanDialog.setCancelable(false);
        //点击弹窗内的关闭按钮的时候，弹窗消失
        cleanDialog.findViewById(R.id.iv_closeIcon).setOnClickListener(v -> getCleanDialog(SettingActivity.this).dismiss());
        TextView tvContent = cleanDialog.findViewById(R.id.tv_content);
        tvContent.setText("确认清除缓存吗？");
        // The click listener already runs on the UI thread, so runOnUiThread executes at once. The
        // cache is cleared first; 1000 ms later the dialog closes and the size is re-read, so the
        // label shows the size after clearing.
        cleanDialog.findViewById(R.id.tv_queren).setOnClickListener(v -> runOnUiThread(() -> {
            CacheUtils.clearAllCache(SettingActivity.this);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        getCleanDialog(SettingActivity.this).dismiss();
                        String totalCacheSize = CacheUtils.getTotalCacheSize(SettingActivity.this);
                        tv_huancun.setText(totalCacheSize);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 1000);
        }));
        cleanDialog.show();


    }

    /**
     * Static accessor used by the dialog listeners; it returns whatever dialog the field holds
     * when the click happens.
     */
    public static ClearMessageDialog getCleanDialog(SettingActivity settingActivity) {
        return settingActivity.cleanDialog;
    }

    @OnClick(R.id.ll_switch)
    public void ll_switch() {//开关
        // Sends the opposite of the stored gift setting: "1" sends "2" and "2" sends "1"; null or
        // any other value sends nothing.
        if (userIdProvider.getGiftSetting()!=null){
            if (userIdProvider.getGiftSetting().equals("1")){
                toggleSwitchType("2");
            }else if (userIdProvider.getGiftSetting().equals("2")){
                toggleSwitchType("1");
            }
        }



    }

    @OnClick(R.id.ll_fujingongneng)
    public void ll_fujingongneng() {
        toggleAnonymous();
    }

    @OnClick(R.id.ll_help_feedback)
    public void ll_help_feedback() {//帮助与反馈
        startActivity(new Intent(SettingActivity.this, HelpFeedBackActivity.class));
    }

    @OnClick(R.id.tv_exitLogin)
    public void tv_exitLogin() {
        // On confirm, the sign-out event is posted before handleSignOut runs, and then this screen
        // finishes.
        ConfirmDialog2.show(this, new ConfirmDialog2.ConfirmListener() {
            @Override
            public void onConfirm() {
                org.greenrobot.eventbus.EventBus.getDefault().post(new SignOutBean(SignOutBean.TAG));
                BaseActivity.handleSignOut(SettingActivity.this);
                finish();
            }
        });
    }

    @OnClick({R.id.ll_black, R.id.llPrivateSetting, R.id.llAboutUs, R.id.ll_appVersionUpdata, R.id.llWithdrawalSettings,R.id.llChargeSettings,R.id.iv_msg_notify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llPrivateSetting:
                // VIP state "1" or user type "2" opens private settings; any other user is sent to
                // the VIP screen instead.
                if ("1".equals(userIdProvider.getVipState()) || TextUtils.equals(userIdProvider.getUserType(), "2")) {
                    //vip
                    startActivity(new Intent(SettingActivity.this, PrivateSettingActivity.class));
                } else {
                    //不是vip
                    startActivity(new Intent(SettingActivity.this, VipNewActivity.class));
                }
                break;
            case R.id.llAboutUs:
                startActivity(new Intent(SettingActivity.this, AboutUsActivity.class));
                break;
            case R.id.ll_appVersionUpdata:
                checkAppVersion();//检测版本
                break;
            case R.id.ll_black:
                startActivity(new Intent(SettingActivity.this, BlacklistActivity.class));
                break;
            case R.id.llWithdrawalSettings:
                break;
            case R.id.llChargeSettings:
                startActivity(new Intent(SettingActivity.this,ChargeSettingsActivity.class));
                break;
            case R.id.iv_msg_notify:
                // Flips msg_notify (default true), redraws the switch, then posts
                // MsgNotifyModifyEvent after the save so subscribers read the new value. Mute mode
                // is given the old value, so turning notifications off from on passes true and
                // mutes calls.
                boolean msgState = SharedPreferencesUtils.getBoolean(this, "msg_notify", true);

                SharedPreferencesUtils.saveBoolean(this, "msg_notify", !msgState);

                refreshMsgNotifySwitch();

                org.greenrobot.eventbus.EventBus.getDefault().post(new MsgNotifyModifyEvent());

                TUICallKit.createInstance(this).enableMuteMode(msgState);
                break;
        }
    }

    @OnClick(R.id.ll_push)
    public void llPush() {
        // The icon is set to the opposite of the stored value before the inverse is saved, so icon
        // and storage end up matching; since the default is false, the first tap turns it on.
        boolean custom_push = SharedPreferencesUtils.getBoolean(this, "custom_push", false);
        if (custom_push) {
            ivPush.setImageResource(R.drawable.mine_switch_close);
        } else {
            ivPush.setImageResource(R.drawable.mine_switch_open);
        }
        SharedPreferencesUtils.saveBoolean(this, "custom_push", !custom_push);
    }

    /**
     * Static accessor for the update dialog, used by that dialog's button listeners.
     */
    public static ClearMessageDialog getUpdateDialog(SettingActivity settingActivity) {
        return settingActivity.updateDialog;
    }

    /**
     * Reads msg_notify with default true, so notifications show as on until the user turns them
     * off.
     */
    public final void refreshMsgNotifySwitch() {
        boolean msgState = SharedPreferencesUtils.getBoolean(this, "msg_notify", true);

        if (msgState) {
            ivMsgNotify.setImageResource(R.drawable.mine_switch_open);
        } else {
            ivMsgNotify.setImageResource(R.drawable.mine_switch_close);
        }

    }

    /**
     * With isCancel true the dialog is cancelable and its close button visible. With false it is
     * non-cancelable and close is hidden with INVISIBLE, which keeps its space in the layout. The
     * text shows versionText followed by the version in brackets; for example, "Fixes" and "2.1"
     * give Fixes(2.1).
     */
    public final void showVersionDialog(final boolean isCancel, String versionText, String version, final String url) {
        updateDialog = new ClearMessageDialog(this, R.style.MyDialog);
        //去掉窗体标题
        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置布局
        updateDialog.setContentView(R.layout.room_version_updata_layout);
        updateDialog.setCancelable(isCancel);
        TextView tvVersionText = updateDialog.findViewById(R.id.tv_versionText);
        TextView tvVersionVer = updateDialog.findViewById(R.id.tv_versionsss);

        tvVersionVer.setText(version);
        tvVersionText.setText(versionText + "(" + version + ")");

        if (isCancel) {
            updateDialog.findViewById(R.id.tv_close).setVisibility(View.VISIBLE);
        } else {
            updateDialog.findViewById(R.id.tv_close).setVisibility(View.INVISIBLE);
        }

        // The upgrade button dismisses first; an empty url stops there, otherwise the url opens
        // through an ACTION_VIEW intent in whatever app handles it.
        updateDialog.findViewById(R.id.tv_versionSJ).setOnClickListener(v -> {
            SettingActivity.getUpdateDialog(this).dismiss();
            if (url.equals("")) return;
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
        });

        updateDialog.findViewById(R.id.tv_close).setOnClickListener(v -> getUpdateDialog(SettingActivity.this).dismiss());

        updateDialog.show();
    }


    /**
     * 切换匿名状态
     */
    public final void toggleAnonymous() {
        // Does nothing until requestPersonalInfo has stored a profile.
        if (personalInfo == null) return;

        showLoading();

        int anonymous = personalInfo.getData().anonymous;
        // Sends the opposite state: anonymous 1 sends "0", and any other value sends "1".
        final String state = anonymous == 1 ? "0" : "1";

        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.SET_ANONYMOUS);

        post.params("state", state);
        post.params("userId", "" + userIdProvider.getUserId());

        post.accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            /**
             * 请求成功回调
             */
            @Override
            public void onSuccess(String data) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");


                    if (code == 0) {

                        // On code 0 the local value is flipped, not set from state, and the icon
                        // redrawn; other codes show the server msg as a toast. Any exception,
                        // including a missing field, is only logged.
                        personalInfo.getData().anonymous = personalInfo.getData().anonymous == 1 ? 0 : 1;
                        if (personalInfo.getData().anonymous == 1) {
                            iv_FJswitchl.setImageResource(R.drawable.mine_switch_open);
                        } else {
                            iv_FJswitchl.setImageResource(R.drawable.mine_switch_close);
                        }
                    } else {
                        ToastUtils.showToastAsync("" + jsonObject.getString("msg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            /**
             * 请求失败回调
             */
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }
        });
    }


    /**
     * 检测版本更新
     */
    public final void checkAppVersion() {

        // Sends a fixed verint of 422 alongside the channel id as qudaoid.
        int verint = 422;
        showLoadingMessage("检测中...");

        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_appversion);
        post.params("qudaoid", "" + AppConfig.channelId);
        post.params("verint", String.valueOf(verint));
        post.accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            /**
             * 请求成功回调
             */
            @Override
            public void onSuccess(String data) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");


                    if (code == 0) {
                        // The data field holds JSON as a string, so it is parsed again as its own
                        // object.
                        String dataStr = jsonObject.getString("data");
                        JSONObject dataObject = new JSONObject(dataStr);

                        String content = dataObject.getString("content");
                        int updatestate = dataObject.getInt("updatestate");
                        String url = dataObject.getString("url");
                        String urlnew = dataObject.getString("urlnew");
                        // The value is unused, but getString throws if verint is missing, which
                        // sends control to the catch.
                        dataObject.getString("verint");
                        String vername = dataObject.getString("vername");
                        // updatestate 1 shows a forced, non-cancelable dialog and 2 an optional
                        // one; any other value shows nothing. The link is url when useOldUpdateUrl
                        // is set, otherwise urlnew.
                        if (updatestate == 1) {
                            showVersionDialog(false, content, vername, AppConfig.useOldUpdateUrl ? url : urlnew);
                        } else if (updatestate == 2) {
                            showVersionDialog(true, content, vername, AppConfig.useOldUpdateUrl ? url : urlnew);
                        }
                    } else {
                        ToastUtils.showToastAsync("" + jsonObject.getString("msg"));
                    }

                } catch (Exception e) {
                    // Any parse failure, such as a response without data or one of its fields, is
                    // reported to the user as already up to date.
                    ToastUtils.showToastAsync("已是最新版本！");
                    e.printStackTrace();
                }

            }
            /**
             * 请求失败回调
             */
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }
        });
    }


    private void openCustomerService(View view) {
        // Reads the stored user info twice. The customer service url gets a logo parameter plus
        // the avatar and nickname, each encoded with Uri.encode so spaces or ampersands don't
        // break the query. Appending with & requires customerUrl to already carry a query string.
        String url = UserInfoStore.getUserInfo(this).getData().customerUrl;
        MinePersonalBean.DataBean user = UserInfoStore.getUserInfo(this).getData();
        url = url + "&logo=https://cdn.example/logo.png&avatar="+Uri.encode(user.getPic())+"&visitorname="+Uri.encode(user.getNick());
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "客服");
        startActivity(intent);
    }


    /**
     * Posts the requested gift setting as leixing; the server's msg is toasted for any response
     * code that parses.
     */
    public final void toggleSwitchType(final String state) {

        showLoading();
        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_appshezhi_liwu);
        post.params("leixing", state);
        post.accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            /**
             * 请求成功回调
             */
            @Override
            public void onSuccess(String data) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");


                    if (code == 0) {
                        // The value is unused, but a missing data field throws here, which skips
                        // both the local flip and the toast.
                        jsonObject.getString("data");
                        // On code 0 the stored setting and icon are flipped from their current
                        // value: 1 becomes 2 with the switch closed, and 2 becomes 1 with it open.
                        if (userIdProvider.getGiftSetting().equals("1")) {
                            userIdProvider.setGiftSetting("2");
                            iv_switch_view.setImageResource(R.drawable.mine_switch_close);
                        } else if (userIdProvider.getGiftSetting().equals("2")) {
                            userIdProvider.setGiftSetting("1");
                            iv_switch_view.setImageResource(R.drawable.mine_switch_open);
                        }
                    }
                    ToastUtils.showToastAsync("" + jsonObject.getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            /**
             * 请求失败回调
             */
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }
        });
    }
}
