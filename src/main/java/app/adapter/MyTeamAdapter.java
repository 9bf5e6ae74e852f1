/*
 * Binds each team member record into a list row: avatar, nickname with VIP colouring, sex icon and
 * age colour, sign, real-person badge, medal and voice signature. It also wires two clicks.
 * Tapping the play button hands the row position, its progress view and the voice URL to the
 * VoicePlayListener set through setListener, so playback is handled outside the adapter. Tapping
 * the row opens the personal details screen: as self when the record id equals the userId stored
 * in shared preferences, otherwise as other with the record's userId.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.bean.MyTeamDataBean;
import com.torteren.secondmoveliveproject.utils.ImageUtils;
import com.torteren.secondmoveliveproject.utils.LoginUtils;
import com.torteren.secondmoveliveproject.view.CircleProgressImageView;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import java.util.List;

public class MyTeamAdapter extends BaseListAdapter<MyTeamDataBean.DataDTO> {

    public Context context;
    /**
     * Assigned through setListener; the play button click calls it directly, so it has to be set
     * before any play button can be tapped.
     */
    public VoicePlayListener listener;

    public MyTeamAdapter(List<MyTeamDataBean.DataDTO> datas, Context context) {
        super(datas);
        this.context = context;
    }


    @Override
    public int getLayoutId() {
        return R.layout.recy_mystamview_item;
    }
    @Override
    public void convert(BaseListAdapter.ViewHolder holder, MyTeamDataBean.DataDTO dataBean, int position) {
        ImageView image_heard = (ImageView) holder.getView(R.id.image_heard);
        ImageUtils.loadCircleImage(context, "" + dataBean.getPic(), image_heard);
        ImageView iv_sexFJ = (ImageView) holder.getView(R.id.iv_sexFJ);
        ImageView ivGuiZU = (ImageView) holder.getView(R.id.iv_guizu);
        TextView tv_account = (TextView) holder.getView(R.id.tv_text_account);
        TextView tv_Xinxi_age = (TextView) holder.getView(R.id.tv_Xinxi_age);
        tv_account.setText("" + dataBean.getNick());
        TextView tvVoiceLength = (TextView) holder.getView(R.id.tvVoiceLength);
        TextView tv_CreatTime = (TextView) holder.getView(R.id.tv_CreatTime);
        ImageUtils.loadUncachedImage(context, "" + dataBean.getMedal(), ivGuiZU);
        LoginUtils.setVipTextColor(dataBean.getIsVip(), tv_account);
        ImageView ivVip = (ImageView) holder.getView(R.id.ivVip);
        LoginUtils.setVipIcon(dataBean.getIsVip(), ivVip);

        // Sex 1 gives the male icon and blue age text; 2 and every other value give the female
        // icon and pink text, so a reused row always has its icon and colour replaced.
        if (dataBean.getSex() == 1) {
            iv_sexFJ.setImageResource(R.drawable.icon_user_man);
            tv_Xinxi_age.setTextColor(Color.parseColor("#01C1FF"));
        } else if (dataBean.getSex() == 2) {
            iv_sexFJ.setImageResource(R.drawable.icon_user_wowen);
            tv_Xinxi_age.setTextColor(Color.parseColor("#FF28AC"));

        }else {
            iv_sexFJ.setImageResource(R.drawable.icon_user_wowen);
            tv_Xinxi_age.setTextColor(Color.parseColor("#FF28AC"));
        }


        // A null or empty sign clears the text, so a reused row does not keep what it showed
        // before.
        if (dataBean.getSign() != null&&!"".equals(dataBean.getSign())) {
            tv_CreatTime.setText(dataBean.getSign());
        } else {
            tv_CreatTime.setText("");
        }
        // Only a non-null isReal touches llIsReal: 2 shows the badge and any other value hides it.
        if (dataBean.getIsReal()!= null ){
            if ( dataBean.getIsReal() == 2) {
                holder.getView(R.id.llIsReal).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.llIsReal).setVisibility(View.GONE);
            }
        }
        // The click passes the position and voice URL captured at this bind, together with the
        // playImg view cast to CircleProgressImageView so the listener can draw progress on it.
        holder.getView(R.id.playImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onVoicePlay(position, (CircleProgressImageView) holder.getView(R.id.playImg), dataBean.getVoiceSignature());
            }
        });

        Glide.with(context)
                .load(dataBean.getMedal())
                .into((ImageView)holder.getView(R.id.iv_guizu));

        // The voice block shows only for a non-empty URL; the length is the seconds value followed
        // by an apostrophe, so 15 is shown as 15'.
        if(dataBean.getVoiceSignature() !=null && !"".equals(dataBean.getVoiceSignature())){
            holder.getView(R.id.rlVoiceSign).setVisibility(View.VISIBLE);
            tvVoiceLength.setText(dataBean.getVoiceSignatureSeconds() + "'");
        }else{
            holder.getView(R.id.rlVoiceSign).setVisibility(View.GONE);
        }

        // Read on every bind, with 0 when no id is stored; the row click compares the record's
        // getId against it, but opens other profiles with getUserId.
        int userId = SharedPreferencesUtils.getInt(context, "userId",0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dataBean.getId() == userId){
                    context.startActivity(new Intent(context, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                }else{
                    context.startActivity(new Intent(context, PersonalDetailsActivity.class)
                            .putExtra("userid", "" + dataBean.getUserId())
                            .putExtra("isSelfOrOther", "other"));
                }
            }
        });
    }

    /**
     * Stores the callback used by the play button in convert.
     */
    public void setListener(VoicePlayListener listener) {
        this.listener = listener;
    }

    public interface VoicePlayListener {
        void onVoicePlay(int pos, CircleProgressImageView recordView, String url);
    }
}
