/*
 * Renders nearby users as cards, binding each DataBean to a NearbyItemBinding with level badge,
 * avatar, nickname, online dot, optional voice-signature length and a call button. The shared
 * videoMode flag decides whether every call button is styled and reported as video or voice. The
 * call action itself goes to the optional listener, while tapping a card opens
 * PersonalDetailsActivity. shuffleItems reorders the items list in place and redraws all rows.
 */
package adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean
import com.torteren.secondmoveliveproject.utils.OssImageLoaderHelper
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils
import databinding.NearbyItemBinding
import level.LevelBadgeUtils
import userinfo.UserInfoStore
import util.ClickGuard

/**
 * 附近的人数据展示
 */
open class NearbyPeopleAdapter(
    private var activity: Activity,
    var items: ArrayList<NearbyPeopleBean.DataBean>
) :
    RecyclerView.Adapter<NearbyPeopleAdapter.NearbyViewHolder>() {

    /**
     * These sizes are filled in by each NearbyViewHolder's init, not at construction, so they stay
     * 0 until the first holder is created.
     */
    var itemWidth = 0
    var itemHeight = 0
    var minHeight = 0
    var listener: OnItemActionListener? = null
    /**
     * Read at bind and click time, so rows already on screen keep their old look until they are
     * rebound.
     */
    var videoMode = true

    interface OnItemActionListener {
        fun onVideoClick(position: Int, item: NearbyPeopleBean.DataBean)
        fun onVoiceClick(position: Int, item: NearbyPeopleBean.DataBean)
    }

    inner class NearbyViewHolder(val binding: NearbyItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            minHeight = SizeUtils.dp2px(106f)
            // Two columns share the screen width minus 48dp. For example, a 1080px screen at
            // density 3 gives (1080 - 144) / 2 = 468px, used for both sides so the cover is
            // square.
            itemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(48f)) / 2
            itemHeight = itemWidth
            binding.cover.layoutParams.height = itemHeight
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NearbyViewHolder {
        return NearbyViewHolder(NearbyItemBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false))
    }

    override fun onBindViewHolder(holder: NearbyViewHolder, position: Int) {
        val item = items[position]

        //等级图标

        //女神等级
        val badgeUrl = item.goddessLevel
        LevelBadgeUtils.showLevelBadge(holder.binding.ivLevel, badgeUrl)

        //用户头像
        val usericon = item.usericon
        OssImageLoaderHelper.loadAvatar(usericon, holder.binding.ivAvatar)
        holder.binding.tvNickname.text = "${item.usernick}"
        // 在线状态
        when (item.onlinestatus) {
            0 -> holder.binding.ivOnline.visibility = View.VISIBLE
            1 -> holder.binding.ivOnline.visibility = View.VISIBLE
            else -> holder.binding.ivOnline.visibility = View.GONE
        }

        if (videoMode) {
            holder.binding.btnCall.setBackgroundResource(R.drawable.shape_btn_purple)
            holder.binding.ivCallType.setImageResource(R.drawable.ic_mj_home_online_video)
            holder.binding.tvCallText.text = "视频通话"
        } else {
            holder.binding.btnCall.setBackgroundResource(R.drawable.shape_btn_pink)
            holder.binding.ivCallType.setImageResource(R.drawable.ic_mj_home_online_voice)
            holder.binding.tvCallText.text = "语音通话"
        }

        //是否有语音签名
        val signature = item.voiceSignature
        // A null or blank signature hides the whole voice layout, and the seconds label is only
        // set when a signature exists.
        if (signature == null || signature.isBlank()) {
            holder.binding.voiceLayout.visibility = View.GONE
        } else {
            holder.binding.voiceLayout.visibility = View.VISIBLE
            //多少秒
            val voiceSignatureSeconds = item.voiceSignatureSeconds
            holder.binding.tvVoiceSeconds.text = "${voiceSignatureSeconds}s"
        }

        holder.binding.root.setOnClickListener {
            // Taps that ClickGuard reports as too fast are ignored instead of opening the details
            // screen again.
            if (ClickGuard.isFastClick())
                return@setOnClickListener
            // Both ids are compared as strings. isSelfOrOther is "self" only when the card's
            // userid equals the stored user's id.
            activity.startActivity(
                Intent(
                    activity,
                    PersonalDetailsActivity::class.java
                ).putExtra("userid", "${item.userid}")
                    .putExtra(
                        "isSelfOrOther",
                    if ("${item.userid}" != "${UserInfoStore.getUserInfo(activity).data.id}")
                        "other"
                    else "self"
                    )
            )
        }
        holder.binding.voiceLayout.setOnClickListener {
        }
        holder.binding.btnCall.setOnClickListener {
            if (videoMode) {
                // The position passed on is the one captured at bind time. Nothing happens if no
                // listener is set.
                listener?.onVideoClick(position, item)
            } else {
                listener?.onVoiceClick(position, item)
            }
        }
    }

    override fun getItemCount() = items.size


    /**
     * 打乱
     */
    fun shuffleItems(context: Context) {
        // A true custom_push preference leaves the current order untouched.
        val customPush = SharedPreferencesUtils.getBoolean(context, "custom_push", false)
        if (customPush)
            return
        // 打乱数据
        if (items.size > 1) {
            items.shuffle()
            notifyDataSetChanged()
        }

    }
}
