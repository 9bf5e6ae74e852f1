/*
 * Binds feed rows for a list of HotDynamicBean.DataBean into a RecyclerView, with one
 * HotDynamicViewHolder per row. onBindViewHolder fills the profile header and the like and comment
 * counts. It then shows at most one media area, chosen by imageType: an image grid backed by a
 * nested BaseRecyclerAdapter, a voice length, or a video cover. Taps open DynamicDetailsActivity
 * through openDetails, start VideoActivity or ChatActivity, post a gift request through EasyHttp,
 * or are handed to OnDynamicActionListener and OnDynamicItemListener. dataList is shared by
 * binding, by every click handler and by the gift callback, which edits it and triggers a full
 * refresh.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;
import com.torteren.secondmoveliveproject.activity.VideoActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.HotDynamicBean;
import com.torteren.secondmoveliveproject.utils.ImageLoader;
import com.torteren.secondmoveliveproject.utils.ImageUtils;
import com.torteren.secondmoveliveproject.utils.LoginUtils;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class HotDynamicAdapter2 extends RecyclerView.Adapter<HotDynamicAdapter2.HotDynamicViewHolder> {

    /**
     * Used to inflate rows, start activities, load images and build the nested layout managers.
     */
    public Context context;

    /**
     * Rows in display order. Every click handler looks up its row by the position captured at bind
     * time, so changing this list without a rebind makes those handlers read whatever item now
     * sits at that index.
     */
    public List<HotDynamicBean.DataBean> dataList = new ArrayList<>();

    /**
     * Keeps the given list itself rather than a copy and does not notify RecyclerView, so the
     * caller must call a notify method afterwards for the change to show.
     */
    public void setDataList(List<HotDynamicBean.DataBean> data) {
        dataList = data;
    }

    public HotDynamicAdapter2(Context context) {
        this.context = context;
    }

    /**
     * Every like, share and avatar tap and every successful gift response calls this listener
     * directly, so it has to be set before any of those events can happen.
     */
    public OnDynamicActionListener actionListener;

    public void setActionListener(OnDynamicActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Each callback gets the adapter position, except onGiftSent, which gets the svgaaddress
     * string from the gift response.
     */
    public interface OnDynamicActionListener {
        void onLikeClicked(int position);
        void onShareClicked(int position);
        void onAvatarClicked(int position);
        void onGiftSent(String svgaUrl); // 回调礼物发送事件
    }

    /**
     * Public field with no setter in this class. onItemClicked forwards to it only when it is
     * non-null.
     */
    public OnDynamicItemListener itemClickListener;

    public interface OnDynamicItemListener {
        void onItemClick(HotDynamicBean.DataBean dataBean);
    }

    /**
     * Static entry point that only delegates to openDetails on the given adapter.
     */
    public static void startDetails(HotDynamicAdapter2 adapter, int position) {
        adapter.openDetails(position);
    }

    /**
     * Bound to circleLayout taps. It hands the row's bean to itemClickListener and does nothing
     * when no listener is set.
     */
    private void onItemClicked(int position, View view){
        if(itemClickListener != null){
            itemClickListener.onItemClick(dataList.get(position));
        }
    }

    /**
     * Sends the first entry of the row's image list as video_url. The bind code builds the video
     * cover from that same entry.
     */
    private void playVideo(final int position, View view){
        context.startActivity(new Intent(context, VideoActivity.class).putExtra("video_url",dataList.get(position).getImageList().get(0)));
    }

    /**
     * Only rows with type 1 open DynamicDetailsActivity, so a tap on a row of any other type does
     * nothing. The id goes as a String under dongtaiId, and medal, toushi and isBeckoning go under
     * guizu, toushi and isBreaking.
     */
    public final void openDetails(final int position){
        if (dataList.get(position).type == 1) {
            context.startActivity(new Intent(context, DynamicDetailsActivity.class)
                    .putExtra("dongtaiId", "" + dataList.get(position).getId())
                    .putExtra("guizu", dataList.get(position).getMedal())
                    .putExtra("toushi", dataList.get(position).getToushi())
                    .putExtra("isBreaking", dataList.get(position).getIsBeckoning()));
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Item ids are just positions, so an item's id changes whenever it moves.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position is its own view type, so RecyclerView only hands back a recycled holder to
     * the position it was first bound for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull HotDynamicViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The image count is read once per bind. The nested image adapter below also captures it,
        // so cell sizes follow the count at bind time.
        int imageCount = dataList.get(position).getImageList().size();
        ImageLoader.INSTANCE.loadImage(dataList.get(position).getPic(), HotDynamicViewHolder.getAvatarImage(holder));
        // The sex icon is always made visible. Sex 1 and 2 pick the man and woman drawables, and
        // any other value clears the drawable, leaving an empty view.
        HotDynamicViewHolder.getSexIcon(holder).setVisibility(View.VISIBLE);
        if (dataList.get(position).getSex() == 1) {
            HotDynamicViewHolder.getSexIcon(holder).setImageResource(R.drawable.ic_article_man);
        } else if (dataList.get(position).getSex() == 2) {
            HotDynamicViewHolder.getSexIcon(holder).setImageResource(R.drawable.ic_article_woman);
        } else {
            HotDynamicViewHolder.getSexIcon(holder).setImageDrawable(null);
        }
        // Fills the pattern with age, tizhong, shengao and zhiyename, in that order. For example,
        // age 25 gives text starting with "25岁 ", and a null field prints as "null".
        HotDynamicViewHolder.getAddressText(holder).setText(String.format("%s岁 %s %s %s",dataList.get(position).age,dataList.get(position).tizhong,
                dataList.get(position).shengao,dataList.get(position).zhiyename));
        HotDynamicViewHolder.getNicknameText(holder).setText(dataList.get(position).getNick());
        // The "" prefix converts each value to text for setText.
        HotDynamicViewHolder.getCreateTimeText(holder).setText(""+dataList.get(position).getFabuTime());
        HotDynamicViewHolder.getMessageText(holder).setText(""+dataList.get(position).getMessage());
        HotDynamicViewHolder.getLikeCountText(holder).setText(""+dataList.get(position).getGivenum());
        HotDynamicViewHolder.getCommentCountText(holder).setText(""+dataList.get(position).getCommentnum());

        // The avatar frame hides only when toushi is null or exactly empty. Unlike the medal check
        // below, there is no trim here, so a blank string still goes to the image loader.
        if(dataList.get(position).getToushi() == null || dataList.get(position).getToushi().equals("")){
            HotDynamicViewHolder.getAvatarFrame(holder).setVisibility(View.GONE);
        }else{
            HotDynamicViewHolder.getAvatarFrame(holder).setVisibility(View.VISIBLE);
            ImageUtils.loadUncachedImage(context,""+dataList.get(position).getToushi(),HotDynamicViewHolder.getAvatarFrame(holder));

        }
        Log.e("===getMedal==",dataList.get(position).getMedal()+"===");
        // The medal image hides for a null or whitespace-only value. Otherwise the value is loaded
        // as an uncached image.
        if(dataList.get(position).getMedal()==null || dataList.get(position).getMedal().trim().equals("")){
            HotDynamicViewHolder.getMedalImage(holder).setVisibility(View.GONE);
        }else{  //不为空
            HotDynamicViewHolder.getMedalImage(holder).setVisibility(View.VISIBLE);
            ImageUtils.loadUncachedImage(context,""+dataList.get(position).getMedal(),HotDynamicViewHolder.getMedalImage(holder));
        }
        // Nickname styling receives isVip as a string, while the icon below shows only when isVip
        // equals 1.
        LoginUtils.applyVipStyle(""+dataList.get(position).getIsVip(), HotDynamicViewHolder.getNicknameText(holder));
        if(dataList.get(position).getIsVip()==1){
            holder.vipIcon.setVisibility(View.VISIBLE);
        }else {
            holder.vipIcon.setVisibility(View.GONE);
        }

        // dzstate 1 selects ic_circle_like and any other value selects ic_circle_no_like. The
        // payload bind applies the same rule.
        if(dataList.get(position).getDzstate()==1){
            HotDynamicViewHolder.getLikeIcon(holder).setImageResource(R.drawable.ic_circle_like);
        }else {
            HotDynamicViewHolder.getLikeIcon(holder).setImageResource(R.drawable.ic_circle_no_like);
        }


        // The online status text is visible for status 0 or 1 and gone for any other value. Its
        // text is not set here.
        if(dataList.get(position).onlinestatus==0){
            HotDynamicViewHolder.getOnlineStatusText(holder).setVisibility(View.VISIBLE);
        }else if(dataList.get(position).onlinestatus==1){
            HotDynamicViewHolder.getOnlineStatusText(holder).setVisibility(View.VISIBLE);
        }else {
            HotDynamicViewHolder.getOnlineStatusText(holder).setVisibility(View.GONE);
        }
        // locationText shows only when city is non-empty, but cityCircleLayout stays visible if
        // either city or lon is non-empty. For example, an empty city with lon set hides the text
        // and keeps the layout.
        if(TextUtils.isEmpty(dataList.get(position).getCity())){
            holder.locationText.setVisibility(View.GONE);
        }else{
            holder.locationText.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(dataList.get(position).getCity()) && TextUtils.isEmpty(dataList.get(position).getLon())){
            holder.cityCircleLayout.setVisibility(View.GONE);
        }else{
            holder.cityCircleLayout.setVisibility(View.VISIBLE);
        }
        // The row's circle area goes to the item listener rather than to openDetails.
        holder.circleLayout.setOnClickListener(view -> onItemClicked(position, view));
        // isBeckoning 1 swaps the heart button for the chat text. The gift callback sets this
        // flag, so later binds keep the swap.
        if(dataList.get(position).getIsBeckoning()==1){
            HotDynamicViewHolder.getHeartLayout(holder).setVisibility(View.GONE);
            HotDynamicViewHolder.getChatText(holder).setVisibility(View.VISIBLE);
        }else {
            HotDynamicViewHolder.getHeartLayout(holder).setVisibility(View.VISIBLE);
            HotDynamicViewHolder.getChatText(holder).setVisibility(View.GONE);
        }


        // Posts the row's userid to APP_beckoningGift. On code 0 it hides the heart and shows chat
        // on this holder at once, then passes the svgaaddress to onGiftSent. Any other code shows
        // the msg field as a toast. A JSON parse failure is only printed.
        HotDynamicViewHolder.getHeartLayout(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EasyHttp.post(BaseNetWorkAllApi.APP_beckoningGift)
                        .params("userid",""+dataList.get(position).getUserid())
                        .execute(new SimpleCallBack<String>() {
                            @Override
                            public void onSuccess(String t) {
                                try {
                                    JSONObject object = new JSONObject(t);
                                    if (object.optInt("code")==0){
                                        JSONObject data = object.optJSONObject("data");
                                        String svgaUrl = data.optString("svgaaddress"); // 获取 SVGA 链接
                                        HotDynamicViewHolder.getHeartLayout(holder).setVisibility(View.GONE);
                                        HotDynamicViewHolder.getChatText(holder).setVisibility(View.VISIBLE);
                                        // The uid comes from the position captured when this row
                                        // was bound, not from the row's current position.
                                        int uid = dataList.get(position).getUserid();
                                        actionListener.onGiftSent(svgaUrl);
                                        // Marks every row with the same userid, not just the
                                        // tapped one; notifyDataSetChanged then rebinds them all
                                        // into the chat state. For example, if rows 0 and 4 both
                                        // belong to user 7, tapping row 0 flips row 4 as well.
                                        for (int i = 0; i < dataList.size(); i++) {
                                            if (uid == dataList.get(i).getUserid()) {
                                                dataList.get(i).setIsBeckoning(1);
                                            }
                                        }
                                        notifyDataSetChanged();
                                    }else {
                                        ToastUtil.toastShortMessage(object.optString("msg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            @Override
                            public void onError(ApiException e) {
                                // A request error only shows a toast. The heart stays visible, so
                                // the user can tap again.
                                ToastUtil.toastShortMessage(e.getMessage());
                            }
                        });
            }
        });
        HotDynamicViewHolder.getChatText(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens chat with the row's tengxuncode converted to a String and its nickname.
                ChatActivity.start2(
                        context,
                        "" + dataList.get(position).getTengxuncode(),
                        dataList.get(position).getNick()
                );
            }
        });
        // All three media views are hidden first, and only the branch that matches turns its own
        // view back on. As a result, at most one media area shows, and an imageType other than 1,
        // 2 or 3 leaves all three hidden.
        HotDynamicViewHolder.getImageRecycler(holder).setVisibility(View.GONE);
        HotDynamicViewHolder.getVoiceLayout(holder).setVisibility(View.GONE);
        HotDynamicViewHolder.getVideoLayout(holder).setVisibility(View.GONE);



        // A zero image count takes priority over imageType, so a voice or video row with an empty
        // list shows no media. This check also ensures that get(0) in the video branch has an
        // element.
        if (imageCount == 0){
            HotDynamicViewHolder.getImageRecycler(holder).setVisibility(View.GONE);
        } else if (dataList.get(position).imageType == 1) {
            HotDynamicViewHolder.getImageRecycler(holder).setVisibility(View.VISIBLE);
            // Two or more images use a two-column grid, and a single image uses a vertical list.
            // For example, 3 images fill one row of 2 and a second row of 1.
            if (imageCount >= 2) {
                // 2列布局，参数：上下文、列数
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
                HotDynamicViewHolder.getImageRecycler(holder).setLayoutManager(gridLayoutManager);
            } else if (imageCount == 1) {
                // 1张图，参数：上下文
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                HotDynamicViewHolder.getImageRecycler(holder).setLayoutManager(linearLayoutManager);
            } else {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
                HotDynamicViewHolder.getImageRecycler(holder).setLayoutManager(gridLayoutManager);
            }
            // A new nested adapter is built on every bind over the row's own image list. The
            // holder parameter of its onBind hides the outer holder inside that method.
            BaseRecyclerAdapter<String> recyclerAdapter = new BaseRecyclerAdapter<String>(context, dataList.get(position).getImageList()) {
                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.image_look_show_item;
                }
                @Override
                public void onBind(BaseViewHolder2 holder, int realPosition) {
                    RelativeLayout linearLayout = holder.getView(R.id.rl_img_layout);
                    ImageFilterView imageView = holder.getView(R.id.circle_image);
                    ViewGroup.LayoutParams params = linearLayout.getLayoutParams();
                    // A single image gets 150 per side and anything more gets 120, both passed
                    // through SizeUtils.dp2px.
                    if (imageCount == 1){
                        params.height = SizeUtils.dp2px(150.0F);
                        params.width = SizeUtils.dp2px(150.0F);
                        linearLayout.setLayoutParams(params);
                    } else {
                        // 设置自定义的宽高
                        params.height = SizeUtils.dp2px(120.0F);
                        params.width = SizeUtils.dp2px(120.0F);
                        linearLayout.setLayoutParams(params);
                    }
                    // Each cell loads its own list entry, but tapping any image opens details for
                    // the whole outer row.
                    ImageUtils.loadErrorImage(context,dataList.get(position).getImageList().get(realPosition), imageView);
                    holder.getView(R.id.circle_image).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openDetails(position);
                        }
                    });


                }
            };
            // Replaces any adapter set on this recycler by an earlier bind.
            HotDynamicViewHolder.getImageRecycler(holder).setAdapter(recyclerAdapter);
        }else if (dataList.get(position).imageType == 3){
            //语音
            HotDynamicViewHolder.getVoiceLayout(holder).setVisibility(View.VISIBLE);
            // Shows the length in seconds with an s suffix, e.g. 12 becomes "12s". The voice
            // layout gets no click handler here.
            HotDynamicViewHolder.getVoiceTimeText(holder).setText(dataList.get(position).seconds+"s");
        } else if (dataList.get(position).imageType == 2){
            HotDynamicViewHolder.getVideoLayout(holder).setVisibility(View.VISIBLE);
            // 视频截图,缩率图
            String videoUrl = dataList.get(position).getImageList().get(0) + "?x-oss-process=video/snapshot,t_1,f_jpg,m_fast";

            ImageLoader.INSTANCE.loadCoverImage(
                    !TextUtils.isEmpty(dataList.get(position).videoCover) ? dataList.get(position).videoCover : videoUrl,
                    HotDynamicViewHolder.getVideoCover(holder),
                    ""
            );
        }


        // Share, avatar and like taps are forwarded to actionListener with the bound position, and
        // the adapter changes none of its own state for them.
        HotDynamicViewHolder.getShareLayout(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onShareClicked(position);
            }
        });

        HotDynamicViewHolder.getAvatarImage(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onAvatarClicked(position);
            }
        });

        // The message text and the whole item both go through openDetails, which acts only for
        // type 1 rows.
        HotDynamicViewHolder.getMessageText(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetails(position);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetails(position);
            }
        });
        // The video area is visible only in the imageType 2 branch, and a view set to GONE
        // receives no taps, so only video rows reach playVideo.
        HotDynamicViewHolder.getVideoLayout(holder).setOnClickListener(view -> playVideo(position, view));
        HotDynamicViewHolder.getLikeLayout(holder).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                actionListener.onLikeClicked(position);
            }
        });
    }

    /**
     * super delegates to the two-argument onBindViewHolder, so the full row is rebound first. The
     * "refresh" branch then sets the counts and like icon again from dataList.
     */
    @Override
    public void onBindViewHolder(@NonNull HotDynamicViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // Any other payload gets only the full bind done by super.
        if (payloads.contains("refresh")) { // 根据payload中的内容局部更新UI
            HotDynamicViewHolder.getLikeCountText(holder).setText(""+dataList.get(position).getGivenum());
            HotDynamicViewHolder.getCommentCountText(holder).setText(""+dataList.get(position).getCommentnum());
            if(dataList.get(position).getDzstate()==1){
                HotDynamicViewHolder.getLikeIcon(holder).setImageResource(R.drawable.ic_circle_like);
            }else {
                HotDynamicViewHolder.getLikeIcon(holder).setImageResource(R.drawable.ic_circle_no_like);
            }
        }
    }

    @NonNull
    @Override
    public HotDynamicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so all the per-position view types share this one row layout.
        View view = LayoutInflater.from(context).inflate(R.layout.recy_hotitem_dongtai_cssj, parent, false);
        return new HotDynamicViewHolder(view);
    }


    /**
     * Inner class that looks up each row's views once, in the constructor, so binds never search
     * the view tree again. The static getters below only return these fields.
     */
    public class HotDynamicViewHolder extends RecyclerView.ViewHolder {

        public TextView onlineStatusText;
        public ImageView realNameIcon;//实名认证
        public ImageView verifiedIcon;
        public LinearLayout shareLayout;
        public ImageView avatarFrame;//头像框
        public ImageView medalImage;//贵族
        public LinearLayout likeLayout;
        public ImageView likeIcon;
        public TextView shareCountText;
        public TextView commentCountText;
        public TextView likeCountText;
        public LinearLayout commentLayout;
        public LinearLayout imageLayout;
        public ImageFilterView avatarImage;
        public TextView nicknameText;
        public TextView messageText;
        public RecyclerView imageRecycler;
        public TextView titleText;
        public TextView chatText;
        public final RelativeLayout heartLayout;
        public final ImageView heartGif;
        public ImageView vipIcon;
        public ImageView sexIcon;
        public TextView createTimeText;
        public TextView recommendText;
        public ImageView recommendIcon;
        public LinearLayout recommendLayout;
        public LinearLayout circleLayout;
        public TextView circleNameText;
        public LinearLayout cityCircleLayout;
        public TextView locationText;
        public LinearLayout voiceLayout;
        public TextView voiceTimeText;
        public RelativeLayout videoLayout;
        public ImageFilterView videoCover;
        public TextView addressText;

        /**
         * Each cast must match the view class in recy_hotitem_dongtai_cssj, or creating a row
         * throws ClassCastException.
         */
        public HotDynamicViewHolder(@NonNull View itemView) {
            super(itemView);
            onlineStatusText = (TextView) itemView.findViewById(R.id.tvOnlineStatus);
            realNameIcon = (ImageView) itemView.findViewById(R.id.iv_shiming_RZ);
            verifiedIcon = (ImageView) itemView.findViewById(R.id.iv_shimingRZ);
            shareLayout = (LinearLayout) itemView.findViewById(R.id.ll_shareFX);
            avatarFrame = (ImageView) itemView.findViewById(R.id.iv_headFram);
            medalImage = (ImageView) itemView.findViewById(R.id.iv_GuiZU_image);
            likeLayout = (LinearLayout) itemView.findViewById(R.id.ll_dianZan);
            likeIcon = (ImageView) itemView.findViewById(R.id.iv_isDianZan);
            shareCountText = (TextView) itemView.findViewById(R.id.tv_shareNum);
            commentCountText = (TextView) itemView.findViewById(R.id.tv_pinglunNum);
            likeCountText = (TextView) itemView.findViewById(R.id.tv_dianZan);
            commentLayout = (LinearLayout) itemView.findViewById(R.id.ll_pinglun);
            imageLayout = (LinearLayout) itemView.findViewById(R.id.linyout_hread);
            avatarImage = (ImageFilterView) itemView.findViewById(R.id.image_heard);
            nicknameText = (TextView) itemView.findViewById(R.id.nickname);
            messageText = (TextView) itemView.findViewById(R.id.message_item);
            imageRecycler = (RecyclerView) itemView.findViewById(R.id.recyc_image_view);
            titleText = (TextView) itemView.findViewById(R.id.tv);
            chatText = (TextView) itemView.findViewById(R.id.tvChat);
            heartLayout = (RelativeLayout) itemView.findViewById(R.id.rlHeart);
            heartGif = (ImageView) itemView.findViewById(R.id.ivHeartGif);
            vipIcon = (ImageView) itemView.findViewById(R.id.ivVip);
            sexIcon = (ImageView) itemView.findViewById(R.id.sex_image);
            createTimeText = (TextView) itemView.findViewById(R.id.creationtime);
            recommendText = (TextView) itemView.findViewById(R.id.tv_recommend);
            recommendIcon = (ImageView) itemView.findViewById(R.id.iv_reommend);
            recommendLayout = (LinearLayout) itemView.findViewById(R.id.ll_recommend);
            circleLayout = (LinearLayout) itemView.findViewById(R.id.ll_circle);
            circleNameText = (TextView) itemView.findViewById(R.id.tv_circle_name);
            cityCircleLayout = (LinearLayout) itemView.findViewById(R.id.ll_city_circle);
            locationText = (TextView) itemView.findViewById(R.id.tv_loc);
            voiceLayout = (LinearLayout) itemView.findViewById(R.id.ll_voice);
            voiceTimeText = (TextView) itemView.findViewById(R.id.tv_voice_time);
            videoLayout = (RelativeLayout) itemView.findViewById(R.id.rl_video);
            videoCover = (ImageFilterView) itemView.findViewById(R.id.iv_video_cover);
            addressText = (TextView) itemView.findViewById(R.id.tv_address);
        }



        public static ImageView getAvatarFrame(HotDynamicViewHolder holder) {
            return holder.avatarFrame;
        }

        public static TextView getLikeCountText(HotDynamicViewHolder holder) {
            return holder.likeCountText;
        }

        public static TextView getCommentCountText(HotDynamicViewHolder holder) {
            return holder.commentCountText;
        }

        public static ImageView getMedalImage(HotDynamicViewHolder holder) {
            return holder.medalImage;
        }

        public static TextView getOnlineStatusText(HotDynamicViewHolder holder) {
            return holder.onlineStatusText;
        }

        public static RelativeLayout getHeartLayout(HotDynamicViewHolder holder) {
            return holder.heartLayout;
        }

        public static TextView getChatText(HotDynamicViewHolder holder) {
            return holder.chatText;
        }

        public static RecyclerView getImageRecycler(HotDynamicViewHolder holder) {
            return holder.imageRecycler;
        }

        public static LinearLayout getVoiceLayout(HotDynamicViewHolder holder) {
            return holder.voiceLayout;
        }

        public static RelativeLayout getVideoLayout(HotDynamicViewHolder holder) {
            return holder.videoLayout;
        }

        public static TextView getVoiceTimeText(HotDynamicViewHolder holder) {
            return holder.voiceTimeText;
        }

        public static ImageFilterView getVideoCover(HotDynamicViewHolder holder) {
            return holder.videoCover;
        }

        public static ImageView getLikeIcon(HotDynamicViewHolder holder) {
            return holder.likeIcon;
        }

        public static LinearLayout getShareLayout(HotDynamicViewHolder holder) {
            return holder.shareLayout;
        }

        public static LinearLayout getLikeLayout(HotDynamicViewHolder holder) {
            return holder.likeLayout;
        }

        public static ImageFilterView getAvatarImage(HotDynamicViewHolder holder) {
            return holder.avatarImage;
        }

        public static ImageView getSexIcon(HotDynamicViewHolder holder) {
            return holder.sexIcon;
        }

        public static TextView getAddressText(HotDynamicViewHolder holder) {
            return holder.addressText;
        }

        public static TextView getNicknameText(HotDynamicViewHolder holder) {
            return holder.nicknameText;
        }

        public static TextView getCreateTimeText(HotDynamicViewHolder holder) {
            return holder.createTimeText;
        }
        /**
         * Last of the static getters. The fields are public, so bind code also reads vipIcon,
         * locationText, circleLayout and cityCircleLayout directly.
         */
        public static TextView getMessageText(HotDynamicViewHolder holder) {
            return holder.messageText;
        }


    }
}
