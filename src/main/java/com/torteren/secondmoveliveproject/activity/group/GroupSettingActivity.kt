/*
 * Lets the user edit a group's name, description, avatar and free or paid pricing, and shows
 * statistics and a pending-join badge. The group arrives as a serializable "data" extra. initData
 * uses it to fill the form, and the click handlers pass it on to the join-check, manage and member
 * screens. A new avatar travels through pickImage, compressImage, initUploader and uploadImage,
 * which stores its URL in avatarUrl for submitGroupEdit. submitGroupEdit builds a parameter map
 * for viewModel.editGroup, and the observers registered in observeData react to the edit,
 * apply-count and statistics results.
 */
package com.torteren.secondmoveliveproject.activity.group

import app.circle.ui.GroupStatAdapter
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import callback.UploadInitCallback
import com.luck.picture.lib.entity.LocalMedia
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean
import com.torteren.secondmoveliveproject.bean.group.GroupStatisticsBean
import com.torteren.secondmoveliveproject.utils.GlideImageLoader2
import com.torteren.secondmoveliveproject.utils.ImageLoader
import com.torteren.secondmoveliveproject.utils.ToastUtils
import databinding.ActivityGroupSettingBinding
import dialog.PayTypeDialog
import java.io.File
import upload.UploadManager
import userinfo.UserInfoStore
import viewmodel.DynamicViewModel

class GroupSettingActivity : BaseActivityNew() {

    private lateinit var binding: ActivityGroupSettingBinding
    /**
     * Null until initData reads the extra; while null, submitGroupEdit sends no groupId or
     * groupHeads and onResume skips the badge refresh.
     */
    private var groupInfo: GroupInfoBean? = null
    private lateinit var viewModel: DynamicViewModel
    var picturePath: String = ""
    /**
     * Empty until an upload succeeds; while blank, submitGroupEdit keeps the group's existing head
     * image.
     */
    var avatarUrl: String = ""

