/*
 * Edits a circle's greeting set: one required image greeting, shown in `greetingImage` and held in
 * `imageUrl`, plus list rows that can hold text, an image (`sayType` 2) or audio (`sayType` 3).
 * `loadGreetings` fetches the saved set by circle id and fills the header and up to three rows.
 * The adapter reports row edits and media requests over EventBus. Picked images and recorded audio
 * are uploaded by first initialising `UploadManager` and then uploading. The returned URL is
 * written into the slot that `selectedIndex` names. `saveGreetings` posts the image first, then
 * every row with content, and closes the screen on success.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.GreetingAdapter;

import callback.UploadInitCallback;

import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.torteren.secondmoveliveproject.base.BaseActivityNew;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.GreetingBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.bean.circle.CircleBean;
import com.torteren.secondmoveliveproject.fragment.RecordAudioCenterDialogFragment;
import com.torteren.secondmoveliveproject.utils.GlideImageLoader2;
import com.torteren.secondmoveliveproject.utils.ImageLoader;
import com.torteren.secondmoveliveproject.utils.ToastUtil2;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import databinding.CircleGreetingBinding;

import java.util.ArrayList;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import upload.UploadManager;

/**
 * 圈子个性招呼设置
 */

public class CircleGreetingActivity extends BaseActivityNew {
    /**
     * Its `dataList` is filled by `loadGreetings`, edited through events and uploads, and read by
     * `saveGreetings`.
     */
    public GreetingAdapter adapter;
    /**
     * Marks the slot the next upload fills: -1 for none, -2 for the header image, and 0 or more
     * for an adapter row. Upload success resets it to -1.
     */
    public int selectedIndex = -1;//选中的图片
    /**
     * The header image's URL. `saveGreetings` refuses to save while it is empty, and the clear
     * button sets it to "".
     */
    public String imageUrl;
    /**
     * Read from the "data" extra. Its `id` is sent as `groupId` on both the load and the save
     * request.
     */
    public CircleBean circle;
    public CircleGreetingBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CircleGreetingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initTitleBar(binding.titleBar);
        // Registration is needed for `eventMessage` to receive the adapter's `GreetingBean`
        // events. `onDestroy` unregisters it.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        imagecache.ImageCacheInit.initialize(BaseAppLication.getCurrentApplication(), false);

