/*
 * Binds each nearby-person entry (NearbyPeopleBean.DataBean) into one list row. A row shows
 * profile text, badges, a styled tag, and greeting buttons whose visibility depends on the
 * viewer's sex and on whether this person was already greeted. The constructor reads the viewer's
 * UserDataEntity from the local database once, and bindView then uses it for every row. There are
 * two greeting paths, the heart button and llHi through beckonGift, and both post the same
 * request. On success each path marks the bean, switches the row to the chat button if the row
 * still holds that bean, and passes the returned animation address to the ItemActionListener.
 * setListener must be called before a voice tap or a successful greeting, because listener is used
 * directly in those callbacks.
 */
package app.adapter;

import android.app.Activity;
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

import com.airbnb.lottie.LottieAnimationView;
import com.chengz.czapp.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean;
import com.torteren.secondmoveliveproject.utils.ActionCheckUtils;
import com.torteren.secondmoveliveproject.utils.ImageUtils;
import com.torteren.secondmoveliveproject.utils.RechargeDialog;
import com.torteren.secondmoveliveproject.view.CircleProgressImageView;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import click.ClickGuard;
import dao.DatabaseManager;
import dao.UserDataEntity;
import database.UserDataOpenHelper;
import level.LevelBadgeUtils;

/**
 * Fills rows of R.layout.recy_near_home_layout, one DataBean per BaseViewHolder2.
 */
public class NearbyHomeAdapter extends BaseListAdapter<NearbyPeopleBean.DataBean> {

    public Context context;
    /**
     * Reassigned on every bindView call, so these fields only ever hold the TextViews of the row
     * bound most recently.
     */
    public TextView ageView, heightView;
    /**
     * Compared with bean.getUserid() to decide whether tapping a row opens the viewer's own
     * profile or someone else's.
     */
    public int currentUserId;
    public ItemActionListener listener;
    /**
     * Stays null when no stored row has States == 1; bindView treats null like any sex other than
     * "2" and shows the heart button.
     */
    public UserDataEntity currentUser;

    public NearbyHomeAdapter(List<NearbyPeopleBean.DataBean> mListData, Context context, int currentUserId) {
        super(mListData);
        this.context = context;
        this.currentUserId = currentUserId;

        // 初始化当前用户信息
        SQLiteOpenHelper openHelper = new UserDataOpenHelper(context, "USER_DATA_BEAN");
        // The helper is opened on the table name "USER_DATA_BEAN" only for this one query and is
        // closed at the end of the constructor, so the adapter keeps no database handle.
        DatabaseManager databaseManager = new DatabaseManager(openHelper.getWritableDatabase());
        UserDataBeanDao userDataBeanDao = databaseManager.openSession().getUserDataBeanDao();
        // Only rows with States == 1 match, and the first match is taken as the viewer; an empty
        // or null result leaves currentUser null.
        List<UserDataEntity> userDataEntityList = userDataBeanDao.queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
        if (userDataEntityList != null && userDataEntityList.size() > 0) {
            currentUser = userDataEntityList.get(0);
        }
        openHelper.close();
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_near_home_layout;
    }

    /**
     * Implemented by the hosting screen. playVoice gets the row position, that row's voice icon
     * and the voice URL. On a successful greeting, stopAnimation is called just before playSvga,
     * which receives the address from the response.
     */
    public interface ItemActionListener {
        void playVoice(int position, ImageView ivVice, String voUrl);

        void playSvga(String svgaAddress);

        void stopAnimation();
    }

    @Override
    public void bindView(BaseViewHolder2 holder, NearbyPeopleBean.DataBean bean, int position) {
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
        final ImageView ivHeartGif = holder.getView(R.id.ivHeartGif);
        final LottieAnimationView animation_view = holder.getView(R.id.animation_view);
        final TextView tv_heart = holder.getView(R.id.tv_heart);
        final LinearLayout llHi = holder.getView(R.id.ll_hi);
        final RelativeLayout rlHeart = holder.getView(R.id.rlHeart);
        final LinearLayout ll_recommend = holder.getView(R.id.ll_recommend);
        final ImageView iv_reommend = holder.getView(R.id.iv_reommend);
        final TextView tv_recommend = holder.getView(R.id.tv_recommend);
        final ImageView ivLevel = holder.getView(R.id.iv_level);

        // 根据定义设置标签样式
        applyTagStyle(ll_recommend, iv_reommend, tv_recommend, bean.definition);

        // 设置等级徽章
        LevelBadgeUtils.INSTANCE.showLevel(ivLevel, bean.goddessLevel);

        // 显示VIP标识
        if (bean.getVipMap().getIsVip().equals("1")) {
            holder.getView(R.id.ivVip).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ivVip).setVisibility(View.GONE);
        }

        // 根据用户性别显示不同的招呼按钮
        if (currentUser != null && currentUser.getSex().equals("2")) {
            rlHeart.setVisibility(View.GONE);
            llHi.setVisibility(View.VISIBLE);
        } else {
            rlHeart.setVisibility(View.VISIBLE);
            llHi.setVisibility(View.GONE);
        }

