/*
 * Shows one video passed in the "video_url" extra and plays it in the layout's video view.
 * onCreate inflates the binding, and initData then hands the url to playVideo. playVideo builds a
 * standard controller with prepare, complete, error, on-demand and gesture components, configures
 * the view and starts it. The started flag is the only state shared with the lifecycle callbacks:
 * onStop pauses the view and onDestroy releases it only after playVideo has run.
 */
package com.torteren.secondmoveliveproject.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.utils.ImageLoader
import databinding.VideoBinding
import helper.ProgressHelper
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videocontroller.component.VodControlView
import xyz.doikki.videoplayer.player.BaseVideoView

class VideoActivity : BaseActivityNew() {
    private lateinit var binding: VideoBinding
    /**
     * Set only by playVideo, so when the extra is missing onStop and onDestroy leave the
     * never-configured view alone.
     */
    var started = false
    private var playerManager: ProgressHelper? = null
    fun initView() {
    }

    /**
     * binding must be assigned before bindClickListeners and initData, because both read views
     * from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initPlayerManager()
        bindClickListeners()
        initView()
        initData()
    }

    private fun initPlayerManager() {
        playerManager = ProgressHelper.create(this)
    }

    private fun bindClickListeners() {
        binding.videoBack.setOnClickListener { onBackClick(it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (started) {
            binding.mVideoView.release()
        }
    }
    override fun onStop() {
        super.onStop()
        if (started) {
            binding.mVideoView.pause()
        }
    }
    /**
     * Registered on the video view in playVideo before start is called.
     */
    private val playerListener: BaseVideoView.OnStateChangeListener = object : BaseVideoView.SimpleOnStateChangeListener() {
        override fun onPlayStateChanged(state: Int) {
            if (state == 3) {
                val videoSize = binding.mVideoView.videoSize
            }
        }
        override fun onPlayerStateChanged(state: Int) {}
    }

    private fun initData() {
        // An empty thumbnail is passed, so playVideo takes the branch that builds the cover from
        // the video url; without the extra nothing plays and started stays false.
        intent.getStringExtra("video_url")?.let { playVideo(it,"") }
    }

    private fun playVideo(url: String, thumbnailUrl: String?) {
        started = true
        val controller = StandardVideoController(this).apply {
            addControlComponent(
                PrepareView(this@VideoActivity).apply {
                    setClickStart()
                  // Looked up inside the PrepareView's own layout; the non-null assertion means
                  // that layout must contain a view with this id.
                  val  thumb = findViewById<ImageView>(R.id.thumb)!!
                    if (thumbnailUrl.isNullOrBlank()) {
                        // If thumbnail URL is null or blank, load the video thumbnail from the video URL
                        ImageLoader.load("$url?x-oss-process=video/snapshot,t_1,f_jpg,m_fast", thumb)
                    } else {
                        // If thumbnail URL is provided, load the specified thumbnail
                        ImageLoader.load(thumbnailUrl, thumb)
                    }
                }
            )
            addControlComponent(CompleteView(this@VideoActivity))
            addControlComponent(ErrorView(this@VideoActivity))
            addControlComponent(VodControlView(this@VideoActivity))
            addControlComponent(GestureView(this@VideoActivity))
        }

        // The player factory, controller and listener are attached before setUrl and start, so the
        // first playback already uses them.
        binding.mVideoView.apply {
            setPlayerFactory(AndroidMediaPlayerFactory())
            setVideoController(controller)
            addOnStateChangeListener(playerListener)
            setUrl(url)
            start()
        }
    }

    companion object
}
