/*
 * Base for newer screens that set their own content. onCreate reads UserIdProvider.data() into
 * userInfo and currentUser, hides the action bar, applies optional full screen, then draws content
 * under a transparent status bar. Because content now starts under the status bar, a subclass
 * passes its top bar to one of the padBar aliases. padBar replaces the bar's top padding with the
 * status bar height unless the title bar or toolbar switch is off. Loading dialog and permission
 * helpers mirror BaseActivity and share its request code.
 */
package com.torteren.secondmoveliveproject.base

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import android.content.pm.PackageManager
import android.graphics.Color
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils
import com.torteren.secondmoveliveproject.activity.mine.UserIdProvider
import com.torteren.secondmoveliveproject.bean.MinePersonalBean
import com.torteren.secondmoveliveproject.dialog.LoadingDialog

/**
 * 新版页面基类（ViewBinding 页面）：内容铺到透明状态栏下，标题栏由子类传入后加上状态栏高度的顶部留白。
 * 子类可关闭 isTitleBarEnabled / isToolbarEnabled，自行处理状态栏留白。
 */
open class BaseActivityNew : AppCompatActivity() {

    /**
     * Created by the first showLoading call and reused afterwards.
     */
    var loadingDialog: LoadingDialog? = null

    /** 当前用户资料（进入页面时读取） */
    @JvmField
    var userInfo: MinePersonalBean.DataBean = MinePersonalBean.DataBean()

    @JvmField
    var currentUser: MinePersonalBean.DataBean = MinePersonalBean.DataBean()

    @JvmField
    var userData: UserIdProvider = UserIdProvider

    @JvmField
    var userEntity: UserIdProvider? = UserIdProvider

    @JvmField
    var userPreferences: UserIdProvider = UserIdProvider

    @JvmField
    var preferences: UserIdProvider = UserIdProvider

    /**
     * Read only in onCreate, so a subclass must return its final value by then.
     */
    open val isFullscreen: Boolean
        get() = false

    /**
     * padBar adds padding only when both this and isToolbarEnabled return true; turning either off
     * leaves the bar's padding untouched.
     */
    open fun isTitleBarEnabled(): Boolean = true

    open fun isToolbarEnabled(): Boolean = true

    val isLoggedIn: Boolean
        get() = !TextUtils.isEmpty(SharedPreferencesUtils.getString(this, "token", ""))

    override fun onCreate(savedInstanceState: Bundle?) {
        // No layout is set here; a subclass sets its content after calling super.onCreate.
        super.onCreate(savedInstanceState)
        userInfo = UserIdProvider.data()
        currentUser = userInfo
        supportActionBar?.hide()
        if (isFullscreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        // Called on each onCreate. Being open, it can be overridden, which is how a subclass keeps
        // the default window fitting.
        initStatusBar()
    }

    /* ---------- 当前用户 ---------- */

    fun getLoginUser(): MinePersonalBean.DataBean = UserIdProvider.data()
    /**
     * Like getLoginUser, each of these aliases calls UserIdProvider.data() afresh rather than
     * reading the cached userInfo.
     */
    fun getUserInfo(): MinePersonalBean.DataBean = UserIdProvider.data()
    fun currentUser(): MinePersonalBean.DataBean = UserIdProvider.data()
    fun getCurrentUser(): MinePersonalBean.DataBean = UserIdProvider.data()
    fun localUserInfo(): MinePersonalBean.DataBean = UserIdProvider.data()
    fun getUserData(): MinePersonalBean.DataBean = UserIdProvider.data()
    fun getPersonalData(): MinePersonalBean.DataBean = UserIdProvider.data()

    /** 用户资料中的定位（address） */
    fun getLocationInfo(): MinePersonalBean.DataBean = UserIdProvider.data()

    /** 日志标签 */
    fun logTag(): String = javaClass.simpleName

    /* ---------- 加载框 ---------- */

    fun showLoading() {
        showLoading("加载中~")
    }

    fun showLoading(text: String?) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog?.setText(text)
        loadingDialog?.showDialog()
    }

    fun showLoadingDialog(text: String?) = showLoading(text)

    fun hideLoading() {
        loadingDialog?.dismissDialog()
    }

    fun dismissLoading() = hideLoading()

    fun dismissLoadingDialog() = hideLoading()

    /* ---------- 状态栏 ---------- */

    /** 内容铺到透明状态栏下，深色状态栏图标 */
    open fun initStatusBar() {
        // With decor fitting off, layouts no longer get the status bar inset, which is why padBar
        // exists.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        initStatusBar(true)
    }

    /** @param darkText true 时状态栏图标为深色 */
    fun initStatusBar(darkText: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = darkText
    }

    fun setStatusBarLight(darkText: Boolean) = initStatusBar(darkText)

    private fun statusBarHeight(): Int {
        // Looks up the platform dimen by name; when the lookup returns 0, the padding becomes 0
        // and the bar sits at the very top.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /** 顶部留白设为状态栏高度（替换原顶部留白，重复调用不会叠加） */
    fun applyHomeStatusBarPadding(view: View) {
        // For example, padding (16, 8, 16, 4) with a 72 px status bar becomes (16, 72, 16, 4).
        view.setPadding(view.paddingLeft, statusBarHeight(), view.paddingRight, view.paddingBottom)
    }

    private fun padBar(view: View) {
        if (isTitleBarEnabled() && isToolbarEnabled()) {
            applyHomeStatusBarPadding(view)
        }
    }

    /**
     * All ten aliases here do exactly what padBar does.
     */
    fun setStatusBarView(view: View) = padBar(view)
    fun setStatusBar(view: View) = padBar(view)
    fun initTitleBar(view: View) = padBar(view)
    fun setTitleBar(view: View) = padBar(view)
    fun setTitleBarView(view: View) = padBar(view)
    fun setToolbar(view: View) = padBar(view)
    fun setupToolbar(view: View) = padBar(view)
    fun initToolbar(view: View) = padBar(view)
    fun initTopBar(view: View) = padBar(view)
    fun initWindow(view: View) = padBar(view)

    /* ---------- 权限：has* 只检查，check* 缺少时申请并返回 false ---------- */

    private fun storagePermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= 33) arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private fun granted(permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }

    private fun requestIfMissing(permissions: Array<String>): Boolean {
        // Returns false after starting the request; the answer comes later in
        // onRequestPermissionsResult with BaseActivity.REQUEST_PERMISSION.
        if (granted(permissions)) return true
        ActivityCompat.requestPermissions(this, permissions, BaseActivity.REQUEST_PERMISSION)
        return false
    }

    fun hasCameraPermission(): Boolean = granted(arrayOf(Manifest.permission.CAMERA))
    fun hasStoragePermission(): Boolean = granted(storagePermissions())
    fun checkCameraPermission(): Boolean = requestIfMissing(arrayOf(Manifest.permission.CAMERA))
    fun checkStoragePermission(): Boolean = requestIfMissing(storagePermissions())
    /**
     * Unlike BaseActivity.checkPermissions, this covers storage only, without CAMERA.
     */
    fun checkPermission(): Boolean = checkStoragePermission()
    fun checkRecordPermission(): Boolean = requestIfMissing(arrayOf(Manifest.permission.RECORD_AUDIO))
}
