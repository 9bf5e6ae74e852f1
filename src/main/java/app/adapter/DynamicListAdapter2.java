/*
 * Binds a list of feed posts to timeline rows in a RecyclerView and turns taps into screen
 * launches or listener callbacks. Each bind reads one DataBean from dataList by position and fills
 * the date, text and counter views through the holder's static getters. It picks a media layout
 * from the item's picture count and imageType. Text and row taps open DynamicDetailsActivity, a
 * video tap opens VideoActivity, and like, share and more taps go to the DynamicActionListener
 * given to setListener. The image grid gets a nested ImageGridAdapter that holds this adapter and
 * the row position, so its cells can read back into dataList.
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

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;
import com.torteren.secondmoveliveproject.activity.VideoActivity;
import com.torteren.secondmoveliveproject.bean.DyNamicListDataBean;
import com.torteren.secondmoveliveproject.utils.DateTimeUtils;
import com.torteren.secondmoveliveproject.utils.ImageLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 动态列表适配器
 *
 * 说明
 *  该 RecycleView 的适配器
 */
public class DynamicListAdapter2 extends RecyclerView.Adapter<DynamicListAdapter2.DynamicViewHolder>
{
    /**
     * Holds the posts in display order, and getItemCount and every bind read it directly. setData
     * replaces the reference without copying, so later changes the caller makes to its own list
     * show up on the next bind.
     */
    public List<DyNamicListDataBean.DataBean> dataList = new ArrayList<>();            // 数据对象集合

    public Context context;                            // 上下文
    /**
     * Called directly from the like, share and more taps, so it must be set before those controls
     * can be tapped.
     */
    public DynamicActionListener listener;
    /**
     * Read on every bind, so changing it only affects rows bound afterwards.
     */
    public boolean showActions;                        // 控制是否显示更多菜单按钮

    public DynamicListAdapter2(Context context)
    {
        this.context = context;
    }

    /**
     * 设置适配器数据
     * @param data
     */
    public void setData(List<DyNamicListDataBean.DataBean> data)
    {
        // Only swaps the list and does not notify the RecyclerView, so the caller has to trigger a
        // refresh after calling this.
        dataList = data;
    }

    /**
     * 设置动态操作监听
     * @param listener
     */
    public void setListener(DynamicActionListener listener)
    {
        this.listener = listener;
    }

