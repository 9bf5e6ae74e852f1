/*
 * Shows one user's short videos in a vertical pager and moves a single VideoView into whichever
 * page is selected. onCreate builds the player, starts the list request and then wires the adapter
 * and pager. A first-page result calls changeItem(0), and later pages reach changeItem through
 * onPageSelected. Refresh and load-more share the page counter with the list observer. isResumed
 * is shared by the lifecycle callbacks, changeItem and the state listener, so the player is kept
 * paused while the activity is paused.
 */
package com.torteren.secondmoveliveproject.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import app.adapter.VideoWallAdapter
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.VideoWallBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import userinfo.UserInfoStore
import com.torteren.secondmoveliveproject.utils.ActionCheckUtils
import com.torteren.secondmoveliveproject.utils.ClickThrottle
import com.torteren.secondmoveliveproject.utils.ToastUtils
import viewmodel.VideoOrAudioViewModel
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory
import helper.ProgressHelper
import databinding.VideoListBinding
import helper.VideoViewHelper
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

class VideoListShortActivity : BaseActivityNew() {
    lateinit var adapter: VideoWallAdapter
    private var player: VideoView? = null
    lateinit var videoOrAudioVM: VideoOrAudioViewModel
    lateinit var binding: VideoListBinding
    private var playUrlHelper: ProgressHelper? = null
    /**
     * -1 means no page holds the player yet. changeItem compares against it to skip a page that is
     * already playing.
     */
    private var currentIndex = -1
    /**
     * Read by changeItem and the state listener to decide whether to start or pause playback.
     */
    private var isResumed = true
    private var userId = ""
    /**
     * 1-based page number. Load-more increments it, refresh sets it to 1, and a failed later page
     * decrements it.
     */
    var page = 1
        private set
    companion object {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VideoListBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        intent.getStringExtra("user_id")?.let {
            userId = it
        }
        playUrlHelper = ProgressHelper.getInstance(this)
        initPlayer()
        loadVideoList()
        initView()
    }

    fun loadVideoList() {
        binding.refreshLayout.setEnableAutoLoadMore(true)
        videoOrAudioVM = VideoOrAudioViewModel()
        // One observer handles every response, and page decides whether the list is replaced or
        // appended to.
        videoOrAudioVM.videoList()
            .observe(this) { value: WrapperBean<ArrayList<VideoWallBean>> ->
                binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.finishRefresh()
                val data = value.data
                if (value.code == 0) {
                    if (page == 1) {
                        binding.refreshLayout.setEnableLoadMore(true)

                        // After a refresh while on item 0, currentIndex is still 0, so
                        // changeItem(0) would return at once. Resetting it to -1 lets the new
                        // first video load.
                        if (currentIndex != -1) {
                            currentIndex = -1
                        }
                        adapter.setVideos(data)
                        if (data.isNotEmpty()) changeItem(0)
                    } else {
                        // An empty later page turns load-more off, because the list has no more
                        // items.
                        if (data.isEmpty()) {
                            binding.refreshLayout.setEnableLoadMore(false)
                        }

                        adapter.addVideos(data)
                    }
                } else if (page > 1) {
                    page--
                }
            }
        // The request is sent only after the observer is registered, so its response is handled by
        // that observer.
        videoOrAudioVM.loadList(userId, page)
    }


    fun initPlayer() {
        player = VideoView(this)
        player?.setPlayerFactory(AndroidMediaPlayerFactory.create())
        player?.setLooping(true)//循环播放
        player?.setScreenScaleType(5)
        player?.setOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
            override fun onPlayStateChanged(playState: Int) {
            }

            override fun onPlayerStateChanged(playerState: Int) {
                // On state 3 the player is paused if isResumed is false, so it does not keep
                // playing after onPause.
                if (playerState == 3) {
                    if (!isResumed) {
                        println("xy---> onPlayerStateChanged  pause $isResumed")
                        player?.pause()
                    }
                } else if (playerState == 0) {
                    // Detach the player from its item once it goes idle
                    val parent = player!!.parent
                    // The player is removed only when its parent is a FrameLayout, which is the
                    // fl_video container that changeItem adds it to.
                    if (parent is FrameLayout) {
                        parent.removeView(player)
                    }
                }
            }
        })
    }

    /**
     * The shared player is released and reset before it gets a new URL. If the item's video is
     * empty, the player gets no URL and is not added to the page.
     */
    fun changeItem(position: Int) {
        if (currentIndex == position) return
        // Pages are looked up by a tag equal to their position. If that page isn't laid out yet
        // this returns before currentIndex is updated, so a later call for the same position can
        // still start it.
        val itemView = binding.viewPager.findViewWithTag<View>(position) ?: return
        currentIndex = position
        player?.release()
        VideoViewHelper.reset(player)
        if (!TextUtils.isEmpty(adapter.getVideos()[position].video)) {
            val playUrl = playUrlHelper!!.getPlayUrl(adapter.getVideos()[position].video)
            player?.setUrl(playUrl)
            player?.setScreenScaleType(5)
            val container = itemView.findViewById<FrameLayout>(R.id.fl_video)
            // Index 0 puts the player beneath the container's other children.
            container?.addView(player, 0)
            if (isResumed) {
                println("xy---> changeItem  isResume  true")
                player?.start()
            }
        }
    }

    fun initView() {
        adapter = VideoWallAdapter(this)
        adapter.setOnItemClickListener(object : VideoWallAdapter.VideoActionListener{
            override fun onLikeClick(bean: VideoWallBean) {
                // Rapid repeat taps are dropped before the sex check and the request.
                if (ClickThrottle.isFrequentClick()) return
                if (isSexAllowed(bean.sex)) {
                    // When redirectIfUnverified returns true, the call request is not sent.
                    if (ActionCheckUtils.redirectIfUnverified(this@VideoListShortActivity)) return
                    videoOrAudioVM.requestVideoCall(bean.usercode.toString(), bean.id.toString(), this@VideoListShortActivity)
                }
            }

            override fun onPlayClick(bean: VideoWallBean) {
                if (ClickThrottle.isFrequentClick()) return
                if (isSexAllowed(bean.sex)) {
                    ChatActivity.start2(this@VideoListShortActivity,bean.usercode,bean.nick)
                }
            }

        })
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL)
        binding.viewPager.setAdapter(adapter)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            // Every page settle goes through changeItem. The currentIndex guard and the tag lookup
            // filter out repeats and pages that are not laid out yet.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                changeItem(position)
            }

        })

        binding.refreshLayout.setOnLoadMoreListener {
            // page is incremented before the request. If the request fails, the observer rolls it
            // back.
            page++
            videoOrAudioVM.loadList(userId, page)
        }

        binding.refreshLayout.setOnRefreshListener {
            // Setting page to 1 makes the observer replace the list and restart playback at item
            // 0.
            page = 1
            videoOrAudioVM.loadList(userId, page)
        }
    }

    fun isSexAllowed(userSex: Int): Boolean {
        // The stored user's sex is read on each call. A match shows a toast and blocks the action.
        if (userSex == UserInfoStore.getUserInfo(this).data.sex) {
            ToastUtils.showToastAsync("同性之间,禁止交流")
            return false
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        // isResumed is set before start so that changeItem and the state listener both see the
        // resumed state.
        player!!.start()
    }
}
