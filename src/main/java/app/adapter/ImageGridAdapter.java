/*
 * Binds each picture of one post into a grid cell, loading it with an error fallback and attaching
 * a click listener. One constructor sets adapter and leaves dynamicAdapter null, and the other
 * does the reverse. onBind branches on dynamicAdapter to choose which outer list supplies the URL
 * and which listener handles the click.
 */
package app.adapter;

import android.content.Context;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.utils.ImageUtils;

import java.util.List;

/**
 * Grid of one post's images. Image URLs are read from the outer adapter's items at itemPosition,
 * not from the list given to the base class.
 * 动态列表图片Adapter：外部 Adapter 为 DynamicListAdapter 或 DynamicListAdapter2。
 */
public class ImageGridAdapter extends BaseRecyclerAdapter {
    // 在 ImageGridAdapter 中，为了让九宫格图片能够访问到外部 DynamicListAdapter 的数据（比如点击图片时，为了跳转到详情页，需要知道被点击动态的ID、勋章URL等信息）
    public final DynamicListAdapter adapter;
    /**
     * itemPosition and position hold the same outer row index, whichever constructor runs.
     */
    public final int itemPosition;
    // 当前项的位置
    public final int position;
    public final DynamicListAdapter2 dynamicAdapter;

    public ImageGridAdapter(DynamicListAdapter adapter, Context context, List list, int itemPosition) {
        super(context, list);
        this.adapter = adapter;
        this.itemPosition = itemPosition;
        this.dynamicAdapter = null;
        this.position = itemPosition;
    }

    public ImageGridAdapter(DynamicListAdapter2 dynamicAdapter, Context context, List list, int position) {
        super(context, list);
        this.dynamicAdapter = dynamicAdapter;
        this.position = position;
        this.adapter = null;
        this.itemPosition = position;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.image_look_show_item;
    }

    @Override
    public void onBind(BaseViewHolder2 holder, int position) {
        if (dynamicAdapter != null) {
            // Here position is the picture's index within the grid, while this.position is the
            // outer row. For example, the third picture of row 5 reads
            // dataList.get(5).getImageList().get(2).
            int realPosition = position;
            ImageFilterView imageView = (ImageFilterView) holder.getView(R.id.circle_image);
            ImageUtils.loadErrorImage(dynamicAdapter.context, dynamicAdapter.dataList.get(this.position).getImageList().get(realPosition), imageView);
            holder.getView(R.id.circle_image).setOnClickListener(new ImageItemClickListener(this)); // 设置点击事件
            return;
        }
        // Reached when dynamicAdapter is null, meaning the grid was built with a
        // DynamicListAdapter and the URL comes from its items.
        ImageFilterView image=(ImageFilterView)holder.getView(R.id.circle_image);
        ImageUtils.loadErrorImage(adapter.context,adapter.items.get(itemPosition).getImageList().get(position),image);
        holder.getView(R.id.circle_image).setOnClickListener(new ImageClickListener(this));
    }
}
