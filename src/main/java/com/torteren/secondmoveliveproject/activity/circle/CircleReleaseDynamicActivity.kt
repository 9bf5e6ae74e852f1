/*
 * Screen for composing and publishing a post into the circle passed in the launching intent: text,
 * a title, up to nine images or one video, an optional recorded voice clip, a topic, a location
 * and visibility options. Click listeners fill shared fields such as imagePaths, localVideoPath,
 * voiceUrl and dynamicRequest. The submit button then runs a callback chain: images are compressed
 * and uploaded one by one, or else the video is uploaded. After that, ensureVoiceUploaded uploads
 * a local voice file if needed, and submitDynamic builds the request and hands it to the view
 * model. LiveData observers react to topic labels, the circle list and the publish result, and
 * close the screen on success.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chengz.czapp.R
import com.luck.picture.lib.entity.LocalMedia
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicRequest
import com.torteren.secondmoveliveproject.dialog.PromptDialog
import com.torteren.secondmoveliveproject.fragment.RecordAudioBottomDialogFragment
import com.torteren.secondmoveliveproject.utils.GlideImageLoader2
import com.torteren.secondmoveliveproject.utils.ImageLoader
import com.torteren.secondmoveliveproject.utils.MusicPlayer
import com.torteren.secondmoveliveproject.utils.ToastUtils
import app.circle.ui.CircleListAdapter
import app.circle.ui.PhotoAdapter
import callback.UploadInitCallback
import databinding.CircleReleaseDynamicBinding
import ng.CircleChooserDialog
import dialog.CircleRequestDialog
import dialog.PayTypeDialog
import top.zibin.luban.Luban
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import imagecache.ImageCacheInit
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import upload.UploadManager
import userinfo.UserInfoStore
import viewmodel.CircleViewModel
import kotlin.math.ceil
import java.io.File

/**
 * 发布圈子动态
 */
class CircleReleaseDynamicActivity : BaseActivityNew() {

    lateinit var binding: CircleReleaseDynamicBinding
    /**
     * audioState is set to busyState while playVoice runs a clip and goes back to idleState when
     * playback completes.
     */
    var idleState = 0
    val busyState = 4
    var audioState = idleState
    /**
     * Remote URL of the uploaded video, filled only after upload; localVideoPath is the picked
     * file and videoDuration its length in whole seconds.
     */
    var videoUrl = ""
    var localVideoPath = ""
    var videoDuration = 0

    /**
     * Backing list for the adapter; it ends in a blank placeholder entry for the add slot until
     * nine images fill it, so blank entries are filtered out wherever real images are counted.
     */
    var imagePaths: ArrayList<String> = arrayListOf()
    /**
     * Holds the local recording path after recording and is replaced by the remote URL once
     * uploadVoice succeeds; a value starting with http counts as already uploaded.
     */
    var voiceUrl = ""
    var voiceDuration = 0
    /**
     * Edited by the request settings dialog and then completed field by field in submitDynamic.
     */
    var dynamicRequest = CircleDynamicRequest()
    var musicPlayer: MusicPlayer? = null

    var circleList: ArrayList<CircleBean> = arrayListOf() // 圈子列表
    var selectedCircle: CircleBean? = null   // 被选中的圈子
    var isPublic = true // 是否公开

    lateinit var photoAdapter: PhotoAdapter
    /**
     * Filled by compressAndUpload with one entry per non-blank image, either the compressed file
     * or the original path after an error.
     */
    var compressedPaths: ArrayList<String> = arrayListOf()

    /**
     * Circle received from the intent; while it is null the submit button does nothing and topics
     * cannot be requested.
     */
    var circle: CircleBean? = null

    /**
     * Remote image URLs, appended as each upload returns, so their order follows upload
     * completion.
     */
    var uploadedUrls: ArrayList<String> = arrayListOf()

    lateinit var vm: CircleViewModel

    /**
     * Topic contents loaded once; later taps on the topic row reuse them.
     */
    var topicList: ArrayList<String> = arrayListOf()

