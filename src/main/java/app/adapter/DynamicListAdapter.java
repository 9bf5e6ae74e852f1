/*
 * RecyclerView adapter for a feed of posts, filling each row from the shared items list.
 * onBindViewHolder sets text, icons and images, styles the tag through applyTagStyle and builds a
 * nested ImageGridAdapter for the post's pictures. Some clicks open the chat, profile or detail
 * screens directly. The heart button goes through BeckonClickListener, and the more, like and
 * share clicks go to the OnItemActionListener given to setListener. BeckonCallback,
 * ImageGridAdapter and ImageClickListener read the public items, context and static holder
 * getters, and BeckonCallback also changes the entries.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.bean.DyNamicListDataBean;
import com.torteren.secondmoveliveproject.utils.ImageLoader;
import com.torteren.secondmoveliveproject.utils.ImageUtils;
import com.torteren.secondmoveliveproject.utils.LoginUtils;
import userinfo.UserInfoStore;

import java.util.ArrayList;
import java.util.List;

public class DynamicListAdapter extends RecyclerView.Adapter<DynamicListAdapter.DynamicViewHolder> {

    /**
     * Read by position during binding and in the click handlers. BeckonCallback changes its
     * entries in place, and setItems replaces the whole reference.
     */
    public List<DyNamicListDataBean.DataBean> items= new ArrayList<>();
    /**
     * Receives the more, like and share clicks. Those handlers call it directly, so it has to be
     * set through setListener before any of them fire.
     */
    public OnItemActionListener listener;
    /**
     * Used to inflate rows, load images, start activities and resolve tag colors.
     */
    public Context context;

    public DynamicListAdapter(Context context) {
        this.context=context;
    }

    @NonNull
    @Override
    public DynamicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves adding the row to RecyclerView, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.recy_hotitem_dongtai, parent, false);
        return new DynamicViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id changes whenever an item is inserted or removed above
        // it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives every row its own type. A pooled holder is
        // then only reused for the same position, and onCreateViewHolder runs for each new
        // position.
        return position ;
    }

    @Override
    public void onBindViewHolder(@NonNull DynamicViewHolder holder, final int position) {
        //显示用户昵称
        holder.getNicknameText(holder).setText("" + items.get(position).getNick());
        // The picture count decides below whether the grid is shown and whether it has two or
        // three columns.
        int len = items.get(position).getImageList().size();
        ImageLoader.OssImageLoaderHelper.loadImage(items.get(position).getPic(), holder.getAvatar(holder));
        // Set to visible first because the else branch below hides the icon, and a rebound holder
        // would otherwise keep that hidden state.
        holder.getSexIcon(holder).setVisibility(View.VISIBLE);
        // Sex 1 and 2 each get their own icon, and any other value hides the icon.
        if (items.get(position).getSex() == 1) {
            holder.getSexIcon(holder).setImageResource(R.drawable.man_icon);
        } else if (items.get(position).getSex() == 2) {
            holder.getSexIcon(holder).setImageResource(R.drawable.girl_icon);
        } else {
            holder.getSexIcon(holder).setVisibility(View.GONE);
        }
        // When definition is null, this text becomes "null". applyTagStyle then hides the whole
        // tag, and for non-empty text it sets the same text again.
        holder.getRecommendText(holder).setText(""+items.get(position).definition);
        applyTagStyle(holder.getRecommendLayout(holder), holder.getRecommendIcon(holder), holder.getRecommendText(holder), items.get(position).definition);
        LoginUtils.displayMedal(items.get(position).getMedal(), holder.getNicknameText(holder));
        holder.getCreationTimeText(holder).setText("" + items.get(position).getFabuTime());
        holder.getMessageText(holder).setText("" + items.get(position).getMessage());
        // Prefixing "" turns each value into a String, so a numeric count is shown as text instead
        // of going to setText(int), which would read it as a resource id.
        holder.getLikeNumText(holder).setText("" + items.get(position).getGivenum());
        holder.getCommentNumText(holder).setText("" + items.get(position).getCommentnum());
        holder.getShareNum(holder).setText("" + items.get(position).getZhuanfa());
        // A null or empty frame URL hides the frame, and any other value shows and loads it. Both
        // branches set visibility so a rebound holder never keeps a stale frame.
        if(items.get(position).getToushi()==null || items.get(position).getToushi().equals("")){
            holder.getHeadFrame(holder).setVisibility(View.GONE);
        }else{
            holder.getHeadFrame(holder).setVisibility(View.VISIBLE);
            ImageUtils.loadUncachedImage(context, items.get(position).getToushi()+"",holder.getHeadFrame(holder));
        }
        // The medal image follows the same rule, using the medal URL that was also passed to
        // displayMedal above.
        if(items.get(position).getMedal()==null || items.get(position).getMedal().equals("")){
            holder.getGuizuImage(holder).setVisibility(View.GONE);
        }else{
            holder.getGuizuImage(holder).setVisibility(View.VISIBLE);
            ImageUtils.loadUncachedImage(context, items.get(position).getMedal()+"",holder.getGuizuImage(holder));
        }

        // Only dzstate 1 selects the red icon. Every other value, including 0, uses the grey one.
        if (items.get(position).getDzstate() == 1) {
            //挂着的是已点赞的红色小心
            holder.getLikeIcon(holder).setImageResource(R.drawable.guanzhu_icon_red);
        } else {
            holder.getLikeIcon(holder).setImageResource(R.drawable.guanzhu_icon_huise);
        }

        // === 设置GIF动态效果 ===
        Glide.with(context)
                .asGif()
                .load(R.drawable.heart_gif) // 加载GIF
                .into(holder.getHeartGif(holder)); // 关联到ImageView
        // --- 根据isBeckoning的值，切换心动按钮和聊天按钮的显示状态 ---
        if (items.get(position).getIsBeckoning() == 1) {
            // 如果已心动(为1), 则隐藏心动按钮, 显示聊天按钮
            holder.getHeartLayout(holder).setVisibility(View.GONE);
            // Each branch sets both views, so a row shows exactly one of the heart and chat
            // buttons. On success, BeckonCallback flips this same pair directly, before the list
            // refresh repeats it here.
            holder.getChatText(holder).setVisibility(View.VISIBLE);
        } else {
            // 如果未心动, 则显示心动按钮, 隐藏聊天按钮
            holder.getHeartLayout(holder).setVisibility(View.VISIBLE);
            holder.getChatText(holder).setVisibility(View.GONE);
        }
        // === 心动按钮点击逻辑 ===
        // ===使用自定义点击监听器 ===
        holder.getHeartLayout(holder).setOnClickListener(new BeckonClickListener(this, position, holder));
        // Opens a chat with the post's author, using the tengxuncode and nick of the item at the
        // position captured at bind time.
        holder.getChatText(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatActivity.start2(context, ""+items.get(position).getTengxuncode(), items.get(position).getNick());
            }
        });
        // With no pictures, the nested grid is hidden and no grid adapter is built.
        if (len == 0) {
            holder.getImageList2(holder).setVisibility(View.GONE);
        } else {
            holder.getImageList2(holder).setVisibility(View.VISIBLE);
            //九宫格设置，如果图片大于等于3张，则设置为3列显示，否则为2列显示
            if (len >= 3) {
                // Four pictures give three columns (a row of 3 and a row of 1), and two pictures
                // give two columns. A single picture also uses two columns, leaving the second
                // cell empty.
                holder.getImageList2(holder).setLayoutManager(new GridLayoutManager(context, 3));
            } else {
                holder.getImageList2(holder).setLayoutManager(new GridLayoutManager(context, 2));
            }
            // A new grid adapter is made on every bind. It gets this adapter and the row position
            // so its image clicks can open this post's details.
            ImageGridAdapter adapter = new ImageGridAdapter(this, context, items.get(position).getImageList(), position);
            holder.getImageList2(holder).setAdapter(adapter);
        }
        //根据动态用户id是否和当前用户id相同设置更多按钮是否显示，如果相同则显示，不同则隐藏
        int userId = UserInfoStore.getUserInfo(context).getData().getId();
        // The author is compared with the logged-in user (0 when none is saved). A
        // match shows the more button and hides the chat area; otherwise the reverse.
        if (items.get(position).getUserid() == userId) {
            holder.getMoreButton(holder).setVisibility(View.VISIBLE);
            holder.getChatLayout(holder).setVisibility(View.GONE);
        } else {
            holder.getMoreButton(holder).setVisibility(View.GONE);
            holder.getChatLayout(holder).setVisibility(View.VISIBLE);
        }
        holder.getMoreButton(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when the row was bound, not the holder's current
                // adapter position.
                listener.onMoreClick(position);
            }
        });
        holder.getMessageText(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the post details with the post id as text, the medal and frame URLs, and
                // isBeckoning under the key isBreaking. The whole-row click below and
                // ImageClickListener send the same four extras.
                Intent intent = new Intent(context, DynamicDetailsActivity.class);
                intent.putExtra("dongtaiId", "" + items.get(position).getId());
                intent.putExtra("guizu", items.get(position).getMedal());
                intent.putExtra("toushi", items.get(position).getToushi());
                intent.putExtra("isBreaking", items.get(position).getIsBeckoning());
                context.startActivity(intent);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same target and extras as the message-text click, for taps anywhere else on the
                // row.
                Intent intent = new Intent(context, DynamicDetailsActivity.class);
                intent.putExtra("dongtaiId", "" + items.get(position).getId());
                intent.putExtra("guizu", items.get(position).getMedal());
                intent.putExtra("toushi", items.get(position).getToushi());
                intent.putExtra("isBreaking", items.get(position).getIsBeckoning());
                context.startActivity(intent);
            }
        });
        //设置头像点击事件，点击跳转到对应用户的详情
        holder.getAvatar(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否是当前用户
                if (items.get(position).getUserid() == userId) {
                    Intent intent = new Intent(context, PersonalDetailsActivity.class);
                    // The own profile opens with "self" and no userid extra. Another user's
                    // profile gets that user's id as text together with "other".
                    intent.putExtra("isSelfOrOther", "self");
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, PersonalDetailsActivity.class);
                    intent.putExtra("userid", "" + items.get(position).getUserid());
                    intent.putExtra("isSelfOrOther", "other");
                    context.startActivity(intent);
                }
            }
        });
        holder.getLikeLayout(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Liking is left to the host. Nothing here changes the like icon or count until
                // the row is bound again.
                listener.onLikeClick(position);
            }
        });
        holder.getShareLayout(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share area is reported through onHeadClick, because the listener interface
                // has no separate share method.
                listener.onHeadClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 更新数据的方法
    public void setItems(List<DyNamicListDataBean.DataBean> newItems) {
        // Only the reference changes and nothing here notifies the RecyclerView, so rows show the
        // new list only once the adapter is told to refresh.
        this.items = newItems; // 直接替换数据列表
    }
    // 设置点击事件监听器的方法
    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }
    // 根据获取到的标签文字，动态设置UI样式
    public final void applyTagStyle(LinearLayout recommendLayout, ImageView recommendIcon, TextView recommendText, String definition) {
        // --- 1. 处理空状态 ---
        if (TextUtils.isEmpty(definition)) {
            // Hidden for null or empty text, leaving the icon, background and color as the
            // previous bind set them.
            recommendLayout.setVisibility(View.GONE); // 如果定义为空，直接隐藏整个布局
            return;
        }

        // 2. 为TextView设置最终确定的文字
        recommendText.setText(definition);
        // Shown again here because a previous bind of this holder with an empty tag may have
        // hidden it.
        recommendLayout.setVisibility(View.VISIBLE); // 确保布局是可见的

        // 3. 根据 'definition' 的具体文字，分别设置不同的图标、背景和颜色
        switch (definition) {
            // The String switch matches exact text only. Each of the four known labels gets its
            // own icon, background and color, and any other text falls through to default.
            case "玩搭子":
                recommendIcon.setImageResource(R.drawable.ic_tag2);
                recommendLayout.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg2);
                recommendText.setTextColor(context.getResources().getColor(R.color.tag_2));
                break;

            case "聊搭子":
                recommendIcon.setImageResource(R.drawable.ic_tag4);
                recommendLayout.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg4);
                recommendText.setTextColor(context.getResources().getColor(R.color.tag_4));
                break;

            case "饭搭子":
                recommendIcon.setImageResource(R.drawable.ic_tag3);
                recommendLayout.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg3);
                recommendText.setTextColor(context.getResources().getColor(R.color.tag_3));
                break;

            case "小众搭子":
                recommendIcon.setImageResource(R.drawable.ic_tag1);
                recommendLayout.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg);
                recommendText.setTextColor(context.getResources().getColor(R.color.tag_1));
                break;

            // The default uses the same three resources as the fourth label, so unknown labels
            // look like that tag.
            default:
                // 未知的标签文字使用默认样式
                recommendIcon.setImageResource(R.drawable.ic_tag1); // 默认使用“小众搭子”的样式
                recommendLayout.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg);
                recommendText.setTextColor(context.getResources().getColor(R.color.tag_1));
                break;
        }
    }

    /**
     * Implemented by the host screen. Each method receives the row position captured at bind time.
     */
    public interface OnItemActionListener {
        void onMoreClick(int position);
        void onLikeClick(int position);
        void onHeadClick(int position);
    }


    // ViewHolder类用于缓存视图引用
    public static class DynamicViewHolder extends RecyclerView.ViewHolder  {
        // 定义一个RelativeLayout类型的变量rl_moreOnclick，用于存储布局中的相对布局视图
        public RelativeLayout moreButton;
        // 定义一个LinearLayout类型的变量ll_dianZan，用于存储布局中的线性布局视图
        public LinearLayout likeLayout;
        // 定义一个TextView类型的变量tv_dianZan，用于存储布局中的文本视图
        public TextView likeNumText;
        // 定义一个LinearLayout类型的变量ll_pinglun，用于存储布局中的线性布局视图
        public LinearLayout commentLayout;
        // 定义一个LinearLayout类型的变量linyout_hread，用于存储布局中的线性布局视图
        public LinearLayout headerLayout;

        public ImageFilterView avatar;
        public ImageView sexIcon;
        public TextView nicknameText;
        public LinearLayout recommendLayout;
        public TextView recommendText;
        public ImageView recommendIcon;
        public LinearLayout circleLayout;
        public TextView circleNameText;
        /**
         * chatLayout, heartLayout, chatText, heartGif and shareLayout are final and assigned once
         * in the constructor. The other view fields are public and not final.
         */
        public final RelativeLayout chatLayout;
        public TextView messageText;
        public RecyclerView imageList;
        public TextView creationTimeText;
        public TextView commentNumText;
        public ImageView likeIcon;
        public final RelativeLayout heartLayout;
        public TextView shareNumText;
        public final TextView chatText;
        public final ImageView heartGif;
        public final LinearLayout shareLayout;
        public ImageView headFrame;
        public ImageView guizuImage;


        // 构造函数，用于初始化视图引用
        public DynamicViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each view is looked up once per holder by id in recy_hotitem_dongtai. findViewById
            // returns null for an id the layout lacks.
            headFrame=itemView.findViewById(R.id.iv_headFram);
            //贵族
            guizuImage=itemView.findViewById(R.id.iv_GuiZU_image);
            // 初始化moreButton引用
            moreButton = itemView.findViewById(R.id.rl_moreOnclick);
            // 初始化likeLayout引用，用于可能需要监听点赞操作
            likeLayout = itemView.findViewById(R.id.ll_dianZan);
            likeIcon = itemView.findViewById(R.id.iv_isDianZan);
            shareNumText = itemView.findViewById(R.id.tv_shareNum);
            commentNumText = itemView.findViewById(R.id.tv_pinglunNum);
            likeNumText = itemView.findViewById(R.id.tv_dianZan);
            // 初始化commentLayout引用，用于可能需要监听评论操作
            commentLayout = itemView.findViewById(R.id.ll_pinglun);
            // 初始化headerLayout引用，用于展示或更新头部信息
            headerLayout = itemView.findViewById(R.id.linyout_hread);
            // 初始化avatar引用，用于展示或更新用户头像等信息
            avatar = itemView.findViewById(R.id.image_heard);
            // 初始化nicknameText引用，用于展示或更新用户昵称等信息
            nicknameText = itemView.findViewById(R.id.nickname);
            // 初始化messageText引用，用于展示或更新消息内容等信息
            messageText = itemView.findViewById(R.id.message_item);
            // 初始化imageList引用，用于展示或更新图片列表等信息
            imageList = itemView.findViewById(R.id.recyc_image_view);
            // 初始化chatText引用，用于可能需要监听聊天操作
            chatText = itemView.findViewById(R.id.tvChat);
            // 初始化heartLayout引用，用于监听心动操作
            heartLayout = itemView.findViewById(R.id.rlHeart);
            heartGif = itemView.findViewById(R.id.ivHeartGif);
            // 初始化chatLayout引用，用于可能需要监听聊天操作
            chatLayout = itemView.findViewById(R.id.rl_chatLL);
            // 初始化shareLayout引用，用于可能需要监听分享操作
            shareLayout = itemView.findViewById(R.id.ll_shareFX);
            sexIcon = itemView.findViewById(R.id.sex_image);
            creationTimeText = itemView.findViewById(R.id.creationtime);
            recommendLayout = itemView.findViewById(R.id.ll_recommend);
            recommendText = itemView.findViewById(R.id.tv_recommend);
            recommendIcon = itemView.findViewById(R.id.iv_reommend);
            circleLayout = itemView.findViewById(R.id.ll_circle);
            circleNameText = itemView.findViewById(R.id.tv_circle_name);
        }


        // 供onBindViewHolder及回调类获取视图的静态方法
        public static TextView getNicknameText(DynamicViewHolder holder) {
            // The getters are static and take the holder explicitly, so BeckonCallback can reach a
            // row's views outside binding. Calls written as holder.getX(holder) resolve to these
            // static methods.
            return holder.nicknameText;
        }
        public static ImageFilterView getAvatar(DynamicViewHolder holder) {
            return holder.avatar;
        }
        public static TextView getShareNum(DynamicViewHolder holder) {
            return holder.shareNumText;
        }
        public static ImageView getHeadFrame(DynamicViewHolder holder) {
            return holder.headFrame;
        }
        public static ImageView getGuizuImage(DynamicViewHolder holder) {
            return holder.guizuImage;
        }
        public static ImageView getLikeIcon(DynamicViewHolder holder) {
            return holder.likeIcon;
        }
        public static ImageView getHeartGif(DynamicViewHolder holder) {
            return holder.heartGif;
        }
        public static RelativeLayout getHeartLayout(DynamicViewHolder holder) {
            return holder.heartLayout;
        }
        public static TextView getChatText(DynamicViewHolder holder) {
            return holder.chatText;
        }
        public static RecyclerView getImageList2(DynamicViewHolder holder) {
            return holder.imageList;
        }
        public static RelativeLayout getMoreButton(DynamicViewHolder holder) {
            return holder.moreButton;
        }
        public static RelativeLayout getChatLayout(DynamicViewHolder holder) {
            return holder.chatLayout;
        }
        public static ImageView getSexIcon(DynamicViewHolder holder) {
            return holder.sexIcon;
        }
        public static LinearLayout getLikeLayout(DynamicViewHolder holder) {
            return holder.likeLayout;
        }
        public static LinearLayout getShareLayout(DynamicViewHolder holder) {
            return holder.shareLayout;
        }
        public static TextView getRecommendText(DynamicViewHolder holder) {
            return holder.recommendText;
        }
        public static LinearLayout getRecommendLayout(DynamicViewHolder holder) {
            return holder.recommendLayout;
        }
        public static ImageView getRecommendIcon(DynamicViewHolder holder) {
            return holder.recommendIcon;
        }
        public static TextView getCreationTimeText(DynamicViewHolder holder) {
            return holder.creationTimeText;
        }
        public static TextView getMessageText(DynamicViewHolder holder) {
            return holder.messageText;
        }
        public static TextView getLikeNumText(DynamicViewHolder holder) {
            return holder.likeNumText;
        }
        public static TextView getCommentNumText(DynamicViewHolder holder) {
            return holder.commentNumText;
        }
    }



}
