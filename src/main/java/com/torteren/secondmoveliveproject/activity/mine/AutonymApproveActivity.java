/*
 * Runs real-name verification. On start it fetches explanatory rich text from the server into a
 * text view. Two tap targets open the Matisse picker for the front and back of an ID card, and the
 * picked paths are stored and previewed. The confirm tap checks the name, the ID number and both
 * images, then uploads everything as one multipart post and closes the screen on success.
 * isPickingFront is the shared state that tells onActivityResult which side a picked image belongs
 * to, since both pickers use request code 1900.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.chengz.czapp.R;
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
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

/**
 * 实名认证
 * */
public class AutonymApproveActivity extends BaseActivity {
    /**
     * Set by the two picker handlers before launching. onActivityResult reads it to decide between
     * front and back, so it must be set before the picker returns.
     */
    public boolean isPickingFront = false;
    /**
     * Replaced by the picker's list in onActivityResult, and read only by the loop there.
     */
    public List<String> selectedPaths = new ArrayList<>();
    /**
     * Null until a front image is picked. tv_queding refuses to submit while either path is empty.
     */
    public String frontImagePath;
    public String backImagePath;

    @BindView(R.id.iv_shengz_z)
    ImageView iv_shengz_z;
    @BindView(R.id.iv_shengfenz_f)
    ImageView iv_shengfenz_f;
    @BindView(R.id.et_fenzheng)
    EditText et_fenzheng;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_shimingrenzShuoming)
    TextView tv_shimingrenzShuoming;
    public AutonymApproveActivity() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_autonym_approve;
    }

    @Override
    public void initView() {
        loadAutonymStatus();
    }

    @Override
    public void initData() {
        initTitleBar("实名认证", "", true);
    }

    @OnClick(R.id.ll_shenfenz_zheng)
    public void ll_shenfenz_zheng() {
        isPickingFront = true;
        // When either check returns false the picker is not launched, though the flag has already
        // been set.
        if (checkCameraPermission() && checkStoragePermission()) {
            // One image, camera capture allowed, with request code 1900, which onActivityResult
            // matches.
            Matisse.from(this)
                    .choose(MimeType.ofImage(), false)
                    .countable(true)
                    .capture(true)
                    .theme(R.style.Matisse_Dracula)
                    .captureStrategy(new CaptureStrategy(true, "com.example.app.provider", "test"))
                    .maxSelectable(1)
                    .restrictOrientation(1)
                    .thumbnailScale(0.85F)
                    .imageEngine(new GlideImageLoader())
                    .showSingleMediaType(true)
                    .originalEnable(true)
                    .maxOriginalSize(1)
                    .autoHideToolbarOnSingleTap(true)
                    .forResult(1900);
        }
    }

    @OnClick(R.id.ll_shenfenz_fan)
    public void ll_shenfenz_fan() {
        // Same picker setup and request code as the front handler. Only the flag differs.
        isPickingFront = false;
        if (checkCameraPermission() && checkStoragePermission()) {
            Matisse.from(this)
                    .choose(MimeType.ofImage(), false)
                    .countable(true)
                    .capture(true)
                    .theme(R.style.Matisse_Dracula)
                    .captureStrategy(new CaptureStrategy(true, "com.example.app.provider", "test"))
                    .maxSelectable(1)
                    .restrictOrientation(1)
                    .thumbnailScale(0.85F)
                    .imageEngine(new GlideImageLoader())
                    .showSingleMediaType(true)
                    .originalEnable(true)
                    .maxOriginalSize(1)
                    .autoHideToolbarOnSingleTap(true)
                    .forResult(1900);
        }
    }

    @OnClick(R.id.tv_queding)
    public void tv_queding() {
        // The name is checked and sent without trimming.
        if (TextUtils.isEmpty(et_name.getText().toString())) {
            ToastUtils.showToastAsync("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(et_fenzheng.getText().toString())) {
            ToastUtils.showToastAsync("请输入身份证号");
            return;
        }
        // Only a trimmed length below 18 is rejected. Longer input and the content are not checked
        // here, and the trimmed text is what gets sent.
        if (et_fenzheng.getText().toString().trim().length()<18) {
            ToastUtils.showToastAsync("请输入正确的身份证号");
            return;
        }
        // The checks run in order, so with both images missing only the front message appears.
        if (TextUtils.isEmpty(frontImagePath)) {
            ToastUtils.showToastAsync("请上传身份证正面");
            return;
        }
        if (TextUtils.isEmpty(backImagePath)) {
            ToastUtils.showToastAsync("请上传身份证反面");
            return;
        }
        submitAutonymApproval();
    }

    public final void submitAutonymApproval() {
        HttpParams httpParams = new HttpParams();
        UIProgressResponseCallBack uiProgressResponseCallBack = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                long pr = (bytesRead * 100) / contentLength;
            }
        };
        httpParams.put("xingming", et_name.getText().toString());
        httpParams.put("idcard", et_fenzheng.getText().toString().trim());
        // Each image goes as a file part under its own key, named by the file's name, and both
        // parts share one progress callback.
        httpParams.put("zhengimg", new File(frontImagePath), new File(frontImagePath).getName(), uiProgressResponseCallBack);
        httpParams.put("fanimg", new File(backImagePath), new File(backImagePath).getName(), uiProgressResponseCallBack);
        // The message stays up until either callback hides it.
        showLoadingMessage("正在上传...");
        EasyHttp.post(BaseNetWorkAllApi.APP_renzheng_save).params(httpParams).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                hideLoading();
                try {
                    JSONObject object = new JSONObject(t);
                    int code = object.getInt("code");
                    // Code 0 closes the screen. In every parsed case the server's msg is toasted.
                    if (code == 0) {
                        finish();
                    }
                    ToastUtils.showToastAsync(object.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                hideLoading();
            }
        });
    }

    /**
     * Called from initView. The data field is read as a string and parsed again to get
     * shimingrenzheng; org.json's getString returns JSON text for a nested object, so this works
     * either way.
     */
    public final void loadAutonymStatus() {
        EasyHttp.post(BaseNetWorkAllApi.APP_renzheng_getShiming)
                .accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        hideLoading();
                        try {
                            JSONObject object = new JSONObject(t);
                            int code = object.getInt("code");
                            if (code == 0) {
                                String str = object.getString("data");
                                String shuoming = new JSONObject(str).getString("shimingrenzheng");
                                // RichText renders the server's explanation into
                                // tv_shimingrenzShuoming.
                                RichText.from(shuoming).into(tv_shimingrenzShuoming);
                            }
                            // msg is toasted on every parsed reply, success included.
                            ToastUtils.showToastAsync(object.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When no result intent arrives, the stored paths and previews stay as they were.
        if (data == null) {
            return;
        }
        // The clear runs before the switch, so a result with data under any other request code
        // also empties the list.
        selectedPaths.clear();
        switch (requestCode) {
            // result of the image picker
            case 1900:
                selectedPaths = Matisse.obtainPathResult(data);
                // maxSelectable(1) limits the list to one path, so one side is assigned once; the
                // flag picks which field and preview receive it.
                for (String path : selectedPaths) {
                    if (isPickingFront) {
                        frontImagePath = path;
                        ImageUtils.loadErrorImage(this, path, iv_shengz_z);
                    } else {
                        backImagePath = path;
                        ImageUtils.loadErrorImage(this, path, iv_shengfenz_f);
                    }
                }
                break;
            default:
                break;
        }
    }


}