        circle = (CircleBean) getIntent().getSerializableExtra("data");
        initView();
        loadGreetings();
    }

    @Override
    protected void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    //初始化
    public final void initView() {
        binding.closeButton.setOnClickListener(this::onCloseClicked);
        adapter = new GreetingAdapter(this,null);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.saveButton.setOnClickListener(this::onSaveClicked);
        binding.greetingImage.setOnClickListener(this::onAvatarClicked);
        binding.clearImageButton.setOnClickListener(this::onClearImageClicked);
    }

    /**
     * The bean's `isOpenPic` flag decides the case. When it is false, the bean replaces row
     * `message.index` and the list redraws. When it is true, the index becomes the upload target,
     * and `sayType` 2 opens the picker while 3 opens the recorder, but only if
     * `checkRecordPermission` returns true. Any other `sayType` only records the index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(GreetingBean message) {
        if (!message.isOpenPic){
            adapter.dataList.set(message.index,message);
            adapter.notifyDataSetChanged();
        }else{
            selectedIndex = message.index;
            if (message.sayType == 2){
                openImagePicker();
            }else if (message.sayType == 3){
                if (checkRecordPermission()){
                    showAudioRecorder();
                }
            }
        }
    }
    //关闭
    private void onCloseClicked(View view) {
        finish();
    }
    //保存
    private void onSaveClicked(View view) {
        saveGreetings();
    }


    private void onAvatarClicked(View view) {
        // The value -2 routes the picked image to the header, not to a row.
        selectedIndex = -2;
        openImagePicker();
    }
    //清除图片
    private void onClearImageClicked(View view) {
        // Clearing to "" makes `saveGreetings` stop until a new image is uploaded.
        imageUrl = "";
        binding.greetingImage.setImageResource(R.drawable.add_image_icon);
    }
    //初始化上传图片
    private void initThenUploadImage(String path){
        showLoading();
        UploadManager.Companion.getInstance().init(new UploadInitCallback(){
            @Override
            public void initFail() {
                super.initFail();
                hideLoading();
            }

            @Override
            public void initSucess() {
                super.initSucess();
                uploadImageFile(path);
            }
        });
    }
    //延时上传图片
    public final void scheduleImageUpload(String path){
        try {
            binding.recyclerView.postDelayed(()->{
                initThenUploadImage(path);
            },50);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    //回调
    public class PictureResultListener implements OnResultCallbackListener<LocalMedia> {

        @Override
        public void onCancel() {

        }

        /**
         * Selection mode 1 in `openImagePicker` means only the first picked item is used. For a
         * row target, `sayType` is set to 2 before the upload, so the row is already an image row
         * when its URL arrives.
         */
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            if (selectedIndex != -2) {
                adapter.dataList.get(selectedIndex).sayType = 2;
            }
            //上传
            scheduleImageUpload(result.get(0).getRealPath());

        }
    }
    //开始上传图片
    public final void uploadImageFile(String path){
        // The upload is stored under the "image/" prefix. Failure shows a toast and hides the
        // loading indicator, and `selectedIndex` is left as it was.
        UploadManager.Companion.getInstance().uploadFile("image/", path,
                new UploadManager.UploadListener() {
                    @Override
                    public void failure() {
                        ToastUtil2.showToastAsync("获取图片失败,请重试");
                        hideLoading();
                    }
                    @Override
                    public void progress(int uploadPercent) {
                        System.out.println("-----> "+uploadPercent);
                    }

                    @Override
                    public void success(@NonNull String url) {
                       hideLoading();
                        System.out.println("-----> "+url +"    "+ Thread.currentThread().getName());
                        // The slot update is posted with `runOnUiThread`, so the adapter and image
                        // view change on the main thread whatever thread `success` is called on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //设置头像
                                if (selectedIndex == -2) {
                                    imageUrl = url;
                                    ImageLoader.OssImageLoaderHelper.load(url,binding.greetingImage);
                                }else {
                                    if (selectedIndex != -1){
                                        adapter.dataList.get(selectedIndex).content = url;
                                        adapter.notifyDataSetChanged();
                                    }

                                }
                                // Resetting to -1 stops a later upload from writing into this slot
                                // again.
                                selectedIndex = -1;
                            }
                        });
                    }
                });
    }


    public final void openImagePicker() {
        com.luck.picture.lib.basic.PictureSelector.create(this).openGallery(com.luck.picture.lib.config.SelectMimeType.ofImage())
               .setImageEngine(GlideImageLoader2.getInstance()).setSelectionMode(1).
                forResult(new PictureResultListener());
    }
    //加载招呼文本
    public final void loadGreetings() {
        // On code 0, only item 0 can become the header, and only if its `sayType` is 2. The rest
        // go into rows up to a total of three, and blank beans pad the list to three. For example,
        // [image, textA, textB] gives header = image and rows textA, textB plus one blank. Five
        // texts give their first three as rows. Any other code leaves the list unchanged.
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.CIRCLE_SAY_HI_LIST)
                .params("groupId", circle.id + "")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Toast.makeText(getBaseContext(), "获取失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(String t) {
                        System.out.println(Thread.currentThread().getName() + "=================");
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            if (jsonObject.getInt("code") == 0){
                                WrapperBean<ArrayList<GreetingBean>> wrapperBean =  new Gson().fromJson(t,
                                        new com.google.gson.reflect.TypeToken<WrapperBean<ArrayList<GreetingBean>>>(){}.getType());
                                for (int i=0;i<wrapperBean.data.size();i++){
                                    if (i == 0 && wrapperBean.data.get(0).sayType == 2){
                                        imageUrl = wrapperBean.data.get(0).content;
                                        ImageLoader.OssImageLoaderHelper.load(imageUrl,binding.greetingImage);
                                    } else {
                                        // Rows are only added to an existing list, so loading
                                        // twice would keep the earlier rows ahead of the new ones.
                                        if (adapter.dataList.size() < 3){
                                            adapter.dataList.add(wrapperBean.data.get(i));
                                        }
                                    }
                                }
                                while (adapter.dataList.size() < 3) {
                                    adapter.dataList.add(new GreetingBean());
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil2.showToastAsync("获取失败");
                        }
                    }
                });
    }

    //保存问候语
    public final void saveGreetings() {
        // The header image is mandatory, so nothing is sent without it.
        if (TextUtils.isEmpty(imageUrl)) {
            ToastUtil2.showToastAsync("请选择图片");
            return;
        }
        // The payload is the header image as a `sayType` 2 bean, then each row with non-empty
        // content, tagged with the circle id. Empty rows are dropped. For example, image plus rows
        // [text, "", audio] sends three items.
        ArrayList<GreetingBean> greetings = new ArrayList<>();
        greetings.add(new GreetingBean(2, imageUrl,circle.id+""));
        for (int i=0;i<adapter.dataList.size();i++){
            if (!TextUtils.isEmpty(adapter.dataList.get(i).content)){
                adapter.dataList.get(i).groupId = circle.id+"";
                greetings.add(adapter.dataList.get(i));
            }
        }
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.CIRCLE_SAY_HI_DEFAULT)
                .upJson(new Gson().toJson(greetings))
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Toast.makeText(getBaseContext(), "保存失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(String t) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            // The screen closes only when the server returns code 0. Other codes
                            // just hide the loading indicator.
                            if (jsonObject.getInt("code") == 0){
                                ToastUtil2.showToastAsync("设置成功");
                                finish();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * 展示音频弹框
     */
    public final void showAudioRecorder() {
        // When recording finishes, the selected row takes the size and `sayType` 3 before its
        // audio is uploaded, so `selectedIndex` must already name a row set by `eventMessage`.
        RecordAudioCenterDialogFragment dialog =  RecordAudioCenterDialogFragment.newInstance();
        dialog.show(getSupportFragmentManager(), RecordAudioCenterDialogFragment.class.getSimpleName());
        dialog.setCancelListener(new RecordAudioCenterDialogFragment.OnRecordCancelListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.setFinishListener(new RecordAudioCenterDialogFragment.OnRecordFinishedListener() {
            @Override
            public void onRecordFinished(int size,String path) {
                System.out.println("-----> "+path + "  " + size);
                adapter.dataList.get(selectedIndex).size = size;
                adapter.dataList.get(selectedIndex).sayType = 3;
                initThenUploadAudio(path);
            }
        });
    }
    //初始化上传音频
    public final void initThenUploadAudio(String path) {
        try {
            showLoading();
            UploadManager.Companion.getInstance().init(new UploadInitCallback(){
                @Override
                public void initFail() {
                    super.initFail();
                    hideLoading();
                }

                @Override
                public void initSucess() {
                    super.initSucess();
                    uploadAudioFile(path);
                }
            });
        } catch (Exception e) {
             e.printStackTrace();
        }


    }
    //开始上传音频
    public final void uploadAudioFile(String path){
        // Audio is uploaded under the same "image/" prefix as images.
        UploadManager.Companion.getInstance().uploadFile("image/", path,
                new UploadManager.UploadListener() {
                    @Override
                    public void failure() {
                        System.out.println("-----> failure");
                        ToastUtil2.showToastAsync("获取音频失败,请重试");
                        hideLoading();
                    }
                    @Override
                    public void progress(int uploadPercent) {
                        System.out.println("-----> "+uploadPercent);
                    }

                    @Override
                    public void success(@NonNull String url) {
                        hideLoading();
                        System.out.println("-----> "+url +"    "+ Thread.currentThread().getName());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only row targets are filled here, since audio is only recorded
                                // for rows. The index is reset inside the check, so -1 stays as it
                                // is.
                                if (selectedIndex != -1){
                                    adapter.dataList.get(selectedIndex).content = url;
                                    adapter.notifyDataSetChanged();
                                    selectedIndex = -1;
                                }
                            }
                        });
                    }
                });

    }
}
