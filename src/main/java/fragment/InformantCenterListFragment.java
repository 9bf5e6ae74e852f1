/*
 * Lists reports made by the user (pageType 0) or reports made against the user (pageType 1). Each
 * resume fetches page 1 from APP_REPORT_LIST and replaces the adapter's list. Tapping a row opens
 * InformantDetailsAct with that row's bean and the same pageType. pageType is set before the
 * fragment is shown and also kept in the arguments, from which onCreate reads it back.
 */
package fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.torteren.secondmoveliveproject.activity.dongtai.InformantDetailsAct;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.InformantCenterBean;
import com.torteren.secondmoveliveproject.utils.ToastUtils;

import app.adapter.InformantCenterAdapter;

/**
 * 举报中心列表：pageType 0 我举报的，1 举报我的；点击进入详情
 */
public class InformantCenterListFragment extends BaseFragment {
    /**
     * 0 and 1 select the list; the value is also sent to the server and passed to the adapter and
     * to the detail screen.
     */
    private int pageType;
    private InformantCenterAdapter adapter;

    public void setPageType(int pageType) {
        this.pageType = pageType;
        // Kept in the arguments too, so a fragment that the system rebuilds shows the same list.
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, pageType stays at its default of 0, which shows the user's own
        // reports.
        if (getArguments() != null) pageType = getArguments().getInt("pageType");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_informant_center_list;
    }

    @Override
    public void initView() {
        // initView can run more than once on the same fragment instance; the first adapter is kept
        // so the list and click listener are not set up twice.
        if (adapter != null) return;
        adapter = new InformantCenterAdapter(pageType);
        RecyclerView recyclerView = getView().findViewById(R.id.rv_informant_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Reads the row bean from the adapter at click time, so the detail screen gets the item
        // shown at that position.
        adapter.setOnItemClickListener((a, view, position) -> startActivity(new Intent(getContext(), InformantDetailsAct.class)
                .putExtra("informantDetailsData", adapter.getData().get(position))
                .putExtra("pageType", pageType)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // 撤销后返回时刷新
        EasyHttp.post(BaseNetWorkAllApi.APP_REPORT_LIST)
                .params("pageType", pageType + "")
                .params("pageNo", "1")
                .accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        InformantCenterBean bean = new Gson().fromJson(s, InformantCenterBean.class);
                        // code 0 replaces the whole list with page 1; any other code shows the
                        // server's msg in a toast and leaves the list as it was.
                        if (bean.code == 0) {
                            adapter.setList(bean.getData());
                        } else {
                            ToastUtils.showToast(bean.msg);
                        }
                    }

                    // Network errors are dropped silently, and the list keeps whatever it showed
                    // before.
                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }
}
