/*
 * Shows the signed-in user's wallet. Each resume posts a wallet request whose response fills the
 * diamond, gold, charm and cash views and stores an exchange value. The same resume fills the
 * free-time count and a level number from locally stored user info. Click handlers, wired by
 * MyWalletActivity_ViewBinding, each open another screen; only the exchange row passes data, the
 * last fetched exchange value under the extra "DuiHuan". initView shows or hides the goddess-level
 * views by the sex value from UserIdProvider.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.activity.GoddessLevelRuleActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.bean.MineWalletBean;
import com.torteren.secondmoveliveproject.utils.DecimalUtils;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;

import userinfo.UserInfoStore;

import org.json.JSONObject;

public class MyWalletActivity extends BaseActivity {
    @BindView(R.id.tilt_right_tv)
    TextView tilt_right_tv ;
    @BindView(R.id.tv_zhuanshi)
    TextView tv_zhuanshi ;
    @BindView(R.id.tv_jinbi)
    TextView tv_jinbi ;
    @BindView(R.id.tv_meilizhi)
    TextView tv_meilizhi ;
    @BindView(R.id.tv_ketixianMoney)
    TextView tv_ketixianMoney ;
    @BindView(R.id.tv_mianfeiTime)
    TextView tv_mianfeiTime ;
    @BindView(R.id.tvExchange)
    TextView tvExchange ;
    @BindView(R.id.tv_goddess_value)
    TextView tvGoddessValue ;
    @BindView(R.id.tv_goddess_level)
    TextView tvGoddessLevel ;
    @BindView(R.id.rl_goddess)
    RelativeLayout rlGoddess ;
    /**
     * 可提现金额
     */
    public String withdrawableCash;
    /**
     * Holds the response's duihuan value as text. It is null until the first successful wallet
     * load, so a tap on tv_duihuan before then sends a null "DuiHuan" extra.
     */
    public String exchangeValue;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void initData() {
        setTitleBar("我的钱包", "", true);
        tilt_right_tv.setText("账单");
        tilt_right_tv.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {

       // TextUtils.equals also accepts null, so only an exact "1" hides both goddess views; null
       // or any other value shows them.
       if ( TextUtils.equals(UserIdProvider.getSex(), "1")){
           tvGoddessLevel.setVisibility(View.GONE);
           rlGoddess.setVisibility(View.GONE);
       }else {
           tvGoddessLevel.setVisibility(View.VISIBLE);
           rlGoddess.setVisibility(View.VISIBLE);
       }
    }

    @OnClick(R.id.tilt_right_tv)
    public void tilt_right_tv() {
        startActivity(new Intent(this, AccountDetailactivity.class));
    }

    @OnClick(R.id.tv_chongzhi)
    public void tv_chongzhi() {//充值中心
        startActivity(new Intent(this, RechargeActivity.class));
    }

    @OnClick(R.id.tv_tixian)
    public void tv_tixian() {//提现
        startActivity(new Intent(this, WithdrawDepositActivity.class));
    }

    @OnClick(R.id.tv_duihuan)
    public void tv_duihuan() {//兑换
        startActivity(new Intent(this, MoneyConversionActivity.class).putExtra("DuiHuan",exchangeValue));
    }

    @OnClick(R.id.ll_zuanshimingX)
    public void ll_zuanshimingX() {//钻石明细
        startActivity(new Intent(this, DiamondListActivity.class));
    }
    @OnClick(R.id.ll_goddess)
    public void llGoddess() {//女神等级规则
        startActivity(new Intent(this, GoddessLevelRuleActivity.class));
    }

    @OnClick(R.id.ll_jinbiXQ)
    public void ll_jinbiXQ() {//金币明细
        startActivity(new Intent(this, GoldDetailListActivity.class));
    }

    @OnClick(R.id.ll_itemMeLZ)
    public void ll_itemMeLZ() {//魅力值明细
        startActivity(new Intent(this, CharmDetailListActivity.class));
    }

    @OnClick(R.id.tvExchange)
    public void exchange() {//兑换
        startActivity(new Intent(this, ExchangeMallActivity.class));
    }

    @OnClick(R.id.ll_card_bag)
    public void llCardBabClick() {//卡包
        startActivity(new Intent(this, CardBagActivity.class));
    }

    /**
     * 获取钱包列表
     */
    public final void loadWalletData() {
        showLoading();
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_wallet_list)
                .accessToken(true)
                .timeStamp(true);

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                // The loading indicator is dismissed before parsing, so a body that throws below
                // still clears it.
                dismissLoading();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getInt throws when "code" is missing or not numeric; the catch at the end
                    // only prints the trace and leaves every view as it was.
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        // The body is parsed twice: once as a JSONObject for the code, then by
                        // Gson into MineWalletBean for the values.
                        MineWalletBean bodyBean = new Gson().fromJson(s, MineWalletBean.class);
                        exchangeValue = bodyBean.getData().getDuihuan() + "";
                        tv_zhuanshi.setText(DecimalUtils.trimTrailingZeros(bodyBean.getData().getZuanshi()) + "");
                        tv_jinbi.setText(DecimalUtils.trimTrailingZeros(bodyBean.getData().getJinbi()) + "");
                        tv_meilizhi.setText(DecimalUtils.trimTrailingZeros(bodyBean.getData().getMeili()) + "");
                        withdrawableCash = bodyBean.getData().getXianjin() + "";
                        // For example, a xianjin of 12.5 is shown as "≈12.5元".
                        tv_ketixianMoney.setText("≈"+withdrawableCash + "元");
                    } else {
                        // On a non-zero code the server's msg is toasted; getString throws if msg
                        // is absent, which the catch below absorbs.
                        String msg = jsonObject.getString("msg");
                        ToastUtils.showToastAsync(msg + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                // On a request error only the indicator is cleared, so the balances keep their
                // previous text.
                dismissLoading();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so balances are fetched again after returning from any screen
        // opened here. The request is asynchronous, so the local fields below are filled before it
        // answers.
        loadWalletData();
        // These counts come from the stored user info, not the wallet response; for example,
        // freetime 3 and chatCoupons 2 show "5".
        int freetime = UserInfoStore.getUserInfo(MyWalletActivity.this).getData().freetime;
        int chatCoupons = UserInfoStore.getUserInfo(MyWalletActivity.this).getData().chatCoupons;
        tv_mianfeiTime.setText( (freetime + chatCoupons) + "");



        MinePersonalBean userInfo = UserInfoStore.getUserInfo(MyWalletActivity.this);
        MinePersonalBean.DataBean userInfoData = userInfo.getData();
        // Sex 1 shows wealthLevel, 2 shows goddessLevel, and any other value shows "0". This runs
        // even when initView has hidden the goddess views.
        if (userInfoData.getSex() == 1) {
            tvGoddessValue.setText(userInfoData.wealthLevel +"");
        }else if (userInfoData.getSex() == 2){
            tvGoddessValue.setText(userInfoData.goddessLevel +"");
        }else {
            tvGoddessValue.setText("0");
        }

    }
}
