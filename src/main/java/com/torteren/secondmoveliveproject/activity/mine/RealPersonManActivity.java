/*
 * Runs a two-step real-person verification screen. The user first picks one image from the
 * gallery, which is compressed and uploaded, and the name the server returns is kept in imageName.
 * Submitting then opens the camera. The captured photo is compressed and uploaded into realPic,
 * and both names are posted together to the verification endpoint. onActivityResult tells the two
 * steps apart by request code: pickRequestCode for the gallery, 257 for the camera. Submission is
 * refused until imageName is set.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.tencent.qcloud.tuikit.timcommon.util.FileUtil;
import com.tencent.qcloud.tuikit.tuichat.component.camera.CameraActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

public class RealPersonManActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.personPic)
    RoundedImageView personPic;
    /**
     * Request code for the gallery picker. It must differ from 257, which onActivityResult checks
     * first, or gallery results would be handled as camera captures.
     */
    public int pickRequestCode = 1;
    /**
     * Filled from the picker result. With maxSelectable(1) the list holds one path, and
     * selectedPath ends up as its last entry.
     */
    public List<String> selectedPaths = new ArrayList<>();
    public String selectedPath;
    /**
     * Names returned by the upload endpoint: imageName from the gallery step and realPic from the
     * camera step. submitRealAuth sends both.
     */
    public String imageName, realPic;

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_person_man;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds the @BindView fields and the @OnClick handler through
        // RealPersonManActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("真人认证");
    }


    @OnClick({R.id.personPic, R.id.rl_back, R.id.tvSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.personPic:
                openImagePicker();
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.tvSubmit:
                // The camera step is allowed only after the gallery upload has stored a name;
                // otherwise a toast is shown and nothing else happens.
                if (TextUtils.isEmpty(imageName)) {
                    ToastUtils.showToastAsync("请先上传图片");
                    return;
                }
                // Returns without opening the camera when the permission check fails.
                if (!checkCameraPermission()) {
                    return;
                }
                Intent intent = new Intent(this, CameraActivity.class);
                // 257 serves both as the camera_type extra and as the request code that
                // onActivityResult matches for the camera branch.
                intent.putExtra("camera_type", 257);
                intent.putExtra("tag", "auth");
                startActivityForResult(intent, 257);
                break;
        }
    }

    public final void openImagePicker() {
        // Without storage permission the picker is not opened.
        if (checkStoragePermission()) {
            // Images only, exactly one selectable, no capture inside the picker. The selection
            // comes back to onActivityResult under pickRequestCode.
            Matisse.from(this).choose(MimeType.ofImage(), false)
                    .countable(true)
                    .capture(false)
                    .theme(R.style.Matisse_Dracula)
                    .captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(true, "com.example.demo.provider", "test"))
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
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with no Intent are dropped for both flows, so neither compression nor upload
        // runs.
        if (data == null) {
            return;
        }
        if (requestCode == 257 && resultCode == RESULT_OK) {
            // Camera branch: the captured image URI is resolved to a file path, previewed in
            // personPic, then compressed.
            String path = FileUtil.getPathFromUri(data.getData());
            ImageUtils.loadErrorImage(this, path, personPic);
            // Luban leaves files under 100 KB as they are (ignoreBy(100)). On success the
            // compressed file is uploaded; if compression fails, the original file at path is
            // uploaded instead, so verification still proceeds.
            Luban.with(this).load(new File(path)).ignoreBy(100).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                    Log.e("zq", "开始压缩");
                }

                @Override
                public void onSuccess(File file) {
                    Log.e("zq", "压缩成功，压缩后图片位置:" + file.getPath() + "压缩后图片大小:" + file.length() / 1024 + "KB");
                    uploadRealPic(file);
                }

                @Override
                public void onError(Throwable e) {
                    Log.e("zq", "压缩失败,原图上传");
                    uploadRealPic(new File(path));
                }
            }).launch();
        } else if (requestCode == pickRequestCode) {
            selectedPaths = Matisse.obtainPathResult(data);
            // Leaves selectedPath as the last returned path; an empty list keeps its previous
            // value.
            for (String s : selectedPaths) {
                selectedPath = s;
            }
            ImageUtils.loadCircleImage(this, selectedPath, personPic);
            showLoading();
            // In this branch a compression failure only hides the loading indicator and uploads
            // nothing, so imageName stays unset and submit keeps refusing.
            Luban.with(this).load(new File(selectedPath)).ignoreBy(100).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                    Log.e("zq", "开始压缩");
                }

                @Override
                public void onSuccess(File file) {
                    Log.e("zq", "压缩成功，压缩后图片位置:" + file.getPath() + "压缩后图片大小:" + file.length() / 1024 + "KB");
                    uploadImageFile(file);
                }

                @Override
                public void onError(Throwable e) {
                    dismissLoading();
                    Log.e("zq", "压缩失败,原图上传");
                }
            }).launch();
        }
    }


    /**
     * Uploads the gallery image as the multipart field files. On code 0 it stores the first
     * returned entry's name in imageName; any other code shows the server msg. Loading is
     * dismissed on both error and success, before parsing.
     */
    public final void uploadImageFile(File file) {
        showLoading();
        UIProgressResponseCallBack responseCallBack = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                // Percent of bytes sent, multiplied before dividing to keep integer precision: 512
                // of 2048 bytes gives 512*100/2048 = 25. The value is only logged.
                int progress = (int) (bytesRead * 100 / contentLength);
                Log.e("====IMage=jsonObject==", progress + "==");
            }
        };
        HttpParams params = new HttpParams();
        params.put("files", file, file.getName(), responseCallBack);
        EasyHttp.post(BaseNetWorkAllApi.APP_UPLOAD).params(params).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                dismissLoading();
            }

            @Override
            public void onSuccess(String response) {
                dismissLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        JSONArray arr = jsonObject.optJSONArray("data");
                        // An empty data array leaves imageName unchanged.
                        if (arr.length() > 0) {
                            imageName = arr.optJSONObject(0).optString("name");
                        }
                    } else {
                        ToastUtils.showToastAsync(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same upload as uploadImageFile, but the returned name goes to realPic and immediately
     * triggers submitRealAuth, chaining the camera step into submission.
     */
    public final void uploadRealPic(File file) {
        showLoading();
        UIProgressResponseCallBack responseCallBack = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                int progress = (int) (bytesRead * 100 / contentLength);
                Log.e("====IMage=jsonObject==", progress + "==");
            }
        };
        HttpParams params = new HttpParams();
        params.put("files", file, file.getName(), responseCallBack);
        EasyHttp.post(BaseNetWorkAllApi.APP_UPLOAD).params(params).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                dismissLoading();
            }

            @Override
            public void onSuccess(String response) {
                dismissLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        JSONArray arr = jsonObject.optJSONArray("data");
                        if (arr.length() > 0) {
                            realPic = arr.optJSONObject(0).optString("name");
                            // Submission happens only for a non-empty result; code 0 with an empty
                            // array submits nothing.
                            submitRealAuth();
                        }
                    } else {
                        ToastUtils.showToastAsync(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts realPic and imageName together. On code 0 it returns RESULT_OK to the caller and
     * finishes. The server msg is toasted whatever the code.
     */
    public final void submitRealAuth() {
        showLoading("认证中");
        EasyHttp.post(BaseNetWorkAllApi.APP_REALAUTH)
                .params("realPic", realPic)
                .params("image", imageName)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(String response) {
                        dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.optInt("code");
                            if (code == 0) {
                                // setResult has to come before finish so the caller receives
                                // RESULT_OK.
                                setResult(RESULT_OK);
                                finish();
                            }
                            String msg = jsonObject.optString("msg");
                            ToastUtils.showToastAsync(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
