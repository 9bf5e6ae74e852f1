/*
 * Lets the owner of a circle turn WeChat viewing on or off and set the price for unlocking it,
 * then saves both. The circle arrives as a serialized extra and fills in the switch and the price
 * field. The switch only changes the local copy of the circle. Confirming first posts the price to
 * the unlock endpoint, and only a zero code there leads to a circle update through the view model.
 * The result of that update posts a change event and closes the screen.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleInfoChangeEvent
import com.torteren.secondmoveliveproject.utils.ToastUtil2
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import viewmodel.CircleViewModel
import databinding.CircleWChatSetBinding
import userinfo.UserInfoStore
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * 微信设置界面
 */
class CircleWChatSetActivity : BaseActivityNew() {
    private lateinit var binding: CircleWChatSetBinding
    private lateinit var viewModel: CircleViewModel
    /**
     * Copy of the circle passed in under "data". It is null when the extra is missing, and then
     * the switch does nothing and no update is sent.
     */
    private var circle: CircleBean?=null
    override fun isToolbarEnabled(): Boolean {
        return false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= CircleWChatSetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitleBar(binding.titleBar)
        observeData()
        setListeners()
        initView()
        initData()
    }
    /**
     * Must run before confirm can be clicked, because it creates the view model that the unlock
     * callback uses.
     */
    fun observeData() {
        viewModel= CircleViewModel()
        viewModel.getUpdateCircleData().observe(this, CircleWChatSetObserver { circleDataWrapper ->
            dismissLoading()
            // A zero code means the update was saved. Any other result shows the server message
            // and keeps the screen open.
            if (circleDataWrapper.code == 0) {
                EventBus.getDefault().post(CircleInfoChangeEvent(circle))
                finish()
            } else {

                ToastUtil2.showToastAsync(circleDataWrapper.msg)
            }
        })
    }

    fun initData() {
        var obj = intent.getSerializableExtra("data")
        if (obj != null) {
            circle=obj as CircleBean
            if(circle!!.isLookWechat==1){
                binding.ivSwitch.setImageResource(R.drawable.mine_switch_open)
            }else{
                binding.ivSwitch.setImageResource(R.drawable.mine_switch_close)
            }
            binding.etMoney.setText(""+circle!!.wechatNumMoney)
        }
    }

    fun initView() {
    }

    fun setListeners() {
        //提交解锁微信的价格
        binding.tvConfirm.setOnClickListener {
            showLoading()
            unlockWechat(binding.etMoney.getText().toString())
        }

        binding.ivSwitch.setOnClickListener{
            if (circle == null) return@setOnClickListener
            // Flips between 1 (drawn as open) and 2 (drawn as closed). Any value other than 1,
            // such as 0, becomes 1.
            circle!!.isLookWechat=(if(circle!!.isLookWechat==1) 2 else 1)
            if(circle!!.isLookWechat ==1){
                binding.ivSwitch.setImageResource(R.drawable.mine_switch_open)
            }else{
                binding.ivSwitch.setImageResource(R.drawable.mine_switch_close)
            }
        }

        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    fun unlockWechat(money:String) {
   showLoading()
      // The price is sent as the raw text from the field, without parsing.
      EasyHttp.post(BaseNetWorkAllApi.APP_UNLOCK_WCHAT)
            .params("userId", ""+ UserInfoStore.getUserInfo(this)!!.data.id.toString())
            .params("money", money.toString())
            .execute(object : SimpleCallBack<String?>() {
                 override fun onSuccess(t: String?)
                {
                    dismissLoading()
                    //处理数据
                    try {
                        val jsonObject = JSONObject(t)
                        val code = jsonObject.getInt("code")
                        val msg = jsonObject.optString("msg")
                        // On a zero code no toast is shown here, and closing the screen waits for
                        // the update result handled in observeData. A reply without an integer
                        // code throws JSONException, which is only logged.
                        if (code == 0) {
                            circle?.let { viewModel.updateCircle(it) }
                            return
                        } else {
                            ToastUtil2.showToastAsync(msg)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // Errors only hide the loading indicator.
                override fun onError(e: ApiException?) {
                    dismissLoading()
                }
            })
    }

}
