package com.torteren.secondmoveliveproject.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.mine.EditDataActivity;
import com.torteren.secondmoveliveproject.activity.mine.SetingRemarkActivity;
import com.torteren.secondmoveliveproject.activity.mine.UserIdProvider;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.utils.ImageLoader;
import com.torteren.secondmoveliveproject.utils.ToastUtil2;
import com.torteren.secondmoveliveproject.view.SelectGiftBottomDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人主页：extras userid、isSelfOrOther（self 自己 / other 他人）
 */
public class PersonalDetailsActivity extends BaseActivity {

    public XBanner person_xbnaer;
    public RelativeLayout rl_white_title;
    public RelativeLayout rl_myself;
    public RelativeLayout rl_other;
    public LinearLayout botton_linyout;
    public TextView heard_text;
    public TextView tv_guanzhuBtn;
    public RecyclerView recy_photo;
    public RelativeLayout rlShare;
    public TextView tvTimeLength;
    public TextView tvSignature;
    public RelativeLayout rlVoiceSign;
    public ShapeableImageView ivAvatar;
    public ImageView ivVoiceSign;
    public RelativeLayout rl_svgaLayout;
    public ImageView ivVip;
    public TextView tvJuli;
    public TextView tvOnline;
    public TextView tvAge;
    public ImageView ivSex;
    public TextView tvAccountId;
    public TextView tvType;
    public LinearLayout llRecommend;
    public ImageView ivRecommend;
    public View v_head_bg;
    public RecyclerView recy_biaoqian;
    public ConstraintLayout clCircle;
    public TextView tvCircleNick;
    public TextView tvCircleDynamic;
    public TextView tvEnterCircle;
    public ImageFilterView ivCircleCover;
    public SmartRefreshLayout srView;
    public TextView tvDiamond;
    public TextView tv_value;
    public ImageView ivGoddessTag;

    private String userid;
    private boolean isSelf;
    private String nick;
    private String usercode;
    private String tengxuncode;
    private String remark;
    private boolean followed;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_details;
    }

    @Override
    public void initView() {
        userid = getIntent().getStringExtra("userid");
        isSelf = "self".equals(getIntent().getStringExtra("isSelfOrOther"));
        rl_myself.setVisibility(isSelf ? View.VISIBLE : View.GONE);
        rl_other.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        botton_linyout.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        srView.setOnRefreshListener(refreshLayout -> loadData());
    }

    @Override
    public void initData() {
        loadData();
    }

    private void loadData() {
        if (isSelf) {
            MinePersonalBean.DataBean data = UserIdProvider.data();
            userid = "" + data.id;
            show(data.nick, data.pic, data.sex, data.usercode, data.mysign);
            tvAge.setText(data.age + "");
            tvDiamond.setText(data.diamonds);
            tv_value.setText(data.charmvalue);
            srView.finishRefresh();
            return;
        }
        EasyHttp.post(BaseNetWorkAllApi.APP_lookTinfo)
                .params("userid", "" + userid)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        srView.finishRefresh();
                        ToastUtil2.showToastAsync(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        srView.finishRefresh();
                        try {
                            JSONObject json = new JSONObject(s);
                            if (json.optInt("code") != 0) {
                                ToastUtil2.showToastAsync(json.optString("msg"));
                                return;
                            }
                            JSONObject data = json.optJSONObject("data");
                            tengxuncode = data.optString("tengxuncode");
                            remark = data.optString("bgbeizhu");
                            followed = data.optInt("isFollow") == 1;
                            tv_guanzhuBtn.setText(followed ? "已关注" : "关注");
                            show(data.optString("nick"), data.optString("pic"), data.optInt("sex"), data.optString("usercode"), data.optString("mysign"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void show(String nick, String pic, int sex, String usercode, String sign) {
        this.nick = nick;
        this.usercode = usercode;
        heard_text.setText(TextUtils.isEmpty(remark) ? nick : remark);
        ImageLoader.INSTANCE.loadAvatar(pic, ivAvatar);
        ivSex.setImageResource(sex == 1 ? R.drawable.man_icon : R.drawable.girl_icon);
        tvAccountId.setText("ID: " + usercode);
        tvSignature.setText(sign);
    }

    public void rl_myself() {
        startActivity(new Intent(this, EditDataActivity.class));
    }

    public void rl_other() {
        startActivity(new Intent(this, SetingRemarkActivity.class).putExtra("userid", userid).putExtra("remark", remark)
                .putExtra("imId", TextUtils.isEmpty(tengxuncode) ? 0 : Integer.parseInt(tengxuncode)));
    }

    public void tv_guanzhuBtn() {
        EasyHttp.post(BaseNetWorkAllApi.APP_FOLLOW)
                .params("userid", "" + userid)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtil2.showToastAsync(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject json = new JSONObject(s);
                            if (json.optInt("code") == 0) {
                                followed = json.optJSONObject("data").optInt("isFollow") == 1;
                                tv_guanzhuBtn.setText(followed ? "已关注" : "关注");
                            } else {
                                ToastUtil2.showToastAsync(json.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void rl_back_white() {
        finish();
    }

    public void tv_chat() {
        if (!TextUtils.isEmpty(tengxuncode)) {
            ChatActivity.start2(this, tengxuncode, nick);
        }
    }

    public void tv_sendLW() {
        SelectGiftBottomDialog dialog = new SelectGiftBottomDialog();
        dialog.iSelectGift = gift -> EasyHttp.post(BaseNetWorkAllApi.APP_1v1songli)
                .params("userid", "" + userid)
                .params("giftid", "" + gift.getId())
                .params("giftnumid", "1")
                .accessToken(true)
                .timeStamp(true)
                .execute(toastResult("赠送成功"));
        dialog.show(getSupportFragmentManager(), "sendGift");
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_account_id) {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("ID", usercode));
            ToastUtil2.showToastAsync("已复制");
        } else if (id == R.id.rlShare) {
            Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, nick + " ID: " + usercode);
            startActivity(Intent.createChooser(intent, "分享"));
        } else if (id == R.id.llHeart) {
            EasyHttp.post(BaseNetWorkAllApi.APP_beckoningGift)
                    .params("userid", "" + userid)
                    .execute(toastResult("心动成功"));
        }
    }

    /** Toasts done when the server answers code 0, else its message. */
    private SimpleCallBack<String> toastResult(String done) {
        return new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil2.showToastAsync(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject json = new JSONObject(s);
                    ToastUtil2.showToastAsync(json.optInt("code") == 0 ? done : json.optString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
    }
}
