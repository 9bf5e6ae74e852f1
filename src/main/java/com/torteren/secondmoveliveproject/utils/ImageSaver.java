/*
 * Saves a bitmap to shared storage and reports success as a boolean. saveBitmap rejects null and
 * then picks a path by API level: below 29 it writes a JPEG file into the external storage root
 * and asks the media scanner to index it; from 29 on it inserts a pending PNG entry in MediaStore
 * under DCIM/yq, writes the bytes and then clears the pending flag. Both paths name the file by
 * the current time in milliseconds.
 */
package com.torteren.secondmoveliveproject.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageSaver {
    // 对外调用的方法
    public static boolean saveBitmap(Context context, Bitmap bmp) {
        if (bmp == null) {
            return false;
        }

        if (Build.VERSION.SDK_INT < 29) {
            return saveToExternalStorage(context, bmp);
        } else {
            return saveToMediaStore(context, bmp);
        }
    }

    public static boolean saveToExternalStorage(Context context, Bitmap bitmap) {
        String root = Environment.getExternalStorageDirectory().toString();   // 保存到sdcard根目录
        System.out.println("----> " + root);
        File dir = new File(root);
        // The directory is created only when missing, and the mkdir result is not checked.
        if (!dir.exists()) {
            dir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";

        File file = new File(dir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            boolean isSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            // The stream is flushed and closed before the scan so the scanner sees the complete
            // file.
            fos.flush();
            fos.close();
            // 最后通知图库更新
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                }
            });
            // Reports the compress result; the file has been created even when this is false.
            return isSuccess;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean saveToMediaStore(Context context, Bitmap bmp) {
        long dateTaken = System.currentTimeMillis();
        String fileName = System.currentTimeMillis() + ".png";

        String path = Environment.DIRECTORY_DCIM + File.separator + "yq";
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, path);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        // MediaStore date columns are in seconds, so 90000 ms is stored as 90.
        values.put(MediaStore.MediaColumns.DATE_ADDED, dateTaken / 1000);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, dateTaken / 1000);
        // While the entry is pending, the expiry one day ahead lets the system remove it if the
        // write never completes.
        values.put(MediaStore.MediaColumns.DATE_EXPIRES, (dateTaken + DateUtils.DAY_IN_MILLIS) / 1000);
        // Pending entries are hidden from other apps until IS_PENDING is set back to 0 below.
        values.put(MediaStore.MediaColumns.IS_PENDING, 1);
        ContentResolver resolver = context.getContentResolver();
        final Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        try {
            // 首先保存图片
            try (OutputStream outputStream = resolver.openOutputStream(uri)) {
                // A failed compress returns before the update below, so the entry stays pending
                // until it expires.
                if (!bmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                    return false;
                }
            }
            values.clear();
            // Clearing the pending flag and the expiry publishes the finished image.
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            values.putNull(MediaStore.MediaColumns.DATE_EXPIRES);
            resolver.update(uri, values, null, null);
            return true;
        } catch (Exception e) {
            // The delete(Uri, Bundle) overload exists only from API 30, so on API 29 a failed
            // entry is left to its expiry.
            if (Build.VERSION.SDK_INT >= 30) {
                resolver.delete(uri, null);
            }
            return false;
        }
    }
}
