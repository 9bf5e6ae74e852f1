/*
 * Abstract fragment base that loads the current user record from SQLite, inflates and binds the
 * subclass layout, and runs subclass initData and initView hooks in step with a LazyLoadHelper
 * visibility tracker. onCreateView loads userData and calls initData; onViewCreated sets
 * pendingInitData and calls loadData, which runs initData again only when the helper reports the
 * fragment as user-visible, then always calls initView. Visibility and lifecycle events are
 * forwarded to lazyHelper. The class also offers lazily created loading and custom dialogs, a GIF
 * download helper, and EventBus and ButterKnife teardown.
 */
package com.torteren.secondmoveliveproject.base;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.dialog.LoadingDialog;
import com.torteren.secondmoveliveproject.fragment.LazyLoadHelper;
import com.torteren.secondmoveliveproject.utils.ImageFileUtil;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import dao.DatabaseManager;
import dao.UserDataEntity;

import database.UserDataOpenHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import userinfo.UserInfoStore;
import widget.CustomDialog;

public abstract class BaseFragment extends Fragment implements LazyLoadHelper.Callback {

    public LoadingDialog loadingDialog;
    public CustomDialog customDialog;


    public Unbinder unbinder;
    public UserDataEntity userData;
    public boolean pendingInitData;
    /**
     * The helper gets this fragment both as its owner and as its LazyLoadHelper.Callback.
     */
    public LazyLoadHelper lazyHelper = new LazyLoadHelper(this, this);

    @Override
    public boolean isLazyEnabled() {
        return lazyHelper.isEnabled();
    }

    @Override
    public void setLazyEnabled(boolean enabled) {
        lazyHelper.setEnabled(enabled);
    }

    /**
     * Calls Fragment's setUserVisibleHint directly, skipping this class's override, so the helper
     * can set the hint without being notified again.
     */
    @Override
    public void applyUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onLazyStateChanged(boolean wasEnabled, boolean isEnabled) {
    }

    public CustomDialog getCustomDialog() {
        if (customDialog == null) {
            customDialog = new CustomDialog(getContext());
        }
        return customDialog;
    }

    /**
     * The dialog is created once with the hosting activity and reused; this overload always uses
     * the default text "加载中~".
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.setText("加载中~");
        loadingDialog.showDialog();
    }

    public void showLoading(String text) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.setText(text);
        loadingDialog.showDialog();
    }

    /**
     * Does nothing if no loading dialog was ever shown.
     */
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.hideDialog();
        }
    }

    public void initData() {

    }

    /** 当前登录用户资料 */
    public MinePersonalBean.DataBean getPersonalData() {
        // requireContext throws IllegalStateException when the fragment is not attached.
        return UserInfoStore.getUserInfo(requireContext()).getData();
    }

    public abstract void initView();

    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        //1.初始化数据库
        UserDataOpenHelper helper = new UserDataOpenHelper(getActivity(), "USER_DATA_BEAN");
        SQLiteDatabase database = helper.getWritableDatabase();
        DatabaseManager databaseManager = new DatabaseManager(database);
        // Takes the first user row whose States column is 1; if none exist, an empty
        // UserDataEntity is used, so userData is never null after this method.
        List<UserDataEntity> userDataBeans = databaseManager.newSession().getUserDataBeanDao().queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
        helper.close();
        if (userDataBeans != null && userDataBeans.size() > 0) {
            userData = userDataBeans.get(0);
        }
        if (userData == null) {
            userData = new UserDataEntity();
        }
        //2.实列化界面
        View view = inflater.inflate(getLayoutId(), null);
        unbinder = ButterKnife.bind(this, view);
        // initData runs here and can run again from loadData once the fragment is user-visible.
        initData();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Marks initData as pending so loadData runs it at most once per created view.
        pendingInitData = true;
        loadData();
    }

    /**
     * Returns the helper's user-visible state, not whether data has loaded.
     */
    public boolean isDataLoaded() {
        return lazyHelper.isUserVisible();
    }

    public void loadData() {
        if (isDataLoaded() && pendingInitData) {
            pendingInitData = false;
            initData();
        }
        initView();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyHelper.setUserVisibleHint(isVisibleToUser);
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lazyHelper.onActivityCreated();
    }
    /**
     * 下载gifs
     *
     * @param url
     */
    public void onDownloadGifsFile(String url) {
        EasyHttp.downLoad(url)
                .savePath(BaseConstants.Save_gift_path)
                .saveName(ImageFileUtil.getFileName(url))
                .execute(new DownloadProgressCallBack<String>() {
                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                        // Percent done, e.g. 512 of 2048 bytes gives 25. A contentLength of 0
                        // makes the long division throw ArithmeticException.
                        int i = (int) (bytesRead * 100 / contentLength);
                        new StringBuilder().append(i).append("% ");

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete(String path) {
                        new StringBuilder().append("=").append(path);
                    }

                    @Override
                    public void onError(ApiException e) {
                        new StringBuilder().append("onError=").append(e.getMessage());
                    }
                });

    }

    @Override
    public void onDestroy() {
        // Unregisters only when registered, for subclasses that subscribed to EventBus.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        lazyHelper.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyHelper.onResume();
    }
}
