/*
 * Shows recommended nearby users as RecyclerView cards, each bound from a DataBean in items:
 * avatar, level badge, sign, age, verification tags, voice signature, sex icon, style block,
 * medal, VIP and online markers, and a nested grid of the user's photos. The comma-separated
 * xingxiang string decides the photo layout and feeds a nested adapter whose cells open a
 * single-image preview. The heart button posts to the beckoning endpoint. On success it hands the
 * returned SVGA address to the ItemActionListener, marks every item with the same user id as
 * beckoned and rebinds all rows. The chat text and hello row open a chat, and voice taps go to the
 * same listener.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean.DataBean;
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo;
import com.torteren.secondmoveliveproject.lookimage.ImagePreviewBuilder;
import com.torteren.secondmoveliveproject.utils.ImageLoader;
import com.torteren.secondmoveliveproject.utils.ImageUtils;
import com.torteren.secondmoveliveproject.utils.ItemStyleUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import level.LevelBadgeUtils;
import userinfo.UserInfoStore;

/**
 * 拼成卡片列表（支持普通于宫格模式）
 */
public class NearbyPeopleAdapter2 extends RecyclerView.Adapter<NearbyPeopleAdapter2.ItemViewHolder> {
    /**
     * Cards read this list directly by position; setItems replaces the reference, and the
     * beckoning success path edits its entries in place.
     */
    public List<DataBean> items = new ArrayList<>();
    public Context context;

    /**
     * Called from the heart success path and from voice taps, so it has to be assigned before
     * either can run.
     */
    public ItemActionListener listener;

    /**
     * onSvgaReady receives the animation address from a successful beckoning response; onVoicePlay
     * receives the card position, its voice icon and the voice signature URL.
     */
    public interface ItemActionListener {
        /**
         * Svga Play Action
         */
        void onSvgaReady(String svgaUrl);

        void onVoicePlay(int pos, ImageView recordView, String url);
    }

    public NearbyPeopleAdapter2(Context context) {
        this.context = context;
    }

