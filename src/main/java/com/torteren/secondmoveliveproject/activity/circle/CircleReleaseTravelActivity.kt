/*
 * Runs a form screen for publishing, or editing, a travel-guide entry with up to nine photos.
 * onCreate registers the view-model observers, builds the horizontal photo list, attaches the
 * button listeners and then reads the intent, which may carry an existing CityTalentBean to
 * prefill the form. On release, the text fields are validated and copied into draft, local photos
 * are compressed with Luban and uploaded through UploadManager, and once every photo has a URL the
 * draft goes to TravelViewModel as an update or a create. photoPaths, uploadPaths and imageUrls
 * are shared by these asynchronous callbacks, and each stage moves on only when its list reaches
 * the size of the one before it.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.luck.picture.lib.entity.LocalMedia
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CityTalentBean
import com.torteren.secondmoveliveproject.utils.GlideImageLoader2
import com.torteren.secondmoveliveproject.utils.ToastUtils
import app.circle.ui.PhotoAdapter
import viewmodel.CertificationAuditViewModel
import viewmodel.TravelViewModel
import java.io.File
import databinding.CircleReleaseTravelBinding
import callback.UploadInitCallback
import upload.UploadManager
import userinfo.UserInfoStore

class CircleReleaseTravelActivity : BaseActivityNew() {

    /**
     * Callers pass the circle id, an optional CityTalentBean to edit and a release type through
     * these intent keys.
     */
    companion object {
        const val DATA_CIRCLE_ID = "data_circle_id"
        const val DATA_TRAVEL = "data_Travel"
        const val RELEASE_TYPE = "release_type"
    }


    lateinit var binding: CircleReleaseTravelBinding

    /**
     * Sent as draft.releaseType. It defaults to 2 and is replaced by the intent's RELEASE_TYPE for
     * a new entry, or by the edited bean's own value in showDraft.
     */
    var releaseType = 2

    // 圈子ID
    var circleId = -1

    // 本地路径
    var photoPaths = ArrayList<String>()

    // 压缩后的本地路径
    var uploadPaths = ArrayList<String>()

    // 上传后的网络路径
    var imageUrls = ArrayList<String>()

    // 视图模型
    lateinit var vm: TravelViewModel

    lateinit var userInfoVM: CertificationAuditViewModel

    lateinit var photoAdapter: PhotoAdapter

    /**
     * Set only when the intent carried an entry to edit; submitDraft then calls updateTravel
     * instead of createTravel.
     */
    var travelBean: CityTalentBean? = null

    /**
     * Filled from the form on each submit; its image field receives the comma-terminated URL
     * string built in submitDraft.
     */
    var draft = CityTalentBean()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CircleReleaseTravelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar)
        // Order matters: initView must create photoAdapter before initListeners and initData use
        // it, and showDraft relies on the blank add entry already being in photoPaths.
        observeViewModels()
        initView()
        initListeners()
        initData()
    }


    override fun onDestroy() {
        super.onDestroy()
    }


    private fun initView() {
        // 末尾的空项用作添加按钮
        photoPaths.add("")
        photoAdapter = PhotoAdapter(photoPaths)
        binding.photoList.adapter = photoAdapter
        binding.photoList.layoutManager =
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
            )
    }


    private fun initData() {
        circleId = intent.getIntExtra(DATA_CIRCLE_ID, -1)
        // The edit entry arrives as a Serializable, and the cast below throws if it is of another
        // type.
        val dataSerial = intent.getSerializableExtra(DATA_TRAVEL)
        if (dataSerial != null) {
            travelBean = dataSerial as CityTalentBean
            showDraft()
        }
        // The intent's release type is read only for a new entry; an edited entry keeps the type
        // that showDraft copied from the bean.
        if (travelBean == null) {
            releaseType = intent.getIntExtra(RELEASE_TYPE, 2)
        }
    }


    private fun initListeners() {
        photoAdapter.setListener(object : PhotoAdapter.PhotoAdapterListener {

            override fun onRemove(position: Int) {
                photoPaths.removeAt(position)
                // When the list was full (nine photos and no add entry), a removal leaves no blank
                // item, so the add entry is appended again; for example, nine photos minus one
                // gives eight photos plus a blank.
                val btns = photoPaths.filter { it.isBlank() }
                if (btns.isEmpty()) {
                    photoPaths.add("")
                }
            }

            override fun onAdd() {
                openPicker()
            }
        })
        binding.backButton.setOnClickListener {
            finish()
        }
        binding.releaseButton.setOnClickListener {
            submitRelease()
        }
        binding.applyButton.setOnClickListener {
            // Needs travelBean to be set; showDraft, which runs only when an entry was passed in,
            // is what makes this button visible.
            vm.applyGuide(travelBean!!.id, getLoginUser().id)
        }
    }


    private fun observeViewModels() {
        userInfoVM = CertificationAuditViewModel()
        vm = TravelViewModel()
        // A successful release also refreshes the user info before closing; a failure only hides
        // the loading and shows the server message.
        vm.getReleaseResult().observe(this) { result ->
            hideLoading()
            if (result.code == 0) {
                userInfoVM.refreshUserInfo()
                finish()
            } else {
                ToastUtils.showToastAsync(result.msg)
            }
        }
        // A successful update closes the screen without refreshing the user info.
        vm.getUpdateResult().observe(this) { result ->
            hideLoading()
            if (result.code == 0) {
                finish()
            } else {
                ToastUtils.showToastAsync(result.msg)
            }
        }
        vm.getDraftResult().observe(this) { result ->
            if (result.code == 0) {
                userInfoVM.refreshUserInfo()
                finish()
            }
            // The message is shown on success as well as on failure.
            ToastUtils.showToastAsync(result.msg)
        }
    }


    private fun showDraft() {
        binding.applyButton.visibility = View.VISIBLE
        travelBean?.let {
            releaseType = it.releaseType
            binding.cityText.setText(it.city)
            binding.guideTypeText.setText(it.guideType)
            binding.idleTimeText.setText(it.idleTime)
            binding.vehicleText.setText(it.vehicle)
            binding.hobbyText.setText(it.hobby)
            binding.guidePriceText.setText(it.guidePrice)
            binding.contentText.setText(it.content)
            // Stored images are a comma-terminated list: "a,b," splits into a, b and an empty
            // piece, which the blank check skips.
            val images = it.image.split(",")
            for (item in images) {
                if (item.isBlank()) {
                    continue
                }
                // Inserting at size - 1 keeps the blank add entry last.
                photoPaths.add(photoPaths.size - 1, item)
            }
            // The cap is nine entries, counting the add entry. Nine images plus the blank make
            // ten, so the trailing blank is dropped and nine images remain without an add button.
            if (photoPaths.size > 9) {
                photoPaths.removeLast()
            }
            photoAdapter.notifyDataSetChanged()
        }
    }


    /**
     * Checks the fields in form order and stops at the first blank one with its own toast, then
     * fills draft and starts the compress, upload and submit chain.
     */
    private fun submitRelease() {
        val city = binding.cityText.text.toString().trim()
        val guideType = binding.guideTypeText.text.toString().trim()
        val idleTime = binding.idleTimeText.text.toString().trim()
        val vehicle = binding.vehicleText.text.toString().trim()
        val hobby = binding.hobbyText.text.toString().trim()
        val guidePrice = binding.guidePriceText.text.toString().trim()
        val content = binding.contentText.text.toString().trim()
        if (city.isBlank()) {
            ToastUtils.showToastAsync("请设置坐标城市")
            return
        }
        if (guideType.isBlank()) {
            ToastUtils.showToastAsync("请设置导游类型")
            return
        }
        if (idleTime.isBlank()) {
            ToastUtils.showToastAsync("请设置空余时间")
            return
        }
        if (vehicle.isBlank()) {
            ToastUtils.showToastAsync("请设置出行工具")
            return
        }
        if (hobby.isBlank()) {
            ToastUtils.showToastAsync("请设置兴趣爱好")
            return
        }
        if (guidePrice.isBlank()) {
            ToastUtils.showToastAsync("请设置导游价格")
            return
        }
        if (content.isBlank()) {
            ToastUtils.showToastAsync("请设置简介")
            return
        }
        draft.city = city
        draft.guideType = guideType
        draft.idleTime = idleTime
        draft.vehicle = vehicle
        draft.hobby = hobby
        draft.guidePrice = guidePrice
        draft.content = content
        draft.multimediaType = 1
        draft.releaseType = releaseType
        draft.userId = UserInfoStore.getUserInfo(this).data.id.toString()
        // -1 is the intent default for no circle; in that case groupId is left as it is.
        if (circleId != -1) {
            draft.groupId = circleId.toString()
        }
        val valid = photoPaths.filter { it.isNotBlank() }
        // At least one photo is required. The loading indicator stays up until an observer, an
        // init failure or an upload failure hides it.
        if (valid.isEmpty().not()) {
            showLoading()
            // 压缩上传
            compressImages(object :CompressCallback{
                override fun onAllCompressed() {
                    imageUrls.clear()
                    for (path in uploadPaths) {
                        // Remote paths skip the upload. submitDraft is called after every URL is
                        // added, but it acts only once imageUrls matches uploadPaths in size.
                        if (path.startsWith("http")) {
                            imageUrls.add(path)
                            submitDraft()
                        } else {
                            // Each local path gets its own init and upload, so URLs are appended
                            // in the order the uploads complete.
                            uploadAfterInit(path, object : UploadCallback {
                                override fun onUploaded(url: String) {
                                    imageUrls.add(url)
                                    submitDraft()
                                }
                            })
                        }
                    }
                }
            })
        } else {
            ToastUtils.showToastAsync("请选择图片")
        }
    }


    private fun openPicker() {
        // If either permission is missing, the picker is not opened and nothing is shown.
        if (hasStoragePermission() && hasCameraPermission()) {
            com.luck.picture.lib.basic.PictureSelector.create(this)
                .openGallery(com.luck.picture.lib.config.SelectMimeType.ofImage())
                .setImageEngine(GlideImageLoader2.getInstance())
                .setSelectionMode(2)
                .setMaxSelectNum(9 - photoPaths.filter { it.isNotBlank() }.size)
                .forResult(object : com.luck.picture.lib.interfaces.OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // 结果回调
                        for (media in result) {
                            // Each picked image goes in before the blank add entry, and the same
                            // nine-entry cap as in showDraft then applies.
                            photoPaths.add(photoPaths.size - 1, media.realPath)
                        }
                        if (photoPaths.size > 9) {
                            photoPaths.removeLast()
                        }
                        photoAdapter.notifyDataSetChanged()
                    }

                    override fun onCancel() {
                        // 取消
                    }
                })
        }
    }


    /**
     * Builds uploadPaths from the non-blank photos and calls back once its size equals the photo
     * count. Remote URLs are added at once; local files are added when Luban succeeds or fails.
     */
    private fun compressImages(callback: CompressCallback) {
        uploadPaths.clear()
        for (path in photoPaths.filter { it.isNotBlank() }) {
            if (path.startsWith("http")) {
                uploadPaths.add(path)
                // If the remote path is the last one needed, completion fires here. For example,
                // with three http photos the third add reaches 3 and returns.
                if (uploadPaths.size == photoPaths.filter { it.isNotBlank() }.size) {
                    callback.onAllCompressed()
                    return
                }
                continue
            }
            // 如果遇到压缩出现异常，则直接上传原图
            top.zibin.luban.Luban.with(this).load(path)
                .ignoreBy(200)
                .setCompressListener(object : top.zibin.luban.OnCompressListener {

                    override fun onStart() {
                        Log.e("zq", "开始压缩")
                    }

                    // Luban reports each file separately, so whichever add comes last reaches the
                    // count. With one remote and two local photos, the adds reach 1, then 2, and
                    // the third triggers onAllCompressed.
                    override fun onSuccess(file: File) {
                        Log.e("zq", "压缩成功，压缩后图片位置:${file.path}压缩后图片大小:${file.length() / 1024}KB")
                        uploadPaths.add(file.path)
                        if (uploadPaths.size == photoPaths.filter { it.isNotBlank() }.size) {
                            callback.onAllCompressed()
                        }
                    }

                    // The original path is used when compression fails, so the count still reaches
                    // the total.
                    override fun onError(e: Throwable) {
                        Log.e("zq", "压缩失败,原图上传")
                        uploadPaths.add(path)
                        if (uploadPaths.size == photoPaths.filter { it.isNotBlank() }.size) {
                            callback.onAllCompressed()
                        }
                    }
                })
                .launch()
        }
    }


    /**
     * Acts only once every upload path has a URL, and then puts a comma after each URL; for
     * example, [u1, u2] becomes "u1,u2,".
     */
    private fun submitDraft() {
        if (imageUrls.size == uploadPaths.size) {
            var imageData = ""
            for (url in imageUrls) {
                imageData += "$url,"
            }
            draft.image = imageData
            // An edit sends the existing id as cityGuideId through updateTravel; otherwise
            // createTravel is used.
            if (travelBean != null) {
                travelBean?.let { draft.cityGuideId = it.id }
                vm.updateTravel(draft)
            } else {
                vm.createTravel(draft)
            }
        }
    }


    private fun uploadAfterInit(path: String, callback: UploadCallback) {
        // UploadManager is initialised before each file. An init failure hides the loading, and
        // nothing is submitted.
        UploadManager.getInstance()
            .init(object : UploadInitCallback() {
                override fun initFail() {
                    super.initFail()
                    hideLoading()
                }

                override fun initSucess() {
                    super.initSucess()
                    uploadImage(path ,callback)
                }
            })
    }


    private fun uploadImage(path: String, callback: UploadCallback) {
        val uploader = UploadManager.getInstance()
        // Files go under the "image/" prefix. On failure the loading is hidden and imageUrls never
        // reaches the full count, so submitDraft does nothing.
        uploader.uploadFile("image/", path, object : UploadManager.UploadListener {
            override fun failure() {
                ToastUtils.showToastAsync("获取图片失败,请重试")
                hideLoading()
            }

            override fun progress(progress: Int) {
                println("-----> ${progress}")
            }

            override fun success(url: String) {
                println("-----> ${url}    ${Thread.currentThread().name}")
                // The success callback is moved to the main thread, so imageUrls and submitDraft
                // are only touched there.
                runOnUiThread {
                    callback.onUploaded(url)
                }
            }
        })
    }



    /**
     * Hands one uploaded URL back to the loop in submitRelease.
     */
    interface UploadCallback {
        fun onUploaded(url: String)
    }

    /**
     * Signals that uploadPaths holds one entry for each non-blank photo.
     */
    interface CompressCallback {
        fun onAllCompressed()
    }

}
