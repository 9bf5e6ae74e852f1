/*
 * Lists the users returned by the APP_INVITE2 request in a RecyclerView and plays a member's
 * recording when the adapter reports a tap. initView builds the adapter over teamList, and
 * initData's response refills that same list in place before notifying the adapter. A single
 * MediaPlayer field holds whatever is playing; each tap replaces it, and onDestroy releases it.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.media.MediaPlayer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.MyTeamDataBean;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import app.adapter.MyTeamAdapter;

/**
 * 我的团队：我邀请的用户
 */
public class MyTeamActivity extends BaseActivity {
    /**
     * The adapter holds this same list object, so a refresh must change its contents rather than
     * assign a new list.
     */
    private final List<MyTeamDataBean.DataDTO> teamList = new ArrayList<>();
    private MyTeamAdapter adapter;
    private MediaPlayer player;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_team;
    }

    @Override
    public void initView() {
        initTitleBar("我的团队", "", true);
        RecyclerView recyclerView = findViewById(R.id.recy_team);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyTeamAdapter(teamList, this);
        adapter.setListener((pos, recordView, url) -> {
            // Releasing the previous player first stops the earlier clip on a second tap, so at
            // most one plays at a time.
            if (player != null) {
                player.release();
            }
            player = new MediaPlayer();
            try {
                player.setDataSource(url);
                // prepareAsync returns at once and playback starts in the prepared callback; only
                // exceptions thrown synchronously by setDataSource or prepareAsync reach the catch
                // below.
                player.setOnPreparedListener(MediaPlayer::start);
                player.prepareAsync();
            } catch (Exception e) {
                ToastUtils.showToastAsync("播放失败");
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        EasyHttp.post(BaseNetWorkAllApi.APP_INVITE2)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        MyTeamDataBean bean = new Gson().fromJson(s, MyTeamDataBean.class);
                        // A nonzero code or missing data leaves the current list untouched and
                        // shows the server's msg instead.
                        if (bean.code != 0 || bean.data == null) {
                            ToastUtils.showToastAsync(bean.msg);
                            return;
                        }
                        teamList.clear();
                        teamList.addAll(bean.data);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showToastAsync("加载失败");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
    }
}
