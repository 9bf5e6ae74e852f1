/*
 * Shows a titled list built from the invite_share_targets array and routes the tapped row index to
 * the callback. The invite title and description are read from string resources once, before the
 * dialog opens, and passed along.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.chengz.czapp.R;

/**
 * 分享方式选择：二维码、微信、朋友圈、QQ、微博；分享标题与描述取自资源
 */
public class SharePickerDialog {

    public interface ShareCallback {
        void onShareQrCode();

        void onShareWeChat(String title, String description);

        void onShareQq(String title, String description);

        void onShareMoments(String title, String description);

        void onShareWeibo(String title, String description);
    }

    public static void show(Activity activity, ShareCallback callback) {
        String title = activity.getString(R.string.invite_share_title);
        String description = activity.getString(R.string.invite_share_description);
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(R.array.invite_share_targets, (dialog, which) -> {
                    // The array order must match these indices: 0 QR code, 1 onShareWeChat, 2
                    // onShareMoments, 3 onShareQq; any other index, including 4, goes to
                    // onShareWeibo. The interface declares Qq before Moments, but the row order
                    // follows this switch.
                    switch (which) {
                        case 0:
                            callback.onShareQrCode();
                            break;
                        case 1:
                            callback.onShareWeChat(title, description);
                            break;
                        case 2:
                            callback.onShareMoments(title, description);
                            break;
                        case 3:
                            callback.onShareQq(title, description);
                            break;
                        default:
                            callback.onShareWeibo(title, description);
                            break;
                    }
                })
                .show();
    }
}
