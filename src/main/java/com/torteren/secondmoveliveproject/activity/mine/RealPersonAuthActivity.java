/*
 * Runs the real-person verification flow in two steps: the user first picks a profile image, then
 * takes a camera photo, and both pictures end up in one review request. Picking goes through
 * Matisse, and the result is compressed with Luban and uploaded; the returned server name is kept
 * in personImageName. Submit is blocked until that name exists. After that, CameraActivity is
 * launched, and its photo goes through the same compress-then-upload path into realPicName. That
 * upload then calls submitRealPicAuth directly, which sends both names. When opened in force mode,
 * the activity cannot be left by the back row or by key presses.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chengz.czapp.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.utils.GlideImageLoader;
import com.torteren.secondmoveliveproject.utils.ImageUtils;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.body.UIProgressResponseCallBack;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloud.tuikit.timcommon.util.FileUtil;
import com.tencent.qcloud.tuikit.tuichat.component.camera.CameraActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import config.AppConfig;
import com.zhihu.matisse.MimeType;

public class RealPersonAuthActivity extends BaseActivity {


    /**
     * tvTitle and personPic are filled by RealPersonAuthActivity_ViewBinding when ButterKnife.bind
     * runs in onCreate.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.personPic)
    RoundedImageView personPic;
    /**
     * Server-side name of the uploaded camera photo, set by uploadRealPic and sent as "realPic" by
     * submitRealPicAuth.
     */
    public String realPicName;
    /**
     * Server-side name of the uploaded profile image. While it is null or empty, the submit button
     * only shows a toast.
     */
    public String personImageName;
    /**
     * Replaced by the path list Matisse returns, not appended to.
     */
    public List<String> selectedPaths = new ArrayList<String>();
    // 选择图片的请求码
    public int pickRequestCode = 1;
    /**
     * Last path from selectedPaths; it is displayed and then compressed for upload.
     */
    public String localImagePath;
    /**
     * Read once in onCreate from the "intent_is_force" extra, which defaults to false when absent.
     */
    public boolean isForceAuth;

    @Override
    public void initView() {
        tvTitle.setText("真人认证");
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // In force mode, the back row and onKeyDown both refuse to close the screen.
        isForceAuth = getIntent().getBooleanExtra("intent_is_force", false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_person_auth;
    }

    @OnClick({R.id.rl_back, R.id.personPic, R.id.tvSubmit})
    public void onClick(View view) {
        // All three bound views share this handler, so each branch is chosen by view id.
        switch (view.getId()) {
            case R.id.rl_back:
                // In force mode the back row does nothing, so in the shown code the screen
                // finishes only after a successful submission.
                if (isForceAuth) return;
                finish();
                break;
            case R.id.personPic:
                /** 选择图片*/
                pickPersonImage();
                break;
            case R.id.tvSubmit:
                /** 提交审核*/
                if (TextUtils.isEmpty(personImageName)) {
                    ToastUtils.showToastAsync("请先上传图片");
                    return;
                }
                // Stops here when checkCameraPermission returns false; the camera is not opened.
                if (!checkCameraPermission()) {
                    return;
                }
                /**
                 * 提交审核进入拍摄页面
                 */
                Intent intent = new Intent(this, CameraActivity.class);
                // The request code 257 is what onActivityResult matches to send the returned photo
                // down the real-photo upload path.
                intent.putExtra("camera_type", 257);
                intent.putExtra("tag", "auth");
                startActivityForResult(intent, 257);

                break;
        }
    }

    /**
     * 选择形象照片
     */
    public final void pickPersonImage() {
        // Stops when the image permission check returns false; nothing is picked.
        if (!checkPickImagePermission()) return;
        // The picker allows exactly one image, shows images only, and offers no in-picker capture,
        // so the result list normally holds one path.
        com.zhihu.matisse.Matisse.from(RealPersonAuthActivity.this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .capture(false)
                .theme(R.style.Matisse_Dracula)
                .captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(true, "com.asiacircle.yqapp.provider", "test"))
                .maxSelectable(1)
                .restrictOrientation(1)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideImageLoader())
                .showSingleMediaType(true)
                .originalEnable(true)
                .maxOriginalSize(1)
                .autoHideToolbarOnSingleTap(true)
                .forResult(pickRequestCode);


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key without calling super, so in force mode the activity's
        // default key handling, including back, never runs.
        if (isForceAuth) return false;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches read data, so a cancelled camera or picker that returns no Intent is
        // ignored.
        if (data == null) return;
        // Camera result: the photo is shown, compressed, uploaded as the real photo, and then
        // submitted automatically.
        if (requestCode == 257 && resultCode == RESULT_OK) {

            String filePath = FileUtil.getPathFromUri(data.getData());
            ImageUtils.loadErrorImage(this, filePath, personPic);
            // ignoreBy(100) sets the size in KB below which Luban skips compressing.
            top.zibin.luban.Luban.with(this).load(new File(filePath)).ignoreBy(100).setCompressListener(new top.zibin.luban.OnCompressListener() {
                @Override
                public void onError(Throwable e) {
                    // If compression fails, the uncompressed camera file is uploaded instead, so
                    // the flow still reaches submission.
                    Log.e("zq", "压缩失败,原图上传");
                    uploadRealPic(new File(filePath));
                }

                @Override
                public void onStart() {
                    Log.e("zq", "开始压缩");

                }

                @Override
                public void onSuccess(File file) {
                    Log.e("zq", "压缩成功，压缩后图片位置:" + file.getPath() + "压缩后图片大小:" + (file.length() / 1024) + "KB");
                    uploadRealPic(file);
                }
            }).launch();
            // Returning here keeps a camera result out of the picker branch below.
            return;
        }
        // Picker result: the request code is 1, and resultCode is not checked.
        if (requestCode == pickRequestCode) {
            selectedPaths = com.zhihu.matisse.Matisse.obtainPathResult(data);
            // Only the last path survives the loop. With maxSelectable(1), a result of ["a.jpg"]
            // leaves localImagePath as "a.jpg".
            for (Object path : selectedPaths) {
                localImagePath = (String) path;
            }
            ImageUtils.loadCircleImage(this, localImagePath, personPic);
            // This loading view is hidden by the compression error below or by uploadPersonImage's
            // callbacks.
            showLoading();
            top.zibin.luban.Luban.with(this).load(new File(localImagePath)).ignoreBy(100).setCompressListener(new top.zibin.luban.OnCompressListener() {
                @Override
                public void onError(Throwable e) {
                    // Unlike the camera branch, a compression failure here uploads nothing, and
                    // personImageName keeps its previous value.
                    hideLoading();
                    Log.e("zq", "压缩失败,原图上传");
                }

                @Override
                public void onStart() {
                    Log.e("zq", "开始压缩");
                }

                @Override
                public void onSuccess(File file) {
                    Log.e("zq", "压缩成功，压缩后图片位置:" + file.getPath() + "压缩后图片大小:" + (file.length() / 1024) + "KB");
                    uploadPersonImage(file);
                }
            }).launch();
        }
    }

    /**
     * 真人照片
     */
    public final void uploadRealPic(File file) {
        // Loading is hidden in both callbacks. On success, submitRealPicAuth then shows its own
        // "认证中" loading text.
        showLoading();
        UIProgressResponseCallBack callBack = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                // Percentage of bytes sent, computed in long before the cast; 512 of 2048 bytes
                // gives 512*100/2048 = 25.
                int progress = (int) (bytesRead * 100L / contentLength);
                Log.e("====IMage=jsonObject==", progress + "==");
            }
        };

        HttpParams httpParams = new HttpParams();
        // The file goes in the multipart field "files", under its own file name.
        httpParams.put("files", file, file.getName(), callBack);
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_UPLOAD).params(httpParams)).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    // A code of 0 means success. Only the first entry's "name" is used, and it is
                    // passed straight on to the review request.
                    if (code == 0) {
                        JSONArray data = jsonObject.optJSONArray("data");
                        if (data.length() > 0) {
                            JSONObject item = data.optJSONObject(0);
                            realPicName = item.optString("name");
                            submitRealPicAuth();
                        }
                    } else {
                        // Any other code shows the server's "msg" text and does not submit.
                        String msg = jsonObject.optString("msg");
                        ToastUtils.showToastAsync(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // An unparseable response is reported as a failed upload.
                    ToastUtils.showToastAsync("上传失败，请重试");
                }
            }

            @Override
            public void onError(ApiException e) {
                hideLoading();
                ToastUtils.showToastAsync("上传失败，请重试");
            }
        });
    }

    /**
     * 形象照片
     */
    public final void uploadPersonImage(File file) {
        showLoading();
        UIProgressResponseCallBack callBack = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                // Same percentage as in uploadRealPic; it is only logged.
                int progress = (int) (bytesRead * 100L / contentLength);
                Log.e("====IMage=jsonObject==", progress + "==");

            }
        };

        HttpParams httpParams = new HttpParams();
        httpParams.put("files", file, file.getName(), callBack);
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_UPLOAD).params(httpParams)).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        JSONArray data = jsonObject.optJSONArray("data");
                        if (data.length() > 0) {
                            JSONObject item = data.optJSONObject(0);
                            // Only stores the name. Nothing is submitted until the user taps
                            // submit, which then needs the camera step.
                            personImageName = item.optString("name");
                        }
                    } else {
                        String msg = jsonObject.optString("msg");
                        ToastUtils.showToastAsync(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToastAsync("上传失败，请重试");
                }
            }

            @Override
            public void onError(ApiException e) {
                hideLoading();
                ToastUtils.showToastAsync("上传失败，请重试");
            }
        });
    }

    /**
     *  提交审核
     */
    public final void submitRealPicAuth() {
        // Sends both stored names. realPicName comes from the upload that called this method, and
        // personImageName from the earlier pick.
        showLoadingText("认证中");
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_REALAUTH).params("realPic", realPicName).params("image", personImageName)).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        // AppConfig.showCertificationAudit decides whether success opens
                        // CertificationAuditActivity or shows a toast and returns RESULT_OK to the
                        // caller.
                        if (AppConfig.showCertificationAudit) {
                            startActivity(new Intent(RealPersonAuthActivity.this,CertificationAuditActivity.class));
                            finish();
                            return;
                        }
                        ToastUtils.showToastAsync("审核中");
                        // Lets the activity that started this one with startActivityForResult see
                        // that the request was accepted.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        // A non-zero code shows the server message and keeps the screen open, so
                        // the user can retry from the camera step.
                        String msg = jsonObject.optString("msg");
                        ToastUtils.showToastAsync(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                // A network error only hides the loading view; no message is shown.
                hideLoading();
            }
        });
    }
}
