/*
 * Shows the signed-in user's own profile page. It covers the header info, tags, photos and circle
 * card, entry points to wallet, VIP, settings and other screens, and a child feed of the user's
 * own posts. initView binds the cached user info from UserInfoStore and attaches an
 * OtherUserDynamicFragment, whose paging is driven by the pull-to-refresh layout. Each onResume
 * posts a personal-info request. A successful reply is copied into userData, saved to the local
 * user store and SharedPreferences, pushed to the IM profile and bound to the views again. Sign-in
 * goes through SignInHelper, whose LiveData result ends the loading state and shows either a
 * reward dialog or a toast.
 */
package com.mj.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chengz.czapp.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.activity.FollowersAndFansActivity;
import com.torteren.secondmoveliveproject.activity.TaskCenterActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.MyDynamicListActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.ReleaseDynamicNewActivity;
import com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity;
import com.torteren.secondmoveliveproject.activity.mine.DressUpMallActivity;
import com.torteren.secondmoveliveproject.activity.mine.EditDataActivity;
import com.torteren.secondmoveliveproject.activity.mine.MyWalletActivity;
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;
import com.torteren.secondmoveliveproject.activity.mine.SettingActivity;
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity;
import com.torteren.secondmoveliveproject.base.AppSession;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.bean.SignInResultBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.dialog.PromptDialog;
import com.torteren.secondmoveliveproject.dialog.SignInRewardDialog;
import com.torteren.secondmoveliveproject.fragment.OtherUserDynamicFragment;
import com.torteren.secondmoveliveproject.utils.ImageLoader;
import com.torteren.secondmoveliveproject.utils.ImageUtils;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import adapter.LabelAdapter;
import adapter.PhotoAdapter;
import viewmodel.SignInHelper;

import java.util.ArrayList;
import java.util.Collections;

import config.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import dao.DatabaseManager;
import dao.UserDataStore;
import account.AccountManager;
import userinfo.UserInfoStore;

public class MJMineFourFragmentNew extends BaseFragment {
    /**
     * The card row and the VIP row are hidden together in initView, and only when audit mode and
     * the VIP switch are both on.
     */
    @BindView(R.id.ll_card)
    LinearLayout ll_card;
    @BindView(R.id.ll_vip)
    LinearLayout ll_vip;
    @BindView(R.id.head_image_mine)
    ShapeableImageView head_image_mine;
    @BindView(R.id.sex_image)
    ImageView sex_image;

