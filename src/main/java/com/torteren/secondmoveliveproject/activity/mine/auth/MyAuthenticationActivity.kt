/*
 * Shows the user's authentication items from the server and routes each tap to the matching
 * screen. loadAuthList refills authItems in place and notifies the adapter. onBind derives each
 * row's subtitle, action text and badge from authNameEn and status. Every screen is launched with
 * startActivityForResult using one shared request code, and any RESULT_OK return reloads the list.
 * A screen that finishes with RESULT_OK, such as HouseAuthActivity after a successful submit,
 * therefore refreshes the statuses shown here. The adapter is built in initView before the first
 * load, because the load's success callback notifies it.
 */
package com.torteren.secondmoveliveproject.activity.mine.auth

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chengz.czapp.R
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.activity.mine.EditDataActivity
import com.torteren.secondmoveliveproject.activity.mine.RealPersonAuthActivity
import com.torteren.secondmoveliveproject.activity.mine.RealPersonManActivity
import com.torteren.secondmoveliveproject.activity.onekeyHi.OneKeyHiEditActivity
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter
import com.torteren.secondmoveliveproject.base.BaseViewHolder2
import com.torteren.secondmoveliveproject.bean.AuthListBean
import com.torteren.secondmoveliveproject.utils.ImageUtils
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import databinding.ActivityMyAuthenticationBinding

class MyAuthenticationActivity  : BaseActivityNew() {
    /**
     * One request code shared by every launched screen. onActivityResult ignores it and looks only
     * at resultCode.
     */
    var requestCode=0
    lateinit var binding: ActivityMyAuthenticationBinding
    /**
     * Handed to the adapter by reference, so it is mutated in place with clear and addAll rather
     * than reassigned; a new list would never reach the adapter.
     */
    val authItems = arrayListOf<AuthListBean.DataBean.ListBean>()
    lateinit var baseRVAdapterNear: BaseRecyclerAdapter<AuthListBean.DataBean.ListBean>
    fun onBackClick(view: View) {
        finish()
    }

