/*
 * Runs the invite-friends screen: it loads the user's invite code and reward rates and fills a
 * tabbed list of income, invited friends or reward rank. Each list loader posts a request and
 * checks selectedTab when the response arrives, so a reply for a tab the user has left does not
 * touch the shared incomeList/rankList or the stateLayout. Tapping a row's chat button fetches
 * that user's profile and opens a one-to-one chat unless both users have the same sex. The share
 * picker hands the invite URL to a QR dialog or to the WeChat, QQ or Weibo SDK. Weibo results come
 * back through onActivityResult into the WbShareCallback methods.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.GetOtherUserDataBean;
import com.torteren.secondmoveliveproject.bean.InviteFriendDataBean;
import com.torteren.secondmoveliveproject.bean.InviteIncomeBean;
import com.torteren.secondmoveliveproject.bean.InviteRank;
import com.torteren.secondmoveliveproject.dialog.QrCodeDialog;
import com.torteren.secondmoveliveproject.dialog.SharePickerDialog;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastUtil2;
import com.torteren.secondmoveliveproject.utils.ContactDataBuilder;
import com.torteren.secondmoveliveproject.utils.DecimalUtils;
import com.torteren.secondmoveliveproject.utils.ImageUtils;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import dao.DatabaseManager;
import dao.UserDataEntity;
import userinfo.UserInfoStore;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Invite-friends screen. It shows the invite code and reward rates, and switches between income,
 * invited-friends and reward-rank lists. It copies the code and shares the invite URL by QR code,
 * WeChat, QQ or Weibo. It implements WbShareCallback to receive Weibo share outcomes.
 */
