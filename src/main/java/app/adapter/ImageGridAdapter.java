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
 */
public class ImageGridAdapter extends BaseRecyclerAdapter {
    // 在 ImageGridAdapter 中，为了让九宫格图片能够访问到外部 DynamicListAdapter 的数据（比如点击图片时，为了跳转到详情页，需要知道被点击动态的ID、勋章URL等信息）
    public final DynamicListAdapter adapter;
    public final int itemPosition;

    public ImageGridAdapter(DynamicListAdapter adapter, Context context, List list, int itemPosition) {
        super(context, list);
        this.adapter = adapter;
        this.itemPosition = itemPosition;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.image_look_show_item;
    }

    @Override
    public void onBind(BaseViewHolder2 holder, int position) {
        ImageFilterView image=(ImageFilterView)holder.getView(R.id.circle_image);
        // position indexes the post's image list, so that list must still match the one the grid
        // was built with.
        ImageUtils.loadErrorImage(adapter.context,adapter.items.get(itemPosition).getImageList().get(position),image);
        holder.getView(R.id.circle_image).setOnClickListener(new ImageClickListener(this));
    }
}
