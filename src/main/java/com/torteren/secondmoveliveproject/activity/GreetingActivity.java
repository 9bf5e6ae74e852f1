package com.torteren.secondmoveliveproject.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.torteren.secondmoveliveproject.base.BaseActivityNew;
import com.torteren.secondmoveliveproject.bean.GreetingBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.utils.ToastUtil2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import adapter.OneKeyHiTextAdapter;
import viewmodel.OneKeyHiViewModel;

/**
 * 招呼设置（自动打招呼 / 欢迎语入口打开）：列出我的招呼（getSayHiList），添加文字招呼（ADD_SAY_HI）
 */
public class GreetingActivity extends BaseActivityNew {
    public final OneKeyHiTextAdapter adapter = new OneKeyHiTextAdapter(false);
    private EditText etGreeting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_greeting);
        initTitleBar(findViewById(R.id.title_bar));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        etGreeting = findViewById(R.id.et_greeting);
        findViewById(R.id.tv_add).setOnClickListener(this::onAddClicked);
        loadGreetings();
    }

    public final void loadGreetings() {
        EasyHttp.post(BaseNetWorkAllApi.getSayHiList)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Toast.makeText(getBaseContext(), "获取失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(String s) {
                        WrapperBean<ArrayList<GreetingBean>> bean = new Gson().fromJson(s, new TypeToken<WrapperBean<ArrayList<GreetingBean>>>() {
                        }.getType());
                        if (bean.code != 0) return;
                        adapter.getItems().clear();
                        for (GreetingBean greeting : bean.data) {
                            adapter.getItems().add(new OneKeyHiViewModel.SayHiItem(greeting.index, greeting.content));
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void onAddClicked(View view) {
        String content = etGreeting.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil2.showToastAsync("请输入欢迎语");
            return;
        }
        showLoading();
        // The message tabs switch auto-hi only when the first greeting has sayType 2.
        EasyHttp.post(BaseNetWorkAllApi.ADD_SAY_HI)
                .params("sayType", "2")
                .params("content", content)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Toast.makeText(getBaseContext(), "添加失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject json = new JSONObject(s);
                            if (json.getInt("code") == 0) {
                                etGreeting.setText("");
                                ToastUtil2.showToastAsync("添加成功");
                                loadGreetings();
                            } else {
                                ToastUtil2.showToastAsync(json.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
