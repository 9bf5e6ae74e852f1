/*
 * Builds the third tab: a single-page message pager with a tab strip, a do-not-disturb matching
 * toggle, an automatic greeting toggle and a side drawer for picking a partner type. The
 * do-not-disturb state is read from the stored user info in initData and onResume. It is changed
 * through disturbViewModel and written back to the store when the view model reports a result. The
 * greeting toggle first fetches the greeting list and flips the server setting only when the first
 * entry has sayType 2; otherwise it opens GreetingActivity. The drawer's choice is kept in shared
 * preferences under the key sp_sm_type.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.activity.GreetingActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.BaseObjectBean;
import com.torteren.secondmoveliveproject.bean.GreetingBean;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import app.adapter.TabButtonAdapter;

import viewmodel.CertificationAuditViewModel;
import viewmodel.VideoOrAudioViewModel;

import userinfo.UserInfoStore;

import util.ToastUtils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 第三个界面（只有消息）
 */
public class ThreeFragmentCSSJ extends BaseFragment {
    @BindView(R.id.tab_layout_friend)
    XTabLayout tab_layout_friend;

    @BindView(R.id.vp_friend)
    ViewPager vp_friend;

    public ArrayList<String> titles;
    public List<Fragment> fragments;

    @BindView(R.id.ll_auto_hi)
    LinearLayout ll_auto_hi;

    @BindView(R.id.tv_auto_hi)
    TextView tv_auto_hi;

    @BindView(R.id.tv_disturb_status)
    TextView tv_disturb_status;

    @BindView(R.id.ivAiSayHi)
    ImageView ivAiSayHi;

    @BindView(R.id.iv_disturb)
    ImageView ivDisturb;

    @BindView(R.id.ll_disturb)
    LinearLayout llDisturb;

    /**
     * Holds 1 or 2 once it is loaded from the user info or from a view-model result. It stays 0
     * when the stored user info had no data, and onDisturbClick treats 0 as not yet loaded.
     */
    public int disturbStatus;

    public CertificationAuditViewModel disturbViewModel;

    public VideoOrAudioViewModel sayHiViewModel;

    /**
     * Mirrors the last state the server confirmed and decides which value the next toggle sends.
     * It changes only in toggleAutoHi's success callback, or from BaseAppLication.status when the
     * view is set up.
     */
    public boolean autoHiOn = false;


