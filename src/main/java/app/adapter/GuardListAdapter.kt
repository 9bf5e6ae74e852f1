/*
 * Shows guard entries as avatar, display name and online marker, and opens the personal details
 * screen when a row is tapped. setUserInfo must supply the signed-in user before any tap, because
 * the tap handler reads that user's id and sex with non-null assertions. Tapping your own entry
 * opens the page in self mode. Tapping another entry of the same sex shows a toast and opens
 * nothing.
 */
package app.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.bean.GuardBean
import com.torteren.secondmoveliveproject.utils.ImageLoader
import com.torteren.secondmoveliveproject.utils.ToastUtils
import databinding.GuardItemBinding
import dao.UserDataEntity

/**
 * 功能描述: 守护列表适配器
 */
class GuardListAdapter(guardItems: ArrayList<GuardBean.DataBean> = ArrayList()) :
	RecyclerView.Adapter<GuardListAdapter.GuardViewHolder>() {
	private val guardItems: ArrayList<GuardBean.DataBean>
	private var userInfo: UserDataEntity? = null
	
	init {
		this.guardItems = guardItems
	}
	
	/**
	 * 功能描述: 点击守护项跳转到详情页
	 */
	private fun onGuardItemClick(item: GuardBean.DataBean, view: View) {
		val userId = item.userId
		val context = view.context
		// Both ids are converted with toInt before comparing; equal values send the user to their
		// own page with isSelfOrOther set to self.
		if (userId.toInt() == userInfo!!.id.toInt()) {
			context.startActivity(Intent(context, PersonalDetailsActivity::class.java).putExtra("isSelfOrOther", "self"))
		} else {
			val msg = "这里性别${userInfo!!.sex}别人的===${item.sex}"
			if (userInfo!!.sex == item.sex) {
				ToastUtils.showToastAsync("同性之间,禁止交流")
				return
			}
			// Another user's page receives the id as a String extra, built by concatenating it
			// onto an empty string.
			context.startActivity(Intent(context, PersonalDetailsActivity::class.java).putExtra("userid", "" + item.userId)
				.putExtra("isSelfOrOther", "other"))
		}
	}
	
	override fun onBindViewHolder(holder: GuardViewHolder, position: Int) {
		val item = guardItems[position]
		val avatarUrl = item.pic
		val avatarView = holder.binding.avatarView
		ImageLoader.loadImage(avatarUrl, avatarView)
		val bgbeizhu = item.bgbeizhu
		// 显示备注或昵称
		holder.binding.nameView.text = "${if (bgbeizhu.isNullOrEmpty()) item.nick else bgbeizhu}"
		// 根据在线状态显示/隐藏在线标识
		val onlinestatus = item.onlinestatus
		// Status values 0 and 1 both show the marker; any other value hides it.
		holder.binding.statusView.visibility = if (onlinestatus == 0 || onlinestatus == 1) View.VISIBLE else View.GONE
		holder.itemView.setOnClickListener {v->onGuardItemClick(item, v)}
	}
	
	/**
	 * 功能描述: 创建ViewHolder
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuardViewHolder {
		return GuardViewHolder(GuardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
	}
	
	fun setUserInfo(userInfo: UserDataEntity?) {
		this.userInfo = userInfo
	}
	
	override fun getItemCount(): Int {
		return guardItems.size
	}
	
	inner class GuardViewHolder(val binding: GuardItemBinding) : RecyclerView.ViewHolder(binding.root)
}
