/*
 * Collects a phone number and passes it, with a captcha result, on to GetCodeActivity. initView
 * reads the "loginType" and "thirdToken" extras and watches the number field, switching the
 * get-code button to its selected look once the text reaches 11 characters. Tapping that button
 * with a non-empty number opens a captcha dialog. When the dialog reports ret 0, its ticket and
 * randstr, the typed number, type "bind" and both extras are sent on to GetCodeActivity and this
 * screen closes; any other result only dismisses the dialog.
 */
package com.torteren.secondmoveliveproject.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定手机号
 */
public class BindActivity extends BaseActivity {
    @BindView(R.id.tilt_left_img)
    ImageView tiltLeftImg;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tilt_right_img)
    ImageView tiltRightImg;
    @BindView(R.id.tilt_right_tv)
    TextView tiltRightTv;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.rlShareBlack)
    RelativeLayout rlShareBlack;
    @BindView(R.id.rl_moreOnclick)
    RelativeLayout rlMoreOnclick;
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;

    /**
     * Both values are only read from the starting intent and passed on to GetCodeActivity
     * unchanged.
     */
    private String thirdToken, loginType;

    /**
     * Kept as a field so the verify callback can dismiss the same dialog; each tap on the get-code
     * button replaces it with a new one.
     */
    private TCaptchaDialog captchaDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the click handler declared here to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        loginType = getIntent().getStringExtra("loginType");
        thirdToken = getIntent().getStringExtra("thirdToken");

        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String account = etAccount.getText().toString();
                if (!TextUtils.isEmpty(account)) {
                    // This changes only the button's look: 10 characters shows the unselected
                    // shape, and 11 or more shows the selected one. The click handler itself
                    // checks only that the field is not empty.
                    if (account.length() >= 11) {
                        tvGetCode.setBackgroundResource(R.drawable.login_bt_select_shape);
                    } else {
                        tvGetCode.setBackgroundResource(R.drawable.login_bt_unselect_shape);
                    }
                } else {
                    tvGetCode.setBackgroundResource(R.drawable.login_bt_unselect_shape);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.rl_back, R.id.tvGetCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tvGetCode:
                // Only emptiness blocks the captcha, so a number shorter than 11 characters still
                // goes through.
                if (TextUtils.isEmpty(etAccount.getText().toString())) {
                    ToastUtil.toastShortMessage("请输入手机号码");
                    return;
                }
                captchaDialog = new TCaptchaDialog(this, "YOUR_CAPTCHA_APP_ID", new TCaptchaVerifyListener() {
                    @Override
                    public void onVerifyCallback(JSONObject jsonObject) {
                        try {
                            // getInt throws when "ret" is absent; the exception is only printed
                            // and the dialog is left open.
                            if (jsonObject.getInt("ret") == 0) {
                                String ticket = jsonObject.optString("ticket");
                                String randstr = jsonObject.optString("randstr");
                                if (captchaDialog != null) {
                                    captchaDialog.dismiss();
                                }

                                startActivity(new Intent(BindActivity.this, GetCodeActivity.class).putExtra("ticket", ticket).
                                        putExtra("randstr", randstr).
                                        putExtra("phone", etAccount.getText().toString()).putExtra("type", "bind").
                                        putExtra("loginType", loginType).putExtra("thirdToken", thirdToken));
                                // This screen closes after starting GetCodeActivity, so going back
                                // from there does not return here.
                                BindActivity.this.finish();
                            } else {
                                if (captchaDialog != null) {
                                    captchaDialog.dismiss();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, null);
                captchaDialog.show();
                break;
            default:
                break;
        }
    }
}
