/*
 * Displays one agreement page. The "title" extra labels the header and also chooses which HTML
 * document to fetch. The response is shown as styled text in a single TextView, and the back area
 * just finishes the activity.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/**
 * 隐私协议 / 用户协议：按 title 取服务器上的协议页面，显示其文字
 */
public class AgreementYSActivity extends BaseActivity {

    TextView tv_text;
    TextView tv_title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement_ys;
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_text = findViewById(R.id.tv_text);
        String title = getIntent().getStringExtra("title");
        tv_title.setText(title);
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        // Only the exact title 隐私协议 picks the privacy page. Any other title, including a missing
        // extra, falls back to the user agreement.
        String url = TextUtils.equals(title, "隐私协议") ? BaseNetWorkAllApi.HTML_PRIVACY_AGREEMENT : BaseNetWorkAllApi.HTML_USER_AGREEMENT;
        EasyHttp.get(url).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // On failure, the error message is shown in place of the agreement text.
                tv_text.setText(e.getMessage());
            }

            @Override
            public void onSuccess(String html) {
                // Html.fromHtml turns the markup into styled text, so the tags do not appear on
                // screen.
                tv_text.setText(Html.fromHtml(html));
            }
        });
    }

    @Override
    public void initData() {
    }
}
