/*
 * Composes and publishes a post made of text, an optional city and circle, and one kind of media:
 * images, a single video or a recorded voice clip. The release click validates input and calls
 * dynamicVM.submit(); the loading-state observer then runs submitByMediaType, either directly or
 * after the confirm button of a TipsDialog. That method picks an upload chain for the current
 * mediaType, and each chain ends in postDynamic once its files are uploaded. adapter.paths is
 * shared by the picker, the image list and the compressor, and keeps a blank "" entry as its add
 * slot while fewer than nine images (or no video) are present. Image upload relies on the counters
 * localImages, uploadedCount and imageTotal, which compressImages resets before every attempt.
 */
package com.torteren.secondmoveliveproject.activity.dongtai

import imagecache.ImageCacheInit
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chengz.czapp.R
import com.luck.picture.lib.entity.LocalMedia
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.dialog.PromptDialog
import com.torteren.secondmoveliveproject.dialog.TipsDialog
import com.torteren.secondmoveliveproject.fragment.RecordDialogFragment
import com.torteren.secondmoveliveproject.utils.GlideImageLoader2
import com.torteren.secondmoveliveproject.utils.ImageLoader
import com.torteren.secondmoveliveproject.utils.MusicPlayer
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import app.adapter.PicListAdapter
import app.circle.ui.CircleListAdapter
import viewmodel.CircleViewModel
import hh.DynamicVM
import mg.ActivityReleaseDynamicBinding
import ng.CircleChooserDialog
import org.json.JSONException
import org.json.JSONObject
import uploadcallback.UploadInitCallback
import upload.UploadManager
import java.io.File
import kotlin.math.ceil

class ReleaseDynamicNewActivity : BaseActivityNew()
{
    companion object

    private lateinit var binding: ActivityReleaseDynamicBinding
    private lateinit var adapter: PicListAdapter
    /**
     * Values used in the code: 0 shows both voice and images and sends no media fields, 1 is
     * images, 2 is video, 3 is voice; selectMediaType, the picker result and the recorder all
     * overwrite it.
     */
    private var mediaType = 1  //发布内容的图片视频类型

    private lateinit var circleViewModel: CircleViewModel
    private val circleList = ArrayList<CircleBean>()     //圈子列表
    private var selectedCircle: CircleBean? = null       //当前选择的圈子

    private lateinit var dynamicVM:DynamicVM

    /**
     * Holds the local recording path after recording; uploadVoice replaces it with the uploaded
     * name before posting.
     */
    var voiceUrl = ""
    private var videoUrl=""
    /**
     * Set from the first picked video and cleared when that item is removed from the list;
     * uploadVideo reads it at submit time.
     */
    private var videoLocalPath=""
    private var recordSeconds=0
    /**
     * Whole seconds rounded up from the picker's millisecond duration; sent as "seconds" for video
     * posts.
     */
    private var videoSeconds=0

    private val localImages = ArrayList<String>()      //存储当前选择的所有图片的本地路径
    private val uploadedImageUrls= ArrayList<String>() //存储已上传图片的URL
    /**
     * Number of non-blank paths at submit time; both compression completion and upload completion
     * compare their counts against it.
     */
    private var imageTotal = 0                          //当前所有图片数量
    /**
     * Counts finished uploads, failed or successful, so completion is detected even when some
     * files fail.
     */
    private var uploadedCount = 0                       //当前已上传的数量
    private var uploadFailed = false                    //上传是否出现失败

    //语音播放
    private var defaultLimit=0
    private val recordLimit = 4
    /**
     * Switched to recordLimit while a clip plays and back to defaultLimit when the player reports
     * completion.
     */
    private var currentLimit = defaultLimit
    private var musicPlayer: MusicPlayer? = null


    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // The rest of setup goes through binding, so it must be inflated before any other step.
        binding = ActivityReleaseDynamicBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitleBar(binding.titleBar)

