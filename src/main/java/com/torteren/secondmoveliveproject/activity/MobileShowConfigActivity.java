/*
 * Screen where the user sets who may see their contact details: a visibility switch, an intimacy
 * value and a gift. It reads the cached user profile from UserInfoStore and renders it with
 * refreshViews. It sends each change to the server, and only a reply with code 0 writes the new
 * values into the cached profile and re-renders it. The switch and the intimacy dialog both go
 * through saveMobileRule, which sends both values each time, so each action resends the other's
 * current value. A chosen gift is posted separately and does not touch the cached profile.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseActivityNew;
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.dialog.InputDialog;
import com.torteren.secondmoveliveproject.utils.ImageLoader;
import com.torteren.secondmoveliveproject.utils.StatusBarUtils;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.view.SelectGiftBottomDialog;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.utils.DoubleUtils;

import databinding.ActivityMobileShowConfigBinding;

import userinfo.UserInfoStore;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileShowConfigActivity extends BaseActivityNew {

    /**
     * View binding for the screen's layout. It is set in onCreate before any listener or refresh
     * uses it.
     */
    public ActivityMobileShowConfigBinding binding;
    /**
     * Cached profile read in initData; saveMobileRule changes it after a successful save and
     * stores it back.
     */
    public MinePersonalBean mineInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMobileShowConfigBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.tvTitle.setText("搭子联系方式");
        binding.titleBar.ivBack.setOnClickListener(this::onBackClick);
        // Listeners and data loading run after setContentView because both use the binding's
        // views.
        bindClickListeners();
        initData();
    }

    @Override
    public void initStatusBar() {
        // Lets content draw under the status bar and asks for dark status bar icons, which suit
        // the white bar color set next.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        StatusBarUtils.setStatusBarColor2(this, R.color.white);
    }

    public final void initData() {
        mineInfo = UserInfoStore.getUserInfo(this);
        refreshViews();
    }

    public final void refreshViews() {

        // isLookMobile of 1 shows the closed switch image; any other value shows the open one.
        binding.ivSwitch.setImageResource(mineInfo.getData().isLookMobile == 1 ? R.drawable.mine_switch_close : R.drawable.mine_switch_open);

        // Shows the mobile number if set, else the WeChat number, else an empty string.
        String mobileStr = "";
        if (!TextUtils.isEmpty(mineInfo.getData().mobileNum)) {
            mobileStr = mineInfo.getData().mobileNum;
        } else if (!TextUtils.isEmpty(mineInfo.getData().wechatNum)) {
            mobileStr = mineInfo.getData().wechatNum;
        }
        binding.tvMobile.setText(mobileStr);

        // Appending an empty string turns the value into text, so 30 shows as "30".
        binding.tvIntimacy.setText(mineInfo.getData().intimacyLook+"");

    }

    public final void bindClickListeners() {
        binding.ivSwitch.setOnClickListener(this::onVisibilityToggleClick);
        binding.llBindWechat.setOnClickListener(this::onBindWechatClick);
        binding.llIntimacy.setOnClickListener(this::onIntimacyClick);
        binding.ivGift.setOnClickListener(this::onGiftClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onGiftClick(View view) {
        // Ignores a tap that comes right after a previous one, so the dialog is not opened twice.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        SelectGiftBottomDialog selectGiftBottomDialog = new SelectGiftBottomDialog();
        selectGiftBottomDialog.show(getSupportFragmentManager(), "zoneUnlock");
        // On selection, the gift picture replaces the button image at once and the unlock request
        // is sent. The image stays even if the request fails.
        selectGiftBottomDialog.iSelectGift = new SelectGiftBottomDialog.ISelectGift() {
            @Override
            public void sendGift(IMGifsListDataBean.DataBean.PublicGiftBean publicBean) {
                ImageLoader.INSTANCE.loadImage(publicBean.getPicture(), binding.ivGift);
                requestUnlockZoneGift(publicBean.getId());
            }
        };
    }

    private void onIntimacyClick(View view) {
        InputDialog dialog = new InputDialog(MobileShowConfigActivity.this);
        dialog.setup();
        dialog.getBinding().tvTitle.setText("亲密度设置");
        // Prefills the current intimacy value so the user can edit it rather than retype it.
        if (mineInfo != null)
            dialog.getBinding().etContent.setText(mineInfo.getData().intimacyLook + "");
        dialog.getDialog().show();
        // Confirm is wired after show. The dialog stays open until input passes the checks below.
        dialog.getBinding().tvConfirm.setOnClickListener(v -> onIntimacyConfirmClick(dialog, v));

    }

    private void onIntimacyConfirmClick(InputDialog dialog, View v) {

        // Trimmed, so input of only spaces counts as empty.
        String intimacy = dialog.getBinding().etContent.getText().toString().trim();

        // Empty input only shows a prompt and leaves the dialog open.
        if (TextUtils.isEmpty(intimacy)) {
            ToastUtils.showToastAsync("请输入亲密度");
            return;
        }
        try {
            // Integer.valueOf throws on non-numeric or out-of-int input, such as "abc" or
            // "99999999999". The catch then leaves the dialog open and shows a message. The visibility
            // value is kept, and only the intimacy changes.
            saveMobileRule(mineInfo.getData().isLookMobile, Integer.valueOf(intimacy), false);
            // Dismissed as soon as the request is sent, before the reply arrives. A server
            // rejection then only shows a toast.
            dialog.getDialog().dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToastAsync("请输入正确的亲密度");
        }
    }

    private void onBindWechatClick(View view) {
        Intent intent = new Intent(this, BindWechatActivity.class);
        startActivity(intent);
    }

    private void onVisibilityToggleClick(View view) {
        // Flips 1 to 2 and any other value to 1, keeping the current intimacy. Passing true
        // selects the switch-specific success toasts.
        saveMobileRule(mineInfo.getData().isLookMobile == 1 ? 2 : 1, mineInfo.getData().intimacyLook, true);
    }

    public final void requestUnlockZoneGift(int giftId) {
        // Shown here and hidden in both callbacks below.
        showLoading();
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_ADD_UNLOCK_ZONE_GIFT)
                .params("userId", UserInfoStore.getUserInfo(this).getData().getId() + "")
                .params("giftId", giftId + "");
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.optString("msg");
                    // Code 0 means success. Otherwise the server's msg text is shown, and
                    // optString gives an empty string if that field is absent.
                    if (code == 0) {
                        ToastUtils.showToastAsync("保存成功");
                    } else {
                        ToastUtils.showToastAsync(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                hideLoading();
            }
        });
    }

    /**
     * s is sent as the value for both isLookWechat and isLookMobile, and intimacy as intimacyLook.
     * Nothing local changes until the server replies with code 0.
     */
    public final void saveMobileRule(int s, int intimacy, boolean isSwitch) {
        showLoading();
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_SHOW_MOBILE_RULE)
                .params("intimacyLook", intimacy + "")
                .params("isLookWechat", s + "")
                .params("isLookMobile", s + "");
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.optString("msg");
                    if (code == 0) {

                        // The cached profile and the screen are updated only here, so a failed
                        // request leaves both at their old values.
                        mineInfo.getData().isLookMobile = s;
                        mineInfo.getData().intimacyLook = intimacy;
                        UserInfoStore.saveUserInfo(MobileShowConfigActivity.this, mineInfo);
                        refreshViews();
                        // For the switch, s of 1 gets the hiding-off message and any other value
                        // the hiding-on message. The intimacy dialog always gets the plain saved
                        // message.
                        if(isSwitch){
                            if(s == 1){
                                ToastUtils.showToastAsync("关闭隐藏成功");
                            }else{
                                ToastUtils.showToastAsync("开启隐藏成功");
                            }
                        }else{
                            ToastUtils.showToastAsync("保存成功");
                        }

                    } else {
                        ToastUtils.showToastAsync(message);
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged; the loading indicator was already hidden
                    // above.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                // Network or API errors only hide the loading indicator; no message is shown and
                // no state changes.
                hideLoading();
            }
        });
    }
}
