/*
 * Shows one circle post in full: its author, text, images, video and voice, plus a paged comment
 * list with replies and likes, and it sells locked media through Alipay or WeChat Pay. onCreate
 * runs setup in a fixed order. observeViewModel creates the ViewModel and wires every LiveData
 * result. initView builds the adapters. initData seeds dynamicBean from the intent and sends the
 * first requests. Each server result updates dynamicBean or the comment adapter, then redraws
 * through bindDynamicDetail. Any payment path that finishes, whether the Alipay handler message,
 * the WeChat event or the return from the browser, reloads the post so unlocked media appears.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.alipay.sdk.app.PayTask
import com.chengz.czapp.R
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.GiftBottomDialog
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.H5WXPayBean
import com.torteren.secondmoveliveproject.bean.WXPayBean
import com.torteren.secondmoveliveproject.bean.WxPayEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleCommentBean
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicBean
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicChangeEvent
import com.torteren.secondmoveliveproject.dialog.SelectionDialog
import com.torteren.secondmoveliveproject.dialog.WeChatShareDialog
import com.torteren.secondmoveliveproject.utils.AlipayResult
import com.torteren.secondmoveliveproject.utils.ImageLoader
import com.torteren.secondmoveliveproject.utils.MusicPlayer
import com.torteren.secondmoveliveproject.utils.PayChannelProvider
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.WxPayHelper
import com.tencent.RxRetrofitHttp.utils.DoubleUtils
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import app.adapter.IndicatorAdapter
import app.circle.ui.CircleCommentAdapter
import app.circle.ui.CircleImageAdapter
import comment.CommentInputDialog
import config.AppConfig
import databinding.ActivityCircleDynamicDetailBinding
import progress.ProgressHelper
import userinfo.UserInfoStore
import viewmodel.CircleViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videocontroller.component.VodControlView
import xyz.doikki.videoplayer.controller.BaseVideoController
import xyz.doikki.videoplayer.player.BaseVideoView

/**
 * Every click handler and observer reads the shared dynamicBean. Most of them dereference it with
 * !!, so they rely on initData having found the "dynamic_data" extra.
 */
class CircleDynamicDetailActivity : BaseActivityNew() {
    /**
     * Starts as the copy passed in the intent, and is replaced whole by the server copy when
     * dynamicInfo returns. Like and browse results change its counters in place.
     */
    private var dynamicBean: CircleDynamicBean? = null
    /**
     * Taken from the "dynamic_position" intent extra, defaulting to -1, and sent back unchanged in
     * every CircleDynamicChangeEvent.
     */
    private var dynamicPosition = -1
    /**
     * Recomputed on each bind. It is -1 when needsPayment returns true, otherwise the post's
     * isMoneyimageNum, and it is handed to the image adapter.
     */
    private var imageNumber = -1

    /**
     * Set only before opening the WeChat H5 payment URL in a browser, so the next onResume reloads
     * the post once and clears it.
     */
    private var waitingPay = false
    private lateinit var binding: ActivityCircleDynamicDetailBinding
    private lateinit var viewModel: CircleViewModel
    private lateinit var imageAdapter: CircleImageAdapter
    private lateinit var indicatorAdapter: IndicatorAdapter
    private lateinit var commentAdapter: CircleCommentAdapter
    private var payHelper: WxPayHelper? = null
    private var progressHelper: ProgressHelper?=null
    /**
     * Set in showPayDialog from the chosen channel name and read later by the payResult observer
     * to pick the Alipay or WeChat branch.
     */
    private var isAli = true
    /**
     * Comment page number, starting at 1. Refresh and new-comment success reset it to 1, and
     * load-more adds one. Page 1 replaces the list; later pages append.
     */
    private var page = 1
    /**
     * Written by the comment like handler and read by both comment like observers to find the row
     * to flip, so it points at the most recently tapped row.
     */
    private var commentPosition = -1//点赞评论位置

    /**
     * Replaced on every voice tap and released in onDestroy.
     */
    private var voicePlayer: MusicPlayer?=null
    /**
     * Becomes true the first time initVideoPlayer runs. It stops later rebinds from building a
     * second player, and it gates pause and release in onStop and onDestroy.
     */
    private var videoPlaying=false

