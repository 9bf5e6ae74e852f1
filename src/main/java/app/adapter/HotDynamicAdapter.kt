/*
 * Binds trending-post cards. Each HotDynamicBean.DataBean supplies the nickname, like count, text,
 * avatar, like state, an optional circle tag and a media block whose height and content depend on
 * imageType. The media heights are adapter-wide fields filled in by the view holder's init from
 * the screen width. They stay 0 until the first holder is created and are then shared by every
 * bind. Taps on the card, avatar, nickname and circle tag open detail, profile or circle screens
 * through the held activity, and the first three are gated by ClickGuard.isFastClick.
 */
package app.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity
import com.torteren.secondmoveliveproject.bean.HotDynamicBean
import com.torteren.secondmoveliveproject.utils.ImageLoader
import databinding.ItemHotDynamicBinding
import userinfo.UserInfoStore
import util.ClickGuard

class HotDynamicAdapter(
    private var activity: Activity,
    var items: ArrayList<HotDynamicBean.DataBean>
) : RecyclerView.Adapter<HotDynamicAdapter.HotDynamicViewHolder>()
{

    // 统一图片尺寸管理
    var baseSize = 0  // 基础单位尺寸
    var itemWidth = 0  // 单个item宽度
    var singleImageHeight = 0  // imageType 为 1 时的媒体高度
    var multiImageHeight = 0  // imageType 为 2 时的媒体高度
    var videoHeight = 0  // imageType 为 3 时的媒体高度

    inner class HotDynamicViewHolder(
        val binding: ItemHotDynamicBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs for every new holder and writes the same values into the shared fields each time.
         * For example, a 1080 px screen at 3 px per dp gives padding 144, itemWidth (1080 - 144) /
         * 2 = 468, singleImageHeight 468 and multiImageHeight 608.
         */
        init {
            // 初始化尺寸常量（根据屏幕尺寸自适应）
            baseSize = SizeUtils.dp2px(106f).toInt()  // 基础单位尺寸

            // 计算item宽度（根据屏幕宽度和padding）
            val screenWidth = ScreenUtils.getScreenWidth()
            val padding = SizeUtils.dp2px(48f)
            itemWidth = (screenWidth - padding) / 2

            // 与item宽度相同
            singleImageHeight = itemWidth

            // item宽度的1.3倍
            multiImageHeight = (singleImageHeight * 1.3).toInt()

            videoHeight = SizeUtils.dp2px(52f).toInt()
        }

    }

    override fun onBindViewHolder(holder: HotDynamicViewHolder, position: Int) {
        val item = items[position]

        // 基础信息设置
        holder.binding.tvNick.text = item.nick.toString()
        holder.binding.tvLikeNum.text = item.givenum.toString()
        holder.binding.tvContent.text = item.message.toString()


        // 加载头像
        ImageLoader.loadAvatar(item.pic, holder.binding.ivAvatar)

        // 点赞状态
        if (item.dzstate == 1) {
            holder.binding.ivLike.setImageResource(R.drawable.dr_ic_like) // 已点赞
        } else {
            holder.binding.ivLike.setImageResource(R.drawable.dr_ic_like_normal) // 未点赞
        }

        // 圈子标签
        if (item.lat.isNullOrBlank()) {
            holder.binding.tvCircle.visibility = View.GONE
        } else {
            holder.binding.tvCircle.visibility = View.VISIBLE
            holder.binding.tvCircle.text = "小圈：" + item.lat
        }

        // 媒体内容设置
        holder.binding.ivCover.visibility = View.VISIBLE  // 默认显示封面
        holder.binding.layoutDuration.visibility = View.GONE     // 默认隐藏时长布局
        holder.binding.typeTag.visibility = View.GONE     // 默认隐藏类型标识

        // An imageType other than 1, 2 or 3 keeps the defaults above and leaves layoutMedia at
        // whatever height the recycled holder last had.
        when (item.imageType) {
            1 -> {
                holder.binding.layoutMedia.layoutParams.height = singleImageHeight
                holder.binding.typeTag.visibility = View.GONE
                // An empty imageList sets the placeholder drawable, so a recycled cover does not
                // keep another post's image.
                if (item.imageList.size > 0) {
                    ImageLoader.loadCover(item.imageList[0], holder.binding.ivCover, "")
                } else {
                    holder.binding.ivCover.setImageResource(R.drawable.ic_default_image)
                }
            }

            2 -> {
                holder.binding.layoutMedia.layoutParams.height = multiImageHeight
                holder.binding.typeTag.visibility = View.VISIBLE
                if (item.imageList.size > 0) {
                    ImageLoader.loadThumbnail(item.imageList[0], holder.binding.ivCover)
                } else {
                    holder.binding.ivCover.setImageResource(R.drawable.ic_default_image)
                }
            }

            // Video cards show only the duration strip and hide the cover. For example, seconds 15
            // renders as "15s".
            3 -> {
                holder.binding.layoutMedia.layoutParams.height = videoHeight
                holder.binding.tvDuration.text = item.seconds.toString()+ "s"
                holder.binding.layoutDuration.visibility = View.VISIBLE
                holder.binding.ivCover.visibility = View.GONE
            }
        }

        // 点击事件处理
        holder.binding.root.setOnClickListener { openDynamicDetails(item, it) }
        holder.binding.ivAvatar.setOnClickListener {openProfileFromAvatar(item, it) }
        holder.binding.tvNick.setOnClickListener { openProfileFromNick(item, it) }
        holder.binding.tvCircle.setOnClickListener { openCircle(item, it) }
    }


    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotDynamicViewHolder {
        val binding = ItemHotDynamicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HotDynamicViewHolder(binding)
    }


    private fun openDynamicDetails(item: HotDynamicBean.DataBean, view: View){
        if (ClickGuard.isFastClick()) return
        activity?.let {
            val intent = Intent(it, DynamicDetailsActivity::class.java)
            intent.putExtra("dongtaiId", item.id.toString())
            it.startActivity(intent)
        }
    }

    private fun openProfileFromAvatar(item: HotDynamicBean.DataBean, view: View) {
        if (ClickGuard.isFastClick()) return
        activity?.let {
            val intent = Intent(it, PersonalDetailsActivity::class.java)
            intent.putExtra("userid",  item.userid.toString())
            // Compares the post's userid with the stored user's id as strings. The profile screen
            // gets "self" only when the two match, and "other" otherwise.
            val isSelfOrOther = if (item.userid.toString() != UserInfoStore.getUserInfo(activity).data.id.toString()) "other" else "self"
            intent.putExtra("isSelfOrOther",  isSelfOrOther)
            activity.startActivity(intent)
        }
    }

    private fun openProfileFromNick(item: HotDynamicBean.DataBean, view: View) {
        if (ClickGuard.isFastClick()) return
        activity?.let {
            val intent = Intent(it, PersonalDetailsActivity::class.java)
            intent.putExtra("userid",  item.userid.toString())
            val isSelfOrOther = if (item.userid.toString() != UserInfoStore.getUserInfo(activity).data.id.toString()) "other" else "self"
            intent.putExtra("isSelfOrOther",  isSelfOrOther)
            activity.startActivity(intent)
        }
    }

    private fun openCircle(item: HotDynamicBean.DataBean, view: View) {
        // isJoin 2 opens the circle detail screen. Every other value opens the join screen, and
        // both pass item.lon as circle_id.
        if(item.isJoin == 2) {
            val intent = Intent(activity, CircleDetailActivity::class.java)
            intent.putExtra("circle_id", item.lon)
            activity.startActivity(intent)
        }else {
            val intent = Intent(activity, CircleJoinActivity::class.java)
            intent.putExtra("circle_id", item.lon)
            activity.startActivity(intent)
        }
    }



}
