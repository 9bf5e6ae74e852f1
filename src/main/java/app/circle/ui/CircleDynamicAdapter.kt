/*
 * Renders a feed of circle posts in a RecyclerView, one ItemCircleDynamicBinding row per
 * CircleDynamicBean in dynamics. onBindViewHolder compares each post's userId with the signed-in
 * user from UserInfoStore, so own and others' posts differ in paid badges, price layout and
 * comment button visibility. canView combines ownership, isMoney, isBuy and role to choose a clear
 * or blurred video cover and the imageNum handed to the nested ImageGridAdapter. Taps either start
 * activities directly with intent extras or go through the optional Listener, which the host sets
 * to handle likes, comments and paid content.
 */
package app.circle.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.activity.VideoActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleDynamicDetailActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity
import com.torteren.secondmoveliveproject.activity.group.GroupJoinActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicBean
import com.torteren.secondmoveliveproject.dialog.PromptDialog
import com.torteren.secondmoveliveproject.utils.OssImageLoaderHelper
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.qcloud.tuicore.TUICore
import databinding.ItemCircleDynamicBinding
import userinfo.UserInfoStore

/**
 * dynamics is read directly by getItemCount and onBindViewHolder, so replacing or mutating it has
 * to be followed by a RecyclerView notify call before rows reflect the change.
 */
