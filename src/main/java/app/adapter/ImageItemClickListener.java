/*
 * Opens the detail screen for the post that owns an image grid. It reaches the feed adapter and
 * the row position through the grid adapter's back-references.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;

public class ImageItemClickListener implements View.OnClickListener {
    public final ImageGridAdapter gridAdapter;

    public ImageItemClickListener(ImageGridAdapter gridAdapter) {
        this.gridAdapter = gridAdapter;
    }

    @Override
    public void onClick(View v) {
        // dataList is read at click time, using the position stored when the grid was built. The
        // extras match those sent by the feed's row and text taps.
        gridAdapter.dynamicAdapter.context.startActivity(
                new Intent(gridAdapter.dynamicAdapter.context, DynamicDetailsActivity.class)
                        .putExtra("dongtaiId", "" + gridAdapter.dynamicAdapter.dataList.get(gridAdapter.position).getId())
                        .putExtra("guizu", gridAdapter.dynamicAdapter.dataList.get(gridAdapter.position).getMedal())
                        .putExtra("toushi", gridAdapter.dynamicAdapter.dataList.get(gridAdapter.position).getToushi())
                        .putExtra("isBreaking", gridAdapter.dynamicAdapter.dataList.get(gridAdapter.position).getIsBeckoning())
        );
    }
}
