/*
 * Binds each nearby-person DataBean into a row of the video list, using the same profile and badge
 * rules as NearbyHomeAdapter. It adds a video-chat request on ll_video, which goes to the listener
 * only when the viewer's and the person's sexes differ. The viewer's sex comes from two sources:
 * currentUser, read once from the local database in the constructor and used for the video check,
 * and UserInfoStore, read on every bind to decide greeting visibility. A greeting is sent through
 * beckonGift and, on success, swaps llHi for tvChat if the row still holds the same bean, then
 * hands the response's animation address to VideoItemActionListener.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chengz.czapp.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean;
import com.torteren.secondmoveliveproject.utils.ActionCheckUtils;
import com.torteren.secondmoveliveproject.utils.ImageUtils;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.view.CircleProgressImageView;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import userinfo.UserInfoStore;
import dao.DatabaseManager;
import dao.UserDataEntity;
import database.UserDataOpenHelper;

public class NearbyVideoAdapter extends BaseListAdapter<NearbyPeopleBean.DataBean> {
    public Context context;
    public TextView ageView, heightView;
    public int currentUserId;
    public VideoItemActionListener listener;
    /**
     * Null when no stored row has States == 1. The ll_video click handler reads getSex() from it.
     */
    public UserDataEntity currentUser;
    public NearbyVideoAdapter(List<NearbyPeopleBean.DataBean> mListData, Context context, int currentUserId) {
        super(mListData);
        this.context = context;
        this.currentUserId = currentUserId;
        SQLiteOpenHelper openHelper = new UserDataOpenHelper(context, "USER_DATA_BEAN");
        DatabaseManager databaseManager = new DatabaseManager(openHelper.getWritableDatabase());
        UserDataBeanDao userDataBeanDao = databaseManager.openSession().getUserDataBeanDao();
        List<UserDataEntity> userDataEntityList = userDataBeanDao.queryBuilder().
                where(UserDataBeanDao.Properties.States.eq(1)).list();
        // Closed right after list() returns, so the adapter keeps no open database.
        openHelper.close();
        if (userDataEntityList!=null     &&    userDataEntityList.size()>0){
            currentUser = userDataEntityList.get(0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_video_layout;
    }

    /**
     * Adds requestVideoChat to the voice and animation callbacks; it receives the tapped position
     * and bean only after the sex check passes.
     */
    public interface VideoItemActionListener {
        void playVoice(int position, ImageView ivVice, String voUrl);

        void playSvga(String svgaAddress);

        void stopAnimation();
        void requestVideoChat(int position,NearbyPeopleBean.DataBean bean);
    }

    @Override
    public void bindView(BaseViewHolder2 holder, NearbyPeopleBean.DataBean bean,int position) {
        final RoundedImageView head_image_fj = holder.getView(R.id.head_image_fujin);
        final TextView tv_name_fj = holder.getView(R.id.tv_name_fj);
        final ImageView iv_sexFJ = holder.getView(R.id.iv_sexFJ);
        final ImageView iv_guizu = holder.getView(R.id.iv_guizu);
        final TextView tv_Xinxi_ziye = holder.getView(R.id.tv_Xinxi_ziye);
        final ImageView tvOnlineStatus = holder.getView(R.id.tvOnlineStatus);
        final TextView tvAddress = holder.getView(R.id.tvAddress);

        final RelativeLayout rlVoiceSign = holder.getView(R.id.rlVoiceSign);
        final TextView tvVoiceLength = holder.getView(R.id.tvVoiceLength);
        final TextView tv_qianming = holder.getView(R.id.tv_qianming);
        final LinearLayout llHi = holder.getView(R.id.ll_hi);
        // Only the exact string "1" shows the VIP icon.
        if (bean.getVipMap().getIsVip().equals("1")){
            holder.getView(R.id.ivVip).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.ivVip).setVisibility(View.GONE);
        }

        // Greeted (1) hides llHi and shows tvChat. Otherwise llHi shows only when UserInfoStore
        // reports sex 2 as an int, so a viewer of sex 1 sees neither control for someone not yet
        // greeted.
        if (bean.getIsBeckoning() == 1) {
            llHi.setVisibility(View.GONE);
            holder.getView(R.id.tvChat).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tvChat).setVisibility(View.GONE);
            if (UserInfoStore.getUserInfo(context).getData().getSex() ==2){
                llHi.setVisibility(View.VISIBLE);
            }else{
                llHi.setVisibility(View.GONE);
            }
        }
        // The tag lets beckonGift's callback check, by reference, that the row still shows this
        // bean before changing it.
        llHi.setTag(bean);
        llHi.setOnClickListener(v -> beckonGift(bean,holder,llHi,v));
        holder.getView(R.id.ll_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Compares the stored sex string with the person's int sex turned into text. For
               // example, "2" against 2 gives "2" equals "2", so the toast blocks the call, while
               // "1" against 2 goes on to requestVideoChat.
               if (TextUtils.equals(currentUser.getSex(), bean.getUsersex() + "")) {
                   ToastUtils.showToastAsync("同性之间,禁止交流");
                } else {
                    listener.requestVideoChat(position,bean);
                }
            }
        });

        // A voice URL wins: the voice block shows and the text is hidden. Without one, non-empty
        // getQianming() text shows instead. If both are empty, the voice block becomes INVISIBLE,
        // keeping its space, rather than GONE.
        if (bean.getVoiceSignature() == null || bean.getVoiceSignature().equals("")) {
            if (bean.getQianming() == null || bean.getQianming().equals("")) {
                rlVoiceSign.setVisibility(View.INVISIBLE);
                tv_qianming.setVisibility(View.GONE);
            } else {
                rlVoiceSign.setVisibility(View.GONE);
                tv_qianming.setVisibility(View.VISIBLE);
                tv_qianming.setText(bean.getQianming());
            }
        } else {
            rlVoiceSign.setVisibility(View.VISIBLE);
            tv_qianming.setVisibility(View.GONE);
            tvVoiceLength.setText(bean.getVoiceSignatureSeconds() + "");

        }

        final CircleProgressImageView menPlayImage = holder.getView(R.id.playImg);
        final ImageView ivVoice = holder.getView(R.id.ivVoice);
        rlVoiceSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets this row's ivVoice so it can animate the icon for the clip
                // being played.
                listener.playVoice(position,ivVoice,
                        bean.getVoiceSignature());
            }
        });
        if (TextUtils.isEmpty(bean.getAddress())) {
            tvAddress.setText("");
        } else {
            tvAddress.setText(bean.getAddress());
        }
        // Final length text: "0" for empty seconds, otherwise the value plus "s", replacing what
        // the voice branch above set.
        if (TextUtils.isEmpty(bean.getVoiceSignatureSeconds())) {
            tvVoiceLength.setText("0");
        } else {
            tvVoiceLength.setText(bean.getVoiceSignatureSeconds() + "s");
        }

        ageView = holder.getView(R.id.tvAge);
        heightView = holder.getView(R.id.tvHeight);

        ImageUtils.loadErrorImage(context, "" + bean.getUsericon(), head_image_fj);

        // 名字
        tv_name_fj.setText(bean.getUsernick());
        // 真人or非真人
        LinearLayout ll_real_person = holder.getView(R.id.ll_real_person);

        // 性别
        if (bean.getUsersex() == 1) { // 男
            iv_sexFJ.setImageResource(R.drawable.man_icon);
        } else if (bean.getUsersex() == 2) {  // 女
            iv_sexFJ.setImageResource(R.drawable.girl_icon);
        } else { // 其他
            iv_sexFJ.setImageResource(R.drawable.sex_icon_moren);
        }
        // 是否是真人
        if (bean.getIsReal() == 2) {
            ll_real_person.setVisibility(View.VISIBLE);
        } else {
            ll_real_person.setVisibility(View.GONE);
        }
        // 是否通过实名认证
        if (bean.getStatus() == 1) {
            holder.getView(R.id.ll_real_name).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ll_real_name).setVisibility(View.GONE);
        }
        // Both 0 and 1 show the status icon.
        if (bean.getOnlinestatus() == 0) {
            tvOnlineStatus.setVisibility(View.VISIBLE);
        } else if (bean.getOnlinestatus() == 1) {
            tvOnlineStatus.setVisibility(View.VISIBLE);
        } else {
            tvOnlineStatus.setVisibility(View.GONE);
        }

        // 勋章
        ImageUtils.loadUncachedImage(context, "" + bean.getMedal(), iv_guizu);
        // 年龄
        if (TextUtils.isEmpty(bean.getAge() + "")) {
            ageView.setText("");
        } else {
            ageView.setText(bean.getAge() + "岁");
        }

        // 身高
        if (TextUtils.isEmpty(bean.getShengao())) {
            heightView.setText("");
        } else {
            heightView.setText("" + bean.getShengao());
        }
        // 职业
        if (bean.getZhiyename() == null || bean.getZhiyename().equals("")) {
            tv_Xinxi_ziye.setText("");
        } else {
            tv_Xinxi_ziye.setText("" + bean.getZhiyename());
        }


        // 职业
        if (bean.getZhiyename() == null || bean.getZhiyename().equals("")) {
            tv_Xinxi_ziye.setText("");
        } else {
            tv_Xinxi_ziye.setText("" + bean.getZhiyename());
        }
        holder.getView(R.id.ll_fujinItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Own row opens the profile with only "self"; other rows pass their user id as a
                // string plus "other".
                if (bean.getUserid() == currentUserId) {
                    context.startActivity(new Intent(context, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                } else {
                    context.startActivity(new Intent(context, PersonalDetailsActivity.class).putExtra("userid", bean.getUserid() + "").putExtra("isSelfOrOther", "other"));
                }

            }
        });
        holder.getView(R.id.tvChat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatActivity.start2(context, bean.getTexcode() + "", bean.getUsernick());
            }
        });

    }
    /**
     * 发送招呼
     */
    private void beckonGift(NearbyPeopleBean.DataBean bean, BaseViewHolder2 holder, LinearLayout llHi, View v) {
        // A true result means the user was redirected to verify, so nothing is posted. The cast
        // needs a FragmentActivity context.
        if (ActionCheckUtils.redirectIfUnverified((FragmentActivity)context)){
            return;
        }
        EasyHttp.post(BaseNetWorkAllApi.APP_beckoningGift)
                .params("userid", "" + bean.getUserid())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.optInt("code") == 0) {
                                // Only update the row if it still shows this user.
                                if (llHi.getTag() == bean) {
                                    holder.getView(R.id.tvChat).setVisibility(View.VISIBLE);
                                    llHi.setVisibility(View.GONE);
                                }
                                String svgaaddress = jsonObject.optJSONObject("data").optString("svgaaddress");
                                // The running animation is stopped before the response's address
                                // is played.
                                listener.stopAnimation();
                                listener.playSvga(svgaaddress);
                            } else {
                                ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Network errors show a short message and the row keeps its current buttons.
                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.toastShortMessage(e.getMessage());
                    }
                });
    }
    public void setListener(VideoItemActionListener listener) {
        this.listener = listener;
    }

}
