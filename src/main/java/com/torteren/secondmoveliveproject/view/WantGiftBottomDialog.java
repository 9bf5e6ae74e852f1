/*
 * A bottom sheet for building a wish message. It loads gifts into a four-column grid and lets the
 * user pick one and write text. When isCamera is set, the user also takes and uploads a photo.
 * Pressing send checks those inputs in order and packs the gift, text, uploaded URL and current
 * user id into JSON. It converts that JSON with Gson into an ImCrazyAdventureMessage, hands it to
 * iWantGiftSend and dismisses. The fields carry state between the steps: gifts and selected drive
 * the adapter, and resourceUrl is written by the upload callback and read on send.
 */
package com.torteren.secondmoveliveproject.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torteren.secondmoveliveproject.GiftBottomDialog;
import com.by.im.message.ImCrazyAdventureMessage;
import com.chengz.czapp.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean.DataBean.GiftListBean;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import callback.UploadInitCallback;
import upload.UploadManager;
import userinfo.UserInfoStore;

/**
 * 心愿单（疯狂冒险）底部弹窗：选一个心愿礼物、写心愿；isCamera 时先拍一张照片作为解锁后才能看的内容。
 * 发送交给 iWantGiftSend，由聊天页请求服务器后发出消息。
 */
public class WantGiftBottomDialog extends BottomSheetDialogFragment {

    public interface IWantGiftSend {
        void sendWant(ImCrazyAdventureMessage message);
    }

    /**
     * Read in onCreateView to choose the photo view's visibility and in onSendClick to require a
     * photo, so it must be set before the view is created.
     */
    public boolean isCamera;
    public IWantGiftSend iWantGiftSend;

    private String userId;
    private String imId;
    private ChatPresenter per;
    /**
     * The grid adapter's data; it is cleared and refilled on each successful load.
     */
    private final List<GiftListBean> gifts = new ArrayList<>();
    /**
     * The chosen gift. onBindViewHolder compares it by reference, and it stays null until a cell
     * is tapped.
     */
    private GiftListBean selected;
    /**
     * Empty until an upload succeeds, and sent as an empty string when no photo was taken.
     */
    private String resourceUrl = "";
    private RecyclerView rvGift;
    private EditText etText;
    private ImageView ivResource;

    /**
     * @param userId 对方用户 id
     * @param imId   对方 IM id
     * @param source 来源（如 "Chat"）
     */
    public void setUserid(String userId, String imId, String source) {
        this.userId = userId;
        this.imId = imId;
    }

    public void setPer(ChatPresenter per) {
        this.per = per;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain rv_gift, et_text, iv_resource and tv_send, or the lookups below
        // return null and the calls on them throw.
        View view = inflater.inflate(R.layout.dialog_want_gift, container, false);
        rvGift = view.findViewById(R.id.rv_gift);
        etText = view.findViewById(R.id.et_text);
        ivResource = view.findViewById(R.id.iv_resource);
        // Four gift cells per row.
        rvGift.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvGift.setAdapter(new GiftAdapter());
        // GONE when isCamera is false, so the photo step cannot be started.
        ivResource.setVisibility(isCamera ? View.VISIBLE : View.GONE);
        ivResource.setOnClickListener(v -> takePhoto());
        view.findViewById(R.id.tv_send).setOnClickListener(v -> onSendClick());
        // Loading starts after the adapter is attached, so notifyDataSetChanged has an adapter to
        // refresh.
        loadGifts();
        return view;
    }

