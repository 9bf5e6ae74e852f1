/*
 * Shows the VIP purchase screen. It loads the price tiers and the user's VIP state from the
 * server, lets the user pick a tier in a three-column grid, and starts a WeChat, WeChat H5 or
 * Alipay payment for the picked tier. initData builds the adapter and calls loadVipList.
 * selectedId is shared by the grid, updateVipCountText and openVip, so a load or a tap must set it
 * before an order is placed. After a payment the page reloads through loadVipList: for Alipay via
 * payHandler on success, for in-app WeChat via the WxPayEvent subscriber, and for H5 WeChat via
 * onResume once needRefresh is set.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.AlipayBuyVipBean;
import com.torteren.secondmoveliveproject.bean.H5WXPayBean;
import com.torteren.secondmoveliveproject.bean.VipBean;
import com.torteren.secondmoveliveproject.bean.WXPayBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.bean.WxPayEvent;
import com.torteren.secondmoveliveproject.dialog.PayChoiceDialog;
import com.torteren.secondmoveliveproject.utils.AlipayResult;
import com.torteren.secondmoveliveproject.utils.ImageUtils;
import com.torteren.secondmoveliveproject.utils.SpanUtils;
import com.torteren.secondmoveliveproject.utils.WxPayHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import dao.UserDataStore;
import dao.DatabaseManager;
import dao.UserDataEntity;
import com.google.gson.reflect.TypeToken;
import userinfo.UserInfoStore;

public class VipNewActivity extends BaseActivity {
    @BindView(R.id.vipLogo)
    ImageView vipLogo;
    @BindView(R.id.tvOpen)
    TextView tvOpen;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.llNick)
    LinearLayout llNick;
    @BindView(R.id.ivHead)
    RoundedImageView ivHead;
    @BindView(R.id.tvVipStatus)
    TextView tvVipStatus;
    @BindView(R.id.recyclerPrice)
    RecyclerView recyclerPrice;
    @BindView(R.id.tvVip4)
    TextView tvVip4;
    @BindView(R.id.tvVip5)
    TextView tvVip5;
    @BindView(R.id.tvVip6)
    TextView tvVip6;
    @BindView(R.id.tv_accept)
    TextView tvAccept;
    /**
     * Holds the last isVip value from the server; only "1" puts the screen in the VIP state.
     */
    private String isVip;
    /**
     * Id of the picked price tier, sent as the order id. It is -1 until the first load returns
     * tiers; after each such load it holds the smallest id in priceList.
     */
    private int selectedId = -1;
    private BaseRecyclerAdapter adapter;
    /**
     * Backing list of the grid adapter. It is cleared and refilled in place, so the adapter keeps
     * seeing the same list object.
     */
    private List<VipBean.DataDTO.ListDTO> priceList = new ArrayList<>();
    private WxPayHelper wxPayHelper;

    /**
     * Runs on the main thread when a WeChat result is posted on EventBus. The result flag is only
     * logged, and the page reloads in either case, so the shown VIP state always comes from the
     * server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WxPayEvent(WxPayEvent bean) {
        Log.e("====WxPayEvent==", bean.isResult() + "===");
        loadVipList();
    }

    /**
     * Set only just before leaving for the H5 WeChat page, so onResume reloads once on return
     * instead of on every resume.
     */
    private boolean needRefresh = false;
    /**
     * Created while the activity is constructed on the main thread. Its messages, including the
     * Alipay result sent from the worker thread, are therefore handled where views can be touched.
     */
    @SuppressLint("HandlerLeak")
    Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 10001 is the tag the Alipay worker thread in openVip puts on its message; other
                // tags are ignored.
                case 10001:
                    @SuppressWarnings("unchecked")
                    AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Log.e("===支付成功===", "==");
                        loadVipList();
                    } else {
                        Log.e("===支付失败===", "==" + payResult.toString());
                        ToastUtil.toastLongMessage("支付失败");
                    }
                    break;
            }
        }
    };

    /**
     * Places an order for selectedId and hands the server reply to the route chosen by payType.
     * "4" opens the H5 WeChat URL in a browser, "1" calls the WeChat SDK through wxPayHelper, and
     * any other value, here "2", runs Alipay. A non-zero code and a network error both show the
     * same order-failed toast.
     */
    private void openVip(final String payType) {// 1:wx 2:ali
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_openVip).params("payType", payType)
                .params("id", selectedId + "");

        request.execute(new SimpleCallBack<String>() {

            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject res = new JSONObject(json);
                    if (res.optInt("code") == 0) {
                        // needRefresh is set before leaving the app, so the later onResume reloads
                        // the VIP state.
                        if (TextUtils.equals(payType, "4")) {
                            needRefresh = true;
                            WrapperBean<H5WXPayBean> env = new Gson().fromJson(json,
                            new TypeToken<WrapperBean<H5WXPayBean>>() {
                            }.getType());

                            Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(env.data.mwebUrl));
                            startActivity(intent2);
                        } else if ("1".equals(payType)) {
                            WXPayBean bean = new Gson().fromJson(json, WXPayBean.class);
                            wxPayHelper.pay(VipNewActivity.this, bean.getData().getPartnerid() + "", bean.getData().getPrepayid() + "", bean.getData().getPackageX() + "",
                                    bean.getData().getNoncestr() + "", bean.getData().getTimestamp() + "", bean.getData().getSign() + "");
                        } else {
                            AlipayBuyVipBean bean = new Gson().fromJson(json, AlipayBuyVipBean.class);
                            // payV2 blocks until the Alipay flow ends, so it runs on its own
                            // thread and posts the result map to payHandler instead of touching
                            // views here.
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(VipNewActivity.this);
                                    Map<String, String> result = alipay.payV2(bean.getData().getOrderString() + "", true);

                                    Message msg = new Message();
                                    msg.what = 10001;
                                    msg.obj = result;
                                    payHandler.sendMessage(msg);
                                }
                            };

                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }
                    } else {
                        ToastUtil.toastLongMessage("下单失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.toastLongMessage("下单失败");
            }
        });
    }

    /**
     * Fetches the tier list and user info, sorts the tiers and refreshes the grid. When the server
     * reports VIP it also writes the flag to the local user table, then preselects the first tier.
     * It runs at start and after a payment; hideLoading is called on success and on error, so the
     * spinner from initData is cleared either way.
     */
    private void loadVipList() {
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_VIP_LIST);
        request.execute(new SimpleCallBack<String>() {

            @Override
            public void onSuccess(String json) {
                hideLoading();
                try {
                    JSONObject res = new JSONObject(json);
                    if (res.optInt("code") == 0) {
                        final VipBean bean = new Gson().fromJson(json, VipBean.class);
                        priceList.clear();
                        priceList.addAll(bean.getData().getList());
                        // The parameters are named in swapped order, but the first argument's id
                        // is compared to the second's, so the sort is ascending by id. Ids 8, 1, 2
                        // become 1, 2, 8, and tier 1 becomes the default pick.
                        Collections.sort(priceList, new Comparator<VipBean.DataDTO.ListDTO>() {
                            @Override
                            public int compare(VipBean.DataDTO.ListDTO o2, VipBean.DataDTO.ListDTO o1) {
                                return o2.getId().compareTo(o1.getId());
                            }
                        });
                        VipBean.DataDTO.UserDTO userInfo = bean.getData().getUser();

                        adapter.notifyDataSetChanged();

                        ImageUtils.loadErrorImage(VipNewActivity.this, userInfo.getPic(), ivHead);
                        tvNickName.setText(userInfo.getNick());

                        isVip = userInfo.getIsVip();
                        if ("1".equals(isVip)) {
                            // 修改缓存
                            UserDataStore store = DatabaseManager.open(getBaseContext(), "USER_DATA_BEAN").build();
                            // Takes the row whose States equals 1 and expects the query to return
                            // at least one row; only its vip column is changed and written back.
                            List<UserDataEntity> list = store.getQueryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
                            list.get(0).setVip("1");      //保存到数据库
                            store.update(list.get(0));
                            vipLogo.setVisibility(View.VISIBLE);
                            tvVipStatus.setText("您已开通VIP,将于" + userInfo.getVipEndDate() + "过期");
                            if (!priceList.isEmpty()) {
                                tvOpen.setText(priceList.get(0).getPrice() + "立即开通");
                            }

                        } else {
                            vipLogo.setVisibility(View.GONE);
                            tvVipStatus.setText("您尚未开通VIP会员");
                            if (!priceList.isEmpty()) {
                                tvOpen.setText(priceList.get(0).getPrice() + "立即开通");
                            }
                        }

                        // Each load resets the pick to the first sorted tier, replacing any tap
                        // made before the reload.
                        if (!priceList.isEmpty()) {
                            selectedId = priceList.get(0).getId();
                        }
                        updateVipCountText();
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
     * Sets the benefit texts from selectedId. Id 1 and any unlisted id share the 30-count text and
     * hide tvVip5 and tvVip6. Ids 2 and 8 show both views, with the 80- and 200-count texts.
     */
    private void updateVipCountText() {
        if (selectedId == 1) {
            tvVip4.setText("牵一只30次");
            tvVip5.setVisibility(View.INVISIBLE);
            tvVip6.setVisibility(View.INVISIBLE);
        } else if (selectedId == 2) {
            tvVip4.setText("牵一只80次");
            tvVip5.setVisibility(View.VISIBLE);
            tvVip6.setVisibility(View.VISIBLE);
        }else if (selectedId == 8) {
            tvVip4.setText("牵一只200次");
            tvVip5.setVisibility(View.VISIBLE);
            tvVip6.setVisibility(View.VISIBLE);
        } else{
            tvVip4.setText("牵一只30次");
            tvVip5.setVisibility(View.INVISIBLE);
            tvVip6.setVisibility(View.INVISIBLE);
        }
    }

    // 打开充值协议页面
    private void openAgreement(View view) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", BaseNetWorkAllApi.HTML_RECHAGER);
        intent.putExtra("title", "充值协议");
        startActivity(intent);
    }

    @Override
    public void initData() {
        wxPayHelper = new WxPayHelper(this);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerPrice.setLayoutManager(manager);
        // Each cell reads priceList by position and compares its id with selectedId, so the
        // highlight follows selectedId after notifyDataSetChanged.
        adapter = new BaseRecyclerAdapter(this, priceList) {
            @Override
            public int getLayoutId(int type) {
                return R.layout.item_vip_price_layout;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, final int position) {
                RelativeLayout rlContent = holder.getView(R.id.rlContent);
                TextView tvPrice = holder.getTextView(R.id.tvPrice);
                TextView tvTag = holder.getTextView(R.id.tvTag);
                TextView tvTime = holder.getTextView(R.id.tvTime);
                TextView tvAmount = holder.getTextView(R.id.tvAmount);
                tvTag.setText(priceList.get(position).getStrKey());
                tvAmount.setText("￥" + priceList.get(position).getPrice());

                // Shows the price as a half-size currency sign followed by the full-size amount.
                SpanUtils.createSpanBuilder("", VipNewActivity.this)
                        .append("￥")
                        .setRelativeSize(0.5f)
                        .append(priceList.get(position).getPrice() + "")
                        .into(tvPrice);

                if (selectedId == priceList.get(position).getId()) {
                    rlContent.setBackgroundResource(R.drawable.vip_price_select_shape);
                    tvPrice.setTextColor(getResources().getColor(R.color.color_ff9900));
                } else {
                    rlContent.setBackgroundResource(R.drawable.vip_price_unselect_shape);
                    tvPrice.setTextColor(getResources().getColor(R.color.main_text3));
                }

                // A tap moves selectedId to this tier and updates the button text. It then rebinds
                // every cell, so only this one is highlighted, and refreshes the benefit texts.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedId = priceList.get(position).getId();
                        tvOpen.setText("￥" + priceList.get(position).getPrice() + "立即开通");
                        notifyDataSetChanged();
                        updateVipCountText();
                    }
                });

                // Ids 1, 2 and 8 get their own tag background and period text. Any other id gets
                // the third tag background and leaves tvTime unchanged.
                if (priceList.get(position).getId() == 1) {
                    tvTag.setBackgroundResource(R.drawable.vip_tag_icon1);
                    tvTime.setText("1个月");
                } else if (priceList.get(position).getId() == 2) {
                    tvTag.setBackgroundResource(R.drawable.vip_tag_icon2);
                    tvTime.setText("3个月");
                } else if (priceList.get(position).getId() == 8) {
                    tvTag.setBackgroundResource(R.drawable.vip_tag_icon3);
                    tvTime.setText("永久");
                } else {
                    tvTag.setBackgroundResource(R.drawable.vip_tag_icon3);
                }
            }
        };

        recyclerPrice.setAdapter(adapter);
        // The spinner shown here is hidden by loadVipList's success or error callback.
        showLoading();

        loadVipList();
        tvAccept.setOnClickListener(this::openAgreement);
    }

    @Override
    public void initView() {
        // initView runs in BaseActivity.onCreate; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        initBaseView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_new;
    }

    @OnClick({R.id.rl_back, R.id.tvOpen, R.id.tvVip1, R.id.tvVip2, R.id.tvVip3, R.id.tvVip4, R.id.tvVip5, R.id.tvVip6})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tvOpen:
                // price stays empty when no tier matches selectedId, for example when the button
                // is tapped before the first load finishes.
                String price = "";
                for (int i = 0; i < priceList.size(); i++){
                    if (selectedId==priceList.get(i).getId()){
                        price = priceList.get(i).getPrice()+"";
                        break;
                    }
                }

                PayChoiceDialog.show(this, price, new PayChoiceDialog.OnPayChoiceListener() {
                    @Override
                    public void onWxPay() {
                        // Any wxPayState other than 2 uses the in-app WeChat SDK route ("1").
                        if (UserInfoStore.getUserInfo(VipNewActivity.this).getData().wxPayState == 2) {//2:微信H5支付
                            openVip("4");
                        } else {
                            openVip("1");
                        }
                    }

                    @Override
                    public void onAlipay() {
                        openVip("2");
                    }
                });
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {//去了H5支付页面
            // Cleared before reloading, so the next resume does not start another load.
            needRefresh = false;
            loadVipList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Counterpart of the register in initView; it stops WxPayEvent from reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