    @BindView(R.id.tv_nicheng)
    TextView tv_nicheng;
    @BindView(R.id.tv_usercodeid)
    TextView tv_usercodeid;
    @BindView(R.id.tv_guanzhuNum)
    TextView tv_guanzhuNum;
    @BindView(R.id.tv_fensiNum)
    TextView tv_fensiNum;
    @BindView(R.id.tv_dongtai)
    TextView tv_dongtai;
    @BindView(R.id.tv_fensiadd)
    TextView tv_fensiadd;
    @BindView(R.id.tv_dongtaiadd)
    TextView tv_dongtaiadd;
    @BindView(R.id.iv_GuiZU_image)
    ImageView iv_GuiZU_image;
    @BindView(R.id.ivVip)
    ImageView ivVip;
    /**
     * Made visible in onResume when the cached sex is 1; the task-center row below is made visible
     * otherwise. Neither is set back to GONE in this class.
     */
    @BindView(R.id.ll_recharge)
    LinearLayout llRecharge;
    @BindView(R.id.ll_taskCenter)
    LinearLayout llTaskCenter;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_circle_cover)
    ImageFilterView ivCircleCover;
    /**
     * Shared with the child feed fragment through setRefreshLayout, so pull-to-refresh and
     * load-more gestures here page that fragment's list.
     */
    @BindView(R.id.sr_view)
    SmartRefreshLayout srView;
    @BindView(R.id.tv_circle_nick)
    TextView tvCircleNick;
    @BindView(R.id.tv_circle_dynamic)
    TextView tvCirclePost;
    @BindView(R.id.cl_circle)
    ConstraintLayout clCircle;
    @BindView(R.id.rv_label)
    RecyclerView rvLabel;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    /**
     * Both adapters are null until initView creates them, which is why bindUserInfo null-checks
     * them before touching their lists.
     */
    public LabelAdapter labelAdapter;
    public PhotoAdapter photoAdapter;

    @BindView(R.id.tv_enter_circle)
    TextView tvEnterCircle;
    @BindView(R.id.iv_type)
    ImageView ivType;
    public SignInHelper signInHelper;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_mj_mine_four_new;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * The helper's observer uses getViewLifecycleOwner, so this must run only after the fragment's
     * view exists; calling it earlier throws.
     */
    @Override
    public void initData() {
        initSignInHelper();
    }

    @Override
    public void initView() {
        // This first bind runs before the adapters are created on the lines below, so the tag and
        // photo lists are skipped here. They are filled by the bind that follows a successful
        // requestPersonalInfo.
        bindUserInfo(UserInfoStore.getUserInfo(requireActivity()).getData());
        checkAvatarTip();
        labelAdapter = new LabelAdapter(requireContext(), new ArrayList<>());
        // Tags are laid out five per row.
        rvLabel.setLayoutManager(new GridLayoutManager(requireActivity(), 5));
        rvLabel.setAdapter(labelAdapter);

        photoAdapter = new PhotoAdapter();
        rvPhoto.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvPhoto.setAdapter(photoAdapter);

        // The feed fragment is created before the refresh listener is set, so contentFragment is
        // already non-null when onRefresh or onLoadMore fires.
        initContentFragment();
        srView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                contentFragment.refreshData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                contentFragment.loadNextPage();
            }
        });

        // Both flags must be true to hide these rows. The VIP badge in bindUserInfo is hidden if
        // either flag is true.
        if (AppConfig.auditMode&&AppConfig.vipDisabled) {
            ll_card.setVisibility(View.GONE);
            ll_vip.setVisibility(View.GONE);
        }
        llRecharge.setOnClickListener(this::onRechargeClick);
    }

    private void onRechargeClick(View view) {
        startActivity(new Intent(requireActivity(), RechargeActivity.class));
    }

    public OtherUserDynamicFragment contentFragment;

    /**
     * The user id is passed as a string, e.g. an id of 42 becomes the extra "42".
     */
    @OnClick(R.id.rl_dongtaiMine)
    public void rl_dongtaiMine() {
        startActivity(
                new Intent(getActivity(), MyDynamicListActivity.class)
                        .putExtra("userId", userData.getId() + ""));

    }

    /**
     * The same activity serves both lists; the "isFollowerOrFans" extra picks the list, "Follower"
     * here and "Fans" in rl_fensi.
     */
    @OnClick(R.id.rl_guanzhu)
    public void rl_guanzhu() {
        startActivity(
                new Intent(getActivity(), FollowersAndFansActivity.class)
                        .putExtra("isFollowerOrFans", "Follower"));
    }

    @OnClick(R.id.rl_fensi)
    public void rl_fensi() {
        startActivity(
                new Intent(getActivity(), FollowersAndFansActivity.class)
                        .putExtra("isFollowerOrFans", "Fans"));
    }


    @OnClick(R.id.ll_zhuangbanShop)
    public void ll_zhuangbanShop() {
        startActivity(
                new Intent(getActivity(), DressUpMallActivity.class));
    }

    @OnClick(R.id.ll_vip)
    public void ll_vip() {
        startActivity(
                new Intent(getActivity(), VipNewActivity.class));
    }


    /**
     * With show/hide transactions, onResume is not called when the page is re-shown, so the avatar
     * prompt is checked again here. The dialog therefore reappears on every re-show while the
     * avatar is still the default.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            checkAvatarTip();
        }
    }

    /**
     * The null check makes this idempotent, so the child fragment is added at most once per
     * instance of this fragment. The userId argument comes from the cached UserInfoStore record,
     * not from the network reply.
     */
    public final void initContentFragment() {
        if (contentFragment == null) {
            contentFragment = new OtherUserDynamicFragment();
            contentFragment.setRefreshLayout(srView);
            Bundle bundle = new Bundle();
            bundle.putString("userId", UserInfoStore.getUserInfo(requireActivity()).getData().getId() + "");
            contentFragment.setArguments(bundle);
            // Added through the child fragment manager, so the feed's lifecycle follows this
            // fragment.
            getChildFragmentManager().beginTransaction()
                    .add(com.mobile.auth.R.id.container, contentFragment)
                    .show(contentFragment)
                    .commit();
        }
    }

    /**
     * Does nothing in audit mode. Otherwise it prompts only when the cached sex is the integer 1
     * and the cached picture string equals AppConfig.defaultAvatar exactly.
     */
    public final void checkAvatarTip() {
        if (AppConfig.auditMode) {
            return;
        }
        if (UserInfoStore.getUserInfo(requireActivity()).getData().getSex() == 1) {
            if (TextUtils.equals(UserInfoStore.getUserInfo(requireActivity()).getData().getPic(), AppConfig.defaultAvatar)) {
                PromptDialog promptDialog = new PromptDialog((AppCompatActivity) requireActivity());
                promptDialog.getBinding().tvContent.setText("请完善头像信息");
                // Confirming opens the profile editor and then dismisses the prompt. No other
                // button is wired here.
                promptDialog.getBinding().tvConfirm.setOnClickListener(v -> onEditInfoConfirm(promptDialog, v));
                promptDialog.getDialog().show();
            }
        } else {
            UserInfoStore.getUserInfo(requireActivity()).getData().getSex();
        }
    }

    private void onEditInfoConfirm(PromptDialog promptDialog, View view) {
        startActivity(new Intent(requireActivity(), EditDataActivity.class));
        promptDialog.getDialog().dismiss();
    }

    /**
     * Runs on every resume, so the profile is fetched again each time the page comes back to the
     * foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The sex here is read as an int from the cached UserInfoStore record, while bindUserInfo
        // compares userData's sex as a string.
        if (UserInfoStore.getUserInfo(requireActivity()).getData().getSex() == 1) {
            llRecharge.setVisibility(View.VISIBLE);
        } else {
            llTaskCenter.setVisibility(View.VISIBLE);
        }

        requestPersonalInfo();
    }

    /**
     * The request is sent with the access-token and timestamp options enabled. The reply is
     * handled as a raw string so the code field can be checked before the full Gson parse.
     */
    public final void requestPersonalInfo() {
        EasyHttp.post(BaseNetWorkAllApi.APP_getMessage)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // On error only the loading state ends; the views keep whatever was bound
                        // last.
                        hideLoading();
                        new StringBuilder().append(e.getMessage()).append("==");
                    }

                    @Override
                    public void onSuccess(String response) {
                        // Loading is hidden on both the error and the success path, before any
                        // parsing. A reply that comes after the view is gone is dropped; the next
                        // resume asks again.
                        hideLoading();
                        if (getView() == null) return;
                        new StringBuilder().append("=====个人信息=onSuccess==").append(userData.getProfileSummary());
                        new StringBuilder().append(response).append("==");
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A reply without an integer "code" throws JSONException here and is
                            // caught below, so nothing is saved or bound.
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                // Only code 0 is parsed into MinePersonalBean. Every field copied
                                // below is read from its data object.
                                MinePersonalBean personalBean = new Gson().fromJson(response, MinePersonalBean.class);
                                // The store is looked up under the name "USER_DATA_BEAN"; the 1001
                                // branch clears the same store.
                                UserDataStore userDataStore = DatabaseManager.getInstance(getActivity(), "USER_DATA_BEAN").getUserDataStore();
                                userData.setStates(1);
                                userData.setIsReal(personalBean.getData().getIsReal());
                                // Numeric and object values are stored as strings through + "",
                                // e.g. a charm value of 120 becomes "120". A null object field
                                // becomes the text "null" rather than null.
                                userData.setCharmvalue(personalBean.getData().getCharmvalue() + "");
                                userData.setCode(personalBean.getData().getCode());
                                userData.setCreatetime(personalBean.getData().getCreatetime());
                                userData.setDiamonds(personalBean.getData().getDiamonds() + "");
                                userData.setDongtai(personalBean.getData().getDongtai() + "");
                                userData.setDongtaiall(personalBean.getData().getDongtaiall() + "");
                                userData.setEndonlinetime(personalBean.getData().getEndonlinetime() + "");

                                userData.setFansnumall(personalBean.getData().getFansnumall() + "");

                                userData.setGiftfunction(personalBean.getData().getGiftfunction() + "");
                                userData.setGuanzhu(personalBean.getData().getGuanzhu() + "");
                                userData.setInvitationcode(personalBean.getData().getInvitationcode() + "");
                                userData.setJinbi(personalBean.getData().getJinbi() + "");
                                userData.setLoginname(personalBean.getData().getLoginname() + "");
                                userData.setMessagealert(personalBean.getData().getMessagealert() + "");
                                userData.setMi(personalBean.getData().getMi() + "");
                                userData.setNearfunction(personalBean.getData().getNearfunction() + "");
                                userData.setOnlinestatus(personalBean.getData().getOnlinestatus() + "");
                                userData.setStatus(personalBean.getData().getStatus());
                                userData.setPic(personalBean.getData().getPic() + "");
                                userData.setSex(personalBean.getData().getSex() + "");
                                userData.setShipinstate(personalBean.getData().getShipinstate() + "");
                                userData.setShipinzb(personalBean.getData().getShipinzb() + "");
                                userData.setStates(personalBean.getData().getStates());
                                userData.setTeenagers(personalBean.getData().getTeenagers() + "");
                                userData.setUsercode(personalBean.getData().getUsercode() + "");
                                userData.setYinpinzb(personalBean.getData().getYinpinzb() + "");


                                userData.setAddress(personalBean.getData().getAddress());
                                userData.setXingxiang(personalBean.getData().getXingxiang());


                                userData.setBirthday(personalBean.getData().getBirthday());
                                userData.setMysign(personalBean.getData().getMysign());
                                userData.setNick(personalBean.getData().getNick());
                                userData.setId(personalBean.getData().getId());
                                userData.setTengxuncode(personalBean.getData().getTengxuncode());

                                userData.setFansnum(personalBean.getData().getFansnum());
                                userData.setLat(personalBean.getData().getLat());
                                userData.setLon(personalBean.getData().getLon());

                                userData.setBiaoqianname(personalBean.getData().getBiaoqianname());
                                userData.setNianshouru(personalBean.getData().getNianshouru());
                                userData.setShengao(personalBean.getData().getShengao());
                                userData.setZhiyename(personalBean.getData().getZhiyename());
                                userData.setTizhong(personalBean.getData().getTizhong());
                                userData.setIsguizu(personalBean.getData().getIsguizu());
                                userData.setMedal(personalBean.getData().getMedal());
                                userData.setGuizutime(personalBean.getData().getGuizutime());
                                userData.setNobleid(personalBean.getData().getNobleid());

                                userData.setHeadWear(personalBean.getData().getHeadWear());
                                userData.setRoomcollectnum(personalBean.getData().getRoomcollectnum());
                                userData.setIswanshan(personalBean.getData().getIswanshan());
                                userData.setIssendimg(personalBean.getData().getIssendimg());
                                userData.setMinimgmoney(personalBean.getData().getMinimgmoney());
                                // These four values are also kept in SharedPreferences under fixed
                                // keys, so other screens can read them without the user store. The
                                // real-name flag is read back from userData after it was set
                                // above.
                                SharedPreferencesUtils.saveInt(getActivity(), "isSendFile", personalBean.getData().getIssendimg());
                                SharedPreferencesUtils.saveString(getActivity(), "isSendFileExplain", personalBean.getData().getMinimgmoney());
                                SharedPreferencesUtils.saveInt(getActivity(), "Shimingrenzheng", userData.getIsReal());
                                SharedPreferencesUtils.saveInt(getActivity(), "UserSex", personalBean.getData().getSex());
                                // Saved only after every setter has run, so the stored record
                                // holds the full reply.
                                userDataStore.save(userData);
                                // The IM profile is updated only while an IM user is logged in.
                                // The face URL and app avatar are set only for a non-empty
                                // picture, and the nickname only for a non-empty nick; empty
                                // values leave those IM fields unset.
                                if (!TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser())) {
                                    V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                                    if (!TextUtils.isEmpty(personalBean.getData().getPic())) {
                                        v2TIMUserFullInfo.setFaceUrl(personalBean.getData().getPic());
                                        AccountManager.getInstance().setAvatar(personalBean.getData().getPic());
                                    }
                                    if (!TextUtils.isEmpty(personalBean.getData().getNick())) {
                                        v2TIMUserFullInfo.setNickname(personalBean.getData().getNick());
                                    }
                                    // Neither callback changes state here, so an IM update failure
                                    // does not affect the page or the saved data.
                                    V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                                        @Override
                                        public void onSuccess() {
                                        }

                                        @Override
                                        public void onError(int code, String desc) {
                                            new StringBuilder().append("==onError==").append(desc);
                                        }
                                    });
                                }

                                // Rebinds the views from the fresh reply, which also fills the tag
                                // and photo lists that the first bind in initView skipped.
                                refreshUserInfo(MJMineFourFragmentNew.this, personalBean.getData());

                            } else if (code == 1001) {
                                UserDataStore userDataStore = DatabaseManager.getInstance(getActivity(), "USER_DATA_BEAN").getUserDataStore();
                                userDataStore.clear();
                                SharedPreferencesUtils.SharedPreRemove(getActivity());
                                AppSession.clear();
                                startActivity(new Intent(getActivity(), QuickLoginActivity.class));
                                ToastUtils.showToastAsync(jsonObject.getString("msg"));
                            } else {
                                ToastUtils.showToastAsync(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * The header fields (avatar, nick, ID, sex, counts, signature, noble icon, VIP) come from
     * userData. Age, tags, photos and the circle card come from the data argument.
     */
    public final void bindUserInfo(MinePersonalBean.DataBean data) {
        // The avatar and the cover image are both loaded from the same picture URL.
        ImageLoader.instance.loadAvatar(userData.getPic() + "", head_image_mine);
        ImageLoader.instance.loadCover(userData.getPic(), ivCover, 0, 200);
        tv_nicheng.setText(userData.getNick() + "");
        // Uses a full-width colon, e.g. usercode 10086 shows as "ID：10086".
        tv_usercodeid.setText("ID：" +
                userData.getUsercode());

        // Sex is compared as a string: "1" picks the male icon, "2" the female icon, and any other
        // value the default icon.
        if (userData.getSex().equals("1")) {
            sex_image.setImageResource(R.drawable.ic_article_man);
        } else if (userData.getSex().equals("2")) {
            sex_image.setImageResource(R.drawable.ic_article_woman);
        } else {
            sex_image.setImageResource(R.drawable.sex_icon_moren);
        }


        tv_guanzhuNum.setText(userData.getFollowCount() + "");
        tv_fensiNum.setText(userData.getFansCount() + "");
        tv_dongtai.setText(userData.getDynamicCount() + "");
        // An empty or null signature falls back to a fixed placeholder text.
        tvSign.setText(TextUtils.isEmpty(userData.getSignature()) ? "这家伙很懒,什么都没留下~" : userData.getSignature());
        // An age of 0 shows an empty label instead of "0"; e.g. 25 shows "25".
        if (data.age == 0) {
            tvAge.setText("");
        } else {
            tvAge.setText("" + data.age);
        }

        // The noble icon is loaded only for a non-empty value; otherwise the image view keeps what
        // it showed before.
        if (userData.getNobleIcon() != null && !userData.getNobleIcon().equals("")) {
            ImageUtils.loadImage(getActivity(), userData.getNobleIcon() + "", iv_GuiZU_image);
        }
        if (AppConfig.auditMode||AppConfig.vipDisabled){
            ivVip.setVisibility(View.GONE);
        }else{
            if ("1".equals(userData.getVipFlag())) {
                ivVip.setVisibility(View.VISIBLE);
            } else {
                ivVip.setVisibility(View.GONE);
            }
        }

        // Tags come from a comma-separated string, e.g. "a,b" becomes ["a","b"]. String.split
        // drops trailing empty parts, so "a,b," also gives two tags.
        ArrayList<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(data.getBiaoqianname())) {
            Collections.addAll(list, data.getBiaoqianname().split(","));
        }
        if (labelAdapter != null) {
            labelAdapter.getItems().clear();
            labelAdapter.getItems().addAll(list);
            // An empty string is always appended after the tags, so the label list has at least
            // one item even with no tags.
            labelAdapter.getItems().add("");

            labelAdapter.notifyDataSetChanged();
        }
        // Photos are split the same way. The horizontal list is hidden when there are none, e.g. a
        // null or empty xingxiang hides it.
        if (photoAdapter != null) {
            ArrayList<String> photos = new ArrayList<>();
            if (!TextUtils.isEmpty(data.getXingxiang())) {
                Collections.addAll(photos, data.getXingxiang().split(","));
            }
            if (photos.isEmpty()) {
                rvPhoto.setVisibility(View.GONE);
            } else {
                rvPhoto.setVisibility(View.VISIBLE);
            }
            photoAdapter.getPhotos().clear();
            photoAdapter.getPhotos().addAll(photos);
            photoAdapter.notifyDataSetChanged();
        }

        // The circle card is shown only when minGroupId is non-empty.
        if (TextUtils.isEmpty(data.minGroupId)) {
            clCircle.setVisibility(View.GONE);
        } else {
            clCircle.setVisibility(View.VISIBLE);
            //圈子
            tvCirclePost.setText(String.format("%s条帖子", data.trendsNum));
            tvCircleNick.setText(data.minGroupName);
            ImageLoader.instance.load(data.groupHeads, ivCircleCover);
            // The listener is replaced on every bind, so the click always opens the circle from
            // the most recent data.
            tvEnterCircle.setOnClickListener(v -> onCircleEnterClick(data, v));
        }
    }

    private void onCircleEnterClick(MinePersonalBean.DataBean data, View v) {
        startActivity(new Intent(requireActivity(), CircleDetailActivity.class)
                .putExtra("circle_id", data.minGroupId));
    }

    /**
     * Loading is shown here and hidden in onSignInResult when the helper posts its result.
     */
    @OnClick(R.id.ll_signIn)
    public void ll_signIn() {
        showLoading();
        signInHelper.signIn();
    }

    @OnClick(R.id.iv_set)
    public void iv_set() {
        startActivity(
                new Intent(getActivity(), SettingActivity.class));
    }

    @OnClick(R.id.iv_release_dynamic)
    public void iv_release_dynamic() {
        startActivity(
                new Intent(requireActivity(), ReleaseDynamicNewActivity.class));
    }

    @OnClick(R.id.iv_more_info)
    public void iv_more_info() {
        startActivity(
                new Intent(getActivity(), EditDataActivity.class));
    }

    @OnClick(R.id.ll_myWallet)
    public void ll_myWallet() {
        startActivity(new Intent(getActivity(), MyWalletActivity.class));
    }

    /**
     * Static wrapper around bindUserInfo. It is called from the response callback with this
     * fragment's instance.
     */
    public static void refreshUserInfo(MJMineFourFragmentNew fragment, MinePersonalBean.DataBean data) {
        fragment.bindUserInfo(data);
    }

    @OnClick(R.id.ll_taskCenter)
    public void ll_taskCenter(){
        startActivity(
                new Intent(getActivity(), TaskCenterActivity.class));
    }

    public final void initSignInHelper() {
        signInHelper = new SignInHelper();
        // Results are observed with this fragment's view lifecycle, so the observer is removed
        // with the view.
        signInHelper.getSignInResult().observe(getViewLifecycleOwner(), this::onSignInResult);
    }

    /**
     * A code of 0 shows the reward dialog with the returned data. Any other code shows the
     * returned msg as a toast. Loading is hidden in both cases.
     */
    private void onSignInResult(WrapperBean<SignInResultBean> wrapperBean) {
        hideLoading();
        if (wrapperBean.code == 0) {
            new SignInRewardDialog(requireActivity(), wrapperBean.data).getDialog().show();
        } else {
            ToastUtils.showToastAsync(wrapperBean.msg);
        }
    }

}
