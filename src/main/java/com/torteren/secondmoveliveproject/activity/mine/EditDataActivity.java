/*
 * Profile editor whose fields start from the current user data, with each edit saved on its own.
 * An avatar change goes from the picker to onActivityResult, then uploadAvatar, then saveAvatar.
 * The loading view stays up from the start of the upload until the save reply arrives. A nickname
 * edit comes back as an activity result and only updates the label. The signature is posted
 * straight from its save button. After the avatar or signature is saved, the stored user info is
 * rewritten with the new value. The photo, video and voice rows only open their own activities.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.activity.mine.auth.VoiceRecordActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.utils.ImageLoader;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.List;

import config.AppConfig;
import upload.UploadManager;
import userinfo.UserInfoStore;

/**
 * 编辑资料：头像（选图 → APP_UPLOAD → 经资料完善接口存为头像）、昵称（AmentNameActivity）、签名，
 * 形象照片、视频墙、语音签名各进入已有的对应页面
 */
public class EditDataActivity extends BaseActivity {

    /**
     * These request codes let onActivityResult tell the nickname result apart from the
     * image-picker result.
     */
    private static final int REQUEST_NICK = 1;
    private static final int REQUEST_AVATAR = 2;
    private TextView tvNick;
    private ImageView ivAvatar;
    private EditText etSign;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_data;
    }

    @Override
    public void initView() {
        initTitleBar("编辑资料", "", true);
        MinePersonalBean.DataBean data = UserIdProvider.data();
        tvNick = findViewById(R.id.tv_nick);
        tvNick.setText(data.nick);
        ivAvatar = findViewById(R.id.iv_avatar);
        ImageLoader.INSTANCE.loadAvatar(data.pic, ivAvatar);
        etSign = findViewById(R.id.et_sign);
        etSign.setText(data.mysign);
        findViewById(R.id.ll_nick).setOnClickListener(v ->
                startActivityForResult(new Intent(this, AmentNameActivity.class), REQUEST_NICK));
        findViewById(R.id.ll_avatar).setOnClickListener(v ->
                Matisse.from(this).choose(MimeType.ofImage(), false).maxSelectable(1).forResult(REQUEST_AVATAR));
        findViewById(R.id.tv_sign_save).setOnClickListener(v -> saveSign());
        findViewById(R.id.ll_photos).setOnClickListener(v -> startActivity(new Intent(this, RealPersonAuthActivity.class)));
        findViewById(R.id.ll_video).setOnClickListener(v -> startActivity(new Intent(this, VideoRenzhengNewActivity.class)));
        findViewById(R.id.ll_voice).setOnClickListener(v -> startActivity(new Intent(this, VoiceRecordActivity.class)));
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The nickname screen returns the new name in the "Result" extra. Cancelled results and
        // results with null data are ignored, and only the label changes here.
        if (requestCode == REQUEST_NICK && resultCode == RESULT_OK && data != null) {
            tvNick.setText(data.getStringExtra("Result"));
        } else if (requestCode == REQUEST_AVATAR && resultCode == RESULT_OK && data != null) {
            // maxSelectable(1) allows at most one path, so the first entry is the chosen image. An
            // empty list uploads nothing.
            List<String> paths = Matisse.obtainPathResult(data);
            if (!paths.isEmpty()) {
                uploadAvatar(new File(paths.get(0)));
            }
        }
    }

    private void uploadAvatar(File file) {
        showLoading();
        // Uploads the file under the "image/" prefix. On success, the loading view shown above
        // stays up until saveAvatar's reply hides it.
        UploadManager.instance.get().upload("image/", file.getPath(), new UploadManager.UploadListener() {
            @Override
            public void success(String url) {
                // The returned URL is then written to the profile in a second request.
                saveAvatar(url);
            }

            @Override
            public void failure() {
                // If the upload fails, the flow ends here and saveAvatar is never reached.
                hideLoading();
                ToastUtils.showToastAsync("上传失败");
            }

            // Progress updates are ignored, and only the loading view is shown.
            @Override
            public void progress(int percent) {
            }
        });
    }

    /** 资料完善接口（PerfecttheinformationBirthdayActivity 所用）以 ossImage 存头像，性别、生日照原样带上 */
    private void saveAvatar(String url) {
        MinePersonalBean.DataBean data = UserIdProvider.data();
        // ANDROID_ID is read again on each save and sent as equipmentId.
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        EasyHttp.post(BaseNetWorkAllApi.APP_completeMaterial)
                .params("ossImage", url)
                .params("sex", data.sex + "")
                .params("shengri", data.birthday)
                .params("nicheng", "")
                .params("comeFrom", AppConfig.comeFrom + "")
                .params("equipmentId", androidId)
                .accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject json = new JSONObject(s);
                    // Only when the code is 0 is the stored user info rewritten with the new URL
                    // and the new avatar drawn. Otherwise the old image stays.
                    if (json.getInt("code") == 0) {
                        MinePersonalBean info = UserInfoStore.getUserInfo(EditDataActivity.this);
                        info.getData().pic = url;
                        UserInfoStore.saveUserInfo(EditDataActivity.this, info);
                        ImageLoader.INSTANCE.loadAvatar(url, ivAvatar);
                    }
                    // The server's msg is toasted on success and failure alike.
                    ToastUtils.showToastAsync(json.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                hideLoading();
                ToastUtils.showToastAsync("保存失败");
            }
        });
    }

    private void saveSign() {
        String sign = etSign.getText().toString().trim();
        // The signature is trimmed first, so a value such as "  " counts as empty and is rejected
        // without a request.
        if (TextUtils.isEmpty(sign)) {
            ToastUtils.showToastAsync("请输入签名");
            return;
        }
        showLoading();
        // Only mysign is posted, so the other profile fields are not sent in this request.
        EasyHttp.post(BaseNetWorkAllApi.APP_updateProfile)
                .params("mysign", sign)
                .accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject json = new JSONObject(s);
                    if (json.getInt("code") == 0) {
                        MinePersonalBean info = UserInfoStore.getUserInfo(EditDataActivity.this);
                        // The trimmed value is cached, which is the same value that was sent.
                        info.getData().mysign = sign;
                        UserInfoStore.saveUserInfo(EditDataActivity.this, info);
                    }
                    ToastUtils.showToastAsync(json.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                hideLoading();
                ToastUtils.showToastAsync("保存失败");
            }
        });
    }
}
