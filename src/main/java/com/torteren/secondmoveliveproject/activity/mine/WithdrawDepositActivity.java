/*
 * Lets the user withdraw balance by picking a preset amount and a payout mode, then posting both
 * to the server. initView builds a three-column grid of presets, limits the amount field to two
 * decimals, and starts two requests. The first loads the presets and the withdrawable balance into
 * moneyList and withdrawMoney. The second shows bind links for payout accounts that are not yet
 * set. A preset tap sets selectedIndex and selectedMoneyId, and the mode rows set payMode.
 * tv_queding checks those values and the real-name status before submitWithdraw sends mode and id.
 * On success it subtracts the preset locally and closes.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.bean.PayTypeBean;
import com.torteren.secondmoveliveproject.bean.WithDrawMoneyListBean;
import com.torteren.secondmoveliveproject.dialog.AuthPromptDialog;
import com.torteren.secondmoveliveproject.utils.DecimalUtils;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import userinfo.UserInfoStore;
import viewmodel.CertificationAuditViewModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现
 */
public class WithdrawDepositActivity extends BaseActivity {


    @BindView(R.id.tv_moneyAll)
    TextView tv_moneyAll;
    @BindView(R.id.tv_alltixian)
    TextView tv_alltixian;
    @BindView(R.id.recy_money_view)
    RecyclerView recy_money_view;
    @BindView(R.id.et_money_shuru)
    EditText et_money_shuru;
    @BindView(R.id.et_phoneZFB)
    EditText et_phoneZFB;
    @BindView(R.id.et_NameXM)
    EditText et_NameXM;
    @BindView(R.id.tvBindAli)
    TextView tvBindAli;
    @BindView(R.id.tvBindCard)
    TextView tvBindCard;
    @BindView(R.id.llAliapy)
    LinearLayout llAliapy;
    @BindView(R.id.llCard)
    LinearLayout llCard;
public BaseRecyclerAdapter adapter;
    /**
     * -1 means no preset is chosen. onBind compares this value with each position to pick the
     * highlighted item.
     */
    public int selectedIndex = -1;
    /**
     * Server id of the chosen preset, sent as "id". tv_queding refuses to submit while it is
     * empty.
     */
    public String selectedMoneyId;
    /**
     * Set to "1" after tapping llCard and to "2" after tapping llAliapy. It is sent as "mode".
     */
    public String payMode;
    /**
     * Withdrawable balance as text. It is set from the server and lowered locally after a
     * successful withdrawal.
     */
    public String withdrawMoney;
    public int unusedIndex = 0;
    /**
     * The adapter reads this same list object, so loadWithdrawInfo clears and refills it instead
     * of replacing it.
     */
    public List<WithDrawMoneyListBean.DataBean.ListBean> moneyList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_deposit;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Request code for AddCardActivity. onActivityResult does not check it.
     */
    public int requestCode = 1;
    @Override
    public void initData() {
        initTitle("提现","", true);
        viewModel = new CertificationAuditViewModel();
        viewModel.getPersonalInfo().observe(this, WithdrawDepositActivity::onPersonalLoaded);
    }

    public static void onPersonalLoaded(MinePersonalBean b) {}