        // 设置心动动画
        animation_view.setImageAssetsFolder("heart/images/");
        animation_view.setAnimation("heart/xinDong_btn.json");
        animation_view.setSpeed(1f);
        animation_view.loop(true);
        animation_view.playAnimation();

        // 处理招呼状态
        if (bean.getIsBeckoning() == 1) {
            holder.getView(R.id.rlHeart).setVisibility(View.GONE);
            llHi.setVisibility(View.GONE);
            holder.getView(R.id.tvChat).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tvChat).setVisibility(View.GONE);
            if (currentUser != null && currentUser.getSex().equals("2")) {
                rlHeart.setVisibility(View.GONE);
                llHi.setVisibility(View.VISIBLE);
            } else {
                rlHeart.setVisibility(View.VISIBLE);
                llHi.setVisibility(View.GONE);
            }
        }

        // 设置招呼按钮点击事件
        llHi.setTag(bean);
        // The llHi path goes through beckonGift, which checks verification first. The heart path
        // below skips that check but drops fast repeated taps.
        llHi.setOnClickListener(v -> beckonGift(bean, holder, llHi, v));
        holder.getView(R.id.rlHeart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When ClickGuard reports a fast click, the tap is ignored, so a quick double tap
                // sends only one request.
                if (ClickGuard.isFastClick()) return;
                EasyHttp.post(BaseNetWorkAllApi.APP_beckoningGift)
                        .params("userid", "" + bean.getUserid())
                        .execute(new SimpleCallBack<String>() {
                            @Override
                            public void onSuccess(String json) {
                                try {
                                    JSONObject jsonObject = new JSONObject(json);
                                    // Response code 0 means the greeting went through, 1002 opens
                                    // the recharge dialog, and any other code shows the server's
                                    // msg text.
                                    if (jsonObject.optInt("code") == 0) {
                                        // Marked on the bean too, so a rebound row keeps chat.
                                        bean.setIsBeckoning(1);
                                        // Only update the row if it still shows this user.
                                        if (llHi.getTag() == bean) {
                                            holder.getView(R.id.rlHeart).setVisibility(View.GONE);
                                            holder.getView(R.id.tvChat).setVisibility(View.VISIBLE);
                                        }
                                        String svgaaddress = jsonObject.optJSONObject("data").optString("svgaaddress");
                                        // The current animation is stopped before the new one from
                                        // the response starts.
                                        listener.stopAnimation();
                                        listener.playSvga(svgaaddress);
                                    } else if (jsonObject.optInt("code") == 1002) {
                                        // Casting context to Activity means this adapter must be
                                        // built with an Activity context for the 1002 branch to
                                        // work.
                                        RechargeDialog rechargeDialog = new RechargeDialog((Activity) context);
                                        rechargeDialog.setPaySuccessListener(new RechargeDialog.PaySuccessListener() {
                                            @Override
                                            public void onPaySuccess() {
                                            }
                                        });
                                        rechargeDialog.getDialog().show();
                                    } else {
                                        ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            // Network errors show a short message, and the buttons keep their
                            // current state.
                            @Override
                            public void onError(ApiException e) {
                                ToastUtil.toastShortMessage(e.getMessage());
                            }
                        });
            }
        });

        // 处理语音签名
        if (bean.getVoiceSignature() == null || bean.getVoiceSignature().equals("")) {
            rlVoiceSign.setVisibility(View.GONE);
        } else {
            rlVoiceSign.setVisibility(View.VISIBLE);
            tvVoiceLength.setText(bean.getVoiceSignatureSeconds() + "");
        }

        // 处理文字签名
        if (!TextUtils.isEmpty(bean.getQianming())) {
            tv_qianming.setVisibility(View.VISIBLE);
            tv_qianming.setText(bean.getQianming());
        } else {
            tv_qianming.setVisibility(View.GONE);
        }

        final CircleProgressImageView menPlayImage = holder.getView(R.id.playImg);
        final ImageView ivVoice = holder.getView(R.id.ivVoice);

        // 设置语音播放点击事件
        rlVoiceSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing ivVoice lets the listener animate this row's icon. The URL is read from
                // the bean captured at bind time.
                listener.playVoice(position, ivVoice, bean.getVoiceSignature());
            }
        });

        // 设置地址信息
        if (TextUtils.isEmpty(bean.getAddress())) {
            tvAddress.setText("");
        } else {
            tvAddress.setText(bean.getAddress());
        }

        // 设置语音长度
        if (TextUtils.isEmpty(bean.getVoiceSignatureSeconds())) {
            tvVoiceLength.setText("0");
        } else {
            tvVoiceLength.setText(bean.getVoiceSignatureSeconds() + "s");
        }

        ageView = holder.getView(R.id.tvAge);
        heightView = holder.getView(R.id.tvHeight);

        // 加载用户头像
        ImageUtils.loadErrorImage(context, "" + bean.getUsericon(), head_image_fj);

        // 设置用户名
        tv_name_fj.setText(bean.getUsernick());

        // 设置真实认证状态
        LinearLayout ll_real_person = holder.getView(R.id.ll_real_person);

        // 设置性别图标
        if (bean.getUsersex() == 1) {
            iv_sexFJ.setImageResource(R.drawable.man_icon);
        } else if (bean.getUsersex() == 2) {
            iv_sexFJ.setImageResource(R.drawable.girl_icon);
        } else {
            iv_sexFJ.setImageResource(R.drawable.sex_icon_moren);
        }

        // 显示/隐藏真实人标识
        if (bean.getIsReal() == 2) {
            ll_real_person.setVisibility(View.VISIBLE);
        } else {
            ll_real_person.setVisibility(View.GONE);
        }

        // 显示/隐藏实名认证标识
        if (bean.getStatus() == 1) {
            holder.getView(R.id.ll_real_name).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ll_real_name).setVisibility(View.GONE);
        }

        // 显示/隐藏在线状态
        if (bean.getOnlinestatus() == 0) {
            tvOnlineStatus.setVisibility(View.VISIBLE);
        } else if (bean.getOnlinestatus() == 1) {
            tvOnlineStatus.setVisibility(View.VISIBLE);
        } else {
            tvOnlineStatus.setVisibility(View.GONE);
        }

        // 加载勋章图标
        ImageUtils.loadUncachedImage(context, "" + bean.getMedal(), iv_guizu);

        // 设置年龄
        if (TextUtils.isEmpty(bean.getAge() + "")) {
            ageView.setText("");
        } else {
            ageView.setText(bean.getAge() + "岁");
        }

        // 设置身高
        if (TextUtils.isEmpty(bean.getShengao())) {
            heightView.setText("");
        } else {
            heightView.setText("" + bean.getShengao());
        }

        // 设置职业
        if (bean.getZhiyename() == null || bean.getZhiyename().equals("")) {
            tv_Xinxi_ziye.setText("");
        } else {
            tv_Xinxi_ziye.setText("" + bean.getZhiyename());
        }

        // 设置点击事件跳转到个人详情页
        holder.getView(R.id.ll_fujinItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer's own row starts PersonalDetailsActivity with only "self". Any other
                // row also passes that user's id, as a string, with "other".
                if (bean.getUserid() == currentUserId) {
                    context.startActivity(new Intent(context, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                } else {
                    context.startActivity(new Intent(context, PersonalDetailsActivity.class).putExtra("userid", bean.getUserid() + "").putExtra("isSelfOrOther", "other"));
                }
            }
        });

        // 设置聊天按钮点击事件
        holder.getView(R.id.tvChat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens chat using the bean's texcode, converted to a string, and the nickname as
                // the title.
                ChatActivity.start2(context, bean.getTexcode() + "", bean.getUsernick());
            }
        });
    }

    /**
     * 发送招呼礼物
     */
    private void beckonGift(NearbyPeopleBean.DataBean bean, BaseViewHolder2 holder, LinearLayout llHi, View v) {
        // A true result means the user was sent off to verify, so no request is made. The cast
        // requires the context to be a FragmentActivity.
        if (ActionCheckUtils.redirectIfUnverified((FragmentActivity) context)) {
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
                                // Marking the bean makes later rebinds of this person show the
                                // chat button instead of the greeting controls.
                                bean.setIsBeckoning(1);
                                // Only update the row if it still shows this user.
                                if (llHi.getTag() == bean) {
                                    holder.getView(R.id.rlHeart).setVisibility(View.GONE);
                                    holder.getView(R.id.tvChat).setVisibility(View.VISIBLE);
                                    llHi.setVisibility(View.GONE);
                                }
                                String svgaaddress = jsonObject.optJSONObject("data").optString("svgaaddress");
                                listener.stopAnimation();
                                listener.playSvga(svgaaddress);
                            } else {
                                // Unlike the heart path, this path has no separate 1002 branch;
                                // every non-zero code only shows msg.
                                ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.toastShortMessage(e.getMessage());
                    }
                });
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * 应用标签样式
     */
    public final void applyTagStyle(LinearLayout parent, ImageView imageView, TextView textView, String tagCode) {
        if (TextUtils.isEmpty(tagCode)) {
            parent.setVisibility(View.GONE);
            return;
        }

        textView.setText(tagCode);
        parent.setVisibility(View.VISIBLE);

        switch (tagCode) {
            case "聊搭子":
                imageView.setImageResource(R.drawable.ic_tag4);
                parent.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg4);
                textView.setTextColor(context.getResources().getColor(R.color.tag_4));
                break;
            case "饭搭子":
                imageView.setImageResource(R.drawable.ic_tag3);
                parent.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg3);
                textView.setTextColor(context.getResources().getColor(R.color.tag_3));
                break;
            case "玩搭子":
                imageView.setImageResource(R.drawable.ic_tag2);
                parent.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg2);
                textView.setTextColor(context.getResources().getColor(R.color.tag_2));
                break;
            case "小众搭子":
                imageView.setImageResource(R.drawable.ic_tag1);
                parent.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg);
                textView.setTextColor(context.getResources().getColor(R.color.tag_1));
                break;
            default:
                imageView.setImageResource(R.drawable.ic_tag1);
                parent.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg);
                textView.setTextColor(context.getResources().getColor(R.color.tag_1));
                break;
        }
    }
}