    @BindView(R.id.drawer_view)
    DrawerLayout drawerView;
    @BindView(R.id.ll_side)
    LinearLayout llSide;

    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    public TabButtonAdapter typeAdapter;

    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Index into the drawer's five-entry type list, where 0 is the first entry "不限".
     */
    public int sortType;
    public MessageThreeFragmentCSSJ messageFragment;
    /**
     * Chooses the argument of each periodic refresh: true sends "1" and false sends "2".
     */
    public boolean hiAllowed;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_three_cssj;
    }


    /**
     * Each message triggers a refresh and then posts a new empty message 30000 ms later. Once one
     * message is sent, the refresh repeats every 30 seconds on the main thread until its pending
     * messages are removed.
     */
    public Handler refreshHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            sayHiViewModel.refresh(hiAllowed ? "1" : "2");
            refreshHandler.sendEmptyMessageDelayed(0, 30000);
        }
    };

    /**
     * Must run before any disturb click, because onDisturbClick calls disturbViewModel. The result
     * observer is registered with this fragment as its lifecycle owner.
     */
    public final void initDisturbModel() {
        disturbViewModel = new CertificationAuditViewModel();
        sayHiViewModel = new VideoOrAudioViewModel();
        disturbViewModel.getDisturbResult().observe(this, this::onDisturbChanged);
    }

    @Override
    public void initData() {
        super.initData();

        // Paints the toggle from the stored flag before the view model exists. If the store has no
        // data, disturbStatus stays 0 and the view keeps its layout look.
        if (UserInfoStore.getUserInfo(requireContext()).getData() != null) {
            disturbStatus = UserInfoStore.getUserInfo(requireContext()).getData().isdisturb;// 1-匹配 2-勿扰
            updateDisturbView(disturbStatus == 1);
        }

        llDisturb.setOnClickListener(this::onDisturbClick);
        initDisturbModel();

    }

    /**
     * Requests the opposite of the current state: status 1 sends "2", and anything else sends "1".
     * The local status is not changed here; it changes only when onDisturbChanged receives the
     * result. While status is still 0, the store is read again first, and the click is dropped if
     * the store still has no data.
     */
    private void onDisturbClick(View view) {
        if (disturbStatus == 0) {
            if (UserInfoStore.getUserInfo(requireContext()).getData() == null) {
                return;
            }
            disturbStatus = UserInfoStore.getUserInfo(requireContext()).getData().isdisturb;// 1-匹配 2-勿扰
            disturbViewModel.setDisturb(disturbStatus == 1 ? "2" : "1");
        } else {
            disturbViewModel.setDisturb(disturbStatus == 1 ? "2" : "1");
        }
    }

    private void onDisturbChanged(BaseObjectBean b) {
        // The result's data is read as a Boolean: true maps to 2 and false maps to 1.
        disturbStatus = ((Boolean) b.getData()) ? 2 : 1;
        // Writing the new value into the stored user info keeps initData, onResume and the next
        // click in step with the server's answer.
        MinePersonalBean userInfo = UserInfoStore.getUserInfo(requireContext());
        userInfo.getData().isdisturb = disturbStatus;
        UserInfoStore.saveUserInfo(requireContext(), userInfo);
        updateDisturbView(disturbStatus == 1);
    }

    @Override
    public void initView() {

        // Five entries in a two-column grid, which gives three rows; the selected index is what
        // sortType stores.
        ArrayList<String> typeList = new ArrayList<>();
        typeList.add("不限");
        typeList.add("饭搭子");
        typeList.add("聊搭子");
        typeList.add("玩搭子");
        typeList.add("小众搭子");

        typeAdapter = new TabButtonAdapter(typeList);
        rvType.setAdapter(typeAdapter);
        rvType.setLayoutManager(new GridLayoutManager(requireActivity(), 2));

        // One title and one fragment give a single page. Both lists must stay the same length,
        // because the adapter counts titles but fetches pages from fragments.
        titles = new ArrayList<>();
        titles.add("消息");

        fragments = new ArrayList<>();
//        消息
        messageFragment = new MessageThreeFragmentCSSJ();
        fragments.add(messageFragment);

        //设置适配器
        vp_friend.setAdapter(new TitlePagerAdapter(getChildFragmentManager(),
                titles));

        //缓存fragment为全部
        vp_friend.setOffscreenPageLimit(fragments.size());
        //设置当前界面
        vp_friend.setCurrentItem(0);
        //绑定
        tab_layout_friend.setupWithViewPager(vp_friend);


        // Starts the greeting toggle as on when the application-wide status is 1. Otherwise the
        // layout's default look is kept and autoHiOn stays false.
        if (BaseAppLication.status == 1) {
            autoHiOn = true;
            updateAutoHiView(true);
        }


        ll_auto_hi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSayHiList();
            }
        });

        ivFilter.setOnClickListener(this::onFilterClick);
        tvSave.setOnClickListener(this::onSaveClick);
        ivRefresh.setOnClickListener(this::onRefreshClick);

    }

    private void onFilterClick(View view) {
        // Reads the saved index, defaulting to 0, and preselects it. The drawer then opens on the
        // saved choice, not on an unsaved pick left from a previous opening.
        sortType = SharedPreferencesUtils.getInt(requireContext(), "sp_sm_type", 0);
        typeAdapter.setSelectedPosition(sortType);
        typeAdapter.notifyDataSetChanged();
        drawerView.openDrawer(llSide);
    }

    private void onSaveClick(View view) {
        // Writes under the same sp_sm_type key that onFilterClick reads, so closing the drawer
        // without pressing save keeps the old value.
        sortType = typeAdapter.getSelectedPosition();
        SharedPreferencesUtils.saveInt(requireActivity(), "sp_sm_type", sortType);
        drawerView.closeDrawer(llSide);
        ToastUtils.show(requireContext(), "保存成功");
    }

    private void onRefreshClick(View view) {
        // Depends on messageFragment having been created in initView and its refresh layout
        // already being set up.
        messageFragment.mRefreshLayout.autoRefresh();
    }


    /**
     * true shows the matching-on look (start icon, colour and background, with "匹配中"); false shows
     * the idle look with "匹配". Callers pass disturbStatus == 1.
     */
    public final void updateDisturbView(boolean b) {
        if (b) {
            ivDisturb.setImageResource(R.drawable.ic_im_match_start);
            tv_disturb_status.setText("匹配中");
            tv_disturb_status.setTextColor(getResources().getColor(R.color.circle_match_start_color));
            llDisturb.setBackgroundResource(R.drawable.shape_match_start);
        } else {
            ivDisturb.setImageResource(R.drawable.ic_im_match_end);
            tv_disturb_status.setText("匹配");
            tv_disturb_status.setTextColor(getResources().getColor(R.color.circle_match_end_color));
            llDisturb.setBackgroundResource(R.drawable.shape_match_end);
        }
    }

    public final void requestSayHiList() {
        // The loading indicator is hidden on both the success path and the error path.
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.getSayHiList)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        System.out.println(Thread.currentThread().getName() + "=================");


                        hideLoading();

                        try {

                            JSONObject jsonObject = new JSONObject(s);
                            // Only code 0 is handled; any other code leaves the screen unchanged
                            // and shows no message. A missing code key, an unparseable body or a
                            // null data list throws into the catch below, which shows the failure
                            // toast.
                            int code = jsonObject.getInt("code");

                            switch (code) {
                                case 0:
                                    com.google.gson.Gson gson = new com.google.gson.Gson();
                                    WrapperBean<ArrayList<GreetingBean>> bean = gson.fromJson(s, new TypeToken<WrapperBean<ArrayList<GreetingBean>>>() {
                                    }.getType());
                                    // An empty list, or a first entry whose sayType is not 2,
                                    // sends the user to GreetingActivity. Example: a list whose
                                    // first sayType is 1 opens the activity, while one whose first
                                    // sayType is 2 calls toggleAutoHi.
                                    if (bean.data.isEmpty() || bean.data.get(0).sayType != 2) {
                                        startActivity(new Intent(getActivity(), GreetingActivity.class));
                                    } else {
                                        toggleAutoHi();
                                    }
                                    break;
                            }


                        } catch (Exception e) {
                            Toast.makeText(getContext(), "获取失败", Toast.LENGTH_SHORT).show();
                        }


                    }

                    @Override
                    public void onError(ApiException e) {

                        hideLoading();
                        Toast.makeText(getContext(), "获取失败", Toast.LENGTH_SHORT).show();


                    }
                });
    }

    public final void toggleAutoHi() {
        // Sends the target state: "0" when currently on and "1" when currently off.
        HttpParams httpParams = new HttpParams();
        if (autoHiOn) {
            httpParams.put("value", "0");
        } else {
            httpParams.put("value", "1");
        }
        EasyHttp.post(BaseNetWorkAllApi.upDataAiSayHi)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        Toast.makeText(getContext(), "自动匹配设置失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(Object o) {

                        // autoHiOn flips only after the server accepts the change, so on error
                        // both the flag and the view keep their previous state.
                        if (autoHiOn) {
                            autoHiOn = false;
                            Toast.makeText(getContext(), "自动匹配已关闭", Toast.LENGTH_LONG).show();
                            updateAutoHiView(false);
                        } else {
                            autoHiOn = true;
                            Toast.makeText(getContext(), "自动匹配已打开", Toast.LENGTH_LONG).show();
                            updateAutoHiView(true);
                        }
                    }
                });
    }

    /**
     * Applies the same two looks as updateDisturbView, here to the greeting toggle's views.
     */
    public final void updateAutoHiView(boolean b) {
        if (b) {
            ivAiSayHi.setImageResource(R.drawable.ic_im_match_start);
            tv_auto_hi.setText("匹配中");
            tv_auto_hi.setTextColor(getResources().getColor(R.color.circle_match_start_color));
            ll_auto_hi.setBackgroundResource(R.drawable.shape_match_start);
        } else {
            ivAiSayHi.setImageResource(R.drawable.ic_im_match_end);
            tv_auto_hi.setText("匹配");
            tv_auto_hi.setTextColor(getResources().getColor(R.color.circle_match_end_color));
            ll_auto_hi.setBackgroundResource(R.drawable.shape_match_end);
        }
    }

    /**
     * 标题适配器
     */
    public class TitlePagerAdapter extends FragmentPagerAdapter {
        /**
         * The outer fragment passes in its own titles list, so this count matches the titles used
         * by getPageTitle.
         */
        public List<String> titles;  //标题集合

        public TitlePagerAdapter(FragmentManager fm, List<String> titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // Pages come from the outer fragment's list, so position must be below
            // fragments.size().
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return ThreeFragmentCSSJ.this.titles.get(position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-reads the stored flag on every return to the fragment, so a change saved elsewhere
        // shows here. With no stored data, the previous look is kept.
        if (UserInfoStore.getUserInfo(requireContext()).getData() == null) {
            return;
        }
        disturbStatus = UserInfoStore.getUserInfo(requireContext()).getData().isdisturb;// 1-匹配 2-勿扰
        updateDisturbView(disturbStatus == 1);
    }
}
