/*
 * Shows the user's backpack items as a four-column grid, each with a picture and a
 * name-times-count label. loadBackpack sends a POST request with an access token and timestamp,
 * parses the reply with Gson and appends the items to dataList, which the adapter reads directly.
 * updateEmptyState then switches between the refresh layout and a StateLayout empty view, based on
 * the adapter's item count. Pull to refresh clears the list and loads again. Load more sends no
 * request and only marks that there is no more data.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.MyBeiBaoBean;
import com.torteren.secondmoveliveproject.utils.ImageUtils;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MyBackpackActivity extends BaseActivity {

    @BindView(R.id.recyview_backpack)
    RecyclerView recyview_backpack;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Shared with the adapter by reference, so it must be changed in place and followed by
     * notifyDataSetChanged.
     */
    public List<MyBeiBaoBean.DataBean> dataList = new ArrayList<>();
    public BaseRecyclerAdapter adapter;

    /**
     * Hides the list and shows the empty view when the adapter has no items, and does the reverse
     * otherwise.
     */
    public final void updateEmptyState() {
        if (adapter.getItemCount() == 0) { // 列表为空
            smartrefreshlayout.setVisibility(View.GONE);
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmpty();
            }
        } else { // 列表有数据
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
            if (smartrefreshlayout != null) {
                smartrefreshlayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void loadBackpack() {
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_getMeKnapsack)
                .accessToken(true)
                .timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    // Code 0 means success. Other codes show the msg field; getString throws if
                    // that field is absent, and the catch below logs it.
                    if (code == 0) {
                        Gson gson = new Gson();
                        MyBeiBaoBean myBeiBeiBaoBean = gson.fromJson(result, MyBeiBaoBean.class);
                        List<MyBeiBaoBean.DataBean> newData = myBeiBeiBaoBean.getData();
                        // Items are appended, not replaced, so a reload depends on the caller
                        // clearing dataList first, as onRefresh does.
                        dataList.addAll(newData);
                        adapter.notifyDataSetChanged();
                        updateEmptyState();
                    } else {
                        ToastUtils.showToastAsync(jsonObject.getString("msg"));
                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                hideLoading();
                if (stateLayout != null) {
                    stateLayout.showError();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_backpack;
    }

    @Override
    public void initView() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing and notifying before the request empties the grid at once, and it stops
                // items from appearing twice when the new reply is appended.
                dataList.clear();
                adapter.notifyDataSetChanged();
                loadBackpack();
                // The refresh indicator ends right away rather than when the reply arrives.
                smartrefreshlayout.finishRefresh(true);
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // There is no paging: each load-more pull ends at once and switches further
                // loading off.
                smartrefreshlayout.finishLoadMore();
                smartrefreshlayout.finishLoadMoreWithNoMoreData();
                updateEmptyState();
            }
        });
        // Load more starts only on an explicit pull, not when scrolling reaches the end of the
        // grid.
        smartrefreshlayout.setEnableAutoLoadMore(false);
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRetry() {
                // Retry calls StateLayout.reload only; it does not call loadBackpack here.
                stateLayout.reload();
            }

            @Override
            public void onEmpty() {
            }
        });

        // Four items per row.
        recyview_backpack.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new BaseRecyclerAdapter(this, dataList) {
            @Override
            public int getLayoutId(int position) {
                return R.layout.recy_mybackpack_item;
            }

            @Override
            public void onBind(BaseViewHolder2 viewHolder, int realPosition) {
                ImageView imageView = viewHolder.getImageView(R.id.iv_imageItem);
                TextView tv_giftName = viewHolder.getTextView(R.id.tv_itemName);
                ImageUtils.loadRoundedImage(MyBackpackActivity.this, "" + dataList.get(realPosition).getPicture(), imageView);
                // The label joins name, "x" and count, so a name "rose" with count 3 shows
                // "rosex3".
                tv_giftName.setText(dataList.get(realPosition).getGiftname() + "x" + dataList.get(realPosition).getLiwushuliang());

            }

        };
        recyview_backpack.setAdapter(adapter);
        initRecyclerDefaults();
        // Runs after the adapter is attached, so the reply has an adapter to notify.
        loadBackpack();
    }

    @Override
    public void initData() {
        // Sets only the title bar text; the view setup and first load happen in initView.
        setTitleBar("我的背包", "", true);
    }

}