    /**
     * The swipe indicator is hidden as soon as the request is sent. The loading dialog from
     * loadAuthList covers the wait instead.
     */
    fun onRefresh() {
        loadAuthList()
        binding.refreshLayout.isRefreshing=false
    }
    fun onRuleClick(view: View){
        startActivity(Intent(this, AuthRuleActivity::class.java))
    }
    fun loadAuthList() {

        val params = HttpParams()
        showLoadingDialog("正在加载~~~")
        EasyHttp.post(BaseNetWorkAllApi.APP_AUTH_LIST)
            .accessToken(true)
            .params(params)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String?>() {
                override fun onSuccess(t: String?) {
                    dismissLoadingDialog()
                    // Parsed with Gson. The rows are replaced only when code is 0; otherwise, and
                    // in onError, the previous rows stay and only the dialog is dismissed.
                    val dataBean= Gson().fromJson(t, AuthListBean::class.java)
                    if (dataBean.code==0){
                        authItems.clear()
                        authItems.addAll(dataBean.data.list)
                        baseRVAdapterNear.notifyDataSetChanged()
                    }

                }

                override fun onError(e: ApiException) {
                    dismissLoadingDialog()
                }
            })

    }

    /**
     * Starts the screen for a result so that onActivityResult can reload the list once that screen
     * finishes with RESULT_OK.
     */
    fun startAuthActivity(activity: Class<*>?,code:Int) {
        val intent = Intent()
        intent.setClass(this@MyAuthenticationActivity, activity!!)
        startActivityForResult(intent,code)
    }


    fun initView() {
        binding.ivBack.setOnClickListener(this::onBackClick)
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        baseRVAdapterNear =
            object : BaseRecyclerAdapter<AuthListBean.DataBean.ListBean>(this@MyAuthenticationActivity, authItems) {
                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.item_myauth
                }

                override fun onBind(holder: BaseViewHolder2, p: Int) {
                    val bean = authItems.get(p)
                    ImageUtils.loadErrorImage(
                        this@MyAuthenticationActivity,
                        bean.logo,
                        holder.getView<ImageView>(R.id.img_type)
                    )
                    holder.getView<ImageView>(R.id.img_type)
                    holder.setText(R.id.tv_title,bean.authName)

                    // "WANSHAN_AUTH" and "DASHAN_AUTH" each get their own subtitle. Every other
                    // type shows the diamond-reward subtitle.
                    if (TextUtils.equals(bean.authNameEn,"WANSHAN_AUTH")){
                        holder.setText(R.id.tv_money,"头像、视频墙等资料")
                    }else if (TextUtils.equals(bean.authNameEn,"DASHAN_AUTH")){
                        holder.setText(R.id.tv_money,"配置文字、语音、图片用于搭讪")
                    }else{
                        holder.setText(R.id.tv_money,"认证可获得钻石奖励")
                    }

                    val goAuth = holder.getView<TextView>(R.id.go_auth)
                    // Status 0 and any value other than 1 or 2 show the action button with the
                    // complete or authenticate label. Status 1 shows the under-review label, and
                    // status 2 hides the button and shows the approved badge. For example, status
                    // 3 falls into the last branch and renders exactly like status 0.
                    if (bean.status==0){
                        holder.getView<TextView>(R.id.go_auth).visibility=View.VISIBLE
                        holder.getView<ImageView>(R.id.already_img).visibility=View.GONE
                        if (TextUtils.equals(bean.authNameEn,"WANSHAN_AUTH")){
                            goAuth.text="去完善"
                        }else if (TextUtils.equals(bean.authNameEn,"DASHAN_AUTH")){
                            goAuth.text="去完善"
                        }else{
                            goAuth.text="去认证"
                        }

                    }else  if (bean.status==1){
                        holder.getView<TextView>(R.id.go_auth).visibility=View.VISIBLE
                        holder.getView<ImageView>(R.id.already_img).visibility=View.GONE
                        goAuth.text="审核中"

                    }else if (bean.status==2){
                        holder.getView<ImageView>(R.id.already_img).visibility=View.VISIBLE
                        holder.getView<TextView>(R.id.go_auth).visibility=View.GONE
                    }else{
                        holder.getView<TextView>(R.id.go_auth).visibility=View.VISIBLE
                        holder.getView<ImageView>(R.id.already_img).visibility=View.GONE
                        if (TextUtils.equals(bean.authNameEn,"WANSHAN_AUTH")){
                            goAuth.text="去完善"
                        }else if (TextUtils.equals(bean.authNameEn,"DASHAN_AUTH")){
                            goAuth.text="去完善"
                        }else{
                            goAuth.text="去认证"
                        }
                    }


                    holder.getView<View>(R.id.ll).setOnClickListener {
                            // approved or under review: nothing to do
                            if (bean.status==2||bean.status==1){
                                return@setOnClickListener
                            }
                          // Matched in order on authNameEn. A type that matches no branch does
                          // nothing on tap, even when its row shows an action button.
                          if (bean.authNameEn.equals("EDU_AUTH")) { //学历认证
                            startAuthActivity(com.torteren.secondmoveliveproject.activity.mine.auth.EduAuthActivity::class.java,requestCode)

                        } else if (bean.authNameEn.equals("REAL_NAME_AUTH")) {//实名认证
                            startAuthActivity(ReallyAuthActivity::class.java,requestCode)
                        } else if (bean.authNameEn.equals("CAR_AUTH")) {//车辆认证
                           startAuthActivity(CarAuthActivity::class.java,requestCode)
                        } else if (bean.authNameEn.equals("HOUSE_AUTH")) { //房产认证
                            startAuthActivity(HouseAuthActivity::class.java,requestCode)
                        } else if (bean.authNameEn.equals("VOICE")) {
                            startAuthActivity(VoiceRecordActivity::class.java,requestCode)
                        } else if (bean.authNameEn.equals("REAL_AUTH")) {

                            // "REAL_AUTH" branches on the stored sex: "1" opens
                            // RealPersonManActivity and returns early, and any other value opens
                            // RealPersonAuthActivity.
                            if ("1"==userPreferences.getSex()){
                             startAuthActivity(RealPersonManActivity::class.java,requestCode)

                                return@setOnClickListener
                            }
                            startAuthActivity(RealPersonAuthActivity::class.java,requestCode)
                        }else if ( TextUtils.equals(bean.authNameEn,"WANSHAN_AUTH")){

                            startAuthActivity(EditDataActivity::class.java,requestCode)
                        }else if ( TextUtils.equals(bean.authNameEn,"DASHAN_AUTH")){

                            startAuthActivity(OneKeyHiEditActivity::class.java,requestCode)
                        }
                    }

                }
            }
        // Attached before the first load so that loadAuthList's callback notifies an initialized
        // adapter. The callback's notifyDataSetChanged would fail on the uninitialized lateinit
        // otherwise.
        binding.recyclerView.adapter = baseRVAdapterNear

        binding.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this@MyAuthenticationActivity)

        binding.recyclerView.isNestedScrollingEnabled = false

        // Initial fetch. Later fetches come from swipe-to-refresh and from successful returns in
        // onActivityResult.
        loadAuthList()
        binding.tvRule.setOnClickListener(this::onRuleClick)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads after any child screen returns RESULT_OK. A cancelled return leaves the list as
        // it was.
        if (resultCode== RESULT_OK){   loadAuthList()}
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyAuthenticationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

}
