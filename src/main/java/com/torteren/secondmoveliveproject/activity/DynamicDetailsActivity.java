package com.torteren.secondmoveliveproject.activity;

import android.widget.TextView;

import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.HotDynamicBean;
import com.torteren.secondmoveliveproject.event.DynamicEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动态详情：按 dongtaiId 读取一条动态并显示；读到的点赞/评论数发回列表页 (DynamicEvent)。
 */
public class DynamicDetailsActivity extends BaseActivity {

    private TextView tvNick;
    private TextView tvMessage;
    private String dongtaiId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_details;
    }

    @Override
    protected void initView() {
        tvNick = findViewById(R.id.tv_nick);
        tvMessage = findViewById(R.id.tv_message);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        dongtaiId = getIntent().getStringExtra("dongtaiId");
    }

    @Override
    protected void initData() {
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_DYNAMIC_DETAIL)
                .params("dongtaiId", dongtaiId)
                .accessToken(true)
                .timeStamp(true)).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") != 0) {
                        tvMessage.setText(jsonObject.optString("msg"));
                        return;
                    }
                    HotDynamicBean.DataBean bean = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), HotDynamicBean.DataBean.class);
                    tvNick.setText(bean.getNick());
                    tvMessage.setText(bean.getMessage());
                    DynamicEvent event = new DynamicEvent();
                    event.bean = bean;
                    EventBus.getDefault().post(event);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                tvMessage.setText(e.getMessage());
            }
        });
    }
}
