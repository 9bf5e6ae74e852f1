/*
 * Binds comment notifications into rows of a BaseListAdapter using
 * item_notification_recycler_layout. Each row shows the commenter's avatar, nickname, comment text
 * and time, plus one picture taken from the adapter-wide picUrls string. Tapping a row starts
 * DynamicDetailsActivity for the item's dynamic id. The context passed to the constructor is used
 * both to load images and to start that activity.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chengz.czapp.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;
import com.torteren.secondmoveliveproject.bean.DynamicNotification;
import com.torteren.secondmoveliveproject.utils.ImageUtils;

import java.util.List;

public class CommentNotificationAdapter extends BaseListAdapter<DynamicNotification.DataDTO.CommentListDTO> {


    public Context context;
    /**
     * Comma-separated picture URLs shared by the whole adapter, so every row shows the same
     * picture.
     */
    public String picUrls;

    public CommentNotificationAdapter(List<DynamicNotification.DataDTO.CommentListDTO> list, String picUrls, Context context) {
        super(list);
        this.context = context;
        this.picUrls = picUrls;
    }

    /**
     * Static accessor that the anonymous click listener below uses to reach the adapter's context.
     */
    public static Context getContext(CommentNotificationAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_notification_recycler_layout;
    }

    @Override
    public void bindItem(BaseViewHolder holder, DynamicNotification.DataDTO.CommentListDTO item, int position) {
        RoundedImageView iconIv = holder.getView(R.id.ivIcon);
        RoundedImageView ivPic = holder.getView(R.id.ivPic);

        TextView tvNickName = holder.getView(R.id.tvNickName);
        TextView tvContent = holder.getView(R.id.tvContent);
        TextView tvTime = holder.getView(R.id.tvTime);
        ImageUtils.loadErrorImage(context, item.getPic(), iconIv);
        tvNickName.setText(item.getNick() );
        tvContent.setText(item.getNeirong());
        tvTime.setText(item.getCreatetime());
        // A null or empty picUrls leaves ivPic as it was. Otherwise only the first split entry is
        // loaded, e.g. "a.jpg,b.jpg" loads a.jpg.
        if (!TextUtils.isEmpty(picUrls)){
            String[] allPic = picUrls.split(",");
            ImageUtils.loadErrorImage(context, allPic[0], ivPic);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with "" turns the dynamic id into a String, which is passed under
                // the dongtaiId extra.
                getContext(CommentNotificationAdapter.this).startActivity(new Intent(getContext(CommentNotificationAdapter.this), DynamicDetailsActivity.class)
                        .putExtra("dongtaiId", "" + item.getDynamicid()));
            }
        });
    }
}
