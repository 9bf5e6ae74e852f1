/*
 * Runs once the storage permission is granted and opens the camera for one image. The result goes
 * to MediaPickCallback, which reads this object's fragment, request type and dialog to decide
 * whether the photo fills the exchange dialog or is uploaded as a reply.
 */
package com.by.im.ui;

import com.torteren.secondmoveliveproject.dialog.InfoDialog;

import com.luck.picture.lib.config.SelectMimeType;

import java.util.List;

import com.yanzhenjie.permission.Action;

public class MediaPermissionCallback implements Action {
    public final GroupChatFragment fragment;
    public final int type;
    public final InfoDialog dialog;

    public MediaPermissionCallback(GroupChatFragment fragment, int type, InfoDialog dialog) {
        this.fragment = fragment;
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public void onAction(List<String> permissionsList) {
        com.luck.picture.lib.basic.PictureSelector.create(fragment.requireActivity())
                .openCamera(SelectMimeType.ofImage())
                .forResult(new MediaPickCallback(this));
    }
}