    private lateinit var adapter: GroupStatAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitleBar(binding.titleBar)
        // observeData creates viewModel and initView creates adapter, so both must run before
        // setListeners and initData, which use them.
        observeData()
        initView()
        setListeners()
        initData()
    }

    private fun setListeners() {
        binding.apply {

            ivBack.setOnClickListener {
                finish()
            }
            tvSave.setOnClickListener {
                submitGroupEdit()
            }
            //付费模块
            layoutPayType.setOnClickListener {

                showPayTypeDialog()
            }
            ivAvatar.setOnClickListener {
                pickImage()
            }

            layoutCheckJoin.setOnClickListener {
                startActivity(
                    Intent(
                        this@GroupSettingActivity, GroupCheckJoinActivity::class.java
                    ).putExtra("data", groupInfo)
                )
            }

            layoutManage.setOnClickListener {
                startActivity(
                    Intent(
                        this@GroupSettingActivity, GroupManageActivity::class.java
                    ).putExtra("data", groupInfo)
                )
            }

            layoutMember.setOnClickListener {
                startActivity(
                    Intent(
                        this@GroupSettingActivity, GroupMemberActivity::class.java
                    ).putExtra("data", groupInfo)
                )
            }
        }
    }

    private fun observeData() {
        viewModel = DynamicViewModel()
        // Code 0 means the edit was saved, so the screen shows a toast and closes; other codes
        // show the message only when it is non-blank.
        viewModel.editResult.observe(this@GroupSettingActivity, LambdaObserver{
            if (it.code == 0) {
                ToastUtils.showToastAsync("修改成功")
                finish()
            } else {
                if (!it.msg.isNullOrBlank())
                    ToastUtils.showToastAsync(it.msg)
            }
        })

        // The badge follows the pending join count, e.g. 3 shows it and 0 hides it; a non-zero
        // code leaves it as it was.
        viewModel.applyCount.observe(this@GroupSettingActivity, LambdaObserver{
            if (it.code == 0) {
                val num = it.data
                if (num > 0) {
                    binding.viewBadge.visibility = View.VISIBLE
                } else {
                    binding.viewBadge.visibility = View.GONE
                }
            }
        })

        viewModel.statistics.observe(this@GroupSettingActivity, LambdaObserver{
            if (it.code == 0) {
                // Six tiles are rebuilt on each result, filling two rows of the three-column grid;
                // a null field is shown as "0".
                val bean = it.data as GroupStatisticsBean
                adapter.items.clear()
                adapter.items.add(GroupStatAdapter.StatItem("全部付费用户", bean.allPayUser ?: "0"))
                adapter.items.add(GroupStatAdapter.StatItem("店铺人数", bean.userNum ?: "0"))
                adapter.items.add(GroupStatAdapter.StatItem("直营收益", bean.directSaleMoney ?: "0"))
                adapter.items.add(GroupStatAdapter.StatItem("分销收益", bean.disMoney ?: "0"))
                adapter.items.add(
                    GroupStatAdapter.StatItem("昨日收益", bean.yesterdayMoneyBySociety ?: "0")
                )
                adapter.items.add(
                    GroupStatAdapter.StatItem("过去七日收益", bean.sevenDayMoneyBySociety ?: "0")
                )

                adapter.notifyDataSetChanged()


            } else {
                ToastUtils.showToastAsync(it.msg.toString())

            }
        })
    }

    private fun compressImage(path: String) {
        // ignoreBy(200) sets Luban's size threshold in KB; if compression fails the original path
        // is uploaded, so both branches end in initUploader.
        top.zibin.luban.Luban.with(this).load(File(path)).ignoreBy(200)
            .setCompressListener(object : top.zibin.luban.OnCompressListener {
                override fun onError(e: Throwable) {
                    Log.e("zq", "压缩失败,原图上传")
                    initUploader(path)
                }

                override fun onStart() {
                    Log.e("zq", "开始压缩")
                }

                override fun onSuccess(file: File) {
                    Log.e(
                        "zq",
                        "压缩成功，压缩后图片位置:${file.path}压缩后图片大小:${file.length() / 1024}KB"
                    )
                    initUploader(file.path)
                }
            }).launch()
    }

    private fun pickImage() {
        com.luck.picture.lib.basic.PictureSelector.create(this)
            .openGallery(com.luck.picture.lib.config.SelectMimeType.ofImage())
            .setImageEngine(GlideImageLoader2.getInstance()).setSelectionMode(1)
            .setMaxSelectNum(1).forResult(object : com.luck.picture.lib.interfaces.OnResultCallbackListener<LocalMedia> {
                // With at most one selection, the loop keeps that item's real path; cancelling
                // leaves the avatar unchanged.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    result.forEach {
                        picturePath = it.realPath
                    }
                    compressImage(picturePath)
                }

                override fun onCancel() {
                }
            })
    }

    private fun showPayTypeDialog() {
        val stateList = ArrayList<String>()
        stateList.add("免费")
        stateList.add("付费")

        val dialog = PayTypeDialog(this)
        dialog.setItems(stateList)
        dialog.setListener(object : PayTypeDialog.TopicSelectListener {
            // The choice only changes visibility, and submitGroupEdit reads that visibility to
            // decide free or paid; choosing free also clears both amounts so old values are not
            // kept.
            override fun onSelect(bean: String) {
                binding.tvPayType.text = bean
                if (TextUtils.equals("免费", bean)) {
                    binding.layoutNanMoney.visibility = View.GONE
                    binding.layoutNvMoney.visibility = View.GONE
                    binding.etNvMoney.setText("")
                    binding.etNanMoney.setText("")
                } else {
                    binding.layoutNanMoney.visibility = View.VISIBLE
                    binding.layoutNvMoney.visibility = View.VISIBLE
                }
            }
        })
        dialog.build().show()
    }

    private fun uploadImage(path: String) {
        // The success callback logs its thread name and posts the avatarUrl and image updates
        // through runOnUiThread so the view is touched on the main thread.
        UploadManager.getInstance().upload("image/", path, object : UploadManager.UploadListener {
            override fun success(url: String) {
                println("-----> $url    ${Thread.currentThread().name}")
                dismissLoading()
                runOnUiThread {
                    avatarUrl = url
                    ImageLoader.loadImage(url, binding.ivAvatar)
                }
            }

            override fun progress(progress: Int) {
                println("-----> $progress")
            }

            override fun failure() {
                ToastUtils.showToastAsync("获取图片失败,请重试")
                dismissLoading()
            }
        })
    }


    private fun initUploader(path: String) {
        // The uploader is initialised before each upload; only a successful init goes on to
        // uploadImage, while a failed one just dismisses loading.
        UploadManager.getInstance().init(object : UploadInitCallback() {
            override fun initSucess() {
                super.initSucess()
                uploadImage(path)
            }

            override fun initFail() {
                super.initFail()
                dismissLoading()
            }
        })
    }


    private fun submitGroupEdit() {
        val hashMap = HashMap<String, Any>()
        hashMap["minGroupName"] = binding.etGroupName.text.toString().trim().toString()
        hashMap["userId"] = UserInfoStore.getUserInfo(this).data.id

        // isShown is true only when the amount layout and all its ancestors are visible, which
        // initData or the pay-type dialog arrange for paid groups; this alone picks isMoney 2 or
        // 1.
        if (binding.layoutNanMoney.isShown) {

            // isMoney：1:免费，2:付费
            val b =
                binding.etNanMoney.text.toString().trim().toString()
            // A blank amount is sent as the integer 0, otherwise as the trimmed text, e.g. " 30 "
            // becomes "30".
            if (b.isNullOrBlank()) {
                hashMap["nanMoney"] = 0
            } else {
                hashMap["nanMoney"] =
                    binding.etNanMoney.text.toString().trim().toString()
            }
            val b1 =
                binding.etNvMoney.text.toString().trim().toString()
            if (b1.isNullOrBlank()) {
                hashMap["nvMoney"] = 0
            } else {
                hashMap["nvMoney"] =
                    binding.etNvMoney.text.toString().trim().toString()
            }
            hashMap["isMoney"] = "2"
        } else {
            // Free groups send both amounts as the string "0".
            hashMap["nanMoney"] = "0"
            hashMap["nvMoney"] = "0"

            hashMap["isMoney"] = "1"
        }
        // Without groupInfo no groupId or groupHeads is sent; otherwise a freshly uploaded
        // avatarUrl replaces the stored head.
        groupInfo?.let {
            hashMap["groupId"] = it.id
            if (avatarUrl.isNullOrBlank()) {
                hashMap["groupHeads"] = it.groupHeads
            } else {
                hashMap["groupHeads"] = avatarUrl
            }
        }
        hashMap["content"] =
            binding.etContent.text.toString().trim().toString()
        viewModel.editGroup(hashMap)
    }

    private fun initData() {
        // The extra is cast to GroupInfoBean, so any other serializable under "data" throws
        // ClassCastException.
        intent.getSerializableExtra("data")?.let {
            (it as GroupInfoBean).also {
                groupInfo = it
                binding.apply {
                    etGroupName.setText(groupInfo!!.minGroupName)
                    etContent.setText(groupInfo!!.content)
                    etNanMoney.setText(groupInfo!!.nanMoney)
                    etNvMoney.setText(groupInfo!!.nvMoney)
                    // isMoney 1 is labelled free and any other value paid; the amount layouts are
                    // made visible here only for isMoney 2.
                    tvPayType.setText(
                        if (groupInfo!!.isMoney == 1) "免费" else "付费"
                    )
                    // isMoney：1:免费，2:付费
                    if (groupInfo!!.isMoney == 2) {
                        binding.layoutNanMoney.visibility = View.VISIBLE
                        binding.layoutNvMoney.visibility = View.VISIBLE
                    }
                    ImageLoader.loadImage(groupInfo!!.groupHeads, ivAvatar)
                    tvShopId.text = "店铺ID：" + groupInfo!!.shortId
                }

                // Only role 2 shows the statistics block and loads the statistics and apply count,
                // keyed by the current user id and group id.
                if(it.role == 2){
                    binding.layoutStatistics.visibility =  View.VISIBLE
                    val map = HashMap<String,Any>()
                    map["userId"] = getUserData().id
                    map["societyId"] = it.id
                    viewModel.loadStatistics(map)
                    viewModel.loadApplyCount(it.id)

                }
            }
        }
    }

    private fun initView() {
        adapter = GroupStatAdapter()
        binding.rvStatistics.adapter = adapter
        // With three columns, the six statistic tiles form two rows.
        binding.rvStatistics.layoutManager = GridLayoutManager(this, 3)
    }

    override fun onResume() {
        super.onResume()
        // The first resume comes right after onCreate, where initData may already have requested
        // the count, so it is skipped; later resumes, e.g. after returning from
        // GroupCheckJoinActivity, refresh the badge.
        if (skipNextResume) {
            skipNextResume = false
            return
        }
        if (groupInfo == null) return
        viewModel.loadApplyCount(groupInfo!!.id)
    }

    /**
     * Starts true, so only the first onResume is skipped.
     */
    private var skipNextResume: Boolean = true

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object

}
