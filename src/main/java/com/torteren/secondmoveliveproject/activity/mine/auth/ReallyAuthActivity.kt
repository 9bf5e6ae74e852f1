/*
 * Collects a real name and an ID number, checks that neither is empty, and posts both to the
 * real-name authentication endpoint. A submit click goes through onConfirmClicked to submitAuth,
 * and the response decides whether the screen closes with RESULT_OK or stays open showing a toast.
 */
package com.torteren.secondmoveliveproject.activity.mine.auth

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import databinding.ActivityReallyAuthBinding
import org.json.JSONException
import org.json.JSONObject

class ReallyAuthActivity : BaseActivityNew() {
    private lateinit var binding: ActivityReallyAuthBinding
    fun onBackClicked(v: View?) {
        finish()
    }

    fun onConfirmClicked(v: View?) {
        // The name is checked before the ID, so with both fields empty only the name prompt
        // appears. TextUtils.isEmpty does not trim, so a field holding only spaces passes.
        if (TextUtils.isEmpty(binding.etName.text.toString())){
            ToastUtil.toastShortMessage("请输入姓名")
            return
        }
        if (TextUtils.isEmpty(binding.etIdNumber.text.toString())){
            ToastUtil.toastShortMessage("请输入身份证号")
            return
        }
        submitAuth()
    }

    private fun submitAuth() {
        EasyHttp.post(BaseNetWorkAllApi.APP_realNameAuth)
            .params("realName", binding.etName.text.toString())
            .params("idNum", binding.etIdNumber.text.toString())
            .params("image", "")
            .execute(object : SimpleCallBack<String?>() {
                // A request or API failure shows the exception message and leaves the screen open
                // for another try.
                override fun onError(e: ApiException) {
                    StringBuilder().append("33333333333333").append(e.message)
                    ToastUtil.toastShortMessage(e.message)
                }

                override fun onSuccess(t: String?) {
                    StringBuilder().append("33333333333333").append(t)
                    // The body must be JSON with a numeric "code". A code of 0 returns RESULT_OK
                    // and closes the screen, and any other code shows "msg". A body that fails to
                    // parse only prints a stack trace, so the user sees nothing.
                    try {
                        val json = JSONObject(t)
                        if (json.optInt("code") == 0) {
                            setResult(RESULT_OK)
                            finish()
                        } else {
                            ToastUtil.toastShortMessage(json.optString("msg"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    private fun initView() {
        binding.titleBar.ivBack.setOnClickListener { onBackClicked(it) }
        binding.titleBar.tvTitle.text = "实名认证"
        binding.btnSubmit.setOnClickListener { onConfirmClicked(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReallyAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
    }
}
