package com.torteren.secondmoveliveproject.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;

import userinfo.UserInfoStore;

/**
 * 编辑标签：标签取自资料的 biaoqianname（逗号分隔），可添加、点按删除，保存后回到“我的”页，
 * 该页 onResume 从服务器重取资料显示
 */
public class EditlAbelActivity extends BaseActivity {

    private final ArrayList<String> labels = new ArrayList<>();
    private EditText etLabel;
    private LinearLayout llLabels;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_label;
    }

    @Override
    public void initView() {
        initTitleBar("编辑标签", "保存", true);
        etLabel = findViewById(R.id.et_label);
        llLabels = findViewById(R.id.ll_labels);
        findViewById(R.id.tv_add).setOnClickListener(this::onAddClick);
        findViewById(R.id.tilt_right_tv).setOnClickListener(v -> saveLabels());
    }

    @Override
    public void initData() {
        String names = UserInfoStore.getUserInfo(this).getData().biaoqianname;
        if (!TextUtils.isEmpty(names)) {
            Collections.addAll(labels, names.split(","));
        }
        showLabels();
    }

    private void onAddClick(View view) {
        // 逗号是 biaoqianname 的分隔符，不能出现在标签里
        String label = etLabel.getText().toString().replace(",", "").trim();
        if (TextUtils.isEmpty(label)) {
            ToastUtils.showToastAsync("请输入标签");
            return;
        }
        labels.add(label);
        etLabel.setText("");
        showLabels();
    }

    /** 每个标签一行，点按删除 */
    private void showLabels() {
        llLabels.removeAllViews();
        for (String label : labels) {
            TextView tv = new TextView(this);
            tv.setPadding(36, 24, 36, 24);
            tv.setTextSize(15);
            tv.setText(label);
            tv.setOnClickListener(v -> {
                labels.remove(label);
                showLabels();
            });
            llLabels.addView(tv);
        }
    }

    private void saveLabels() {
        String names = TextUtils.join(",", labels);
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_updateProfile)
                .params("biaoqianname", names)
                .accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                hideLoading();
                try {
                    JSONObject object = new JSONObject(t);
                    if (object.getInt("code") == 0) {
                        MinePersonalBean info = UserInfoStore.getUserInfo(EditlAbelActivity.this);
                        info.getData().biaoqianname = names;
                        UserInfoStore.saveUserInfo(EditlAbelActivity.this, info);
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtils.showToastAsync(object.getString("msg"));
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
}
