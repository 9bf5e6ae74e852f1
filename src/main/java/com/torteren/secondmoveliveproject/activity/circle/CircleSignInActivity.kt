/*
 * Lets a user complete a circle check-in task by submitting a title, text, an optional location
 * and circle, and photos, a video or a recorded voice clip. onCreate sets up the view models,
 * adapter and listeners, then reads the intent extras to pick which task layout and diamond amount
 * to show and to request the circle list. Submitting runs a callback chain: photos are compressed
 * and each uploaded, or the video is uploaded, then a local audio file is uploaded if present, and
 * finally submitSignIn posts the parameters. The activity-level fields photoPaths,
 * compressedPaths, uploadedPaths, videoUrl and audioUrl carry state between these steps, and the
 * loading indicator shown at submit is hidden on any failure or when the result observer fires.
 */
package com.torteren.secondmoveliveproject.activity.circle

import app.circle.ui.CircleListAdapter
import app.circle.ui.PhotoAdapter
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import callback.UploadInitCallback
import com.chengz.czapp.R
import com.luck.picture.lib.entity.LocalMedia
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicRequest
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean
import com.torteren.secondmoveliveproject.dialog.PromptDialog
import com.torteren.secondmoveliveproject.fragment.RecordAudioBottomDialogFragment
import com.torteren.secondmoveliveproject.utils.GlideImageLoader2
import com.torteren.secondmoveliveproject.utils.ImageLoader
import com.torteren.secondmoveliveproject.utils.MusicPlayer
import com.torteren.secondmoveliveproject.utils.ToastUtils
import databinding.CircleSignInBinding
import ng.CircleChooserDialog
import dialog.CircleRequestDialog
import dialog.PayTypeDialog
import dialog.SignInSuccessDialog
import upload.UploadManager
import userinfo.UserInfoStore
import viewmodel.CircleInfoViewModel
import viewmodel.CircleViewModel
import java.io.File
import java.util.Collections
import kotlin.math.ceil

/**
 * Everything runs on the UI thread: upload success callbacks are posted back with runOnUiThread
 * before they touch the shared lists.
 */
class CircleSignInActivity : BaseActivityNew() {
    private lateinit var binding: CircleSignInBinding

    // 当前的圈子
    private var circle: CircleBean? = null
    /**
     * Built from photoPaths in initView; the picker callback mutates photoPaths and then calls
     * notifyDataSetChanged on it.
     */
    private lateinit var photoAdapter: PhotoAdapter
    /**
     * Whole seconds, rounded up from the picker's millisecond duration; reset to 0 when the video
     * is cleared and sent as sourceTime for video tasks.
     */
    private var videoDuration = 0
    private lateinit var circleVM: CircleViewModel
    private lateinit var signInVM: CircleInfoViewModel
    /**
     * Comes from the "signInData" extra and is overwritten by a successful getSignInInfoData
     * result; submit does nothing while it is null.
     */
    var signInInfo: CircleSignInInfoBean? = null
    /**
     * Seconds reported by the record dialog, sent as sourceTime for taskType 3.
     */
    private var audioDuration = 0
    /**
     * Set from the circle chooser; its id is sent under the "lon" parameter.
     */
    private var selectedCircle: CircleBean? = null

    private val idleState = 0
    private val recordingState = 4
    /**
     * Set to recordingState when playback starts and back to idleState by the player's complete
     * listener.
     */
    private var currentState = idleState
    /**
     * A new instance is created for each playback and the previous one is released first;
     * onDestroy releases the last one.
     */
    private var audioRecorder: MusicPlayer? = null
    /**
     * Remote address of the uploaded video; submitSignIn rejects video tasks while it is blank.
     */
    private var videoUrl = ""

    /**
    * 本地保留的视频路径
    * */
    private var localVideoPath = ""
    /**
     * Picked image paths plus one blank entry that acts as the add slot and is kept last, so a
     * size of 1 means no photos are picked.
     */
    private var photoPaths = ArrayList<String>()

    /**
     * 压缩后的本地路径
     * */
    private var compressedPaths = ArrayList<String>()

