/*
 * Shows one post's images as grid cells inside a ZoneFeedAdapter row, and gives each cell a
 * preview click listener. It keeps the feed adapter and the row position so the cells and their
 * listener can reach the post in the feed's dataList.
 */
package app.adapter;

import android.content.Context;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.utils.ImageUtils;

import java.util.List;

public class ZoneImageGridAdapter extends BaseRecyclerAdapter {

    public final int position;
    public final ZoneFeedAdapter zoneAdapter;

    public ZoneImageGridAdapter(ZoneFeedAdapter zoneAdapter, Context context, List list, int position) {
        super(context, list);
        this.zoneAdapter = zoneAdapter;
        this.position = position;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.image_look_show_item;
    }

    @Override
    public void onBind(BaseViewHolder2 holder, int realPosition) {
        ImageFilterView imageView = (ImageFilterView) holder.getView(R.id.circle_image);
        // The URL is read from zoneAdapter.dataList at the stored row and indexed by realPosition,
        // not taken from the list handed to the base class.
        ImageUtils.loadErrorImage(zoneAdapter.context, zoneAdapter.dataList.get(position).imageList.get(realPosition), imageView);
        // Each bound cell gets a new listener, and the preview it opens is the same whichever cell
        // is tapped.
        holder.getView(R.id.circle_image).setOnClickListener(new ZoneImageClickListener(this));
    }
}