    /**
     * Finds every child view once when a card is inflated; onBindViewHolder only sets content,
     * visibility and listeners on these references.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView onlineStatus;
        public ImageView realNameTag;
        public ImageView realNameVerifiedTag;
        public ImageView nobleIcon;
        public ImageFilterView avatar;
        public TextView nickname;
        public RecyclerView imageList;
        public TextView tvLabel;

        public TextView chatText;
        public final RelativeLayout heartLayout;
        public final ImageView heartGif;
        public ImageView vipIcon;

        public ImageView sexIcon;
        public TextView recommendText;
        public ImageView recommendIcon;
        public LinearLayout recommendLayout;

        public TextView contentText;
        public TextView ageText;
        public LinearLayout helloLayout;
        public LinearLayout realPersonLayout;
        public LinearLayout realNameLayout;
        public RelativeLayout voiceSignLayout;
        public ImageView voiceIcon;
        public TextView voiceLengthText;

        public ImageView goddessTag; // 女神标识
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            onlineStatus = itemView.findViewById(R.id.tvOnlineStatus);
            realNameTag = itemView.findViewById(R.id.iv_shiming_RZ);
            realNameVerifiedTag = itemView.findViewById(R.id.iv_shimingRZ);
            nobleIcon = itemView.findViewById(R.id.iv_GuiZU_image);
            avatar = itemView.findViewById(R.id.image_heard);
            nickname = itemView.findViewById(R.id.nickname);
            imageList = itemView.findViewById(R.id.recyc_image_view);
            tvLabel = itemView.findViewById(R.id.tv);

            chatText = itemView.findViewById(R.id.tvChat);
            heartLayout = itemView.findViewById(R.id.rlHeart);
            heartGif = itemView.findViewById(R.id.ivHeartGif);
            vipIcon = itemView.findViewById(R.id.ivVip);
            sexIcon = itemView.findViewById(R.id.sex_image);
            recommendText = itemView.findViewById(R.id.tv_recommend);
            recommendIcon = itemView.findViewById(R.id.iv_reommend);
            recommendLayout = itemView.findViewById(R.id.ll_recommend);
            contentText = itemView.findViewById(R.id.tv_content);
            ageText = itemView.findViewById(R.id.tv_age); // 年龄文本
            helloLayout = itemView.findViewById(R.id.ll_hi);
            realPersonLayout = itemView.findViewById(R.id.ll_real_person);
            realNameLayout = itemView.findViewById(R.id.ll_real_name);
            voiceSignLayout = itemView.findViewById(R.id.rlVoiceSign);
            voiceIcon = itemView.findViewById(R.id.ivVoice);
            voiceLengthText = itemView.findViewById(R.id.tvVoiceLength);
            goddessTag = itemView.findViewById(R.id.iv_goddess_tag);
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, @SuppressLint("RecyclerView") int position) {
        DataBean item = items.get(position);
        // length counts the comma-separated photo URLs; String.split drops trailing empty parts,
        // so "a.jpg,b.jpg," gives 2, and a null or empty string leaves 0, which hides the photo
        // list.
        int length = 0;
        // 计算图片数量
        String images = item.xingxiang;
        if (!TextUtils.isEmpty(images)) {
            String[] imgArray = images.split(",");
            length = imgArray.length;
        }
        // 基础信息加载
        ImageLoader.INSTANCE.loadAvatar(item.getUsericon(), holder.avatar);
        // 显示女神标志
        LevelBadgeUtils.INSTANCE.showLevel(holder.goddessTag, item.goddessLevel);
        // A null or empty sign sets empty text so a recycled card does not keep the previous
        // user's sign.
        holder.contentText.setText(TextUtils.isEmpty(item.getQianming()) ? "" : item.getQianming());

        // 显示年龄信息
        holder.ageText.setText(item.getAge() + "岁");

        // 显示真人认证标签(实名)
        if (item.getIsReal() == 2) {
            holder.realPersonLayout.setVisibility(View.VISIBLE);
        } else {
            holder.realPersonLayout.setVisibility(View.GONE);
        }
        // 显示实名认证标签(真人)
        if (item.getStatus()==1) {
            holder.realNameLayout.setVisibility(View.VISIBLE);
        } else {
            holder.realNameLayout.setVisibility(View.GONE);
        }

        // 显示语音签名
        if (!TextUtils.isEmpty(item.getVoiceSignature())) {
            holder.voiceSignLayout.setVisibility(View.VISIBLE);
            holder.voiceLengthText.setText(item.getVoiceSignatureSeconds());
        } else {
            holder.voiceSignLayout.setVisibility(View.GONE);
        }
        // The sex icon is always made visible; values other than 1 and 2 clear its drawable
        // instead of hiding the view.
        holder.sexIcon.setVisibility(View.VISIBLE);
        if (item.getUsersex() == 1) {
            holder.sexIcon.setImageResource(R.drawable.ic_article_man);
        } else if (item.getUsersex() == 2) {
            holder.sexIcon.setImageResource(R.drawable.ic_article_woman);
        } else {
            holder.sexIcon.setImageDrawable(null);
        }

        // 应用个人描述风格
        ItemStyleUtils.INSTANCE.applyStyle(context,
                holder.recommendLayout,
                holder.recommendIcon,
                holder.recommendText,
                item.definition);
        holder.nickname.setText(item.getUsernick());
        Log.e("===getMedal==",item.getMedal()+"===");
        // A medal is shown only when it is non-null and not blank after trimming; otherwise the
        // noble icon is hidden so a recycled card loses any old badge.
        if(item.getMedal()!=null&&!item.getMedal().trim().equals("")){
            holder.nobleIcon.setVisibility(View.VISIBLE);
            ImageUtils.loadUncachedImage(context, "" + item.getMedal(), holder.nobleIcon);

        }else{
            holder.nobleIcon.setVisibility(View.GONE);

        }
        // TextUtils.equals accepts a null VIP flag, but getVipMap is dereferenced, so every item
        // needs a VIP map.
        if (TextUtils.equals(item.getVipMap().getIsVip(), "1")) {
            holder.vipIcon.setVisibility(View.VISIBLE);
        } else {
            holder.vipIcon.setVisibility(View.GONE);
        }

        // 性别差异化UI
        boolean isMale = UserInfoStore.getUserInfo(context).getData().getSex() == 1;
        // Depends on the signed-in user's sex, not the card's: the hello row appears only when the
        // stored user is male (1).
        holder.helloLayout.setVisibility(isMale ? View.VISIBLE : View.GONE);

        //是否实名
        if (item.getStatus()==1) {
            // Same status 1 rule as realNameLayout, applied to a second badge; the isReal 2 check
            // below likewise repeats the realPersonLayout rule.
            holder.realNameTag.setVisibility(View.VISIBLE);
        } else {
            holder.realNameTag.setVisibility(View.GONE);
        }
        //是否认证
        if (item.getIsReal()==2) {
            holder.realNameVerifiedTag.setVisibility(View.VISIBLE);
        } else {
            holder.realNameVerifiedTag.setVisibility(View.GONE);
        }
        // Online status 0 and 1 both show the label and any other value hides it; the label's text
        // is not set here.
        if (item.getOnlinestatus() == 0) {
            holder.onlineStatus.setVisibility(View.VISIBLE);
        } else if (item.getOnlinestatus() == 1) {
            holder.onlineStatus.setVisibility(View.VISIBLE);
        } else {
            holder.onlineStatus.setVisibility(View.GONE);
        }

        // isBeckoning 1 means a heart was already sent, so the heart is hidden and the chat text
        // shown; any other value shows the heart.
        boolean beckoned = item.getIsBeckoning() == 1;
        holder.heartLayout.setVisibility(beckoned ? View.GONE : View.VISIBLE);
        holder.chatText.setVisibility(beckoned ? View.VISIBLE : View.GONE);

        // svga心动图标点击逻辑
        holder.heartLayout.setOnClickListener(v -> {
            ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_beckoningGift)
                    .params("userid", "" + item.getUserid()))
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onSuccess(String result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // Code 0 means success: this card switches to chat at once, before
                                // the listener plays the returned SVGA.
                                if (jsonObject.optInt("code") == 0) {
                                    String svgaAddress = jsonObject.optJSONObject("data").optString("svgaaddress");
                                    holder.heartLayout.setVisibility(View.GONE);
                                    holder.chatText.setVisibility(View.VISIBLE);
                                    int itemId = item.getUserid();
                                    // 立即应用SVGA链接
                                    listener.onSvgaReady(svgaAddress);

                                    // Every item with this user id is marked, so repeated entries
                                    // for the same user also switch to chat when
                                    // notifyDataSetChanged rebinds all cards.
                                    for (int i = 0; i < items.size() ; i++) {
                                        if( itemId == items.get(i).getUserid()){
                                            items.get(i).setIsBeckoning(1);
                                        }
                                    }

                                    // 刷新列表
                                    notifyDataSetChanged();
                                } else {
                                    // Any non-zero code shows the server's msg and leaves the
                                    // heart in place.
                                    ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                                }
                            } catch (JSONException e) {
                                // A response body that is not JSON is only printed; the card keeps
                                // its heart.
                                e.printStackTrace();
                            }
                        }

                        // Network errors show a short message, and the heart stays tappable.
                        @Override
                        public void onError(ApiException e) {
                            ToastUtil.toastShortMessage(e.getMessage());
                        }
                    });
        });

        // 聊天按钮点击事件
        holder.chatText.setOnClickListener(view -> {
            // 打开聊天页面逻辑
            ChatActivity.start2(context, ""+item.getTexcode(), item.getUsernick());
        });

        holder.imageList.setVisibility(View.GONE);
        if (length == 0) {
            holder.imageList.setVisibility(View.GONE);
        } else {
            holder.imageList.setVisibility(View.VISIBLE);
            // 智能布局选择
            if (length >= 3) {
                holder.imageList.setLayoutManager(new GridLayoutManager(context, 3));
            } else {
                if(length == 1){
                    holder.imageList.setLayoutManager(new LinearLayoutManager(context));
                }else{
                    holder.imageList.setLayoutManager(new GridLayoutManager(context, 3));
                }
            }

            // 图片尺寸计算
            int availableWidth = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() - SizeUtils.dp2px(115);

            // 图片数据处理
            String[] imgArray = images.split(",");
            // Copied into an ArrayList because Arrays.asList is fixed-size and throws on remove;
            // remove("") then drops only the first empty entry.
            final List<String> imageList = new ArrayList<>(Arrays.asList(imgArray));
            imageList.remove("");
            // 设置图片适配器
            BaseRecyclerAdapter imageAdapter = new BaseRecyclerAdapter(context, imageList) {
                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.image_look_show_item;
                }

                @Override
                public void onBind(BaseViewHolder2 holder, int position) {
                    RelativeLayout rlImgLayout = holder.getView(R.id.rl_img_layout);
                    ImageFilterView circleImage = holder.getView(R.id.circle_image);

                    ViewGroup.LayoutParams params = rlImgLayout.getLayoutParams();
                    // A single photo gets a fixed 150 dp square; otherwise each cell is
                    // availableWidth / 3 on both sides.
                    if(imageList.size()==1){
                        params.height = SizeUtils.dp2px(150);
                        params.width = SizeUtils.dp2px(150);
                        rlImgLayout.setLayoutParams(params);
                    }else{
                        params.height = availableWidth / 3;
                        params.width = availableWidth / 3;
                        rlImgLayout.setLayoutParams(params);
                    }
                    // 图片加载处理
                    if (UserInfoStore.getUserInfo(context).getData().getVipMap() != null) {
                        boolean isVip = TextUtils.equals(UserInfoStore.getUserInfo(context).getData().getVipMap().getIsVip(), "1");
                    }

                    ImageUtils.loadErrorImage(context, imageList.get(position), circleImage);
                    // Tapping a cell previews only that one URL, not the card's whole photo set.
                    circleImage.setOnClickListener(v -> previewImage(imageList.get(position)));

                    System.out.println("xl------>"+imageList.get(position));
                }
            };
            holder.imageList.setAdapter(imageAdapter);
        }
        // 个人信息卡片跳转
        holder.itemView.setOnClickListener(v -> {
            // Self is decided by comparing usercode strings; the card's code is concatenated to a
            // string first, so a null code becomes "null" and does not match a real code.
            String usercode = UserInfoStore.getUserInfo(context).getData().getUsercode();
            if(TextUtils.equals("" + item.getUsercode(), usercode)){
                context.startActivity(new Intent(context, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
            }else {
                context.startActivity(new Intent(context, PersonalDetailsActivity.class)
                        .putExtra("userid", "" + item.getUserid())
                        .putExtra("isSelfOrOther", "other"));
            }
        });
        holder.helloLayout.setOnClickListener(v -> {
            // 启动聊天功能
            startChat(item, v);
        });

        holder.voiceSignLayout.setOnClickListener(v -> {
            // The position passed to the listener is the one captured at this bind.
            playVoice(position, holder, item, v);
        });
    }

    // 语音播放
    private void playVoice(int position, ItemViewHolder holder, DataBean item, View v) {
        listener.onVoicePlay(position,holder.voiceIcon,item.getVoiceSignature());
    }

    // 打开聊天页面
    private void startChat(DataBean item, View view) {
        ChatActivity.start2(context, ""+item.getTexcode(), item.getUsernick());
    }

    /**
     * Casts the context to Activity, so the adapter must be built with an Activity context; the
     * preview shows one image at index 0, with a numbered indicator and saving turned off.
     */
    public final void previewImage(String imageUrl) {
        ImageViewInfo imageInfo = new ImageViewInfo();
        imageInfo.setUrl(imageUrl);

        ImagePreviewBuilder.from((Activity) context)
                .setImageInfo(imageInfo)
                .setShowIndicator(true)
                .setShowSaveButton(false)
                .setCurrentPosition(0)
                .setBrowserMode(ImagePreviewBuilder.ImageBrowserMode.Number)
                .show();
    }

    /**
     * The base implementation forwards to the two-argument onBindViewHolder, so payload updates
     * still rebind the whole card.
     */
    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself, while passing the
        // parent still gives the card the parent's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_recommend_new, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Keeps the caller's list itself rather than a copy, and sends no change notification.
     */
    public void setItems(List<DataBean> items) {
        this.items=items;
    }

}
