/*
 * Binds like notifications into rows of a BaseListAdapter, using the same
 * item_notification_recycler_layout as comment notifications. Each row shows the liker's avatar,
 * nickname and time, shows the ivLick icon and hides the content text, and adds one picture taken
 * from the adapter-wide picUrls string. Tapping a row starts DynamicDetailsActivity for the item's
 * dynamic id, using the context given to the constructor.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chengz.czapp.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;
import com.torteren.secondmoveliveproject.bean.DynamicNotification;
import com.torteren.secondmoveliveproject.utils.ImageUtils;

import java.util.List;

public class LikeNotificationAdapter extends BaseListAdapter<DynamicNotification.DataDTO.DianzanListDTO> {


    public Context context;
    /**
     * Comma-separated picture URLs shared by the whole adapter, so every row shows the same first
     * picture.
     */
    public String picUrls;

    public LikeNotificationAdapter(List<DynamicNotification.DataDTO.DianzanListDTO> list, String picUrls, Context context) {
        super(list);
        this.context = context;
        this.picUrls = picUrls;
    }

    /**
     * Static accessor that the anonymous click listener below uses to reach the adapter's context.
     */
    public static Context getContext(LikeNotificationAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_notification_recycler_layout;
    }

    @Override
    public void bindItem(BaseViewHolder holder, DynamicNotification.DataDTO.DianzanListDTO item, int position) {
        RoundedImageView iconIv = holder.getView(R.id.ivIcon);
        RoundedImageView ivPic = holder.getView(R.id.ivPic);
        TextView tvNickName = holder.getView(R.id.tvNickName);
        TextView tvContent = holder.getView(R.id.tvContent);
        TextView tvTime = holder.getView(R.id.tvTime);
        ImageView ivLick = holder.getView(R.id.ivLick);
        ImageUtils.loadErrorImage(context, item.getPic(), iconIv);
        tvNickName.setText(item.getNick());
        // The shared layout is switched to its like form here: ivLick becomes visible and
        // tvContent is hidden, since like items supply no text.
        ivLick.setVisibility(View.VISIBLE);
        tvContent.setVisibility(View.GONE);
        tvTime.setText(item.getCreatetime());
        // A null or empty picUrls leaves ivPic as it was. Otherwise only the first split entry is
        // loaded, e.g. "a.jpg,b.jpg" loads a.jpg.
        if (!TextUtils.isEmpty(picUrls)) {
            String[] allPic = picUrls.split(",");
            ImageUtils.loadErrorImage(context, allPic[0], ivPic);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with "" turns the dynamic id into a String, which is passed under
                // the dongtaiId extra, the same key that comment rows use.
                getContext(LikeNotificationAdapter.this).startActivity(new Intent(getContext(LikeNotificationAdapter.this), DynamicDetailsActivity.class)
                        .putExtra("dongtaiId", "" + item.getDynamicid()));
            }
        });
    }
}
