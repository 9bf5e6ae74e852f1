package app.adapter;

import android.content.Context;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.utils.ImageUtils;

import java.util.List;

/**
 * 动态列表图片Adapter
 */
public class ImageGridAdapter extends BaseRecyclerAdapter {

    // 当前项的位置
    public final int position;
    /**
     * The parent adapter, kept so images are read from its current dataList rather than from the
     * list given to super.
     */
    public final DynamicListAdapter2 dynamicAdapter;

    /**
     * position is the parent row index. It must stay valid in the parent's dataList while this
     * grid is shown.
     */
    public ImageGridAdapter(DynamicListAdapter2 dynamicAdapter, Context context, List list, int position) {
        super(context, list);
        this.dynamicAdapter = dynamicAdapter;
        this.position = position;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.image_look_show_item;

    }

    @Override
    public void onBind(BaseViewHolder2 holder, int realPosition) {
        ImageFilterView imageView = (ImageFilterView) holder.getView(R.id.circle_image);
        // Loads the image at realPosition from the parent row's image list.
        ImageUtils.loadErrorImage(dynamicAdapter.context, dynamicAdapter.dataList.get(position).getImageList().get(realPosition), imageView);
        holder.getView(R.id.circle_image).setOnClickListener(new ImageItemClickListener(this)); // 设置点击事件

    }
}