    private void loadGifts() {
        EasyHttp.post(BaseNetWorkAllApi.APP_GIFT_LIST)
                .accessToken(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        toast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (rvGift == null) {
                            return;
                        }
                        try {
                            JSONObject json = new JSONObject(s);
                            // Any code other than 0 counts as failure and its msg is shown. A
                            // missing code reads as 0 and counts as success.
                            if (json.optInt("code") != 0) {
                                toast(json.optString("msg"));
                                return;
                            }
                            gifts.clear();
                            // Missing data falls back to "[]", which gives an empty grid.
                            // Otherwise Gson parses the array text into GiftListBean objects.
                            gifts.addAll(new Gson().fromJson(json.optString("data", "[]"), new TypeToken<List<GiftListBean>>() {
                            }.getType()));
                            rvGift.getAdapter().notifyDataSetChanged();
                        } catch (Exception e) {
                            // Parse failures are only printed; no toast is shown.
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void takePhoto() {
        // Opens the camera for one image, whose result arrives in onResult.
        PictureSelector.create(requireActivity()).openCamera(SelectMimeType.ofImage()).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result.isEmpty()) {
                    return;
                }
                LocalMedia media = result.get(0);
                // Prefers the compressed file when one exists and otherwise uses the original
                // path.
                String path = !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath() : media.getRealPath();
                // The upload starts at once, and resourceUrl keeps its old value until the upload
                // succeeds.
                upload(path);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void upload(String path) {
        // The upload is issued only from initSucess, so nothing is sent unless initialization
        // succeeds.
        UploadManager.Companion.getInstance().init(new UploadInitCallback() {
            @Override
            public void initSucess() {
                super.initSucess();
                UploadManager.Companion.getInstance().upload("image/", path, new UploadManager.UploadListener() {
                    @Override
                    public void progress(int progress) {
                    }

                    @Override
                    public void success(@NonNull String url) {
                        // Saving the URL is what satisfies the photo check in onSendClick. The
                        // preview then loads the uploaded image rather than the local file.
                        resourceUrl = url;
                        if (ivResource != null) {
                            Glide.with(ivResource).load(url).into(ivResource);
                        }
                    }

                    @Override
                    public void failure() {
                        // resourceUrl is left as it was, so an earlier successful photo would
                        // still be sent.
                        toast("上传失败");
                    }
                });
            }
        });
    }

    private void onSendClick() {
        // The checks run in the order gift, text, photo; the first one that fails shows its toast
        // and stops the send.
        if (selected == null) {
            toast("请选择心愿礼物");
            return;
        }
        // Text made only of whitespace counts as empty after trim.
        String text = etText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            toast("请写下你的心愿");
            return;
        }
        if (isCamera && TextUtils.isEmpty(resourceUrl)) {
            toast("请拍张照片");
            return;
        }
        // 消息体即服务器与 IM 消息里的 json
        JSONObject json = new JSONObject();
        try {
            // The gift id and user id are sent as strings by concatenating them with an empty
            // string.
            json.put("giftsId", "" + selected.getId());
            json.put("giftImg", selected.getPicture());
            json.put("giftsName", selected.getGiftname());
            json.put("giftsPrice", selected.getGoldmoney());
            json.put("svgaUrl", selected.getSvgaaddress());
            json.put("text", text);
            json.put("resourceUrl", resourceUrl);
            // This is inside the try, so a failure here, such as missing user info, is only
            // printed and the message goes out without userId.
            json.put("userId", "" + UserInfoStore.getUserInfo(requireContext()).getData().getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (iWantGiftSend != null) {
            // Gson maps each key to the ImCrazyAdventureMessage field with the same name or
            // serialized name, and ignores keys that have no such field.
            iWantGiftSend.sendWant(new Gson().fromJson(json.toString(), ImCrazyAdventureMessage.class));
        }
        // Dismisses even when no listener is set. Allowing state loss avoids an exception if the
        // host state is already saved.
        dismissAllowingStateLoss();
    }

    private void toast(String text) {
        // Network and upload callbacks can arrive after the fragment detaches; without a context
        // the toast is skipped.
        if (getContext() != null) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    /** 4 列礼物，单击选中 */
    private class GiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Cells come from GiftBottomDialog.newGiftCell; the anonymous subclass is needed
            // because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(GiftBottomDialog.newGiftCell(parent)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            GiftListBean gift = gifts.get(position);
            // A cell is drawn as selected when its gift is the same object as selected.
            GiftBottomDialog.bindGiftCell(holder.itemView, gift, gift == selected);
            holder.itemView.setOnClickListener(v -> {
                // Rebinding every cell clears the old highlight and marks the new one.
                selected = gift;
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return gifts.size();
        }
    }
}
