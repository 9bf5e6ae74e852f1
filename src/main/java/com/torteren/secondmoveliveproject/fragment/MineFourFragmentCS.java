/*
 * "Mine" page that shows the user's profile header and launches the many settings and feature
 * screens; initView does nothing. On every onResume it first shows the profile from
 * UserIdProvider.data(). It then requests a fresh copy from the server, saves the raw response to
 * UserInfoStore and binds again from UserIdProvider.data(), so the header can update in two steps.
 * Most click methods only start an activity, some with extras.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.chengz.czapp.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.secondmoveliveproject.activity.FollowersAndFansActivity;
import com.torteren.secondmoveliveproject.activity.MobileShowConfigActivity;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.SetSayHiActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.InformantCenterTabAct;
import com.torteren.secondmoveliveproject.activity.dongtai.MyDynamicListActivity;
import com.torteren.secondmoveliveproject.activity.mine.AgreementSetActivity;
import com.torteren.secondmoveliveproject.activity.mine.ChargeSettingsActivity;
import com.torteren.secondmoveliveproject.activity.mine.DressUpMallActivity;
import com.torteren.secondmoveliveproject.activity.mine.InviteFriendsNewActivity;
import com.torteren.secondmoveliveproject.activity.mine.MineNobilityActivity;
import com.torteren.secondmoveliveproject.activity.MyBackpackActivity;
import com.torteren.secondmoveliveproject.activity.mine.MyTeamActivity;
import com.torteren.secondmoveliveproject.activity.mine.MyWalletActivity;
import com.torteren.secondmoveliveproject.activity.mine.NewInviteActivity;
import com.torteren.secondmoveliveproject.activity.mine.PrivateSettingActivity;
import com.torteren.secondmoveliveproject.activity.mine.SettingActivity;
import com.torteren.secondmoveliveproject.activity.mine.UserIdProvider;
import com.torteren.secondmoveliveproject.activity.mine.VideoRenzhengNewActivity;
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity;
import com.torteren.secondmoveliveproject.activity.mine.auth.MyAuthenticationActivity;
import com.torteren.secondmoveliveproject.activity.onekeyHi.OneKeyHiGroupActivity;
import com.torteren.secondmoveliveproject.activity.TaskCenterActivity;
import com.torteren.secondmoveliveproject.activity.GreetingActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.utils.ImageLoader;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.youth.banner.Banner;

import org.json.JSONException;
import org.json.JSONObject;

import userinfo.UserInfoStore;

import com.torteren.secondmoveliveproject.magicindicator.MagicIndicator;

/**
 * “我的”页（旧版）：资料头部与各功能入口，视图与点击由 MineFourFragmentCS_ViewBinding 绑定
 */
public class MineFourFragmentCS extends BaseFragment {

    /**
     * Of these fields, bindUserInfo writes only the avatar, the sex icon and five text views; this
     * class does not touch the others.
     */
    public SimpleDraweeView head_image_mine;
    public ImageView ivVip;
    public ImageView iv_GuiZU_image;
    public ImageFilterView ivCircleCover;
    public ImageView ivDisturb;
    public ImageView iv_headFram;
    public ImageView sex_image;
    public LinearLayout llAiChatSetting;
    public LinearLayout llChargeSettings;
    public LinearLayout llPrivateSetting;
    public LinearLayout ll_auto_match;
    public LinearLayout llCircle;
    public LinearLayout llDisturb;
    public LinearLayout llGoddess;
    public LinearLayout llInformantCenterBtn;
    public LinearLayout llOneKeyHi;
    public LinearLayout llRecharge;
    public LinearLayout llShowMobile;
    public LinearLayout llTaskCenter;
    public Banner mBanner;
    public MagicIndicator mIndicator;
    public TextView tvCircleNick;
    public TextView tvCirclePost;
    public TextView tvEnterCircle;
    public TextView tv_RoomSCNum;
    public TextView tv_dongtai;
    public TextView tv_dongtaiadd;
    public TextView tv_fensiNum;
    public TextView tv_fensiadd;
    public TextView tv_guanzhu;
    public TextView tv_guanzhuNum;
    public TextView tv_guizudengji;
    public TextView tv_nicheng;
    public TextView tv_shimingrenrz;
    public TextView tv_usercodeid;
    public TextView tv_videoRz;

    /** 头像轮播的一项（GlideImageLoader 加载 imageUrl） */
    public static class AvatarItem {
        public String imageUrl;

        public AvatarItem(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_four_cs;
    }

    @Override
    public void initView() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows cached data first, so the header is filled while the request is in flight.
        bindUserInfo(UserIdProvider.data());
        requestPersonalInfo();
    }

