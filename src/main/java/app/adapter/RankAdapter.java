/*
 * Binds one ranked user entry into a list row: avatar, nickname styled by medal, sex icon and age
 * color, signature, an optional voice-signature badge, a score label chosen by rankType, and a
 * rank number. Tapping the avatar opens PersonalDetailsActivity in self or other mode, depending
 * on whether the entry's userId equals myUserId. Tapping the voice badge passes the row position,
 * its play image view and the voice URL to the VoicePlayListener, which must be set through
 * setVoicePlayListener before any such tap.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chengz.czapp.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.bean.RankBean;
import com.torteren.secondmoveliveproject.utils.ImageUtils;
import com.torteren.secondmoveliveproject.utils.LoginUtils;
import com.torteren.secondmoveliveproject.view.CircleProgressImageView;

import java.util.List;

public class RankAdapter  extends BaseListAdapter<RankBean.DataBean> {
    public Context context;
    public String rankType;
    /**
     * The same list reference given to super; bindItem reads every row field from it by position.
     */
    public List<RankBean.DataBean> dataList;
    public int myUserId;

    public RankAdapter(List<RankBean.DataBean> dataList, String rankType, Context context, int myUserId) {
        super(dataList);
        this.context = context;
        this.rankType = rankType;
        this.dataList = dataList;
        this.myUserId = myUserId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_rank;
    }

    @Override
    public void bindItem(BaseViewHolder2 holder, RankBean.DataBean mData, final int position) {
        RoundedImageView imageView = (RoundedImageView) holder.getView(R.id.head_image_fujin);
        TextView nick = (TextView) holder.getView(R.id.tv_name_fj);
        ImageView sex = (ImageView) holder.getView(R.id.iv_sexFJ);
        ImageView medal = (ImageView) holder.getView(R.id.iv_guizu);
        TextView isOnline = (TextView) holder.getView(R.id.view_isOnline);
        TextView tvOnlineText = (TextView) holder.getView(R.id.tv_onlineText);

        TextView age = (TextView) holder.getView(R.id.tv_Xinxi_age);
        TextView job = (TextView) holder.getView(R.id.tv_Xinxi_ziye);
        TextView income = (TextView) holder.getView(R.id.tv_Xinxi_shouru);
        TextView total = (TextView) holder.getView(R.id.tvTotal);
        TextView num = (TextView) holder.getView(R.id.tv_num);
        TextView tvVoiceLength = (TextView) holder.getView(R.id.tvVoiceLength);

        LoginUtils.applyMedalStyle(mData.getMedal(), nick);

        // Code "5" shows getTotalMeiLi rather than getTotalMoney, and any other code leaves the
        // total text untouched.
        if(rankType.equals("0")){//0是女神榜,1是富豪榜，3是男神榜
            total.setText("女神指数:" + dataList.get(position).getTotalMoney());
        }else if(rankType.equals("1")){
            total.setText("富豪值:" + dataList.get(position).getTotalMoney());
        }else if(rankType.equals("3")){
            total.setText("男神指数:" + dataList.get(position).getTotalMoney());
        }else if(rankType.equals("5")){
            total.setText("圈值:" + dataList.get(position).getTotalMeiLi());
        }
        // rank label, zero-padded to two digits
        int s = position + 4;
        // Rows are labelled from 4 upward, so position 0 gives s=4 and shows "04", while position
        // 6 gives s=10 and shows "10" with no padding.
        if(s>=10){
            num.setText(s+"");
        }else {
            num.setText("0" + s);
        }


        TextView qiangming = (TextView) holder.getView(R.id.tv_qianming);
        ImageUtils.loadErrorImage(context, dataList.get(position).getPic()+"", imageView);
        nick.setText(dataList.get(position).getNick() + "");
        // Only sex 1 gets the man icon and blue age text; 2 and every other value fall back to the
        // woman icon and pink.
        if (dataList.get(position).getSex() == 1) {
            sex.setImageResource(R.drawable.icon_user_man);
            age.setTextColor(Color.parseColor("#01C1FF"));
        } else if (dataList.get(position).getSex() == 2) {
            sex.setImageResource(R.drawable.icon_user_wowen);
            age.setTextColor(Color.parseColor("#FF28AC"));
        }else {
            sex.setImageResource(R.drawable.icon_user_wowen);
            age.setTextColor(Color.parseColor("#FF28AC"));
        }

        // Concatenating with "" turns a null medal into the string "null" rather than passing null
        // to the loader.
        ImageUtils.loadUncachedImage(context, dataList.get(position).getMedal() + "", medal);
        age.setText("  " + dataList.get(position).getYearOld());
        // Null or empty signatures explicitly clear the text so the row shows nothing for them.
        if (dataList.get(position).getMySign() != null && !dataList.get(position).getMySign().equals("")) {
            qiangming.setText(dataList.get(position).getMySign());
        } else {
            qiangming.setText("");
        }
        // The voice badge is shown only for a non-empty voiceSignature, with its length suffixed
        // by an apostrophe, e.g. 12 seconds shows as 12'.
        if (dataList.get(position).getVoiceSignature() != null && !"".equals(dataList.get(position).getVoiceSignature())) {
            holder.getView(R.id.rlVoiceSign).setVisibility(View.VISIBLE);
            tvVoiceLength.setText(dataList.get(position).getVoiceSignatureSeconds() + "\'");
        }else {
            holder.getView(R.id.rlVoiceSign).setVisibility(View.GONE);
        }

        // The listener captures the final position and reads dataList again when clicked, so it
        // uses whatever entry sits at that index then.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Self mode sends no userid extra, while other mode sends the id converted to a
                // string.
                if (dataList.get(position).getUserId() == myUserId){
                    context.startActivity(new Intent(context, PersonalDetailsActivity.class).putExtra("isSelfOrOther","self"));
                }else {
                    context.startActivity(new Intent(context, PersonalDetailsActivity.class).putExtra("userid", dataList.get(position).getUserId() + "").putExtra("isSelfOrOther", "other"));
                }
            }
        });

        holder.getView(R.id.rlVoiceSign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL comes from the mData bound here, not from a fresh dataList lookup.
                voicePlayListener.onVoicePlay(position, (CircleProgressImageView) holder.getView(R.id.playImg), mData.getVoiceSignature());
            }
        });
    }

    public interface VoicePlayListener {
        void onVoicePlay(int pos, CircleProgressImageView playImg, String voiceUrl);
    }

    /**
     * Stays null until setVoicePlayListener is called.
     */
    public VoicePlayListener voicePlayListener;

    public void setVoicePlayListener(VoicePlayListener voicePlayListener) {
        this.voicePlayListener = voicePlayListener;
    }
}
