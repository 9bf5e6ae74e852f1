/*
 * Shows a two-item list dialog titled with the chat name. It then requests runtime permissions
 * through AndPermission for the chosen call type, and calls the matching CallCallback method once
 * they are granted. The caller decides what starting each call means.
 */
package com.by.im;

import android.Manifest;
import android.app.AlertDialog;

import androidx.fragment.app.FragmentActivity;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.yanzhenjie.permission.AndPermission;

/**
 * 私聊发起通话：选择语音或视频，取得麦克风（视频另加相机）权限后回调
 */
public class CallPermissionHelper {

    public interface CallCallback {
        void onAudio();

        void onVideo();
    }

    public static void showCallDialog(FragmentActivity activity, ChatInfo chatInfo, CallCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle(chatInfo.getChatName())
                .setItems(new String[]{"语音通话", "视频通话"}, (dialog, which) -> {
                    // Index 0 is voice, and any other index is treated as video.
                    if (which == 0) {
                        AndPermission.with(activity).permission(Manifest.permission.RECORD_AUDIO)
                                .onGranted(permissions -> callback.onAudio()).start();
                    } else {
                        // Video needs both microphone and camera. The callbacks are wired only to
                        // onGranted, so a denial produces no callback.
                        AndPermission.with(activity).permission(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                                .onGranted(permissions -> callback.onVideo()).start();
                    }
                })
                .show();
    }
}