        // Runs first because it creates dynamicVM and circleViewModel, which setupListeners'
        // release click and initData use; initView must also run before initData, which writes
        // into adapter.paths.
        observeViewModels()
        setupListeners()
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player created by the most recent playVoice call, if there was one.
        musicPlayer?.release2()
    }

    private fun setupListeners() {
        // 返回
        binding.ivBack.setOnClickListener {
            finish()
        }

        // 发表内容变化监听
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Blank text, including whitespace only, shows 0 even when it has characters;
                // otherwise the raw length is shown, e.g. "abc" gives "3/500".
                if (s.isNullOrBlank()) {
                    binding.tvCount.text = "0/500"
                } else {
                    binding.tvCount.text = "${s.length}/500"
                }
            }
        })

        // 发表
        binding.tvRelease.setOnClickListener {
            val content = binding.etContent.text.toString()
            if (content.isBlank()) {
                ToastUtils.showToast("请输入想发表的内容")
                return@setOnClickListener
            }

            // A size of 1 means only the blank add slot is present, so no image was picked; with
            // nine images the slot is gone and the size is 9.
            if (mediaType == 1 && adapter.paths.size == 1) {
                ToastUtils.showToast("请选择图片")
                return@setOnClickListener
            }

            // Submission continues in the loadingState observer, not here.
            dynamicVM.submit()

        }

        // 城市选择
        binding.ivLocation.setOnClickListener {
            // Acts as a toggle: an empty city is filled from the current location, a filled one is
            // cleared, and the switch icon follows.
            if (binding.tvCity.text.toString().isBlank()) {
                if (getLocationInfo().address.isNullOrBlank()) {
                    ToastUtils.showToast("获取城市信息失败")
                } else {
                    binding.tvCity.setText(getLocationInfo().address.toString())
                    binding.ivLocation.setImageResource(R.drawable.mine_switch_open)
                }
            } else {
                binding.ivLocation.setImageResource(R.drawable.mine_switch_close)
                binding.tvCity.setText("")
            }
        }

        // 录制语音
        binding.llRecord.setOnClickListener {
            if (checkRecordPermission()) {
                showRecordDialog()
            }
        }

        // 语音播放
        binding.ivPlay.setOnClickListener {
            playVoice()
        }

        // 移除录音
        binding.llVoicePlay.setOnClickListener {
            // Removing only clears voiceUrl and swaps the rows back; mediaType stays 3, so a later
            // post goes through uploadVoiceIfNeeded with a blank URL and posts without uploading.
            val dialog = PromptDialog(this)
            dialog.binding.tvContent.text = "请确认是否移除当前语音？"
            dialog.dialog.show()
            dialog.binding.tvConfirm.setOnClickListener {
                binding.llVoicePlay.visibility = View.GONE
                binding.llRecord.visibility = View.VISIBLE
                voiceUrl = ""
                dialog.dialog.dismiss()
            }
        }

        // 选择图片
        binding.llImage.setOnClickListener {
            selectMediaType(1)
        }

        // 录音
        binding.llVoice.setOnClickListener {
            selectMediaType(3)
        }

        // 视频
        binding.llVideo.setOnClickListener {
            selectMediaType(2)
        }


    }

    private fun observeViewModels() {
        dynamicVM = DynamicVM()
        circleViewModel = CircleViewModel()


        // 订阅圈子的数据
        circleViewModel.loadCircles().observe(this) {
            // Only code 0 with a non-empty list adds circles and reveals the circle chooser; each
            // emission appends to circleList.
            if(it.code==0){
                it.data?.let { cr->
                    if(cr.isNotEmpty()){
                        circleList.addAll(cr)
                        binding.llCircle.visibility=View.VISIBLE
                    }
                }

            }else{
                ToastUtils.showToast(it.msg ?: "")
            }

        }

        // 订阅显示
        dynamicVM.loadingState().observe(this) {
            // true shows a tips dialog and submits only when its confirm button is tapped; false
            // submits at once.
            if (it) {
                val dlg = TipsDialog(this)
                dlg.dialog.show()
                dlg.binding.tvConfirm.setOnClickListener {
                    submitByMediaType()
                }
            } else {
                submitByMediaType()
            }
        }

    }

    /**
     * 初始化UploadManager，成功后压缩图片
     */
    private fun initUploadManager() {
        // Every upload path initializes UploadManager first; on failure only the loading indicator
        // is hidden, so the user gets no post and no toast from this path.
        UploadManager.getInstance().initialize(object : UploadInitCallback() {
            override fun initFail() {
                super.initFail()
                hideLoading()
            }

            override fun initSucess() {
                super.initSucess()
                compressImages()
            }
        })
    }

    /**
     * 处理图片压缩
     */
    private fun compressImages() {
        // Resets the state of any earlier attempt so the counts start from zero for this submit.
        localImages.clear()
        uploadedCount = 0
        uploadFailed = false
        uploadedImageUrls.clear()


        // Drops the blank add slot; with zero images nothing is compressed and uploadImages is
        // never reached, a case the release click rejects for mediaType 1.
        val needCompress = adapter.paths.filter { it.isNotBlank() }
        imageTotal = needCompress.size

        for (str in needCompress) {
            compressImage(str)
        }
    }

    private fun compressImage(str: String) {
        // Each file is compressed on its own; ignoreBy(100) sets Luban's size threshold below
        // which a file is passed through without compression.
        top.zibin.luban.Luban.with(this)
            .load(File(str))
            .ignoreBy(100)
            .setCompressListener(object : top.zibin.luban.OnCompressListener {
                override fun onError(e: Throwable) {
                    Log.e("zq", "压缩失败,原图上传")
                    // A failed compression still adds the original path, so the count can reach
                    // imageTotal and the upload can start.
                    localImages.add(str)
                    // Whichever callback brings localImages up to imageTotal starts the batch
                    // upload; e.g. with 3 images it is the third callback to arrive, whatever its
                    // outcome.
                    if (localImages.size == imageTotal) {
                        uploadImages()
                    }
                }

                override fun onStart() {
                    Log.e("zq", "开始压缩")
                }

                override fun onSuccess(file: File) {
                    Log.e(
                        "zq", "压缩成功，压缩后图片位置:${file.path}" +
                                "压缩后图片大小:${file.length() / 1024}KB"
                    )

                    localImages.add(file.absolutePath)
                    if (localImages.size == imageTotal) {
                        uploadImages()
                    }
                }
            }).launch()
    }

    /**
     * 播放语音
     */
    private fun playVoice() {
        // Stops any earlier clip before starting a new one, so only one player is alive at a time.
        musicPlayer?.release2()

        val mp = MusicPlayer()
        musicPlayer = mp
        mp.play(voiceUrl)
        currentLimit = recordLimit

        mp.setCompleteListener {
            currentLimit = defaultLimit
        }
    }


    /**
     * 根据mediaType不同，进行不同的提交操作
     */
    private fun submitByMediaType() {
        // Each branch shows the loading indicator; it is hidden by postDynamic's callbacks or by a
        // failure in the chain.
        when (mediaType) {
            // 图片
            1 -> {
                showLoading()
                initUploadManager()
            }

            // 视频
            2 -> {
                showLoading()
                // Uploads the path recorded by the picker, stores the returned name as videoUrl,
                // then posts.
                uploadVideo(videoLocalPath,object :UrlCallback{
                    override fun onResult(url: String) {
                        videoUrl=url
                        postDynamic()
                    }
                })
            }

            // 音频
            3 -> {
                showLoading()
                // May post straight away without uploading; see uploadVoiceIfNeeded.
                uploadVoiceIfNeeded(voiceUrl)
            }

            // 文本
            else -> {
                showLoading()
                postDynamic()
            }
        }
    }



    private fun pickMedia() {
        // Voice mode (3) falls into the video branch of the selector type.
        val pictureSelectorMedia = when (mediaType) {
            0 -> com.luck.picture.lib.config.SelectMimeType.ofAll()
            1 -> com.luck.picture.lib.config.SelectMimeType.ofImage()
            else -> com.luck.picture.lib.config.SelectMimeType.ofVideo()
        }

        // Counts real items only, so the blank add slot does not reduce the remaining quota.
        val paths= ArrayList<String>()
        for(p in adapter.paths){
            if(!p.isNullOrBlank())
            {
                paths.add(p)
            }
        }

        com.luck.picture.lib.basic.PictureSelector.create(this)
            .openGallery(pictureSelectorMedia)
            .setImageEngine(GlideImageLoader2.getInstance())
            .isDisplayCamera(false)
            .setSelectionMode(2)
            .setMaxSelectNum(if (mediaType == 2) 1 else 9-paths.size)
            .forResult(object : com.luck.picture.lib.interfaces.OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (result.isNotEmpty()) {
                        val firstMedia = result.get(0)
                        val mimeType = firstMedia.mimeType
                        // The first result decides the type for the whole batch.
                        if (mimeType.startsWith("image")) {
                            mediaType = 1
                        } else {
                            mediaType = 2
                            videoLocalPath=firstMedia.realPath
                            // Duration is in milliseconds and rounded up, e.g. 12300 ms gives 13
                            // seconds.
                            videoSeconds=ceil(firstMedia.duration/1000f).toInt()
                        }

                        for (media in result) {
                            // Inserts before the last entry so the blank add slot stays at the
                            // end.
                            adapter.paths.add(adapter.paths.size - 1, media.realPath)
                        }

                        if(mediaType==1){
                            // Nine images plus the slot make 10 entries, so the slot is dropped
                            // and no further adds are offered; for video a single item drops it.
                            if(adapter.paths.size>=10){adapter.paths.removeLast()}
                        }else{
                            if(adapter.paths.size>=2){adapter.paths.removeLast()}
                        }

                        adapter.notifyDataSetChanged()
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * 上传动态相关的数据
     */
    private fun postDynamic() {
        val params = HttpParams()
        params.put("type", "1")
        params.put("state", "1")
        // "city" is put again below with the value from tvCity.
        params.put("city", "")
        selectedCircle?.let {
            // The selected circle's id is sent under the "lon" key; nothing is sent under it when
            // no circle is chosen.
            params.put("lon", it.id.toString())
        }
        params.put("lat", "")
        params.put("city", binding.tvCity.text.toString().trim())
        params.put("message", binding.etContent.text.toString())

        if (mediaType == 1) {       //  传图
            params.put("imageType", "1")
            var imageStr = ""
            // URLs are joined in upload completion order, e.g. ["a","b"] builds "a,b," and the
            // trailing comma is cut to "a,b"; with no URLs the image field is left out.
            for (image in uploadedImageUrls) {
                imageStr += "${image},"
            }
            if (imageStr.isNotEmpty()) {
                imageStr = imageStr.substring(0, imageStr.length - 1)
                params.put("image", imageStr)
            }

        } else if(mediaType == 3 ){        //  传语音
            params.put("imageType", "3")
            params.put("seconds",recordSeconds.toString())
            params.put("image", voiceUrl)
        }else if(mediaType == 2 ){        //传视频
            params.put("imageType", "2") //传视频
            params.put("seconds",videoSeconds.toString())
            params.put("image", videoUrl)
        }

        EasyHttp.post(BaseNetWorkAllApi.APP_DYNAMIC_NEW)
            .params(params)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String?) {
                    hideLoading()
                    try {
                        val jsonObject = JSONObject(s)
                        // Only code 0 closes the screen; the server message is toasted either way.
                        // A body that is not valid JSON, or lacks these keys, is only logged.
                        if (jsonObject.getInt("code") == 0) {
                            finish()
                        }
                        ToastUtils.showToast(jsonObject.getString("msg"))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }

                override fun onError(e: ApiException) {
                    // Network errors only hide the loading indicator and leave the form as it is.
                    hideLoading()
                }
            })
    }

    private fun selectMediaType(type: Int) {
        // All three tabs are reset to their plain look first, so only the chosen one is
        // highlighted; type 0 leaves all three plain.
        binding.tvImage.setTextColor(resources.getColor(R.color.white))
        binding.tvVoice.setTextColor(resources.getColor(R.color.white))
        binding.tvVideo.setTextColor(resources.getColor(R.color.white))

        binding.ivImage.setImageResource(R.drawable.ic_release_image)
        binding.ivVoice.setImageResource(R.drawable.ic_release_voice)
        binding.ivVideo.setImageResource(R.drawable.ic_release_video)

        when (type) {
            1 -> {
                binding.tvImage.setTextColor(resources.getColor(R.color.release_dynamic_menu))
                binding.ivImage.setImageResource(R.drawable.ic_release_image_select)
            }

            2 -> {
                binding.tvVideo.setTextColor(resources.getColor(R.color.release_dynamic_menu))
                binding.ivVideo.setImageResource(R.drawable.ic_release_video_select)
            }

            3 -> {
                binding.tvVoice.setTextColor(resources.getColor(R.color.release_dynamic_menu))
                binding.ivVoice.setImageResource(R.drawable.ic_release_voice_select)
            }
        }

        // Set after the styling so that updateMediaViews reads the new type.
        mediaType = type

        updateMediaViews()
    }

    private fun updateMediaViews() {
        when (mediaType) {
            0 -> {
                binding.llVoiceContainer.visibility = View.VISIBLE
                binding.rvImages.visibility = View.VISIBLE
            }

            3 -> {
                binding.llVoiceContainer.visibility = View.VISIBLE
                binding.rvImages.visibility = View.GONE
            }

            else -> {
                binding.llVoiceContainer.visibility = View.GONE
                binding.rvImages.visibility = View.VISIBLE
            }
        }
    }

    private fun showRecordDialog() {
        val recordDialogFragment = RecordDialogFragment.newInstance()
        // 给 录音 对话框 传递 需要的参数
        recordDialogFragment.setMinSeconds(3);
        recordDialogFragment.setMaxSeconds(30);
        recordDialogFragment.show(supportFragmentManager, RecordDialogFragment::class.java.simpleName)
        // 录音对话框 点击 取消 按钮的回调方法
        recordDialogFragment.setCancelListener {
            // 关闭当前fragment对话框
            recordDialogFragment.dismiss()
        }
        recordDialogFragment.setFinishListener { seconds, path ->
            println("-----> ${path}  $seconds")
            binding.llVoicePlay.visibility=View.VISIBLE
            binding.llRecord.visibility=View.GONE
            binding.tvSeconds.text = "${seconds}s"

            // A null path throws here; otherwise the local file becomes the voice to post and
            // switches the post to voice mode.
            voiceUrl = path!!
            recordSeconds=seconds
            mediaType=3
        }
    }

    private fun uploadVoice(str:String) {
        // Uses the same "image/" prefix as the image and video uploads.
        UploadManager.getInstance().uploadFile("image/", str, object : UploadManager.UploadListener {
            override fun failure() {
                ToastUtils.showToastAsync("获取音频失败,请重试")
                hideLoading()
            }

            override fun progress(num: Int) {
                println("-----> $num")
            }

            override fun success(name: String) {
                // Success is handled on the UI thread because postDynamic reads views.
                runOnUiThread {
                    voiceUrl = name
                    postDynamic()
                }
            }
        })
    }

    private fun uploadVoiceIfNeeded(str:String) {
        // A blank URL or one starting with "http" is treated as already uploaded and posted as is;
        // only a local path is uploaded first.
        if(voiceUrl.isBlank()||voiceUrl.startsWith("http")){
            postDynamic()
        }else{
            UploadManager.getInstance().initialize(object : UploadInitCallback() {
                override fun initFail() {
                    super.initFail()
                    hideLoading()
                }

                override fun initSucess() {
                    super.initSucess()
                    uploadVoice(str)
                }
            })
        }
    }


    /**
     * Initializes UploadManager before the upload; an init failure ends the chain with only
     * hideLoading.
     */
    private fun uploadVideo(str:String,callback:UrlCallback) {
        UploadManager.getInstance().initialize(object : UploadInitCallback() {
            override fun initFail() {
                super.initFail()
                hideLoading()
            }

            override fun initSucess() {
                super.initSucess()
                uploadMedia(str,callback)
            }
        })
    }

    /**
     * Uploads one file and hands the resulting name to callback on the UI thread; failure shows a
     * toast and hides loading without calling callback.
     */
    private fun uploadMedia(str:String,callback:UrlCallback) {
        UploadManager.getInstance().uploadFile("image/", str, object : UploadManager.UploadListener {
            override fun failure() {
                ToastUtils.showToastAsync("获取图片失败,请重试")
                hideLoading()
            }

            override fun progress(num: Int) {
                println("-----> $num")
            }

            override fun success(name: String) {
                println("-----> $name    " + Thread.currentThread().name)
                runOnUiThread {
                    callback.onResult(name)
                }
            }
        })
    }


    /***
     * 上传所有图片
     */
    private fun uploadImages() {
        // Starts one upload per compressed path at the same time; completion is detected by
        // counting, not by order.
        localImages.forEach { path->
            UploadManager.getInstance().uploadFile("image/", path, object : UploadManager.UploadListener {
                override fun failure() {
                    println("-----> failure")
                    // Counted on the UI thread, like success, so concurrent callbacks don't race.
                    runOnUiThread {
                        uploadedCount++
                        uploadFailed = true
                        // Completion check after a failure: once all files have reported, the post
                        // is abandoned.
                        if (uploadedCount == imageTotal) {
                            hideLoading()
                            ToastUtils.showToast("上传失败")
                        }
                    }
                }


                override fun progress(num: Int) {
                    println("-----> $num")
                }

                override fun success(name: String) {
                    println("-----> $name")

                    // Switched to the UI thread: the callbacks share the counter and list, and
                    // postDynamic reads the views.
                    runOnUiThread {
                        uploadedImageUrls.add(name)
                        uploadedCount++
                        if (uploadedCount == imageTotal) {
                            if (uploadFailed) {
                                hideLoading()
                                ToastUtils.showToast("上传失败")
                            } else {
                                postDynamic()
                            }

                        }
                    }
                }
            })
        }

    }


    /**
     * 初始化布局
     */
    private fun initView() {
        // Creates the adapter that the rest of the screen reads and writes through adapter.paths.
        adapter = PicListAdapter()
        binding.rvImages.adapter = adapter
        // Horizontal strip of picked items plus the trailing add slot.
        binding.rvImages.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        adapter.setPicActionListener(object : PicListAdapter.PicActionListener {
            override fun onPicClicked(pos: Int) {
                // A removed video is forgotten too, so a later post does not upload it.
                if (adapter.paths.removeAt(pos) == videoLocalPath) {
                    videoLocalPath = ""
                    videoSeconds = 0
                }
                // Brings back the add slot after a removal from a full list, e.g. removing one of
                // nine images gives eight images plus the slot.
                if(adapter.paths.none{it.isBlank()}){
                    adapter.paths.add("")
                }

                adapter.notifyDataSetChanged()
            }

            override fun onAddClicked() {
                // The picker opens only once checkStoragePermission returns true.
                if(checkStoragePermission()) {
                    pickMedia()
                }
            }
        })

        binding.llCircle.setOnClickListener {
            // Shows whatever circleList holds at the moment of the click.
            val dialog = CircleChooserDialog(this, circleList)
            dialog.dialog.show()
            dialog.setListener(object : CircleListAdapter.CircleSelectListener {
                override fun onSelect(circle: CircleBean) {
                    // The chosen circle is read later by postDynamic.
                    selectedCircle = circle
                    binding.ivCircleCover.visibility = View.GONE

                    binding.tvCircleName.text = "#" + circle.minGroupName
                    binding.tvCircleName.setTextColor(resources.getColor(R.color.white))
                    binding.llCircle.setBackgroundResource(R.drawable.shape_round_blue)

                    ImageLoader.loadImage(circle.groupHeads, binding.ivCircleCover)

                    dialog.dialog.dismiss()
                }
            })
        }
    }

    private fun initData() {
        // Sets up the image cache library with the application context before any images load.
        ImageCacheInit.initialize(BaseAppLication.getCurrentApplication(), false)

        // Adds the initial blank add slot; pickMedia and the release check rely on it being the
        // last entry.
        adapter.paths.add("")
        adapter.notifyDataSetChanged()

        // The result arrives through the observer registered in observeViewModels.
        circleViewModel.loadInitialData()
        // Starts in image mode, with the image tab highlighted and the image list shown.
        selectMediaType(1)
    }

    /**
     * Carries an uploaded file name from uploadMedia back to the caller that submits the post.
     */
    interface UrlCallback{
        fun onResult(url:String)
    }
}