    /**
     * 创建 ViewHolder
     * @param parent 父容器
     * @param viewType 视图类型
     * @return ViewHolder 帮助类
     */
    @NonNull
    @Override
    public DynamicViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType)
    {
        // 创建视图
        View view = LayoutInflater.from(context).inflate(R.layout.recy_hotitem_dongtai_dark_bg, parent, false);
        // viewType is ignored and every row inflates the same layout, even though getItemViewType
        // returns the position.
        return new DynamicViewHolder(view);
    }

    /**
     * 显示数据到视图上
     * @param holder ViewHolder 帮助类
     * @param position 当前项的位置
     */
    @Override
    public void onBindViewHolder( @NonNull DynamicViewHolder holder, int position)
    {
        // 1. 顶部和底部的虚线坐标适配

        if (position == 0)
        {
            // Both branches set visibility explicitly, so a rebound holder never keeps the state
            // from an earlier bind. Only the first row hides lineBottom.
            DynamicViewHolder.getLineBottom(holder).setVisibility(View.INVISIBLE);
        }
        else
        {
            DynamicViewHolder.getLineBottom(holder).setVisibility(View.VISIBLE);
        }

        // Only the last row hides lineTop. With one item both rules hit position 0 and both lines
        // are hidden. With three items, row 0 hides lineBottom, row 2 hides lineTop and row 1
        // shows both.
        if (position == dataList.size() - 1)
        {
            DynamicViewHolder.getLineTop(holder).setVisibility(View.INVISIBLE);
        }
        else
        {
            DynamicViewHolder.getLineTop(holder).setVisibility(View.VISIBLE);
        }

        // GONE rather than INVISIBLE, so a hidden icon gives up its space.
        DynamicViewHolder.getMoreIcon(holder).setVisibility(showActions ? View.VISIBLE : View.GONE);

        // 获取指定记录图片个数
        int pictureNumber = dataList.get(position).getImageList().size();

        dataList.get(position).getFabuTime();

        DynamicViewHolder.getTimeText(holder).setText(dataList.get(position).getFabuTime());

        // 时间

        Date date = DateTimeUtils.parseDate(dataList.get(position).getCreatetime(),"yyyy-MM-dd HH:mm:ss");
        // createtime must match yyyy-MM-dd HH:mm:ss. The day label keeps the leading zero of dd,
        // for example 07, while the month label below drops it.
        DynamicViewHolder.getDayText(holder).setText(DateTimeUtils.formatDate(date.getTime(),"dd"));
        String month = DateTimeUtils.formatDate(date.getTime(),"MM");
        // Strips one leading zero so that 03 reads 3月. The values 10 to 12 do not start with 0 and
        // are kept whole, so 11 reads 11月.
        if (month.startsWith("0")){
            DynamicViewHolder.getMonthText(holder).setText(month.substring(1)+"月");
        }else {
            DynamicViewHolder.getMonthText(holder).setText(month+"月");
        }


        DynamicViewHolder.getMessageText(holder).setText("" + dataList.get(position).getMessage());
        // Concatenating with an empty string makes setText take the CharSequence overload, so each
        // count is printed as text rather than looked up as a resource id.
        DynamicViewHolder.getLikeCount(holder).setText("" + dataList.get(position).getGivenum());
        DynamicViewHolder.getCommentCount(holder).setText("" + dataList.get(position).getCommentnum());
        DynamicViewHolder.getShareCount(holder).setText("" + dataList.get(position).getZhuanfa());

        // 判断是否点赞了，显示不同的图
        if (dataList.get(position).getDzstate() == 1)
        {
            // Only dzstate 1 counts as liked. Any other value, including 0, shows the not-liked
            // icon.
            DynamicViewHolder.getLikeIcon(holder).setImageResource(R.drawable.ic_circle_like);
        }
        // 如果未点赞
        else
        {
            DynamicViewHolder.getLikeIcon(holder).setImageResource(R.drawable.ic_circle_no_like);
        }

        // 若为文本动态
        if (pictureNumber == 0)
        {
            // imageType is not consulted here, so an audio or video post also needs at least one
            // image-list entry before its media area appears.
            DynamicViewHolder.getImageLayout(holder).setVisibility(View.GONE);
        }
        // 若为非文本动态
        else
        {
            // 显示图片布局
            DynamicViewHolder.getImageLayout(holder).setVisibility(View.VISIBLE);
            // All three media views start hidden and only the branch that matches imageType shows
            // one. An imageType other than 1, 2 or 3 leaves the media area visible but empty.
            DynamicViewHolder.getImageRecycler(holder).setVisibility(View.GONE);
            DynamicViewHolder.getVoiceLayout(holder).setVisibility(View.GONE);
            DynamicViewHolder.getVideoLayout(holder).setVisibility(View.GONE);

            if (TextUtils.equals(dataList.get(position).imageType,"1")) // 图片
            {
                // 若图片张数为3张或3张以上
                if (pictureNumber >= 3)
                {
                    // Three or more images use a three-column grid whose container height follows
                    // its content. For example, five images give one row of 3 and one of 2.
                    ViewGroup.LayoutParams layoutParams = DynamicViewHolder.getImageLayout(holder).getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    DynamicViewHolder.getImageRecycler(holder).setLayoutManager(new GridLayoutManager(context, 3));
                }
                else
                {
                    // One or two images use a two-column grid in a container fixed at the dp_150
                    // dimension. getDimension returns pixels as a float and the cast drops the
                    // fraction.
                    ViewGroup.LayoutParams layoutParams = DynamicViewHolder.getImageLayout(holder).getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = (int) context.getResources().getDimension(R.dimen.dp_150);
                    DynamicViewHolder.getImageRecycler(holder).setLayoutManager(new GridLayoutManager(context, 2));
                }
                DynamicViewHolder.getImageRecycler(holder).setVisibility(View.VISIBLE);
                // A fresh ImageGridAdapter is built on every bind. It receives this adapter and
                // the row position so that taps on its cells can find the post again in dataList.
                DynamicViewHolder.getImageRecycler(holder).setAdapter(new ImageGridAdapter(this, context, dataList.get(position).getImageList(), position));

            }
            else if (TextUtils.equals(dataList.get(position).imageType,"3")) // 音频
            {
                DynamicViewHolder.getVoiceLayout(holder).setVisibility(View.VISIBLE);
                DynamicViewHolder.getVoiceTime(holder).setText(dataList.get(position).seconds+"s");
            }
            else if (TextUtils.equals(dataList.get(position).imageType,"2")) // 视频
            {
                DynamicViewHolder.getVideoLayout(holder).setVisibility(View.VISIBLE);

                // For video posts the first list entry is the video address. By default the cover
                // is that address with a snapshot-processing query appended, so the loader fetches
                // a still frame.
                String cover = (String) dataList.get(position).getImageList().get(0)+"?x-oss-process=video/snapshot,t_1,f_jpg,m_fast";

                // A non-empty videoCover takes precedence over the generated snapshot address.
                if (!TextUtils.isEmpty(dataList.get(position).videoCover)){
                    cover = dataList.get(position).videoCover;
                }

                ImageLoader.OssImageLoaderHelper.load(cover,DynamicViewHolder.getVideoCover(holder),"");
            }
            // Attached whenever the post has pictures, whatever its imageType. A GONE view
            // receives no taps, so only rows with the video layout shown respond.
            DynamicViewHolder.getVideoLayout(holder).setOnClickListener(v->{
                playVideo(position,v);

            });
        }

        // 列表项文本点击事件
        DynamicViewHolder.getMessageText(holder).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The id is passed as a string. The medal, toushi and isBeckoning values travel
                // under the keys guizu, toushi and isBreaking.
                context.startActivity(new Intent(context, DynamicDetailsActivity.class)
                        .putExtra("dongtaiId",""+ dataList.get(position).getId())
                        .putExtra("guizu", dataList.get(position).getMedal())
                        .putExtra("toushi", dataList.get(position).getToushi())
                        .putExtra("isBreaking", dataList.get(position).getIsBeckoning())
                );



            }
        });

        // 列表项根布局点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Makes the same launch as the message text. The text view handles its own taps,
                // so a tap fires only one of the two listeners.
                context.startActivity(new Intent(context, DynamicDetailsActivity.class)
                        .putExtra("dongtaiId",""+ dataList.get(position).getId())
                        .putExtra("guizu", dataList.get(position).getMedal())
                        .putExtra("toushi", dataList.get(position).getToushi())
                        .putExtra("isBreaking", dataList.get(position).getIsBeckoning())
                );

            }
        });

        // 点赞点击事件

        DynamicViewHolder.getLikeLayout(holder).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Passes only the position. Nothing here changes dzstate or givenum, so the
                // listener must update the data and refresh the row itself.
                listener.onLikeClick(position);
            }
        });

        DynamicViewHolder.getShareLayout(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShareClick(position);
            }
        });


        DynamicViewHolder.getMoreIcon(holder).setOnClickListener(v -> {
            // Routed through handleMoreClick, which reports only the position.
            handleMoreClick(position, v);
        });


    }
    /**
     * Opens the first image-list entry as the video URL, and the cast requires that entry to be a
     * String.
     */
    private void playVideo(int position, View v) {

        context.startActivity(new Intent(context, VideoActivity.class)
                .putExtra("video_url", (String) dataList.get(position).getImageList().get(0)));

    }


    /**
     * 获取数据集合的总长度
     * @return 数据集合的总长度
     */
    @Override
    public int getItemCount()
    {
        return dataList.size();
    }

    /**
     * 获取列表项的 Id
     * @param position 当前项的位置
     * @return 列表的Id
     */
    @Override
    public long getItemId( int position) { return position; }

    /**
     * 获取当前项的类型
     * @param position 当前项的位置
     * @return 当前项的类型
     */
    @Override
    public int getItemViewType( int position) { return position; }

    /**
     * 自定义 ViewHolder 帮助类
     * 说明
     *  主要用于控件绑定，监听器绑定等操作
     */
    public static class DynamicViewHolder extends RecyclerView.ViewHolder
    {
        // 顶部虚线、底部虚线
        public View lineTop, lineBottom;

        // 日期、月份、时间
        public TextView dayText, monthText, timeText;

        // 动态内容
        public TextView messageText;

        // 点赞数、评论数、分享数
        public TextView likeCount, commentCount, shareCount;

        // 内容点赞事件
        public LinearLayout likeLayout;
        public ImageView likeIcon;

        // 评论按钮事件
        public LinearLayout commentLayout;

        // 图片布局
        public LinearLayout imageLayout;

        // 图片列表
        public RecyclerView imageRecycler;

        // 分享
        public final LinearLayout shareLayout;
        public ImageView moreIcon;

        public LinearLayout voiceLayout;
        public TextView voiceTime;     // 语音时长

        public RelativeLayout videoLayout;
        public ImageFilterView videoCover; // 视频封面


        /**
         * Every id must exist in the inflated row, because binds use these lookups without null
         * checks.
         */
        public DynamicViewHolder(@NonNull  View itemView)
        {
            super(itemView);
            likeLayout = itemView.findViewById(R.id.ll_dianZan);
            likeIcon = itemView.findViewById(R.id.iv_isDianZan);
            likeCount = itemView.findViewById(R.id.tv_dianZan);
            shareCount = itemView.findViewById(R.id.tv_shareNum);
            commentCount = itemView.findViewById(R.id.tv_pinglunNum);
            commentLayout = itemView.findViewById(R.id.ll_pinglun);
            // 图片布局
            imageLayout = itemView.findViewById(R.id.ll_image_layout);

            messageText = itemView.findViewById(R.id.message_item);
            // 图片
            imageRecycler = itemView.findViewById(R.id.recyc_image_view);
            // 分享
            shareLayout = itemView.findViewById(R.id.ll_shareFX);

            monthText = itemView.findViewById(R.id.tv_month);
            dayText = itemView.findViewById(R.id.tv_day);
            timeText = itemView.findViewById(R.id.tv_time);

            // 顶部虚线和底部虚线
            lineTop = itemView.findViewById(R.id.v_line);
            lineBottom = itemView.findViewById(R.id.v_line1);

            moreIcon = itemView.findViewById(R.id.iv_more);

            voiceLayout = itemView.findViewById(R.id.ll_voice);
            voiceTime = itemView.findViewById(R.id.tv_voice_time);
            videoLayout = itemView.findViewById(R.id.rl_video);
            videoCover = itemView.findViewById(R.id.iv_video_cover);

        }

        public static View getLineBottom(DynamicViewHolder dynamicViewHolder)
        {
            return dynamicViewHolder.lineBottom;

        }

        public static View getLineTop(DynamicViewHolder dynamicViewHolder)
        {
            return dynamicViewHolder.lineTop;
        }

        public static ImageView getLikeIcon(DynamicViewHolder dynamicViewHolder)
        {
            return dynamicViewHolder.likeIcon;
        }

        public static LinearLayout getVoiceLayout(DynamicViewHolder dynamicViewHolder)
        {
            return dynamicViewHolder.voiceLayout;
        }

        public static RelativeLayout getVideoLayout(DynamicViewHolder dynamicViewHolder)
        {
            return dynamicViewHolder.videoLayout;
        }

        public static TextView getVoiceTime(DynamicViewHolder dynamicViewHolder)
        {
            return dynamicViewHolder.voiceTime;
        }

        public static ImageFilterView getVideoCover(DynamicViewHolder dynamicViewHolder)
        {
            return dynamicViewHolder.videoCover;


        }

        public static LinearLayout getLikeLayout(DynamicViewHolder dynamicViewHolder)
        {
            return dynamicViewHolder.likeLayout;


        }

        public static LinearLayout getShareLayout(DynamicViewHolder dynamicViewHolder)
        {
            return dynamicViewHolder.shareLayout;


        }

        public static ImageView getMoreIcon(DynamicViewHolder dynamicViewHolder)
        {
            return dynamicViewHolder.moreIcon;

        }

        public static TextView getTimeText(DynamicViewHolder dynamicViewHolder)
        {
            return dynamicViewHolder.timeText;

        }

        public static TextView getDayText(DynamicViewHolder dynamicViewHolder)
        {
            return dynamicViewHolder.dayText;

        }

        public static TextView getMonthText(DynamicViewHolder dynamicViewHolder)
        {
            return dynamicViewHolder.monthText;

        }

        public static TextView getMessageText(DynamicViewHolder dynamicViewHolder)
        {
            return dynamicViewHolder.messageText;

        }



        public static LinearLayout getImageLayout(DynamicViewHolder dynamicViewHolder)
        {
            return dynamicViewHolder.imageLayout;

        }

        public static RecyclerView getImageRecycler(DynamicViewHolder dynamicViewHolder)
        {
            return dynamicViewHolder.imageRecycler;

        }

        public static TextView getLikeCount(DynamicViewHolder dynamicViewHolder)
        {
            return dynamicViewHolder.likeCount;

        }

        public static TextView getCommentCount(DynamicViewHolder dynamicViewHolder)
        {
            return dynamicViewHolder.commentCount;

        }

        public static TextView getShareCount(DynamicViewHolder dynamicViewHolder)
        {
            return dynamicViewHolder.shareCount;

        }
    }

    /**
     * The tapped view is not used; only the position reaches the listener.
     */
    private void handleMoreClick(int position, View v) {
        listener.onMoreClick(position);
    }

    /**
     * Every callback gets the position captured at bind time, which the listener can use to index
     * dataList.
     */
    public interface DynamicActionListener {
        void onShareClick(int position);

        void onLikeClick(int position);

        void onMoreClick(int position);
    }

}
