/*
 * A base fragment that prepares user data before its subclass builds the UI. In onViewCreated it
 * loads the active user row, then calls the three abstract hooks in order, so initView, initEvents
 * and initData can all read getUserData. The user-data DAO is opened lazily, and the helper it
 * creates is kept so that onDestroy can close it. It also offers a reusable loading dialog and a
 * helper that pads a view below the status bar.
 */
package com.torteren.secondmoveliveproject.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao
import com.torteren.secondmoveliveproject.bean.MinePersonalBean
import com.torteren.secondmoveliveproject.dialog.LoadingDialog
import com.torteren.secondmoveliveproject.utils.StatusBarUtils
import database.UserDataOpenHelper
import dao.DatabaseManager
import dao.UserDataEntity
import userinfo.UserInfoStore

abstract class BaseFragment2: Fragment() {

    val TAG: String = this.javaClass.simpleName

    /**
     * Starts as an empty entity, and loadUserData replaces it each time the view is created.
     */
    private var userData: UserDataEntity = UserDataEntity()

    var loadingDialog: LoadingDialog? = null

    /**
     * 显示加载中
     */
    fun showLoading(){
        // The dialog is built once on first use and reused after that; requireContext throws if
        // the fragment is not attached.
        if(loadingDialog==null){
            loadingDialog = LoadingDialog(requireContext())
        }
        loadingDialog?.showDialog()
    }
    /**
     * 显示加载中,并修改文字
     */
    fun showLoading(loadingText:String?){
        if(loadingDialog==null){
            loadingDialog = LoadingDialog(requireContext())
        }
        loadingDialog?.setMessage(loadingText)
        loadingDialog?.showDialog()
    }
    /**
     * 关闭加载中
     */
    fun hideLoading(){
        loadingDialog?.dismissDialog()
    }

    abstract fun initView()
    abstract fun initEvents()
    abstract fun initData()


    private var userDataOpenHelper: UserDataOpenHelper? = null

    /**
     * Built on first access only; it records the helper so onDestroy can close it. If the DAO is
     * never used, no database is opened.
     */
    private val userDataDaoLazy: Lazy<UserDataBeanDao> = lazy {
        val devOpenHelper = UserDataOpenHelper(requireContext(), "USER_DATA_BEAN")
        userDataOpenHelper = devOpenHelper
        val userDatas = DatabaseManager(devOpenHelper.writableDatabase)
        userDatas.newSession().getUserDataBeanDao()
    }
    fun getUserData(): UserDataEntity { return userData }
    fun getUserDataDao(): UserDataBeanDao { return userDataDaoLazy.value }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the hooks, so subclasses see the current user rather than an empty
        // entity.
        loadUserData()
        initView()
        initEvents()
        initData()
    }

    /**
     * Closing the helper ends the lazily opened database.
     */
    override fun onDestroy() {
        userDataOpenHelper?.close()
        userDataOpenHelper = null
        super.onDestroy()
    }

    /**
     * Picks the first row whose States equals 1; if no row matches, it falls back to a fresh empty
     * entity.
     */
    fun loadUserData(){
        val dataList = getUserDataDao().queryBuilder()
            .where(UserDataBeanDao.Properties.States.eq(1))
            .list()
        if (dataList.isNotEmpty()) {
            userData = dataList.first()
        } else {
            userData = UserDataEntity()
        }
    }

    fun getPersonalData(): MinePersonalBean.DataBean {
        return UserInfoStore.getUserInfo(requireContext()).data
    }


    /**
     * Only the top padding changes, so calling this again sets the same value instead of adding to
     * it.
     */
    fun applyStatusBarPadding(vg: ViewGroup) {
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(requireActivity())
        vg.setPadding(
            vg.paddingLeft,
            statusBarHeight,
            vg.paddingRight,
            vg.paddingBottom
        )
    }
}
