/*
 * Click handler for one picture in a post's grid. It opens the post details screen for the outer
 * adapter's item at itemPosition, with the same id, medal, frame and isBreaking extras as the row
 * clicks in DynamicListAdapter.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;

public class ImageClickListener implements View.OnClickListener {
    public final ImageGridAdapter imageGridAdapter;

    public ImageClickListener(ImageGridAdapter imageGridAdapter) {
        this.imageGridAdapter = imageGridAdapter;
    }

    @Override
    public void onClick(View v) {
        // Applies only to grids built with a DynamicListAdapter. The other ImageGridAdapter
        // constructor leaves adapter null, and onBind attaches a different listener in that case.
        Context context=imageGridAdapter.adapter.context;
        context.startActivity(new Intent(imageGridAdapter.adapter.context, DynamicDetailsActivity.class)
                .putExtra("dongtaiId",""+imageGridAdapter.adapter.items.get(imageGridAdapter.itemPosition).getId())
                .putExtra("guizu",imageGridAdapter.adapter.items.get(imageGridAdapter.itemPosition).getMedal())
                .putExtra("toushi",imageGridAdapter.adapter.items.get(imageGridAdapter.itemPosition).getToushi())
                .putExtra("isBreaking",imageGridAdapter.adapter.items.get(imageGridAdapter.itemPosition).getIsBeckoning()));
    }
}