    /**
     * 图片上传后的路径
     * */
    private var uploadedPaths = ArrayList<String>()
    /**
     * The topic dialog opens only when this list is not empty.
     */
    private var topics = ArrayList<String>()
    /**
     * Holds the local recording path until upload, then the returned remote address;
     * uploadAudioIfNeeded uses the "http" prefix to tell the two apart.
     */
    var audioUrl = ""
    /**
     * Edited through CircleRequestDialog, which is seeded with this value and replaces it on
     * confirm.
     */
    var dynamicRequest = CircleDynamicRequest()

    /**
     * Filled from the circle list result and handed to the chooser dialog.
     */
    private var circles = ArrayList<CircleBean>()

    companion object {}

    /**
     * Order matters: setupObservers creates circleVM before initData calls loadCircleList, and
     * initView creates photoAdapter before setupListeners registers on it; either swap would hit
     * an uninitialized lateinit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CircleSignInBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitleBar(binding.titleBar)
        setupObservers()
        initView()
        setupListeners()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops and frees any playback still running when the screen closes.
        audioRecorder?.release2()
    }

    /**
     * Reads the two intent extras; each block is skipped when its extra is absent, leaving circle
     * or signInInfo null.
     */
    private fun initData() {
        imagecache.ImageCacheInit.initialize(BaseAppLication.getCurrentApplication(), false)
        intent.getSerializableExtra("data")?.let {
            circle = it as CircleBean
            val userInfo = UserInfoStore.getUserInfo(this@CircleSignInActivity).data
            // The circle owner always sees the request layout. Otherwise trendsPayLimits 1 shows
            // it for anyone, role 3 needs trendsPayLimits 4, role 4 needs anything but 2, and
            // other roles leave it untouched.
            if (circle!!.userId == userInfo.id) {
                binding.dynamicRequestLayout.visibility = View.VISIBLE
            } else {
                val circleType = circle!!.trendsPayLimits
                if (circleType == 1) {
                    binding.dynamicRequestLayout.visibility = View.VISIBLE
                } else {
                    val role = circle!!.role
                    if (role == 3) {
                        if (circleType == 4) {
                            binding.dynamicRequestLayout.visibility = View.VISIBLE
                        }
                    } else if (role == 4) {
                        if (circleType != 2) {
                            binding.dynamicRequestLayout.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
        intent.getSerializableExtra("signInData")?.let {
            signInInfo = it as CircleSignInInfoBean
            // 展示内容
            when (signInInfo!!.taskType) {
                1 -> {
                    binding.imageTaskLayout.visibility = View.VISIBLE
                }
                3 -> {
                    binding.audioTaskLayout.visibility = View.VISIBLE
                }
                else -> {
                    binding.videoTaskLayout.visibility = View.VISIBLE
                }
            }

            // Users with sex 2 see woManDia, all others manDia.
            if (getLoginUser().sex == 2) {
                binding.tvDiamond.text = signInInfo!!.woManDia.toString()
            } else {
                binding.tvDiamond.text = signInInfo!!.manDia.toString()
            }
        }
        // The result is handled by the getCircleListData observer registered in setupObservers.
        circleVM.loadCircleList()
    }

    private fun initView() {
        // The single blank entry is the add slot, so the list starts at size 1 with no photos.
        photoPaths.add("")
        photoAdapter = PhotoAdapter(photoPaths)
        binding.rvPhotos.adapter = photoAdapter
        binding.rvPhotos.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

    }

    private fun setupListeners() {
        photoAdapter.setListener(object : PhotoAdapter.PhotoAdapterListener {
            // After removal a blank slot is re-added if none is left, e.g. deleting the slot
            // itself from [a, ""] gives [a] and then [a, ""] again.
            override fun onDelete(position: Int) {
                photoPaths.removeAt(position)
                if (photoPaths.filter { it.isBlank() }.isNullOrEmpty()) {
                    // 最后一个加是添加
                    photoPaths.add("")
                }
                // Only the add slot remains, e.g. deleting a from [a, ""], so the empty-photo
                // hints come back.
                if (photoPaths.size == 1) {
                    // 提示
                    binding.photoHint.visibility = View.VISIBLE
                    binding.photoTip.visibility = View.VISIBLE
                }
            }

            override fun onAdd() {
                launchMediaPicker()
            }

        })

        binding.backButton.setOnClickListener { onBackClicked(it) }

        binding.ivVideo.setOnClickListener { onPickVideoClicked(it) }

        binding.deleteVideoButton.setOnClickListener { onClearVideoClicked(it) }

        binding.topicButton.setOnClickListener { onTopicSelectClicked(it) }

        binding.dynamicRequestButton.setOnClickListener { onDynamicRequestClicked(it) }

        binding.recordAudioButton.setOnClickListener {
            onRecordClicked(
                it
            )
        }

        // Plays back the current audioUrl through startAudioRecording.
        binding.playAudioButton.setOnClickListener { onStartRecordClicked(it) }

        binding.audioLayout.setOnClickListener { showClearAudioDialog(it) }

        // Tapping the topic tag removes the chosen topic.
        binding.tvTopicTag.setOnClickListener { onClearTopicAndSubmit() }

        binding.submitButton.setOnClickListener { onSubmitClicked(it) }

        binding.ivLocationSwitch.setOnClickListener { onLocationToggled(it) }

        binding.selectCircleButton.setOnClickListener { onCircleSelectClicked(it) }
    }


    /**
     * Creates both view models here so onCreate can observe them before initData triggers any
     * load.
     */
    private fun setupObservers() {

        circleVM = CircleViewModel()

        circleVM.getCircleListData().observe(this) {
            if (it.code == 0) {
                // Results are appended to circles without clearing it, and the selector row
                // appears only when at least one circle came back.
                if (!it.data.isNullOrEmpty()) {
                    circles.addAll(it.data)
                    binding.selectCircleLayout.visibility = View.VISIBLE
                }
            } else {
                // A null message falls back to an empty toast.
                ToastUtils.showToastAsync(it.msg ?: "")
            }
        }

        signInVM = CircleInfoViewModel()


        signInVM.getSignInInfoData().observe(this) {
            if (it.code == 0) {
                // Replaces the info read from the intent, so later submits use this task data.
                signInInfo = it.data
            }
        }

        // Ends the loading state started in onSubmitClicked; on success the dialog shows the
        // returned data and its confirm button closes this screen.
        signInVM.getSubmitResultData().observe(this) {
            hideLoading()
            if (it.code == 0) {
                // 打开签到成功
                SignInSuccessDialog(
                    this@CircleSignInActivity, it.data.toString()
                ).apply {
                    dialog.show()
                    // Inside apply, a binding member of the dialog takes precedence over the
                    // activity's binding.
                    binding.tvConfirm.setOnClickListener {
                        dialog.dismiss()
                        finish()
                    }
                }
            } else {
                ToastUtils.showToastAsync(it.msg)
            }
        }
    }

    private fun onBackClicked(v: View) {
        finish()
    }

    /**
     * Only clears the topic text and hides the tag; it submits nothing.
     */
    private fun onClearTopicAndSubmit() {
        binding.tvTopic.text = ""
        binding.tvTopicTag.text = ""
        binding.tvTopicTag.visibility = View.GONE
    }

    /**
     * Chooses one upload path: photos first, else the local video, else straight to the audio
     * step. Every path ends in uploadAudioIfNeeded, which leads to submitSignIn.
     */
    private fun onSubmitClicked(v: View) {
        // 上传内容
        signInInfo ?: let {
            return
        }
        // With no photo, video or audio, the trimmed content text is required; any media lets an
        // empty text through here.
        if (photoPaths.filter { it.isNotBlank() }
                .isNullOrEmpty() && localVideoPath.isBlank() && audioUrl.isBlank()) {
            if (binding.etContent.text.toString().trim().isBlank()) {
                ToastUtils.showToastAsync("请输入提交内容")
                return
            }
        }
        // Photos win over a picked video, so the video is not uploaded while any photo path
        // remains.
        if (photoPaths.filter { it.isNotBlank() }.isNotEmpty()) {

            showLoading()
            // 图片
            // 进行压缩
            compressPhotos(object : DoneCallback {
                override fun onDone() {
                    // Cleared so the count check below only counts URLs from this attempt.
                    uploadedPaths.clear()
                    compressedPaths.forEach { path ->
                        uploadImageWithCallback(path, object : UploadCallback {
                            override fun onUploaded(url: String) {
                                uploadedPaths.add(url)
                                println("-------->1111")
                                // Uploads finish in any order and URLs are appended in arrival
                                // order; e.g. with 3 compressed files the audio step starts when
                                // the third URL arrives.
                                if (uploadedPaths.size == compressedPaths.size) {
                                    uploadAudioIfNeeded(audioUrl)
                                }
                            }
                        })
                    }
                    println("-------->222222")
                }
            })
        } else if (localVideoPath.isNotBlank()) {
            showLoading()
            // 视频
            uploadImageWithCallback(localVideoPath, object : UploadCallback {
                override fun onUploaded(url: String) {
                    videoUrl = url
                    uploadAudioIfNeeded(audioUrl)
                }
            })
        } else {
            showLoading()
            // No photos and no video: the text, and any audio, go straight to the audio step.
            uploadAudioIfNeeded(audioUrl)
        }
    }

    /**
     * A blank position label means location is off; the toggle fills it from the login user's
     * address or clears it.
     */
    private fun onLocationToggled(v: View) {
        val content = binding.tvPosition.text.toString()
        if (content.isBlank()) {
            // 打开
            if (getLoginUser().address.isNullOrBlank()) {
                ToastUtils.showToastAsync("获取城市信息失败")
            } else {
                binding.tvPosition.text = getLoginUser().address.toString()
                binding.ivLocationSwitch.setImageResource(R.drawable.mine_switch_open)
            }
        } else {
            // 关闭
            binding.ivLocationSwitch.setImageResource(R.drawable.mine_switch_close)
            binding.tvPosition.text = ""
        }
    }

    /**
     * Picking a circle stores it, shows its name and cover, and closes the chooser.
     */
    private fun onCircleSelectClicked(v: View) {
        val dialog = CircleChooserDialog(this@CircleSignInActivity, circles)
        dialog.dialog.show()
        dialog.setListener(object : CircleListAdapter.CircleSelectListener {
            override fun onSelect(circle: CircleBean) {
                selectedCircle = circle
                binding.ivCircleCover.visibility = View.VISIBLE
                binding.tvCircleName.text = selectedCircle!!.minGroupName
                ImageLoader.OssImageLoaderHelper.loadImage(selectedCircle!!.groupHeads, binding.ivCircleCover)
                dialog.dialog.dismiss()
            }
        })
    }

    /**
     * Clears every video field and brings back the photo list and the add-video area hidden by
     * onPickVideoClicked.
     */
    private fun onClearVideoClicked(v: View) {
        videoUrl = ""
        localVideoPath = ""
        videoDuration = 0
        binding.ivVideo.setImageDrawable(null)
        v.visibility = View.GONE
        binding.addVideoLayout.visibility = View.VISIBLE
        binding.rvPhotos.visibility = View.VISIBLE
    }


    private fun onPickVideoClicked(v: View) {
        com.luck.picture.lib.basic.PictureSelector.create(this).openGallery(com.luck.picture.lib.config.SelectMimeType.ofVideo()).setImageEngine(GlideImageLoader2.getInstance())
            .setSelectionMode(1).forResult(object : com.luck.picture.lib.interfaces.OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    localVideoPath = result[0].realPath
                    // 向上取整
                    videoDuration = ceil((result[0].duration / 1000f).toDouble()).toInt()
                    println("-----> ${result[0].duration}   -> $videoDuration")
                    ImageLoader.OssImageLoaderHelper.loadImage(localVideoPath, binding.ivVideo)
                    binding.deleteVideoButton.visibility = View.VISIBLE
                    binding.addVideoLayout.visibility = View.GONE
                    // Photos are hidden while a video is chosen; onClearVideoClicked shows them
                    // again.
                    binding.rvPhotos.visibility = View.GONE
                }

                override fun onCancel() {

                }
            })
    }


    /**
     * Does nothing while topics is empty.
     */
    private fun onTopicSelectClicked(v: View) {
        if (!topics.isNullOrEmpty()) {
            showTopicDialog()
        }
    }

    private fun onDynamicRequestClicked(v: View) {
        val dialog = CircleRequestDialog(this@CircleSignInActivity, dynamicRequest)
        dialog.setListener(object : CircleRequestDialog.DynamicRequestListener {
            override fun onConfirm(bean: CircleDynamicRequest) {
                dynamicRequest = bean
            }
        })
        dialog.dialog.show()
    }

    private fun onRecordClicked(v: View) {
        // The record dialog opens only when checkRecordPermission returns true.
        if (checkRecordPermission()) {
            showRecordDialog()
        }
    }

    private fun showTopicDialog() {
        val dialog = PayTypeDialog(this@CircleSignInActivity)
        dialog.setTopics(topics)
        dialog.setListener(object : PayTypeDialog.TopicSelectListener {
            override fun onSelect(bean: String) {
                binding.tvTopic.text = "#$bean#"
                binding.tvTopicTag.text = "#$bean#"
                binding.tvTopicTag.visibility = View.VISIBLE
            }
        })
        dialog.dialog.show()
    }

    private fun showRecordDialog() {
        val beepBottomSheetDialogFragment = RecordAudioBottomDialogFragment.newInstance()
        // The recording fragment is limited to between 3 and 30 seconds.
        beepBottomSheetDialogFragment.setMinSeconds(3)
        beepBottomSheetDialogFragment.setMaxSeconds(30)
        beepBottomSheetDialogFragment.show(
            this.supportFragmentManager,
            RecordAudioBottomDialogFragment::class.java.simpleName
        )
        beepBottomSheetDialogFragment.setCancelListener {
            dismissDialog(beepBottomSheetDialogFragment)
        }
        beepBottomSheetDialogFragment.setFinishListener { duration, filePath ->
            onAudioRecorded(duration, filePath)
        }
    }

    private fun dismissDialog(dialog: RecordAudioBottomDialogFragment) {
        dialog.dismiss()
    }

    /**
     * Shows the clip length and hides the record button; a null filePath throws at the !! below.
     */
    private fun onAudioRecorded(duration: Int, filePath: String?) {
        println("-----> $filePath  $duration")
        binding.audioLayout.visibility = View.VISIBLE
        // 隐藏
        binding.recordAudioButton.visibility = View.GONE
        // 时长
        binding.tvAudioDuration.text = duration.toString() + "s"
        // Stores the local path; it is replaced by the remote URL only after uploadAudioFile
        // succeeds.
        audioUrl = filePath!!
        audioDuration = duration
    }


    private fun onStartRecordClicked(v: View) {
        startAudioRecording()
    }


    /**
     * Only the confirm button is wired here; confirming removes the recording.
     */
    private fun showClearAudioDialog(v: View) {
        val promptDialog = PromptDialog(this@CircleSignInActivity)
        promptDialog.binding.tvContent.text = "请确认是否移除当前语音？"
        promptDialog.dialog.show()
        promptDialog.binding.tvConfirm.setOnClickListener { onClearAudioConfirmed(promptDialog, it) }
    }

    /**
     * audioDuration is left as is; it is only sent together with a non-blank audioUrl.
     */
    private fun onClearAudioConfirmed(promptDialog: PromptDialog, v: View) {
        binding.audioLayout.visibility = View.GONE
        binding.recordAudioButton.visibility = View.VISIBLE
        audioUrl = ""
        promptDialog.dialog.dismiss()
    }


    /**
     * Compresses each non-blank photo path, collecting results in compressedPaths, and calls
     * callback once per batch when the collected count reaches the source count; callers only use
     * it with at least one photo.
     */
    private fun compressPhotos(callback: DoneCallback) {
        /**
         * 图片压缩开始
         */
        compressedPaths.clear()
        val sourcePaths = photoPaths.filter { it.isNotBlank() }
        val imageCompressor = top.zibin.luban.Luban.with(this)
        // ignoreBy(200) sets Luban's size threshold below which images are not compressed.
        imageCompressor.load(sourcePaths).ignoreBy(200)
            .setCompressListener(object : top.zibin.luban.OnCompressListener {
                override fun onError(e: Throwable) {
                    Log.e("zq", "压缩失败,原图上传")
                    // On error the source path at the index equal to the results gathered so far
                    // is used instead, which assumes results arrive in the same order as
                    // sourcePaths.
                    compressedPaths.add(sourcePaths[compressedPaths.size])
                    // A failed file still counts toward completion, so one failure does not stall
                    // the batch.
                    if (compressedPaths.size == sourcePaths.size) {
                        callback.onDone()
                    }
                }

                override fun onStart() {
                    Log.e("zq", "开始压缩")
                }

                override fun onSuccess(file: File) {
                    Log.e(
                        "zq",
                        "压缩成功，压缩后图片位置:" + file.path + "压缩后图片大小:" + file.length() / 1024 + "KB"
                    )
                    compressedPaths.add(file.path)
                    // E.g. with 2 sources, onDone runs after the second result, whether it was a
                    // success or a fallback.
                    if (compressedPaths.size == sourcePaths.size) {
                        callback.onDone()
                    }
                }

            }).launch()
        /**
         * 图片压缩结束
         */
    }

    /**
     * Releases any previous player, then plays audioUrl, which may be the local file or the
     * uploaded URL.
     */
    private fun startAudioRecording() {
        audioRecorder?.release2()
        audioRecorder = null
        audioRecorder = MusicPlayer()
        audioRecorder?.play(audioUrl)
        currentState = recordingState
        audioRecorder?.setCompleteListener {
            restoreState()
        }
    }

    /**
     * Opens the image picker with its maximum set to 1 minus the photos already picked, so one
     * picked photo gives a maximum of 0.
     */
    private fun launchMediaPicker() {
        com.luck.picture.lib.basic.PictureSelector.create(this).openGallery(com.luck.picture.lib.config.SelectMimeType.ofImage()).setImageEngine(GlideImageLoader2.getInstance()).setSelectionMode(2)
            .setMaxSelectNum(1 - photoPaths.filter { it.isNotBlank() }.size)
            .forResult(object : com.luck.picture.lib.interfaces.OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    result.forEach {
                        // Inserting at size - 1 keeps the blank add slot last, e.g. [""] plus a
                        // becomes [a, ""].
                        photoPaths.add(photoPaths.size - 1, it.realPath)
                    }
                    if (photoPaths.size > 1) {
                        // Photos are sorted in plain string order, with the blank add slot kept
                        // last.
                        Collections.sort<String>(photoPaths, compareBy<String> { it.isBlank() }.thenBy { it })
                    }
                    photoAdapter.notifyDataSetChanged()
                    binding.photoHint.visibility = View.GONE
                    binding.photoTip.visibility = View.GONE
                }

                override fun onCancel() {}

            })
    }


    /**
     * Uploads under the "image/" prefix; on failure it shows a toast and hides loading, which ends
     * the submit chain without calling callback.
     */
    private fun uploadImage(path: String, callback: UploadCallback) {
        // 上传图片
        UploadManager.instance.uploadFile(
            "image/", path,
            object : UploadManager.UploadListener {
                override fun failure() {
                    ToastUtils.showToastAsync("获取图片失败,请重试")
                    hideLoading()
                }

                override fun progress(progress: Int) {
                    println("-----> $progress")
                }

                override fun success(url: String) {
                    println("-----> $url    " + Thread.currentThread().name)
                    runOnUiThread {
                        // Posted to the UI thread so the shared lists and views are only touched
                        // there.
                        callback.onUploaded(url)
                    }
                }
            })
    }

    /**
     * Runs the uploader init before each upload; an init failure only hides loading, with no
     * message.
     */
    private fun uploadImageWithCallback(path: String, callback: UploadCallback) {
        // 上传图片
        UploadManager.instance.init(object : UploadInitCallback() {
            override fun initSucess() {
                super.initSucess()
                uploadImage(path, callback)
            }

            override fun initFail() {
                super.initFail()
                hideLoading()
            }
        })
    }


    /**
     * Uploads the recording under the same "image/" prefix; on success it swaps audioUrl for the
     * remote URL and submits.
     */
    private fun uploadAudioFile(saveFilePath: String) {
        // 上传音频
        UploadManager.instance.uploadFile(
            "image/",
            saveFilePath,
            object : UploadManager.UploadListener {
                override fun failure() {
                    ToastUtils.showToastAsync("获取音频失败,请重试")
                    hideLoading()
                }

                override fun progress(progress: Int) {
                    println("-----> $progress")
                }

                override fun success(url: String) {
                    runOnUiThread {
                        audioUrl = url
                        submitSignIn()
                    }
                }
            })
    }

    /**
     * Callers pass audioUrl as saveFilePath. A non-blank value without an "http" prefix is a local
     * file to upload; an empty value or an already uploaded URL goes straight to submit, so a
     * repeated submit does not upload the clip again.
     */
    private fun uploadAudioIfNeeded(saveFilePath: String) {
        if (audioUrl.isNotBlank() && !audioUrl.startsWith("http")) {
            // 初始化上传
            UploadManager.instance.init(object : UploadInitCallback() {
                override fun initSucess() {
                    super.initSucess()
                    uploadAudioFile(saveFilePath)
                }

                override fun initFail() {
                    super.initFail()
                    hideLoading()
                }
            })
        } else {
            submitSignIn()
        }
    }

    /**
     * 提交数据
     * */
    private fun submitSignIn() {
        // Builds the request from the form and the uploaded addresses; a missing required media
        // type shows a toast, hides loading and sends nothing.
        val task = signInInfo ?: return
        val params = HashMap<String, Any>()
        params["userId"] = getLoginUser().id
        params["groupId"] = task.groupId.toString()
        params["taskType"] = task.taskType
        params["title"] = binding.etTitle.text.toString().trim()
        params["content"] = binding.etContent.text.toString().trim()
        params["position"] = binding.tvPosition.text.toString().trim()
        // Only sent when a circle was picked in the chooser.
        selectedCircle?.let {
            params["lon"] = it.id.toString()
        }
        // Only the media for the task type is sent: taskType 3 needs audio, 2 needs a video URL,
        // and any other type needs uploaded images.
        if (task.taskType == 3) {
            // 语音
            if (audioUrl.isNullOrBlank()) {
                ToastUtils.showToastAsync("请录制语音")
                hideLoading()
                return
            }
            params["sourceTime"] = audioDuration
            params["sourceAddr"] = audioUrl
        } else if (task.taskType == 2) {
            // 视频
            if (videoUrl.isBlank()) {
                ToastUtils.showToastAsync("请选择视频")
                hideLoading()
                return
            }
            params["sourceTime"] = videoDuration
            params["sourceAddr"] = videoUrl
        } else {
            // 图片
            if (uploadedPaths.isNullOrEmpty()) {
                ToastUtils.showToastAsync("请选择图片")
                hideLoading()
                return
            }

            // 拼接上传后的图片地址
            var path = ""
            // E.g. [u1, u2] builds ",u1,u2" and drops the first character to give "u1,u2"; the
            // emptiness check above ensures there is a character to drop.
            uploadedPaths.forEach {
                path = path + "," + it
            }
            path = path.substring(1)
            params["sourceAddr"] = path
        }
        // The response arrives through the getSubmitResultData observer set up in setupObservers.
        signInVM.submitSignIn(params)
    }

    /**
     * Called when playback completes.
     */
    private fun restoreState() {
        currentState = idleState
    }

    /**
     * Fired by compressPhotos once every source photo has a compressed or fallback path.
     */
    interface DoneCallback {

        fun onDone()
    }

    /**
     * Gets the remote URL from uploadImage on the UI thread.
     */
    interface UploadCallback {

        fun onUploaded(url: String)
    }
}
