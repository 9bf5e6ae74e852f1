/*
 * Shows one report record passed in by the caller, with a state badge, the other party's details,
 * attached images and an optional revoke action. initData reads the record and pageType from the
 * intent before initView binds every field, so initView depends on that order. With pageType 0 the
 * viewer filed the report: the page shows the reported user's fields and may offer revoke, which
 * posts the record id and closes the page once the server answers with code 0. Tapping an image
 * opens a single-image preview.
 */
package com.torteren.secondmoveliveproject.activity.dongtai

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.InformantCenterBean
import com.torteren.secondmoveliveproject.lookimage.ImagePreviewBuilder
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException

import app.adapter.PicturePreviewAdapter

import databinding.ActivityInformantDetailsBinding

import com.chad.library.adapter.base.BaseQuickAdapter

import org.json.JSONException
import org.json.JSONObject

/**
 * 举报中心详情
 */
class InformantDetailsAct : BaseActivityNew() {
    /**
     * Set only from the intent extra in initData; after its null check, initView reads it with !!.
     */
    var data: InformantCenterBean.DataBean? = null

    /**
     * Created on first access, which happens in initView only when the record has images.
     */
    val imageAdapter by lazy {
        PicturePreviewAdapter()
    }

    var pageType = 1 // 0 我的投诉 1 投诉我的


    lateinit var binding: ActivityInformantDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInformantDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initStatusBar(true)
        initData()
        initView()
    }

    fun onBackClicked(view: View) {
        finish()
    }

    /**
     * 打开预览
     */
    fun onImageClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only the tapped URL is passed, so the preview shows one picture at index 0 rather than
        // the whole grid.
        val imageList = imageAdapter.data
        val url: String = imageList.get(position)
        val imageInfo = ImageViewInfo()
        imageInfo.setUrl(url)

        ImagePreviewBuilder.from(this)
            .setSingleData(imageInfo)
            .setShowIndicator(true)
            .setLongPressSave(false)
            .setCurrentIndex(0)
            .setIndicatorMode(ImagePreviewBuilder.ImageBrowserMode.Number) //设置指示器显示模式
            .start() // 启动预览
    }

    /**
     * Revokes by the id of the record that initView bound to the button.
     */
    fun onRevokeClicked(item: InformantCenterBean.DataBean, view: View) {
        revokeReport(item.getId())
    }

    /**
     * 撤销举报接口
     */
    fun revokeReport(id: Int) {
        // The loading dialog is dismissed at the start of both onSuccess and onError, so every
        // response path closes it.
        showLoadingDialog("加载中...")
        EasyHttp.post(BaseNetWorkAllApi.REVKE_REPORT)
            .params("id", id.toString())
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(t: String) {
                    dismissLoadingDialog()

                    try {
                        // A code of 0 closes the page and shows a success toast, and any other
                        // code shows the server's msg text. A body that is not JSON, or that lacks
                        // code, only prints the stack trace, with the dialog already closed.
                        val obj = JSONObject(t)
                        val code = obj.getInt("code")
                        if (code == 0) {
                            finish()
                            ToastUtils.showToastAsync("撤销成功")
                        } else {
                            ToastUtils.showToastAsync(obj.getString("msg"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: ApiException) {
                    // Network and API errors close the dialog and show the error message.
                    dismissLoadingDialog()
                    ToastUtils.showToastAsync(e.message ?: "撤销失败")
                }
            })
    }

    fun initData() {
        // The caller must put a serializable DataBean under this key; pageType defaults to 1,
        // meaning reports made against the viewer.
        data = intent.getSerializableExtra("informantDetailsData") as InformantCenterBean.DataBean
        pageType = intent.getIntExtra("pageType", 1)
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    fun initView() {
        binding.backButton.setOnClickListener { onBackClicked(it) }
        if (data == null) return

        binding.reportTypeText.setText("举报类型：${data?.getFeedbacktypeText()}")
        binding.createTimeText.setText("创建时间：${data?.getCreatetime()}")
        // The state picks both the badge background and the text color: 2 is green, 3 is red, and
        // any other value gets the white style.
        val state = data!!.getState()
        binding.stateText.text = data!!.getStateText()
        binding.stateText.setBackgroundResource(
            when (state) {
                2 -> {
                    R.drawable.shape_round_100_green_26_15
                }

                3 -> {
                    R.drawable.shape_round_100_red_f9_15
                }

                else -> {
                    R.drawable.shape_round_100_white8
                }
            }
        )
        binding.stateText.setTextColor(
            when (state) {
                2 -> {
                    binding.stateText.context.resources.getColor(R.color.green_26)
                }

                3 -> {
                    binding.stateText.context.resources.getColor(R.color.red_f9)
                }

                else -> {
                    binding.stateText.context.resources.getColor(R.color.white45)
                }
            }
        )


        // With pageType 0 the label, nickname and ID describe the reported user through the bjb
        // fields; otherwise they describe the reporter.
        binding.userLabelText.setText(if (pageType == 0) "被投诉人" else "投诉人")
        binding.nickText.setText(if (pageType == 0) data!!.getBjbnick() else data?.getNick())
        binding.userIdText.setText(if (pageType == 0) data!!.getBjbuserid() else data?.getUserid())
        binding.userIdLabelText.setText(if (pageType == 0) "被投诉ID" else "投诉ID")
        binding.messageText.setText(data?.getMessage())

        val images = data!!.getImg()
        if (!TextUtils.isEmpty(images)) {
            binding.imageRecycler.visibility = View.VISIBLE
            binding.imageRecycler.run {
                layoutManager = GridLayoutManager(context, 4)
                adapter = imageAdapter
            }
            // Splitting "a.jpg, ,b.jpg" gives three parts; trimming and dropping empties leaves
            // two URLs for the 4-column grid.
            val imgs = images.split(",")
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .toMutableList()
            imageAdapter.setNewData(imgs)
            imageAdapter.notifyDataSetChanged()
            // The position indexes imageAdapter.data, the list just set above.
            imageAdapter.setOnItemClickListener { adapter, view, position ->
                onImageClicked(
                    adapter, view, position
                )
            }
        } else {
            binding.imageRecycler.visibility = View.GONE
        }

        // Revoke shows only for the viewer's own reports whose state is neither 3 nor 4; for
        // example, pageType 0 with state 2 shows it, and pageType 1 never does.
        binding.revokeLayout.visibility =
            if (pageType != 0 || data!!.getState() == 4 || data!!.getState() == 3) View.GONE else View.VISIBLE
        // The contact line is hidden when the contact is empty, but its text is still set below.
        binding.contactText.visibility =
            if (TextUtils.isEmpty(data!!.getContact())) View.GONE else View.VISIBLE

        binding.contactText.setText("我的联系方式：${data!!.getContact()}")
        // The click reads data at tap time and hands it to onRevokeClicked.
        binding.revokeButton.setOnClickListener { onRevokeClicked(data!!, it) }
    }
}
