/*
 * Feeds video wall items into rows. As each row binds, ProgressHelper is asked to load the item's
 * non-empty video URL by position, an online marker is shown or hidden, and an endless pulse
 * starts on the like button. Clicks on the play and like views go to the VideoActionListener set
 * through setOnItemClickListener; with no listener set they do nothing. addVideos appends to the
 * current list while setVideos replaces the list reference, and both rebind every row.
 */
package app.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.bean.VideoWallBean
import helper.ProgressHelper
import databinding.VideoWallItemBinding

/**
 * 功能描述: 视频墙适配器
 */
class VideoWallAdapter(var context: Context, private var videos: ArrayList<VideoWallBean> = ArrayList()) :
	RecyclerView.Adapter<VideoWallAdapter.VideoWallViewHolder>() {
	private var listener: VideoActionListener? = null
	
	/**
	 * 功能描述: 添加视频列表
	 */
	fun addVideos(list: ArrayList<VideoWallBean>) {
		videos.addAll(list)
		notifyDataSetChanged()
	}
	
	/**
	 * 功能描述: 播放脉冲动画
	 */
	fun playPulseAnimation(view: View?) {
		// Scales the view around its centre from 80% to 90% of its size over 500 ms, reversing
		// each time and repeating forever (repeatCount -1); fillAfter keeps the last scale when
		// the animation ends.
		val scaleAnimation = ScaleAnimation(0.8f, 0.9f, 0.8f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
		scaleAnimation.duration = 500L
		scaleAnimation.fillAfter = true
		scaleAnimation.repeatMode = Animation.REVERSE
		scaleAnimation.repeatCount = -1
		val animationSet = AnimationSet(true)
		animationSet.addAnimation(scaleAnimation)
		view?.startAnimation(animationSet)
	}
	
	fun getVideos(): java.util.ArrayList<VideoWallBean> {
		return videos
	}
	
	override fun getItemCount(): Int {
		return videos.size
	}
	
	override fun onBindViewHolder(holder: VideoWallViewHolder, position: Int) {
		// 有视频地址时交给 ProgressHelper 加载
		if (!TextUtils.isEmpty(videos[position].video)) {
			// Loading is keyed by position, and load is called again each time the row rebinds.
			ProgressHelper.getInstance(context).load(videos[position].video, position)
		}
		// 在线状态提示
		holder.binding.onlineView.visibility = if (videos[position].onlinestatus == 1) View.VISIBLE else View.GONE
		holder.binding.root.tag = position
		// 点赞按钮闪烁动画
		playPulseAnimation(holder.binding.likeView)
		// 视频播放点击
		holder.binding.playView.setOnClickListener { v: View? -> dispatchFirstClick(position, v) }
		// 点赞点击
		holder.binding.likeView.setOnClickListener { v: View? -> dispatchSecondClick(position, v) }
	}
	
	/**
	 * 功能描述: 创建ViewHolder
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoWallViewHolder {
		return VideoWallViewHolder(VideoWallItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
	}
	
	private fun dispatchFirstClick(position: Int, view: View?){
		listener?.onLikeClick(videos[position])
	}
	
	private fun dispatchSecondClick(position: Int, view: View?){
		listener?.onPlayClick(videos[position])
	}
	
	fun setVideos(list: ArrayList<VideoWallBean>) {
		// The adapter keeps the list that was passed in, so later addVideos calls append into the
		// caller's own list.
		this.videos = list
		notifyDataSetChanged()
	}
	
	fun setOnItemClickListener(listener: VideoActionListener?) {
		this.listener = listener
	}
	
	interface VideoActionListener {
		fun onPlayClick(video: VideoWallBean)
		fun onLikeClick(video: VideoWallBean)
	}
	
	inner class VideoWallViewHolder(val binding: VideoWallItemBinding) : RecyclerView.ViewHolder(binding.root)
}
