/*
 * Lists pending video-match requests. Each row shows the requester's avatar, a fixed title and the
 * per-minute diamond income, and the first three rows carry rank badges. Pressing the grab button
 * does nothing but show a toast while a call is active. Otherwise it stores the match's roomId in
 * the CallManager singleton before notifying the optional MatchSelectListener, so roomId is
 * already set when the listener runs.
 */
package app.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import call.CallManager
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.bean.MatchListBean
import com.torteren.secondmoveliveproject.utils.ImageLoader
import com.torteren.secondmoveliveproject.utils.ToastUtils
import config.AppConfig
import databinding.ItemMatchListBinding

class MatchListAdapter(
    val matches: ArrayList<MatchListBean> = ArrayList()
) : RecyclerView.Adapter<MatchListAdapter.MatchViewHolder>()
{

    // 抢单按钮点击监听接口
    private var listener: MatchSelectListener? = null

    fun setListener(listener: MatchSelectListener?) {
        this.listener = listener
    }

    interface MatchSelectListener {
        fun onMatchSelected(position: Int, matchList: MatchListBean)
    }

    inner class MatchViewHolder(val binding: ItemMatchListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: MatchViewHolder, position: Int) {
        with(holder.binding) {
            // 加载头像
            ImageLoader.loadAvatar(matches[position].pic, ivAvatar)

            // 绑定数据
            tvTitle.text = Html.fromHtml("<html>用户发起<font color='#FFE311'>视频</font>匹配</html>")
            tvIncome.text = Html.fromHtml("<html>收入 <font color='#FFE311'>"+matches[position].diamond+"钻石/分钟</font></html>")

            // 排名标识
            ivRank.visibility = View.VISIBLE
            // Rank comes from list position, not from any field of the match. Rows 0, 1 and 2 get
            // the first, second and third badges, and later rows hide the badge as INVISIBLE, so
            // its space in the layout is kept.
            when (position) {
                0 -> ivRank.setImageResource(R.drawable.ic_qd_first)
                1 -> ivRank.setImageResource(R.drawable.ic_qd_second)
                2 -> ivRank.setImageResource(R.drawable.ic_qd_third)
                else -> ivRank.visibility = View.INVISIBLE
            }

            btnGrab.setOnClickListener {
                // Either CallManager's own flag or the global AppConfig.inCall blocks the grab. In
                // that case the toast is shown and both the roomId write and the listener call are
                // skipped.
                if (CallManager.getInstance().isInCall || AppConfig.inCall) {
                    ToastUtils.showToastAsync("通话中不能抢单")
                    return@setOnClickListener
                }
                CallManager.getInstance().roomId = matches[position].roomId.toInt()
                listener?.let { it.onMatchSelected(position, matches[position]) }
            }

        }
    }

    override fun getItemCount(): Int = matches.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchViewHolder {
        val binding = ItemMatchListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MatchViewHolder(binding)
    }



}
