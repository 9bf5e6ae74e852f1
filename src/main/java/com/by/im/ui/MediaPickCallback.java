/*
 * Receives the camera result started by MediaPermissionCallback and routes it by the stored
 * request type. Type 10001 saves the photo path in the exchange dialog and previews it on the
 * photo button, so a later submit can upload it. Any other type, which from the shown callers
 * means 10002, compresses and uploads the photo at once as the reply to an exchange. Cancelling
 * does nothing.
 */
package com.by.im.ui;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.torteren.secondmoveliveproject.utils.ImageLoader;

import java.util.ArrayList;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

public class MediaPickCallback implements OnResultCallbackListener<LocalMedia> {
    public final MediaPermissionCallback permissionCallback;

    public MediaPickCallback(MediaPermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onResult(ArrayList<LocalMedia> selectedList) {
        if (selectedList.isEmpty()) return;
        String path = "";
        LocalMedia media = selectedList.get(0);
        // Takes the first non-empty of the compressed, real and plain paths; if all are empty the path stays empty.
        if (!TextUtils.isEmpty(media.getCompressPath())) {
            path = media.getCompressPath();
        } else if (!TextUtils.isEmpty(media.getRealPath())) {
            path = media.getRealPath();
        } else if (!TextUtils.isEmpty(media.getPath())) {
            path = media.getPath();
        }
        // The dialog is read only on this branch, so it may be null for other types.
        if (this.permissionCallback.type == 10001) {
            this.permissionCallback.dialog.setText(path);
            ImageLoader.OssImageLoaderHelper.load(path, this.permissionCallback.dialog.getBinding().btnPickPhoto);
        } else {
            // An empty path is still handed on here, unlike the checks in the fragment's own
            // pickers.
            this.permissionCallback.fragment.compressAndUpload(10002, path);
        }
    }
}
