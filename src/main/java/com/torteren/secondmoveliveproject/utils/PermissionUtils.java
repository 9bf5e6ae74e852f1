/*
 * Checks a runtime permission and, when it is not granted, shows a dialog that sends the user to
 * this app's system settings page. One static AlertDialog is shared by every caller.
 * checkPermission builds or reuses it through showPermissionDialog, and both buttons close it
 * through cancelDialog.
 */
package com.torteren.secondmoveliveproject.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

public class PermissionUtils {

    /**
     * Reused while it is showing; otherwise rebuilt for the Context passed in, and both buttons act
     * on that Context.
     */
    public static AlertDialog permissionDialog;
    public static void dismissPermissionDialog() {
        cancelDialog();
    }
    /**
     * Expects showPermissionDialog to have built the dialog already.
     */
    public static void cancelDialog() {
        permissionDialog.cancel();
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it shows the dialog and
     * returns false; it never requests the permission itself.
     */
    public static boolean checkPermission(Context context,String premission){
        boolean flag = true;
        if (ContextCompat.checkSelfPermission(context, premission) != PackageManager.PERMISSION_GRANTED) {
            flag = false;
            showPermissionDialog(context);
        }
        return flag;
    }


    public static void showPermissionDialog(Context context){
        if(permissionDialog == null || !permissionDialog.isShowing()){
            permissionDialog = new AlertDialog.Builder(context)
                    .setMessage("使用该功能，需要开启权限，鉴于您禁用相关权限，请手动设置开启权限")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Closes the dialog before leaving, then opens the details screen for
                            // this package through a "package:" URI.
                            dismissPermissionDialog();
                            // 跳转到app详情设置页
                            Uri packageURI = Uri.parse("package:" + context.getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            context.startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dismissPermissionDialog();
                        }
                    })
                    .create();
        }
        permissionDialog.show();
    }
}
