/*
 * Shows a screen whose rule text comes from the server. initView sets the title and calls
 * loadAgreement, which posts to APP_WMAGREEMENT. Its success callback parses the JSON reply and
 * renders the data.text field as HTML in tvRule. The back control closes the activity, and both
 * TextView fields are filled from the layout by RulesActivity_ViewBinding.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

public class RulesActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tvRule)
    TextView tvRule;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rules;
    }

    @Override
    public void initView() {
        tv_title.setText("文明上网公约");
        // The request goes out each time initView runs, and tvRule keeps its layout content until
        // a successful reply arrives.
        loadAgreement();
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        // Only rl_back is bound to this handler, so the id check always passes for clicks routed
        // here.
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }

    // Load agreement directly from server
    public final void loadAgreement() {
        EasyHttp.post(BaseNetWorkAllApi.APP_WMAGREEMENT)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // On a network or server failure the exception message is shown as a short
                        // toast and tvRule is left unchanged.
                        Toast.makeText(RulesActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            // optInt returns 0 when "code" is absent, so a reply like
                            // {"data":{"text":"x"}} with no code is treated as success and "x" is
                            // shown.
                            int code = obj.optInt("code");
                            JSONObject data = obj.optJSONObject("data");
                            if (code == 0 && data != null) {
                                // optString yields an empty string when "text" is missing, which
                                // clears tvRule rather than leaving old text.
                                String text = data.optString("text");
                                // Html.fromHtml parses markup, so a reply text of "<b>A</b>"
                                // displays A in bold.
                                tvRule.setText(Html.fromHtml(text));
                            }
                        } catch (JSONException e) {
                            // A reply that is not valid JSON is only logged, and nothing on screen
                            // changes.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
