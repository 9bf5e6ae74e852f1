/*
 * Opens an image preview for the post behind a tapped grid cell, using the list from
 * buildImageList. The preview starts at the first entry, shows a close button but no download
 * button, and uses Number browser mode.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;

import com.torteren.secondmoveliveproject.lookimage.ImagePreviewBuilder;

public class ZoneImageClickListener implements View.OnClickListener {
    public final ZoneImageGridAdapter gridAdapter;

    public ZoneImageClickListener(ZoneImageGridAdapter gridAdapter) {
        this.gridAdapter = gridAdapter;
    }

    @Override
    public void onClick(View v) {
        // The cast requires the grid's context to be an Activity.
        ImagePreviewBuilder.with((Activity) gridAdapter.mContext)
                .setImageInfoList(ZoneFeedAdapter.toImageInfoList(gridAdapter.zoneAdapter, gridAdapter.zoneAdapter.dataList.get(gridAdapter.position)))
                .setShowCloseButton(true)
                .setShowDownButton(false)
                .setCurrentPosition(0)
                .setMode(ImagePreviewBuilder.ImageBrowserMode.Number)
                .show();
    }
}
