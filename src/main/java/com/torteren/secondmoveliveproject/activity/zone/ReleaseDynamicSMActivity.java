/*
 * Publishes a check-in post made of text and one photo picked from the gallery, aimed at the user
 * whose id arrives in the im_target_id extra. Tapping the right header button validates input,
 * shows a loading dialog and starts a chain of callbacks: upload service init, then Luban
 * compression, then upload, then the release request. imagePath is the state this chain shares: it
 * holds the local file path after picking and is replaced by the uploaded URL before submitDynamic
 * reads it. Each callback that ends the chain hides the loading dialog.
 */
package com.torteren.secondmoveliveproject.activity.zone;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.chengz.czapp.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.utils.GlideImageLoader2;
import com.torteren.secondmoveliveproject.utils.ImageLoader;
import com.torteren.secondmoveliveproject.utils.LoginUtils;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;

import top.zibin.luban.OnCompressListener;
import top.zibin.luban.Luban;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import uploadcallback.UploadInitCallback;
import upload.UploadManager;
import userinfo.UserInfoStore;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ReleaseDynamicSMActivity extends BaseActivity {


    /**
     * Id of the other party, read from the launching intent and sent as otherId; it is null if the
     * extra is absent.
     */
    String targetId;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_textNum)
    TextView tv_textNum;
    @BindView(R.id.edit_commit)
    EditText edit_commit;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    /**
     * Local file path after picking and remote URL after a successful upload; empty or null means
     * no photo has been chosen yet.
     */
    private String imagePath;

    @OnClick(R.id.rl_back)
    public void rl_back() {
        finish();
    }

    @OnClick(R.id.rl_right)
    public void rl_right() {
        // Checks run in the order login, text, photo. The text check uses the trimmed content, so
        // whitespace-only input is rejected, but the untrimmed text is what gets sent.
        if (!LoginUtils.isAllowed()) return;
        if (TextUtils.isEmpty(edit_commit.getText().toString().trim())) {
            ToastUtils.showToastAsync("请填写发布内容");
            return;
        }
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtils.showToastAsync("请拍摄照片");
            return;
        }
        showLoading("正在发布...");
        initImAndSubmit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_dynamic_sm;
    }

    @Override
    public void initData() {
        targetId = getIntent().getStringExtra("im_target_id");
        tv_title.setText("发布签到");
        edit_commit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is counted after trimming, so leading and trailing spaces do not count
                // toward 200. The toast fires only at exactly 200. The counter shows 0 when the
                // trimmed text is empty.
                String content = s.toString().trim();
                if (content.length() > 0) {
                    if (content.length() == 200) {
                        ToastUtils.showToastAsync("最多输入200字");
                    }
                    // For example, typing "  hi " trims to "hi" and shows 2/200.
                    tv_textNum.setText(content.length() + "/200");
                } else {
                    tv_textNum.setText("0/200");
                }
            }
        });
    }

    @Override
    public void initView() {
        iv_image.setOnClickListener(v -> pickImage(v));
    }

    private void pickImage(View view) {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageLoader2.getInstance())
                .forResult(new OnResultCallbackListener<LocalMedia>() {

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first selected item is used, and its real file path drives both
                        // the preview and the later upload.
                        imagePath = result.get(0).getRealPath();
                        ImageLoader.INSTANCE.loadImage(imagePath, iv_image);
                    }
                });
    }

    /**
     * 初始化上传服务，成功后压缩并上传图片
     */
    private void initImAndSubmit() {
        UploadManager.Companion.getInstance().init(new UploadInitCallback() {
            @Override
            public void initFail() {
                // Init failure ends the chain with only the loading dialog hidden; no toast is
                // shown.
                super.initFail();
                hideLoading();
            }

            @Override
            public void initSucess() {
                super.initSucess();
                // Compression runs only after init succeeds, so upload is never reached if init
                // fails.
                compressImage(imagePath);
            }
        });

    }

    private void compressImage(final String path) {
        Luban.with(this)
                .load(new File(path))
                .ignoreBy(200)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        Log.e("zq", "开始压缩");
                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.e("zq", "压缩成功，" + "压缩后图片位置:" + file.getPath() + "压缩后图片大小:" + file.length() / 1024 + "KB");
                        uploadImage(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e1) {
                        Log.e("zq", "压缩失败,原图上传");
                        // If compression fails the original file is uploaded instead, so a
                        // compression error does not stop the post.
                        uploadImage(path);
                    }
                }).launch();
    }

    private void submitDynamic() {
        HttpParams httpParams = new HttpParams();
        // message is sent as typed, including leading and trailing whitespace, and image holds the
        // uploaded URL at this point.
        httpParams.put("message", edit_commit.getText().toString());
        httpParams.put("image", imagePath);
        httpParams.put("otherId", targetId);
        // The id is turned into a string by concatenation; this step needs stored user info with
        // its data present.
        httpParams.put("userId", UserInfoStore.getUserInfo(this).getData().getId() + "");
        EasyHttp.post(BaseNetWorkAllApi.APP_ZONE_DYNAMIC_RELEASE)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        ToastUtils.showToastAsync("发布失败");
                    }

                    @Override
                    public void onSuccess(String t) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            // getInt throws JSONException when code is missing or not numeric,
                            // which lands in the catch below. After the success toast, msg is
                            // toasted as well.
                            if (jsonObject.getInt("code")==0){
                                ToastUtils.showToastAsync("发布成功");
                                finish();
                            }
                            ToastUtils.showToastAsync(jsonObject.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void uploadImage(String imagePath) {
        // Files go under the image/ prefix. The parameter shadows the field, so the field is
        // written through the outer-class qualifier.
        UploadManager.Companion.getInstance().upload("image/", imagePath, new UploadManager.UploadListener() {
            @Override
            public void success(@NonNull String url) {
                System.out.println("-----> " + url);
                // This must be set before submitDynamic runs, because submitDynamic reads the
                // field to fill image.
                ReleaseDynamicSMActivity.this.imagePath = url;
                ReleaseDynamicSMActivity.this.submitDynamic();
            }

            @Override
            public void progress(int percent) {
                System.out.println("-----> " + percent);
            }

            @Override
            public void failure() {
                System.out.println("-----> failure");
                hideLoading();
                ToastUtils.showToastAsync("上传失败");
            }
        });
    }
}