    public CertificationAuditViewModel viewModel;
    @Override
    public void initView() {
        // Three presets per row.
        recy_money_view.setLayoutManager(new GridLayoutManager(this, 3));
        //设置控件下划线
        tv_alltixian.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        //recyclerview listitem的点击事件
        adapter = new BaseRecyclerAdapter(WithdrawDepositActivity.this, moneyList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_tixian_money_item;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, int position) {
                TextView tvItem = holder.getTextView(R.id.tv_money);
                TextView tv_jinbi = holder.getTextView(R.id.tv_jinbi);
                LinearLayout llItem = (LinearLayout) holder.getView(R.id.ll_money_item);
//赋值
                tvItem.setText(moneyList.get(position).getMoney() + "元");
                tv_jinbi.setText(moneyList.get(position).getGold() + "金币");
                // Only the item at selectedIndex gets the outlined background and highlight text
                // colour. Every other item is reset explicitly, because item views are reused.
                if (selectedIndex == position) {
                    llItem.setBackground(getResources().getDrawable(R.drawable.money_item_bg_line));
                    tvItem.setTextColor(getResources().getColor(R.color.money_xuanzhong_text));
                } else {
                    llItem.setBackground(getResources().getDrawable(R.drawable.ling_10dp_bg));
                    tvItem.setTextColor(getResources().getColor(R.color.black));

                }

                llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectedIndex = position;
                        // Fills the amount field, which also runs the text watcher below. Only the
                        // preset id is sent on submit. The preset amount is used for the local
                        // balance update.
                        et_money_shuru.setText(""+moneyList.get(selectedIndex).getMoney());
                        selectedMoneyId = "" + moneyList.get(selectedIndex).getId();

                        // Rebinds every item, so the old highlight is cleared and the new one is
                        // drawn.
                        notifyDataSetChanged();
                    }
                });

            }


        };
        recy_money_view.setAdapter(adapter);

        // Accepts digits and a decimal point, but no sign.
        et_money_shuru.setKeyListener(new DigitsKeyListener(false, true));

        et_money_shuru.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                // An empty field is left alone, for example after the user clears it.
                if (TextUtils.isEmpty(sequence.toString())) {
                    return;
                } else {
                    if (sequence.toString().contains(".")) {
                        // Keeps at most two decimals. Example: "12.345" has length 6 and the dot
                        // at 2, so 6-2-2=2>1 and the text becomes "12.34". The caret goes to
                        // the end of the new text. The rerun on "12.34" gives 1, so it stops.
                        if (sequence.length() - 2 - sequence.toString().indexOf(".") > 1) {
                            et_money_shuru.setText(sequence.toString().subSequence(0, sequence.toString().indexOf(".") + 3));
                            et_money_shuru.setSelection(et_money_shuru.getText().length());
                        }
                    }
                    //只输入小数点时前面补0
                    if (sequence.toString().trim().substring(0).equals(".")) {
                        et_money_shuru.setText("0" + sequence);
                        et_money_shuru.setSelection(2);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Loads the presets and balance, then the saved payout accounts. Each reply updates only
        // its own views.
        loadWithdrawInfo();
loadPayTypes();

    }


/**
 * Fetches presets and balance with the access token and a timestamp. On code 0 the reply is parsed
 * into WithDrawMoneyListBean, moneyList is refilled, withdrawMoney is stored as text and shown
 * after "¥", and the grid is redrawn. Any other code shows the server's msg. A reply that is not
 * JSON or lacks "code" is only logged.
 */
public final void loadWithdrawInfo(){
    EasyHttp.post(BaseNetWorkAllApi.APP_cashMoney)
            .accessToken(true)
            .timeStamp(true)
            .execute(new SimpleCallBack<String>() {
                @Override
                public void onSuccess(String t) {
                    hideLoading();
                    new StringBuilder().append("======").append(t);
                    try {
                        JSONObject object = new JSONObject(t);
                        int code = object.getInt("code");
                        if (code == 0) {
                            //进行数据解析
                            Gson gson = new Gson();
                            WithDrawMoneyListBean withDrawMoneyListBean = gson.fromJson(t, WithDrawMoneyListBean.class);
                            List<WithDrawMoneyListBean.DataBean.ListBean> list = withDrawMoneyListBean.getData().getList();
                            // Clearing and refilling keeps the list instance the adapter holds.
                            getMoneyList(WithdrawDepositActivity.this).clear();
                            getMoneyList(WithdrawDepositActivity.this).addAll(list);
                            DecimalFormat df =new   DecimalFormat("#.#");
                            setWithdrawMoney(WithdrawDepositActivity.this, ""+withDrawMoneyListBean.getData().getWithdrawMoney());
                            // The balance is shown as received, without the trailing-zero trimming
                            // used after a withdrawal.
                            tv_moneyAll.setText("¥"+getWithdrawMoney2(WithdrawDepositActivity.this));
                            getAdapter(WithdrawDepositActivity.this).notifyDataSetChanged();

                        } else {
                            String msg = object.getString("msg");
                            ToastUtils.showToastAsync(msg);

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
 * Both bind links open AddCardActivity. The two rows act as a radio pair: the tapped one is
 * highlighted, the other is reset, and payMode is set.
 */
@OnClick({R.id.tvBindCard,R.id.tvBindAli,R.id.llAliapy, R.id.llCard})
    public void onClick(View view){
    switch (view.getId()){
        case R.id.tvBindAli:
        case R.id.tvBindCard:
            startActivityForResult(new Intent(this, AddCardActivity.class),requestCode);
            break;
        case R.id.llCard:
            llAliapy.setBackgroundResource(R.drawable.pay_type_unselect_type);
            llCard.setBackgroundResource(R.drawable.pay_type_select_shape);
            payMode = "1";
            break;
        case R.id.llAliapy:
            llAliapy.setBackgroundResource(R.drawable.pay_type_select_shape);
            llCard.setBackgroundResource(R.drawable.pay_type_unselect_type);
            payMode = "2";
            break;
    }
}
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result with RESULT_OK reloads the accounts, so a newly bound account hides its bind
        // link.
        if (resultCode==RESULT_OK){
loadPayTypes();
        }
    }

    /**
     * Asks for the user's saved payout accounts. Each bind link is shown only when its matching
     * value (bank card or Ali phone number) is empty, and hidden otherwise. Errors and non-zero
     * codes leave the links as they were.
     */
    public final void loadPayTypes(){
    EasyHttp.post(BaseNetWorkAllApi.APP_COLLECTION_GET)

            .execute(new SimpleCallBack<String>() {
                @Override
                public void onSuccess(String t) {

                    try {
                        JSONObject object = new JSONObject(t);
                        // optInt gives 0 when "code" is absent, so such a reply takes the success
                        // branch.
                        int code = object.optInt("code");
                        if (code == 0) {
                            //进行数据解析
                            Gson gson = new Gson();
                            PayTypeBean payTypeBean = gson.fromJson(t, PayTypeBean.class);
                            PayTypeBean.DataDTO data = payTypeBean.getData();
                           if(TextUtils.isEmpty(data.getBankcard())){
                               tvBindCard.setVisibility(View.VISIBLE);
                           }else{
                               tvBindCard.setVisibility(View.GONE);
                           }
                            if(TextUtils.isEmpty(data.getAliphonenum())){
                                tvBindAli.setVisibility(View.VISIBLE);
                            }else{
                                tvBindAli.setVisibility(View.GONE);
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

    /**
     * Returns the grid adapter so that the request callback can redraw it.
     */
    public static BaseRecyclerAdapter getAdapter(WithdrawDepositActivity activity) {
        return activity.adapter;
    }

    //全部提现
    @OnClick(R.id.tv_alltixian)
    public void tv_alltixian() {
        // Only fills the amount field with the full balance. selectedMoneyId is untouched, so
        // submitting still needs a preset tap.
        et_money_shuru.setText(""+withdrawMoney);

    }

    //确定
    @OnClick(R.id.tv_queding)
    public void tv_queding() {
        // Checks run in this order: preset chosen, mode chosen, then real-name status.
        if (TextUtils.isEmpty(selectedMoneyId)) {
            ToastUtil.toastLongMessage("请选择提现金额");
            return;
        }
        if (TextUtils.isEmpty(payMode)) {
            ToastUtil.toastLongMessage("请选择提现方式");
            return;
        }
            // Only status 2 may withdraw. Any other status shows the auth dialog and returns
            // without submitting.
            if(UserInfoStore.getUserInfo(WithdrawDepositActivity.this).getData().getIsReal() !=2){
                AuthPromptDialog authPromptDialog=new AuthPromptDialog();
                Dialog dialog=authPromptDialog.createDialog(WithdrawDepositActivity.this, 1,UserInfoStore.getUserInfo(WithdrawDepositActivity.this).getData().getIsReal(),"ID: "+UserIdProvider.getUserId(),UserInfoStore.getUserInfo(WithdrawDepositActivity.this).getData().promptAuth);

                // Confirm starts certification through the view model and closes the dialog.
                authPromptDialog.btnConfirm.setOnClickListener(view -> onAuthDialogConfirm(dialog,view));
                return;
            }

            submitWithdraw();

    }

    /**
     * Called only from the auth dialog's confirm button.
     */
    private void onAuthDialogConfirm(Dialog dialog, View view) {
        viewModel.startCertification();
        dialog.dismiss();
    }

    /**
     * Posts mode and id with the token and timestamp while the loading view is shown. On code 0 it
     * lowers withdrawMoney by the chosen preset, clears the two text fields and finishes. The
     * server's msg is toasted for every parsed reply, success or not.
     */
    public final void submitWithdraw(){

        showLoading();

        EasyHttp.post(BaseNetWorkAllApi.APP_addCash)
                .accessToken(true)
                .timeStamp(true)
                .params("mode", payMode)
                .params("id", selectedMoneyId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        hideLoading();

                        new StringBuilder().append("======").append(t);
                        try {
                            JSONObject object = new JSONObject(t);
                            int code = object.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();

                                // New balance is the old balance minus the chosen preset amount, e.g.
                                // 100.0 - 30 = 70.0, shown trimmed as "70". Both texts must parse
                                // as numbers, since only JSONException is caught.
                                setWithdrawMoney(WithdrawDepositActivity.this, String.valueOf(Double.parseDouble(getWithdrawMoney2(WithdrawDepositActivity.this)) - Double.parseDouble("" + moneyList.get(selectedIndex).getMoney())));
                                tv_moneyAll.setText("¥"+DecimalUtils.trimTrailingZeros(getWithdrawMoney2(WithdrawDepositActivity.this)));
                                et_NameXM.setText("");
                                et_phoneZFB.setText("");
                               finish();
                            }

                            ToastUtils.showToastAsync(object.getString("msg"));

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
     * These static accessors read or write the activity's fields, and each setter returns the
     * value it stored.
     */
    public static List getMoneyList(WithdrawDepositActivity activity) {
        return activity.moneyList;
    }

    public static int getSelectedIndex(WithdrawDepositActivity activity) {
        return activity.selectedIndex;
    }

    public static int setSelectedIndex(WithdrawDepositActivity activity, int selectedIndex) {
        activity.selectedIndex = selectedIndex;
        return selectedIndex;
    }

    public static String setSelectedMoneyId(WithdrawDepositActivity activity, String selectedMoneyId) {
        activity.selectedMoneyId = selectedMoneyId;
        return selectedMoneyId;
    }


    public static String getWithdrawMoney2(WithdrawDepositActivity activity) {
        return activity.withdrawMoney;
    }

    public static String setWithdrawMoney(WithdrawDepositActivity activity, String withdrawMoney) {
        activity.withdrawMoney = withdrawMoney;
        return withdrawMoney;
    }
}