class CircleDynamicAdapter(
    private val activity: AppCompatActivity,
    var dynamics: ArrayList<CircleDynamicBean> = ArrayList()
) : RecyclerView.Adapter<CircleDynamicAdapter.DynamicViewHolder>() {

    /**
     * Sent unchanged as the "dynamic_share" extra when a row opens CircleDynamicDetailActivity; it
     * applies to every row at once.
     */
    var share: Boolean = false

    /**
     * Callbacks the host implements; each receives the adapter position captured when the row was
     * bound.
     */
    interface Listener {
        fun onLikeClick(position: Int, isLiked: Boolean)
        fun onCommentClick(position: Int, dynamicBean: CircleDynamicBean)
        fun onVideoClick(position: Int, dynamicBean: CircleDynamicBean)
    }

    /**
     * When null, taps on like, comment, a matching image or a locked video do nothing.
     */
    var listener: Listener? = null

    inner class DynamicViewHolder(val binding: ItemCircleDynamicBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DynamicViewHolder {
        val binding = ItemCircleDynamicBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DynamicViewHolder(binding)
    }

    override fun getItemCount(): Int = dynamics.size

    /**
     * 判断当前用户是否可以查看内容（不需要付费）
     * @param dynamicBean 动态数据
     * @return true-可以查看（无需付费），false-需要付费
     */
    fun canView(dynamicBean: CircleDynamicBean): Boolean {
        // 自己发送的 或 免费 或 已购买 或 role 为 2
        return dynamicBean.userId == UserInfoStore.getUserInfo(activity)!!.data.id ||
                dynamicBean.isMoney == 0 ||
                dynamicBean.isBuy == 1 ||
                dynamicBean?.role==2




    }

    /**
     * Every branch sets visibility both ways because holders are recycled and would otherwise keep
     * views from an earlier post.
     */
    override fun onBindViewHolder(holder: DynamicViewHolder, position: Int) {
        val dynamicBean = dynamics[position]

        with(holder.binding) {
            tvBrowse.setText(dynamicBean.browseCount.toString())
            // Only role 1 hides the admin badge; any other role value shows it.
            if(dynamicBean.role==1){
                ivAdminBadge.visibility=View.GONE
            }else{
                ivAdminBadge.visibility=View.VISIBLE
            }
            OssImageLoaderHelper.loadAvatar(
                dynamicBean.headImage,
                ivAvatar
            )

            // 默认隐藏标签
            ivVideoTag.visibility = View.GONE
            ivImageTag.visibility = View.GONE
            // The location row shows when either position or lon is non-blank, while tvPosition
            // inside it shows only when position is non-blank.
            if (dynamicBean.position.isNullOrBlank()) {
                if (dynamicBean.lon.isNullOrBlank()) {
                    llLocation.visibility = View.GONE
                } else {
                    llLocation.visibility = View.VISIBLE
                }
            } else {
                llLocation.visibility = View.VISIBLE
            }

            if (dynamicBean.position.isNullOrBlank()) {
                tvPosition.visibility = View.GONE
            } else {
                tvPosition.visibility = View.VISIBLE
                tvPosition.text = dynamicBean.position.toString()
            }
            // lon acts as the circle or group id here and lat as its display name; trendstype 2
            // picks the "店铺：" prefix, anything else "小圈：".
            if (TextUtils.isEmpty(dynamicBean.lon)) {
                llCircle.visibility = View.GONE
            } else {
                llCircle.visibility = View.VISIBLE
                if (dynamicBean.trendstype == 2) {
                    tvCircleName.text = "店铺：" + dynamicBean.lat
                } else {
                    tvCircleName.text = "小圈：" + dynamicBean.lat
                }
            }
            // isJoin 2 opens the chat (trendstype 2, through TUICore with chatType 2, chatId lon
            // and chatName lat) or CircleDetailActivity; any other isJoin opens GroupJoinActivity
            // or CircleJoinActivity with lon as circle_id.
            llCircle.setOnClickListener {
                if (dynamicBean.isJoin == 2) {
                    if (dynamicBean.trendstype == 2) {
                        val bundle = Bundle()
                        bundle.putInt("chatType", 2)
                        bundle.putString("chatId", dynamicBean.lon)
                        bundle.putString("chatName", dynamicBean.lat)
                        TUICore.startActivity("GroupChatActivity", bundle)
                    } else {
                        activity.startActivity(Intent(activity, CircleDetailActivity::class.java).putExtra("circle_id", dynamicBean.lon.toString()))
                    }
                } else {
                    if (dynamicBean.trendstype == 2) {
                        val intent = Intent(activity, GroupJoinActivity::class.java)
                        intent.putExtra("circle_id", dynamicBean.lon)
                        activity.startActivity(intent)
                    } else {
                        activity.startActivity(Intent(activity, CircleJoinActivity::class.java).putExtra("circle_id", dynamicBean.lon.toString()))
                    }
                }
            }
            // The comment button is offered only on the user's own posts or posts with role 2.
            if (dynamicBean.userId == UserInfoStore.getUserInfo(activity)!!.data.id ||
                dynamicBean?.role==2
            ) {
                tvComment.visibility = View.VISIBLE
            } else {
                tvComment.visibility = View.GONE
            }
            // 他人付费动态且不可查看时取 isMoneyimageNum，否则为 -1
            var imageNum = -1
            // 付费标识：自己的动态与他人的动态分开处理
            if (dynamicBean.userId == UserInfoStore.getUserInfo(activity)!!.data.id) {
                //自己动态的情况
                if (dynamicBean.isMoney == 1) {
                    ivMoneyBadge.visibility = View.VISIBLE
                } else {
                    ivMoneyBadge.visibility = View.GONE
                }
                // Own paid post shows the same price in both corners and blanks the buy count and
                // money fields, which only other users' posts fill in.
                if (dynamicBean.isMoney == 1) {
                    layoutMoney.visibility = View.VISIBLE
                    tvPriceTop.setText("￥ " + dynamicBean.moneyNum)
                    tvPriceBottom.setText("￥ " + dynamicBean.moneyNum)
                    tvBuyCount.text = ""
                    tvBuyMoney.text = ""
                } else {
                    layoutMoney.visibility = View.GONE
                }
            } else {
                ivMoneyBadge.visibility = View.GONE
                //其他用户动态的情况
                if (dynamicBean.isMoney == 1) {// 付费动态
                    //media
                    layoutMoney.visibility = View.VISIBLE
                    // An image list takes precedence: a post with both image and video gets only
                    // the image tag.
                    if (!dynamicBean.image.isNullOrBlank()) {
                            ivImageTag.visibility = View.VISIBLE
                    } else if (!dynamicBean.video.isNullOrBlank()) {
                            ivVideoTag.visibility = View.VISIBLE
                    }
                    tvBuyCount.text = ""
                    tvBuyMoney.text = ""
                    // In this branch userId differs from the current user and isMoney is 1, so
                    // canView reduces to isBuy == 1 or role == 2.
                    if (!canView(dynamicBean)) {
                        imageNum = dynamicBean.isMoneyimageNum
                    }
                    //上下角标价格
                    tvPriceTop.setText("￥ " + dynamicBean.moneyNum)
                    tvPriceBottom.setText("￥ " + dynamicBean.moneyNum)
                    // Overwrites the blanks set just above; buyMoneyNum falls back to an empty
                    // string when null.
                    tvBuyCount.text = dynamicBean.buyUserNum.toString()
                    tvBuyMoney.text = dynamicBean.buyMoneyNum ?: ""
                } else {//免费不用购买
                    layoutMoney.visibility = View.GONE
                }
            }

            // 设置置顶和精华标签
            ivTop.visibility = if (dynamicBean.isTop == 2) View.VISIBLE else View.GONE
            ivEssence.visibility = if (dynamicBean.isEssence == 2) View.VISIBLE else View.GONE

            // 设置语音
            if (!dynamicBean.voice.isNullOrBlank()) {
                llVoice.visibility = View.VISIBLE
                tvVoiceTime.text = "${dynamicBean.voiceTime}s"
            } else {
                llVoice.visibility = View.GONE
            }
            // 设置基本信息
            tvNick.text = dynamicBean.nick
            tvTitle.visibility = if (dynamicBean.title.isNullOrBlank()) View.GONE else View.VISIBLE
            tvTitle.text = dynamicBean.title ?: ""
            tvContent.visibility =
                if (dynamicBean.content.isNullOrBlank()) View.GONE else View.VISIBLE
            tvContent.text = dynamicBean.content ?: ""
            // 设置图片
            if (dynamicBean.image.isNullOrBlank()) { //无图片展示
                rvImages.visibility = View.GONE
            } else {
                // A fresh ImageGridAdapter and GridLayoutManager of 3 columns are attached on
                // every bind instead of reusing the previous ones.
                rvImages.visibility = View.VISIBLE
                val imageAdapter = ImageGridAdapter(
                    activity,
                    imageNum
                )

                imageAdapter.setCircleId(dynamicBean.id)
                // Only a click reporting the same id that was passed to setCircleId reaches
                // onVideoClick; any other id shows a toast.
                imageAdapter.setClickListener(object : ImageGridAdapter.OnImageClickListener {
                    //imageClick点击事件
                    override fun onImageClick(index: Int, circleId: Int) {
                        if (circleId == dynamicBean.id) { //判断点击是否有效
                            listener?.onVideoClick(position, dynamicBean) //点击事件
                        } else {
                            ToastUtils.showToastAsync("点击无效")
                        }
                    }
                })
                rvImages.adapter = imageAdapter
                rvImages.layoutManager = GridLayoutManager(activity, 3)
                // Splits the comma-joined URLs and drops blank pieces, so "a.jpg,,b.jpg," yields
                // ["a.jpg", "b.jpg"].
                val images = dynamicBean.image.split(",").filter {
                    !it.isNullOrBlank()
                }
                imageAdapter.setImages(ArrayList(images))  //设置给adapter
            }


            // 设置视频
            if (dynamicBean.video.isNullOrBlank()) {
                flVideo.visibility = View.GONE
            } else {
                flVideo.visibility = View.VISIBLE

                // Without videoCover the thumbnail is the video URL plus an object-storage
                // snapshot query, so "v.mp4" becomes "v.mp4?x-oss-process=...".
                val thumbnailUrl = if (dynamicBean.videoCover.isNullOrBlank()) {
                    "${dynamicBean.video}?x-oss-process=video/snapshot,t_1,f_jpg,m_fast"
                } else {
                    dynamicBean?.videoCover.toString()
                }

                // Viewers who may not see the content get the same thumbnail loaded blurred with
                // arguments 0 and 25.
                if (canView(dynamicBean)) {
                    OssImageLoaderHelper.loadVideoCover(
                        thumbnailUrl,
                        ivVideoCover,
                        ""
                    )
                } else {
                    OssImageLoaderHelper.loadBlurCover(
                        thumbnailUrl,
                        ivVideoCover,
                        0,
                        25
                    )
                }
            }

            // 设置时间和点赞
            tvCreateTime.text = dynamicBean.createTime.split(" ")[0]
            tvLaudCount.text = dynamicBean.laudCount.toString()

            // 设置点赞状态
            when (dynamicBean.action) {
                1 -> ivLike.setImageResource(R.drawable.ic_circle_like)
                0 -> ivLike.setImageResource(R.drawable.ic_circle_no_like)
            }
            // trendsState 2 shows an icon that, when tapped, opens a PromptDialog with
            // rejectReason (empty if null) and a close button.
            if (dynamicBean.trendsState == 2) {
                ivTrendsState.visibility = View.VISIBLE
            } else {
                ivTrendsState.visibility = View.GONE
            }
            // 设置点击事件
            root.setOnClickListener {

                // Passes the whole bean as "dynamic_data", so CircleDynamicDetailActivity gets the
                // post as bound, not a refreshed copy.
                activity.startActivity(
                    Intent(
                        activity,
                        CircleDynamicDetailActivity::class.java
                    ).putExtra("dynamic_share", share).putExtra("dynamic_data", dynamicBean)
                        .putExtra("dynamic_position", position)
                )
            }

            llLike.setOnClickListener {
                // Reports the state before the tap: true means the post is currently liked.
                listener?.onLikeClick(position, dynamicBean.action == 1)
            }

            tvComment.setOnClickListener {
                listener?.onCommentClick(position, dynamicBean)
            }
            ivTrendsState.setOnClickListener {
                val promptDialog = PromptDialog(activity)
                promptDialog.binding.tvContent.text = dynamicBean.rejectReason ?: ""
                promptDialog.hideViews()
                promptDialog.binding.btnClose.setOnClickListener {
                    promptDialog.dialog.dismiss()
                }
                promptDialog.dialog.show()
            }
            // The target page gets userId as a string and "self" or "other" from the same
            // ownership check used elsewhere in this bind.
            ivAvatar.setOnClickListener {
                activity.startActivity(
                    Intent(
                        activity,
                        PersonalDetailsActivity::class.java
                    ).putExtra("userid", dynamicBean.userId.toString())
                        .putExtra(
                            "isSelfOrOther",
                            if (dynamicBean.userId == UserInfoStore.getUserInfo(activity)!!.data.id)
                                "self"
                            else
                                "other"
                        )
                )
            }

            // Viewable posts play the video in VideoActivity; locked ones hand off to the listener
            // for payment.
            flVideo.setOnClickListener {
                if (canView(dynamicBean)) {
                    activity.startActivity(
                        Intent(activity, VideoActivity::class.java)
                            .putExtra("video_url", dynamicBean.video)
                    )
                } else {
                    // 调用付费逻辑
                    listener?.onVideoClick(position, dynamicBean)
                }
            }
        }
    }
}