    /**
     * vm must exist before initData calls it, and photoAdapter from initView must exist before
     * addLister sets its listener, so this order matters.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CircleReleaseDynamicBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitleBar(binding.titleBar)
        observeViewModel()
        initView()
        addLister()
        initData()
    }

    private fun observeViewModel() {
        vm = CircleViewModel()
        // Reached only after a tap on the topic row while the list is empty; each label's content
        // is appended and the chooser opens.
        vm.topicLabelData().observe(this) {
            if (it.code == 0) {
                for (bean in it.data) {
                    topicList.add(bean.content)
                }
                showTopicDialog()
            } else ToastUtils.showToastAsync(it.msg)
        }

        // Last step of the submit chain: loading is hidden either way, and the screen closes only
        // when code is 0.
        vm.releaseResultData().observe(this) {
            hideLoading()
            if (it.code == 0) {
                finish()
            } else {
                ToastUtils.showToastAsync(it.msg)
            }
        }

        // Circles are appended and the sync row is shown only for a non-null, non-empty list.
        vm.circleListData().observe(this) {
            if (it.code == 0) {
                if (it.data != null && it.data.isNotEmpty()) {
                    circleList.addAll(it.data)
                    binding.llSyncCircle.visibility = View.VISIBLE
                }
            } else {
                ToastUtils.showToastAsync(it.msg ?: "")
            }
        }
    }


    /**
     * Compresses every non-blank image and calls listener once the number of collected paths
     * equals the number of non-blank images, counting successes and errors alike. With three
     * images, the third callback of either kind triggers onComplete. compressedPaths is cleared
     * first so a repeated submit counts from zero.
     */
    fun compressAndUpload(listener: CompressCompleteListener) {
        compressedPaths.clear()
        Luban.with(this)
            .load(imagePaths.filter { !it.isNullOrBlank() })
            .ignoreBy(200)
            .setCompressListener(object : top.zibin.luban.OnCompressListener {
                override fun onStart() {
                    Log.e("zq", "开始压缩")
                }

                // The original path at the position equal to the current count is kept instead, so
                // the count still reaches the total.
                override fun onError(e: Throwable) {
                    Log.e("zq", "压缩失败,原图上传")
                    compressedPaths.add(imagePaths[compressedPaths.size])
                    if (compressedPaths.size == imagePaths.filter { !it.isNullOrBlank() }.size) {
                        listener.onComplete()
                    }
                }

                override fun onSuccess(file: File) {
                    Log.e("zq", "压缩成功，压缩后图片位置:${file.path}压缩后图片大小:${file.length() / 1024}KB")
                    compressedPaths.add(file.path)

                    if (compressedPaths.size == imagePaths.filter { !it.isNullOrBlank() }.size) {
                        listener.onComplete()
                    }
                }

            })
            .launch()
    }

    /**
     * Called by compressAndUpload when every non-blank image has a path in compressedPaths.
     */
    interface CompressCompleteListener {
        fun onComplete()
    }

