/*
 * Runs the profile tab: each time the fragment resumes it posts a profile request, saves the reply
 * in UserInfoStore and the local user store, mirrors name and avatar to the Tencent IM profile,
 * and fills the header, counters, verification labels and gender-specific rows. Separately, it
 * prompts for missing profile items from the cached UserInfoStore copy when the view is set up or
 * the fragment is shown again. Most row clicks just open another screen. Sign-in, account
 * write-off and youth-mode checks are network calls whose replies open a dialog, log out or pick a
 * screen. The do-not-disturb switch shares disturbMode between the profile reply, the view model's
 * result LiveData and the click handler.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.chengz.czapp.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.TXLive.service.CallService;
import com.torteren.secondmoveliveproject.activity.FollowersAndFansActivity;
import com.torteren.secondmoveliveproject.activity.GreetingActivity;
import com.torteren.secondmoveliveproject.activity.MobileShowConfigActivity;
import com.torteren.secondmoveliveproject.activity.MyBackpackActivity;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.SetSayHiActivity;
import com.torteren.secondmoveliveproject.activity.TaskCenterActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.MyDynamicListActivity;
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity;
import com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity;
import com.torteren.secondmoveliveproject.activity.mine.AgreementSetActivity;
import com.torteren.secondmoveliveproject.activity.mine.AgreementYSActivity;
import com.torteren.secondmoveliveproject.activity.mine.ChargeSettingsActivity;
import com.torteren.secondmoveliveproject.activity.mine.DressUpMallActivity;
import com.torteren.secondmoveliveproject.activity.mine.EditDataActivity;
import com.torteren.secondmoveliveproject.activity.mine.InviteFriendsNewActivity;
import com.torteren.secondmoveliveproject.activity.mine.MineNobilityActivity;
import com.torteren.secondmoveliveproject.activity.mine.MyTeamActivity;
import com.torteren.secondmoveliveproject.activity.mine.MyWalletActivity;
import com.torteren.secondmoveliveproject.activity.mine.NewInviteActivity;
import com.torteren.secondmoveliveproject.activity.mine.PrivateSettingActivity;
import com.torteren.secondmoveliveproject.activity.mine.SettingActivity;
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity;
import com.torteren.secondmoveliveproject.activity.mine.auth.MyAuthenticationActivity;
import com.torteren.secondmoveliveproject.activity.mine.youthmode.YouthModeActivity;
import com.torteren.secondmoveliveproject.activity.mine.youthmode.YouthModeOpenActivity;
import com.torteren.secondmoveliveproject.base.AppSession;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.BaseObjectBean;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.dialog.ClearMessageDialog;
import com.torteren.secondmoveliveproject.dialog.ConfirmDialog;
import com.torteren.secondmoveliveproject.dialog.PromptDialog;
import com.torteren.secondmoveliveproject.utils.ImageUtils;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.RxRetrofitHttp.utils.DoubleUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import viewmodel.CertificationAuditViewModel;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import config.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

import userinfo.UserInfoStore;
import dao.DatabaseManager;
import dao.UserDataStore;
import account.AccountManager;

public class MineFourFragmentCSSJ1 extends BaseFragment {

    @BindView(R.id.ivVip)
    ImageView ivVip;
    @BindView(R.id.head_image_mine)
    SimpleDraweeView head_image_mine;
    @BindView(R.id.tv_nicheng)
    TextView tv_nicheng;
    @BindView(R.id.tv_usercodeid)
    TextView tv_usercodeid;
    @BindView(R.id.sex_image)
    ImageView sex_image;
    @BindView(R.id.tv_guanzhuNum)
    TextView tv_guanzhuNum;
    @BindView(R.id.tv_fensiNum)
    TextView tv_fensiNum;
    @BindView(R.id.tv_dongtai)
    TextView tv_dongtai;
    @BindView(R.id.tv_RoomSCNum)
    TextView tv_RoomSCNum;
    @BindView(R.id.tv_shimingrenrz)
    TextView tv_shimingrenrz;
    @BindView(R.id.tv_videoRz)
    TextView tv_videoRz;
    @BindView(R.id.iv_headFram)
    ImageView iv_headFram;
    @BindView(R.id.iv_GuiZU_image)
    ImageView iv_GuiZU_image;
    @BindView(R.id.tv_guizudengji)
    TextView tv_guizudengji;
    @BindView(R.id.tv_guanzhu)
    TextView tv_guanzhu;
    @BindView(R.id.tv_fensiadd)
    TextView tv_fensiadd;
    @BindView(R.id.tv_dongtaiadd)
    TextView tv_dongtaiadd;
    @BindView(R.id.ll_show_mobile)
    LinearLayout llShowMobile;
    @BindView(R.id.llAiChatSetting)
    LinearLayout llAiChatSetting;
    @BindView(R.id.llPrivateSetting)
    LinearLayout llPrivateSetting;
    @BindView(R.id.llChargeSettings)
    LinearLayout llChargeSettings;
    @BindView(R.id.iv_disturb)
    ImageView ivDisturb;
    @BindView(R.id.ll_disturb)
    LinearLayout llDisturb;
    @BindView(R.id.ll_auto_match)
    LinearLayout ll_auto_match;

    /**
     * Created in initPresenter; onDisturbToggle calls it without a null check, so that setup must
     * have run before the switch is tapped.
     */
    public CertificationAuditViewModel presenter;
    /**
     * 0 while no state is known yet, which makes onDisturbToggle do nothing; 1 means off and 2
     * means on. Both bindUserInfo and updateDisturbSwitch write it.
     */
    public int disturbMode;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_four_cssj;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // The loading indicator stays up until fetchUserInfo, called from onResume, hides it in
        // either of its callbacks.
        showLoading();
        ivDisturb.setOnClickListener(this::onDisturbToggle);
        // This reads the UserInfoStore profile stored by the last fetchUserInfo, not the fresh one
        // this visit fetches, so it can prompt before the network call returns.
        checkProfileCompletion();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Shown again after a hide, for example on a tab switch: only the cached profile is
        // rechecked here. The network refresh happens in onResume.
        if (!hidden) {
            checkProfileCompletion();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the profile each time the fragment returns to the foreground, so counters and
        // statuses reflect edits made on other screens.
        fetchUserInfo();
    }

    /**
     * Reads the cached profile. Sex 1 only checks whether the avatar is still the default picture.
     * Sex 2 collects every missing item into one prompt. Any other sex value shows nothing.
     */
    public final void checkProfileCompletion() {
        if (UserInfoStore.getUserInfo(requireActivity()).getData().getSex() == 1) {
            if (TextUtils.equals(UserInfoStore.getUserInfo(requireActivity()).getData().getPic(), AppConfig.defaultAvatar)) {
                PromptDialog promptDialog = new PromptDialog((AppCompatActivity) requireActivity());
                promptDialog.getBinding().tvMessage.setText("请完善头像信息");
                promptDialog.getBinding().tvConfirm.setOnClickListener(v -> onAvatarDialogConfirm(promptDialog, v));
                promptDialog.getDialog().show();
            }
            // For sex 1 the method ends here whether or not the dialog opened, so the checks below
            // never apply to it.
            return;
        }
        if (UserInfoStore.getUserInfo(requireActivity()).getData().getSex() == 2) {
            // Each missing item adds its label plus a trailing separator. Example: unverified
            // voice and an empty signature give "语音签名，签名，"; the substring on the message line
            // drops the last separator, so the text reads "请完善语音签名，签名信息".
            String idCardStatus = "";
            List<MinePersonalBean.DataBean.UserAuthDtoListBean> userAuthDtoList =
                    UserInfoStore.getUserInfo(requireActivity()).getData().getUserAuthDtoList();
            for (int i = 0; i < userAuthDtoList.size(); i++) {
                String authNameEn = userAuthDtoList.get(i).getAuthNameEn();
                if (authNameEn.equals("VOICE")) {
                    int authStatus = userAuthDtoList.get(i).getStatus();
                    // A VOICE entry counts as done only with status 1 or 2. Any other status marks
                    // it missing. This is assigned rather than appended, and it runs before the
                    // other items are added.
                    if (authStatus != 2 && authStatus != 1) idCardStatus = "语音签名，";
                }
            }
            if (TextUtils.isEmpty(UserInfoStore.getUserInfo(requireActivity()).getData().getXingxiang()))
                idCardStatus = idCardStatus + "个人形象照片，";
            if (TextUtils.isEmpty(UserInfoStore.getUserInfo(requireActivity()).getData().video))
                idCardStatus = idCardStatus + "视频墙，";
            if (TextUtils.isEmpty(UserInfoStore.getUserInfo(requireActivity()).getData().getMysign()))
                idCardStatus = idCardStatus + "签名，";
            // An empty string means nothing is missing, so no dialog appears. The length-minus-one
            // substring is therefore reached only when at least one label, and its separator, is
            // present.
            if (!TextUtils.isEmpty(idCardStatus)) {
                PromptDialog promptDialog = new PromptDialog((AppCompatActivity) requireActivity());
                promptDialog.getBinding().tvMessage.setText(String.format("请完善%s信息", idCardStatus.substring(0, idCardStatus.length() - 1)));
                promptDialog.getBinding().tvConfirm.setOnClickListener(v -> onInfoDialogConfirm(promptDialog, v));
                promptDialog.getDialog().show();
            }
        }
    }

    /**
     * Opens the edit screen before dismissing, so the prompt stays visible until navigation
     * starts. The clicked view is not used.
     */
    private void onAvatarDialogConfirm(PromptDialog promptDialog, View v) {
        startActivity(new Intent(requireActivity(), EditDataActivity.class));
        promptDialog.getDialog().dismiss();
    }

    /**
     * Same as the avatar handler, with a separate method for the multi-item prompt. The clicked
     * view is ignored.
     */
    private void onInfoDialogConfirm(PromptDialog promptDialog, View v) {
        startActivity(new Intent(requireActivity(), EditDataActivity.class));
        promptDialog.getDialog().dismiss();
    }

    /**
     * Receives the result LiveData from the view model. A result that arrives within the
     * double-click guard window is dropped, which leaves both the icon and disturbMode as they
     * were.
     */
    private void updateDisturbSwitch(BaseObjectBean bean) {
        if (DoubleUtils.isFastDoubleClick()) return;
        // The Boolean data maps true to 2 (on) and false to 1 (off), matching the isdisturb values
        // that bindUserInfo reads.
        disturbMode = (Boolean) bean.getData() ? 2 : 1;
        if ((Boolean) bean.getData()) {
            ivDisturb.setImageResource(R.drawable.mine_switch_open);
        } else {
            ivDisturb.setImageResource(R.drawable.mine_switch_close);
        }
    }

    private void onDisturbToggle(View v) {
        // While disturbMode is still 0, taps do nothing. Otherwise the opposite state is
        // requested: 1 sends "2" and 2 sends "1". The icon changes only when updateDisturbSwitch
        // gets the result.
        if (disturbMode != 0) {
            presenter.setDisturb(disturbMode == 1 ? "2" : "1");
        }
    }

    /**
     * Static, so it needs only a Context. It clears the saved token and auto-login flag, the user
     * store, all shared preferences and UserInfoStore, logs out of IM, stops CallService, and then
     * opens the quick-login screen.
     */
    public static void logout2(Context context) {
        AccountManager.getInstance().setToken("");
        AccountManager.getInstance().setAutoLogin(false);
        DatabaseManager.get(context, "USER_DATA_BEAN").getStore().clear();
        SharedPreferencesUtils.saveString(context, "token", "");
        SharedPreferencesUtils.SharedPreRemove(context);
        // The IM logout is asynchronous and both callbacks are empty, so the steps below run
        // without waiting for it and a failure is silently ignored.
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int i, String s) {
            }
        });
        UserInfoStore.clearUserInfo(context);
        CallService.stop(context);
        context.startActivity(new Intent(context, QuickLoginActivity.class));
    }

    /**
     * Shows a reward dialog that cannot be cancelled with Back. Only the close icon and the second
     * button dismiss it, and both do exactly that.
     */
    public final void showSignInDialog(String gold) {
        ClearMessageDialog dialog = new ClearMessageDialog(getActivity(), R.style.MyDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_signin_dialog);
        dialog.setCancelable(false);

        TextView tvReward = dialog.findViewById(R.id.tv_title_sign);
        // The text is cleared before the formatted reward replaces it.
        tvReward.setText("");

        // Only the first run of digits in the server's data is shown. Example: "+30" gives "30".
        // Data with no digits gives "", and the line then shows the unit without a number.
        String rewardGold = getNumbers(gold);
        tvReward.setText(Html.fromHtml("<font size='15' color='#000000'>恭喜您获得</font>" +
                "<font size='15' color='#FF4848'>" + rewardGold + "金币</font>"));

        dialog.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.iv_shouru).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @OnClick(value = {R.id.llLogout, R.id.llYouthMode, R.id.ll_yinsixieyi, R.id.ll_yonghuxieyi})
    public void onClick(View view) {
        switch (view.getId()) {
            // Write-off is confirmed first. Only onConfirm sends the request, and cancelling sends
            // nothing.
            case R.id.llLogout:
                ConfirmDialog.show(requireActivity(), getResources().getString(R.string.write_off), new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        requestWriteOff();
                    }
                });
                break;
            case R.id.llYouthMode:
                checkYouthMode();
                break;
            case R.id.ll_yinsixieyi:
                // Both agreement rows open the same screen. The "title" extra is the only thing
                // that tells the privacy agreement and the user agreement apart.
                startActivity(new Intent(requireActivity(), AgreementYSActivity.class).putExtra("title", "隐私协议"));
                break;
            case R.id.ll_yonghuxieyi:
                startActivity(new Intent(requireActivity(), AgreementYSActivity.class).putExtra("title", "用户协议"));
                break;
        }
    }

    /**
     * Posts the write-off. On code 0 it logs out locally through logout2 and finishes the host
     * activity. Any other code toasts the server's msg. A parse failure is printed only, and a
     * network error does nothing.
     */
    public final void requestWriteOff() {
        EasyHttp.post(BaseNetWorkAllApi.APP_WRITEOFF)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            if (jsonObject.optInt("code") == 0) {
                                // logout2 runs before finish, so the login screen is already
                                // started when this activity closes.
                                logout2(requireContext());
                                getActivity().finish();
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
     * Returns the first group of consecutive digits in content, or "" if there is none. The
     * pattern is compiled on every call, and the loop returns on its first match.
     */
    public String getNumbers(String content) {
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            return matcher.group(0);
        }
        return "";
    }

    @Override
    public void initData() {
        // The view model and its observer are set up here, once per data setup of the fragment.
        initPresenter();
    }

    @OnClick(R.id.ll_auto_match)
    public void llAutoMatch() {
        startActivity(new Intent(getActivity(), GreetingActivity.class));
    }

    @OnClick(R.id.llChargeSettings)
    public void llChargeSettings() {
        startActivity(new Intent(getActivity(), ChargeSettingsActivity.class));
    }

    @OnClick(R.id.llPrivateSetting)
    public void llPrivateSetting() {
        startActivity(new Intent(getActivity(), PrivateSettingActivity.class));
    }

    @OnClick(R.id.ll_autony_shiming)
    public void ll_autony_shiming() {
        startActivity(new Intent(getActivity(), MyAuthenticationActivity.class));
    }

    @OnClick(R.id.ll_editData)
    public void ll_editData() {
        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
    }

    @OnClick(R.id.ll_guizu)
    public void ll_guizu() {
        startActivity(new Intent(getActivity(), MineNobilityActivity.class));
    }

    @OnClick(R.id.ll_meiyan)
    public void ll_meiyan() {
    }

    @OnClick(R.id.ll_myTeam)
    public void ll_myTeam() {
        startActivity(new Intent(getActivity(), MyTeamActivity.class));
    }

    @OnClick(R.id.ll_myWallet)
    public void ll_myWallet() {
        startActivity(new Intent(getActivity(), MyWalletActivity.class));
    }

    @OnClick(R.id.ll_mybeibao)
    public void ll_mybeibao() {
        startActivity(new Intent(getActivity(), MyBackpackActivity.class));
    }

    @OnClick(R.id.ll_service)
    public void ll_service() {
        // The support link is built from the cached profile. The parameters are joined with "&",
        // so customerUrl must already contain a query string. The visitor id is the account's
        // login name.
        String beforeUrl = UserInfoStore.getUserInfo(requireContext()).getData().customerUrl;
        MinePersonalBean.DataBean data = UserInfoStore.getUserInfo(requireContext()).getData();
        String afterUrl =  beforeUrl + "&avatar=" + "https://static.example/visitor.png" + "&visitorname=访客";
        String finalUrl = afterUrl + "&visitorid="+data.getLoginname();
        Intent intent = new Intent(requireContext(), WebViewActivity.class);
        intent.putExtra("url", finalUrl);
        intent.putExtra("title","客服");
        startActivity(intent);
    }

    @OnClick(R.id.ll_setting)
    public void ll_setting() {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    @OnClick(R.id.ll_show_mobile)
    public void ll_show_mobile() {
        startActivity(new Intent(getActivity(), MobileShowConfigActivity.class));
    }

    @OnClick(R.id.ll_signIn)
    public void ll_signIn() {
        // The loading indicator shown here is hidden in both callbacks of requestSignIn.
        showLoading();
        requestSignIn();
    }

    @OnClick(R.id.ll_taskCenter)
    public void ll_taskCenter() {
        startActivity(new Intent(getActivity(), TaskCenterActivity.class));
    }

    @OnClick(R.id.ll_video_shiming)
    public void ll_video_shiming() {
    }

    @OnClick(R.id.ll_vip)
    public void ll_vip() {
        startActivity(new Intent(getActivity(), VipNewActivity.class));
    }

    @OnClick(R.id.ll_xieyi)
    public void ll_xieyi() {
        startActivity(new Intent(getActivity(), AgreementSetActivity.class));
    }

    @OnClick(R.id.ll_yaoqing)
    public void ll_yaoqing() {
        startActivity(new Intent(getActivity(), NewInviteActivity.class));
    }

    @OnClick(R.id.ll_yaoqing_new)
    public void ll_yaoqing_new() {
        startActivity(new Intent(getActivity(), InviteFriendsNewActivity.class));
    }

    @OnClick(R.id.ll_zhuangbanShop)
    public void ll_zhuangbanShop() {
        startActivity(new Intent(getActivity(), DressUpMallActivity.class));
    }

    @OnClick(R.id.rl_dongtaiMine)
    public void rl_dongtaiMine() {
        // The user id is turned into a String by concatenation, because the extra is read as a
        // string.
        startActivity(new Intent(getActivity(), MyDynamicListActivity.class).putExtra("userId", "" + userData.getUserId()));
    }

    @OnClick(R.id.rl_fensi)
    public void rl_fensi() {
        startActivity(new Intent(getActivity(), FollowersAndFansActivity.class).putExtra("isFollowerOrFans", "Fans"));
    }

    @OnClick(R.id.rl_guanzhu)
    public void rl_guanzhu() {
        startActivity(new Intent(getActivity(), FollowersAndFansActivity.class).putExtra("isFollowerOrFans", "Follower"));
    }

    @OnClick(R.id.llAiChatSetting)
    public void toSetAiChat() {
        startActivity(new Intent(getActivity(), SetSayHiActivity.class));
    }

    /**
     * Posts the sign-in with the access token and a timestamp attached. On code 0 it shows the
     * reward dialog with the data string. On other codes it toasts msg, and a network error toasts
     * its message.
     */
    public final void requestSignIn() {
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_qiandao);
        ((PostRequest) postRequest.accessToken(true))
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        // The loading indicator is hidden first, so it goes away even if parsing
                        // below throws into the catch.
                        hideLoading();
                        String result = t + "==";
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            // getInt throws when "code" is missing or not a number. The catch
                            // below then swallows it, and no toast or dialog appears.
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                String rewardGold = jsonObject.getString("data");
                                // The raw data string goes to the dialog, which keeps only its
                                // first digit run.
                                showSignInDialog(rewardGold);
                                JSONObject data = new JSONObject(rewardGold);
                            } else {
                                String failMsg = jsonObject.getString("msg");
                                failMsg += "";
                                ToastUtils.showToastAsync(failMsg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        String errorMsg = e.getMessage();
                        ToastUtils.showToastAsync(errorMsg);
                    }
                });
    }

    /**
     * Code 0 stores the profile in UserInfoStore (read by checkProfileCompletion), copies it into
     * userData, persists it, and mirrors a few values into
     * preferences. It then pushes the avatar and nickname to the IM profile and binds the UI. Code
     * 1001 clears the local session and opens login. Other codes toast the server's msg.
     */
    public final void fetchUserInfo() {
        // The access token and timestamp are added to the request the same way as in
        // requestSignIn.
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_getMessage);
        ((PostRequest) postRequest.accessToken(true)).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                // Hidden before parsing so the initView indicator never stays up, whatever the
                // reply.
                hideLoading();
                String name = userData.getToken();
                String tokenInfo = "=====个人信息=onSuccess==" + name;
                tokenInfo += t + "==";
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        MinePersonalBean minePersonalBean = gson.fromJson(t, MinePersonalBean.class);
                        // The raw reply is saved before the field copy, so checkProfileCompletion
                        // sees this profile the next time it runs even if the copy below throws.
                        UserInfoStore.saveUserInfoJson(getActivity(), t);
                        DatabaseManager databaseManager = DatabaseManager.get(getActivity(), "USER_DATA_BEAN");
                        UserDataStore userDataStore = databaseManager.getStore();
                        userData.setStates(1);
                        userData.setIsReal(minePersonalBean.getData().getIsReal());
                        userData.setCharmvalue(minePersonalBean.getData().getCharmvalue() + "");
                        userData.setCode(minePersonalBean.getData().getCode());
                        userData.setCreatetime(minePersonalBean.getData().getCreatetime());
                        userData.setDiamonds(minePersonalBean.getData().getDiamonds() + "");
                        userData.setDongtai(minePersonalBean.getData().getDongtai() + "");
                        userData.setDongtaiall(minePersonalBean.getData().getDongtaiall() + "");
                        userData.setEndonlinetime(minePersonalBean.getData().getEndonlinetime() + "");
                        userData.setFansnumall(minePersonalBean.getData().getFansnumall() + "");
                        userData.setGiftfunction(minePersonalBean.getData().getGiftfunction() + "");
                        userData.setGuanzhu(minePersonalBean.getData().getGuanzhu() + "");
                        userData.setInvitationcode(minePersonalBean.getData().getInvitationcode() + "");
                        userData.setJinbi(minePersonalBean.getData().getJinbi() + "");
                        userData.setLoginname(minePersonalBean.getData().getLoginname() + "");
                        userData.setMessagealert(minePersonalBean.getData().getMessagealert() + "");
                        userData.setMi(minePersonalBean.getData().getMi() + "");
                        userData.setNearfunction(minePersonalBean.getData().getNearfunction() + "");
                        userData.setOnlinestatus(minePersonalBean.getData().getOnlinestatus() + "");
                        userData.setStatus(minePersonalBean.getData().getStatus());
                        userData.setPic(minePersonalBean.getData().getPic() + "");
                        // Sex is stored as its string form, for example 2 becomes "2".
                        // bindUserInfo later compares it with "1" and "2".
                        userData.setSex(minePersonalBean.getData().getSex() + "");
                        userData.setShipinstate(minePersonalBean.getData().getShipinstate() + "");
                        userData.setShipinzb(minePersonalBean.getData().getShipinzb() + "");
                        userData.setStates(minePersonalBean.getData().getStates());
                        userData.setTeenagers(minePersonalBean.getData().getTeenagers() + "");
                        userData.setUsercode(minePersonalBean.getData().getUsercode() + "");
                        userData.setYinpinzb(minePersonalBean.getData().getYinpinzb() + "");
                        userData.setAddress(minePersonalBean.getData().getAddress());
                        userData.setXingxiang(minePersonalBean.getData().getXingxiang());
                        userData.setBirthday(minePersonalBean.getData().getBirthday());
                        userData.setMysign(minePersonalBean.getData().getMysign());
                        userData.setNick(minePersonalBean.getData().getNick());
                        userData.setId(minePersonalBean.getData().getId());
                        userData.setTengxuncode(minePersonalBean.getData().getTengxuncode());
                        userData.setFansnum(minePersonalBean.getData().getFansnum());
                        userData.setLat(minePersonalBean.getData().getLat());
                        userData.setLon(minePersonalBean.getData().getLon());
                        userData.setBiaoqianname(minePersonalBean.getData().getBiaoqianname());
                        userData.setNianshouru(minePersonalBean.getData().getNianshouru());
                        userData.setShengao(minePersonalBean.getData().getShengao());
                        userData.setZhiyename(minePersonalBean.getData().getZhiyename());
                        userData.setTizhong(minePersonalBean.getData().getTizhong());
                        userData.setIsguizu(minePersonalBean.getData().getIsguizu());
                        userData.setMedal(minePersonalBean.getData().getMedal());
                        userData.setGuizutime(minePersonalBean.getData().getGuizutime());
                        userData.setNobleid(minePersonalBean.getData().getNobleid());
                        userData.setHeadWear(minePersonalBean.getData().getHeadWear());
                        userData.setRoomcollectnum(minePersonalBean.getData().getRoomcollectnum());
                        userData.setIswanshan(minePersonalBean.getData().getIswanshan());
                        userData.setIssendimg(minePersonalBean.getData().getIssendimg());
                        userData.setMinimgmoney(minePersonalBean.getData().getMinimgmoney());
                        // The send-image flag, its explanation text, the real-name status and sex
                        // are copied into preferences for screens that read them from there.
                        SharedPreferencesUtils.saveInt(getActivity(), "isSendFile", minePersonalBean.getData().getIssendimg());
                        SharedPreferencesUtils.saveString(getActivity(), "isSendFileExplain", minePersonalBean.getData().getMinimgmoney());
                        SharedPreferencesUtils.saveInt(getActivity(), "Shimingrenzheng", userData.getRealNameAuth());
                        SharedPreferencesUtils.saveInt(getActivity(), "UserSex", minePersonalBean.getData().getSex());
                        // The store is saved after every setter above has run, so the saved record
                        // holds the whole copied profile.
                        userDataStore.save(userData);

                        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                        // Only non-empty values are put in the IM profile and the account manager,
                        // so an empty avatar or nickname leaves the previous one there.
                        if (!TextUtils.isEmpty(minePersonalBean.getData().getPic())) {
                            v2TIMUserFullInfo.setFaceUrl(minePersonalBean.getData().getPic());
                            AccountManager.getInstance().setAvatar(minePersonalBean.getData().getPic());
                        }
                        if (!TextUtils.isEmpty(minePersonalBean.getData().getNick())) {
                            v2TIMUserFullInfo.setNickname(minePersonalBean.getData().getNick());
                        }
                        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(int i, String s) {
                                s += "==";
                            }
                        });
                        // Runs on the main-thread callback after the store is saved. It reads
                        // mostly from userData, which was just filled above.
                        bindUserInfo(minePersonalBean.getData());
                    } else if (code == 1001) {
                        // Code 1001 clears the user store and preferences, resets AppSession,
                        // opens login, then toasts the server's msg.
                        DatabaseManager.get(getActivity(), "USER_DATA_BEAN").getStore().clear();
                        SharedPreferencesUtils.SharedPreRemove(getActivity());
                        AppSession.reset();
                        startActivity(new Intent(getActivity(), QuickLoginActivity.class));
                        String msg = jsonObject.getString("msg");
                        ToastUtils.showToastAsync(msg);
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtils.showToastAsync(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                // A network failure only hides the indicator. The screen keeps whatever it showed
                // before.
                hideLoading();
                String msg = e.getMessage();
                msg += "==";
            }
        });
    }

    /**
     * Asks the server for the youth-mode state. It opens a screen only when the code is 0, and
     * does nothing on other codes or on a network error.
     */
    public final void checkYouthMode() {
        EasyHttp.post(BaseNetWorkAllApi.APP_YOUTH_MODE_STATUS)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        String tokenInfo = "===青少年模式===" + t;
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            if (jsonObject.optInt("code") == 0) {
                                JSONObject dataObj = jsonObject.optJSONObject("data");
                                // Only the exact string "0" opens the screen that turns the mode
                                // on. Any other value, including a missing key (optString gives
                                // ""), opens the other youth-mode screen.
                                if ("0".equals(dataObj.optString("youngMode"))) {
                                    startActivity(new Intent(requireActivity(), YouthModeOpenActivity.class).putExtra("status", "youngMode"));
                                } else {
                                    startActivity(new Intent(requireActivity(), YouthModeActivity.class).putExtra("status", "youngMode"));
                                }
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

    public final void bindUserInfo(MinePersonalBean.DataBean data) {
        // isdisturb 2 shows the switch as on and anything else as off. disturbMode then gets the
        // raw value, so 0 keeps taps ignored until a toggle result arrives.
        if (data.isdisturb == 2) {
            ivDisturb.setImageResource(R.drawable.mine_switch_open);
        } else {
            ivDisturb.setImageResource(R.drawable.mine_switch_close);
        }
        disturbMode = data.isdisturb;

        // Apart from the switch, every field below comes from userData, the copy that
        // fetchUserInfo fills just before calling this.
        ImageUtils.loadCircleImage(getActivity(), userData.getAvatar() + "", head_image_mine);
        tv_nicheng.setText(userData.getNickname() + "");
        tv_usercodeid.setText("ID：" + userData.getUserCode());
        tv_guanzhuNum.setText(userData.getFollowCount() + "");
        tv_fensiNum.setText(userData.getFansCount() + "");
        tv_dongtai.setText(userData.getDynamicCount() + "");
        tv_RoomSCNum.setText(userData.getRoomCollectCount() + "");

        // Statuses 0, 1 and 2 map to not verified, verifying and verified. Any other value leaves
        // the label's current text.
        if (userData.getRealNameStatus() == 0) {
            tv_shimingrenrz.setText("未认证");
        } else if (userData.getRealNameStatus() == 1) {
            tv_shimingrenrz.setText("认证中");
        } else if (userData.getRealNameStatus() == 2) {
            tv_shimingrenrz.setText("已认证");
        }

        // Sex "1" hides the AI chat, auto-match, charge, mobile-display and disturb rows. "2"
        // hides only the disturb row. Any other value hides the first four and keeps the disturb
        // row. Nothing here sets a row visible again, so the layout decides the starting state.
        if (userData.getSex().equals("1")) {
            sex_image.setImageResource(R.drawable.man_icon);
            llAiChatSetting.setVisibility(View.GONE);
            ll_auto_match.setVisibility(View.GONE);
            llChargeSettings.setVisibility(View.GONE);
            llShowMobile.setVisibility(View.GONE);
            llDisturb.setVisibility(View.GONE);
        } else if (userData.getSex().equals("2")) {
            sex_image.setImageResource(R.drawable.girl_icon);
            llDisturb.setVisibility(View.GONE);
        } else {
            sex_image.setImageResource(R.drawable.sex_icon_moren);
            llAiChatSetting.setVisibility(View.GONE);
            ll_auto_match.setVisibility(View.GONE);
            llChargeSettings.setVisibility(View.GONE);
            llShowMobile.setVisibility(View.GONE);
        }

        // The frame and medal load only when a URL is present. An empty value leaves whatever
        // image the view already had.
        if (userData.getHeadFrame() != null && !userData.getHeadFrame().equals("")) {
            ImageUtils.loadUncachedImage(getActivity(), userData.getHeadFrame() + "", iv_headFram);
        }
        if (userData.getMedalImage() != null && !userData.getMedalImage().equals("")) {
            ImageUtils.loadUncachedImage(getActivity(), userData.getMedalImage() + "", iv_GuiZU_image);
        }

        // Video verification arrives as a string: "0" not verified, "2" verified, "1" verifying.
        // null or any other value leaves the text unchanged.
        if (userData.getVideoAuthStatus() != null && userData.getVideoAuthStatus().equals("0")) {
            tv_videoRz.setText("未认证");
        } else if (userData.getVideoAuthStatus() != null && userData.getVideoAuthStatus().equals("2")) {
            tv_videoRz.setText("已认证");
        } else if (userData.getVideoAuthStatus() != null && userData.getVideoAuthStatus().equals("1")) {
            tv_videoRz.setText("认证中");
        }

        if (userData.getNobleStatus() == 1) {
            tv_guizudengji.setText("到期时间" + userData.getNobleExpireTime());
        } else {
            tv_guizudengji.setText("开通贵族");
        }

        // This chain runs after the expiry check and always sets the same label: levels 1 to 7 map
        // to the ranked titles, and any other level shows the open-nobility text.
        if (userData.getNobleLevel() == 1) {
            tv_guizudengji.setText("骑士");
        } else if (userData.getNobleLevel() == 2) {
            tv_guizudengji.setText("子爵");
        } else if (userData.getNobleLevel() == 3) {
            tv_guizudengji.setText("伯爵");
        } else if (userData.getNobleLevel() == 4) {
            tv_guizudengji.setText("侯爵");
        } else if (userData.getNobleLevel() == 5) {
            tv_guizudengji.setText("公爵");
        } else if (userData.getNobleLevel() == 6) {
            tv_guizudengji.setText("国王");
        } else if (userData.getNobleLevel() == 7) {
            tv_guizudengji.setText("大帝");
        } else {
            tv_guizudengji.setText("开通贵族");
        }

        // The VIP badge shows only for the exact string "1". A null status hides it without
        // throwing, because the literal is the receiver.
        if ("1".equals(userData.getVipStatus())) {
            ivVip.setVisibility(View.VISIBLE);
        } else {
            ivVip.setVisibility(View.GONE);
        }
    }

    public final void initPresenter() {
        presenter = new CertificationAuditViewModel();
        // The fragment is the lifecycle owner, so toggle results reach updateDisturbSwitch only
        // while the fragment is at least started.
        presenter.getDisturbResult().observe(this, this::updateDisturbSwitch);
    }
}
