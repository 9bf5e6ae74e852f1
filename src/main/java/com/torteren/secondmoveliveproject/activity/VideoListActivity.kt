/*
 * Shows a vertically paged wall of videos for the "user_id" extra, loaded page by page through
 * VideoOrAudioViewModel into VideoWallAdapter2. The observer registered in loadVideos replaces the
 * list for page 1 and appends for later pages. Refresh and load-more only move page and request
 * again. Selecting a page calls playAt, which points the ExoPlayerManager instance at that page's
 * player view and url; the lifecycle callbacks pause, resume and release that same manager.
 */
package com.torteren.secondmoveliveproject.activity

import app.adapter.VideoWallAdapter2
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.chengz.czapp.R
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.VideoWallBean
import com.torteren.secondmoveliveproject.utils.ActionCheckUtils
import com.torteren.secondmoveliveproject.utils.ClickThrottle
import com.torteren.secondmoveliveproject.utils.ExoPlayerManager
import com.torteren.secondmoveliveproject.utils.ToastUtils
import databinding.VideoListBinding
import helper.ProgressHelper
import userinfo.UserInfoStore
import viewmodel.VideoOrAudioViewModel

class VideoListActivity : BaseActivityNew() {
    lateinit var binding: VideoListBinding
    lateinit var adapter: VideoWallAdapter2
    lateinit var videoOrAudioVM: VideoOrAudioViewModel
    /**
     * -1 means nothing is playing. playAt skips a position equal to this value, so the field must
     * be reset before page 0 can be played again.
     */
    private var currentPosition = -1
    private var userId = ""
    var page = 1
    /**
     * Cleared in onPause so that playAt does not prepare a video while the activity is in the
     * background.
     */
    private var isResumed = true


    fun initView() { // 初始化 Adapter
        adapter = VideoWallAdapter2(this).apply {
            onItemClickListener = object : VideoWallAdapter2.OnVideoItemClickListener {
                // The call passes three gates in order (click throttle, same-sex check,
                // verification redirect), and only then is the view model asked to start it.
                override fun onCallClick(bean: VideoWallBean) {
                    // 防止重复点击
                    if (ClickThrottle.isFrequentClick()) return

                    if (!checkSexAllowed(bean.sex)) return

                    if (ActionCheckUtils.redirectIfUnverified(this@VideoListActivity)) return
                    videoOrAudioVM.requestCall(bean.tengxuncode.toString(),bean.usercode.toString(), this@VideoListActivity)
                }

                override fun onChatClick(bean: VideoWallBean) {
                    // 防止重复点击
                    if (ClickThrottle.isFrequentClick()) return
                    if (!checkSexAllowed(bean.sex)) return

                    ChatActivity.start2(this@VideoListActivity, bean.usercode, bean.nick)
                }
            }
        }
        // 设置 ViewPager2
        binding.viewPager.apply {
            orientation = ViewPager2.ORIENTATION_VERTICAL
            adapter = this@VideoListActivity.adapter

            // 注册页面切换回调
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    playAt(position) // 播放目标视频
                }
            })
        }
        binding.refreshLayout.setOnLoadMoreListener { loadNextPage() }
        binding.refreshLayout.setOnRefreshListener { refreshList() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VideoListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent.getStringExtra("user_id")?.let {
            userId = it
        }
        // loadVideos runs first, but its observer uses adapter, which initView assigns next in
        // this same onCreate.
        loadVideos()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        ExoPlayerManager.getInstance(this).release()

    }

    override fun onPause() {
        super.onPause()
        isResumed=false
        ExoPlayerManager.getInstance(this).pause()
    }

    override fun onResume() {
        super.onResume()
        isResumed=true
        ExoPlayerManager.getInstance(this).play()
    }


    private fun refreshList() {
        page = 1
        videoOrAudioVM.loadVideoWall(userId,page)
    }

    private fun loadNextPage() {
        // Incremented before requesting. If the request fails, the observer decrements it, so a
        // failed page 3 leaves page at 2 and the next load-more retries page 3.
        page++
        videoOrAudioVM.loadVideoWall(userId,page)

    }

    private fun loadVideos() {
        binding.refreshLayout.setEnableAutoLoadMore(true)
        // 获取 ViewModel
        videoOrAudioVM = VideoOrAudioViewModel()
        // 观察数据变化
        videoOrAudioVM.getVideoWallData().observe(this) {
            // Both spinners are stopped on every result, whether it succeeded or failed.
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
            if (it.code == 0) {
                if (page==1){
                    binding.refreshLayout.setEnableLoadMore(true)
                    // Reset so that playAt(0) below is not skipped when the user was already on
                    // page 0 before refreshing.
                    if (this.currentPosition!=-1){
                        this.currentPosition = -1
                    }
                    adapter.setList(it.data)
                    if (it.data.isNotEmpty()) playAt(0)
                }else {
                    if (it.data.isEmpty()){
                        // An empty later page ends paging; a refresh re-enables load-more through
                        // the page 1 branch.
                        binding.refreshLayout.setEnableLoadMore(false)
                    }
                    adapter.addData(it.data)
                }
            } else if (page > 1) {
                // Only later pages roll back; a failed page 1 leaves page at 1.
                page--
            }

        }
        videoOrAudioVM.loadVideoWall(userId,page)
    }

    private fun playAt(position: Int) {
        // The page view is found by a tag equal to its position. If that view is not laid out yet,
        // the method returns before recording the position, so a later call for the same position
        // can still play it.
        if (currentPosition == position) return
        // 获取当前目标 ViewPager2 视图
        val currentView = binding.viewPager.findViewWithTag<View>(position)
            ?: return // 视图不存在, 不处理
        currentPosition = position // 记录当前滑动到的视频位置
        // 获取已经显示的视频控件
        val currentVideoView = currentView.findViewById<SimpleExoPlayerView>(R.id.video_view)
        // While paused, the position is still recorded but no video is prepared.
        if (isResumed) {
            println("llll-----> ${adapter.getItem(position).video}")
            ProgressHelper.create(this).setVideo(adapter.getItem(position).video, position)

            // 设置当前要播放的视频
            ExoPlayerManager.getInstance(this).playerView = currentVideoView
            // The player view and url are both set on the manager before prepare is called.
            ExoPlayerManager.getInstance(this).url=adapter.getItem(position).video
            // 准备播放视频
            ExoPlayerManager.getInstance(this).prepare()
        }

    }
    private fun checkSexAllowed(targetSex: Int): Boolean {
        // Returns false and shows a toast when the target's sex equals the logged-in user's (for
        // example, both 1); otherwise it returns true.
        if (targetSex == UserInfoStore.getUserInfo(this).data.sex) {
            ToastUtils.showToastAsync("同性之间,禁止交流")
            return false
        }
        return true
    }

    companion object
}