    private fun addLister() {
        photoAdapter.setListener(object : PhotoAdapter.PhotoAdapterListener {
            // Removes the tapped entry and re-adds the blank placeholder if none is left, for
            // example after deleting one of nine images when the placeholder had been dropped. The
            // add hints return when only the placeholder remains.
            override fun onDelete(pos: Int) {
                imagePaths.removeAt(pos)
                if (imagePaths.filter { it.isNullOrBlank() }.size == 0) {
                    imagePaths.add("")
                }
                if (imagePaths.size == 1) {
                    binding.llAddImage.visibility = View.VISIBLE
                    binding.tvImageTip.visibility = View.VISIBLE
                }
            }

            override fun onAdd() {
                selectImages()
            }

        })
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Picks one video. Its duration in milliseconds is rounded up to seconds, so 12300 ms
        // becomes 13. The image row is hidden while a video is set.
        binding.ivVideo.setOnClickListener {
            if (checkStoragePermission() && checkCameraPermission()) {
                PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofVideo())
                    .setImageEngine(GlideImageLoader2.getInstance())
                    .setSelectionMode(1)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            localVideoPath = result.get(0).realPath
                            videoDuration = ceil(result.get(0).duration / 1000f).toInt()
                            println("-----> " + result.get(0).duration + "" + "   -> " + videoDuration)
                            ImageLoader.loadImage(localVideoPath, binding.ivVideo)
                            binding.ivDeleteVideo.visibility = View.VISIBLE
                            binding.llAddVideo.visibility = View.GONE
                            binding.rvImages.visibility = View.GONE
                        }

                        override fun onCancel() {
                        }
                    })
            }
        }

        // Clears every video field and brings back the add-video and image rows.
        binding.ivDeleteVideo.setOnClickListener {
            localVideoPath = ""
            videoUrl = ""
            videoDuration = 0
            binding.ivVideo.setImageDrawable(null)
            it.visibility = View.GONE
            binding.llAddVideo.visibility = View.VISIBLE
            binding.rvImages.visibility = View.VISIBLE
        }


        // The first tap requests labels for the current circle, and the observer then opens the
        // dialog; without a circle nothing happens.
        binding.llTopic.setOnClickListener {
            if (topicList.isEmpty()) {
                circle?.let { circleBean ->
                    vm.requestTopicLabels(circleBean.id.toString())
                }
            } else {
                showTopicDialog()
            }
        }
        // The dialog gets the current request and its confirmed bean replaces it; submitDynamic
        // later overwrites the content fields on whichever object is held.
        binding.llRequestSetting.setOnClickListener {
            val requestDialog = CircleRequestDialog(this, dynamicRequest)
            requestDialog.setOnConfirmListener(object : CircleRequestDialog.OnConfirmListener {
                override fun onConfirm(bean: CircleDynamicRequest) {
                    dynamicRequest = bean
                }
            })
            val dialog5 = requestDialog.dialog
            dialog5.show()
        }
        binding.llRecordVoice.setOnClickListener {
            if (checkRecordPermission()) {
                showRecordDialog()
            }
        }
        binding.ivPlayVoice.setOnClickListener {
            playVoice()
        }
        // After confirmation the voice is cleared, so ensureVoiceUploaded skips it.
        binding.llVoice.setOnClickListener {
            val promptDialog = PromptDialog(this)
            promptDialog.binding.tvContent.text = "请确认是否移除当前语音？"
            promptDialog.dialog.show()
            promptDialog.binding.tvConfirm.setOnClickListener {
                binding.llVoice.visibility = View.GONE
                binding.llRecordVoice.visibility = View.VISIBLE
                voiceUrl = ""
                voiceDuration = 0
                promptDialog.dialog.dismiss()
            }

        }
        // Clears both the visible tag and the topic text that submitDynamic sends as the label.
        binding.tvTopicTag.setOnClickListener {
            binding.tvTopic.setText("")
            binding.tvTopicTag.setText("")
            binding.tvTopicTag.visibility = View.GONE
        }


        // Text is required only when there are no images, no video and no voice. Exactly one
        // branch then runs: images first, else the video, else straight to the voice step, and
        // each ends in ensureVoiceUploaded.
        binding.tvSubmit.setOnClickListener {
            if (circle == null) return@setOnClickListener
            if (imagePaths.filter { !it.isNullOrBlank() }.isEmpty() && localVideoPath.isBlank() && voiceUrl.isBlank()
            ) {
                if (binding.etContent.text.toString().trim().isBlank()) {
                    ToastUtils.showToastAsync("请输入提交内容")
                    return@setOnClickListener
                }
            }

            val imagePathList = imagePaths.filter { !it.isNullOrBlank() }
            if (imagePathList.isNotEmpty()) {
                showLoading()
                // Each compressed path starts its own client init and upload. When the URL count
                // reaches the compressed count, the voice step runs once. A failed upload hides
                // loading and leaves the count short, so nothing is submitted.
                compressAndUpload(object : CompressCompleteListener {
                    override fun onComplete() {
                        uploadedUrls.clear()
                        for (imagePath in compressedPaths) {
                            initAndUploadImage(imagePath, object : UploadResultCallback {
                                override fun onUploaded(url: String) {
                                    uploadedUrls.add(url)
                                    println("-------->1111")
                                    if (uploadedUrls.size == compressedPaths.size) {
                                        ensureVoiceUploaded(voiceUrl)
                                    }
                                }
                            })
                        }
                        println("-------->222222")
                    }
                })
            } else {
                if (!localVideoPath.isBlank()) {
                    showLoading()
                    // The video uses the same upload path as images, and its URL is stored before
                    // the voice step.
                    initAndUploadImage(localVideoPath, object : UploadResultCallback {
                        override fun onUploaded(url: String) {
                            videoUrl = url
                            ensureVoiceUploaded(voiceUrl)
                        }
                    })
                } else {
                    showLoading()
                    ensureVoiceUploaded(voiceUrl)
                }
            }
        }

        // An empty position is filled with the local user's address, and a filled one is cleared;
        // submitDynamic sends whatever text remains.
        binding.ivLocationSwitch.setOnClickListener {
            val value = binding.tvPosition.text.toString()
            if (value.isNullOrBlank()) {
                val address = localUserInfo().address
                if (address.isNullOrBlank()) {
                    ToastUtils.showToastAsync("获取城市信息失败")
                } else {
                    binding.tvPosition.setText(localUserInfo().address.toString())
                    binding.ivLocationSwitch.setImageResource(R.drawable.mine_switch_open)
                }
            } else {
                binding.ivLocationSwitch.setImageResource(R.drawable.mine_switch_close)
                binding.tvPosition.setText("")
            }

        }

        // The chosen circle is stored for the sync fields in submitDynamic, and its name and cover
        // are shown.
        binding.llChooseCircle.setOnClickListener {
            val dialog = CircleChooserDialog(this, circleList)
            dialog.dialog.show()
            dialog.setOnCircleSelectListener(object : CircleListAdapter.CircleSelectListener {
                override fun onSelect(bean: CircleBean) {
                    selectedCircle = bean
                    binding.ivCircleCover.visibility = View.VISIBLE
                    binding.tvCircleName.text = bean.minGroupName
                    ImageLoader.loadImage(bean.groupHeads, binding.ivCircleCover)
                    dialog.dialog.dismiss()
                }
            })
        }
        // Turning visibility off hides the sync row; turning it back on shows the row only if
        // circles were loaded.
        binding.ivPublicSwitch.setOnClickListener {
            if (isPublic) {
                isPublic = false
                binding.ivPublicSwitch.setImageResource(R.drawable.mine_switch_open)
                binding.llSyncCircle.visibility = View.GONE
            } else {
                isPublic = true
                binding.ivPublicSwitch.setImageResource(R.drawable.mine_switch_close)
                binding.llSyncCircle.visibility = if (circleList.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * The previous player is released before a new one is created, so only one clip plays;
     * voiceUrl may still be the local recording path at this point.
     */
    private fun playVoice() {
        musicPlayer?.release2()
        musicPlayer = null
        musicPlayer = MusicPlayer()
        musicPlayer!!.play(voiceUrl)
        audioState = busyState
        musicPlayer?.setCompleteListener { resetAudioState() }
    }

    /**
     * Releases the player so playback does not continue after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        musicPlayer?.release2()
    }

    /**
     * Receives a remote URL on the UI thread from uploadImage.
     */
    interface UploadResultCallback {
        fun onUploaded(url: String)
    }

    private fun resetAudioState() {
        audioState = idleState
    }

    /**
     * Seeds the blank placeholder before the adapter sees the list, so the add slot is its only
     * item at first.
     */
    fun initView() {
        imagePaths.add("")
        photoAdapter = PhotoAdapter(imagePaths)
        binding.rvImages.adapter = photoAdapter
        binding.rvImages.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * The limit is nine minus the non-blank images. With 8 images plus the placeholder, one more
     * may be picked; inserting it makes 10 entries, and removeLast drops the placeholder, leaving
     * nine images and no add slot.
     */
    private fun selectImages() {
        if (checkStoragePermission() && checkCameraPermission()) {
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageLoader2.getInstance())
                .setSelectionMode(2)
                .setMaxSelectNum(9 - imagePaths.filter { !it.isBlank() }.size).forResult(object :
                    OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // 新选的图片插在末尾的添加占位项之前
                        result.forEach {
                            imagePaths.add(imagePaths.size - 1, it.realPath)
                        }
                        if (imagePaths.size > 9) {
                            imagePaths.removeLast()
                        }
                        photoAdapter.notifyDataSetChanged()
                        binding.llAddImage.visibility = View.GONE
                        binding.tvImageTip.visibility = View.GONE
                    }

                    override fun onCancel() {
                    }
                })
        }
    }


    /**
     * The chosen topic is written as #topic# into both the text used by submitDynamic and the
     * visible tag.
     */
    private fun showTopicDialog() {
        val payTypeDialog = PayTypeDialog(this)
        payTypeDialog.setData(topicList)
        payTypeDialog.setOnSelectListener(object : PayTypeDialog.OnSelectListener {
            override fun onSelect(bean: String) {
                binding.tvTopic.setText("#" + bean + "#")
                binding.tvTopicTag.text = "#" + bean + "#"
                binding.tvTopicTag.visibility = View.VISIBLE
            }

        })
        payTypeDialog.dialog.show()
    }

    /**
     * The dialog is given a 3 to 30 second range. On completion, the local file path goes into
     * voiceUrl and the length into voiceDuration, and the record row is swapped for the playback
     * row.
     */
    private fun showRecordDialog() {
        val recordAudioBottomDialogFragment = RecordAudioBottomDialogFragment.newInstance()
        recordAudioBottomDialogFragment.minSeconds = 3
        recordAudioBottomDialogFragment.maxSeconds = 30
        recordAudioBottomDialogFragment.show(
            supportFragmentManager,
            RecordAudioBottomDialogFragment::class.java.simpleName
        )
        recordAudioBottomDialogFragment.cancelListener =
            object : RecordAudioBottomDialogFragment.CancelListener {
                override fun cancel() {
                    recordAudioBottomDialogFragment.dismiss()
                }
            }
        recordAudioBottomDialogFragment.finishListener =
            object : RecordAudioBottomDialogFragment.FinishListener {
                override fun complete(recordSeconds: Int, recordFilePath: String?) {
                    println("-----> " + recordFilePath + "  " + recordSeconds)
                    binding.llVoice.visibility = View.VISIBLE
                    binding.llRecordVoice.visibility = View.GONE
                    binding.tvVoiceDuration.text = recordSeconds.toString() + "s"
                    voiceUrl = recordFilePath!!
                    voiceDuration = recordSeconds
                }
            }
    }

    /**
     * Uploads the local recording under the same image/ prefix as pictures. On success the remote
     * URL replaces the path on the UI thread and the post is submitted; on failure loading is
     * hidden and the chain stops.
     */
    private fun uploadVoice(voicePath: String) {
        UploadManager.getInstance().uploadFile("image/", voicePath, object : UploadManager.UploadListener {
            override fun success(url: String) {
                runOnUiThread {
                    voiceUrl = url
                    submitDynamic()
                }
            }

            override fun failure() {
                ToastUtils.showToastAsync("获取音频失败,请重试")
                hideLoading()
            }

            override fun progress(progress: Int) {
                println("-----> " + progress)
            }
        })
    }

    /**
     * Submits directly when there is no voice or voiceUrl already starts with http. Otherwise the
     * client is initialised first and uploadVoice continues; every call site passes voiceUrl
     * itself as the parameter.
     */
    private fun ensureVoiceUploaded(voicePath: String) {
        if (voiceUrl.isBlank() || voiceUrl.startsWith("http")) {
            submitDynamic()
        } else {
            UploadManager.getInstance().initClient(object : UploadInitCallback() {
                override fun initFail() {
                    super.initFail()
                    hideLoading()
                }

                override fun initSucess() {
                    super.initSucess()
                    uploadVoice(voicePath)
                }
            })
        }
    }

    /**
     * Fills the request from screen state and sends it; the result arrives in the
     * releaseResultData observer. Uploaded URLs are joined with a trailing comma, so a and b
     * become a,b,. multimediaType is 2 with a video, 1 with images and 0 otherwise, so a
     * voice-only post is 0.
     */
    private fun submitDynamic() {
        dynamicRequest.userId = UserInfoStore.getUserInfo(this).data.id.toString()
        dynamicRequest.groupId = circle!!.id.toString()
        dynamicRequest.title = binding.etTitle.text.toString().trim()
        dynamicRequest.content = binding.etContent.text.toString().trim()
        var imageText = ""
        for (it in uploadedUrls) {
            imageText = imageText + it + ","
        }
        dynamicRequest.image = imageText
        dynamicRequest.video = videoUrl
        dynamicRequest.voice = voiceUrl
        // The # marks added by showTopicDialog are stripped, so #food# is sent as food.
        dynamicRequest.trendsLabel =
            binding.tvTopic.text.toString().trim().replace("#", "")
        dynamicRequest.multimediaType = if (!videoUrl.isBlank()) {
            2
        } else {
            if (uploadedUrls.isNotEmpty()) 1 else 0
        }
        dynamicRequest.videoTime = videoDuration
        dynamicRequest.voiceTime = voiceDuration
        dynamicRequest.position = binding.tvPosition.text.toString().trim()
        // A selected circle with public visibility puts that circle's id in lon and its name in
        // lat. When not public, lon and lat get the local user's society id and name. A public
        // post with no selection keeps whatever the request already held.
        if (selectedCircle != null && isPublic) {
            dynamicRequest.lon = selectedCircle!!.id.toString()
            dynamicRequest.lat = selectedCircle!!.minGroupName.toString()
        } else {
            if (!isPublic) {
                dynamicRequest.lon = localUserInfo().societyShortId.toString()
                dynamicRequest.lat = localUserInfo().societyName.toString()
            }
        }
        // 1 for public, 2 otherwise.
        dynamicRequest.trendstype = if (isPublic) 1 else 2
        vm.releaseDynamic(dynamicRequest)
    }

    /**
     * Success is posted to the UI thread before the callback runs; failure shows a toast, hides
     * loading and never calls back.
     */
    private fun uploadImage(
        imagePath: String,
        callback: UploadResultCallback
    ) {
        UploadManager.getInstance().uploadFile("image/", imagePath, object : UploadManager.UploadListener {
            override fun success(url: String) {
                println("-----> " + url + "    " + Thread.currentThread().name)
                runOnUiThread {
                    callback.onUploaded(url)
                }
            }

            override fun failure() {
                ToastUtils.showToastAsync("获取图片失败,请重试")
                hideLoading()
            }

            override fun progress(progress: Int) {
                println("-----> " + progress)
            }
        })
    }


    /**
     * Initialises the upload client before every single upload; if init fails, loading is hidden
     * and callback is never invoked.
     */
    private fun initAndUploadImage(
        imagePath: String,
        callback: UploadResultCallback
    ) {
        UploadManager.getInstance().initClient(object : UploadInitCallback() {
            override fun initFail() {
                super.initFail()
                hideLoading()
            }

            override fun initSucess() {
                super.initSucess()
                uploadImage(imagePath, callback)
            }
        })
    }

    /**
     * Without a data extra, circle stays null and the circle list is never requested. The pay row
     * shows when the circle's userId is the current user, when trendsPayLimits is 1, when role is
     * 3 with trendsPayLimits 4, or when role is 4 with trendsPayLimits other than 2. The owner row
     * needs societyByQuanzhu equal to 1.
     */
    fun initData() {
        ImageCacheInit.initialize(BaseAppLication.getCurrentApplication(), false)
        var serializableExtra = intent.getSerializableExtra("data")
        if (serializableExtra != null) {
            val bean = serializableExtra as CircleBean
            circle = bean
            if (bean.userId == UserInfoStore.getUserInfo(this).data.id) {
                binding.llPaySetting.visibility = View.VISIBLE
            } else if (bean.trendsPayLimits == 1) {
                binding.llPaySetting.visibility = View.VISIBLE
            } else if (bean.role == 3 && bean.trendsPayLimits == 4) {
                binding.llPaySetting.visibility = View.VISIBLE
            } else if (bean.role == 4 && bean.trendsPayLimits != 2) {
                binding.llPaySetting.visibility = View.VISIBLE
            }

            if (bean.societyByQuanzhu == 1) {
                binding.llOwnerSetting.visibility = View.VISIBLE
            }
            vm.requestCircleList()
        }

    }
}
