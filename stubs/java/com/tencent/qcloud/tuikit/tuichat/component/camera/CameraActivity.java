// Stand-in for TUIKit's CameraActivity: takes a photo (camera_type 257) or a video (258) with the device's camera app; the result's data is the file's Uri.
package com.tencent.qcloud.tuikit.tuichat.component.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.tencent.qcloud.tuikit.timcommon.util.FileUtil;

import java.io.File;

public class CameraActivity extends Activity {
    private static final int TYPE_VIDEO = 258;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            boolean video = getIntent().getIntExtra("camera_type", 257) == TYPE_VIDEO;
            // This stub hands the capture to whatever camera app the device offers through a
            // system intent, unlike TUIKit's CameraActivity, which shoots in its own camera view.
            Intent capture = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
            if (capture.resolveActivity(getPackageManager()) == null) {
                finish();
                return;
            }
            startActivityForResult(capture, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = null;
        if (resultCode == RESULT_OK && data != null) {
            uri = data.getData();
            Bitmap thumbnail = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
            if (uri == null && thumbnail != null) {
                String path = FileUtil.generateImageFilePath();
                if (FileUtil.saveBitmap(path, thumbnail)) {
                    uri = Uri.fromFile(new File(path));
                }
            }
        }
        setResult(uri == null ? RESULT_CANCELED : RESULT_OK, new Intent().setData(uri));
        finish();
    }
}
