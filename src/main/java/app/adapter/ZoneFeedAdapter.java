/*
 * Binds ZoneDynamicBean posts to timeline rows in a RecyclerView, with connector lines, day and
 * month labels, message text and an image grid, but no counters or likes. Each bind reads one bean
 * by position. Any post with pictures gets a nested ZoneImageGridAdapter that holds this adapter
 * and the row position. Cell taps in that grid open a preview built from buildImageList. Taps on
 * the send text reach the optional ZoneActionListener through handleMoreClick.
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
import com.torteren.secondmoveliveproject.activity.VideoActivity;
import com.torteren.secondmoveliveproject.bean.ZoneDynamicBean;
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo;
import com.torteren.secondmoveliveproject.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ZoneFeedAdapter extends RecyclerView.Adapter<ZoneFeedAdapter.ZoneViewHolder> {

    /**
     * Read by every bind, by the nested grid adapter and by the preview click listener. setData
     * swaps the reference without notifying the RecyclerView.
     */
    public List<ZoneDynamicBean> dataList = new ArrayList<>();
    public Context context;
    public ZoneActionListener listener;
    public boolean showActions;

    public ZoneFeedAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ZoneDynamicBean> data) {
        dataList = data;
    }

    @NonNull
    @Override
    public ZoneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zone_dynamic, parent, false);
        // viewType is not used; every row inflates item_zone_dynamic.
        return new ZoneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ZoneViewHolder holder, int position) {

        if (position == 0) {
            // The first row hides lineBottom and the last row hides lineTop, so a list with a
            // single item hides both lines.
            ZoneViewHolder.getLineBottom(holder).setVisibility(View.INVISIBLE);
        } else {
            ZoneViewHolder.getLineBottom(holder).setVisibility(View.VISIBLE);
        }

        if (position == dataList.size() - 1) {
            ZoneViewHolder.getLineTop(holder).setVisibility(View.INVISIBLE);
        } else {
            ZoneViewHolder.getLineTop(holder).setVisibility(View.VISIBLE);
        }

        ZoneViewHolder.getMoreIcon(holder).setVisibility(showActions ? View.VISIBLE : View.GONE);
        // imageList must be non-null. Its size alone decides whether the media area shows and how
        // many grid columns it gets.
        int pictureNumber = dataList.get(position).imageList.size();

        // fabuTime is shown as stored, while createtime is parsed separately for the day and month
        // labels.
        ZoneViewHolder.getTimeText(holder).setText(dataList.get(position).fabuTime);

        // 时间
        Date date = DateTimeUtils.parseDate(dataList.get(position).createtime, "yyyy-MM-dd HH:mm:ss");
        // createtime must follow yyyy-MM-dd HH:mm:ss, and the day keeps its leading zero.
        ZoneViewHolder.getDayText(holder).setText(DateTimeUtils.formatDate(date.getTime(), "dd"));

        String month = DateTimeUtils.formatDate(date.getTime(), "MM");
        // Drops a single leading zero, so 04 reads 4月 while 12 stays 12月.
        if (month.startsWith("0")) {
            ZoneViewHolder.getMonthText(holder).setText(month.substring(1) + "月");
        } else {
            ZoneViewHolder.getMonthText(holder).setText(month + "月");
        }

        // Concatenating with an empty string hands setText a CharSequence.
        ZoneViewHolder.getMessageText(holder).setText("" + dataList.get(position).message);

        if (pictureNumber == 0) {
            // With no pictures the whole media area is removed, and the grid and listeners below
            // are not set up on this bind.
            ZoneViewHolder.getImageLayout(holder).setVisibility(View.GONE);
        } else {
            ZoneViewHolder.getImageLayout(holder).setVisibility(View.VISIBLE);
            // Voice and video views are hidden and nothing in this bind shows them again, so every
            // post with pictures renders as an image grid.
            ZoneViewHolder.getImageRecycler(holder).setVisibility(View.GONE);
            ZoneViewHolder.getVoiceLayout(holder).setVisibility(View.GONE);
            ZoneViewHolder.getVideoLayout(holder).setVisibility(View.GONE);

            // Three or more images use three columns with content height. For example, seven
            // images give rows of 3, 3 and 1.
            if (pictureNumber >= 3) {
                ViewGroup.LayoutParams layoutParams = ZoneViewHolder.getImageLayout(holder).getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                ZoneViewHolder.getImageRecycler(holder).setLayoutManager(new GridLayoutManager(context, 3));
            } else {
                // One or two images use two columns in a container fixed at the dp_150 dimension,
                // converted to whole pixels by the cast.
                ViewGroup.LayoutParams layoutParams = ZoneViewHolder.getImageLayout(holder).getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = (int) context.getResources().getDimension(R.dimen.dp_150);
                ZoneViewHolder.getImageRecycler(holder).setLayoutManager(new GridLayoutManager(context, 2));
            }

            ZoneViewHolder.getImageRecycler(holder).setVisibility(View.VISIBLE);
            // A new grid adapter is made on every bind. It carries this adapter and the row
            // position so its cells can read the post back from dataList.
            ZoneViewHolder.getImageRecycler(holder).setAdapter(new ZoneImageGridAdapter(this, context, dataList.get(position).imageList, position));
            ZoneViewHolder.getVideoLayout(holder).setOnClickListener(v -> openVideo(position, v));
            // Forwards to handleMoreClick, which does nothing when no listener is set.
            ZoneViewHolder.getSendText(holder).setOnClickListener(this::handleMoreClick);
        }

    }

    private void openVideo(int position, View v) {
        // Opens the first imageList entry as the video URL.
        context.startActivity(new Intent(context, VideoActivity.class).putExtra("video_url", dataList.get(position).imageList.get(0)));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ZoneViewHolder extends RecyclerView.ViewHolder {
        public View lineTop, lineBottom;
        public TextView dayText, monthText, timeText;
        public TextView messageText;
        public TextView shareCount;
        public final LinearLayout shareLayout;
        public LinearLayout imageLayout;
        public RecyclerView imageRecycler;
        public TextView sendText;
        public ImageView moreIcon;
        public LinearLayout voiceLayout;
        public TextView voiceTime;
        public RelativeLayout videoLayout;
        public ImageFilterView videoCover;

        public ZoneViewHolder(@NonNull View itemView) {
            super(itemView);
            // Every id must exist in item_zone_dynamic, because binds use these lookups without
            // null checks.
            sendText = itemView.findViewById(R.id.tv_send);
            shareCount = itemView.findViewById(R.id.tv_shareNum);
            imageLayout = itemView.findViewById(R.id.ll_image_layout);
            messageText = itemView.findViewById(R.id.message_item);
            imageRecycler = itemView.findViewById(R.id.recyc_image_view);
            shareLayout = itemView.findViewById(R.id.ll_shareFX);
            monthText = itemView.findViewById(R.id.tv_month);
            dayText = itemView.findViewById(R.id.tv_day);
            timeText = itemView.findViewById(R.id.tv_time);
            lineTop = itemView.findViewById(R.id.v_line);
            lineBottom = itemView.findViewById(R.id.v_line1);
            moreIcon = itemView.findViewById(R.id.iv_more);
            voiceLayout = itemView.findViewById(R.id.ll_voice);
            voiceTime = itemView.findViewById(R.id.tv_voice_time);
            videoLayout = itemView.findViewById(R.id.rl_video);
            videoCover = itemView.findViewById(R.id.iv_video_cover);
        }

        public static View getLineBottom(ZoneViewHolder holder) {
            return holder.lineBottom;
        }

        public static View getLineTop(ZoneViewHolder holder) {
            return holder.lineTop;
        }

        public static RelativeLayout getVideoLayout(ZoneViewHolder holder) {
            return holder.videoLayout;
        }

        public static TextView getSendText(ZoneViewHolder holder) {
            return holder.sendText;
        }

        public static ImageView getMoreIcon(ZoneViewHolder holder) {
            return holder.moreIcon;
        }

        public static TextView getTimeText(ZoneViewHolder holder) {
            return holder.timeText;
        }

        public static TextView getDayText(ZoneViewHolder holder) {
            return holder.dayText;
        }

        public static TextView getMonthText(ZoneViewHolder holder) {
            return holder.monthText;
        }

        public static TextView getMessageText(ZoneViewHolder holder) {
            return holder.messageText;
        }

        public static LinearLayout getImageLayout(ZoneViewHolder holder) {
            return holder.imageLayout;
        }

        public static RecyclerView getImageRecycler(ZoneViewHolder holder) {
            return holder.imageRecycler;
        }

        public static LinearLayout getVoiceLayout(ZoneViewHolder holder) {
            return holder.voiceLayout;
        }
    }

    /**
     * Takes no arguments, so the listener is not told which post was tapped.
     */
    public interface ZoneActionListener {
        void onMoreClick();
    }

    /**
     * The tapped view is ignored, and a null listener turns the tap into a no-op.
     */
    private void handleMoreClick(View v) {
        if (listener != null) {
            listener.onMoreClick();
        }
    }

    /**
     * Static bridge for the image click listener. It returns a raw List that holds ImageViewInfo
     * items.
     */
    public static List toImageInfoList(ZoneFeedAdapter adapter, ZoneDynamicBean bean) {
        return adapter.buildImageList(bean);
    }

    /**
     * Builds the list from the single image field: one entry when image is non-empty, otherwise an
     * empty list. A bean with an image and five imageList entries still yields one item.
     */
    public final List<ImageViewInfo> buildImageList(ZoneDynamicBean bean) {
        List<ImageViewInfo> imageViewInfos = new ArrayList<>();
        if (!TextUtils.isEmpty(bean.image)) {
            ImageViewInfo imageViewInfo = new ImageViewInfo();
            imageViewInfo.setUrl(bean.image);
            imageViewInfos.add(imageViewInfo);
        }
        return imageViewInfos;
    }
}