public class InviteActivity extends BaseActivity implements WbShareCallback {


    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvIncome)
    TextView tvIncome;
    @BindView(R.id.tvInvitePeople)
    TextView tvInvitePeople;
    @BindView(R.id.tvRewardRank)
    TextView tvRewardRank;
    @BindView(R.id.tvInviteCode)
    TextView tvInviteCode;
    @BindView(R.id.tvRule)
    TextView tvRule;
    @BindView(R.id.tvInvite)
    TextView tvInvite;
    @BindView(R.id.tvAmount11)
    TextView tvAmount11;
    @BindView(R.id.tvAmount22)
    TextView tvAmount22;
    @BindView(R.id.tvAmount33)
    TextView tvAmount33;

    /**
     * Backs incomeAdapter and is filled by both the income tab and the invited-friends tab,
     * because both responses are parsed as InviteIncomeBean; the two tabs take turns owning its
     * contents.
     */
    private List<InviteIncomeBean.DataBean> incomeList = new ArrayList<>();
    private BaseRecyclerAdapter incomeAdapter;
    /**
     * Backs rankAdapter; only loadRankList fills it.
     */
    private List<InviteRank.DataBean> rankList = new ArrayList<>();
    private BaseRecyclerAdapter rankAdapter;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.recyclerRank)
    RecyclerView recyclerRank;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.llRecycler)
    LinearLayout llRecycler;
    @BindView(R.id.tvAmount1)
    TextView tvAmount1;
    @BindView(R.id.tvAmount2)
    TextView tvAmount2;
    @BindView(R.id.tvAmount3)
    TextView tvAmount3;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv_desc1)
    TextView tvDesc1;
    @BindView(R.id.tv_desc2)
    TextView tvDesc2;
    @BindView(R.id.tv_desc3)
    TextView tvDesc3;
    @BindView(R.id.tilt_left_img)
    ImageView tiltLeftImg;
    @BindView(R.id.llTab)
    LinearLayout llTab;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Set from the invite-info response in loadInviteInfo; the copy action reads the code from
     * tvInviteCode instead.
     */
    private String inviteCode;//邀请码

    private String ruleText;//邀请规则

    /**
     * Id of the tab view that is currently selected. It starts as tvIncome to match the
     * loadIncomeList call in initView, and each loader compares against it before it applies a
     * response.
     */
    private int selectedTab = R.id.tvIncome;
    /**
     * Gives BaseActivity the layout resource id for this screen.
     */
    @Override
    protected int provideLayoutRes() {
        return R.layout.activity_invite;
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks up each @BindView id in the activity's views and wires the @OnClick
        // handler, so it must run after super.onCreate and before any bound field is used.
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        // Clearing FLAG_SECURE lets the window be captured in screenshots, for example so the user
        // can capture the invite code or QR code.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // wxApi is created and registered here once; shareToWeChat sends through it, so it must
        // not be called before this method has run.
        wxApi = WXAPIFactory.createWXAPI(InviteActivity.this, "YOUR_WECHAT_APP_ID");
        // 将应用的appId注册到微信
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }




    /**
     * Posts to APP_INVITE1 for the income list. On an error while the income tab is still shown,
     * it empties the list and shows the empty state; the error toast appears whichever tab is
     * selected.
     */
    private void loadIncomeList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_INVITE1)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (selectedTab == R.id.tvIncome) {
                            incomeList.clear();
                            incomeAdapter.notifyDataSetChanged();
                            stateLayout.setVisibility(View.VISIBLE);
                            stateLayout.showEmpty();
                        }
                        ToastUtil2.showToastAsync(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {

                            JSONObject object = new JSONObject(s);
                            int code = object.optInt("code");
                            // A non-zero code, or a tab switch made while the request was in
                            // flight, leaves the list and state layout as they were. For example,
                            // if the user taps rank and then income, a late rank reply finds
                            // selectedTab equal to tvIncome and is ignored.
                            if (code == 0 && selectedTab == R.id.tvIncome) {
                                Gson gson = new Gson();
                                InviteIncomeBean inviteIncomeBean = gson.fromJson(s, InviteIncomeBean.class);
                                List<InviteIncomeBean.DataBean> data = inviteIncomeBean.getData();
                                incomeList.clear();
                                // An empty data array clears the list but does not notify the
                                // adapter; the state layout is made visible over the list instead.
                                if (data.size() > 0){
                                    // stateLayout is shared by all three tabs; only the shown
                                    // tab's response updates it.
                                    stateLayout.setVisibility(View.GONE);
                                    incomeList.addAll(data);
                                    incomeAdapter.notifyDataSetChanged();
                                }else {
                                    stateLayout.setVisibility(View.VISIBLE);
                                    stateLayout.showEmpty();
                                }
                            }
                        } catch (JSONException e) {
                            // A reply that is not a JSON object is only logged, so the previous
                            // list stays on screen.
                            e.printStackTrace();
                        }

                    }



                });
    }

    /**
     * Same flow as loadIncomeList but posts to APP_INVITE2 and gates on the invited-friends tab.
     * It parses the same InviteIncomeBean and writes into incomeList, so it reuses incomeAdapter
     * and the item layout.
     */
    private void loadInvitedFriends(){
        EasyHttp.post(BaseNetWorkAllApi.APP_INVITE2)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (selectedTab == R.id.tvInvitePeople) {
                            incomeList.clear();
                            incomeAdapter.notifyDataSetChanged();
                            stateLayout.setVisibility(View.VISIBLE);
                            stateLayout.showEmpty();
                        }
                        ToastUtil2.showToastAsync(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {

                            JSONObject object = new JSONObject(s);
                            int code = object.optInt("code");
                            if (code == 0 && selectedTab == R.id.tvInvitePeople) {
                                Gson gson = new Gson();
                                InviteIncomeBean inviteIncomeBean = gson.fromJson(s, InviteIncomeBean.class);
                                List<InviteIncomeBean.DataBean> data = inviteIncomeBean.getData();
                                incomeList.clear();
                                if (data.size() > 0){
                                    stateLayout.setVisibility(View.GONE);
                                    incomeList.addAll(data);
                                    incomeAdapter.notifyDataSetChanged();
                                }else {
                                    stateLayout.setVisibility(View.VISIBLE);
                                    stateLayout.showEmpty();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }



                });
    }

    /**
     * Posts to APP_INVITE3 for the reward rank. The reply is parsed as InviteRank and goes into
     * rankList/rankAdapter, which are shown in recyclerRank, not in recycler.
     */
    private void loadRankList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_INVITE3)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (selectedTab == R.id.tvRewardRank) {
                            rankList.clear();
                            rankAdapter.notifyDataSetChanged();
                            stateLayout.setVisibility(View.VISIBLE);
                            stateLayout.showEmpty();
                        }
                        ToastUtil2.showToastAsync(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {

                            JSONObject object = new JSONObject(s);
                            int code = object.optInt("code");
                            if (code == 0 && selectedTab == R.id.tvRewardRank) {
                                Gson gson = new Gson();
                                InviteRank inviteRank = gson.fromJson(s, InviteRank.class);
                                List<InviteRank.DataBean> data = inviteRank.getData();
                                rankList.clear();
                                if (data.size() > 0){
                                    stateLayout.setVisibility(View.GONE);
                                    rankList.addAll(data);
                                    rankAdapter.notifyDataSetChanged();
                                }else {
                                    stateLayout.setVisibility(View.VISIBLE);
                                    stateLayout.showEmpty();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }



                });
    }
    /**
     * Sends the tapped user's id with an access token and a timestamp and reads back their
     * profile. It then compares that profile with the local logged-in user before it opens a chat.
     */
    private void fetchOtherUserInfo(String other_id) {
        HttpParams mHttpPrams = new HttpParams();
        // Prefixing "" turns the id into a String; a null id would be sent as the text "null".
        mHttpPrams.put("userid", "" + other_id);
        EasyHttp.post(BaseNetWorkAllApi.APP_lookTinfo).params(mHttpPrams).accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {


                    @Override
                    public void onSuccess(String s) {

                        hideLoading();

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // getInt throws JSONException when "code" is missing, which skips
                            // every branch and only logs the error.
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                GetOtherUserDataBean otherInfoDataBean = gson.fromJson(s, GetOtherUserDataBean.class);

                                // 当前登录用户的本地资料
                                List<UserDataEntity> userData = DatabaseManager.getDaoSession(InviteActivity.this, "USER_DATA_BEAN")
                                        .getUserDataBeanDao().queryBuilder()
                                        .where(UserDataBeanDao.Properties.States.eq(1)).list();

                                GetOtherUserDataBean.DataBean data = otherInfoDataBean.getData();
                                if(data!=null){
                                    if (userData != null && userData.size() > 0) {

                                        String sex = userData.get(0).getSex();
                                        // Reads the sex of the first locally stored user with
                                        // States equal to 1. If it equals the other user's sex, a
                                        // toast is shown and no chat is opened; if no local row
                                        // exists, the check is skipped and the chat opens.
                                        if (sex.equals(data.getSex())){
                                            ToastUtil2.showToastAsync("同性之间,禁止交流");
                                            return;
                                        }

                                    }

                                    // Tengxuncode is the id passed to ChatActivity as chatId, and
                                    // the nickname is passed as chatName.
                                    openChat(""+data.getTengxuncode(),data.getNick());
                                }



                            } else if (code != 0) {
                                // Code 1001 sends the user to the login flow; the server message
                                // is still shown as a toast afterwards.
                                if (code == 1001) {
                                    toLogin(InviteActivity.this);
                                }
                                ToastUtil2.showToastAsync( jsonObject.getString("msg"));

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
     * Loads invite settings with token and timestamp and fills the invite code and the three
     * reward labels. It clears the loading indicator started in initView on both success and
     * error.
     */
    private void loadInviteInfo() {
        EasyHttp.post(BaseNetWorkAllApi.APP_yaoqing)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();

                        try {

                            JSONObject object = new JSONObject(s);
                            int code = object.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                InviteFriendDataBean inviteFriendDataBean = gson.fromJson(s, InviteFriendDataBean.class);


                               inviteCode = inviteFriendDataBean.getData().getYaoqingma();

                               ruleText = inviteFriendDataBean.getData().getHuodongguize();

                                tvInviteCode.setText(inviteFriendDataBean.getData().getYaoqingma());
                                // getRechargeInvite and getGiftInvite are fractions and are shown
                                // as percentages; getSubordinatereward is a string amount shown as
                                // it arrives.
                                double strInvite = inviteFriendDataBean.getData().getRechargeInvite();
                                String strFriendGift = inviteFriendDataBean.getData().getSubordinatereward();
                                double strNewGift = inviteFriendDataBean.getData().getGiftInvite();

                                tvAmount1.setText(strFriendGift);
                                // The fraction is multiplied by 100 and turned into text before
                                // trimming. For example, a gift rate of 0.25 becomes 25.0, so
                                // "25.0" is passed to DecimalUtils.trimTrailingZeros, and the same
                                // text gets the percent-commission suffix on tvAmount22.
                                tvAmount2.setText(DecimalUtils.trimTrailingZeros(""+strNewGift*100));
                                tvAmount3.setText(DecimalUtils.trimTrailingZeros(""+strInvite*100));

                                tvAmount11.setText("可获"+strFriendGift+"钻");
                                tvAmount22.setText(DecimalUtils.trimTrailingZeros(""+strNewGift*100) + "%提成");
                                tvAmount33.setText(DecimalUtils.trimTrailingZeros(""+strInvite*100) + "%提成");

                            } else {
                                // getString throws JSONException when "msg" is absent, which the
                                // catch below only logs.
                                ToastUtil2.showToastAsync(object.getString("msg"));

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }



                });
    }

    /**
     * Starts the loading indicator and fires the invite-info and income requests. It then fills
     * the three reward descriptions from the cached user info and sets up both recycler views with
     * their adapters.
     */
    @Override
    protected void initView() {

        initTitleBar();
        tvTitle.setText("邀请好友");
        showLoading();

        loadInviteInfo();

        loadIncomeList();


        // Each line reads the user info again from UserInfoStore; reward1 to reward3 fill the
        // three description labels in order.
        tvDesc1.setText(UserInfoStore.getUserInfo(InviteActivity.this).getData().reward1);
        tvDesc2.setText(UserInfoStore.getUserInfo(InviteActivity.this).getData().reward2);
        tvDesc3.setText(UserInfoStore.getUserInfo(InviteActivity.this).getData().reward3);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        incomeAdapter = new BaseRecyclerAdapter(InviteActivity.this, incomeList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_invite;
            }

            // Binds a row of the income or invited-friends list. The displayed number is position
            // + 1, so the first row shows "1". The row's chat button starts the profile check for
            // that entry's user id.
            @Override
            public void onBind(BaseViewHolder2 holder, int position) {
                InviteIncomeBean.DataBean data = incomeList.get(position);

                ImageUtils.loadErrorImage(InviteActivity.this,data.getPic(),holder.getImageView(R.id.avatar));
                holder.getTextView(R.id.tvNumber).setText(""+(position + 1));
                holder.getTextView(R.id.tvName).setText(data.getNick());
                // The amount text is built from getSupermoney after trimming, between a
                // total-reward prefix and a coin suffix.
                holder.getTextView(R.id.tvAmount).setText("共奖励"+DecimalUtils.trimTrailingZeros(data.getSupermoney())+"金币");

                holder.getTextView(R.id.tvGoChat).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // toString throws NullPointerException if the entry has no user id.
                        fetchOtherUserInfo(data.getUserid().toString());
                    }
                });
            }


        };
        recycler.setAdapter(incomeAdapter);


        recyclerRank.setLayoutManager(new LinearLayoutManager(this));
        // Uses the same item_invite layout as the income list, but fills the rank badge and reads
        // the nickname and picture from the nested AppUser object.
        rankAdapter = new BaseRecyclerAdapter(InviteActivity.this, rankList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_invite;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, int position) {
                InviteRank.DataBean data = rankList.get(position);

                ImageUtils.loadErrorImage(InviteActivity.this,data.getAppUser().getPic(),holder.getImageView(R.id.avatar));

                // Positions 0 to 2 show the first, second and third medal images instead of a
                // number; any later position shows position + 1, so the fourth row shows "4".
                // Every branch sets the visibility of both views, so a recycled row does not keep
                // a medal or a hidden number from its previous position.
                if (position == 0){
                    holder.getImageView(R.id.ivRank).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.tvNumber).setVisibility(View.GONE);
                    holder.getImageView(R.id.ivRank).setImageResource(R.drawable.invite_rank1);
                }else if (position == 1){
                    holder.getImageView(R.id.ivRank).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.tvNumber).setVisibility(View.GONE);
                    holder.getImageView(R.id.ivRank).setImageResource(R.drawable.invite_rank2);
                }else if (position == 2){
                    holder.getImageView(R.id.ivRank).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.tvNumber).setVisibility(View.GONE);
                    holder.getImageView(R.id.ivRank).setImageResource(R.drawable.invite_rank3);
                }else {
                    holder.getImageView(R.id.ivRank).setVisibility(View.GONE);
                    holder.getTextView(R.id.tvNumber).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.tvNumber).setText(""+(position + 1));
                }


                holder.getTextView(R.id.tvName).setText(data.getAppUser().getNick());
                holder.getTextView(R.id.tvAmount).setText("共奖励"+DecimalUtils.trimTrailingZeros(data.getMoney())+"金币");
            }


        };
        recyclerRank.setAdapter(rankAdapter);

    }

    /**
     * Handles the back button, the three tabs, copying the code, the rules page and the share
     * picker. Tapping a tab, even the one already shown, requests that tab's list again.
     */
    @OnClick({R.id.rl_back, R.id.tvIncome, R.id.tvInvitePeople, R.id.tvRewardRank, R.id.tvInviteCode, R.id.tvRule,R.id.tv_copy,
            R.id.tvInvite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tvIncome:
                // selectedTab is updated before the request goes out, so the reply for this tap
                // passes the tab check and any reply still pending for the previous tab is
                // ignored.
                selectedTab = R.id.tvIncome;
                // The selected tab gets invite_shape3 and the orange text color, and the other two
                // get invite_shape2 and white; each tab case sets all three so that no earlier
                // highlight is left.
                tvIncome.setBackgroundResource(R.drawable.invite_shape3);
                tvInvitePeople.setBackgroundResource(R.drawable.invite_shape2);
                tvRewardRank.setBackgroundResource(R.drawable.invite_shape2);

                tvIncome.setTextColor(getResources().getColor(R.color.color_F64B14));
                tvInvitePeople.setTextColor(getResources().getColor(R.color.white));
                tvRewardRank.setTextColor(getResources().getColor(R.color.white));
                recycler.setVisibility(View.VISIBLE);
                recyclerRank.setVisibility(View.GONE);
                loadIncomeList();

                break;
            case R.id.tvInvitePeople:
                selectedTab = R.id.tvInvitePeople;
                tvIncome.setBackgroundResource(R.drawable.invite_shape2);
                tvInvitePeople.setBackgroundResource(R.drawable.invite_shape3);
                tvRewardRank.setBackgroundResource(R.drawable.invite_shape2);

                tvIncome.setTextColor(getResources().getColor(R.color.white));
                tvInvitePeople.setTextColor(getResources().getColor(R.color.color_F64B14));
                tvRewardRank.setTextColor(getResources().getColor(R.color.white));

                recycler.setVisibility(View.VISIBLE);
                recyclerRank.setVisibility(View.GONE);
                loadInvitedFriends();

                break;
            case R.id.tvRewardRank:
                selectedTab = R.id.tvRewardRank;
                tvIncome.setBackgroundResource(R.drawable.invite_shape2);
                tvInvitePeople.setBackgroundResource(R.drawable.invite_shape2);
                tvRewardRank.setBackgroundResource(R.drawable.invite_shape3);

                tvIncome.setTextColor(getResources().getColor(R.color.white));
                tvInvitePeople.setTextColor(getResources().getColor(R.color.white));
                tvRewardRank.setTextColor(getResources().getColor(R.color.color_F64B14));
                // The rank tab swaps which recycler is visible, because its rows are stored in
                // rankList instead of incomeList.
                recycler.setVisibility(View.GONE);
                recyclerRank.setVisibility(View.VISIBLE);

                loadRankList();
                break;
            case R.id.tvInviteCode:
            case R.id.tv_copy:
                // 将邀请码放到系统剪贴板里
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the text shown in tvInviteCode, trimmed, so the clipboard holds whatever
                // was last displayed; before loadInviteInfo succeeds that is the layout's initial
                // text.
                cm.setText(tvInviteCode.getText().toString().trim());
                ToastUtil2.showToastAsync("邀请码已复制");

                break;
            case R.id.tvRule:
                // The "invite" extra tells InviteRuleActivity which rules to show.
                startActivity(new Intent(InviteActivity.this, InviteRuleActivity.class).putExtra("tag","invite"));
                break;
            case R.id.tvInvite:
                SharePickerDialog.show(InviteActivity.this, new SharePickerDialog.ShareCallback() {
                    @Override
                    public void onShareQrCode() {
                        // The QR code encodes the invite URL from UserInfoStore, the same URL that
                        // every share target below receives.
                        String inviteUrl = UserInfoStore.getInviteUrl();
                        QrCodeDialog qrDialog = new QrCodeDialog(InviteActivity.this);
                        qrDialog.showQrCode(inviteUrl);
                        qrDialog.getDialog().show();
                    }

                    @Override
                    public void onShareWeChat(String title, String description) {
                        // Flag 0 selects a WeChat chat; the moments callback passes 1 to select
                        // the timeline.
                        shareToWeChat(0,title,description);
                    }

                    @Override
                    public void onShareQq(String title, String description) {
                        shareToQQ(title,description);
                    }

                    @Override
                    public void onShareMoments(String title, String description) {
                        shareToWeChat(1,title,description);
                    }

                    @Override
                    public void onShareWeibo(String title, String description) {
                        shareToWeibo(title,description);
                    }
                });
                break;
            default:
                break;

        }


    }

    /**
     * Assigned again on every QQ share; it holds the instance that carries the share request.
     */
    private Tencent tencent;

    /**
     * Builds a default-type QQ share whose target is the invite URL, and reports the outcome to
     * qqShareListener. The title is used for both the title and the summary, so the description
     * argument does not reach the share.
     */
    private void shareToQQ(String title,String description) {
        String appId = "YOUR_QQ_APP_ID";
        tencent = Tencent.createInstance(appId, this, "com.example.app.provider");

        // Marks the QQ SDK's permission state as granted before the SDK is used.
        Tencent.setIsPermissionGranted(true);

        Bundle params = new Bundle();
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, UserInfoStore.getInviteUrl());
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, title);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "");
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "小众搭子");
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);

        tencent.shareToQQ(this, params, qqShareListener);

    }

    /**
     * Receives the QQ share outcome and shows each outcome as a toast; onError goes through the
     * UI-thread toast helper.
     */
    IUiListener qqShareListener = new DefaultUiListener() {
        @Override
        public void onCancel() {
            ContactDataBuilder.showToast(InviteActivity.this,"onCancel: ");
        }

        @Override
        public void onComplete(Object response) {
            ContactDataBuilder.showToast(InviteActivity.this,"onComplete: "+response.toString());
        }

        @Override
        public void onError(UiError e) {
            ContactDataBuilder.showToastOnUiThread(InviteActivity.this,"onError: " + e.errorMessage,"e");
        }

        @Override
        public void onWarning(int i) {
            // -19 is the only warning code handled; it shows a toast asking the user to grant QQ
            // read access to the shared file, and every other code is ignored.
            if (i==-19){
                ContactDataBuilder.showToast(InviteActivity.this,"onWarning: 请授权手Q访问分享的文件的读取权限!");
            }
        }
    };

    /**
     * 打开单聊界面
     */
    private void openChat(String id,String nick) {

        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 1);
        bundle.putString("chatId", id);
        bundle.putString("chatName", nick);

        // The chat is started from the application context, and Android requires
        // FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity context.
        Intent intent = new Intent(BaseAppLication.getApp(), ChatActivity.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseAppLication.getApp().startActivity(intent);

    }
    private IWXAPI wxApi;

    /**
     * Sends the invite URL as a web page with the launcher icon as thumbnail; flag 0 targets a
     * chat session and any other value targets the timeline.
     */
    private void shareToWeChat(int flag,String title,String description) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = UserInfoStore.getInviteUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;

        //缩略图
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_app);
        msg.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction id, which WeChat
        // returns with the response.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        if (flag == 0){//好友
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }else {//朋友圈
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }

        wxApi.sendReq(req);

    }

    /**
     * Stays null until the first Weibo share; onActivityResult forwards results only once it is
     * set.
     */
    IWBAPI weiboHandler;

    /**
     * 处理微博分享
     */
    private void shareToWeibo(String title, String content) {
        // Stops with a toast when the Weibo client is missing, so no handler is created and no
        // share is sent.
        if (!BaseActivity.isWeiboInstalled(InviteActivity.this)) {
            ToastUtil.toastShortMessage("请先安装微博客户端");
            return;
        }

        //应用在微博开放平台上的AppKey。
        String appKey = "YOUR_WEIBO_APP_KEY";
        // 微博授权登录回调页。
        String redirectURL = "https://api.weibo.com/oauth2/default.html";
        // 申请高级权限。所申请的scope权限必须与第三方应用发布时申请的一致。
        String scope = "email," + "direct_messages_read," + "direct_messages_write," + "friendships_groups_read," + "friendships_groups_write," + "statuses_to_me_read," + "follow_app_official_microblog," + "invitation_write";

        AuthInfo mAuthInfo = new AuthInfo(InviteActivity.this, appKey, redirectURL, scope);
        // A new handler is created and registered on each share, and the last one created receives
        // the result in onActivityResult.
        weiboHandler = WBAPIFactory.createWBAPI(this);
        weiboHandler.registerApp(InviteActivity.this, mAuthInfo);

        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        //用来分享网页实例
        WebpageObject mediaObject = new WebpageObject();

        // A random UUID gives each shared web-page object a distinct identifier.
        mediaObject.identify = UUID.randomUUID().toString();
        mediaObject.title = title;
        mediaObject.description = content;

        // 分享数据对应的缩略图，调用时压缩
        Bitmap bmp = BitmapFactory.decodeResource(InviteActivity.this.getResources(), R.mipmap.ic_launcher_app);

        ByteArrayOutputStream os = null;
        try {
            os = new ByteArrayOutputStream();
            // The launcher icon is compressed to JPEG at quality 85 for the thumbnail. If
            // compression throws, thumbData is left unset and the share still goes ahead without a
            // thumbnail; the finally block closes the stream either way.
            bmp.compress(Bitmap.CompressFormat.JPEG, 85, os);
            mediaObject.thumbData = os.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // actionUrl is the link the Weibo post opens, which is the same invite URL used by the
        // other share targets.
        mediaObject.actionUrl = UserInfoStore.getInviteUrl();
        mediaObject.defaultText = "分享给好友";

        weiboMessage.mediaObject = mediaObject;
        weiboHandler.shareMessage(this, weiboMessage, true);
    }

    /**
     * WbShareCallback result for a cancelled Weibo share, delivered through doResultIntent in
     * onActivityResult.
     */
    @Override
    public void onCancel() {
        ToastUtil.toastShortMessage("分享取消");
    }

    /**
     * WbShareCallback result for a Weibo share that finished.
     */
    @Override
    public void onComplete() {
        ToastUtil.toastShortMessage("分享完成");

    }

    /**
     * WbShareCallback result for a failed Weibo share; the error details are not shown, only a
     * generic failure toast.
     */
    @Override
    public void onError(com.sina.weibo.sdk.common.UiError shareFailure) {
        ToastUtil.toastShortMessage("分享失败");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // weiboHandler is only assigned once a Weibo share has started, so other activity results
        // are not forwarded. Passing this as the listener sends the outcome to onCancel,
        // onComplete or onError.
        if (weiboHandler != null) {
            weiboHandler.doResultIntent(data,this);
        }
    }
}
