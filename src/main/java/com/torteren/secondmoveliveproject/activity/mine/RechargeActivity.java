/*
 * Runs a diamond top-up screen: a three-column grid of price tiers loaded from the server, an
 * amount field, an Alipay or WeChat choice and a confirm button. onResume reloads the tiers, ratio
 * and balance. selectedIndex decides which tile is highlighted, and the selected tile's bind
 * writes its price into the amount field. Edits to that field recompute the diamond total from
 * recharge_ratio. Confirm either sends an H5 WeChat order through PayPresenter and opens the
 * returned URL, or calls submitRecharge, which passes the server's order to WxPayHelper or to
 * Alipay's PayTask on a worker thread. The Alipay result comes back through handler, and the
 * WeChat result arrives over EventBus.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.AlipayDataBean;
import com.torteren.secondmoveliveproject.bean.H5WXPayBean;
import com.torteren.secondmoveliveproject.bean.JewelListDataBean;
import com.torteren.secondmoveliveproject.bean.WXPayBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.bean.WxPayEvent;
import com.torteren.secondmoveliveproject.dialog.TitledDialog;
import com.torteren.secondmoveliveproject.utils.AlipayResult;
import com.torteren.secondmoveliveproject.utils.DecimalUtils;
import com.torteren.secondmoveliveproject.utils.ItemBean;
import com.torteren.secondmoveliveproject.utils.PayChannelProvider;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.WxPayHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.GetRequest;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import com.google.gson.Gson;

import viewmodel.PayPresenter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import userinfo.UserInfoStore;

/**
 * 充值
 */

public class RechargeActivity extends BaseActivity {


    @BindView(R.id.recy_money_view)
    RecyclerView recy_money_view;

    @BindView(R.id.tv_zhuanshiAll)
    TextView tv_zhuanshiAll;

    @BindView(R.id.et_money_shuru)
    TextView et_money_shuru;

    @BindView(R.id.iv_weixinzhifu)
    ImageView iv_weixinzhifu;

    @BindView(R.id.iv_zhifubaozhifu)
    ImageView iv_zhifubaozhifu;

