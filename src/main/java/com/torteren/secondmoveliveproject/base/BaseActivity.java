/*
 * Base for older screens. onCreate hides the action bar, sets the content view from the layout
 * chain, binds ButterKnife, then calls initView before initData, so views exist before data loads.
 * It also provides shared helpers: a LoadingDialog created on first use, title bar wiring by fixed
 * view ids, status bar icon colour, and permission checks and requests under one request code. A
 * static logout wipes stored login state and restarts at the quick-login screen. Many public
 * methods are aliases that forward to one of these helpers.
 */
package com.torteren.secondmoveliveproject.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.secondmoveliveproject.activity.mine.UserIdProvider;
import com.torteren.secondmoveliveproject.dialog.LoadingDialog;

import butterknife.ButterKnife;
import dao.DatabaseManager;
import userinfo.UserInfoStore;

/**
 * 旧版页面基类：onCreate 中设置布局、绑定 ButterKnife，然后依次调用 initView、initData。
 * 布局由子类以 getLayoutId / provideLayoutRes / getLayoutId2 之一给出。
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Request code passed by requestIfMissing here and in BaseActivityNew; results arrive in
     * onRequestPermissionsResult with this value.
     */
    public static final int REQUEST_PERMISSION = 1000;

    public UserIdProvider userIdProvider = UserIdProvider.INSTANCE;
    public LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Layout chain: getLayoutId calls provideLayoutRes, which calls getLayoutId2, which
        // returns 0, and a subclass overrides any one of them. With 0, no content view is set and
        // ButterKnife is not bound, so initView must set its own view.
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
            // Binding must come after setContentView so that annotated fields can find their
            // views.
            ButterKnife.bind(this);
        }
        // initView and initData still run, in this order, when no layout was set.
        initView();
        initData();
    }

    public int getLayoutId() {
        return provideLayoutRes();
    }

    protected int provideLayoutRes() {
        return getLayoutId2();
    }

    public int getLayoutId2() {
        return 0;
    }

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Login is judged only by a non-empty "token" preference; logout writes "" to it, which turns
     * this false.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(SharedPreferencesUtils.getString(this, "token", ""));
    }

    /* ---------- 加载框 ---------- */

    public void showLoading() {
        showLoading("加载中~");
    }

    /** 列表页首次加载前显示加载框（请求回调里 hideLoading） */
    public void initRecyclerDefaults() {
        showLoading();
    }

    /**
     * Only shows the loading dialog; the caller hides it when its request finishes.
     */
    public void initPriceList() {
        showLoading();
    }

    /**
     * Sets dark status bar icons. onCreate does not call it, so subclasses call it themselves.
     */
    public void initBaseView() {
        initStatusBar();
    }

    public void showLoading(String text) {
        // The dialog is created once and reused, so repeated calls change the text of the same
        // dialog instead of stacking new ones.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setText(text);
        loadingDialog.showDialog();
    }

    public void showLoadingMessage(String text) {
        showLoading(text);
    }

    public void showLoadingText(String text) {
        showLoading(text);
    }

    public void showLoadingWithMessage(String text) {
        showLoading(text);
    }

    public void hideLoading() {
        // Does nothing when showLoading has never been called.
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    public void dismissLoading() {
        hideLoading();
    }

    /** 登录等请求成功后收起加载框 */
    public void onRequestSuccess() {
        hideLoading();
    }

    /* ---------- 标题栏（布局中的 rl_back / tv_title / tilt_right_tv） ---------- */

    public void initTitleBar(String title, String rightText, boolean showBack) {
        // Each title bar view is optional: a layout without tv_title, tilt_right_tv or rl_back
        // just skips that part.
        TextView tvTitle = findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        View right = findViewById(R.id.tilt_right_tv);
        // instanceof is also false for null, so a missing right view is skipped.
        if (right instanceof TextView) {
            ((TextView) right).setText(rightText);
        }
        View back = findViewById(R.id.rl_back);
        if (back != null) {
            back.setVisibility(showBack ? View.VISIBLE : View.GONE);
            // The listener is set whatever showBack is; with GONE the view takes no space and
            // receives no taps.
            back.setOnClickListener(v -> finish());
        }
    }

    /**
     * Wires only the back button and leaves the title text and back visibility as the layout sets
     * them.
     */
    public void initTitleBar() {
        View back = findViewById(R.id.rl_back);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }

    public void initTitle(String title, String rightText, boolean showBack) {
        initTitleBar(title, rightText, showBack);
    }

    public void setTitleBar(String title, String rightText, boolean showBack) {
        initTitleBar(title, rightText, showBack);
    }

    /* ---------- 状态栏 ---------- */

    /**
     * @param darkText true 时状态栏图标为深色（适合浅色背景）
     */
    public void initStatusBar(boolean darkText) {
        // Changes only the icon colour; the bar's background and the window insets are left as
        // they are.
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (controller != null) {
            controller.setAppearanceLightStatusBars(darkText);
        }
    }

    public void initStatusBar() {
        initStatusBar(true);
    }

    public void setStatusBarMode(boolean darkText) {
        initStatusBar(darkText);
    }

    public void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /* ---------- 权限：has* 只检查，check* 缺少时申请并返回 false ---------- */

    private static String[] storagePermissions() {
        // From API 33, the two media read permissions replace the old storage pair; on API 30, for
        // example, the array is READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    private boolean granted(String... permissions) {
        for (String permission : permissions) {
            // Stops at the first permission not granted; an empty array counts as granted.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true only when every permission is already held. Otherwise it starts the system
     * request and returns false at once, so callers must continue from the permission result
     * callback.
     */
    private boolean requestIfMissing(String... permissions) {
        if (granted(permissions)) {
            return true;
        }
        // The whole array is requested together, including entries that are already granted.
        ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSION);
        return false;
    }

    private static String[] join(String[] first, String... more) {
        // Copies in order, so {A, B} followed by {C} gives {A, B, C}.
        String[] all = new String[first.length + more.length];
        System.arraycopy(first, 0, all, 0, first.length);
        System.arraycopy(more, 0, all, first.length, more.length);
        return all;
    }

    public boolean hasCameraPermission() {
        return granted(Manifest.permission.CAMERA);
    }

    public boolean hasStoragePermission() {
        return granted(storagePermissions());
    }

    public boolean checkCameraPermission() {
        return requestIfMissing(Manifest.permission.CAMERA);
    }

    public boolean checkStoragePermission() {
        return requestIfMissing(storagePermissions());
    }

    public boolean checkPickPermission() {
        return requestIfMissing(storagePermissions());
    }

    public boolean checkRecordPermission() {
        return requestIfMissing(Manifest.permission.RECORD_AUDIO);
    }

    /** 选图（含拍照）需要相机与存储权限 */
    public boolean checkPickImagePermission() {
        // On API 33 and later this requests READ_MEDIA_IMAGES, READ_MEDIA_VIDEO and CAMERA in one
        // dialog.
        return requestIfMissing(join(storagePermissions(), Manifest.permission.CAMERA));
    }

    public boolean checkPermissions() {
        return checkPickImagePermission();
    }

    /* ---------- 登录状态 ---------- */

    /**
     * 清除本地 token、保存的资料与本地用户库，回到快捷登录页并关闭其余页面。
     */
    public static void logout(Context context) {
        // Stored state is cleared in this order before the screen changes: the token, the saved
        // preferences, the stored user info, then every row of the "USER_DATA_BEAN" store.
        SharedPreferencesUtils.saveString(context, "token", "");
        SharedPreferencesUtils.SharedPreRemove(context);
        UserInfoStore.clearUserInfo(context);
        DatabaseManager.getInstance(context, "USER_DATA_BEAN").getStore().deleteAll();
        Intent intent = new Intent();
        // The target is given by class name in this app's package, so renaming that activity
        // breaks logout without any compile error.
        intent.setClassName(context, "com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity");
        // NEW_TASK allows starting from a non-Activity context; together with CLEAR_TASK it
        // empties the task, so Back cannot return to the logged-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void reLogin(Activity activity) {
        logout(activity);
    }

    /** 接口返回 1001（token 失效） */
    public static void handleTokenExpired(Activity activity) {
        logout(activity);
    }

    /** 设置页主动退出登录 */
    public static void handleSignOut(Activity activity) {
        logout(activity);
    }

    public void toLogin(Activity activity) {
        logout(activity);
    }

    /** 弹窗关闭时收起软键盘 */
    public static void handleDialogClose(Activity activity) {
        // Uses the window token of the decor view, so the keyboard hides for that window whichever
        // view had focus.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    public static boolean isWeiboInstalled(Context context) {
        // getPackageInfo throws NameNotFoundException when the named package is not installed or
        // not visible to this app, so reaching the return means it was found.
        try {
            context.getPackageManager().getPackageInfo("com.sina.weibo", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWeiboAppInstalled(Context context) {
        return isWeiboInstalled(context);
    }
}
