/*
 * Shows a ranked list of MatchListBean offers. Each row has an avatar, a fixed HTML description
 * and an income line built from the entry's diamond value, and the first three rows also get a
 * medal image. A tap goes through onMatchClicked, which refuses while either CallManager or
 * AppConfig reports a call in progress. Otherwise it stores the entry's roomId on the CallManager
 * singleton before notifying the listener, so the listener can rely on that roomId being set.
 */
package app.adapter

import android.app.Activity
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.bean.MatchListBean
import com.torteren.secondmoveliveproject.utils.ImageLoader
import com.torteren.secondmoveliveproject.utils.ToastUtils
import databinding.MatchItemBinding
import call.CallManager
import config.AppConfig

class MatchAdapter(val activity: Activity, val matches: ArrayList<MatchListBean>) :
    RecyclerView.Adapter<MatchAdapter.MatchViewHolder>() {

    private var listener: OnMatchClickListener? = null

    override fun getItemCount() = matches.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchViewHolder {
        return MatchViewHolder(
            MatchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: MatchViewHolder, position: Int) {
        holder.binding.run {
            //头像
            ImageLoader.loadAvatar(matches[position].pic, ivAvatar)
            tvDec.text = Html.fromHtml("<html>用户发起<font color='#FFE311'>视频</font>匹配</html>")
            // The diamond value is concatenated into the coloured span; for example, 30 becomes
            // "30" followed by the per-minute unit text. Html.fromHtml turns the font tag into
            // styled text.
            tvMoneyValue.text = Html.fromHtml("<html>收入 <font color='#FFE311'>" + matches[position].diamond + "钻石/分钟</font></html>")
            // Medals follow adapter position, not any field of the bean, so the first three rows
            // in list order get them. Every other row hides the image explicitly, because a
            // recycled holder may still show a medal.
            when (position) {
                0 -> {
                    ivRank.isVisible = true
                    ivRank.setImageResource(R.drawable.ic_qd_first)
                }
                1 -> {
                    ivRank.isVisible = true
                    ivRank.setImageResource(R.drawable.ic_qd_second)
                }
                2 -> {
                    ivRank.isVisible = true
                    ivRank.setImageResource(R.drawable.ic_qd_third)
                }
                else -> ivRank.isGone = true
            }
            llBg.setOnClickListener { onMatchClicked(position) }
        }
    }

    private fun onMatchClicked(position: Int) {
        // Either flag blocks the tap: a toast is shown and neither roomId nor the listener is
        // touched.
        if (CallManager.getInstance().isInCall || AppConfig.isInCall) {
            ToastUtils.showToastAsync("通话中不能抢单")
            return
        }
        // The room id is converted to Int and written to shared CallManager state before the
        // listener is called. It is written even when no listener is set.
        CallManager.getInstance().roomId = matches[position].roomId.toInt()
        listener?.onMatchSelected(position, matches[position])
    }

    fun setOnMatchClickListener(listener: OnMatchClickListener?) {
        this.listener = listener
    }

    interface OnMatchClickListener {
        fun onMatchSelected(position: Int, selectMatch: MatchListBean)
    }

    class MatchViewHolder(val binding: MatchItemBinding) : RecyclerView.ViewHolder(binding.root)
}
