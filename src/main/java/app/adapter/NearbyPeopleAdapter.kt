/*
 * Binds nearby-people entries into rows with an avatar, nickname, summary line and optional
 * horizontal tag list, and turns each row tap into a JumpDynamicEvent posted on the default
 * EventBus. On every bind the tag list gets a fresh layout manager and a new NearbyTagAdapter,
 * built from the comma-separated xingxiang field.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean
import com.torteren.secondmoveliveproject.event.JumpDynamicEvent
import com.torteren.secondmoveliveproject.utils.ImageLoader
import databinding.NearbyPeopleItemBinding
import org.greenrobot.eventbus.EventBus

/**
 * 功能描述: 附近的人适配器
 */
class NearbyPeopleAdapter(private val people: ArrayList<NearbyPeopleBean.DataBean>) :
	RecyclerView.Adapter<NearbyPeopleAdapter.NearbyPeopleViewHolder>() {
	private fun postJumpDynamicEvent() {
		EventBus.getDefault().post(JumpDynamicEvent())
	}
	
	override fun onBindViewHolder(holder: NearbyPeopleViewHolder, position: Int) {
		val binding = holder.binding
		val avatarUrl = people[position].usericon
		val avatarView = binding.avatarView
		ImageLoader.loadImage(avatarUrl, avatarView)
		binding.nicknameView.text = "${people[position].usernick}"
		// A null tizhong or shengao becomes an empty string, so age 25 with both null gives "25岁"
		// followed by two spaces.
		binding.infoView.text = "${people[position].age}岁 ${people[position].tizhong ?: ""} ${people[position].shengao ?: ""}"
		val xingxiang = people[position].xingxiang
		// A value that is null, blank or shorter than two characters hides the tag list; otherwise
		// each comma-separated piece becomes one tag, so "a,b" gives two tags.
		if (xingxiang.isNullOrBlank() || people[position].xingxiang.length < 2) binding.tagList.visibility = View.GONE else {
			binding.tagList.visibility = View.VISIBLE
			binding.tagList.layoutManager = LinearLayoutManager(binding.tagList.context, LinearLayoutManager.HORIZONTAL, false)
			val split = xingxiang.split(",")
			binding.tagList.adapter = NearbyTagAdapter(binding.tagList.context, split, binding)
		}
		binding.root.setOnClickListener { postJumpDynamicEvent() }
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NearbyPeopleViewHolder {
		return NearbyPeopleViewHolder(NearbyPeopleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
	}
	
	override fun getItemCount(): Int {
		return people.size
	}
	
	inner class NearbyPeopleViewHolder(val binding: NearbyPeopleItemBinding) : RecyclerView.ViewHolder(binding.root)
}
