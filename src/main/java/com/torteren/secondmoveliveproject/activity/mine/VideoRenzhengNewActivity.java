/*
 * Lets the user record a verification video, preview its first frame and upload it, while showing
 * instructions fetched from the server. On start it fetches the instruction HTML. Tapping the
 * frame area checks permissions and opens the camera with request code 258, and the result comes
 * back through onActivityResult. That handler builds a video message to get a snapshot and the
 * video path, stores the path in videoPath and enables the confirm button. The confirm button
 * passes videoPath to uploadVideo, which posts the file with a progress dialog and closes the
 * screen when the server answers with code 0.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.PermissionUtils;
import com.torteren.secondmoveliveproject.utils.ImageUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.body.UIProgressResponseCallBack;
import com.tencent.RxRetrofitHttp.callback.ProgressDialogCallBack;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.subsciber.IProgressDialog;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.util.FileUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.camera.CameraActivity;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频认证
 */
public class VideoRenzhengNewActivity extends BaseActivity {
    /**
     * Created lazily by dialogProvider and then reused, so every progress update and the final
     * message of an upload go to the same dialog.
     */
    public ProgressDialog progressDialog;
    @BindView(R.id.rl_line_image)
    RelativeLayout rl_line_image;
    @BindView(R.id.iv_imageVideo)
    ImageView iv_imageVideo;
    @BindView(R.id.tv_queding)
    TextView tv_queding;
    @BindView(R.id.tv_renzShuoming)
    TextView tv_renzShuoming;
    /**
     * Set only in onActivityResult from a video message that was built successfully; tv_queding
     * reads it as the file to upload.
     */
    public String videoPath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_renzheng_new;
    }

    @Override
    public void initView() {
        loadVideoAuthInfo();
    }

    @Override
    public void initData() {
        initTitle("\u89c6\u9891\u8ba4\u8bc1", "", true);
    }

    /**
     * Only checks permissions and never requests them. Storage read and write are needed for every
     * call type, and call type 3 also needs both camera and audio recording. For example, with
     * storage and camera granted but audio denied, type 3 returns false while any other type
     * returns true.
     */
    public boolean hasRequiredPermissions(int callType) {
        boolean writeExternalStorage = PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!writeExternalStorage) {
            return false;
        }
        boolean readExternalStorage = PermissionUtils.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (!readExternalStorage) {
            return false;
        }
        if (callType == 3) {
            boolean canRecord = PermissionUtils.checkPermission(this, Manifest.permission.CAMERA);
            boolean canTakePhoto = canRecord && PermissionUtils.checkPermission(this, Manifest.permission.RECORD_AUDIO);
            if (canRecord && canTakePhoto) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * 创建视频消息
     */
    public final TUIMessageBean createVideoMessage(String filePath) {
        // Reads the recorded file's metadata and first frame to build a chat video message. Any
        // failure on the way yields null rather than an exception, including a missing frame, a
        // failed bitmap save or a duration that cannot be parsed.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {//获得第一帧图片
            mmr.setDataSource(filePath);
            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Takes the sync frame at or after time zero, which becomes the snapshot image saved
            // next.
            Bitmap bitmap = mmr.getFrameAtTime(0, MediaMetadataRetriever.OPTION_NEXT_SYNC);
            if (bitmap == null) {
                return null;
            }
            final String imagePath = FileUtil.generateImageFilePath();
            if (!FileUtil.saveBitmap(imagePath, bitmap)) {
                return null;
            }
            // The snapshot's own pixel size is passed as the video width and height, and the
            // duration string is parsed as a long.
            return ChatMessageBuilder.buildVideoMessage(imagePath, filePath, bitmap.getWidth(), bitmap.getHeight(), Long.parseLong(duration));
        } catch (Exception ex) {
            return null;
        } finally {
            // The retriever is released on every path, including the early null returns and the
            // exception case.
            try {
                mmr.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 258 matches the request code used when opening the camera in rl_line_image, so only
        // results from that recording are handled here.
        if (requestCode == 258 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            if (uri != null) {
                String path = FileUtil.getPathFromUri(uri);
                // The cast relies on createVideoMessage returning a VideoMessageBean. A null
                // result means the frame or snapshot could not be produced, and the screen stays
                // unchanged.
                VideoMessageBean message = (VideoMessageBean) createVideoMessage(path);
                if (message == null) {
                    return;
                }
                String realPath = message.getSnapshotPath();
                videoPath = message.getV2TIMMessage().getVideoElem().getVideoPath();
                // The confirm button is enabled and restyled only once a non-empty video path is
                // known.
                if (videoPath != null && !videoPath.equals("")) {
                    ImageUtils.loadErrorImage(this, realPath, iv_imageVideo);
                    tv_queding.setEnabled(true);
                    tv_queding.setBackground(getResources().getDrawable(R.drawable.pay_cip_btbg));
                }
            }
        }
    }

    /**
     * Supplies the shared ProgressDialog to both the upload request and the progress callback. The
     * dialog's maximum is 100, so setProgress takes a percentage.
     */
    public IProgressDialog dialogProvider = new IProgressDialog() {
        @Override
        public Dialog getDialog() {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(VideoRenzhengNewActivity.this);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setMessage("\u6b63\u5728\u4e0a\u4f20...");
                progressDialog.setTitle("\u6587\u4ef6\u4e0a\u4f20");
                progressDialog.setMax(100);
            }
            return progressDialog;
        }
    };

    /**
     * 上传认证视频
     */
    public final void uploadVideo(String picPath) {
        //上传文件的进度回调
        UIProgressResponseCallBack callBack = new UIProgressResponseCallBack() {
            // Progress is computed as bytesRead * 100 / contentLength in long arithmetic before
            // the int cast. Multiplying first matters: 512 of 2048 bytes gives 25, whereas
            // dividing first would give 0.
            @Override
            public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                //单位是 字节
                int progress = (int) (bytesRead * 100 / contentLength);
                Log.e("====video=onSuccess==", progress + "==");
                ((ProgressDialog) dialogProvider.getDialog()).setProgress(progress);
                // Once the transfer reports done, the same dialog's message is replaced with the
                // completion text.
                if (done) {
                    ((ProgressDialog) dialogProvider.getDialog()).setMessage("\u4e0a\u4f20\u5b8c\u6210");
                }
            }
        };
        // Sends the file at the given path as the multipart field "image" with the progress
        // callback attached; the response arrives as a raw JSON string.
        EasyHttp.post(BaseNetWorkAllApi.APP_saveshipin)
                .params("image", new File(picPath), callBack)
                .execute(new ProgressDialogCallBack<String>(dialogProvider, true, true) {
                    @Override
                    public void onSuccess(String response) {
                        Log.e("====video=onSuccess==", response + "==");
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only code 0 closes the screen. The server's msg is shown as a toast
                            // whether or not the upload succeeded, and a malformed response is
                            // only logged.
                            if (jsonObject.getInt("code") == 0) {
                                finish();
                            }
                            ToastUtils.showToastAsync(jsonObject.getString("msg") + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // After the base callback has handled the error, a generic toast is shown
                        // for any request failure.
                        ToastUtils.showToastAsync("\u670d\u52a1\u5668\u5f02\u5e38");
                        Log.e("====video=onError==", e.getMessage() + "==");
                    }
                });
    }

    /*视频认证说明*/
    public final void loadVideoAuthInfo() {
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_renzheng_getShipin).accessToken(true).timeStamp(true))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String strData) {
                        dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(strData);
                            // The data field is read as a string and parsed a second time into an
                            // object. Its shipinrenzheng value is then rendered as HTML into the
                            // instruction text view.
                            if (jsonObject.getInt("code") == 0) {
                                String data = jsonObject.getString("data");
                                JSONObject dataObj = new JSONObject(data);
                                RichText.fromHtml(dataObj.getString("shipinrenzheng"))
                                        .into(tv_renzShuoming);
                            }
                            // msg is shown as a toast for both success and failure codes.
                            ToastUtils.showToastAsync(jsonObject.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Errors only dismiss the loading indicator and leave the instruction text
                        // as it was.
                        dismissLoading();
                    }
                });
    }

    @OnClick({R.id.rl_line_image})
    public void rl_line_image() {
        // Returns silently when camera, audio or storage permission is missing, since
        // hasRequiredPermissions does not ask for them.
        if (!hasRequiredPermissions(3)) {
            return;
        }
//        视频录制
        Intent intent = new Intent(this, CameraActivity.class);
//        视频录制
        intent.putExtra("camera_type", 258);
        // Both extras are for CameraActivity to read. The request code 258 below is the value
        // onActivityResult checks.
        intent.putExtra("tag", "auth");
        startActivityForResult(intent, 258);
    }

    @OnClick({R.id.tv_queding})
    public void tv_queding() {
        // videoPath is set only after a recording produced a snapshot, which is also when this
        // button gets enabled.
        uploadVideo(videoPath);
    }
}