    // 语音播放状态
    private var stateIdle = 0
    private val statePlaying = 4
    private var currentState = stateIdle
    private val enabled = true

    /**
     * The call order matters. observeViewModel creates viewModel, and initView creates the
     * adapters. initData then calls bindDynamicDetail and requestDynamicInfo, which use both;
     * running initData earlier would hit uninitialized lateinit properties.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleDynamicDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitleBar(binding.titleBar)
        // Registered here so WxPayEvent can be received, and unregistered in onDestroy.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
        observeViewModel()
        bindListeners()
        initView()
        initData()
    }

    /**
     * Returning from the browser after an H5 WeChat payment lands here. The flag makes the reload
     * happen only once per payment attempt.
     */
    override fun onResume() {
        super.onResume()
        if (waitingPay) {
            waitingPay = false
            dynamicBean?.let { requestDynamicInfo() }
        }
    }

    private fun initView() {
        // The bottom entry bar is hidden only when SHOW_GIFT_BALANCE is on and IOS_REVIEW_MODE is
        // off. Every other combination shows it.
        if (AppConfig.SHOW_GIFT_BALANCE && !AppConfig.IOS_REVIEW_MODE) {
            binding.layoutBottomEntry.visibility = View.GONE
        }else{
            binding.layoutBottomEntry.visibility = View.VISIBLE
        }
        binding.layoutImages.visibility = View.VISIBLE
        // 图片轮播
        imageAdapter = CircleImageAdapter(imageNumber)
        // Any pay tap inside an image cell opens the same channel picker as the video and voice
        // paths; the tapped position is not used.
        imageAdapter.setOnPayClickListener(object : CircleImageAdapter.OnPayClickListener {
            override fun onPayClick(position: Int) {
                showPayDialog()
            }
        })
        binding.rvCircleImage.adapter = imageAdapter
        binding.rvCircleImage.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // PagerSnapHelper makes the horizontal list settle one image per page. The scroll listener
        // below asks this same helper which view settled, so the indicator can match it.
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(binding.rvCircleImage)
        // The indicator list gets the same image strings as the carousel in bindDynamicDetail, one
        // dot per image. Position 0 is marked before any scrolling happens.
        indicatorAdapter = IndicatorAdapter()
        indicatorAdapter.setSelectedPosition(0)
        binding.rvIndicator.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvIndicator.adapter = indicatorAdapter
        // 添加滚动监听器以同步指示器
        binding.rvCircleImage.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The indicator updates only once scrolling stops. For example, after swiping from
                // the first to the third image, the snapped view's adapter position 2 becomes the
                // selected dot.
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    val view = pagerSnapHelper.findSnapView(recyclerView.layoutManager)
                    if (view != null) {
                        val position = recyclerView.layoutManager!!.getPosition(view)
                        indicatorAdapter.setSelectedPosition(position)
                        indicatorAdapter.notifyDataSetChanged()
                    }
                }
            }
        })
        // 评论列表
        commentAdapter = CircleCommentAdapter(this, UserInfoStore.getUserInfo(this).data.id.toString())
        // The adapter receives the current user's id as a string when it is built.
        binding.recyclerView.adapter = commentAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        commentAdapter.setOnCommentActionListener(object : CircleCommentAdapter.OnCommentActionListener {
            // 回复评论
            override fun onReply(position: Int, bean: CircleCommentBean) {
                // Each reply opens a new input dialog. The tapped comment's id is passed in both
                // of the last two arguments of replyComment.
                CommentInputDialog(this@CircleDynamicDetailActivity).apply {
                    this.setOnCommentListener(object : CommentInputDialog.CommentSubmitListener {
                        override fun onSubmit(content: String, commentType: Int) {
                            this@CircleDynamicDetailActivity.showLoading()
                            // The content is passed in the first text slot when commentType is 0
                            // and in the second slot for any other value. The other slot gets an
                            // empty string. addComment in onMoreClick uses the same split.
                            if (commentType==0){
                                viewModel.replyComment(dynamicBean!!.id.toString(),
                                    UserInfoStore.getUserInfo(this@CircleDynamicDetailActivity).data.id.toString(),
                                    content,"",bean.id,bean.id)
                            }else{
                                viewModel.replyComment(dynamicBean!!.id.toString(),
                                    UserInfoStore.getUserInfo(this@CircleDynamicDetailActivity).data.id.toString(),
                                    "",content,bean.id,bean.id)
                            }
                            // The dialog closes as soon as the request is sent. Success or failure
                            // arrives later through commentResult, which also hides the loading
                            // view.
                            this@apply.getDialog().dismiss()
                        }
                    })
                }.getDialog().show()
            }
            // 点赞评论
            override fun onLike(position: Int, bean: CircleCommentBean) {
                // The loading view shown here is hidden by whichever of commentLikeResult or
                // commentUnlikeResult answers.
                showLoading()
                commentPosition = position
                // A comment with action 0 gets a like request, and any other action value gets an
                // unlike request. The last argument is 1 in both.
                if (bean.action ==0){
                    viewModel.likeComment(bean.id.toString(), UserInfoStore.getUserInfo(this@CircleDynamicDetailActivity).data.id.toString(), 1)
                }else{
                    viewModel.unlikeComment(bean.id.toString(), UserInfoStore.getUserInfo(this@CircleDynamicDetailActivity).data.id.toString(), 1)
                }
            }
        })
    }

    /**
     * Created while the activity is being constructed on the main thread, so messages posted from
     * the Alipay worker thread are handled on the main thread.
     */
    @SuppressLint("HandlerLeak")
    private val messageHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                10001 -> {
                    // The result map is the one returned by PayTask.payV2 in the payResult
                    // observer. AlipayResult parses it into a status.
                    val playResult = msg.obj as Map<String?, String?>
                    val aliPayResult = AlipayResult(playResult)
                    aliPayResult.parse()
                    // Only this exact status string triggers a reload of the post. Any other
                    // status is logged and shown as a failure toast.
                    if (TextUtils.equals(aliPayResult.getResultStatus(), "9000")) {
                        dynamicBean?.let { requestDynamicInfo() }
                    } else {
                        Log.e("===支付失败===", "==$aliPayResult")
                        ToastUtil.toastLongMessage("支付失败")
                    }
                }

            }
        }
    }

    /**
     * Creates the progress helper, the WeChat pay helper and the ViewModel, then subscribes to
     * every result stream with this activity as lifecycle owner. It must run before any other
     * method touches viewModel.
     */
    private fun observeViewModel() {
        //支付
        progressHelper = ProgressHelper.create(this)
        payHelper = WxPayHelper(this)
        // 初始化 ViewModel
        viewModel = CircleViewModel()

        // This receives the order created by buyDynamic in showPayDialog. A code of 0 starts the
        // client payment. Any other code only shows the server message.
        viewModel.payResult.observe(this, Observer {
            if (it.code == 0) {
                try {
                    val gson = Gson()
                    // payV2 is a blocking SDK call, so it runs on a new thread. Its result returns
                    // to the main thread as message 10001 through messageHandler.
                    if (isAli) {
                        Thread(
                            Runnable {
                                val alipay = PayTask(this)
                                val result = alipay.payV2(it.data.toString(), true)
                                val msg = Message()
                                msg.what = 10001
                                msg.obj = result
                                messageHandler.sendMessage(msg)
                            }).start()
                    } else {
                        // When the logged-in user's wxPayState is 2, payment goes through the H5
                        // URL in an external browser, and onResume reloads afterwards. Otherwise
                        // the native WeChat SDK is called through WxPayHelper, and WxPayEvent
                        // reports back.
                        if (getLoginUser().wxPayState == 2) {
                            waitingPay = true
                            // it.data is serialized back to JSON and parsed again to get the bean
                            // type this branch needs.
                            val wxPay = gson.fromJson(gson.toJson(it.data), H5WXPayBean::class.java)
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(wxPay.mwebUrl))
                            startActivity(intent)
                        } else {
                            // Every field is joined to an empty string before being passed, so a
                            // null field arrives as the text "null" instead of a null reference.
                            val wxPay = gson.fromJson(gson.toJson(it.data), WXPayBean.DataBean::class.java)
                            payHelper?.let { it1 ->
                                it1.pay(this, "" + wxPay.getPartnerid(), "" + wxPay.getPrepayid(),
                                    "" + wxPay.getPackageX(), "" + wxPay.getNoncestr(), "" + wxPay.getTimestamp(),
                                    "" + wxPay.getSign()
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // Any exception in parsing or launching payment is only printed, with no message
                // to the user.
                ToastUtils.showToastAsync(it.msg)
            }
        })
        //评论
        viewModel.commentResult.observe(this, Observer { response ->
            dismissLoading()
            // Any successful comment or reply sends the list back to page 1 and reloads it, so the
            // new entry shows in the server's order.
            if (response.code == 0) {
                page = 1
                loadComments()
            } else {
                ToastUtils.showToastAsync(response.msg)
            }
        })
        //加载评论
        viewModel.commentList.observe(this, Observer { response ->
            // 处理评论列表响应
            this.binding.refreshLayout.finishRefresh()
            this.binding.refreshLayout.finishLoadMore()
            // Both refresh animations are stopped before the code is checked. A failed load also
            // turns off load-more until a later success turns it back on.
            if (response.code == 0){
                if (this.page == 1){
                    this.commentAdapter.setList(response.data)
                }else{
                    this.commentAdapter.getList().addAll(response.data)
                }
                this.commentAdapter.notifyDataSetChanged()
                // The paging end is inferred from size. For example, if page 3 returns 7 items,
                // they are appended and load-more turns off; a full 10 keeps it on.
                if (response.data.size<10){
                    this.binding.refreshLayout.setEnableLoadMore(false)
                }else{
                    this.binding.refreshLayout.setEnableLoadMore(true)
                }
            }else{
                this.binding.refreshLayout.setEnableLoadMore(false)
            }
        })
        //评论点赞
        viewModel.commentLikeResult.observe(this, Observer { response ->
            dismissLoading()
            // On success only the local row changes: its action is set to 1 and that one item is
            // redrawn, without reloading the list.
            if (response.code == 0) {
                val bean = this.commentAdapter.getList().get(this.commentPosition)
                bean.action =1
                this.commentAdapter.notifyItemChanged(this.commentPosition)
            } else {
                ToastUtils.showToastAsync(response.msg)
            }
        })
        //取消评论点赞
        viewModel.commentUnlikeResult.observe(this, Observer { response ->
            dismissLoading()
            if (response.code == 0) {
                val bean = this.commentAdapter.getList().get(this.commentPosition)
                bean.action =0
                this.commentAdapter.notifyItemChanged(this.commentPosition)
            } else {
                ToastUtils.showToastAsync(response.msg)
            }
        })
        //动态点赞
        viewModel.dynamicLikeResult.observe(this, Observer { response ->
            if (response.code == 0) {
                // The counters change locally after the server confirms. For example, laudCount 5
                // becomes 6 with action 1, and the unlike observer below reverses this.
                dynamicBean?.let {
                    it.action = 1
                    it.laudCount+=1
                }
                bindDynamicDetail()
                // The updated bean is broadcast with dynamicPosition so other EventBus subscribers
                // can mirror the change.
                org.greenrobot.eventbus.EventBus.getDefault().post(CircleDynamicChangeEvent(dynamicPosition,dynamicBean!!))
            } else {
                ToastUtils.showToastAsync(response.msg)
            }
        })
        //动态取消点赞
        viewModel.dynamicUnlikeResult.observe(this, Observer { response ->
            if (response.code == 0) {
                dynamicBean?.let {
                    it.action = 0
                    it.laudCount-=1
                }
                bindDynamicDetail()
                org.greenrobot.eventbus.EventBus.getDefault().post(CircleDynamicChangeEvent(dynamicPosition,dynamicBean!!))
            } else {
                ToastUtils.showToastAsync(response.msg)
            }
        })
        //动态浏览量
        viewModel.browseResult.observe(this, Observer { response ->
            if (response.code == 0) {
                // Fired once per screen opening from initData. browseCount goes up by exactly one
                // locally, for example 12 becomes 13.
                dynamicBean?.let {
                    it.browseCount+=1
                }
                bindDynamicDetail()
                org.greenrobot.eventbus.EventBus.getDefault().post(CircleDynamicChangeEvent(dynamicPosition,dynamicBean!!))
            }
        })
        //动态详情
        viewModel.dynamicInfo.observe(this, Observer { response ->
            if (response.code == 0) {
                // The server copy replaces the intent copy entirely, so fields such as isBuy after
                // a purchase take effect on this bind.
                dynamicBean = response.data
                bindDynamicDetail()
            } else {
                ToastUtils.showToastAsync(response.msg)
            }
        })
    }

    /**
     * Requires a non-null dynamicBean. The callers in onResume, the Alipay handler and WxPayEvent
     * guard the call with dynamicBean?.let.
     */
    private fun requestDynamicInfo(){
        val params = HashMap<String, Any>()
        params["userId"] = UserInfoStore.getUserInfo(this).data.id
        params["groupId"] = dynamicBean!!.groupId
        params["trendsId"] = dynamicBean!!.id
        viewModel.fetchDynamicInfo(params)
    }
    /**
     * Returns true when the viewer may see the media: they posted it, isMoney is 0, isBuy is 1, or
     * role is 2. Every caller treats true as unlocked and false as a reason to show the pay dialog
     * or the blurred cover.
     */
    private fun needsPayment(bean: CircleDynamicBean): Boolean {
        return bean.userId == UserInfoStore.getUserInfo(this).data.id ||
                bean.isMoney == 0 ||
                bean.isBuy == 1 ||
                bean.role == 2  // 圈主
    }
    /**
     * Redraws the whole screen from dynamicBean, and does nothing when it is null. It is called
     * again after every like, browse and detail result, so each step must be safe to repeat.
     */
    private fun bindDynamicDetail() {
        val currentBean = dynamicBean ?: return
        commentAdapter.setRole(currentBean.role)
        // 普通成员隐藏
        if (currentBean.role == 1){//普通成员
            // Members with role 1 get no role actions. Every other role value shows them.
            binding.layoutRoleAction.visibility = View.GONE
        }else{
            binding.layoutRoleAction.visibility = View.VISIBLE
        }
        // 控制打赏按钮显示，同性别不显示
        if (currentBean.sex == getLoginUser().getSex()){
            // The gift button is hidden when the poster's sex equals the logged-in user's sex.
            binding.btnGift.visibility = View.GONE
        }else{
            binding.btnGift.visibility = View.VISIBLE
        }
        // 头像
        ImageLoader.loadAvatar(currentBean.headImage, binding.ivAvatar)
        // 基本信息
        binding.tvBrowseCount.text = "${currentBean.browseCount}浏览"
        binding.tvName.text = "${currentBean.nick.toString()}"
        // A sex of 2 selects the woman icon. Any other value, including unknown ones, selects the
        // man icon.
        binding.ivGender.setImageResource(if (currentBean.sex == 2) R.drawable.ic_article_woman else R.drawable.ic_article_man)
        // 动态标题
        val titleText = currentBean.title
        // Null, empty and whitespace-only titles hide the view entirely rather than showing a
        // blank line. The content below works the same way.
        binding.tvTitle.visibility = if (titleText.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvTitle.text = titleText ?: ""
        // 动态内容
        val contentText = currentBean.content
        binding.tvContent.visibility = if (contentText.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvContent.text = contentText ?: ""
        // The lock decision is made once per bind and shared by the image count below and the
        // video block.
        if (needsPayment(currentBean)) {
            imageNumber = -1
        }else{
            imageNumber = currentBean.isMoneyimageNum
        }
        val imageField = currentBean.image
        if (!imageField.isNullOrBlank()) {
            imageAdapter.setImageNumber(imageNumber)
            // Blank parts of the comma list are dropped. For example, "a.jpg,,b.jpg" gives two
            // images, and the indicator receives the same two entries.
            val imageList = imageField.split(",").filter { it.isNotBlank() }
            imageAdapter.setImages(ArrayList(imageList))
            imageAdapter.notifyDataSetChanged()
            indicatorAdapter.getItems().clear()
            indicatorAdapter.getItems().addAll(imageAdapter.getImages())
            indicatorAdapter.notifyDataSetChanged()
        } else {
            // With no image string, the whole carousel area is hidden.
            binding.layoutImages.visibility = View.GONE
        }
        // 视频
        val videoField = currentBean.video
        if (!videoField.isNullOrBlank()) {
            binding.flPlayer.visibility = View.VISIBLE
            // In the unlocked case the cover and play button are hidden, and the video player is
            // built on the first bind only.
            if (needsPayment(currentBean)) {
                // 免费或已购买
                ImageLoader.loadFrame(videoField, binding.ivVideoCover, "")
                binding.tvPayTip.visibility = View.GONE
                binding.tvActionPay.visibility = View.GONE
                binding.ivVideoCover.visibility = View.GONE
                binding.btnPlay.visibility = View.GONE
                if (!videoPlaying) initVideoPlayer()
            } else {
                // 付费内容
                ImageLoader.loadBlurred(videoField, binding.ivVideoCover, 0,25)
                // The locked case shows a blurred frame and a pay prompt. Tapping the tip calls
                // onVideoPayClick.
                binding.tvPayTip.visibility = View.VISIBLE
                binding.tvActionPay.visibility = View.VISIBLE
                binding.tvActionPay.text = "付费查看视频"
            }
        } else {
            binding.flPlayer.visibility = View.GONE
        }
        // 语音动态显示语音控件
        val voiceField = currentBean.voice
        if (!voiceField.isNullOrBlank()) {
            binding.layoutVoice.visibility = View.VISIBLE
            binding.tvVoiceDuration.text = "${currentBean.voiceTime}s"
        } else {
            binding.layoutVoice.visibility = View.GONE
        }
        // 点赞数、发布时间
        binding.tvActionLike.text = currentBean.laudCount.toString()
        // Only action values 1 and 0 change the like icon. Any other value keeps whatever icon was
        // set before.
        when(currentBean.action){
            1 ->{
                binding.ivActionLikeIcon.setImageResource(R.drawable.ic_circle_like)
            }
            0 ->{
                binding.ivActionLikeIcon.setImageResource(R.drawable.ic_circle_no_like)
            }
        }

        binding.tvTime.text = currentBean.createTime
    }

    /**
     * Plays the voice when needsPayment allows it, otherwise opens the pay dialog.
     */
    private fun onVoiceClick(view: View){
        if (needsPayment(dynamicBean!!)) {
            playVoice()
        } else {
            showPayDialog()
        }
     }
    private fun playVoice() {
        // Each tap releases the previous MusicPlayer and builds a new one, and the completion
        // listener is attached after play starts.
        voicePlayer?.release2()
        voicePlayer = MusicPlayer()
        voicePlayer!!.play(dynamicBean!!.voice)
        // The state moves to statePlaying on each tap and back to stateIdle when the player
        // reports completion.
        currentState = statePlaying
        voicePlayer?.setCompleteListener { currentState = stateIdle }
     }
    /**
     * Everything in this method depends on the "dynamic_data" extra. Without it, nothing is bound
     * and no requests are sent.
     */
    private fun initData() {
        val bean = intent.getSerializableExtra("dynamic_data")
        // The intent copy is drawn first so the screen isn't empty while the fresh detail, page 1
        // of comments and the browse increment are requested.
        if (bean != null) {
            val circleDynamicBean = bean as CircleDynamicBean
            dynamicBean = circleDynamicBean
            bindDynamicDetail()
            requestDynamicInfo()
            //加载评论
            loadComments()
            // Calls addBrowse with the post id. Its result drives the browseResult observer.
            viewModel.addBrowse(circleDynamicBean.id)
        }
        intent.getIntExtra("dynamic_id", -1)
        // Kept only to be sent back in change events, so the caller can find the matching row.
        dynamicPosition = intent.getIntExtra("dynamic_position", -1)
        val share = intent.getBooleanExtra("dynamic_share", false)
        if (share){
            binding.btnShare.visibility = View.VISIBLE
        }else{
            binding.btnShare.visibility = View.GONE
        }
    }
    /**
     * Uses the current page value, so callers set page before calling.
     */
    private fun loadComments() {
        viewModel.loadComments(dynamicBean!!.id.toString(), UserInfoStore.getUserInfo(this).data.id.toString(), page)
    }
    /**
     * Attached to the player in initVideoPlayer. Only play-state changes are handled.
     */
    private val playerListener: BaseVideoView.OnStateChangeListener = object : BaseVideoView.SimpleOnStateChangeListener() {
        override fun onPlayStateChanged(state: Int) {
            if (state == 3){//播放中
                binding.videoPlayer.getVideoSize()
            }
        }
        override fun onPlayerStateChanged(state: Int) {

        }
    }
    /**
     * Connects each view to its handler. Voice taps go through the lock check, and the video pay
     * tip opens the pay dialog.
     */
    private fun bindListeners(){
        binding.btnBack.setOnClickListener { onBackClick(it) }
        binding.layoutVoice.setOnClickListener { onVoiceClick(it) }
        binding.tvPayTip.setOnClickListener { onVideoPayClick(it) }
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
        binding.btnPlay.setOnClickListener { onEmptyClick(it) }
        binding.tvInputComment.setOnClickListener { onMoreClick(it) }
        binding.layoutLike.setOnClickListener { onLikeClick(it) }
        binding.ivAvatar.setOnClickListener { onAvatarClick(it) }
        binding.btnShare.setOnClickListener { onInviteClick(it) }
        binding.btnGift.setOnClickListener { onGiftClick(it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onVideoPayClick(view: View) {
        showPayDialog()
    }

    /**
     * Pull-to-refresh resets to page 1, so the observer replaces the list instead of appending.
     */
    private fun onRefresh(refreshLayout: com.scwang.smartrefresh.layout.api.RefreshLayout){
        page = 1
        loadComments()
    }
    /**
     * page is increased before the request. The observer sees page above 1 and appends.
     */
    private fun onLoadMore(refreshLayout: com.scwang.smartrefresh.layout.api.RefreshLayout){
        page += 1
        loadComments()
    }
    private fun onEmptyClick(view: View) {
    }

    /**
     * Posts a new top-level comment. commentType 1 puts the content in the fourth argument, and
     * any other value puts it in the third.
     */
    private fun onMoreClick(view: View) {
        val commentInputDialog = CommentInputDialog(this)
        commentInputDialog.setOnCommentListener(object : CommentInputDialog.CommentSubmitListener {
            override fun onSubmit(content: String, commentType: Int) {
                showLoading()
                if (commentType==1){
                    viewModel.addComment(
                        dynamicBean!!.id.toString(),
                        UserInfoStore.getUserInfo(this@CircleDynamicDetailActivity).data.id.toString(),
                        "",
                        content
                    )
                }else{
                    viewModel.addComment(
                        dynamicBean!!.id.toString(),
                        UserInfoStore.getUserInfo(this@CircleDynamicDetailActivity).data.id.toString(),
                        content,
                        ""
                    )
                }
                commentInputDialog.getDialog().dismiss()
            }
        })
        commentInputDialog.getDialog().show()
    }

    /**
     * Toggles the like from the local action: 1 sends unlike, any other value sends like. The
     * counts change only when the observers above report success.
     */
    private fun onLikeClick(view: View) {
        if (dynamicBean!!.action ==1){
            viewModel.unlikeDynamic(dynamicBean!!.id.toString(),UserInfoStore.getUserInfo(this).data.id.toString(),1)
        }else{
            viewModel.likeDynamic(dynamicBean!!.id.toString(),UserInfoStore.getUserInfo(this).data.id.toString(),1)
        }
    }

    /**
     * Opens the author's profile. The "isSelfOrOther" flag is "self" when the author's id equals
     * the logged-in user's id, otherwise "other".
     */
    private fun onAvatarClick(view: View) {
        //跳转到个人页
        startActivity(Intent(this, PersonalDetailsActivity::class.java)
            .putExtra("userid", "" +dynamicBean!!.userId)
            .putExtra("isSelfOrOther", if (dynamicBean!!.userId== getLoginUser().getId()){
            "self"
        }else{
            "other"
        }))
    }

    /**
     * The title is built from the author's nick. The description is the post content, or a fixed
     * fallback line when the content is null or blank.
     */
    private fun onInviteClick(view: View) {
        val shareDialog = WeChatShareDialog(this)
        shareDialog.title = dynamicBean!!.nick.toString()+"邀请你加入圈子"
        if (dynamicBean!=null &&dynamicBean!!.content!=null && !dynamicBean!!.content.isNullOrBlank()){
            shareDialog.description = dynamicBean!!.content.toString()
        }else{
            shareDialog.description = "圈主太心急，忘了介绍圈子~"
        }
        shareDialog.getDialog().show()
    }

    /**
     * isFastDoubleClick drops a quick second tap, so only one gift sheet opens.
     */
    private fun onGiftClick(view: View) {
        if (!DoubleUtils.isFastDoubleClick()){
            val giftBottomDialog = GiftBottomDialog()
            giftBottomDialog.setUserid(dynamicBean!!.userId.toString(),dynamicBean!!.tengxuncode,"Chat")
            giftBottomDialog.show(supportFragmentManager, "chat")
        }
    }

    /**
     * Lists the available pay channels. The chosen name drives both the later Alipay or WeChat
     * branch and the channel code sent to the server.
     */
    private fun showPayDialog() {
        val dialog = SelectionDialog(this)
        dialog.setItems(PayChannelProvider.payChannelNames)
        dialog.getBinding().tvTitle.text="支付方式"
        dialog.setListener(object : SelectionDialog.OnItemSelectedListener {
            override fun onItemSelected(bean: String) {
                // Only the exact name "支付宝" selects Alipay. Any other name counts as WeChat.
                isAli = bean.equals("支付宝")
                // The channel code sent is 1 for "支付宝" and 2 for any other name. The resulting
                // order arrives in the payResult observer.
                viewModel.buyDynamic(dynamicBean!!.id.toString(), UserInfoStore.getUserInfo(this@CircleDynamicDetailActivity).data.id.toString(),
                    if (bean == "支付宝") 1 else 2
                )
              }
        })
        dialog.dialog.show()
    }

    /**
     * Builds the player controller with prepare, complete, error, control and gesture layers, and
     * sets the thumbnail. It only assigns the URL; it does not start playback.
     */
    private fun initVideoPlayer() {
        videoPlaying =true
        val controller: BaseVideoController = StandardVideoController(this)
        val prepareView = PrepareView(this) //准备播放界面
        prepareView.setClickStart()
        val thumb = prepareView.findViewById<ImageView>(R.id.thumb)
        // With no stored cover, the thumbnail comes from the video URL with an OSS video-snapshot
        // query appended. Otherwise the stored videoCover is loaded.
        if (dynamicBean!!.videoCover.isNullOrBlank()){
            val videoCoverOss = dynamicBean!!.video + "?x-oss-process=video/snapshot,t_1,f_jpg,m_fast"
            ImageLoader.loadFrame(videoCoverOss, thumb!!,"")
        }else{
            ImageLoader.load(dynamicBean!!.videoCover.toString(), thumb!!)
        }
        controller.addControlComponent(prepareView)
        val completeView = CompleteView(this) //自动完成播放界面
        controller.addControlComponent(completeView)
        val errorView = ErrorView(this) //错误界面
        controller.addControlComponent(errorView)
        val controlView = VodControlView(this) //点播控制条
        controller.addControlComponent(controlView)
        val gestureView = GestureView(this) //滑动控制视图
        controller.addControlComponent(gestureView)

        // The factory makes the view play through the platform MediaPlayer.
        binding.videoPlayer.setPlayerFactory(xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory())
        binding.videoPlayer.setVideoController(controller)
        binding.videoPlayer.addOnStateChangeListener(playerListener)
        // The URL comes from the current dynamicBean. Because of videoPlaying, a later refresh of
        // the post does not change the source.
        binding.videoPlayer.setUrl(dynamicBean!!.video)
     }

    /**
     * The video is paused only if a player was built, because of the videoPlaying guard.
     */
    override fun onStop() {
        super.onStop()
        if (videoPlaying){
            binding.videoPlayer.pause()
        }
    }
    /**
     * Unregisters from EventBus and releases the video player, if one was built, and the voice
     * player.
     */
    override fun onDestroy() {
        super.onDestroy()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
        if (videoPlaying){
            binding.videoPlayer.release()
        }
        voicePlayer?.release2()
     }
    /**
     * Delivered on the main thread. Only events with isResult true reload the post, and only when
     * a post is loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun WxPayEvent(event: WxPayEvent) {
        if (event.isResult) {
            dynamicBean?.let { requestDynamicInfo() }
        }
    }

    companion object
}