    /** 每次回到本页向服务器取最新资料（同 MJMineFourFragmentNew），存入 UserInfoStore 后重新显示 */
    public final void requestPersonalInfo() {
        // The request carries only the access-token and timestamp flags; final keeps subclasses
        // from replacing this refresh.
        EasyHttp.post(BaseNetWorkAllApi.APP_getMessage)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    // A network failure leaves the header as it was shown from cache.
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only code 0 is saved. The whole response string goes to
                            // UserInfoStore, and the header is rebound from UserIdProvider.data()
                            // rather than parsed here, so the new values show only if the provider
                            // returns what was just stored.
                            if (jsonObject.getInt("code") == 0) {
                                UserInfoStore.saveUserInfoJson(getActivity(), response);
                                bindUserInfo(UserIdProvider.data());
                            } else {
                                // Other codes show the server message and keep the old header.
                                ToastUtils.showToastAsync(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Runs twice per resume, once with cached data and once with refreshed data; it reads data's
     * fields directly, so it needs a non-null bean and bound views.
     */
    private void bindUserInfo(MinePersonalBean.DataBean data) {
        tv_nicheng.setText(data.nick);
        tv_usercodeid.setText("ID: " + data.usercode);
        tv_guanzhuNum.setText(data.guanzhu);
        // fansnum is turned into text with + "", while guanzhu and dongtai go to setText
        // unchanged.
        tv_fensiNum.setText(data.fansnum + "");
        tv_dongtai.setText(data.dongtai);
        ImageLoader.INSTANCE.loadAvatar(data.pic, head_image_mine);
        // Sex 1 shows the male icon; any other value, 0 included, shows the female icon.
        sex_image.setImageResource(data.sex == 1 ? R.drawable.man_icon : R.drawable.girl_icon);
    }

    /**
     * A shared launcher for entries that need no extras.
     */
    private void open(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void llAutoMatch() {
        open(GreetingActivity.class);
    }

    public void llChargeSettings() {
        open(ChargeSettingsActivity.class);
    }

    public void llPrivateSetting() {
        open(PrivateSettingActivity.class);
    }

    public void ll_autony_shiming() {
        open(MyAuthenticationActivity.class);
    }

    public void ll_editData() {
        // Opens the profile screen for the current user by passing isSelfOrOther "self", with no
        // user id extra.
        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
    }

    public void ll_goddess() {
        // ll_goddess and ll_guizu both open MineNobilityActivity.
        open(MineNobilityActivity.class);
    }

    public void ll_guizu() {
        open(MineNobilityActivity.class);
    }

    public void ll_informant_center_btn() {
        open(InformantCenterTabAct.class);
    }

    public void ll_myTeam() {
        open(MyTeamActivity.class);
    }

    public void ll_myWallet() {
        open(MyWalletActivity.class);
    }

    public void ll_mybeibao() {
        open(MyBackpackActivity.class);
    }

    public void ll_one_key_hi() {
        open(OneKeyHiGroupActivity.class);
    }

    public void ll_setting() {
        open(SettingActivity.class);
    }

    public void ll_show_mobile() {
        open(MobileShowConfigActivity.class);
    }

    public void ll_signIn() {
        // ll_signIn and ll_taskCenter both open TaskCenterActivity.
        open(TaskCenterActivity.class);
    }

    public void ll_taskCenter() {
        open(TaskCenterActivity.class);
    }

    public void ll_video_shiming() {
        open(VideoRenzhengNewActivity.class);
    }

    public void ll_vip() {
        open(VipNewActivity.class);
    }

    public void ll_xieyi() {
        open(AgreementSetActivity.class);
    }

    public void ll_yaoqing() {
        open(NewInviteActivity.class);
    }

    public void ll_yaoqing_new() {
        open(InviteFriendsNewActivity.class);
    }

    public void ll_zhuangbanShop() {
        open(DressUpMallActivity.class);
    }

    public void rl_dongtaiMine() {
        // The user id is passed as a string under the key "userId", built from
        // UserIdProvider.getUserId().
        startActivity(new Intent(getActivity(), MyDynamicListActivity.class).putExtra("userId", "" + UserIdProvider.getUserId()));
    }

    public void rl_fensi() {
        // One screen serves both lists; the "isFollowerOrFans" extra picks "Fans" here and
        // "Follower" in rl_guanzhu.
        startActivity(new Intent(getActivity(), FollowersAndFansActivity.class).putExtra("isFollowerOrFans", "Fans"));
    }

    public void rl_guanzhu() {
        startActivity(new Intent(getActivity(), FollowersAndFansActivity.class).putExtra("isFollowerOrFans", "Follower"));
    }

    public void toSetAiChat() {
        open(SetSayHiActivity.class);
    }
}
