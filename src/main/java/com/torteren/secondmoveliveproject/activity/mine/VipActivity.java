/*
 * VIP purchase screen that loads the plan list and the user's VIP status from the server, shows
 * the plans in a three-column grid and in a two-tab price panel, and starts a WeChat (in-app or
 * browser) or Alipay payment for the chosen plan. The methods share vipPrices, selectedIndex,
 * selectedPrice and isVip: loadVipList refills the list and then calls selectTab(true), grid
 * clicks and tab clicks move the selection, and the submit handlers and payVip read it. initView
 * registers for EventBus before initData builds the adapter and calls loadVipList. Each finished
 * payment, whether reported through payHandler or through a WxPayEvent, ends in another
 * loadVipList.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.AlipayBuyVipBean;
import com.torteren.secondmoveliveproject.bean.H5WXPayBean;
import com.torteren.secondmoveliveproject.bean.VipBean;
import com.torteren.secondmoveliveproject.bean.WXPayBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.bean.WxPayEvent;
import com.torteren.secondmoveliveproject.dialog.VipLevelDialog;
import com.torteren.secondmoveliveproject.dialog.PayChoiceDialog;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.WxPayHelper;
import com.torteren.secondmoveliveproject.utils.AlipayResult;
import com.torteren.secondmoveliveproject.utils.SpanUtils;
import com.torteren.secondmoveliveproject.utils.ImageUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import userinfo.UserInfoStore;

import dao.DatabaseManager;
import dao.UserDataEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class VipActivity extends BaseActivity {

    @BindView(R.id.tvVipStatus)
    TextView tvVipStatus;
    @BindView(R.id.vipLogo)
    ImageView vipLogo;
    @BindView(R.id.ivHead)
    RoundedImageView ivHead;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.llNick)
    LinearLayout llNick;
    @BindView(R.id.tv_pt)
    TextView tvPt;
    @BindView(R.id.iv_pt_line)
    ImageFilterView ivPtLine;
    @BindView(R.id.tv_gj)
    TextView tvGj;
    @BindView(R.id.iv_gj_line)
    ImageFilterView ivGjLine;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_bg)
    ImageFilterView ivBg;
    @BindView(R.id.tv_price_symbol)
    TextView tv_price_symbol;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_submit_price)
    TextView tv_submit_price;
    @BindView(R.id.iv_submit_price)
    ImageFilterView iv_submit_price;
    @BindView(R.id.recyclerPrice)
    RecyclerView recyclerPrice;
    @BindView(R.id.tvOpen)
    TextView tvOpen;
    /**
     * Index into vipPrices of the plan that tvOpen and payVip pay for; set by a grid click or by
     * selectTab, and checked against the list size before use in onClick and loadVipList.
     */
    public int selectedIndex = 0;
    /**
     * onBind reads this field directly, and loadVipList clears and refills it in place instead of
     * assigning a new list.
     */
    public List<VipBean.DataDTO.ListDTO> vipPrices = new ArrayList<>();
    public BaseRecyclerAdapter priceAdapter;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_vip;
    }

    /**
     * A no-argument Handler binds to the Looper of the thread that builds the activity, so the
     * Alipay result posted from the worker thread in payVip is handled on the main thread, where
     * the toast and loadVipList run; only what 10001 is acted on.
     */
    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10001) {
                //用AlipayResult解析支付结果
                AlipayResult alipayResult = new AlipayResult((Map<String, String>) msg.obj);
                // parse must run before getResultStatus.
                alipayResult.parse();
                //获取支付结果状态码
                String resultStatus = alipayResult.getResultStatus();
                //状态码是9000，就是支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Log.e("===支付成功===", "==");
                    // Reloading shows the VIP state and expiry date that the server now reports.
                    loadVipList();
                } else {
                    Log.e("===支付失败===", "==" + alipayResult.toString());
                    ToastUtil.toastLongMessage("支付失败");

                }
            }
        }
    };

    @Override
    public void initData() {
        // Must exist before payVip, which hands WeChat in-app payments to it.
        payHelper = new WxPayHelper(this);
        // Three plan cells per row.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
        recyclerPrice.setLayoutManager(linearLayoutManager);
        priceAdapter = new BaseRecyclerAdapter<VipBean.DataDTO.ListDTO>(this, vipPrices) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_vip_price_layout;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, final int position) {
                RelativeLayout rlContent = holder.getView(R.id.rlContent);
                TextView tvPrice = holder.getTextView(R.id.tvPrice);
                TextView tvTag = holder.getTextView(R.id.tvTag);
                TextView tvTime = holder.getTextView(R.id.tvTime);
                TextView tvAmount = holder.getTextView(R.id.tvAmount);
                // For a plan with num 3 and price 98 the cell reads "3个月" and "￥98".
                tvTime.setText(vipPrices.get(position).getNum() + "个月");
                tvTag.setText(vipPrices.get(position).getStrKey());
                tvAmount.setText("￥" + vipPrices.get(position).getPrice());
                // The "￥" and the "/天" suffix are appended with setRelativeSize(0.5f), and the
                // per-day number between them is not.
                SpanUtils.createSpanBuilder("", VipActivity.this).append("￥").setRelativeSize(0.5f).append(vipPrices.get(position).getPriceDay() + "").append("/天").setRelativeSize(0.5f).into(tvPrice);

                // Both branches set background and colour because cells are recycled; leaving one
                // out would keep a stale highlight on a reused cell.
                if (selectedIndex == position) {
                    rlContent.setBackgroundResource(R.drawable.vip_price_select_shape);
                    tvPrice.setTextColor(getResources().getColor(R.color.color_ff9900));
                } else {
                    rlContent.setBackgroundResource(R.drawable.vip_price_unselect_shape);
                    tvPrice.setTextColor(getResources().getColor(R.color.main_text3));
                }
                // The click stores both selectedIndex and selectedPrice so that tvOpen and the two
                // submit views pay for the same plan, and notifyDataSetChanged rebinds every cell
                // to move the highlight.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedIndex = position;
                        selectedPrice = vipPrices.get(position).getPrice() + "";
                        // isVip is the string from the last loadVipList; "1" gives the renew
                        // label, anything else the open label.
                        if (isVip.equals("1"))
                            tvOpen.setText("￥" + vipPrices.get(position).getPrice() + "立即续费");
                        else
                            tvOpen.setText("￥" + vipPrices.get(position).getPrice() + "立即开通");
                        notifyDataSetChanged();
                    }
                });
                // Tag art follows position only: first cell, second cell, and one image for every
                // later cell.
                if (position == 0)
                    tvTag.setBackgroundResource(R.drawable.vip_tag_icon1);
                else if (position == 1)
                    tvTag.setBackgroundResource(R.drawable.vip_tag_icon2);
                else tvTag.setBackgroundResource(R.drawable.vip_tag_icon3);

            }
        };
        // The adapter is attached while vipPrices is still empty; loadVipList fills it and
        // notifies.
        recyclerPrice.setAdapter(priceAdapter);
        initPriceList();
        loadVipList();
    }

    /**
     * Delivered on the main thread while registered between initView and onDestroy; it reloads
     * whatever event.isResult() holds, since the server is the source of VIP state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WxPayEvent(WxPayEvent event) {
        Log.e("====WxPayEvent==", event.isResult() + "===");
        loadVipList();

    }

    /**
     * 选择套餐，参数为true时选中普通会员，否则选中高级会员
     */
    public final void selectTab(boolean isGj) {
        // Cleared first so that when no plan carries the tab's key, selectedPrice stays null and
        // both submit handlers return early; selectedIndex is left unchanged in that case.
        selectedPrice = null;
        // True styles the ll_pt tab and looks for the "普通会员" key; false styles ll_gj and looks for
        // "高级会员".
        if (isGj) {
            ivPtLine.setVisibility(View.VISIBLE);
            ivGjLine.setVisibility(View.INVISIBLE);
            tvPt.setTextSize(18);
            tvGj.setTextSize(14);
            tvPt.getPaint().setFakeBoldText(true);
            tvGj.getPaint().setFakeBoldText(false);
            ivBg.setImageResource(R.drawable.putong);
            llPrice.setBackgroundResource(R.drawable.kuang);
            tvPrice.setTextColor(getResources().getColor(R.color.vip_normal));
            tv_price_symbol.setTextColor(getResources().getColor(R.color.vip_normal));
            tv_submit_price.setVisibility(View.VISIBLE);
            iv_submit_price.setVisibility(View.GONE);
            // The loop does not stop at the first hit, so the last match wins: with that key at
            // indices 0 and 2, selectedIndex ends at 2 and the panel shows plan 2.
            for (int i = 0; i < vipPrices.size(); i++) {
                if (TextUtils.equals("普通会员", vipPrices.get(i).getStrKey())) {
                    tvPrice.setText(vipPrices.get(i).getPrice() + "");
                    tv_time.setText(vipPrices.get(i).getNum() + "个月");
                    selectedPrice = vipPrices.get(i).getPrice() + "";
                    selectedIndex = i;
                }
            }
        } else {
            ivPtLine.setVisibility(View.INVISIBLE);
            ivGjLine.setVisibility(View.VISIBLE);
            tvPt.setTextSize(14);
            tvGj.setTextSize(18);
            tvPt.getPaint().setFakeBoldText(false);
            tvGj.getPaint().setFakeBoldText(true);
            ivBg.setImageResource(R.drawable.gaoji);
            llPrice.setBackgroundResource(R.drawable.ic_kuang_high);

            tvPrice.setTextColor(getResources().getColor(R.color.vip_high));
            tv_price_symbol.setTextColor(getResources().getColor(R.color.vip_high));
            // Each tab shows its own submit view: tv_submit_price for the true tab,
            // iv_submit_price for the false one.
            tv_submit_price.setVisibility(View.GONE);
            iv_submit_price.setVisibility(View.VISIBLE);
            for (int i = 0; i < vipPrices.size(); i++) {
                if (TextUtils.equals("高级会员", vipPrices.get(i).getStrKey())) {
                    tvPrice.setText(vipPrices.get(i).getPrice() + "");
                    tv_time.setText(vipPrices.get(i).getNum() + "个月");
                    selectedPrice = vipPrices.get(i).getPrice() + "";
                    selectedIndex = i;
                }
            }
        }
    }


    /**
     * Payment is allowed only while this agreement box is checked; every pay entry point reads
     * isChecked at click time.
     */
    @BindView(R.id.chckBox)
    CheckBox chckBox;

    @BindView(R.id.tv_yonghu)
    TextView tv_yonghu;

    @BindView(R.id.tv_yinsi)
    TextView tv_yinsi;

    @Override
    public void initView() {
        // initView runs in BaseActivity.onCreate; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        initTitleBar();
        // The listener does nothing; the checked state is read only when a payment is started.
        chckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
        // setFlags replaces the whole flag set with underline alone, which is why anti-aliasing is
        // switched back on straight after.
        tv_yonghu.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_yonghu.getPaint().setAntiAlias(true);
        tv_yinsi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_yinsi.getPaint().setAntiAlias(true);
    }


    @OnClick({R.id.rl_back, R.id.tvOpen, R.id.tvVip1, R.id.tvVip2, R.id.tvVip3, R.id.tvVip4, R.id.tvVip5, R.id.tvVip6, R.id.rl_back1})
    public void onClick(View view) {
        // Both back views close the screen; tvOpen pays for the grid selection; tvVip1 to tvVip6
        // open VipLevelDialog with the matching level string.
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.rl_back1:
                finish();
                break;

            case R.id.tvOpen:
                // Stops a tap before the list has loaded, or when a reload left fewer plans than
                // the stored index.
                if (selectedIndex >= vipPrices.size())
                    break;
                if (!chckBox.isChecked()) {
                    ToastUtils.showToastAsync("请先勾选用户和隐私协议");
                    break;
                }
                // The dialog shows the selected plan's price; its WeChat choice maps to payType
                // "1" and its Alipay choice to "2".
                PayChoiceDialog.show(this, "" + vipPrices.get(selectedIndex).getPrice(), new PayChoiceDialog.OnPayChoiceListener() {
                    @Override
                    public void onWxPay() {
                        //微信支付
                        payVip("1");
                    }

                    @Override
                    public void onAliPay() {
                        //支付宝支付
                        payVip("2");
                    }
                });

                break;

            case R.id.tvVip1:
                VipLevelDialog.show(this, "1");
                break;
            case R.id.tvVip2:
                VipLevelDialog.show(this, "2");
                break;
            case R.id.tvVip3:
                VipLevelDialog.show(this, "3");
                break;
            case R.id.tvVip4:
                VipLevelDialog.show(this, "4");
                break;
            case R.id.tvVip5:
                VipLevelDialog.show(this, "5");
                break;
            case R.id.tvVip6:
                VipLevelDialog.show(this, "6");
                break;

        }
    }

    /**
     * ll_pt selects the true tab; any other bound view, here only ll_gj, selects the false tab.
     */
    @OnClick({R.id.ll_pt, R.id.ll_gj})
    public void onClickTab(View view) {
        if (view.getId() == R.id.ll_pt) {
            selectTab(true);
        } else {
            selectTab(false);
        }

    }

    /**
     * VIP flag string from the server, compared against "1"; null until the first successful
     * loadVipList.
     */
    public String isVip;

    /**
     * Loading is hidden on both success and error; any other work happens only when the response
     * code is 0.
     */
    public final void loadVipList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_VIP_LIST).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String responseBody) {
                hideLoading();
                try {
                    JSONObject object = new JSONObject(responseBody);
                    // optInt gives 0 when "code" is absent, so such a response takes the success
                    // path.
                    int code = object.optInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        VipBean vipBean = gson.fromJson(responseBody, VipBean.class);
                        // Clear then addAll keeps the same list object that onBind reads from.
                        vipPrices.clear();
                        vipPrices.addAll(vipBean.getData().getList());
                        VipBean.DataDTO.UserDTO userDTO = vipBean.getData().getUser();
                        priceAdapter.notifyDataSetChanged();
                        ImageUtils.loadErrorImage(VipActivity.this, userDTO.getPic(), ivHead);
                        tvNickName.setText(userDTO.getNick());
                        isVip = userDTO.getIsVip();
                        if ("1".equals(isVip)) {
                            // The local user table is brought in line with the server: the first
                            // row whose States equals 1 has isVip set to "1" and is written back.
                            // A non-VIP reply leaves the local row untouched.
                            DatabaseManager databaseManager = DatabaseManager.getInstance(getBaseContext(), "USER_DATA_BEAN");
                            dao.UserDataStore mUserDataStore = databaseManager.getStore();
                            List<UserDataEntity> users = mUserDataStore.queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
                            UserDataEntity notifyEntity = users.get(0);
                            notifyEntity.setIsVip("1");
                            mUserDataStore.update(users.get(0));
                            vipLogo.setVisibility(View.VISIBLE);
                            tvVipStatus.setText("您已开通VIP,将于" + userDTO.getVipEndDate() + "过期");
                        } else {
                            vipLogo.setVisibility(View.GONE);
                            tvVipStatus.setText("您尚未开通VIP会员");
                        }
                        // This resets selectedIndex and selectedPrice to the last "普通会员" plan, so
                        // any grid choice made before the reload is replaced.
                        selectTab(true);
                        // The button shows the price of the entry that tvOpen pays for.
                        if (selectedIndex < vipPrices.size())
                            tvOpen.setText(vipPrices.get(selectedIndex).getPrice() + ("1".equals(isVip) ? "立即续费" : "立即开通"));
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
     * Created in initData and used only for WeChat in-app payment.
     */
    public WxPayHelper payHelper;
    /**
     * Price of the selected plan as text; null or empty blocks ivSubmitPrice and tvSubmitPrice.
     */
    public String selectedPrice;

    /**
     * Shown only on the false tab; it opens the same dialog as tvOpen, but with selectedPrice and
     * the same agreement check.
     */
    @OnClick(R.id.iv_submit_price)
    public void ivSubmitPrice(View view) {
        if (TextUtils.isEmpty(selectedPrice))
            return;
        if (!chckBox.isChecked()) {
            ToastUtils.showToastAsync("请先勾选用户和隐私协议");
            return;
        }
        PayChoiceDialog.show(this, selectedPrice, new PayChoiceDialog.OnPayChoiceListener() {
            @Override
            public void onWxPay() {
                //微信支付
                payVip("1");
            }

            @Override
            public void onAliPay() {
                //支付宝支付
                payVip("2");
            }
        });
    }

    @OnClick(R.id.tv_submit_price)
    public void tvSubmitPrice(View view) {
        if (TextUtils.isEmpty(selectedPrice))
            return;
        if (!chckBox.isChecked()) {
            ToastUtils.showToastAsync("请先勾选用户和隐私协议");
            return;
        }
        PayChoiceDialog.show(this, selectedPrice, new PayChoiceDialog.OnPayChoiceListener() {
            @Override
            public void onWxPay() {
                //微信支付
                payVip("1");
            }

            @Override
            public void onAliPay() {
                //支付宝支付
                payVip("2");
            }
        });
    }

    public final void payVip(String payType) {
        // H5 微信支付时向服务端提交的支付类型为 "4"
        String requestPayType = payType;
        // wxPayState comes from the stored user info; state 2 with WeChat chosen sends "4", while
        // Alipay ("2") is always sent as is.
        if (UserInfoStore.getUserInfo(this).getData().wxPayState == 2 && TextUtils.equals(payType, "1")) {
            requestPayType = "4";
        }
        // The server receives the id of the plan at selectedIndex along with the pay type.
        PostRequest request = (PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_openVip).params("payType", requestPayType).params("id", vipPrices.get(selectedIndex).getId() + "");
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String responseBody) {
                try {
                    JSONObject object = new JSONObject(responseBody);
                    int code = object.optInt("code");
                    if (code == 0) {
                        // The branch tests the caller's payType, not requestPayType, so a "4"
                        // request still takes the WeChat path and then checks wxPayState again.
                        // Example: payType "1", wxPayState 2 leads to a "4" request, the body is
                        // parsed as WrapperBean<H5WXPayBean>, and its mwebUrl opens in a browser
                        // through ACTION_VIEW.
                        if ("1".equals(payType)) {
                            if (UserInfoStore.getUserInfo(VipActivity.this).getData().wxPayState == 2) {
                                Gson gson = new Gson();
                                WrapperBean<H5WXPayBean> wxPayBean = gson.fromJson(responseBody, new com.google.gson.reflect.TypeToken<WrapperBean<H5WXPayBean>>() {
                                }.getType());
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(wxPayBean.data.mwebUrl);
                                intent.setData(content_url);
                                startActivity(intent);

                            } else {
                                Gson gson = new Gson();
                                // For in-app WeChat payment every order field is turned into a
                                // string for WxPayHelper; the outcome comes back later as a
                                // WxPayEvent, which triggers loadVipList.
                                WXPayBean wxPayBean = gson.fromJson(responseBody, WXPayBean.class);
                                payHelper.pay(VipActivity.this, wxPayBean.getData().getPartnerid() + "", wxPayBean.getData().getPrepayid() + "",
                                        wxPayBean.getData().getPackageX() + "", wxPayBean.getData().getNoncestr() + "",
                                        wxPayBean.getData().getTimestamp() + "",
                                        wxPayBean.getData().getSign() + "");
                            }
                        } else {
                            // Any payType other than "1" is handled as Alipay, using the
                            // orderString from the response.
                            Gson gson = new Gson();
                            AlipayBuyVipBean alipayBuyVipBean = gson.fromJson(responseBody, AlipayBuyVipBean.class);
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // PayTask.payV2 waits for the user to finish paying, so it
                                    // runs on its own thread rather than on the thread of this
                                    // callback.
                                    PayTask alipay = new PayTask(VipActivity.this);
                                    Map<String, String> result = alipay.payV2(alipayBuyVipBean.getData().getOrderString() + "", true);

                                    //把支付结果发回主线程处理
                                    Message msg = new Message();
                                    msg.what = 10001;
                                    //Object类型，用来存放任意一个对象
                                    msg.obj = result;
                                    // Hands the result map to payHandler, where what 10001 is the
                                    // tag it checks.
                                    payHandler.sendMessage(msg);
                                }
                            };
                            // 创建一个异步线程
                            Thread thread = new Thread(payRunnable);
                            thread.start();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                // Only transport or API errors show this toast; a success response with a non-zero
                // code shows nothing.
                ToastUtil.toastLongMessage("支付失败");
            }
        });
    }

    @OnClick(R.id.tv_yinsi)
    public void tv_yinsi() {
        // Both agreement links open AgreementYSActivity, told apart only by the "title" extra.
        startActivity(new Intent(this, AgreementYSActivity.class).putExtra("title", "隐私协议"));
    }

    @OnClick(R.id.tv_yonghu)
    public void tv_yonghu() {
        startActivity(new Intent(this, AgreementYSActivity.class).putExtra("title", "用户协议"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView so that no WxPayEvent reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

}