    @BindView(R.id.tv_chongzhiBL)
    TextView tv_chongzhiBL;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_zhuanshi)
    TextView tv_zhuanshi;


    /**
     * Position of the highlighted tier in jewellist, or -1 after a typed amount falls below that
     * tier's price. onBind reads it. Tile clicks and the amount watcher write it, and
     * loadRechargeAmounts resets an out-of-range value to 0.
     */
    private int selectedIndex = 0;
    /**
     * Pay method: 0 none, 1 Alipay, 2 WeChat. initData calls ll_zhifubao when Alipay is offered,
     * so it starts at 1 then, and otherwise stays 0 until the user picks a method.
     */
    private int payType = 0;
    /**
     * Adapter over the shared jewellist. The list is changed in place, so each change needs a
     * notify before the grid shows it.
     */
    private BaseRecyclerAdapter adapter;

    private String identity;



    /**
     * Backing list of the grid adapter. loadRechargeAmounts clears and refills it rather than
     * replacing it, so the adapter keeps the same reference.
     */
    List<JewelListDataBean.DataBean.ListBean> jewellist = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    /**
     * Tier id sent as "id" by both submit paths. The selected tile's bind sets it, and
     * loadRechargeAmounts sets it after a load. A typed amount that clears the highlight leaves
     * the last id in place.
     */
    private String selectedId;

    private WxPayHelper wxPayHelper;

    /**
     * Diamonds per unit of money, parsed from the server's rechargeRatio. It stays 0 until the
     * first load finishes, so a total computed before then shows 0.
     */
    private int recharge_ratio = 0;

    /**
     * Balance text from the last successful load, shown in tv_zhuanshi.
     */
    private String balance;

    /**
     * Receives the Alipay result on the thread that created the activity, because the pay thread
     * must not touch views. The pay thread posts a message with what 10001, and the two values
     * must match. Only result status "9000" counts as success, and success is only logged. Any
     * other status logs the parsed result and shows a long toast.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10001)
            {
                AlipayResult alipayResult = new AlipayResult((Map<String, String>) msg.obj);
                alipayResult.parseResult();
                if (TextUtils.equals(alipayResult.getResultStatus(), "9000")) {
                    Log.e("===支付成功===","==");
                } else {
                    Log.e("===支付失败===","=="+alipayResult.toString());
                    ToastUtil.toastLongMessage("支付失败");
                }
            }
        }
    };

    /**
     * Delivered on the main thread. The WeChat outcome is only logged here. initView registers
     * and onDestroy unregisters this activity with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WxPayEvent(WxPayEvent event) {
        Log.e("====WxPayEvent==", event.isResult() + "===");
    }

    /**
     * Hides both pay rows, then shows each row whose typeId appears in the provider's list: "1"
     * for the Alipay row and "2" for the WeChat row. An empty list leaves both rows hidden, and
     * other ids are ignored.
     */
    private void initPayChannels() {
        llAliPay.setVisibility(View.GONE);
        llWChatPay.setVisibility(View.GONE);


        ArrayList<ItemBean> payChannels = PayChannelProvider.INSTANCE.getPayChannels();

        for (int i = 0;i<payChannels.size();i++){
            if(payChannels.get(i).typeId.equals("1")){
                llAliPay.setVisibility(View.VISIBLE);
            }else if(payChannels.get(i).typeId.equals("2")){
                llWChatPay.setVisibility(View.VISIBLE);
            }
        }
    }

    private void closePage(){
        finish();
    }


    /**
     * Posts the selected tier id and the raw amount text to the endpoint for payType (2 for
     * WeChat, 1 for Alipay), with an access token and a timestamp. The caller must ensure payType
     * is 1 or 2, which tv_queding does, because url stays null otherwise. In the reply, code 0
     * parses the same body into the bean for that pay type. Any other code toasts the server msg,
     * and parse exceptions are only printed.
     */
    private void submitRecharge() {

        HttpParams params = new HttpParams();

        String url = null;
        if (payType == 2) {
            url = BaseNetWorkAllApi.APP_diamondRecharge;
        } else if (payType == 1) {
            url = BaseNetWorkAllApi.APP_alipay_diamondRecharge;
        }

        params.put("id", selectedId);
        params.put("money", et_money_shuru.getText().toString());



        // Both callbacks hide the loading indicator, so it clears on success and on error.
        showLoading();
        ((PostRequest) EasyHttp.post(url)
                .params(params)
                .accessToken(true)
                .timeStamp(true))
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onSuccess(String data) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {


                                Gson gson = new Gson();
                                if (payType == 2) {
                                    WXPayBean wxPayBean = gson.fromJson(data, WXPayBean.class);
                                    // Each field is joined with "", so a null getter result is
                                    // passed as the text "null" rather than as a null argument.
                                    wxPayHelper.pay(RechargeActivity.this, wxPayBean.getData().getPartnerid() + "",
                                            wxPayBean.getData().getPrepayid() + "",
                                            wxPayBean.getData().getPackageX() + "",
                                            wxPayBean.getData().getNoncestr() + "",
                                            wxPayBean.getData().getTimestamp() + "",
                                            wxPayBean.getData().getSign() + "");
                                } else if (payType== 1) {
                                    AlipayDataBean payDataBean = gson.fromJson(data, AlipayDataBean.class);

                                    // The order string comes from the reply's msg field. payV2
                                    // blocks until the user leaves Alipay, so it runs on a new
                                    // thread. Its result map goes back through handler instead of
                                    // touching views from this thread.
                                    final Runnable payRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            // 构造PayTask 对象
                                            PayTask alipay = new PayTask(
                                                    RechargeActivity.this);
                                            // 调用支付接口，获取支付结果
                                            Map<String, String> result = alipay
                                                    .payV2(payDataBean.getMsg()+"", true);

                                            Message msg = new Message();
                                            msg.what = 10001;
                                            msg.obj = result;
                                            handler.sendMessage(msg);
                                        }
                                    };
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                }

                            } else {
                                // A non-zero code shows the server's msg text.
                                ToastUtils.showToastAsync(jsonObject.getString("msg") + "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException exception) {
                        hideLoading();
                    }
                });
    }


    /**
     * Created in initData and used by tv_queding for the H5 WeChat route. Its LiveData is observed
     * with this activity as lifecycle owner, so no updates arrive after destroy.
     */
    private PayPresenter payPresenter;


    /**
     * Selects Alipay by default when that channel is offered. Then it wires the H5 WeChat route: a code-0 reply with a
     * non-empty mwebUrl is opened with ACTION_VIEW, and otherwise the server msg is toasted.
     */
    @Override
    public void initData() {
        tv_title.setText("充值");


        identity = getIntent().getStringExtra("identity");

        wxPayHelper = new WxPayHelper(this);

        // Only the first Alipay entry matters. ll_zhifubao sets payType to 1 and marks the Alipay
        // icon selected.
        for (ItemBean channel : PayChannelProvider.INSTANCE.getPayChannels()) {
            if ("1".equals(channel.typeId)) {
                ll_zhifubao();
                break;
            }
        }

        payPresenter = new PayPresenter();
        payPresenter.getWxPayLiveData().observe(this, new Observer<WrapperBean<H5WXPayBean>>() {
            @Override
            public void onChanged(WrapperBean<H5WXPayBean> h5WXPayBeanWrapperBean) {
                if (h5WXPayBeanWrapperBean.code == 0) {
                    if(h5WXPayBeanWrapperBean.data!=null&&!TextUtils.isEmpty(h5WXPayBeanWrapperBean.data.mwebUrl)){
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(h5WXPayBeanWrapperBean.data.mwebUrl));
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.showToastAsync(h5WXPayBeanWrapperBean.msg);
                }
            }
        });

    }

    @Override
    public void initView() {
        // initView runs in BaseActivity.onCreate; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        initPayChannels();

        // Three tiers per row.
        recy_money_view.setLayoutManager(new GridLayoutManager(this, 3));

        // Binds one tier: the gift text, the diamond count, the name, and the highlight when the
        // position equals selectedIndex. Clicking a tile only moves selectedIndex and rebinds
        // every tile. The newly selected tile's bind then writes its price, id and total.
        adapter = new BaseRecyclerAdapter<JewelListDataBean.DataBean.ListBean>(this, jewellist) {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.recy_recharge_money_item;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, final int position) {
                final TextView tv_zhuanshiNum = holder.findView(R.id.tv_zhuanshiNum);
                final TextView tv_money = holder.findView(R.id.tv_money);
                final LinearLayout ll_money_item = (LinearLayout) holder.getView(R.id.ll_money_item);


                TextView tv_text_song = holder.findView(R.id.tv_text_song);

                tv_text_song.setText("送" + jewellist.get(position).getGive() + "钻石");

                // Locale.US keeps '.' as the decimal separator, so the text matches what the
                // watcher parses. "#.##" keeps at most two decimals and drops trailing zeros: 6.0
                // gives "6" and 12.5 gives "12.5".
                DecimalFormat decimalFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
                Float price = Float.parseFloat(decimalFormat.format(jewellist.get(position).getMoney()));

                tv_zhuanshiNum.setText(jewellist.get(position).getDiamonds());
                tv_money.setText(jewellist.get(position).getName() + "");


                if (selectedIndex == position) {
                    ll_money_item.setBackground(getResources().getDrawable(R.drawable.money_item_bg_line));
                    tv_zhuanshiNum.setTextColor(getResources().getColor(R.color.money_xuanzhong_text));
                    tv_money.setTextColor(getResources().getColor(R.color.money_xuanzhong_text));
                } else {
                    ll_money_item.setBackground(getResources().getDrawable(R.drawable.ling_10dp_bg));
                    // The diamond text has the same color in both states. Only the background and
                    // the price color mark the selection.
                    tv_zhuanshiNum.setTextColor(getResources().getColor(R.color.money_xuanzhong_text));
                    tv_money.setTextColor(getResources().getColor(R.color.black));
                }


                ll_money_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is captured at bind time. notifyDataSetChanged rebinds every
                        // tile, and only the tile now at selectedIndex updates the amount field.
                        selectedIndex = position;
                        notifyDataSetChanged();
                    }
                });
                if (selectedIndex == position) {
                    String money_number = decimalFormat.format(jewellist.get(selectedIndex).getMoney());
                    // setText fires the amount watcher at once. The price equals the typed value,
                    // so the tier stays selected, and the watcher writes price × ratio into the
                    // total.
                    et_money_shuru.setText(money_number);
                    selectedId = jewellist.get(selectedIndex).getId() + "";

                    // This replaces the watcher's price × ratio with "diamonds + give". For
                    // diamonds 60 and give 5 it shows "60 + 5".
                    tv_zhuanshiAll.setText(jewellist.get(selectedIndex).getDiamonds() + " + " + jewellist.get(selectedIndex).getGive());
                }


            }
        };
        recy_money_view.setAdapter(adapter);

        et_money_shuru.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String inputValue = charSequence.toString();
                if (!TextUtils.isEmpty(inputValue)) {
                } else {
                }
            }

            @Override
            public void afterTextChanged(Editable charSequence) {
                if (charSequence.toString().length() == 0) {

                    selectedIndex = 0;
                    Handler h = new Handler();
                    h.post(new Runnable() {
                        public void run() {
                            adapter.notifyDataSetChanged();
                        }
                    });

                } else {
                    double moneyDouble;
                    try {
                        moneyDouble = Double.parseDouble(charSequence.toString());
                    } catch (NumberFormatException e) {
                        // Text that does not parse, such as a lone ".", leaves the selection and
                        // the total unchanged.
                        return;
                    }
                    // an amount below the selected item's price deselects it
                    if (selectedIndex >= 0 && selectedIndex < jewellist.size() && jewellist.get(selectedIndex).getMoney() > moneyDouble) {
                        // For example, with a tier at 30 selected, typing 25 clears the highlight,
                        // while typing 50 keeps it, since only a smaller amount deselects.
                        selectedIndex = -1;
                        Handler h = new Handler();
                        h.post(new Runnable() {
                            public void run() {
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }


                    // The cast truncates toward zero. With ratio 10, typing 12.34 gives about
                    // 123.4, and the total shows 123.
                    long zhuanshiNum = (long) (moneyDouble * recharge_ratio);

                    tv_zhuanshiAll.setText(zhuanshiNum + "");
                }
            }
        });


        // Requested once per view setup, unlike the tier list, which reloads on every resume.
        loadTopupRemind();
    }


    /**
     * initData also calls this to preselect Alipay. The selected state on the two icons works as a
     * radio pair, and 429 does the reverse.
     */
    @OnClick(R.id.ll_zhifubao)
    public void ll_zhifubao() {
        payType = 1;
        iv_weixinzhifu.setSelected(false);
        iv_zhifubaozhifu.setSelected(true);
    }

    @OnClick(R.id.ll_weixin)
    public void ll_weixin() {
        payType = 2;
        iv_weixinzhifu.setSelected(true);
        iv_zhifubaozhifu.setSelected(false);
    }


    /**
     * Checks run in this order: a non-empty amount, a chosen method, then at least one offered
     * channel, each stopping with a toast. The H5 route through PayPresenter is taken only when
     * the stored user's wxPayState is 2 and WeChat is chosen. Every other case goes through
     * submitRecharge with the same selectedId and amount text.
     */
    @OnClick(R.id.tv_queding)
    public void tv_queding() {
        if (TextUtils.isEmpty(et_money_shuru.getText().toString())) {
            ToastUtil.toastLongMessage("请输入充值金额");
            return;
        }
        if (payType==0) {
            ToastUtil.toastLongMessage("请选择支付方式");
            return;
        }
        if (PayChannelProvider.INSTANCE.getPayChannels().isEmpty()) {
            ToastUtil.toastLongMessage("请选择支付方式");
            return;
        }

        if(UserInfoStore.getUserInfo(this).getData().wxPayState==2&&payType==2){
            payPresenter.submitWxPay(selectedId,et_money_shuru.getText().toString());
        }else{
            submitRecharge();
        }
    }

    /**
     * removeCallbacksAndMessages(null) drops every message still queued on handler, so a pay
     * result queued before destroy is not handled afterward. Unregistering matches the register in
     * initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(null);
            handler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Back is consumed here and routed to closePage. Returning true skips the default back
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closePage();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs on every resume, including a return from a payment app or the web pay page, so the
     * balance and tiers are refreshed each time.
     */
    @Override
    protected void onResume() {
        super.onResume();

        loadRechargeAmounts();

    }

    /**
     * On code 0, the tier list is replaced in place. An empty list only refreshes the grid and
     * leaves the ratio, balance, amount and total untouched. Otherwise the ratio and balance are
     * read, the selected tier's price is written into the amount field, and the total is set
     * before the grid is rebound. A non-zero code toasts msg.
     */
    private void loadRechargeAmounts() {
        String url = BaseNetWorkAllApi.APP_getRechargeAmountList;
        ((PostRequest) EasyHttp.post(url)
                .accessToken(true)
                .timeStamp(true))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        hideLoading();

                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            int code = jsonObject.getInt("code");

                            if (code == 0) {

                                Gson gson = new Gson();
                                JewelListDataBean jewelListDataBean = gson.fromJson(data, JewelListDataBean.class);

                                List<JewelListDataBean.DataBean.ListBean> list = jewelListDataBean.getData().getList();
                                jewellist.clear();
                                jewellist.addAll(list);
                                if (jewellist.isEmpty()) {
                                    adapter.notifyDataSetChanged();
                                    return;
                                }

                                // a typed custom amount leaves no item selected; fall back to the first one
                                if (selectedIndex < 0 || selectedIndex >= jewellist.size()) {
                                    selectedIndex = 0;
                                }

                                selectedId = jewellist.get(0).getId() + "";

                                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                                // The trimmed text is passed to Integer.parseInt and also shown in
                                // the ratio label, so it must be a whole number.
                                String s = DecimalUtils.trimTrailingZeros(jewelListDataBean.getData().getRechargeRatio() + "");

                                recharge_ratio = Integer.parseInt(s);
                                balance = jewelListDataBean.getData().getYue();

                                tv_zhuanshi.setText(balance + "");
                                tv_chongzhiBL.setText("充值比例 1：" + s);

                                String money_number = DecimalUtils.trimTrailingZeros(jewellist.get(selectedIndex).getMoney() + "");

                                et_money_shuru.setText(money_number);

                                // The amount setText just above already fired the watcher. For
                                // price 6 and ratio 10 the watcher wrote "60", and this line
                                // replaces it with "60.00". When the selected tile is rebound
                                // after the notify, its bind rewrites the total as "diamonds +
                                // give".
                                tv_zhuanshiAll.setText(decimalFormat.format(jewellist.get(selectedIndex).getMoney() * recharge_ratio) + "");
                                adapter.notifyDataSetChanged();

                            } else {
                                ToastUtils.showToastAsync(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ApiException exception) {
                        hideLoading();
                    }
                });
    }


    /**
     * These are the same rows whose clicks call ll_zhifubao and ll_weixin. initPayChannels toggles
     * their visibility.
     */
    @BindView(R.id.ll_zhifubao)
    LinearLayout llAliPay;
    @BindView(R.id.ll_weixin)
    LinearLayout llWChatPay;

    @OnClick(R.id.rl_back)
    public void rl_back() {
        closePage();
    }

    /**
     * Opens the recharge agreement page in WebViewActivity, passing the url and title extras.
     */
    @OnClick(R.id.tv_accept)
    public void tv_accept() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", BaseNetWorkAllApi.HTML_RECHAGER);
        intent.putExtra("title", "充值协议");
        startActivity(intent);
    }



    /**
     * Fetches a reminder. On code 0, isShow 1 opens a titled dialog with data.content, and any
     * other isShow shows nothing. A non-zero code toasts msg. data is read with getString and
     * parsed again, which accepts either a nested object or a JSON-encoded string.
     */
    private void loadTopupRemind() {
        String url = BaseNetWorkAllApi.GET_TOPUP_REMIND;
        ((GetRequest) EasyHttp.get(url)
                .accessToken(true)
                .timeStamp(true))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {

                                String dataJson = jsonObject.getString("data");

                                JSONObject messageData = new JSONObject(dataJson);
                                String content = messageData.getString("content");
                                int isShow = messageData.getInt("isShow");

                                if(isShow==1){
                                    TitledDialog warmDialog = new TitledDialog(RechargeActivity.this,content);

                                    warmDialog.updateTexts("温馨提示",content);

                                    warmDialog.show();
                                }


                            }else {
                                ToastUtils.showToastAsync(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException exception) {
                        hideLoading();
                    }
                });
    }



}
