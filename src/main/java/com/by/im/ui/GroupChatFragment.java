/*
 * Runs a group chat screen on top of the stock group chat fragment. It replaces the send, voice,
 * short-phrase and extra-panel handlers, and sends outgoing text, image, voice, gift, red-pack,
 * exchange-photo and adventure messages through chatView or the hosting GroupChatActivity's
 * messageSender. Server data arrives through the LiveData observers set up in observeLiveData,
 * whose handlers open screens, fill the online-member row or send follow-up chat messages.
 * EventBus events handled by the onMessageEvent methods store the tapped red pack, adventure or
 * exchange in fields that later picker, upload and result callbacks read. Media goes through pick,
 * optional compression, UploadManager init and upload, then either a chat message or a server
 * submit.
 */
package com.by.im.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.by.im.IMCustomImageView;
import com.by.im.IMCustomMoreView;
import com.by.im.ShortMessageHelper;
import com.by.im.event.CrazyAdventureEvent;
import com.by.im.event.CrazyAdventureModifyStatusEvent;
import com.by.im.event.ExchangePicEvent;
import com.by.im.event.GroupRedPackEvent;
import com.by.im.event.MessageMinCircleEvent;
import com.by.im.event.MessageSendGiftsEven;
import com.by.im.event.MessageUnlockAdventureEvent;
import com.by.im.event.SendPickUpEvent;
import com.by.im.message.ImCSImageMessage;
import com.by.im.message.ImCrazyAdventureManMessage;
import com.by.im.message.ImCrazyAdventureMessage;
import com.by.im.message.ImExchangePicMessage;
import com.by.im.message.ImGiftMessage;
import com.by.im.message.ImGroupRedPackMessage;
import com.by.im.message.ImMiniCircleMessage;
import com.by.im.message.ImRedPackMessage;
import com.by.im.message.ImTipMessage;
import com.by.im.message.ImWantGiftMessage;
import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.torteren.secondmoveliveproject.GiftBottomDialog;
import com.torteren.secondmoveliveproject.TXKit.chat.GroupChatActivity;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity;
import com.torteren.secondmoveliveproject.activity.group.GroupJoinActivity;
import com.torteren.secondmoveliveproject.activity.group.GroupSettingActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.BaseObjectBean;
import com.torteren.secondmoveliveproject.bean.BaseWrapperBean;
import com.torteren.secondmoveliveproject.bean.CustomImageBean;
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean;
import com.torteren.secondmoveliveproject.bean.ImMessageMoney;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.bean.RedPackInfoBean;
import com.torteren.secondmoveliveproject.bean.RedPackTaskBean;
import com.torteren.secondmoveliveproject.bean.UserInfoBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.bean.circle.CircleBean;
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean;
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean;
import com.torteren.secondmoveliveproject.bean.group.GroupMember;
import com.torteren.secondmoveliveproject.dialog.InfoDialog;
import com.torteren.secondmoveliveproject.dialog.LoadingDialog;
import com.torteren.secondmoveliveproject.dialog.MessageDialog;
import com.torteren.secondmoveliveproject.dialog.RedPackDialog;
import com.torteren.secondmoveliveproject.dialog.SelectionDialog;
import com.torteren.secondmoveliveproject.dialog.TextDialog;
import com.torteren.secondmoveliveproject.fragment.RecordAudioCenterDialogFragment;
import com.torteren.secondmoveliveproject.utils.GlideImageLoader2;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.RxRetrofitHttp.utils.DoubleUtils;
import com.tencent.imsdk.v2.V2TIMCompleteCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatFragment;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.component.audio.AudioRecorder;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import adapter.UserAvatarAdapter;
import org.greenrobot.eventbus.EventBus;
import imagecache.ImageCacheInit;
import callback.UploadInitCallback;
import androidx.core.app.ActivityCompat;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.Luban;
import androidx.activity.result.contract.ActivityResultContracts;
import chatevent.ChatMessageEvent;
import com.luck.picture.lib.config.SelectMimeType;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import toast.ToastHelper;
import upload.UploadManager;
import userinfo.UserInfoStore;
import viewmodel.ChatViewModel;
import viewmodel.CircleInfoViewModel;
import viewmodel.CircleViewModel;
import viewmodel.DynamicViewModel;
import viewmodel.OtherInfoViewModel;
import viewmodel.RedPackViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupChatFragment extends TUIGroupChatFragment {

    /**
     * Group details from the latest successful group-info result. The notice dialog, extra-panel
     * position 0, the shop menu and the sign-in observer read it, and it is null until that first
     * result arrives.
     */
    public GroupInfoBean groupInfo;
    public int lastEventType = -1;
    public int lastPlayType = -1;
    /**
     * Member chosen for a one-to-one red pack by openRedPackSender; redPackLauncher copies this
     * member's id, nick and picture into the outgoing message when the returned selectType is 2.
     */
    public UserInfoBean.DataBean receiverUser;
    /**
     * Profiles already fetched, keyed by IM id (tengxuncode). onUserIconClicked checks it before
     * asking the server. uploadExchangePic looks up the receiver here, and that lookup finds an
     * entry because the popup that starts an exchange opens only after the profile is cached.
     */
    public HashMap<Integer, UserInfoBean.DataBean> userCache = new HashMap<>();
    /**
     * Cleared on the first successful group-info result, so the sign-in request goes out once per
     * fragment instance even though onResume asks for group info again.
     */
    public boolean firstLoad = true;
    /**
     * Its id is sent as group_id to the red-pack screen, as the adventure target and to exitGroup.
     */
    public ChatInfo chatInfo;
    /**
     * Fetches profiles for the avatar popup. Like the other view-model fields it is created in
     * observeLiveData and is null before that runs.
     */
    public OtherInfoViewModel userRepository;
    /**
     * Chat message of the photo exchange being answered, set by the ExchangePicEvent handler; for
     * request code 10002 uploadExchangePic rewrites its cloud custom data.
     */
    public V2TIMMessage exchangeMessage;
    /**
     * Source of the simple-result LiveData handled by onSimpleResult.
     */
    public ChatViewModel commonRepository;
    /**
     * Asked for circle info by the MessageMinCircleEvent handler; the answer chooses between the
     * circle detail and join screens.
     */
    public CircleViewModel circleRepository;
    /**
     * Asked for sign-in info after the first group-info result; a successful answer lets the
     * activity show groupInfo.
     */
    public CircleInfoViewModel signInRepository;
    /**
     * Serves group info, apply count, online members, notice confirmation and leaving the group.
     */
    public DynamicViewModel groupRepository;
    /**
     * Media kind of the red pack or adventure in progress, set by the CrazyAdventureEvent and
     * GroupRedPackEvent handlers. submitAdventureMedia picks its parameter names from it (2 voice,
     * 3 video, 4 img).
     */
    public int adventureType;
    /**
     * Red pack in progress, set by the same two handlers; sent as packetId with submitted media
     * and written into the adventure task message.
     */
    public String redPackId;
    /**
     * Dialog for an outgoing photo exchange. MediaPickCallback stores the taken photo's path in it
     * with setText; onPublishSubmitClick and uploadExchangePic read that path and the typed
     * content.
     */
    public InfoDialog publishDialog;
    /**
     * Payload of the tapped group red pack, passed on to RedPackDialog.
     */
    public ImGroupRedPackMessage groupRedPackMessage;
    /**
     * Chat message of the tapped red pack; updateRedPackState writes the new state into it, so the
     * GroupRedPackEvent handler must have set it first.
     */
    public TUIMessageBean pendingMessage;
    public RedPackViewModel redPackRepository;
    /**
     * Message whose avatar was tapped. Its sender is the IM id for the gift sheet and the key used
     * to find the exchange receiver.
     */
    public TUIMessageBean selectedMessage;
    /**
     * Payload of the exchange being answered; after upload it gets state 1 and the received URL
     * and is written back into exchangeMessage.
     */
    public ImExchangePicMessage exchangePicMessage;
    /**
     * Avatar view the action popup is placed against.
     */
    public View anchorView;
    /**
     * Sender of the adventure being answered, placed in the task message as tagUserId.
     */
    public String senderId;
    public RecyclerView userRecyclerView;
    public UserAvatarAdapter userAdapter;
    /**
     * Custom image panel, created on first use from the extra panel and reused.
     */
    public IMCustomImageView customImageView;
    /**
     * Last custom image picked; sendCustomImageMessage reads its type, width and height, so it
     * must be set before a msg_image_custom send.
     */
    public CustomImageBean customImage;
    /**
     * Extra input panel, created on the first tap of the custom more button and reused.
     */
    public IMCustomMoreView customMorePanel;
    /**
     * Created by the first showLoading; until then hideLoading does nothing.
     */
    public LoadingDialog loadingDialog;
    public IMGifsListDataBean.DataBean.GiftListBean selectedGift = null;

    /**
     * Outcome of an upload run through initAndUploadFile or uploadImage: success receives the
     * remote URL, onFailure is called when init or upload fails.
     */
    public interface UploadCallback {
        void success(String url);

        void onFailure();
    }

    /**
     * Receives the path to upload after compressFile: the compressed file's path, or the input
     * path when compression fails.
     */
    public interface CompressCallback {
        void onCompressed(String path);
    }

    /**
     * Hides the loading dialog whatever the outcome. Status 0 hands the result map to
     * sendAdventureStatusMessage; any other status shows the server text unless it is empty.
     */
    private void onAdventureStatusLoaded(BaseObjectBean bean) {
        hideLoading();
        if (bean.getStatus() == 0) {
            sendAdventureStatusMessage((HashMap<String, Object>) bean.getData());
        } else {
            if (!TextUtils.isEmpty(bean.getMsg())) {
                ToastHelper.show(requireActivity(), bean.getMsg());
            }
        }
    }

    /**
     * Success hook run by onSimpleResult; it does nothing.
     */
    public final void onEmptyResult() {
    }

    /**
     * Opens the action popup for another member's avatar. A cached profile opens the popup at
     * once; otherwise the profile request goes out and the userRepository observer caches the
     * answer and opens the popup.
     */
    @Override
    public void onUserIconClicked(View view, TUIMessageBean tuiMessageBeans) {
        if (!DoubleUtils.isFastDoubleClick()) {
            // Taps on your own messages are ignored by comparing the sender with the current
            // user's IM id.
            if (TextUtils.equals(tuiMessageBeans.getSender(), "" + UserInfoStore.getUserInfo(requireContext()).getData().getTengxuncode())) {
                return;
            }
            // Stored before the popup opens because its placement and its gift and exchange
            // actions read them later, possibly after an async profile fetch.
            selectedMessage = tuiMessageBeans;
            anchorView = view;
            if (userCache.containsKey(Integer.valueOf(tuiMessageBeans.getSender()))) {
                showUserPopup(userCache.get(Integer.valueOf(tuiMessageBeans.getSender())));
            } else {
                userRepository.requestUserInfo(tuiMessageBeans.getSender());
            }
        }
    }

    /**
     * Shows the apply label in the title bar when the count in data is above zero, so 3 shows it
     * and 0 hides it; a non-zero code leaves it as it was.
     */
    private void onUnreadCountLoaded(WrapperBean bean) {
        if (bean.code == 0) {
            if ((int) bean.data > 0) {
                chatView.getTitleBar().tv_apply.setVisibility(View.VISIBLE);
            } else {
                chatView.getTitleBar().tv_apply.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebuilds the avatar row from nothing, keeping only members whose online flag is 1: members
     * with flags 1, 0, 1 give two avatars. A failed result keeps the old list.
     */
    private void onGroupMembersLoaded(WrapperBean bean) {
        if (bean.code == 0) {
            ArrayList<GroupMember> groupMembers = (ArrayList<GroupMember>) bean.data;
            userAdapter.getItems().clear();
            for (GroupMember groupMember : groupMembers) {
                if (groupMember.online == 1) {
                    userAdapter.getItems().add(groupMember);
                }
            }
            userAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides the loading shown by the MessageMinCircleEvent handler. isJoin 2 opens the circle
     * detail screen and any other value the join screen, both with the circle id as a string; a
     * failure shows the server message.
     */
    private void onCircleInfoLoaded(WrapperBean bean) {
        hideLoading();
        if (bean.code == 0) {
            if (((CircleBean) bean.data).isJoin == 2) {
                Intent intent = new Intent(requireActivity(), CircleDetailActivity.class);
                intent.putExtra("circle_id", "" + ((CircleBean) bean.data).id);
                startActivity(intent);
            } else {
                Intent intent = new Intent(requireActivity(), CircleJoinActivity.class);
                intent.putExtra("circle_id", "" + ((CircleBean) bean.data).id);
                startActivity(intent);
            }
        } else {
            ToastUtils.showToastAsync(bean.msg);
        }
    }

    /**
     * Each successful result replaces groupInfo and sets off the follow-up requests in turn: apply
     * count, the notice dialog when enabled, sign-in info on the first result only, and the member
     * list.
     */
    private void onGroupInfoLoaded(WrapperBean bean) {
        if (bean.code == 0) {
            groupInfo = (GroupInfoBean) bean.data;
            groupRepository.requestApplyCount(groupInfo.id);
            // The notice appears only when isUpNotice is 1 and there is a title or a content; with
            // both empty nothing is shown.
            if (groupInfo.isUpNotice == 1 && (!TextUtils.isEmpty(groupInfo.noticeTitle) || !TextUtils.isEmpty(((GroupInfoBean) bean.data).noticeContent))) {
                showNoticeDialog();
            }
            if (firstLoad) {
                firstLoad = false;
                HashMap<String, Object> params = new HashMap<>();
                params.put("userId", UserInfoStore.getUserInfo(requireActivity()).getData().getId());
                // The sign-in request uses groupId while the other group requests use id.
                params.put("groupId", ((GroupInfoBean) bean.data).groupId);
                signInRepository.requestSignInInfo(params);
            }
            groupRepository.requestGroupMembers(groupInfo.id, "" + UserInfoStore.getUserInfo(requireActivity()).getData().getId());
        }
    }

    /**
     * Success runs the empty hook; a failure shows the server message unless it is empty.
     */
    private void onSimpleResult(BaseObjectBean bean) {
        if (bean.getStatus() == 0) {
            onEmptyResult();
        } else {
            if (!TextUtils.isEmpty(bean.getMsg())) {
                ToastHelper.show(requireActivity(), bean.getMsg());
            }
        }
    }

    /**
     * Hides loading, then on status 0 lets showRedPackInfo decide between the open dialog, a state
     * update or the details screen.
     */
    private void onRedPackStatusLoaded(BaseObjectBean bean) {
        hideLoading();
        if (bean.getStatus() == 0) {
            showRedPackInfo((RedPackInfoBean) bean.getData());
        } else {
            if (!TextUtils.isEmpty(bean.getMsg())) {
                ToastHelper.show(requireActivity(), bean.getMsg());
            }
        }
    }

    /**
     * Hides loading, then on status 0 lets handleRedPackState decide between capturing adventure
     * media, details or a waiting notice.
     */
    private void onRedPackInfoLoaded(BaseObjectBean bean) {
        hideLoading();
        if (bean.getStatus() == 0) {
            handleRedPackState((RedPackInfoBean) bean.getData());
        } else {
            if (!TextUtils.isEmpty(bean.getMsg())) {
                ToastHelper.show(requireActivity(), bean.getMsg());
            }
        }
    }

    /**
     * Turns the server task into a chat-adventure-task message. playType picks the first media
     * entry's voice, video or image URL, with its duration for voice and video. The message
     * combines these with the redPackId, adventureType and senderId fields stored by the
     * CrazyAdventureEvent handler.
     */
    private void onRedPackTaskLoaded(BaseObjectBean bean) {
        hideLoading();
        if (bean.getStatus() == 0 && ((RedPackTaskBean) bean.getData()).getRedPacketsMediaList() != null) {
            String resourceUrl = "";
            // Stays 0 for images; for a playType outside 2 to 4 both the URL and the duration keep
            // these defaults.
            int duration = 0;
            switch (((RedPackTaskBean) bean.getData()).getPlayType()) {
                case 2://语音
                    resourceUrl = ((RedPackTaskBean) bean.getData()).getRedPacketsMediaList().get(0).getVoice();
                    duration = ((RedPackTaskBean) bean.getData()).getRedPacketsMediaList().get(0).getVoiceTime();
                    break;
                case 3://视频
                    resourceUrl = ((RedPackTaskBean) bean.getData()).getRedPacketsMediaList().get(0).getVideo();
                    duration = ((RedPackTaskBean) bean.getData()).getRedPacketsMediaList().get(0).getVideoTime();
                    break;
                case 4://图片
                    resourceUrl = ((RedPackTaskBean) bean.getData()).getRedPacketsMediaList().get(0).getImg();
                    break;
            }
            ImCrazyAdventureManMessage message = new ImCrazyAdventureManMessage();
            message.setRedPackId(redPackId);
            message.setType(adventureType);
            message.setTaskId(((RedPackTaskBean) bean.getData()).getRedPacketsMediaList().get(0).getId());
            message.setResourceUrl(resourceUrl);
            message.setDuration(duration);
            message.setTagUserId(senderId);
            String json = new Gson().toJson(message);
            // The JSON is both the custom data and, as bytes, the payload of the message.
            TUIMessageBean tuiMessage = ChatMessageBuilder.buildCustomMessage(json, "chat-adventure-task", json.getBytes());
            ((GroupChatActivity) requireActivity()).messageSender.sendMessage(tuiMessage, false, false, new IUIKitCallback<TUIMessageBean>() {
                @Override
                public void onSuccess(TUIMessageBean data) {

                }

                @Override
                public void onError(String module, int errCode, String errMsg) {

                }

                @Override
                public void onProgress(Object data) {

                }
            });
        } else {
            // Shown when the status is non-zero or the media list is null.
            ToastHelper.show(requireActivity(), "提交任务失败");
        }
    }

    /**
     * Shows a 120 by 160 dp action popup next to anchorView.
     */
    public final void showUserPopup(UserInfoBean.DataBean userInfo) {
        View popup = LayoutInflater.from(getActivity()).inflate(R.layout.popup_user, null);
        PopupWindow pw = new PopupWindow(popup);
        pw.setOutsideTouchable(true);
        pw.setWidth(SizeUtils.dp2px(120.0F));
        pw.setHeight(SizeUtils.dp2px(160.0F));
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // The popup starts half the avatar width to the right and a third of its height up, and
        // flips above when three 45 dp rows would pass the chat bottom. With 45 dp = 90 px, an
        // avatar 120 px high at y 1300 and a chat bottom of 1600: 270 - 40 + 1300 + 120 = 1650 >
        // 1600, so offsetY becomes -40 - 270 = -310.
        int offsetX = anchorView.getWidth() / 2;
        int offsetY = -anchorView.getHeight() / 3;
        int popHeight = ScreenUtil.dip2px(45.0F) * 3;
        if (popHeight + offsetY + anchorView.getY() + anchorView.getHeight() > chatView.getBottom()) {
            offsetY -= popHeight;
        }
        pw.showAsDropDown(anchorView, offsetX, offsetY, Gravity.TOP | Gravity.START);
        // Listeners are set after showing; each action closes the popup itself.
        popup.findViewById(R.id.tv_give_gift).setOnClickListener(view -> {
            onGiveGiftClick(userInfo, pw, view);
        });
        popup.findViewById(R.id.tv_personal).setOnClickListener(view -> {
            onPersonalClick(userInfo, pw, view);
        });
        popup.findViewById(R.id.tv_red_pack).setOnClickListener(view -> {
            onRedPackClick(userInfo, pw, view);
        });
        popup.findViewById(R.id.tv_exchange_the_moment).setOnClickListener(view -> {
            onExchangeClick(pw, view);
        });
    }

    /**
     * Opens the gift sheet for the popup's user with the server id and the tapped message's
     * sender. A sent gift goes out through the activity's messageSender, and only a successful
     * send posts a ChatMessageEvent with an empty user id and the animation URL.
     */
    private void onGiveGiftClick(UserInfoBean.DataBean userInfo, PopupWindow pw, View view) {
        if (!DoubleUtils.isFastDoubleClick()) {
            GiftBottomDialog giftBottomDialog = new GiftBottomDialog();
            giftBottomDialog.setUserid("" + userInfo.getId(), selectedMessage.getSender(), "Chat");
            giftBottomDialog.setNickname(userInfo.getNick());
            giftBottomDialog.setOnGiftSendListener(new GiftBottomDialog.GiftSendCallback() {
                @Override
                public void onGiftSent(TUIMessageBean messageInfo, String svgaUrl) {
                    ((GroupChatActivity) requireActivity()).messageSender.sendMessage(messageInfo, false, false, new IUIKitCallback<TUIMessageBean>() {
                        @Override
                        public void onSuccess(TUIMessageBean data) {
                            EventBus.getDefault().post(new ChatMessageEvent("", svgaUrl));
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {

                        }

                        @Override
                        public void onProgress(Object data) {

                        }
                    });
                }
            });
            // The popup closes after the sheet is shown, and only when the double-click guard let
            // the tap through.
            giftBottomDialog.show(getChildFragmentManager(), "chat");
            pw.dismiss();
        }
    }

    private void onPersonalClick(UserInfoBean.DataBean userInfo, PopupWindow pw, View view) {
        // Opens the profile screen in other-user mode with the server id.
        startActivity(new Intent(getContext(), PersonalDetailsActivity.class).putExtra("userid", "" + userInfo.getId()).putExtra("isSelfOrOther", "other"));
        pw.dismiss();
    }

    private void onRedPackClick(UserInfoBean.DataBean userInfo, PopupWindow pw, View view) {
        // Starts a one-to-one red pack, so receiverUser is set and red_type 2 is sent.
        openRedPackSender(userInfo, false);
        pw.dismiss();
    }

    /**
     * Starts an outgoing photo exchange. The dialog's photo button goes through the storage
     * permission with request code 10001, and the submit button checks the input and uploads.
     */
    private void onExchangeClick(PopupWindow pw, View view) {
        publishDialog = new InfoDialog((AppCompatActivity) requireActivity());
        publishDialog.getDialog().show();
        publishDialog.getBinding().btnPickPhoto.setOnClickListener(v -> onPublishPhotoClick(v));
        publishDialog.getBinding().btnSubmit.setOnClickListener(v -> onPublishSubmitClick(v));
        pw.dismiss();
    }

    private void onPublishPhotoClick(View v) {
        requestStoragePermissionThen(10001, publishDialog);
    }

    /**
     * On grant MediaPermissionCallback opens the camera and passes type on, so 10001 fills
     * publishDialog and 10002 uploads a reply at once. publishDialog may be null for 10002 because
     * that branch never reads it.
     */
    public final void requestStoragePermissionThen(int type, InfoDialog publishDialog) {
        // The callback given to onDenied runs on refusal. Settings open
        // only when a permission is permanently denied; otherwise nothing happens.
        AndPermission.with(requireActivity()).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).onGranted(new MediaPermissionCallback(this, type, publishDialog)).onDenied(new Action() {
            @Override
            public void onAction(List<String> permissionList) {
                if (AndPermission.hasAlwaysDeniedPermission(requireActivity(), permissionList)) {
                    AndPermission.permissionSetting(requireActivity())
                            .execute();
                }
            }
        }).start();
    }

    /**
     * Compresses with Luban, where ignoreBy(200) is the size in KB below which a file is left as
     * it is, then initialises the uploader and uploads. On a compression error the original path
     * is uploaded, so a failed compression still uploads.
     */
    public final void compressAndUpload(int type, String path) {
        Luban.with(requireContext()).load(new File(path)).ignoreBy(200).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                initAndUploadExchangePic(type, file.getAbsolutePath());
            }

            @Override
            public void onError(Throwable throwable) {
                initAndUploadExchangePic(type, path);
            }
        }).launch();
    }

    /**
     * Needs a photo path stored in the dialog and non-empty content before showing loading and
     * uploading with code 10001.
     */
    private void onPublishSubmitClick(View v) {
        if (TextUtils.isEmpty(publishDialog.getText())) {
            ToastUtils.showToastAsync("请拍张照片");
        } else if (TextUtils.isEmpty(publishDialog.getBinding().etContent.getText().toString())) {
            ToastUtils.showToastAsync("请输入内容");
        } else {
            showLoading();
            compressAndUpload(10001, publishDialog.getText());
        }
    }

    /**
     * Recorder result for a voice adventure. The returned type is passed as the time argument of
     * submitAdventureMedia, which for adventureType 2 becomes voiceTime. A failed upload does
     * nothing.
     */
    private void onPickerResult(int type, String path) {
        System.out.println("-----> " + path + "  " + type);
        initAndUploadFile(path, new UploadCallback() {
            @Override
            public void success(String url) {
                submitAdventureMedia(url, type);
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Same Luban settings as compressAndUpload, but hands the path to the callback instead of
     * uploading.
     */
    public final void compressFile(String path, CompressCallback compressCallback) {
        Luban.with(requireContext()).load(new File(path)).ignoreBy(200).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                compressCallback.onCompressed(file.getAbsolutePath());
            }

            @Override
            public void onError(Throwable throwable) {
                compressCallback.onCompressed(path);
            }
        }).launch();
    }

    /**
     * Both kinds send the chat id as group_id. A member pack (red_type 2) also sends the
     * receiver's ids and nickname and remembers the member in receiverUser. A group pack (red_type
     * 1) never reads data, so null is allowed there.
     */
    public final void openRedPackSender(UserInfoBean.DataBean data, boolean isGroupRed) {
        Intent intent = new Intent(requireActivity(), RedPackActivity.class);
        intent.putExtra("group_id", chatInfo.getId());
        if (!isGroupRed) {
            receiverUser = data;
            intent.putExtra("red_type", 2);
            intent.putExtra("receiver_id", "" + data.getId());
            intent.putExtra("receiver_chat_id", "" + data.getTengxuncode());
            intent.putExtra("receiver_nickname", data.getNick());
        } else {
            intent.putExtra("red_type", 1);
        }
        redPackLauncher.launch(intent);
    }

    /**
     * Registered in a field initializer, so registration happens while the fragment is
     * constructed, as the Activity Result API requires before the fragment is started. On
     * RESULT_OK the returned redId, selectType and content become a red_pack custom message; any
     * other result sends nothing.
     */
    public ActivityResultLauncher<Intent> adventureLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                String redId = data.getStringExtra("redId");
                int selectType = data.getIntExtra("selectType", 0);
                String content = data.getStringExtra("content");
                ImRedPackMessage redPackMessage = new ImRedPackMessage();
                redPackMessage.setContent(content);
                redPackMessage.setPlayType(selectType);
                redPackMessage.setRid(redId);
                String json = new Gson().toJson(redPackMessage);
                ((GroupChatActivity) requireActivity()).messageSender.sendMessage(ChatMessageBuilder.buildCustomMessage(json, "red_pack", json.getBytes()), false, false, new IUIKitCallback<TUIMessageBean>() {
                    @Override
                    public void onSuccess(TUIMessageBean data) {

                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {

                    }

                    @Override
                    public void onProgress(Object data) {

                    }
                });
            }
        }
    });

    /**
     * On RESULT_OK builds a group_redPacket message with the current user as sender and sends it
     * through chatView. Receiver fields are added only when selectType is 2 and receiverUser is
     * non-null.
     */
    public ActivityResultLauncher<Intent> redPackLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                String redId = data.getStringExtra("redId");
                int selectType = data.getIntExtra("selectType", 0);
                String content = data.getStringExtra("content");
                ImGroupRedPackMessage redPackMessage = new ImGroupRedPackMessage();
                redPackMessage.setContent(content);
                redPackMessage.setType(selectType);
                redPackMessage.setRid(redId);
                redPackMessage.setUserId("" + UserInfoStore.getUserInfo(requireActivity()).getData().getId());
                redPackMessage.setNick(UserInfoStore.getUserInfo(requireActivity()).getData().getNick());
                if (selectType == 2 && receiverUser != null) {
                    redPackMessage.setReceiverID("" + receiverUser.getId());
                    redPackMessage.setReceiverNickname(receiverUser.getNick());
                    redPackMessage.setReceiverIcon(receiverUser.getPic());
                }
                String json = new Gson().toJson(redPackMessage);
                TUIMessageBean tuiMessage = ChatMessageBuilder.buildCustomMessage(json, "group_redPacket", json.getBytes());
                chatView.sendMessage(tuiMessage, false);
            }
        }
    });

    /**
     * isGet 2 goes straight to the details. Otherwise redState 1 opens the open dialog, 2 and 3
     * mark the message with state 12 or 13 and open the details, and any other state does nothing.
     */
    public final void showRedPackInfo(RedPackInfoBean bean) {
        if (bean.isGet() == 2) {
            Intent intent = new Intent(requireActivity(), RedPackDetailActivity.class);
            intent.putExtra("data", bean);
            startActivity(intent);
        } else {
            if (bean.getRedState() == 1) {
                showRedPackDialog(bean);
            } else if (bean.getRedState() == 2) {
                updateRedPackState(12, bean);
            } else if (bean.getRedState() == 3) {
                updateRedPackState(13, bean);
            }
        }
    }

    /**
     * Hands the stored chat message and payload to the dialog, so both come from the last
     * GroupRedPackEvent.
     */
    public final void showRedPackDialog(RedPackInfoBean bean) {
        RedPackDialog dialog = new RedPackDialog((AppCompatActivity) requireActivity(), bean);
        dialog.setPendingMessage(pendingMessage);
        dialog.setGroupRedPackMessage(groupRedPackMessage);
        dialog.getDialog().show();
    }

    /**
     * For an active pack (redState 1), isGet picks the step: 1 starts the capture matching
     * playType, 2 opens the details, 3 shows a waiting toast, and other values do nothing. Any
     * other redState opens the details.
     */
    public final void handleRedPackState(RedPackInfoBean bean) {
        if (bean.getRedState() == 1) {
            if (bean.isGet() == 1) {
                switch (bean.getPlayType()) {
                    case 2:
                        checkAudioPermission();
                        break;
                    case 3:
                        pickVideo();
                        break;
                    case 4:
                        pickImage();
                        break;
                }
            } else if (bean.isGet() == 2) {
                Intent intent = new Intent(requireActivity(), RedPackDetailActivity.class);
                intent.putExtra("data", bean);
                startActivity(intent);
            } else if (bean.isGet() == 3) {
                ToastHelper.show(requireActivity(), "大冒险等待确认中");
            }
        } else {
            //打开详情
            Intent intent = new Intent(requireActivity(), RedPackDetailActivity.class);
            intent.putExtra("data", bean);
            startActivity(intent);
        }
    }

    /**
     * Uploads only after UploadManager init succeeds; on init failure loading is hidden and
     * nothing is sent.
     */
    public final void initAndSendMedia(String content, int type, String media) {
        UploadManager.instance.get().init(new UploadInitCallback() {
            @Override
            public void initSucess() {
                super.initSucess();
                uploadMediaAndSend(content, type, media);
            }

            @Override
            public void initFail() {
                super.initFail();
                hideLoading();
            }
        });
    }

    /**
     * Despite the names, data carries the message type string and otherSex the type code (2 for
     * voice, 3 for images). After upload, sendMessageWithExtra receives the type, the code, the
     * local path and the remote URL.
     */
    public final void uploadMediaAndSend(String data, int otherSex, String media) {
        UploadManager.instance.get().upload("image/", media, new UploadManager.UploadListener() {
            @Override
            public void progress(int percent) {
                System.out.println("-----> " + percent);
            }

            @Override
            public void success(@NonNull String url) {
                System.out.println("-----> " + url);
                hideLoading();
                sendMessageWithExtra(data, otherSex, media, url);
            }

            // Failure hides loading and shows a toast but sends nothing.
            @Override
            public void failure() {
                System.out.println("-----> failure");
                ToastUtils.showToastAsync("上传失败");
                hideLoading();
            }
        });
    }

    /**
     * Camera capture for an image adventure; the uploaded URL goes to submitAdventureMedia with
     * time 0, which the img branch does not send.
     */
    public void pickImage() {
        com.luck.picture.lib.basic.PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onResult(ArrayList<LocalMedia> selectedList) {
                        if (selectedList.isEmpty()) return;
                        LocalMedia sourceFile = selectedList.get(0);
                        // Prefers the compressed path when non-empty, otherwise the real path.
                        String media = !TextUtils.isEmpty(sourceFile.getCompressPath()) ? sourceFile.getCompressPath() : sourceFile.getRealPath();
                        showLoading();
                        initAndUploadFile(media, new UploadCallback() {
                            @Override
                            public void success(String url) {
                                submitAdventureMedia(url, 0);
                            }

                            @Override
                            public void onFailure() {
                                hideLoading();
                            }
                        });
                    }
                });
    }

    /**
     * Single-select gallery picker for a video adventure; it uploads the real path, with no
     * compression step.
     */
    public void pickVideo() {
        com.luck.picture.lib.basic.PictureSelector.create(this)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideImageLoader2.getInstance())
                .setSelectionMode(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onResult(ArrayList<LocalMedia> selectedList) {
                        if (selectedList.isEmpty()) return;
                        LocalMedia media = selectedList.get(0);
                        // getDuration is in milliseconds, despite the variable name.
                        long size = media.getDuration();
                        System.out.println("duration---> " + size);
                        initAndUploadFile(media.getRealPath(), new UploadCallback() {
                            @Override
                            public void success(String url) {
                                // The duration is divided by 1000 and truncated, so 15300
                                // becomes 15.
                                submitAdventureMedia(url, (int) (size / 1000L));
                            }

                            @Override
                            public void onFailure() {

                            }
                        });
                    }
                });
    }

    /**
     * Adds nothing of its own; dispatchMessage passes only the type and media on.
     */
    public final void sendMessageWithExtra(String type, int otherSex, String media, String realPath) {
        dispatchMessage(type, otherSex, media, realPath);
    }

    /**
     * Creates the extra panel once and reuses it; every tap on the custom more button shows it in
     * the input area.
     */
    private void showCustomMorePanel2(View v) {
        if (customMorePanel == null) {
            customMorePanel = new IMCustomMoreView(requireActivity());
            customMorePanel.setupItems(requireActivity());
            customMorePanel.setIClickListener(position -> {
                onCustomMoreItemSelected(position);
            });
        }
        chatView.getInputLayout().showCustomMorePanel(customMorePanel);
    }

    /**
     * Positions follow the panel's item order: 0 circle, 1 group red pack, 2 gallery image, 3
     * custom image panel, 4 adventure creation. Other positions do nothing.
     */
    private void onCustomMoreItemSelected(int position) {
        switch (position) {
            case 0:
                // Reads groupInfo, so the group info must have loaded; isJoinGroupId 1 opens the
                // join screen and any other value the detail screen, both keyed by groupId.
                if (groupInfo.isJoinGroupId == 1) {
                    Intent intent = new Intent(requireActivity(), CircleJoinActivity.class);
                    intent.putExtra("circle_id", "" + groupInfo.groupId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(requireActivity(), CircleDetailActivity.class);
                    intent.putExtra("circle_id", "" + groupInfo.groupId);
                    startActivity(intent);
                }
                break;
            case 1:
                openRedPackSender(null, true);
                break;
            case 2:
                pickCustomMedia();
                break;
            case 3:
                if (customImageView == null) {
                    customImageView = new IMCustomImageView(requireActivity());
                    customImageView.setIClickImageListener(bean -> {
                        sendCustomImage(bean);
                    });
                }
                chatView.getInputLayout().showCustomMorePanel(customImageView);
                break;
            case 4:
                // The chat id is the adventure target; the result returns through
                // adventureLauncher.
                adventureLauncher.launch(new Intent(requireContext(), CreateGroupAdventureActivity.class).putExtra("im_target_Id", chatInfo.getId()));
                break;
        }
    }

    /**
     * Picks one gallery image, GIFs included, compresses it, then uploads and sends it as
     * msg_image with code 3.
     */
    public final void pickCustomMedia() {
        com.luck.picture.lib.basic.PictureSelector.create(requireActivity())
                .openGallery(SelectMimeType.ofImage()).setImageEngine(GlideImageLoader2.getInstance())
                .setSelectionMode(1)
                .isGif(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onResult(ArrayList<LocalMedia> selectedList) {
                        if (selectedList.isEmpty()) return;
                        String media = "";
                        LocalMedia sourceFile = selectedList.get(0);
                        // Takes the first non-empty of the compressed, real and plain paths; if
                        // all are empty nothing is sent.
                        if (!TextUtils.isEmpty(sourceFile.getCompressPath())) {
                            media = sourceFile.getCompressPath();
                        } else if (!TextUtils.isEmpty(sourceFile.getRealPath())) {
                            media = sourceFile.getRealPath();
                        } else if (!TextUtils.isEmpty(sourceFile.getPath())) {
                            media = sourceFile.getPath();
                        }
                        if (!TextUtils.isEmpty(media)) {
                            String finalMedia = media;
                            compressFile(finalMedia, new CompressCallback() {
                                @Override
                                public void onCompressed(String path) {
                                    initAndSendMedia("msg_image", 3, path);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Remembers the bean so sendCustomImageMessage can read its type and size. The bean's URL is
     * used as both media and real path, so no upload happens.
     */
    private void sendCustomImage(CustomImageBean bean) {
        customImage = bean;
        String url = bean.url;
        sendMessageWithExtra("msg_image_custom", 3, url, url);
    }

    /**
     * Only type and media reach dispatchMessageByType; the third argument is an empty string.
     */
    public final void dispatchMessage(String type, int otherSex, String media, String realPath) {
        dispatchMessageByType(type, media, "");
    }

    /**
     * Hides loading on both outcomes before calling back; failure also shows a toast.
     */
    public final void uploadImage(String img, UploadCallback callback) {
        UploadManager.instance.get().upload("image/", img, new UploadManager.UploadListener() {
            @Override
            public void progress(int i) {

            }

            @Override
            public void success(@NonNull String url) {
                hideLoading();
                callback.success(url);
            }

            @Override
            public void failure() {
                ToastUtils.showToastAsync("上传失败");
                hideLoading();
                callback.onFailure();
            }
        });
    }

    /**
     * Code 10001 sends a new chat-exchange message to the tapped member and closes publishDialog.
     * Code 10002 sets state 1 and the new URL on the answered exchange and writes it over the
     * existing message's cloud data with modifyMessage. Other codes only hide loading.
     */
    public final void uploadExchangePic(int requestCode, String path) {
        UploadManager.instance.get().upload("image/", path, new UploadManager.UploadListener() {
            @Override
            public void progress(int percent) {
                System.out.println("-----> " + percent);
            }

            @Override
            public void success(@NonNull String url) {
                hideLoading();
                if (requestCode == 10001) {
                    ImExchangePicMessage message = new ImExchangePicMessage();
                    message.setContent(publishDialog.getBinding().etContent.getText().toString());
                    message.setSendUserID(UserInfoStore.getUserInfo(requireActivity()).getData().getUsercode());
                    message.setSendNick(UserInfoStore.getUserInfo(requireActivity()).getData().getNick());
                    message.setSendIcon(UserInfoStore.getUserInfo(requireActivity()).getData().getPic());

                    message.setSendExchangeUrl(url);
                    // The receiver comes from userCache under the tapped message's sender; the
                    // popup that leads here opens only after that entry is cached.
                    message.setReceiverID("" + userCache.get(Integer.valueOf(selectedMessage.getSender())).getId());
                    String json = new Gson().toJson(message);
                    TUIMessageBean tuiMessage = ChatMessageBuilder.buildCustomMessage(json, "chat-exchange", json.getBytes());
                    chatView.sendMessage(tuiMessage, false);
                    GroupChatFragment.this.publishDialog.getDialog().dismiss();
                } else if (requestCode == 10002) {
                    exchangePicMessage.setState(1);
                    exchangePicMessage.setReceivedExchangeUrl(url);
                    String json1 = new Gson().toJson(exchangePicMessage);
                    exchangeMessage.setCloudCustomData(json1);
                    V2TIMManager.getMessageManager().modifyMessage(exchangeMessage, new V2TIMCompleteCallback<V2TIMMessage>() {
                        @Override
                        public void onComplete(int code, String desc, V2TIMMessage msg) {
                            System.out.println("------> " + code + " " + desc);
                        }
                    });
                }
            }

            @Override
            public void failure() {
                System.out.println("-----> failure");
                ToastUtils.showToastAsync("上传失败");
                hideLoading();
            }
        });
    }

    /**
     * Initialises the image cache before opening the recorder dialog; cancel closes it, and finish
     * passes the result type and file path to onPickerResult.
     */
    public final void showMediaPicker() {
        ImageCacheInit.initialize(BaseAppLication.getCurrentApplication(), false);
        RecordAudioCenterDialogFragment fragment = RecordAudioCenterDialogFragment.newInstance();
        fragment.show(getChildFragmentManager(), RecordAudioCenterDialogFragment.class.getSimpleName());
        fragment.setCancelListener(() -> {
            fragment.dismiss();
        });
        fragment.setFinishListener((type, path) -> {
            onPickerResult(type, path);
        });
    }

    /**
     * Opens the recorder when RECORD_AUDIO is granted; otherwise shows an explanation dialog whose
     * allow button requests the permission.
     */
    public void checkAudioPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            showMediaPicker();
        } else {
            MessageDialog dialog = new MessageDialog(requireActivity());
            dialog.setTitle("语音权限使用说明").setContent("语音录制需要以下权限，便于后续使用录制相关功能");
            dialog.getDialog().show();
            dialog.getBinding().btnAllow.setOnClickListener(v -> {
                requestAudioPermission(dialog, v);
            });
        }
    }

    private void requestAudioPermission(MessageDialog dialog, View v) {
        dialog.getDialog().dismiss();
        // The request is made through the activity with code 10, so the result goes to the
        // activity's permission callback; the recorder is not opened here.
        ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, 10);
    }

    /**
     * Sends the uploaded URL with the user id, redPackId and adventureType. The media keys follow
     * adventureType: 3 sends video and videoTime, 4 sends img without a time, and any type outside
     * 2 to 4 sends no media key.
     */
    public final void submitAdventureMedia(String url, int time) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", UserInfoStore.getUserInfo(requireActivity()).getData().getId());
        params.put("packetId", redPackId);
        params.put("mediaType", adventureType);
        params.put("mobile", 2);
        switch (adventureType) {
            case 2:
                params.put("voice", url);
                params.put("voiceTime", time);
                break;
            case 3:
                params.put("video", url);
                params.put("videoTime", time);
                break;
            case 4:
                params.put("img", url);
                break;
        }
        redPackRepository.submitMedia(params);
    }

    /**
     * Confirms the notice for this group and user, then closes the dialog.
     */
    private void onNoticeJoinClick(TextDialog dialog, View v) {
        groupRepository.confirmNotice(groupInfo.id, "" + UserInfoStore.getUserInfo(requireActivity()).getData().getId());
        dialog.getDialog().dismiss();
    }

    private void onCircleIconClick(View v) {
        sendMiniCircleCard();
    }

    /**
     * Reads the stored OtherSex value (0 when absent) for the short-phrase helper; a chosen phrase
     * goes out as msg_text_short behind the double-click guard.
     */
    private void onShortMsgClick(View v) {
        int otherSex = SharedPreferencesUtils.getInt(requireActivity(), "OtherSex", 0);
        ShortMessageHelper.show(getContext(), otherSex, (s) -> {
            if (!DoubleUtils.isFastDoubleClick()) {
                sendMessageByType("msg_text_short", 1, s);
            }
        });
    }

    /**
     * Preview is always listed. A role other than 2 adds the exit entry, role 2 adds the settings
     * entry, and with no groupInfo only preview appears.
     */
    private void showShopMenu(View parent) {
        SelectionDialog dialog = new SelectionDialog(requireActivity());
        dialog.getBinding().tvTitle.setText("更多");
        ArrayList<String> items = new ArrayList<>();
        items.add("店铺预览");
        if (groupInfo != null && groupInfo.role != 2) {
            items.add("退出店铺");
        } else if (groupInfo != null && groupInfo.role == 2) {
            items.add("店铺管理");
        }
        dialog.setItems(items);
        dialog.setListener(new SelectionDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(@NonNull String selected) {
                dialog.getDialog().dismiss();
                // The choice is matched by its text, so the labels here must equal the ones added
                // above.
                if (TextUtils.equals(selected, "店铺预览")) {
                    if (groupInfo == null) return;
                    Intent intent = new Intent(requireActivity(), GroupJoinActivity.class);
                    intent.putExtra("circle_id", groupInfo.shortId);
                    intent.putExtra("circle_from", true);
                    intent.putExtra("circle_role", groupInfo.role);
                    startActivity(intent);
                } else if (TextUtils.equals(selected, "退出店铺")) {
                    groupRepository.exitGroup(chatInfo.getId());
                } else {
                    // Reached only for the settings entry, since preview and exit are matched
                    // first.
                    if (groupInfo == null) return;
                    Intent intent = new Intent(requireActivity(), GroupSettingActivity.class);
                    intent.putExtra("data", groupInfo);
                    startActivity(intent);
                }
            }
        });
        dialog.getDialog().show();
    }

    /**
     * Builds the card from the current user's own circle fields; initView shows the circle icon
     * that triggers this only when minGroupId is non-empty.
     */
    public final void sendMiniCircleCard() {
        ImMiniCircleMessage message = new ImMiniCircleMessage();
        MinePersonalBean.DataBean bean = UserInfoStore.getUserInfo(requireActivity()).getData();
        message.setCircleCover(bean.groupHeads);
        message.setCircleDesc("邀请你进去TA的小圈");
        message.setCircleId(bean.minGroupId);
        message.setCircleName(bean.minGroupName);
        String json = new Gson().toJson(message);
        ((GroupChatActivity) requireActivity()).messageSender.sendMessage(ChatMessageBuilder.buildCustomMessage(json, "custom_mini_circle", json.getBytes()), false, false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }

            @Override
            public void onProgress(Object data) {

            }
        });
    }

    /**
     * Replaces the default send action: empty input shows a toast, otherwise the text goes out as
     * msg_text, which also clears the input.
     */
    public final View.OnClickListener createSendClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(chatView.getInputLayout().getInputText().getText().toString())) {
                    ToastUtils.showToastAsync("请输入内容");
                } else {
                    sendMessageByType("msg_text", 1, chatView.getInputLayout().getInputText().getText().toString());
                }
            }
        };
    }

    /**
     * Forwards with an empty real path.
     */
    public final void sendMessageByType(String type, int otherSex, String content) {
        sendMessageWithExtra(type, otherSex, content, "");
    }

    /**
     * Last branch for outgoing messages. The map holds realPath under money and becomes cloud
     * custom data of text, image and voice messages only when the current user's sex is 1.
     * Unlisted types send nothing.
     */
    public final void dispatchMessageByType(String type, String data, String realPath) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("money", realPath);
        switch (type) {
            case "msg_text":
            case "msg_emoji":
                TUIMessageBean buildCustomMessage = buildTextMessage(data, realPath);
                ((GroupChatActivity) requireActivity()).messageSender.sendMessage(buildCustomMessage, false, false, new IUIKitCallback<TUIMessageBean>() {
                    @Override
                    public void onSuccess(TUIMessageBean data) {

                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {

                    }

                    @Override
                    public void onProgress(Object data) {

                    }
                });

                // The input is cleared as soon as the send starts, not after success.
                chatView.getInputLayout().getInputText().setText("");
                break;
            case "msg_text_short":
                // Short phrases carry no custom data and go through chatView rather than the
                // activity sender.
                chatView.getInputLayout().getInputText().setText("");
                chatView.sendMessage(ChatMessageBuilder.buildTextMessage(data), false);
                break;
            case "msg_image":
                TUIMessageBean image = ChatMessageBuilder.buildImageMessage(data);
                if (UserInfoStore.getUserInfo(requireActivity()).getData().getSex() == 1) {
                    String obj = new Gson().toJson(map);
                    image.getV2TIMMessage().setCloudCustomData(obj);
                }
                chatView.sendMessage(image, false);
                break;
            case "msg_voice":
                // The duration is read from the recorded file.
                TUIMessageBean voice = ChatMessageBuilder.buildAudioMessage(data, AudioRecorder.getDuration(data));
                if (UserInfoStore.getUserInfo(requireActivity()).getData().getSex() == 1) {
                    String obj = new Gson().toJson(map);
                    voice.getV2TIMMessage().setCloudCustomData(obj);
                }
                chatView.sendMessage(voice, false);
                break;
            case "msg_image_custom":
                sendCustomImageMessage(data, realPath);
                break;
        }
    }

    /**
     * money is set only for sex 1. type is copied only when the URL matches customImage, but width
     * and height always come from customImage, so it must be non-null.
     */
    public final void sendCustomImageMessage(String img, String money) {
        ImCSImageMessage imageMessage = new ImCSImageMessage();
        imageMessage.setUrl(img);
        if (UserInfoStore.getUserInfo(requireActivity()).getData().getSex() == 1) {
            imageMessage.setMoney(money);
        }
        if (TextUtils.equals(customImage.url, img)) {
            imageMessage.setType(customImage.type);
        }
        imageMessage.setWidth(customImage.width);
        imageMessage.setHeight(customImage.height);
        String json = new Gson().toJson(imageMessage);

        ((GroupChatActivity) requireActivity()).messageSender.sendMessage(ChatMessageBuilder.buildCustomMessage(json, "msg_image_custom", json.getBytes()), false, false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }

            @Override
            public void onProgress(Object data) {

            }
        });
    }

    /**
     * Needs eventBean and isAgree entries in the result map. Sends a tip with the current user's
     * nick and the media kind (2, 3 or 4; empty otherwise), worded as agreement when isAgree is 1.
     * It then writes the event's isAgree as the state into the original task message.
     */
    public final void sendAdventureStatusMessage(HashMap<String, Object> map) {
        CrazyAdventureModifyStatusEvent eventBean = (CrazyAdventureModifyStatusEvent) map.get("eventBean");
        String type = "";
        switch (eventBean.bean.getType()) {
            case 2:
                type = "语音";
                break;
            case 3:
                type = "视频";
                break;
            case 4:
                type = "图片";
                break;
        }
        // This local is the agree flag and hides the adventureType field; the value must print as
        // a plain integer such as 1.
        int adventureType = Integer.valueOf(map.get("isAgree").toString());
        String message = adventureType == 1 ? String.format("%s同意了%s，判定为合格", UserInfoStore.getUserInfo(requireActivity()).getData().getNick(), type) : String.format("%s拒绝了%s，判定为不合格", UserInfoStore.getUserInfo(requireActivity()).getData().getNick(), type);
        ImTipMessage tipMessage = new ImTipMessage();
        tipMessage.setText(message);
        String json = new Gson().toJson(tipMessage);

        ((GroupChatActivity) requireActivity()).messageSender.sendMessage(ChatMessageBuilder.buildCustomMessage(json, "chat-tip-adventure", json.getBytes()), false, false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }

            @Override
            public void onProgress(Object data) {

            }
        });

        // Rewrites the original task message so it shows the decision.
        eventBean.bean.setState(eventBean.isAgree);
        String eventBeanJson = new Gson().toJson(eventBean.bean);
        eventBean.v2TIMMessage.setCloudCustomData(eventBeanJson);
        V2TIMManager.getMessageManager().modifyMessage(eventBean.v2TIMMessage, new V2TIMCompleteCallback<V2TIMMessage>() {
            @Override
            public void onComplete(int code, String desc, V2TIMMessage msg) {
                System.out.println("------> " + code + " " + desc);
            }
        });
    }

    /**
     * Creates the view models directly, so they belong to this fragment instance, and observes
     * each with the fragment as lifecycle owner. Nothing that uses a repository may run before
     * this.
     */
    public final void observeLiveData() {
        commonRepository = new ChatViewModel();
        circleRepository = new CircleViewModel();
        signInRepository = new CircleInfoViewModel();
        groupRepository = new DynamicViewModel();
        userRepository = new OtherInfoViewModel();
        redPackRepository = new RedPackViewModel();
        groupRepository.getExitResultLiveData().observe(this, new Observer<WrapperBean<Object>>() {
            @Override
            public void onChanged(WrapperBean<Object> bean) {
                // The server message is shown whatever the code; code 0 finishes the whole
                // activity.
                ToastUtils.showToastAsync(bean.msg);
                if (bean.code == 0) {
                    GroupChatFragment.this.getActivity().finish();
                }
            }
        });
        signInRepository.getSignInLiveData().observe(this, new Observer<WrapperBean<CircleSignInInfoBean>>() {
            @Override
            public void onChanged(WrapperBean<CircleSignInInfoBean> bean) {
                // Hands the stored groupInfo to the activity, which was set just before the
                // sign-in request.
                if (bean.code == 0) {
                    ((GroupChatActivity) GroupChatFragment.this.getActivity()).showGroupInfo(groupInfo);
                }
            }
        });
        userRepository.getUserInfoLiveData().observe(this, new Observer<BaseObjectBean<UserInfoBean.DataBean>>() {
            @Override
            public void onChanged(BaseObjectBean<UserInfoBean.DataBean> info) {
                if (info.getStatus() == 0) {
                    // Keyed by IM id so later taps on the same sender hit the cache.
                    userCache.put(info.getData().getTengxuncode(), info.getData());
                    showUserPopup(info.getData());
                }
            }
        });
        groupRepository.getUnreadCountLiveData().observe(this, this::onUnreadCountLoaded);
        groupRepository.getGroupInfoLiveData().observe(this, this::onGroupInfoLoaded);
        redPackRepository.getRedPackStatusLiveData().observe(this, this::onRedPackStatusLoaded);
        redPackRepository.getRedPackInfoLiveData().observe(this, this::onRedPackInfoLoaded);
        redPackRepository.getRedPackTaskLiveData().observe(this, this::onRedPackTaskLoaded);
        redPackRepository.getAdventureStatusLiveData().observe(this, this::onAdventureStatusLoaded);
        commonRepository.getSimpleResultLiveData().observe(this, this::onSimpleResult);
        circleRepository.getCircleInfoLiveData().observe(this, this::onCircleInfoLoaded);
        groupRepository.getGroupMembersLiveData().observe(this, this::onGroupMembersLoaded);
    }

    /**
     * Creates the shared dialog on the first call and reuses it afterwards.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    public void showLoading(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Init first, then uploadImage; init failure hides loading and reports onFailure.
     */
    public final void initAndUploadFile(String path, UploadCallback callback) {
        UploadManager.instance.get().init(new UploadInitCallback() {
            @Override
            public void initSucess() {
                super.initSucess();
                uploadImage(path, callback);
            }

            @Override
            public void initFail() {
                super.initFail();
                hideLoading();
                callback.onFailure();
            }
        });
    }

    /**
     * Unlike initAndUploadFile there is no failure callback; init failure only hides loading.
     */
    public final void initAndUploadExchangePic(int type, String path) {
        UploadManager.instance.get().init(new UploadInitCallback() {
            @Override
            public void initSucess() {
                super.initSucess();
                uploadExchangePic(type, path);
            }

            @Override
            public void initFail() {
                super.initFail();
                hideLoading();
            }
        });
    }

    /**
     * Creates a plain text message and wraps it in a TextMessageBean; the second argument goes
     * under money in cloud custom data only for sex 1 users.
     */
    public TextMessageBean buildTextMessage(String data, String type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("money", type);
        V2TIMMessage msg = V2TIMManager.getMessageManager().createTextMessage(data);
        if (UserInfoStore.getUserInfo(requireActivity()).getData().getSex() == 1) {
            msg.setCloudCustomData(new Gson().toJson(map));
        }
        TextMessageBean tuiMessage = new TextMessageBean();
        tuiMessage.setCommonAttribute(msg);
        tuiMessage.onProcessMessage(msg);
        return tuiMessage;
    }

    /**
     * Writes a map such as {"state":12} into pendingMessage: packetsType 2 uses cloud custom data,
     * stored with the message on the server, and other types use local custom data kept on this
     * device. The details screen opens right after modifyMessage is issued, without waiting for
     * it.
     */
    public final void updateRedPackState(int state, RedPackInfoBean bean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("state", state);
        String localData = new Gson().toJson(map);
        if (bean.getPacketsType() == 2) {
            pendingMessage.getV2TIMMessage().setCloudCustomData(localData);
        } else {
            pendingMessage.getV2TIMMessage().setLocalCustomData(localData);
        }

        V2TIMManager.getMessageManager().modifyMessage(pendingMessage.getV2TIMMessage(), new V2TIMCompleteCallback<V2TIMMessage>() {
            @Override
            public void onComplete(int code, String desc, V2TIMMessage msg) {
                System.out.println("------> " + code + " " + desc);
            }
        });

        //打开详情
        Intent intent = new Intent(requireActivity(), RedPackDetailActivity.class);
        intent.putExtra("data", bean);
        startActivity(intent);
    }

    @Override
    public void initView() {
        // Must come first so chatView and its widgets exist.
        super.initView();
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Observers and view models exist before onResume or any event issues a request.
        observeLiveData();
        chatView.llSide.setVisibility(View.GONE);
        chatView.ll_bottom_more.setVisibility(View.GONE);
        chatView.getTitleBar().getRightGroup().setVisibility(View.VISIBLE);
        chatView.getTitleBar().getRightIcon().setVisibility(View.VISIBLE);
        chatView.getInputLayout().more_btn_custom.setVisibility(View.VISIBLE);

        chatView.getTitleBar().setRightIcon(R.drawable.close_icon_room_rightcc);
        chatView.getTitleBar().getRightGroup().setOnClickListener(this::showShopMenu);

        // The circle icon appears only when the user has a mini circle id, which
        // sendMiniCircleCard reads.
        if (!TextUtils.isEmpty(UserInfoStore.getUserInfo(requireActivity()).getData().minGroupId)) {
            chatView.ivCircle.setVisibility(View.VISIBLE);
        }

        // The stock more panel is disabled in favour of more_btn_custom and its IMCustomMoreView.
        chatView.getInputLayout().disableMoreInput(true);
        chatView.tvShortMsg.setOnClickListener(this::onShortMsgClick);
        chatView.getInputLayout().mSendTextButton.setOnClickListener(createSendClickListener());
        // A recorded voice file is uploaded first, then sent as msg_voice with code 2.
        chatView.getInputLayout().onRecordListener = new InputView.OnRecordListener() {
            @Override
            public void recordSuccess(boolean consume, String file, int time) {
                System.out.println("abc---->" + file);
                initAndSendMedia("msg_voice", 2, file);
            }
        };
        chatView.getInputLayout().more_btn_custom.setOnClickListener(this::showCustomMorePanel2);
        chatView.ivCircle.setOnClickListener(this::onCircleIconClick);
        // Horizontal row of online members, filled by onGroupMembersLoaded.
        userRecyclerView = chatView.findViewById(R.id.rv_user);
        userRecyclerView.setVisibility(View.VISIBLE);
        userAdapter = new UserAvatarAdapter((AppCompatActivity) requireActivity(), new ArrayList<>());
        userRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        userRecyclerView.setAdapter(userAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // With an empty societyShortId no group info is requested and groupInfo stays null.
        if (!TextUtils.isEmpty(UserInfoStore.getUserInfo(requireActivity()).getData().societyShortId)) {
            groupRepository.requestGroupInfo(UserInfoStore.getUserInfo(requireActivity()).getData().societyShortId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Confirm sends the notice confirmation and closes the dialog.
     */
    public final void showNoticeDialog() {
        TextDialog dialog = new TextDialog((AppCompatActivity) requireActivity());
        dialog.setTitleContent(groupInfo.noticeTitle, groupInfo.noticeContent);
        dialog.getDialog().show();
        dialog.getBinding().btnConfirm.setOnClickListener(v -> {
            onNoticeJoinClick(dialog, v);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageMinCircleEvent event) {
        // The loading stays until onCircleInfoLoaded hides it.
        showLoading();
        circleRepository.requestCircleInfo("" + UserInfoStore.getUserInfo(requireActivity()).getData().getId(), event.circleId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SendPickUpEvent event) {
        // The double-click guard keeps one phrase from going out twice.
        if (!DoubleUtils.isFastDoubleClick()) {
            sendMessageByType("msg_text_short", 1, event.content);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ExchangePicEvent event) {
        // Stores the message to answer, then asks for storage with code 10002; that path never
        // reads a dialog, so null is passed.
        exchangeMessage = event.data;
        exchangePicMessage = event.bean;
        requestStoragePermissionThen(10002, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageUnlockAdventureEvent event) {
        sendUnlockAdventureGift(event.userid, event.bean, event.customMsg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageSendGiftsEven even) {
        sendGiftMessage(even.userid, even.bean);
    }

    /**
     * Posts one gift of the adventure's kind to userid. On code 0 it sends a chat-gift message,
     * with money only for sex 1, and once that send succeeds marks the adventure payload with
     * state 1 and rewrites the original message. A non-zero code shows the server message; a parse
     * error is printed.
     */
    public final void sendUnlockAdventureGift(String userid, ImCrazyAdventureMessage bean, V2TIMMessage v2TIMMessage) {
        HttpParams params = new HttpParams();
        params.put("userid", "" + userid);
        params.put("giftid", "" + bean.getGiftsId());
        params.put("giftnumid", "1");
        showLoading("发送中");
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_1v1songli)
                .accessToken(true)
                .params(params)
                .timeStamp(true))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        new StringBuilder().append("=====聊天送礼======").append(s);
                        try {
                            BaseWrapperBean<ImMessageMoney> imMessageMoney = new Gson().fromJson(s, new com.google.gson.reflect.TypeToken<BaseWrapperBean<ImMessageMoney>>() {
                            }.getType());
                            if (imMessageMoney.code == 0) {
                                ImGiftMessage giftMessage = new ImGiftMessage();
                                giftMessage.setImg(bean.getGiftImg());
                                giftMessage.setGiftsName("" + bean.getGiftsName());
                                giftMessage.setText("");
                                giftMessage.setGiftsNum("1");
                                giftMessage.setUuid("");
                                giftMessage.setGiftsId("" + bean.getGiftsId());
                                giftMessage.setGiftsPrice("" + bean.getGiftsPrice());
                                giftMessage.setSvgaUrl("" + bean.getSvgaUrl());
                                if (UserInfoStore.getUserInfo(requireActivity()).getData().getSex() == 1) {
                                    giftMessage.setMoney(imMessageMoney.data.money);
                                }
                                String json = new Gson().toJson(giftMessage);
                                TUIMessageBean tuiMessage = ChatMessageBuilder.buildCustomMessage(json, "chat-gift", json.getBytes());
                                ((GroupChatActivity) requireActivity()).messageSender.sendMessage(tuiMessage, false, false, new IUIKitCallback<TUIMessageBean>() {
                                    @Override
                                    public void onSuccess(TUIMessageBean data) {
                                        // Written only after the gift message is sent, so a failed
                                        // send leaves the adventure unchanged.
                                        bean.setState(1);
                                        String message = new Gson().toJson(bean);
                                        v2TIMMessage.setCloudCustomData(message);
                                        V2TIMManager.getMessageManager().modifyMessage(v2TIMMessage, new V2TIMCompleteCallback<V2TIMMessage>() {
                                            @Override
                                            public void onComplete(int code, String desc, V2TIMMessage msg) {
                                                System.out.println("------> " + code + " " + desc);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(String module, int errCode, String errMsg) {

                                    }

                                    @Override
                                    public void onProgress(Object data) {

                                    }
                                });
                            } else {
                                ToastUtils.showToastAsync(imMessageMoney.msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        new StringBuilder().append(e.getMessage()).append("==");
                    }
                });
    }

    /**
     * Same gift request as sendUnlockAdventureGift, but the message carries a fixed type marker,
     * and success posts a ChatMessageEvent with the receiver and animation URL instead of editing
     * a message.
     */
    public final void sendGiftMessage(String userid, ImWantGiftMessage bean) {
        HttpParams params = new HttpParams();
        params.put("userid", "" + userid);
        params.put("giftid", "" + bean.getGiftsId());
        params.put("giftnumid", "1");
        showLoading("发送中");
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_1v1songli)
                .accessToken(true)
                .params(params)
                .timeStamp(true))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        new StringBuilder().append("=====聊天送礼======").append(s);
                        try {
                            BaseWrapperBean<ImMessageMoney> imMessageMoney = new Gson().fromJson(s, new com.google.gson.reflect.TypeToken<BaseWrapperBean<ImMessageMoney>>() {
                            }.getType());
                            if (imMessageMoney.code == 0) {
                                ImGiftMessage giftMessage = new ImGiftMessage();
                                giftMessage.setImg("" + bean.getImg());
                                giftMessage.setType("@@@@@***");
                                giftMessage.setGiftsName("" + bean.getGiftsName());
                                giftMessage.setText("");
                                giftMessage.setGiftsNum("1");
                                giftMessage.setUuid("");
                                giftMessage.setGiftsId("" + bean.getGiftsId());
                                giftMessage.setGiftsPrice("" + bean.getGiftsPrice());
                                giftMessage.setSvgaUrl("" + bean.getSvgaUrl());
                                if (UserInfoStore.getUserInfo(requireActivity()).getData().getSex() == 1) {
                                    giftMessage.setMoney(imMessageMoney.data.money);
                                }
                                String json = new Gson().toJson(giftMessage);
                                TUIMessageBean tuiMessage = ChatMessageBuilder.buildCustomMessage(json, "chat-gift", json.getBytes());
                                ((GroupChatActivity) requireActivity()).messageSender.sendMessage(tuiMessage, false, false, new IUIKitCallback<TUIMessageBean>() {
                                    @Override
                                    public void onSuccess(TUIMessageBean data) {

                                        EventBus.getDefault().post(new ChatMessageEvent(userid, giftMessage.getSvgaUrl()));
                                    }

                                    @Override
                                    public void onError(String module, int errCode, String errMsg) {

                                    }

                                    @Override
                                    public void onProgress(Object data) {

                                    }
                                });
                            } else {
                                ToastUtils.showToastAsync(imMessageMoney.msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        new StringBuilder().append(e.getMessage()).append("==");
                    }
                });
    }

    /**
     * Sends the agree or reject decision for a task with the event alongside the parameters;
     * onAdventureStatusLoaded later reads an eventBean entry from the status result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CrazyAdventureModifyStatusEvent event) {
        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", UserInfoStore.getUserInfo(requireActivity()).getData().getId());
        params.put("packetId", event.bean.getRedPackId());
        params.put("mediaId", event.bean.getTaskId());
        params.put("isAgree", event.isAgree);
        redPackRepository.modifyAdventureStatus(params, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CrazyAdventureEvent event) {
        // Your own adventure opens its details. Otherwise its type, id and sender are stored for
        // the capture and task steps before its info is requested.
        if (event.isSelf) {
            Intent intent = new Intent(requireActivity(), RedPackDetailActivity.class);
            intent.putExtra("redId", event.redId);
            startActivity(intent);
        } else {
            showLoading();
            adventureType = event.type;
            redPackId = event.redId;
            senderId = event.senderId;

            HashMap<String, Object> params = new HashMap<>();
            params.put("userId", UserInfoStore.getUserInfo(requireActivity()).getData().getId());
            params.put("packetsId", event.redId);

            redPackRepository.requestAdventureInfo(params);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GroupRedPackEvent event) {
        // An opened pack goes straight to the details. Otherwise the pack's type, id, chat message
        // and payload are stored for the dialog and state updates before its info is requested.
        if (event.isOpen) {
            Intent intent = new Intent(requireActivity(), RedPackDetailActivity.class);
            intent.putExtra("redId", event.redId);
            startActivity(intent);
        } else {
            showLoading();
            adventureType = event.type;
            redPackId = event.redId;
            pendingMessage = event.tuiMessage;
            groupRedPackMessage = event.redPackMessage;

            HashMap<String, Object> params = new HashMap<>();
            params.put("userId", UserInfoStore.getUserInfo(requireActivity()).getData().getId());
            params.put("packetsId", event.redId);

            redPackRepository.requestRedPackInfo(params);
        }
    }

}
