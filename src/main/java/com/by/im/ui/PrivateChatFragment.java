/*
 * Runs a one-to-one chat screen on top of the TUIKit C2C chat fragment, adding paid sending,
 * gifts, red-pack adventure tasks, photo exchange, companion invitations, a peer profile card and
 * online status. Taps, EventBus events and ViewModel LiveData results feed handlers that mostly
 * start an EasyHttp request or a ViewModel call, then build a Gson-serialised custom message and
 * send it through the static ChatActivity.chatPresenter or through chatView. Text, image, voice
 * and short messages first pass sendRecordedMessage's server call, then go either straight to
 * onMessageSent or through a fee deduction, depending on the current user's sex. Fields such as
 * userInfo, peerInfo, mediaType, redPackId, exchangeRequestType and the exchange message carry
 * state between an event or tap and the later callback that completes it. initView has to run
 * first, since it registers for events, creates the view models and wires every button.
 */
package com.by.im.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.AliPlayer;
import com.bumptech.glide.Glide;
import com.by.im.CallPermissionHelper;
import com.by.im.IMCustomImageView;
import com.by.im.IMCustomMoreView;
import com.by.im.ShortMessageHelper;
import com.by.im.event.CrazyAdventureEvent;
import com.by.im.event.CrazyAdventureModifyStatusEvent;
import com.by.im.event.ExchangePicEvent;
import com.by.im.event.MessageMinCircleEvent;
import com.by.im.event.MessageSendGiftsEven;
import com.by.im.event.MessageUnlockAdventureEvent;
import com.by.im.event.OpenZoneEvent;
import com.by.im.event.SendPickUpEvent;
import com.by.im.message.ImCSImageMessage;
import com.by.im.message.ImCrazyAdventureManMessage;
import com.by.im.message.ImCrazyAdventureMessage;
import com.by.im.message.ImExchangePicMessage;
import com.by.im.message.ImGiftMessage;
import com.by.im.message.ImInviteZoneMessage;
import com.by.im.message.ImMiniCircleMessage;
import com.by.im.message.ImRedPackMessage;
import com.by.im.message.ImTipMessage;
import com.by.im.message.ImWantGiftMessage;
import com.chengz.czapp.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.torteren.secondmoveliveproject.GiftBottomDialog;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.RelationLevelRuleActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity;
import com.torteren.secondmoveliveproject.activity.zone.ZbSMZoneActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.BaseObjectBean;
import com.torteren.secondmoveliveproject.bean.BaseWrapperBean;
import com.torteren.secondmoveliveproject.bean.CommonWord;
import com.torteren.secondmoveliveproject.bean.CustomImageBean;
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean;
import com.torteren.secondmoveliveproject.bean.ImMessageMoney;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.bean.PickUpBean;
import com.torteren.secondmoveliveproject.bean.RedPackInfoBean;
import com.torteren.secondmoveliveproject.bean.RedPackTaskBean;
import com.torteren.secondmoveliveproject.bean.RedPacketsMedia;
import com.torteren.secondmoveliveproject.bean.TaskBean;
import com.torteren.secondmoveliveproject.bean.UserInfoBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.bean.circle.CircleBean;
import com.torteren.secondmoveliveproject.dialog.ClearMessageDialog;
import com.torteren.secondmoveliveproject.dialog.GiftConfirmDialog;
import com.torteren.secondmoveliveproject.dialog.InfoDialog;
import com.torteren.secondmoveliveproject.dialog.LoadingDialog;
import com.torteren.secondmoveliveproject.dialog.PromptDialog;
import com.torteren.secondmoveliveproject.dialog.SameSexWarningDialog;
import com.torteren.secondmoveliveproject.dialog.UserStatusDialog;
import com.torteren.secondmoveliveproject.fragment.RecordAudioCenterDialogFragment;
import com.torteren.secondmoveliveproject.utils.ActionCheckUtils;
import com.torteren.secondmoveliveproject.utils.CountdownTimer;
import com.torteren.secondmoveliveproject.utils.GlideImageLoader2;
import com.torteren.secondmoveliveproject.utils.ImageLoader;
import com.torteren.secondmoveliveproject.utils.RechargeDialog;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.view.WantGiftBottomDialog;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.GetRequest;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.RxRetrofitHttp.utils.DoubleUtils;
import com.tencent.imsdk.v2.V2TIMCompleteCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.UserOnlineBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.timcommon.util.FileUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatFragment;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.component.audio.AudioRecorder;
import com.tencent.qcloud.tuikit.tuichat.component.camera.CameraActivity;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import io.trtc.tuikit.atomicxcore.api.call.CallMediaType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import adapter.TagAdapter;

import imagecache.ImageCacheInit;

import callback.UploadInitCallback;

import chatdialog.AccompanyDialog;
import chatdialog.UnlockAdventureDialog;

import chatevent.ChatMessageEvent;
import chatevent.UserIconClickEvent;

import chatui.ChatState;
import chatui.LevelBadgeUtils;

import top.zibin.luban.OnCompressListener;
import top.zibin.luban.Luban;

import config.AppConfig;

import dao.DatabaseManager;
import dao.UserDataEntity;

import com.luck.picture.lib.config.SelectMimeType;

import p4.CallNavigator;
import imhelper.ConversationLoader;
import imhelper.ImFriendChecker;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import toast.ToastHelper;

import upload.UploadManager;

import userinfo.LevelConfig;
import userinfo.MessageCounter;
import userinfo.UserInfoStore;

import viewmodel.ChatViewModel;
import viewmodel.CircleViewModel;
import viewmodel.OtherInfoViewModel;

/**
 * Works through members inherited from TUIC2CChatFragment (chatView, chatInfo, titleBar) and
 * through the hosting ChatActivity, which every send path casts to. Most network and ViewModel
 * results come back on callbacks, so many methods check isAdded() and the activity state before
 * touching views.
 */
public class PrivateChatFragment extends TUIC2CChatFragment {
    /**
     * Static so the anonymous click listeners in showDeleteDialog can reach it through the class
     * name; each call to showDeleteDialog replaces it with a new dialog.
     */
    public static ClearMessageDialog confirmDialog;
    /**
     * These view references, down to levelIcon, are bound by initUserInfoCard when it inflates the
     * profile card, and stay null until then.
     */
    public ShapeableImageView leftAvatar, rightAvatar;
    public ImageFilterView leftDefault, rightDefault;
    public TextView leftTipText, rightTipText;
    public BaseRecyclerAdapter shortMsgAdapter;
    public TextView nameText;
    public LinearLayout llUserInfo;
    public TextView ageText;
    public TextView professionText;
    public TextView heightText;
    public ImageView vipIcon;
    public TextView infoText;
    public RecyclerView photoList;
    public TextView addressText;
    public ImageView levelIcon;
    public ImageFilterView photoImage;
    public TextView integralText;
    public View dividerLine;
    public View customView;
    public ConstraintLayout matchTaskLayout, taskLayout;
    public TextView taskTimeText, taskText, taskIntegralText, giveRewardText, enterZoneText;
    /**
     * Set just before opening the screen for adding common words, so that onResume reloads the
     * short-message list on return; loadExpressions clears it again.
     */
    public boolean needsRefresh;
    public TagAdapter photoAdapter;
    /**
     * Stored by the wish-list dialog's sendWant callback and serialised by sendCrazyAdventure once
     * the want-gift request reports code 0, so it must be set before that reply arrives.
     */
    public ImCrazyAdventureMessage crazyAdventureMessage;
    public IMCustomImageView customImageView;
    public IMCustomMoreView customMoreView;
    /**
     * Cached from an accompany-gift reply for a user whose sex is not 2; onAccostConfirm shows the
     * confirm dialog straight away when it is set, and only fetches the gift when it is still
     * null.
     */
    public IMGifsListDataBean.DataBean.GiftListBean selectedGift = null;
    /**
     * mediaType and redPackId come from the latest CrazyAdventureEvent and are read later by
     * uploadMediaForAdventure and sendAdventureTask, so a second event before the upload finishes
     * overwrites the values that upload will use.
     */
    public int mediaType;
    public String redPackId;
    /**
     * Receives the result of the red-pack creation screen opened by launchRedPack; only RESULT_OK
     * produces a message, and a cancelled screen sends nothing.
     */
    public ActivityResultLauncher<Intent> redPackLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();

                        String redId = data.getStringExtra("redId");
                        // A missing selectType extra becomes 0 and is stored as the message's play
                        // type.
                        int selectType = data.getIntExtra("selectType", 0);
                        String content = data.getStringExtra("content");

                        ImRedPackMessage message = new ImRedPackMessage();
                        message.setContent(content);
                        message.setPlayType(selectType);
                        message.setRid(redId);

                        // The same JSON text is handed to buildCustomMessage both as a string and
                        // as its bytes, together with the label "red_pack"; every custom message
                        // in this class follows that pattern.
                        Gson gson = new Gson();
                        String jsonMessage = gson.toJson(message);

                        // The cast fails with a ClassCastException if the host is not a
                        // ChatActivity; the presenter that sends the message is read from the
                        // static ChatActivity field, not from this local.
                        ChatActivity activity = (ChatActivity) requireActivity();
                        // The send callbacks are empty, so a failed send gives the user no
                        // feedback here.
                        ChatActivity.chatPresenter.sendMessage(ChatMessageBuilder.buildCustomMessage(jsonMessage, "red_pack", jsonMessage.getBytes()), false, false, new IUIKitCallback<TUIMessageBean>() {
                            @Override
                            public void onSuccess(TUIMessageBean data) {

                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {

                            }

                            @Override
                            public void onProgress(Object progress) {

                            }
                        });
                    }
                }
            });
    public boolean enabled = true;
    /**
     * Both prices stay at -1 until bindUserDetails copies the peer's prices in;
     * checkBalanceAndCall compares them with the balance, so -1 never triggers the recharge dialog
     * for any balance of 0 or more.
     */
    public int videoPrice = -1;
    public int voicePrice = -1;
    public LoadingDialog loadingDialog;
    /**
     * The same list object is handed to shortMsgAdapter, and loadExpressions clears and refills it
     * in place, so the adapter always shows the current content without being rebuilt.
     */
    public List<CommonWord.DataDTO> commonWords = new ArrayList<>();
    /**
     * Lets bindLevelInfo do its adapter refresh and intimacy-level tip only on the first user-info
     * load, even though refreshOnlineAndSync reloads the user info on every onResume.
     */
    public boolean firstLoad = true;
    /**
     * Set from the loaded profile in onUserInfo and null before that; it is sent as otherId by
     * sendRecordedMessage and used as the peer id for gifts, calls and profile pages.
     */
    public String userId;
    /**
     * userInfo comes from relationViewModel.loadUserInfo and peerInfo from
     * relationViewModel.loadRelation; both are the same bean type but are filled by separate
     * requests and can arrive in either order.
     */
    public UserInfoBean.DataBean userInfo;
    public String wechatNum;
    public ChatViewModel chatViewModel;
    public ImCrazyAdventureManMessage adventureManMessage;
    public CircleViewModel circleViewModel;
    public OtherInfoViewModel relationViewModel;
    public UserInfoBean.DataBean peerInfo;
    /**
     * Started in onStart, paused in onStop and released in onDestroy; each step is skipped while
     * it is null.
     */
    public AliPlayer player;
    /**
     * For a user whose sex is 1, holds the number of messages sent in this conversation: loaded
     * from MessageCounter in initView, raised by onMessageSent up to 20, and used to choose the
     * pick-up line in onPickUp.
     */
    public int messageCount;
    /**
     * The incoming exchange message and its parsed body from ExchangePicEvent; the
     * REQUEST_VISIT_CARD upload writes the reply URL into this body and pushes it back onto this
     * message.
     */
    public V2TIMMessage exchangeMessage;
    public ImExchangePicMessage exchangeMessageBody;
    /**
     * The custom image last tapped in the image panel; sendCustomImage reads its type, width and
     * height when the server confirms the send.
     */
    public CustomImageBean customImage;
    /**
     * Receives the photo from CameraActivity. launchCamera sets exchangeRequestType before
     * launching, which picks the branch: a photo-exchange photo is shown in the open dialog, any
     * other request is compressed and uploaded at once.
     */
    public ActivityResultLauncher<Intent> pictureLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        // The URI is turned into a file path because both the preview loader and
                        // the Luban compressor work on paths.
                        String path = FileUtil.getPathFromUri(data.getData());
                        if (exchangeRequestType == REQUEST_PHOTO_EXCHANGE) {
                            photoDialog.setText(path);
                            ImageLoader.INSTANCE.loadImage(path, photoDialog.getBinding().ivPhoto);
                        } else {
                            uploadCompressedFile(REQUEST_VISIT_CARD, path);
                        }
                    }
                }
            });
    public InfoDialog photoDialog;
    public int exchangeRequestType;
    /**
     * Both values are only compared with exchangeRequestType inside this class; they are not
     * passed to Android as request codes.
     */
    private static final int REQUEST_PHOTO_EXCHANGE = 10001;
    private static final int REQUEST_VISIT_CARD = 10002;

    /**
     * Stores the media type and red-pack id for the upload that follows, then asks for the red
     * pack's state; the reply comes back through redPackInfoData to onRedPackInfo, which closes
     * the loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CrazyAdventureEvent event) {
        showLoading();
        this.mediaType = event.type;
        this.redPackId = event.redId;

        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", UserInfoStore.getUserInfo(requireActivity()).getData().getId());
        params.put("packetsId", event.redId);
        chatViewModel.getRedPackInfo(params);
    }

    /**
     * Creates one LoadingDialog on first use and reuses it, so hideLoading can always dismiss the
     * same instance.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }

        loadingDialog.showDialog();
    }

    /**
     * The text is set on the shared dialog and stays there, because showLoading() without text
     * does not reset it.
     */
    public void showLoading(String text) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }

        loadingDialog.setMessage(text);
        loadingDialog.showDialog();
    }

    /**
     * Keeps the adventure message and sends the approval decision. The event goes to the ViewModel
     * too, because handleModifyStatus later reads it back from the result map under the key
     * "eventBean".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CrazyAdventureModifyStatusEvent event) {
        adventureManMessage = event.bean;

        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", UserInfoStore.getUserInfo(requireActivity()).getData().getId());
        params.put("packetId", event.bean.getRedPackId());
        params.put("mediaId", event.bean.getTaskId());
        params.put("isAgree", event.isAgree);

        chatViewModel.modifyAdventureStatus(params, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageSendGiftsEven event) {
        // The gift is sent to event.userid, which the event supplies, not to this screen's userId.
        sendGift(event.userid, event.bean);
    }

    /**
     * Shows the gift price needed to unlock the adventure; only the confirm button continues, and
     * onUnlockConfirm then sends the gift and updates event.customMsg.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageUnlockAdventureEvent event) {
        UnlockAdventureDialog dialog = new UnlockAdventureDialog(requireActivity(), event.bean.getGiftsPrice());
        dialog.getDialog().show();
        dialog.getBinding().tvConfirm.setOnClickListener(view -> onUnlockConfirm(dialog, event, view));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ExchangePicEvent event) {
        // Both fields are saved before the camera opens, because the upload callback for
        // REQUEST_VISIT_CARD reads them much later; no dialog is passed, so the photo is uploaded
        // without a preview.
        exchangeMessage = event.data;
        exchangeMessageBody = event.bean;
        launchCamera(REQUEST_VISIT_CARD, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SendPickUpEvent event) {
        // isFastDoubleClick drops a second tap that comes too soon, so one tap sends one short
        // message.
        if (!DoubleUtils.isFastDoubleClick()) {
            sendTextShort("msg_text_short", 1, event.content);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OpenZoneEvent event) {
        // Reloads the accompany prompt text, which then leads through showSendPrompt to either a
        // dialog or the zone screen.
        loadAccompanyText();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserIconClickEvent event) {
        // A tap on the peer's avatar opens the profile for userId, while a tap on one's own avatar
        // uses the id from UserInfoStore; the "isSelfOrOther" extra tells the profile page which
        // case applies.
        if (!event.isSelf) {
            startActivity(new Intent(getContext(), PersonalDetailsActivity.class).putExtra("userid", userId).putExtra("isSelfOrOther", "other"));
        } else {
            startActivity(new Intent(getContext(), PersonalDetailsActivity.class).putExtra("userid", UserInfoStore.getUserInfo(requireActivity()).getData().getId()).putExtra("isSelfOrOther", "self"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageMinCircleEvent event) {
        // The reply reaches onCircleInfo through circleInfoData; that handler closes the loading
        // dialog and opens either the circle page or the join page.
        showLoading();
        circleViewModel.getCircleInfo("" + UserInfoStore.getUserInfo(requireActivity()).getData().getId(), event.circleId);
    }

    private void onAccompanyConfirm(AccompanyDialog dialog, View view) {
        // Asks for the accompany gift between the peer (first argument) and the current user; the
        // reply is handled by onAccompanyGift.
        chatViewModel.getAccompanyGift(userId, UserInfoStore.getUserInfo(requireActivity()).getData().getId());
        dialog.getDialog().dismiss();
    }

    /**
     * granted always comes from runIfCallback. A user whose sex is 2 gets the wish-list dialog in
     * camera or list mode; any other user goes to red-pack creation, so isCamera only matters in
     * the first case.
     */
    private void handleCameraChoice(boolean isCamera, boolean granted) {
        if (granted) {
            if (UserInfoStore.getUserInfo(requireActivity()).getData().getSex() == 2) {
                showWantGiftDialog(isCamera);
            } else {
                launchRedPack();
            }
        }
    }

    private void onTakePhotoClick(View view) {
        // Opens the camera in photo-exchange mode, so the result is shown in photoDialog instead
        // of being uploaded.
        launchCamera(REQUEST_PHOTO_EXCHANGE, photoDialog);
    }

    private void onSubmitExchangeClick(View view) {
        // photoDialog keeps the captured file path as its text, so empty text means no photo has
        // been taken yet.
        if (TextUtils.isEmpty(photoDialog.getText())) {
            ToastUtils.showToastAsync("请拍张照片");
            return;
        }

        if (TextUtils.isEmpty(photoDialog.getBinding().etContent.getText().toString())) {
            ToastUtils.showToastAsync("请输入内容");
            return;
        }

        // The loading dialog opened here is closed by uploadExchangeImage's success or failure, or
        // by upload init failure.
        showLoading();
        uploadCompressedFile(REQUEST_PHOTO_EXCHANGE, photoDialog.getText());
    }

    private void showPhotoExchangeDialog(boolean granted) {
        if (granted) {
            // A new dialog is built on each call, so photoDialog always points at the dialog most
            // recently shown.
            photoDialog = new InfoDialog((AppCompatActivity) requireActivity());
            photoDialog.getDialog().show();
            photoDialog.getBinding().ivPhoto.setOnClickListener(view -> onTakePhotoClick(view));
            photoDialog.getBinding().tvConfirm.setOnClickListener(view -> onSubmitExchangeClick(view));
        }
    }

    private void onGiftConfirm(GiftConfirmDialog dialog, View view) {
        // selectedGift has to be set here, which holds because this confirm is only reachable
        // through showGiftDialog; the reply goes to onOpenAccompany.
        chatViewModel.openAccompany(userId, UserInfoStore.getUserInfo(requireActivity()).getData().getId(), selectedGift.getId());
        dialog.getDialog().dismiss();
    }

    private void onAccompanyGift(BaseObjectBean bean) {
        // Acts only on status 0 with data. A user whose sex is 2 sends the gift as a zone
        // invitation; anyone else caches it and must confirm before it is opened.
        if (bean.getStatus() == 0 && bean.getData() != null) {
            if (UserInfoStore.getUserInfo(requireActivity()).getData().getSex() == 2) {
                sendInviteZone((IMGifsListDataBean.DataBean.GiftListBean) bean.getData());
            } else {
                selectedGift = (IMGifsListDataBean.DataBean.GiftListBean) bean.getData();
                showGiftDialog();
            }
        }
    }

    private void onFriendChecked(boolean isFriend) {
        if (!isFriend) {
            // The conversation id gets a "c2c_" prefix before it is handed to notifyIntimate;
            // onMessageSent uses the same prefix.
            ImFriendChecker.notifyIntimate("c2c_" + chatInfo.getId());
            sendIntimateTip();
        }
    }

    private void onOpenAccompany(BaseObjectBean bean) {
        // On status 0, reloads relation and user info so the card and title reflect the new
        // relation.
        if (bean.getStatus() == 0) {
            runIfCallback(isFriend -> onFriendChecked(isFriend), null);
            refreshOnlineAndSync();
        } else {
            // Status 1002 opens the recharge dialog and returns before the toast, so that case
            // never shows the server message.
            if (bean.getStatus() == 1002) {
                RechargeDialog rechargeDialog = new RechargeDialog(getActivity());
                rechargeDialog.setPaySuccessListener(new RechargeDialog.PaySuccessListener() {
                    @Override
                    public void onPaySuccess() {

                    }
                });
                rechargeDialog.getDialog().show();
                return;
            }

            if (!TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showToastAsync(bean.getMsg());
            }
        }
    }

    /**
     * The pick-up reply holds at least two lines. onMessageSent asks for it when messageCount
     * reaches 2 and again at 4, so the first request uses index 0 and the second (count 4, not
     * below 4) uses index 1.
     */
    private void onPickUp(BaseObjectBean bean) {
        if (messageCount < 4) {
            ChatInfo chatInfo = this.chatInfo;
            ChatActivity activity = (ChatActivity) requireActivity();
            ConversationLoader.sendPickUp(chatInfo, ChatActivity.chatPresenter, (PickUpBean) ((ArrayList) bean.getData()).get(0));
        } else {
            ChatInfo chatInfo = this.chatInfo;
            ChatActivity activity = (ChatActivity) requireActivity();
            ConversationLoader.sendPickUp(chatInfo, ChatActivity.chatPresenter, (PickUpBean) ((ArrayList) bean.getData()).get(1));
        }
    }

    private void onRedPackInfo(BaseObjectBean bean) {
        hideLoading();
        if (bean.getStatus() == 0) {
            handleRedPackInfo((RedPackInfoBean) bean.getData());
        } else if (!TextUtils.isEmpty(bean.getMsg())) {
            ToastHelper.show(requireActivity(), bean.getMsg());
        }
    }

    private void sendAdventureTask(BaseObjectBean bean) {
        // Needs status 0 and a media list; any other reply shows a failed-submission toast instead
        // of sending the task message.
        if (bean.getStatus() == 0 && ((RedPackTaskBean) bean.getData()).getRedPacketsMediaList() != null) {
            RedPackTaskBean taskBean = (RedPackTaskBean) bean.getData();
            int playType = taskBean.getPlayType();
            String resourceUrl;
            int duration;
            // playType decides which media field becomes the resource: 2 uses voice and its time,
            // 3 video and its time, 4 the image with duration 0; any other type sends an empty
            // resource with 0.
            if (playType == 2) {
                RedPacketsMedia media = (RedPacketsMedia) taskBean.getRedPacketsMediaList().get(0);
                resourceUrl = media.getVoice();
                duration = media.getVoiceTime();
            } else if (playType == 3) {
                RedPacketsMedia media = (RedPacketsMedia) taskBean.getRedPacketsMediaList().get(0);
                resourceUrl = media.getVideo();
                duration = media.getVideoTime();
            } else if (playType == 4) {
                resourceUrl = ((RedPacketsMedia) taskBean.getRedPacketsMediaList().get(0)).getImg();
                duration = 0;
            } else {
                resourceUrl = "";
                duration = 0;
            }

            ImCrazyAdventureManMessage message = new ImCrazyAdventureManMessage();
            // The red-pack id and media type come from the fields stored by the
            // CrazyAdventureEvent handler, and the task id from the first media entry of the
            // reply.
            message.setRedPackId(redPackId);
            message.setType(mediaType);
            message.setTaskId(((RedPacketsMedia) taskBean.getRedPacketsMediaList().get(0)).getId());
            message.setResourceUrl(resourceUrl);
            message.setDuration(duration);
            message.setIsReal(1);

            Gson gson = new Gson();
            String jsonMessage = gson.toJson(message);
            ChatActivity activity = (ChatActivity) requireActivity();
            ChatActivity.chatPresenter.sendMessage(ChatMessageBuilder.buildCustomMessage(jsonMessage, "chat-adventure-task", jsonMessage.getBytes()), false, false, new IUIKitCallback<TUIMessageBean>() {
                @Override
                public void onSuccess(TUIMessageBean data) {

                }

                @Override
                public void onError(String module, int errCode, String errMsg) {

                }

                @Override
                public void onProgress(Object progress) {

                }
            });
        } else {
            ToastHelper.show(requireActivity(), "提交任务失败");
        }
    }

    private void onModifyStatus(BaseObjectBean bean) {
        hideLoading();
        if (bean.getStatus() == 0) {
            // On status 0 the data is taken as a map and passed on; handleModifyStatus casts the
            // "eventBean" and "isAgree" entries out of it.
            handleModifyStatus((HashMap) bean.getData());
        } else if (!TextUtils.isEmpty(bean.getMsg())) {
            ToastHelper.show(requireActivity(), bean.getMsg());
        }
    }

    private void onTaskReward(BaseObjectBean bean) {
        if (bean.getStatus() == 0) {
            // A claimed reward changes the peer's task data, so relation and user info are
            // reloaded to redraw the task card.
            refreshOnlineAndSync();
        } else if (!TextUtils.isEmpty(bean.getMsg())) {
            ToastHelper.show(requireActivity(), bean.getMsg());
        }
    }

    private void sendCrazyAdventure(WrapperBean bean) {
        if (bean.code == 0) {
            // Serialises the message stored by showWantGiftDialog; the send only happens after the
            // server accepted the want-gift request with code 0.
            String jsonMessage = new Gson().toJson(crazyAdventureMessage);
            ChatActivity activity = (ChatActivity) requireActivity();
            ChatActivity.chatPresenter.sendMessage(ChatMessageBuilder.buildCustomMessage(jsonMessage, "chat-crazy-adventure", jsonMessage.getBytes()), false, false, new IUIKitCallback<TUIMessageBean>() {
                @Override
                public void onSuccess(TUIMessageBean data) {

                }

                @Override
                public void onError(String module, int errCode, String errMsg) {

                }

                @Override
                public void onProgress(Object progress) {

                }
            });
        } else {
            ToastUtils.showToastAsync(bean.msg);
        }
    }

    private void onCircleInfo(WrapperBean bean) {
        hideLoading();
        if (bean.code == 0) {
            CircleBean circle = (CircleBean) bean.data;
            // isJoin equal to 2 opens the circle detail page; any other value opens the join page.
            // Both receive the id as a string extra.
            if (circle.isJoin == 2) {
                Intent intent = new Intent(requireActivity(), CircleDetailActivity.class);
                intent.putExtra("circle_id", "" + circle.id);
                startActivity(intent);
            } else {
                Intent intent = new Intent(requireActivity(), CircleJoinActivity.class);
                intent.putExtra("circle_id", "" + circle.id);
                startActivity(intent);
            }
        } else {
            ToastUtils.showToastAsync(bean.msg);
        }
    }

    private void onUserInfo(WrapperBean bean) {
        if (bean.code == 0) {
            // userId is taken from the loaded profile here, so requests that need the peer id only
            // work after this reply. bindLevelInfo then bindUserDetails run in that order, and
            // both read userInfo.
            userId = "" + ((UserInfoBean.DataBean) bean.data).getId();
            userInfo = (UserInfoBean.DataBean) bean.data;
            bindLevelInfo();
            bindUserDetails();
        } else {
            ToastUtils.showToastAsync(bean.msg);
        }
    }

    private void onRelationInfo(WrapperBean bean) {
        if (bean.code == 0) {
            peerInfo = (UserInfoBean.DataBean) bean.data;
            // The title is only set when userInfo has already arrived; a non-empty remark
            // (bgbeizhu) takes priority over the nickname.
            if (userInfo != null) {
                String title = !TextUtils.isEmpty(peerInfo.bgbeizhu) ? peerInfo.bgbeizhu : userInfo.getNick();
                titleBar.setTitle(title, ITitleBarLayout.Position.MIDDLE);
            }
            // Re-running the card setup reevaluates task visibility with the new peerInfo.
            refreshUserInfoCard();
        } else {
            ToastUtils.showToastAsync(bean.msg);
        }
    }

    private void onUserInfoClick(View view) {
        startActivity(new Intent(getContext(), PersonalDetailsActivity.class).putExtra("userid", userId).putExtra("isSelfOrOther", "other"));
    }

    private void onCloseTipClick(View view) {
        chatView.rlClose.setVisibility(View.GONE);
    }

    private void onCommonWordsClick(View view) {
        // The same gate appears before every send action: redirectIfUnverified returns true after
        // sending an unverified user away, and checkReplied must pass with the peer's isCanSay and
        // noSayReason.
        if (ActionCheckUtils.redirectIfUnverified(requireActivity())) {
            return;
        }

        if (userInfo != null && ActionCheckUtils.checkReplied(requireActivity(), userInfo.isCanSay, userInfo.noSayReason)) {
            // The image panel is built once and reused on later taps; its click listener forwards
            // the chosen image to onCustomImageClick.
            if (customImageView == null) {
                customImageView = new IMCustomImageView(requireActivity());
                customImageView.init(requireActivity());
                customImageView.setIClickImageListener(bean -> onCustomImageClick(bean));
            }
            chatView.getInputLayout().showCustomMorePanel(customImageView);
        }
    }

    private void onMoreItemClick(int item) {
        // Item 5 starts the photo exchange, 6 the camera wish list, 7 the mini-circle invitation
        // and 9 the non-camera wish list; any other item is ignored.
        if (item == 5) {
            startPhotoExchange();
        } else if (item == 6) {
            onPhotoExchange(true);
        } else if (item == 7) {
            sendMiniCircleInvite();
        } else if (item == 9) {
            onPhotoExchange(false);
        }
    }

    private void onMoreClick(View view) {
        if (ActionCheckUtils.redirectIfUnverified(requireActivity())) {
            return;
        }

        if (userInfo != null && ActionCheckUtils.checkReplied(requireActivity(), userInfo.isCanSay, userInfo.noSayReason)) {
            if (customMoreView == null) {
                customMoreView = new IMCustomMoreView(requireActivity());
                customMoreView.setSingle(true);
                // The circle item's visibility is decided once, from whether the current user has
                // a minGroupId, when the panel is first built.
                customMoreView.setShowCircle(!TextUtils.isEmpty(UserInfoStore.getUserInfo(requireActivity()).getData().minGroupId));
                customMoreView.setupItems(requireActivity());
                customMoreView.setIClickListener(item -> onMoreItemClick(item));
            }
            chatView.getInputLayout().showCustomMorePanel(customMoreView);
        }
    }

    private void onCircleClick(View view) {
        sendMiniCircleInvite();
    }

    private void onRelationLevelClick(View view) {
        Intent intent = new Intent(requireActivity(), RelationLevelRuleActivity.class);
        // The whole peer profile bean is passed to the rules screen as the "other_info" extra.
        intent.putExtra("other_info", userInfo);
        startActivity(intent);
    }

    private void onShortMsgClick(View view) {
        // OtherSex is saved by bindUserInfo; until then the helper receives 0.
        int otherSex = SharedPreferencesUtils.getInt(requireActivity(), "OtherSex", 0);
        ShortMessageHelper.show(getContext(), otherSex, new ShortMessageHelper.OnSelectListener() {
            @Override
            public void onSelect(String content) {
                if (!DoubleUtils.isFastDoubleClick()) {
                    sendTextShort("msg_text_short", 1, content);
                }
            }
        });
    }

    private void onGiftClick(View view) {
        if (!DoubleUtils.isFastDoubleClick()) {
            GiftBottomDialog dialog = new GiftBottomDialog();
            // The dialog receives both the peer's user id and the IM conversation id, plus the
            // shared presenter for sending the gift message.
            dialog.setUserid(userId, chatInfo.getId(), "Chat");
            ChatActivity activity = (ChatActivity) requireActivity();
            dialog.setPer(ChatActivity.chatPresenter);
            dialog.show(getChildFragmentManager(), "chat");
        }
    }

    private void onWantGiftClick(View view) {
        onPhotoExchange(false);
    }

    private void onCameraGiftClick(View view) {
        onPhotoExchange(true);
    }

    private void onPhotoExchangeClick(View view) {
        startPhotoExchange();
    }

    private void onAccompanyClick(View view) {
        loadAccompanyText();
    }

    private void onWechatClick(View view) {
        loadAccompanyText();
    }

    private void onCustomImageClick(CustomImageBean bean) {
        // The url is passed both as content and as imgUrl, so the server records the URL and
        // onMessageSent later hands the same URL to sendCustomImage, which reads the customImage
        // stored here.
        customImage = bean;
        String url = bean.url;
        sendRecordedMessage("msg_image_custom", 3, url, url);
    }

    private void onUnlockConfirm(UnlockAdventureDialog dialog, MessageUnlockAdventureEvent event, View view) {
        dialog.getDialog().dismiss();
        // Sends the unlock gift and, once it is delivered, sendGiftWithAdventure marks
        // event.customMsg as unlocked.
        sendGiftWithAdventure(event.userid, event.bean, event.customMsg);
    }

    private void onBackClick(View view) {
        // Also wired to the exit button of the account-status dialog in bindUserDetails, so
        // leaving closes the whole chat activity.
        requireActivity().finish();
    }

    private void onCustomCloseClick(View view) {
        customView.findViewById(R.id.rl_close).setVisibility(View.GONE);
    }

    private void onZoneClick(View view) {
        // Does nothing until the peer profile is loaded, because the zone screen needs it as an
        // extra.
        if (userInfo == null) {
            return;
        }

        Intent intent = new Intent(requireContext(), ZbSMZoneActivity.class);
        intent.putExtra("im_target_id", chatInfo.getId());
        intent.putExtra("other_info", userInfo);
        startActivity(intent);
    }

    private void onAccostConfirm(PromptDialog dialog, View view) {
        String id = userId;
        // With no loaded userId the tap is ignored and the dialog stays open.
        if (id == null) {
            return;
        }

        if (selectedGift != null) {
            showGiftDialog();
        } else {
            chatViewModel.getAccompanyGift(id, UserInfoStore.getUserInfo(requireActivity()).getData().getId());
        }
        dialog.getDialog().dismiss();
    }

    private void onGiveRewardClick(TaskBean bean, View view) {
        // Claims the reward for the task shown on the card; the reply is handled by onTaskReward.
        chatViewModel.receiveTaskReward(userId, UserInfoStore.getUserInfo(requireActivity()).getData().getId(), bean.id);
    }

    /**
     * Static helper used as the recorder dialog's cancel listener.
     */
    public static void dismissRecordDialog(RecordAudioCenterDialogFragment dialog) {
        dialog.dismiss();
    }

    /**
     * Uploads the recorded voice for an adventure task through the image upload path, then submits
     * it with the recorded duration; a failed upload submits nothing.
     */
    private void onRecordFinish(int duration, String path) {
        System.out.println("-----> " + path + "  " + duration);
        initThenUploadImage(path, new UploadCallback() {
            @Override
            public void onFailure() {

            }

            @Override
            public void success(String url) {
                uploadMediaForAdventure(url, duration);
            }
        });
    }

    /**
     * Fetches the "accompany_text" setting, whose data field is itself a JSON string with "man"
     * and "woman" texts; a current user of sex 1 gets the man text, any other sex gets the woman
     * text, and the chosen text goes to showSendPrompt.
     */
    public final void loadAccompanyText() {
        showLoading("加载中...");
        ((GetRequest) EasyHttp.get(BaseNetWorkAllApi.GET_SYSTEM_CONFIG)
                .params("key", "accompany_text")
                .accessToken(true)
                .timeStamp(true)
        ).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                new StringBuilder().append(e.getMessage()).append("==");
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(String data) {
                hideLoading();
                new StringBuilder().append(data).append("==");
                // Parsing errors, including a missing "data" field, are only printed, so the user
                // sees the loading dialog close and nothing else.
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        String msg = jsonObject.getString("data");
                        JSONObject object = new JSONObject(msg);

                        String manText = object.optString("man");
                        String womanText = object.optString("woman");

                        int sex = UserInfoStore.getUserInfo(requireContext()).getData().getSex();
                        if (sex == 1) {
                            showSendPrompt(manText);
                        } else {
                            showSendPrompt(womanText);
                        }
                    } else {
                        ToastUtils.showToastAsync("" + jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Expects UploadManager to be initialised already, which initThenUploadImage does first. Files
     * go under the "image/" prefix, and the loading dialog is closed before the callback runs in
     * either outcome.
     */
    public final void uploadImageThen(String path, UploadCallback callback) {
        UploadManager.Companion.getInstance().upload("image/", path, new UploadManager.UploadListener() {
            @Override
            public void progress(int progress) {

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
     * Asks whether the peer accepts voice and video calls. A status of "1" for the requested type
     * leads to the balance check; any other value shows a toast, and a network error does nothing.
     */
    public final void checkCallStatus(CallMediaType type) {
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_USERCHATSTATUS)
                .params("toUserId", chatInfo.getId())
        ).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        String voice = dataObject.optString("voiceStatus");
                        String video = dataObject.optString("videoStatus");
                        if (CallMediaType.Audio == type && "1".equals(voice)) {
                            checkBalanceAndCall(type);
                        } else if (CallMediaType.Video == type && "1".equals(video)) {
                            checkBalanceAndCall(type);
                        } else {
                            ToastUtil.toastShortMessage("对方未开通视频通话");
                        }
                    } else {
                        ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Uploads a local image, then records the send with the local path as content and the uploaded
     * URL as imgUrl; the server gets the URL while the IM image message is later built from the
     * local file.
     */
    public final void uploadAndSendImage(String messageType, int msgType, String content) {
        UploadManager.Companion.getInstance().upload("image/", content, new UploadManager.UploadListener() {
            @Override
            public void progress(int progress) {
                // Progress is only printed.
                System.out.println("-----> " + progress);
            }

            @Override
            public void success(@NonNull String url) {
                System.out.println("-----> " + url);
                hideLoading();
                sendRecordedMessage(messageType, msgType, content, url);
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
     * ids is the peer's IM code and only the first entry of the reply is read. In review mode a
     * separate badge is just shown or hidden for status 1; otherwise 1 shows a green "online"
     * label, 2 hides the label, and any other value, for example 3, shows a grey "recently
     * visited" label.
     */
    public final void loadOnlineStatus(String ids) {
        String accessToken = BaseNetWorkAllApi.getUserOnLine;
        ((GetRequest) EasyHttp.get(accessToken)
                .accessToken(true)
                .timeStamp(true)
                .params("ids", ids)).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject json = new JSONObject(s);
                    int code = json.getInt("code");

                    if (code == 0) {
                        // The reply is parsed twice: once for the code and again as a
                        // UserOnlineBean once the code is 0.
                        UserOnlineBean onlineBean = new Gson().fromJson(s, UserOnlineBean.class);

                        if (onlineBean.getData() != null && onlineBean.getData().size() > 0) {
                            if (AppConfig.isReviewMode) {
                                if (((UserOnlineBean.DataBean) onlineBean.getData().get(0)).getOnlinestatus() == 1) {
                                    chatView.getTitleBar().tv_state_mj.setVisibility(View.VISIBLE);
                                } else {
                                    chatView.getTitleBar().tv_state_mj.setVisibility(View.GONE);
                                }
                            } else {
                                if (((UserOnlineBean.DataBean) onlineBean.getData().get(0)).getOnlinestatus() == 1) {
                                    chatView.getTitleBar().tv_state.setVisibility(View.VISIBLE);
                                    chatView.getTitleBar().tv_state.setText("在线");
                                    chatView.getTitleBar().tv_state.setTextColor(Color.parseColor("#3FE33F"));
                                } else if (((UserOnlineBean.DataBean) onlineBean.getData().get(0)).getOnlinestatus() == 2) {
                                    chatView.getTitleBar().tv_state.setVisibility(View.GONE);
                                    chatView.getTitleBar().tv_state.setTextColor(Color.parseColor("#B0B4B0"));
                                } else {
                                    chatView.getTitleBar().tv_state.setVisibility(View.VISIBLE);
                                    chatView.getTitleBar().tv_state.setText("刚刚来过");
                                    chatView.getTitleBar().tv_state.setTextColor(Color.parseColor("#B0B4B0"));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Handles the uploaded exchange photo. Both branches charge the user through
     * deductThenCallback with the id that method requires, and only a successful charge runs the
     * send or update.
     */
    public final void uploadExchangeImage(int requestType, String content) {
        UploadManager.Companion.getInstance().upload("image/", content, new UploadManager.UploadListener() {
            @Override
            public void progress(int progress) {
                System.out.println("-----> " + progress);
            }

            @Override
            public void success(@NonNull String url) {
                System.out.println("-----> " + url);
                hideLoading();

                // Photo-exchange branch: builds a new exchange message from the dialog's text and
                // the current user's code, nickname and avatar, sent through chatView after the
                // charge; the dialog is closed right away, whatever the charge result.
                if (requestType == REQUEST_PHOTO_EXCHANGE) {
                    ImExchangePicMessage message = new ImExchangePicMessage();
                    message.setContent(photoDialog.getBinding().etContent.getText().toString());
                    message.setSendUserID(UserInfoStore.getUserInfo(requireActivity()).getData().getUsercode());
                    message.setSendNick(UserInfoStore.getUserInfo(requireActivity()).getData().getNick());
                    message.setSendIcon(UserInfoStore.getUserInfo(requireActivity()).getData().getPic());
                    message.setSendExchangeUrl(url);
                    message.setIsReal(1);
                    Gson gson = new Gson();
                    String jsonMessage = gson.toJson(message);
                    TUIMessageBean bean = ChatMessageBuilder.buildCustomMessage(jsonMessage, "chat-exchange", jsonMessage.getBytes());

                    deductThenCallback("msg_custom_exchange_pic", new ConfirmCallback() {
                        @Override
                        public void run() {
                            chatView.sendMessage(bean, false);
                        }
                    });
                    photoDialog.getDialog().dismiss();
                } else if (requestType == REQUEST_VISIT_CARD) {
                    deductThenCallback("msg_custom_exchange_pic", new ConfirmCallback() {
                        @Override
                        public void run() {
                            exchangeMessageBody.setState(1);
                            exchangeMessageBody.setIsRealResponse(1);
                            exchangeMessageBody.setReceivedExchangeUrl(url);
                            Gson gson = new Gson();
                            String jsonMessage = gson.toJson(exchangeMessageBody);
                            exchangeMessage.setCloudCustomData(jsonMessage);
                            V2TIMManager.getMessageManager().modifyMessage(exchangeMessage, new V2TIMCompleteCallback<V2TIMMessage>() {
                                @Override
                                public void onComplete(int code, String desc, V2TIMMessage message) {
                                    System.out.println("------> " + code + " " + desc);
                                }
                            });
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
     * Requires selectedGift to be set, since the dialog is built from it and onGiftConfirm reads
     * its id.
     */
    public final void showGiftDialog() {
        GiftConfirmDialog dialog = new GiftConfirmDialog(requireActivity(), selectedGift);
        dialog.getDialog().show();
        dialog.getBinding().tvConfirm.setOnClickListener(view -> onGiftConfirm(dialog, view));
    }

    /**
     * Takes the first selected item. If no path candidate has text, nothing is compressed or sent.
     */
    public final void pickImage() {
        // Selection mode 1 allows one image, GIFs included, loaded with the Glide engine.
        com.luck.picture.lib.basic.PictureSelector.create(requireActivity()).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideImageLoader2.createEngine()).setSelectionMode(1).isGif(true).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> mediaList) {
                if (mediaList.isEmpty()) {
                    return;
                }

                LocalMedia media = mediaList.get(0);
                String path;
                // Path priority is the compressed path, then the real path, then the plain path.
                if (!TextUtils.isEmpty(media.getCompressPath())) {
                    path = media.getCompressPath();
                } else if (!TextUtils.isEmpty(media.getRealPath())) {
                    path = media.getRealPath();
                } else if (!TextUtils.isEmpty(media.getPath())) {
                    path = media.getPath();
                } else {
                    path = "";
                }

                if (!TextUtils.isEmpty(path)) {
                    compressFileThen(path, new CompressCallback() {
                        @Override
                        public void onResult(String compressedPath) {
                            // Type 3 is the record type used for images; the compressed file is
                            // uploaded and then sent as "msg_image".
                            initThenUpload("msg_image", 3, compressedPath);
                        }
                    });
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public final void showWantGiftDialog(boolean isCamera) {
        WantGiftBottomDialog dialog = new WantGiftBottomDialog();
        dialog.isCamera = isCamera;
        dialog.iWantGiftSend = new WantGiftBottomDialog.IWantGiftSend() {
            @Override
            public void sendWant(ImCrazyAdventureMessage message) {
                // The message is kept before the request so that sendCrazyAdventure can send it
                // when wantGiftData reports success.
                crazyAdventureMessage = message;
                chatViewModel.sendWantGift(chatInfo.getId(), message.getGiftsId(), message.getText(), message.getResourceUrl());
            }
        };
        dialog.setUserid(userId, chatInfo.getId(), "Chat");
        ChatActivity activity = (ChatActivity) requireActivity();
        dialog.setPer(ChatActivity.chatPresenter);
        dialog.show(getChildFragmentManager(), "chat");
    }

    public final void launchCamera(int requestType, InfoDialog dialog) {
        // Set before the permission check, because pictureLauncher reads it when the camera
        // returns; if ChatActivity refuses the camera permission, nothing is launched.
        exchangeRequestType = requestType;
        if (((ChatActivity) getActivity()).checkCameraPermission()) {
            Intent intent = new Intent(requireActivity(), CameraActivity.class);
            intent.putExtra("camera_type", 257);
            intent.putExtra("tag", "exchange");
            pictureLauncher.launch(intent);
        }
    }

    /**
     * Lays out the common-words row horizontally and fills it from commonWords, then starts the
     * first load.
     */
    public final void initShortMsgList() {
        RecyclerView msgRecyclerView = chatView.rvShortMsg;
        msgRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        shortMsgAdapter = new BaseRecyclerAdapter(getContext(), commonWords) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_common_words;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, int position) {
                holder.getTextView(R.id.tvContent).setText(commonWords.get(position).getContent());
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Long press: isCommon 0 marks a user-added entry, which can be deleted by
                        // id; the -1 entry is ignored, and any other value is a default entry that
                        // shows a toast. The press is always consumed.
                        if (commonWords.get(position).getIsCommon() == 0) {
                            int id = commonWords.get(position).getId();
                            showDeleteDialog("" + id);
                        } else if (commonWords.get(position).getIsCommon() != -1) {
                            ToastUtil.toastShortMessage("不可以删除默认句子奥");
                        }
                        return true;
                    }
                });

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The entry with isCommon -1 acts as an add button: it marks the list for
                        // reload on resume and opens the add screen; any other entry is sent as a
                        // short message.
                        if (commonWords.get(position).getIsCommon() == -1) {
                            needsRefresh = true;
                            startActivity(new Intent(getContext(), AddCommonWordsActivity.class));
                        } else {
                            if (!DoubleUtils.isFastDoubleClick()) {
                                sendTextShort("msg_text_short", 1, commonWords.get(position).getContent());
                            }
                        }
                    }
                });
            }
        };
        msgRecyclerView.setAdapter(shortMsgAdapter);
        loadExpressions();
    }

    public final void sendTextShort(String id, int type, String filePath) {
        // An empty imgUrl makes sendRecordedMessage record the text itself as content.
        sendRecordedMessage(id, type, filePath, "");
    }

    /**
     * Initialises the uploader before each upload; on init failure only the loading dialog is
     * closed and nothing is sent.
     */
    public final void initThenUpload(String id, int type, String filePath) {
        UploadManager.Companion.getInstance().init(new UploadInitCallback() {
            @Override
            public void initFail() {
                super.initFail();
                hideLoading();
            }

            @Override
            public void initSucess() {
                super.initSucess();
                uploadAndSendImage(id, type, filePath);
            }
        });
    }

    /**
     * Common gate for sends: records the message with the server, sending the peer id, the content
     * (the uploaded URL when there is one, else filePath) and the chat ids collected by
     * ChatActivity. Only the reply decides whether and how the IM message goes out, and a network
     * error sends nothing.
     */
    public final void sendRecordedMessage(String id, int type, String filePath, String imgUrl) {
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_RECORD_CHAT_NEW_1006)
                .params("type", "" + type)
                .params("otherId", "" + userId)
                .params("content", TextUtils.isEmpty(imgUrl) ? filePath : imgUrl)
                .params("chatIds", ((ChatActivity) getActivity()).collectUnreportedIds())).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(String s) {
                // The reply can arrive after the fragment has left or the activity is closing; in
                // that case it is dropped before any view or activity access.
                if (!isAdded() || requireActivity().isFinishing() || requireActivity().isDestroyed()) {
                    return;
                }

                String money = "";
                String consume = "";
                String income = "";
                int code;
                String msg;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    code = jsonObject.optInt("code");
                    msg = jsonObject.isNull("msg") ? "" : jsonObject.getString("msg");

                    // money, consume and income stay empty when the reply has no data object, and
                    // they are passed on unchanged.
                    if (!jsonObject.isNull("data")) {
                        String data = jsonObject.optString("data");
                        if (!TextUtils.isEmpty(data)) {
                            JSONObject userObject = new JSONObject(data);
                            money = userObject.isNull("money") ? "" : userObject.getString("money");
                            consume = userObject.isNull("consume") ? "" : userObject.getString("consume");
                            income = userObject.isNull("income") ? "" : userObject.getString("income");
                        }
                    }
                } catch (JSONException e) {
                    // code and msg must hold values on every path that reaches the checks below,
                    // so a reply that does not parse ends the send here instead of falling through.
                    e.printStackTrace();
                    return;
                }

                // Code 0: a user of sex 2 sends at once, while any other user goes through the
                // text fee deduction first.
                if (code == 0) {
                    if (UserInfoStore.getUserInfo(requireActivity()).getData().getSex() == 2) {
                        onMessageSent(id, type, filePath, imgUrl, money, "", consume, income);
                    } else {
                        sendFeeDeductedGift(id, type, filePath, imgUrl, money, "", consume, income);
                    }
                } else if (code == 1007) {
                    ToastUtils.showToastAsync(msg);
                } else if (code == 1006) {
                    if (UserInfoStore.getUserInfo(requireActivity()).getData().getSex() == 2) {
                        onMessageSent(id, type, filePath, imgUrl, money, msg, consume, income);
                    } else {
                        sendFeeDeductedGift(id, type, filePath, imgUrl, money, msg, consume, income);
                    }
                } else {
                    ToastUtils.showToastAsync(msg);
                }
            }
        });
    }

    /**
     * Same init-then-upload sequence as initThenUpload, but hands the URL to a callback; an init
     * failure also calls onFailure.
     */
    public final void initThenUploadImage(String path, UploadCallback callback) {
        UploadManager.Companion.getInstance().init(new UploadInitCallback() {
            @Override
            public void initSucess() {
                super.initSucess();
                uploadImageThen(path, callback);
            }

            @Override
            public void initFail() {
                super.initFail();
                hideLoading();
                callback.onFailure();
            }
        });
    }

    public final void handleRedPackInfo(RedPackInfoBean bean) {
        // isGet 1 means the task can be done, and playType picks the capture: 2 records voice
        // (once record permission is held), 3 records video, 4 takes a photo. isGet 2 and 3 only
        // show status toasts, and other values do nothing.
        if (bean.isGet() == 1) {
            int playType = bean.getPlayType();
            if (playType == 2) {
                if (((BaseActivity) requireActivity()).checkRecordPermission()) {
                    showPlayDialog();
                }
            } else if (playType == 3) {
                pickVideoForMedia();
            } else if (playType == 4) {
                pickImageWithPermission();
            }
        } else if (bean.isGet() == 2) {
            ToastHelper.show(requireActivity(), "已领取");
        } else if (bean.isGet() == 3) {
            ToastHelper.show(requireActivity(), "等待确认中");
        }
    }

    /**
     * Creates the three view models and ties each LiveData to one handler. Observers are bound to
     * this fragment's lifecycle, and this must run before any handler calls a view model, which
     * initView ensures by calling it right after super.initView().
     */
    public final void initViewModels() {
        chatViewModel = new ChatViewModel();
        circleViewModel = new CircleViewModel();
        relationViewModel = new OtherInfoViewModel();

        chatViewModel.accompanyGiftData().observe(this, bean -> onAccompanyGift(bean));
        chatViewModel.openAccompanyData().observe(this, bean -> onOpenAccompany(bean));
        chatViewModel.pickUpData().observe(this, bean -> onPickUp(bean));
        chatViewModel.redPackInfoData().observe(this, bean -> onRedPackInfo(bean));
        chatViewModel.adventureTaskData().observe(this, bean -> sendAdventureTask(bean));
        chatViewModel.modifyStatusData().observe(this, bean -> onModifyStatus(bean));
        chatViewModel.taskRewardData().observe(this, bean -> onTaskReward(bean));
        chatViewModel.wantGiftData().observe(this, bean -> sendCrazyAdventure(bean));
        circleViewModel.circleInfoData().observe(this, bean -> onCircleInfo(bean));
        relationViewModel.userInfoData().observe(this, bean -> onUserInfo(bean));
        relationViewModel.relationData().observe(this, bean -> onRelationInfo(bean));
    }

    public final void handleModifyStatus(HashMap<String, Object> map) {
        // The map must hold the original event under "eventBean" and the decision under "isAgree".
        CrazyAdventureModifyStatusEvent event = (CrazyAdventureModifyStatusEvent) map.get("eventBean");
        String str = "";
        // Type 2 names voice, 3 video and 4 image; any other type leaves the label empty in the
        // tip.
        switch (event.bean.getType()) {
            case 2:
                str = "语音";
                break;
            case 3:
                str = "视频";
                break;
            case 4:
                str = "图片";
                break;
        }

        String content;
        // isAgree is read through toString, so a numeric or text 1 both count as agreement. For
        // example, type 3 with isAgree 1 gives "<own nick>同意了<peer nick>的视频，判定为合格"; userInfo has
        // to be loaded for the peer nickname.
        if (Integer.valueOf(map.get("isAgree").toString()) == 1) {
            content = String.format("%s同意了%s的%s，判定为合格", UserInfoStore.getUserInfo(requireActivity()).getData().getNick(), userInfo.getNick(), str);
        } else {
            content = String.format("%s拒绝了%s的%s，判定为不合格", UserInfoStore.getUserInfo(requireActivity()).getData().getNick(), userInfo.getNick(), str);
        }

        ImTipMessage message = new ImTipMessage();
        message.setText(content);
        Gson gson = new Gson();
        String jsonMessage = gson.toJson(message);

        ChatActivity activity = (ChatActivity) requireActivity();
        ChatActivity.chatPresenter.sendMessage(ChatMessageBuilder.buildCustomMessage(jsonMessage, "chat-tip-adventure", jsonMessage.getBytes()), false, false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }

            @Override
            public void onProgress(Object progress) {

            }
        });

        // After sending the tip, stores the decision in the adventure message's cloud custom data
        // and modifies the message, so its displayed state changes.
        event.bean.setState(event.isAgree);
        Gson gson2 = new Gson();
        String jsonMessage2 = gson2.toJson(event.bean);
        event.v2TIMMessage.setCloudCustomData(jsonMessage2);
        V2TIMManager.getMessageManager().modifyMessage(event.v2TIMMessage, new V2TIMCompleteCallback<V2TIMMessage>() {
            @Override
            public void onComplete(int code, String desc, V2TIMMessage message) {
                System.out.println("------> " + code + " " + desc);
            }
        });
    }

    public void syncRelation() {
        // The reply reaches onRelationInfo, which sets peerInfo, the title and the card.
        relationViewModel.loadRelation(chatInfo.getId());
    }

    public final void sendIntimateTip() {
        ImTipMessage message = new ImTipMessage();
        // Sent with the "chat-tip-adventure" label, the same one handleModifyStatus uses for its
        // tip.
        message.setType("group_active_user");
        message.setText("你好，你们已经进入亲密聊天模式，请保持对彼此的尊重");
        Gson gson = new Gson();
        String jsonMessage = gson.toJson(message);
        TUIMessageBean bean = ChatMessageBuilder.buildCustomMessage(jsonMessage, "chat-tip-adventure", jsonMessage.getBytes());

        ChatActivity activity = (ChatActivity) requireActivity();
        ChatActivity.chatPresenter.sendMessage(bean, false, false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }

            @Override
            public void onProgress(Object progress) {

            }
        });
    }

    /**
     * Builds the custom-image message. The type is copied from customImage only when the URL
     * matches the stored selection, while width and height are always copied from it, so
     * customImage must be set. money holds the consume value chosen by sendMessageByType.
     */
    public final void sendCustomImage(String url, String money) {
        ImCSImageMessage message = new ImCSImageMessage();
        message.setUrl(url);
        message.setMoney(money);
        if (TextUtils.equals(customImage.url, url)) {
            message.setType(customImage.type);
        }

        message.setWidth(customImage.width);
        message.setHeight(customImage.height);

        Gson gson = new Gson();
        String jsonMessage = gson.toJson(message);
        ChatActivity activity = (ChatActivity) requireActivity();
        // Stops without sending when the presenter is not available.
        if (ChatActivity.chatPresenter == null) {
            return;
        }
        ChatActivity activity1 = (ChatActivity) requireActivity();
        ChatActivity.chatPresenter.sendMessage(ChatMessageBuilder.buildCustomMessage(jsonMessage, "msg_image_custom", jsonMessage.getBytes()), false, false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }

            @Override
            public void onProgress(Object progress) {

            }
        });
    }

    /**
     * Sends one gift of bean's id to userid and closes the loading dialog after any reply. On code
     * 0 it posts a gift message; only a current user of sex 1 gets the returned balance attached.
     */
    public final void sendGift(String userid, ImWantGiftMessage bean) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userid", "" + userid);
        httpParams.put("giftid", "" + bean.getGiftsId());
        httpParams.put("giftnumid", "1");

        showLoading("发送中");
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_1v1songli)
                .accessToken(true)
                .params(httpParams)
                .timeStamp(true)).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                new StringBuilder().append(e.getMessage()).append("==");
            }

            @Override
            public void onSuccess(String s) {
                if (!isAdded() || requireActivity().isFinishing() || requireActivity().isDestroyed()) {
                    return;
                }

                hideLoading();
                new StringBuilder().append("=====聊天送礼======").append(s);
                try {
                    Gson gson = new Gson();
                    // The TypeToken keeps the generic type, so Gson fills data as ImMessageMoney.
                    BaseWrapperBean<ImMessageMoney> info = gson.fromJson(s, new com.google.gson.reflect.TypeToken<BaseWrapperBean<ImMessageMoney>>() {
                    }.getType());
                    if (info.code == 0) {
                        ImGiftMessage message = new ImGiftMessage();
                        message.setImg("" + bean.getImg());
                        message.setType("@@@@@***");
                        message.setGiftsName("" + bean.getGiftsName());
                        message.setText("");
                        message.setGiftsNum("1");
                        message.setUuid("");
                        message.setGiftsId("" + bean.getGiftsId());
                        message.setGiftsPrice("" + bean.getGiftsPrice());
                        message.setSvgaUrl("" + bean.getSvgaUrl());

                        if (UserInfoStore.getUserInfo(requireActivity()).getData().getSex() == 1) {
                            message.setMoney(info.data.money);
                        }

                        Gson gson2 = new Gson();
                        String jsonMessage = gson2.toJson(message);
                        TUIMessageBean build = ChatMessageBuilder.buildCustomMessage(jsonMessage, "chat-gift", jsonMessage.getBytes());
                        ChatActivity activity = (ChatActivity) requireActivity();
                        ChatActivity.chatPresenter.sendMessage(build, false, false, new IUIKitCallback<TUIMessageBean>() {
                            @Override
                            public void onSuccess(TUIMessageBean data) {
                                // After the gift message is delivered, posts a ChatMessageEvent
                                // with the receiver and the SVGA URL for other subscribers.
                                org.greenrobot.eventbus.EventBus.getDefault().post(new ChatMessageEvent(userid, message.getSvgaUrl()));
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {

                            }

                            @Override
                            public void onProgress(Object progress) {

                            }
                        });
                    } else {
                        ToastUtils.showToastAsync(info.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same gift request as sendGift, for an adventure unlock; the gift image comes from
     * getGiftImg, and the type marker is not set.
     */
    public final void sendGiftWithAdventure(String userid, ImCrazyAdventureMessage bean, V2TIMMessage v2TIMMessage) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userid", "" + userid);
        httpParams.put("giftid", "" + bean.getGiftsId());
        httpParams.put("giftnumid", "1");

        showLoading("发送中");

        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_1v1songli)
                .accessToken(true)
                .params(httpParams)
                .timeStamp(true)).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                new StringBuilder().append(e.getMessage()).append("==");
            }

            @Override
            public void onSuccess(String s) {
                if (!isAdded() || requireActivity().isFinishing() || requireActivity().isDestroyed()) {
                    return;
                }

                hideLoading();
                new StringBuilder().append("=====聊天送礼======").append(s);
                try {
                    Gson gson = new Gson();
                    BaseWrapperBean<ImMessageMoney> info = gson.fromJson(s, new com.google.gson.reflect.TypeToken<BaseWrapperBean<ImMessageMoney>>() {
                    }.getType());
                    if (info.code == 0) {
                        ImGiftMessage message = new ImGiftMessage();
                        message.setImg(bean.getGiftImg());
                        message.setGiftsName("" + bean.getGiftsName());
                        message.setText("");
                        message.setGiftsNum("1");
                        message.setUuid("");
                        message.setGiftsId("" + bean.getGiftsId());
                        message.setGiftsPrice("" + bean.getGiftsPrice());
                        message.setSvgaUrl("" + bean.getSvgaUrl());
                        if (UserInfoStore.getUserInfo(requireActivity()).getData().getSex() == 1) {
                            message.setMoney(info.data.money);
                        }

                        Gson gson2 = new Gson();
                        String jsonMessage = gson2.toJson(message);
                        TUIMessageBean build = ChatMessageBuilder.buildCustomMessage(jsonMessage, "chat-gift", jsonMessage.getBytes());
                        ChatActivity activity = (ChatActivity) requireActivity();
                        ChatActivity.chatPresenter.sendMessage(build, false, false, new IUIKitCallback<TUIMessageBean>() {
                            @Override
                            public void onSuccess(TUIMessageBean data) {
                                // Only a delivered gift message marks the adventure message as
                                // unlocked (state 1) and writes that state back with
                                // modifyMessage.
                                bean.setState(1);
                                Gson gson = new Gson();
                                String jsonMessage = gson.toJson(bean);
                                v2TIMMessage.setCloudCustomData(jsonMessage);
                                V2TIMManager.getMessageManager().modifyMessage(v2TIMMessage, new V2TIMCompleteCallback<V2TIMMessage>() {
                                    @Override
                                    public void onComplete(int code, String desc, V2TIMMessage message) {
                                        System.out.println("------> " + code + " " + desc);
                                    }
                                });
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {

                            }

                            @Override
                            public void onProgress(Object progress) {

                            }
                        });
                    } else {
                        ToastUtils.showToastAsync(info.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Turns the accompany gift into a zone invitation carrying the gift's id, image, name, price,
     * animation and the sender's nickname; without a presenter it asks the user to retry.
     */
    public final void sendInviteZone(IMGifsListDataBean.DataBean.GiftListBean bean) {
        ChatActivity activity = (ChatActivity) requireActivity();
        if (ChatActivity.chatPresenter == null) {
            ToastUtils.showToastAsync("请稍后重试");
            return;
        }

        ImInviteZoneMessage message = new ImInviteZoneMessage();
        message.setGiftsId("" + bean.getId());
        message.setGiftImg(bean.getPicture());
        message.setGiftsName(bean.getGiftname());
        message.setGiftsPrice("" + bean.getGoldmoney());
        message.setSvgaUrl(bean.getSvgaaddress());
        message.setName(UserInfoStore.getUserInfo(requireActivity()).getData().getNick());
        Gson gson = new Gson();
        String jsonMessage = gson.toJson(message);

        ChatActivity activity1 = (ChatActivity) requireActivity();
        ChatActivity.chatPresenter.sendMessage(ChatMessageBuilder.buildCustomMessage(jsonMessage, "custom_invite_zone", jsonMessage.getBytes()), false, false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }

            @Override
            public void onProgress(Object progress) {

            }
        });
    }

    public final void sendMiniCircle() {
        ImMiniCircleMessage message = new ImMiniCircleMessage();
        // The circle cover, id and name all come from the current user's own profile.
        MinePersonalBean.DataBean dataBean = UserInfoStore.getUserInfo(requireActivity()).getData();
        message.setCircleCover(dataBean.groupHeads);
        message.setCircleDesc("邀请你进去TA的小圈");
        message.setCircleId(dataBean.minGroupId);
        message.setCircleName(dataBean.minGroupName);

        Gson gson = new Gson();
        String jsonMessage = gson.toJson(message);

        ChatActivity activity = (ChatActivity) requireActivity();
        ChatActivity.chatPresenter.sendMessage(ChatMessageBuilder.buildCustomMessage(jsonMessage, "custom_mini_circle", jsonMessage.getBytes()), false, false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }

            @Override
            public void onProgress(Object progress) {

            }
        });
    }

    /**
     * Runs after the server allows a send. For sex 2 it adds the conversation to
     * "Accost_Group_List"; for everyone it reloads the relation, sends the IM message and posts
     * any tip text; for sex 1 it also counts messages.
     */
    public final void onMessageSent(String id, int type, String content, String imgUrl, String money, String tipTxt, String consume, String income) {
        if (UserInfoStore.getUserInfo(requireActivity()).getData().getSex() == 2) {
            ImFriendChecker.addToList("Accost_Group_List", this.chatInfo.getId());
        }

        syncRelation();

        sendMessageByType(id, content, money, consume, income);

        if (!TextUtils.isEmpty(tipTxt)) {
            ChatInfo chatInfo = this.chatInfo;
            ChatActivity activity = (ChatActivity) requireActivity();
            ConversationLoader.sendTip(chatInfo, ChatActivity.chatPresenter, tipTxt, "");
        }

        if (UserInfoStore.getUserInfo(requireActivity()).getData().getSex() == 1) {
            // Counting stops at 20, and the value is saved per conversation. The pick-up line is
            // requested at counts 2 and 4. From contactNum up to 20 every count checks friendship;
            // with contactNum 5, for example, counts 5 to 20 each check, and a non-friend gets the
            // intimate notice and tip.
            if (messageCount < 20) {
                ++messageCount;
                MessageCounter.incrementMessageCount(requireContext(), this.chatInfo.getId());

                if (messageCount == 2) {
                    chatViewModel.getPickUp();
                } else if (messageCount == 4) {
                    chatViewModel.getPickUp();
                }

                if (messageCount >= UserInfoStore.getUserInfo(requireContext()).getData().contactNum) {
                    ImFriendChecker.checkFriend(new ImFriendChecker.FriendCheckCallback() {
                        @Override
                        public void onResult(boolean isFriend) {
                            if (!isFriend) {
                                ImFriendChecker.notifyIntimate("c2c_" + chatInfo.getId());
                                sendIntimateTip();
                            }
                        }
                    }, this.chatInfo.getId());
                }
            }
        }
    }

    /**
     * The fifth parameter receives income from onMessageSent. A sex-1 user stores consume under
     * "consume"; any other user stores that income value under the same key, and the map becomes
     * the message's cloud custom data. Ids this switch does not know send nothing.
     */
    public final void sendMessageByType(String id, String filePath, String money, String consume, String txConsume) {
        if (!isAdded() || requireActivity().isFinishing() || requireActivity().isDestroyed()) {
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        if (UserInfoStore.getUserInfo(requireActivity()).getData().getSex() == 1) {
            if (!TextUtils.isEmpty(consume)) {
                map.put("consume", consume);
            }
        } else {
            if (!TextUtils.isEmpty(txConsume)) {
                map.put("consume", txConsume);
            }
        }

        TUIMessageBean messageBean = null;

        switch (id) {
            case "msg_emoji":
            case "msg_text":
                ChatActivity activity = (ChatActivity) requireActivity();
                if (ChatActivity.chatPresenter == null) {
                    ToastUtils.showToastAsync("请稍后重试");
                    return;
                }

                if (TextUtils.isEmpty(filePath)) {
                    ToastUtils.showToastAsync("发送失败");
                    return;
                }

                // Text messages carry the same consume-or-income choice, built by
                // buildTextMessage, and the input box is cleared after the presenter send.
                if (UserInfoStore.getUserInfo(requireActivity()).getData().getSex() == 1) {
                    messageBean = buildTextMessage(filePath, consume);
                } else {
                    messageBean = buildTextMessage(filePath, txConsume);
                }

                if (messageBean == null) {
                    return;
                }

                ChatActivity activity1 = (ChatActivity) requireActivity();
                ChatActivity.chatPresenter.sendMessage(messageBean, false, false, new IUIKitCallback<TUIMessageBean>() {
                    @Override
                    public void onSuccess(TUIMessageBean data) {

                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {

                    }

                    @Override
                    public void onProgress(Object progress) {

                    }
                });

                chatView.getInputLayout().getInputText().setText("");
                break;
            case "msg_voice":
                // The voice duration is measured from the local file, which is why the local path
                // is passed here and not the URL.
                messageBean = ChatMessageBuilder.buildAudioMessage(filePath, AudioRecorder.getDuration(filePath));
                messageBean.getV2TIMMessage().setCloudCustomData(new Gson().toJson(map));
                chatView.sendMessage(messageBean, false);
                break;
            case "msg_image_custom":
                if (TextUtils.isEmpty(filePath)) {
                    ToastUtils.showToastAsync("发送失败");
                    return;
                }

                if (UserInfoStore.getUserInfo(requireActivity()).getData().getSex() == 1) {
                    sendCustomImage(filePath, consume);
                } else {
                    sendCustomImage(filePath, txConsume);
                }
                break;
            case "msg_image":
                if (TextUtils.isEmpty(filePath)) {
                    ToastUtils.showToastAsync("发送失败");
                    return;
                }

                // The image message is built from the local file, while the uploaded URL only went
                // to the server record.
                messageBean = ChatMessageBuilder.buildImageMessage(filePath);
                messageBean.getV2TIMMessage().setCloudCustomData(new Gson().toJson(map));
                chatView.sendMessage(messageBean, false);
                break;
            case "msg_text_short":
                if (TextUtils.isEmpty(filePath)) {
                    ToastUtils.showToastAsync("发送失败");
                    return;
                }

                // Short messages also clear the input box, then go through chatView like voice and
                // image messages.
                chatView.getInputLayout().getInputText().setText("");
                messageBean = ChatMessageBuilder.buildTextMessage(filePath);
                messageBean.getV2TIMMessage().setCloudCustomData(new Gson().toJson(map));
                chatView.sendMessage(messageBean, false);
                break;
            default:
                break;
        }
    }

    /**
     * Gates the send button: the user must be verified, the peer profile must be loaded and
     * speaking must be allowed, the input must not be empty, and a fast second tap is dropped.
     */
    public final View.OnClickListener createSendClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActionCheckUtils.redirectIfUnverified(requireActivity())) {
                    return;
                }

                if (userInfo == null || !ActionCheckUtils.checkReplied(requireActivity(), userInfo.isCanSay, userInfo.noSayReason)) {
                    return;
                }

                if (TextUtils.isEmpty(chatView.getInputLayout().getInputText().getText().toString())) {
                    ToastUtils.showToastAsync("请输入内容");
                    return;
                }

                if (!DoubleUtils.isFastDoubleClick()) {
                    sendTextShort("msg_text", 1, chatView.getInputLayout().getInputText().getText().toString());
                }
            }
        };
    }

    /**
     * Fills the profile card from userInfo and saves the peer's sex as "OtherSex" for the
     * short-message picker. Needs a context and a loaded userInfo.
     */
    public void bindUserInfo() {
        if (getContext() == null) {
            return;
        }

        SharedPreferencesUtils.saveInt(getContext(), "OtherSex", userInfo.getSex());
        List<String> strings = new ArrayList<>();
        String bgbeizhu = userInfo.bgbeizhu;
        String name = TextUtils.isEmpty(bgbeizhu) ? userInfo.getNick() : bgbeizhu;
        nameText.setText(name);

        // xingxiang is a comma-separated tag list; for example "a,b" gives two tags, which replace
        // the adapter's data. An empty field hides the list.
        if (!TextUtils.isEmpty(userInfo.getXingxiang())) {
            String tags = userInfo.getXingxiang();
            String[] tagArray = tags.split(",");

            for (int i = 0; i < tagArray.length; i++) {
                strings.add(tagArray[i]);
            }

            if (strings.isEmpty()) {
                photoList.setVisibility(View.GONE);
            } else {
                photoAdapter.getData().clear();
                photoList.setVisibility(View.VISIBLE);
                photoAdapter.getData().addAll(strings);
                photoAdapter.notifyDataSetChanged();
            }
        } else {
            photoList.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(userInfo.getMysign())) {
            infoText.setText(userInfo.getMysign());
        }

        if (!TextUtils.isEmpty(userInfo.getAddress())) {
            addressText.setText(userInfo.getAddress());
            addressText.setVisibility(View.VISIBLE);
        } else {
            addressText.setVisibility(View.GONE);
        }

        // Profession and height are only shown when present; this method never hides them.
        if (!TextUtils.isEmpty(userInfo.getZhiyename())) {
            professionText.setVisibility(View.VISIBLE);
            professionText.setText(userInfo.getZhiyename());
        }

        if (!TextUtils.isEmpty(userInfo.getShengao())) {
            heightText.setVisibility(View.VISIBLE);
            heightText.setText(userInfo.getShengao());
        }

        if (userInfo.getAge() != 0) {
            ageText.setVisibility(View.VISIBLE);
            ageText.setText(userInfo.getAge() + "岁");
        } else {
            ageText.setVisibility(View.GONE);
        }

        Glide.with(getContext()).load(userInfo.getPic()).into(photoImage);

        // Sex 2 shows the goddess level and sex 1 the wealth level; any other value leaves the
        // badge unchanged.
        if (userInfo.getSex() == 2) {
            LevelBadgeUtils.INSTANCE.setGoddessLevel(levelIcon, userInfo.goddessLevel);
        } else if (userInfo.getSex() == 1) {
            LevelBadgeUtils.INSTANCE.setWealthLevel(levelIcon, userInfo.wealthLevel);
        }

        llUserInfo.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 3000L);
    }

    /**
     * Applies the profile to the chat screen and then calls bindUserInfo.
     */
    public final void bindUserDetails() {
        wechatNum = userInfo.wechatNum;

        if (AppConfig.isReviewMode) {
            chatView.llSide.setVisibility(View.GONE);
        } else {
            // The side panel is hidden in review mode. When the peer has neither nanid nor nvid,
            // it is also hidden for a female peer who disallows WeChat viewing (isLookWechat 2) or
            // has no WeChat number; in every other case it is shown.
            if (TextUtils.isEmpty(userInfo.nanid) && TextUtils.isEmpty(userInfo.nvid)) {
                if (userInfo.getSex() == 2 && (userInfo.userSetting.isLookWechat == 2 || TextUtils.isEmpty(wechatNum))) {
                    chatView.llSide.setVisibility(View.GONE);
                } else {
                    chatView.llSide.setVisibility(View.VISIBLE);
                }
            } else {
                chatView.llSide.setVisibility(View.VISIBLE);
            }
        }

        videoPrice = userInfo.videoPrice;
        voicePrice = userInfo.voicePrice;
        MinePersonalBean.DataBean data = UserInfoStore.getUserInfo(requireActivity()).getData();
        // Shows the same-sex warning when both users have the same sex, except when the current
        // user's IM code equals the fixed value in this check.
        if (data.getSex() == userInfo.getSex() && !TextUtils.equals("" + data.getTengxuncode(), "669768815")) {
            SameSexWarningDialog.create(getActivity()).show();
        }

        // A peer with states 2 gets the status dialog, whose exit button finishes the chat
        // activity.
        if (userInfo.getStates() == 2) {
            UserStatusDialog.create(getActivity()).show();
            View view = UserStatusDialog.dialog.findViewById(R.id.tv_exit);
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(this::onBackClick);
        }

        if (userInfo.vipMap.getIsVip().equals("1")) {
            vipIcon.setVisibility(View.VISIBLE);
        } else {
            vipIcon.setVisibility(View.GONE);
        }

        chatView.getTitleBar().ivQm.setImageResource(R.drawable.ic_chat_qm);
        chatView.getTitleBar().tvQm.setText(userInfo.diaIntimacy);
        userInfo.setType("card_info");

        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.definition)) {
                chatView.getTitleBar().pageTitleType.setText(userInfo.definition);
            }
        }

        // The online status is refreshed with the peer's IM code each time the user info reloads,
        // which onResume triggers.
        loadOnlineStatus("" + userInfo.getTengxuncode());
        bindUserInfo();
    }

    /**
     * Builds a confirmation dialog that cannot be cancelled from outside; only the confirm button
     * deletes the entry, by its id.
     */
    public final void showDeleteDialog(String id) {
        confirmDialog = new ClearMessageDialog(getContext(), R.style.MyDialog);
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmDialog.setContentView(R.layout.activity_audio_videosf_dialog);
        confirmDialog.setCancelable(false);
        TextView contentView = (TextView) confirmDialog.findViewById(R.id.tv_content);
        contentView.setText("确定要删除吗");
        View ivCloseIcon = confirmDialog.findViewById(R.id.iv_closeIcon);
        ivCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivateChatFragment.confirmDialog.dismiss();
            }
        });
        View tvPayBuy = confirmDialog.findViewById(R.id.tv_payBuy);
        tvPayBuy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PrivateChatFragment.confirmDialog.dismiss();

                deleteExpression(id);
            }
        });
        confirmDialog.show();
    }

    /**
     * Inflates and wires the card only once, guarded by customView. Every call then reevaluates
     * the task area from peerInfo: it is shown when nanid or nvid is set and hidden otherwise.
     */
    public final void initUserInfoCard() {
        if (customView == null) {
            customView = LayoutInflater.from(requireContext()).inflate(R.layout.user_info_layout, null);
            if (AppConfig.isReviewMode) {
                chatView.getCustomView().setVisibility(View.GONE);
            } else {
                chatView.getCustomView().setVisibility(View.VISIBLE);
            }

            chatView.getCustomView().addView(customView);

            llUserInfo = customView.findViewById(R.id.llUserInfo);

            matchTaskLayout = customView.findViewById(R.id.cl_match_task);
            taskTimeText = customView.findViewById(R.id.tv_task_time);
            taskText = customView.findViewById(R.id.tv_task);
            taskIntegralText = customView.findViewById(R.id.tv_task_integral);
            giveRewardText = customView.findViewById(R.id.tv_give_reward);
            enterZoneText = customView.findViewById(R.id.tv_enter_zone);
            taskLayout = customView.findViewById(R.id.cl_task);
            integralText = customView.findViewById(R.id.tv_integral);
            leftAvatar = customView.findViewById(R.id.iv_avatar_left);
            leftDefault = customView.findViewById(R.id.iv_left_default);
            leftTipText = customView.findViewById(R.id.tv_left_tip);
            rightAvatar = customView.findViewById(R.id.iv_avatar_right);
            rightDefault = customView.findViewById(R.id.iv_right_default);
            rightTipText = customView.findViewById(R.id.tv_right_tip);
            ageText = customView.findViewById(R.id.tvAge);
            professionText = customView.findViewById(R.id.tvProfession);
            heightText = customView.findViewById(R.id.tvhigh);
            vipIcon = customView.findViewById(R.id.iv_card_vip);
            infoText = customView.findViewById(R.id.tv_info);
            photoImage = customView.findViewById(R.id.image_photo);
            nameText = customView.findViewById(R.id.tv_name);
            addressText = customView.findViewById(R.id.tv_address);
            photoList = customView.findViewById(R.id.rv_photo);
            dividerLine = customView.findViewById(R.id.v_line);
            levelIcon = customView.findViewById(R.id.iv_level);

            // Avatar, tip, integral and divider views are hidden when the card is first built.
            integralText.setVisibility(View.GONE);
            leftAvatar.setVisibility(View.GONE);
            leftDefault.setVisibility(View.GONE);
            rightAvatar.setVisibility(View.GONE);
            rightDefault.setVisibility(View.GONE);
            leftTipText.setVisibility(View.GONE);
            rightTipText.setVisibility(View.GONE);
            customView.findViewById(R.id.iv_line).setVisibility(View.GONE);

            photoAdapter = new TagAdapter();
            photoList.setAdapter(photoAdapter);
            photoList.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));

            customView.findViewById(R.id.iv_close_tip).setOnClickListener(this::onCustomCloseClick);
            enterZoneText.setOnClickListener(this::onZoneClick);
        }

        if (peerInfo != null) {
            if (TextUtils.isEmpty(peerInfo.nanid) && TextUtils.isEmpty(peerInfo.nvid)) {
                setTaskVisible(false);
            } else {
                setTaskVisible(true);
            }
            if (TextUtils.isEmpty(peerInfo.nanid) && TextUtils.isEmpty(peerInfo.nvid)) {
                setTaskVisible(false);
            } else {
                setTaskVisible(true);
            }
        }
    }

    public final void refreshUserInfoCard() {
        initUserInfoCard();
    }

    /**
     * Shows the accost text; confirming goes to onAccostConfirm, which needs userId.
     */
    public final void showAccostDialog(String string) {
        PromptDialog promptDialog = new PromptDialog((AppCompatActivity) requireActivity());
        promptDialog.getBinding().tvContent.setText(string);

        promptDialog.getBinding().tvConfirm.setOnClickListener(v -> onAccostConfirm(promptDialog, v));
        promptDialog.getDialog().show();
    }

    public final void setTaskVisible(boolean visible) {
        if (visible) {
            matchTaskLayout.setVisibility(View.VISIBLE);
        } else {
            matchTaskLayout.setVisibility(View.GONE);
        }

        if (visible) {
            // Shows the first task with isOk 0; for example, isOk values [1, 0, 0] pick index 1.
            // When none qualifies, the task layout is hidden.
            if (peerInfo != null && peerInfo.relationTasks != null && !peerInfo.relationTasks.isEmpty()) {
                int position = -1;
                for (int i = 0; i < peerInfo.relationTasks.size(); i++) {
                    int isOk = peerInfo.relationTasks.get(i).isOk;
                    if (isOk == 0) {
                        position = i;
                        break;
                    }
                }
                if (position == -1) {
                    taskLayout.setVisibility(View.GONE);
                    return;
                }

                taskLayout.setVisibility(View.VISIBLE);
                TaskBean bean = peerInfo.relationTasks.get(position);
                taskText.setText("今日任务：" + bean.task);
                taskIntegralText.setText(String.format("+%s陪伴值", bean.integral));

                String secondsText = bean.secondNum;
                // A remaining time of "0" shows zeros and returns before the countdown and the
                // reward click listener are set.
                if (TextUtils.equals(secondsText, "0")) {
                    taskTimeText.setText("00:00:00");
                    return;
                }

                try {
                    // Ticks are forwarded to the UI thread while the activity is not finishing; a
                    // secondNum that is not a number is caught and only printed.
                    CountdownTimer.INSTANCE.start(Integer.parseInt(secondsText), new CountdownTimer.CountdownListener() {

                        @Override
                        public void onTick(String formattedTime) {
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                getActivity().runOnUiThread(() -> showTime(formattedTime));
                            }
                        }

                        private void showTime(String formattedTime) {
                            if (TextUtils.equals(formattedTime, "0")) {
                                taskTimeText.setText("00:00:00");
                            } else {
                                taskTimeText.setText(formattedTime);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                giveRewardText.setOnClickListener(view -> onGiveRewardClick(bean, view));

                return;
            }
        }
        taskLayout.setVisibility(View.GONE);
    }

    /**
     * Initialises the image cache, then shows the recorder; cancel closes it and finish hands the
     * duration and path to onRecordFinish.
     */
    public final void showPlayDialog() {
        ImageCacheInit.initialize(BaseAppLication.getCurrentApplication(), false);
        RecordAudioCenterDialogFragment dialog = RecordAudioCenterDialogFragment.newInstance();
        dialog.show(getChildFragmentManager(), RecordAudioCenterDialogFragment.class.getSimpleName());
        dialog.setCancelListener(() -> dismissRecordDialog(dialog));
        dialog.setFinishListener((duration, path) -> onRecordFinish(duration, path));
    }

    /**
     * Submits the uploaded media for the stored red pack. Voice sends the file and its time, video
     * the file and its time, and image the file only, so duration matters only for types 2 and 3.
     */
    public final void uploadMediaForAdventure(String file, int duration) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", UserInfoStore.getUserInfo(requireActivity()).getData().getId());
        params.put("packetsId", redPackId);
        params.put("mediaType", mediaType);
        params.put("mobile", 2);

        switch (mediaType) {
            case 2:
                params.put("voice", file);
                params.put("voiceTime", duration);
                break;
            case 3:
                params.put("video", file);
                params.put("videoTime", duration);
                break;
            case 4:
                params.put("img", file);
                break;
        }

        chatViewModel.submitAdventureTask(params);
    }

    /**
     * Initialises the uploader, then uploads the exchange photo; on init failure only the loading
     * dialog is closed.
     */
    public final void uploadThenCallback(int requestType, String content) {
        UploadManager.Companion.getInstance().init(new UploadInitCallback() {
            @Override
            public void initFail() {
                super.initFail();
                hideLoading();
            }

            @Override
            public void initSucess() {
                super.initSucess();
                uploadExchangeImage(requestType, content);
            }
        });
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    /**
     * super.initView() comes first because it sets up chatView, which every later line uses;
     * EventBus registration here is paired with unregistering in onDestroy.
     */
    @Override
    public void initView() {
        super.initView();

        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        initViewModels();

        chatView.ll_input_top.setVisibility(View.GONE);
        chatView.ivCommonMore.setVisibility(View.VISIBLE);
        chatView.rvShortMsg.setVisibility(View.VISIBLE);
        chatView.iv_zone.setVisibility(View.VISIBLE);
        chatView.findViewById(R.id.rv_user).setVisibility(View.GONE);
        chatView.iv_zone.setImageResource(R.drawable.im_chat_peiban);
        chatView.tv_exchange.setVisibility(View.VISIBLE);

        chatView.getTitleBar().getRightGroup().setOnClickListener(this::onUserInfoClick);
        chatView.ivClose.setOnClickListener(this::onCloseTipClick);

        MinePersonalBean.DataBean myUserInfo = UserInfoStore.getUserInfo(requireActivity()).getData();
        // A non-empty official prompt is shown in the tip bar, selected and focused.
        if (!TextUtils.isEmpty(myUserInfo.officialPrompt)) {
            chatView.rlClose.setVisibility(View.VISIBLE);
            chatView.tvTip.setText(myUserInfo.officialPrompt);
            chatView.tvTip.setSelected(true);
            chatView.tvTip.requestFocus();
        }

        if (!TextUtils.isEmpty(UserInfoStore.getUserInfo(requireActivity()).getData().minGroupId)) {
            chatView.ivCircle.setVisibility(View.VISIBLE);
        }

        initUserInfoCard();

        // Reads the locally stored user with states 1 and needs at least one such row; sex "2"
        // shows both wish buttons, and any other value shows a single button labelled as the
        // camera option.
        List list = DatabaseManager.getInstance(getActivity(), "USER_DATA_BEAN").getDao().queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
        if (TextUtils.equals(((UserDataEntity) list.get(0)).getSex(), "2")) {
            chatView.iv_want_gift.setVisibility(View.VISIBLE);
            chatView.iv_want_gift_camera.setVisibility(View.VISIBLE);
            chatView.iv_want_gift.setText("心愿单");
            chatView.iv_want_gift_camera.setText("现拍");
        } else {
            chatView.iv_want_gift.setVisibility(View.VISIBLE);
            chatView.iv_want_gift.setText("现拍");
        }

        runIfCallback(null, null);

        if (UserInfoStore.getUserInfo(requireActivity()).getData().getSex() == 1) {
            // Only sex-1 users load the saved message count for this conversation, matching the
            // counting in onMessageSent.
            messageCount = MessageCounter.getMessageCount(requireContext(), chatInfo.getId());
        }

        chatView.getInputLayout().disableMoreInput(true);

        chatView.btn_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActionCheckUtils.redirectIfUnverified(requireActivity())) {
                    return;
                }

                if (userInfo != null && ActionCheckUtils.checkReplied(requireActivity(), userInfo.isCanSay, userInfo.noSayReason)) {
                    // Passes the photo picker as the callback, so pickImage runs as soon as
                    // runIfCallback reports true.
                    runIfCallback(this::showPhotoChoice, "图片");
                }
            }

            private void showPhotoChoice(boolean hasPermissions) {
                if (hasPermissions) {
                    pickImage();
                }
            }
        });

        chatView.btn_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActionCheckUtils.redirectIfUnverified(requireActivity())) {
                    return;
                }

                // Calls use a separate gate: the peer's isCanVideo and noVideoReason.
                if (userInfo != null && ActionCheckUtils.checkVideoCallAllowed(requireActivity(), userInfo.isCanVideo, userInfo.noVideoReason)) {
                    runIfCallback(this::showCallChoice, "音视频");
                }
            }

            private void showCallChoice(boolean hasPermissions) {
                if (hasPermissions) {
                    CallPermissionHelper.showCallDialog(requireActivity(), chatInfo, new CallPermissionHelper.CallCallback() {
                        @Override
                        public void onAudio() {
                            // A local user whose sex is not "2" goes through the peer call-status
                            // check and then the balance check; a local user of sex "2" starts the
                            // call directly.
                            if (!TextUtils.equals(((UserDataEntity) list.get(0)).getSex(), "2")) {
                                checkCallStatus(CallMediaType.Audio);
                            } else {
                                CallNavigator.INSTANCE.startAudioCall(requireActivity(), userId, chatInfo.getId());
                            }
                        }

                        @Override
                        public void onVideo() {
                            if (!TextUtils.equals(((UserDataEntity) list.get(0)).getSex(), "2")) {
                                checkCallStatus(CallMediaType.Video);
                            } else {
                                CallNavigator.INSTANCE.startVideoCall(requireActivity(), userId, chatInfo.getId());
                            }
                        }
                    });
                }
            }
        });

        chatView.tvShortMsg.setOnClickListener(this::onShortMsgClick);

        chatView.btn_gift.setOnClickListener(this::onGiftClick);
        chatView.iv_want_gift.setOnClickListener(this::onWantGiftClick);
        chatView.iv_want_gift_camera.setOnClickListener(this::onCameraGiftClick);
        chatView.getInputLayout().mSendTextButton.setOnClickListener(createSendClickListener());

        chatView.getInputLayout().onRecordListener = new InputView.OnRecordListener() {
            @Override
            public void recordSuccess(boolean status, String path, int duration) {
                if (ActionCheckUtils.redirectIfUnverified(requireActivity())) {
                    return;
                }

                if (userInfo != null && ActionCheckUtils.checkReplied(requireActivity(), userInfo.isCanSay, userInfo.noSayReason)) {
                    System.out.println("dev---->" + path);
                    // Recorded voice uses type 2 and the "msg_voice" id, so the voice message is
                    // built from the local recording after upload.
                    initThenUpload("msg_voice", 2, path);
                }
            }
        };

        chatView.tv_exchange.setOnClickListener(this::onPhotoExchangeClick);
        chatView.iv_zone.setOnClickListener(this::onAccompanyClick);
        chatView.ivWChat.setOnClickListener(this::onWechatClick);

        // Review mode hides the top input row, the bottom "more" area and the intimacy entry in
        // the title bar; otherwise the intimacy entry is shown.
        if (AppConfig.isReviewMode) {
            chatView.ll_input_top.setVisibility(View.GONE);
            chatView.getInputLayout().ll_bottom_more.setVisibility(View.GONE);
            chatView.getTitleBar().llQm.setVisibility(View.GONE);
            chatView.getTitleBar().llQm.setVisibility(View.GONE);
            chatView.getTitleBar().llQm.setVisibility(View.GONE);
        } else {
            chatView.getTitleBar().llQm.setVisibility(View.VISIBLE);
        }

        initShortMsgList();

        chatView.ivCommonWords.setOnClickListener(this::onCommonWordsClick);
        chatView.ivCommonMore.setOnClickListener(this::onMoreClick);
        chatView.ivCircle.setOnClickListener(this::onCircleClick);
        chatView.getTitleBar().llQm.setOnClickListener(this::onRelationLevelClick);
    }

    /**
     * Does nothing until peerInfo and userId are loaded. With no nanid or nvid, a current user of
     * sex 2 gets the accompany dialog (behind the usual gates) and anyone else the accost dialog;
     * once either id exists, the zone screen opens instead.
     */
    public final void showSendPrompt(String text) {
        if (peerInfo != null && !TextUtils.isEmpty(userId)) {
            if (TextUtils.isEmpty(peerInfo.nanid) && TextUtils.isEmpty(peerInfo.nvid)) {
                if (UserInfoStore.getUserInfo(requireActivity()).getData().getSex() == 2) {
                    if (ActionCheckUtils.redirectIfUnverified(requireActivity())) {
                        return;
                    }

                    if (userInfo != null && ActionCheckUtils.checkReplied(requireActivity(), userInfo.isCanSay, userInfo.noSayReason)) {
                        AccompanyDialog dialog = new AccompanyDialog(requireActivity());
                        dialog.getBinding().tvContent.setText(text);
                        dialog.getBinding().tvConfirm.setOnClickListener(view -> onAccompanyConfirm(dialog, view));
                        dialog.getDialog().show();
                    }
                    return;
                }

                showAccostDialog(text);
            } else {
                Intent intent = new Intent(requireContext(), ZbSMZoneActivity.class);
                intent.putExtra("im_target_id", chatInfo.getId());
                intent.putExtra("other_info", userInfo);
                startActivity(intent);
            }
        }
    }

    /**
     * Builds a text message whose cloud custom data holds only the consume value, then fills a
     * TextMessageBean from it for the presenter.
     */
    public TextMessageBean buildTextMessage(String text, String consume) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("consume", consume);
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        message.setCloudCustomData(new Gson().toJson(map));
        TextMessageBean bean = new TextMessageBean();
        bean.setCommonAttribute(message);
        bean.onProcessMessage(message);
        return bean;
    }

    /**
     * Charges the text fee for this conversation and passes every argument through to
     * onMessageSent on code 0. Code 1002 opens the recharge dialog without sending, and other
     * codes show the server message.
     */
    public final void sendFeeDeductedGift(String id, int type, String content, String imgUrl, String money, String tipTxt, String consume, String income) {
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_TEXTFEEDEDUCTION).params("type", "1").params("txCode", "" + chatInfo.getId())).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                if (!isAdded() || requireActivity().isFinishing() || requireActivity().isDestroyed()) {
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        onMessageSent(id, type, content, imgUrl, money, tipTxt, consume, income);
                    } else if (jsonObject.optInt("code") == 1002) {
                        RechargeDialog rechargeDialog = new RechargeDialog(getActivity());
                        rechargeDialog.setPaySuccessListener(new RechargeDialog.PaySuccessListener() {
                            @Override
                            public void onPaySuccess() {

                            }
                        });
                        rechargeDialog.getDialog().show();
                    } else {
                        ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same fee request as sendFeeDeductedGift; on code 0 only the id "msg_custom_exchange_pic"
     * runs the callback, so any other id is charged without a follow-up.
     */
    public final void deductThenCallback(String id, ConfirmCallback callback) {
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_TEXTFEEDEDUCTION)
                .params("type", "1")
                .params("txCode", "" + chatInfo.getId())).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                if (!isAdded() || requireActivity().isFinishing() || requireActivity().isDestroyed()) {
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        switch (id) {
                            case "msg_custom_exchange_pic":
                                callback.run();
                                break;
                        }
                    } else if (jsonObject.optInt("code") == 1002) {
                        RechargeDialog rechargeDialog = new RechargeDialog(getActivity());
                        rechargeDialog.setPaySuccessListener(new RechargeDialog.PaySuccessListener() {
                            @Override
                            public void onPaySuccess() {

                            }
                        });
                        rechargeDialog.getDialog().show();
                    } else {
                        ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Compares the balance with the peer's price before calling. Video is blocked only when
     * videoPrice exceeds diamonds and no free time is left; for example, price 30, diamonds 20 and
     * freetime 0 open the recharge dialog. Voice ignores free time.
     */
    public final void checkBalanceAndCall(CallMediaType mediaType) {
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_GETBALANCE)
                .accessToken(true)).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                if (!isAdded() || requireActivity().isFinishing() || requireActivity().isDestroyed()) {
                    return;
                }
                try {
                    JSONObject j = new JSONObject(s);
                    int code = j.optInt("code");
                    if (code == 0) {
                        JSONObject optJSONObject = j.optJSONObject("data");
                        int diamonds = optJSONObject.getInt("diamonds");
                        int freetime = optJSONObject.optInt("freetime");

                        if (TextUtils.equals(mediaType.name(), CallMediaType.Video.name())) {
                            if (videoPrice > diamonds && freetime <= 0) {
                                RechargeDialog rechargeDialog = new RechargeDialog(getActivity());
                                rechargeDialog.setPaySuccessListener(new RechargeDialog.PaySuccessListener() {
                                    @Override
                                    public void onPaySuccess() {

                                    }
                                });
                                rechargeDialog.getDialog().show();
                                return;
                            }
                        } else {
                            if (voicePrice > diamonds) {
                                RechargeDialog rechargeDialog = new RechargeDialog(getActivity());
                                rechargeDialog.setPaySuccessListener(new RechargeDialog.PaySuccessListener() {
                                    @Override
                                    public void onPaySuccess() {

                                    }
                                });
                                rechargeDialog.getDialog().show();
                                return;
                            }
                        }

                        // After the checks pass, the call starts and the conversation is added to
                        // "Accost_Group_List".
                        if (mediaType == CallMediaType.Video) {
                            CallNavigator.INSTANCE.startVideoCall(requireActivity(), userId, chatInfo.getId());
                        } else {
                            CallNavigator.INSTANCE.startAudioCall(requireActivity(), userId, chatInfo.getId());
                        }

                        ImFriendChecker.addToList("Accost_Group_List", chatInfo.getId());
                    } else {
                        ToastUtil.toastShortMessage(j.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Updates the level description and the viewer flag on every user-info load. Only the first
     * load refreshes the message adapter and may post an intimacy tip.
     */
    public void bindLevelInfo() {
        System.out.println("level---- " + userInfo.goddessLevel);
        LevelConfig.setLevelDescriptionText(userInfo.diaIntimacyLevel);

        ChatState.isFemaleViewer = UserInfoStore.getUserInfo(requireActivity()).getData().getSex() == 2;
        if (!firstLoad) {
            return;
        }

        if (chatView != null) {
            RecyclerView.Adapter mAdapter = chatView.mAdapter;
            if (mAdapter != null) {
                // The whole message list is redrawn so rows pick up the viewer flag just set.
                mAdapter.notifyDataSetChanged();
            }
        }

        firstLoad = false;
        int diaIntimacyLevel = userInfo.diaIntimacyLevel;
        // Level 0 sends no tip.
        if (diaIntimacyLevel == 0) {
            return;
        }

        String content = String.format("亲密等级%s,%s", diaIntimacyLevel, LevelConfig.getLevelDescription(userInfo.diaIntimacyLevel));
        ConversationLoader.getLastMessage(chatInfo.getId(), new ConversationLoader.ConversationCallback() {
            @Override
            public void onResult(V2TIMMessage msg) {
                new V2TIMMessage();
                if (msg == null) {
                    ChatInfo info = chatInfo;
                    ChatActivity activity = (ChatActivity) requireActivity();
                    ConversationLoader.sendTip(info, ChatActivity.chatPresenter, content, "");
                } else {
                    long lastMessageTime = msg.getTimestamp();
                    // Timestamps are compared in seconds. With no last message, or one at least
                    // 86,400 s old, the tip is sent; for example, 1,090,000 − 1,000,000 = 90,000
                    // sends it.
                    if (System.currentTimeMillis() / 1000L - lastMessageTime >= 24 * 60 * 60) {
                        ChatInfo info = chatInfo;
                        ChatActivity activity = (ChatActivity) requireActivity();
                        ConversationLoader.sendTip(info, ChatActivity.chatPresenter, content, "");
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared current-chat id and stops event delivery before releasing the player,
        // detaching its surface first.
        ChatState.currentChatId = "";
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);

        if (player != null) {
            player.setSurface(null);
            player.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads relation and user info on every resume, which also refreshes the title, card and
        // online status; the word list reloads only when needsRefresh is set.
        refreshOnlineAndSync();
        if (needsRefresh) {
            loadExpressions();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (player != null) {
            player.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onUserIconClicked(View view, TUIMessageBean message) {
        // Posts instead of acting directly; this fragment's own subscriber opens the matching
        // profile on the main thread.
        org.greenrobot.eventbus.EventBus.getDefault().post(new UserIconClickEvent(message.isSelf()));
    }

    /**
     * Runs the callback at once with true; the type label is not read, and a null callback, as in
     * initView, makes the call do nothing.
     */
    public final void runIfCallback(BooleanCallback callback, String type) {
        if (callback != null) {
            callback.onResult(true);
        }
    }

    /**
     * Same gate as the other send actions, plus a double-tap guard; isAllow becomes the camera
     * flag for handleCameraChoice.
     */
    public final void onPhotoExchange(boolean isAllow) {
        if (ActionCheckUtils.redirectIfUnverified(requireActivity())) {
            return;
        }

        if (userInfo == null || !ActionCheckUtils.checkReplied(requireActivity(), userInfo.isCanSay, userInfo.noSayReason)) {
            return;
        }

        //防止频繁点击
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }

        runIfCallback(result -> handleCameraChoice(isAllow, result), "现拍");
    }

    public final void startPhotoExchange() {
        if (ActionCheckUtils.redirectIfUnverified(requireActivity())) {
            return;
        }

        if (userInfo == null || !ActionCheckUtils.checkReplied(requireActivity(), userInfo.isCanSay, userInfo.noSayReason)) {
            return;
        }

        // Leads to showPhotoExchangeDialog, which builds the photo-exchange dialog.
        runIfCallback(result -> showPhotoExchangeDialog(result), "拍照交换");
    }

    public final void sendMiniCircleInvite() {
        if (ActionCheckUtils.redirectIfUnverified(requireActivity())) {
            return;
        }

        if (userInfo == null || !ActionCheckUtils.checkReplied(requireActivity(), userInfo.isCanSay, userInfo.noSayReason)) {
            return;
        }

        sendMiniCircle();
    }

    public final void uploadCompressedFile(int requestType, String path) {
        // Luban leaves files under 200 KB uncompressed; on a compression error the original path
        // is uploaded instead, so the upload always happens.
        Luban.with(requireContext()).load(new File(path)).ignoreBy(200).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                uploadThenCallback(requestType, file.getAbsolutePath());
            }

            @Override
            public void onError(Throwable e) {
                uploadThenCallback(requestType, path);
            }
        }).launch();
    }

    public final void compressFileThen(String file, CompressCallback callback1) {
        // Same fallback as uploadCompressedFile: on error the callback gets the original file
        // path.
        Luban.with(requireContext()).load(new File(file)).ignoreBy(200).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File compressed) {
                callback1.onResult(compressed.getAbsolutePath());
            }

            @Override
            public void onError(Throwable e) {
                callback1.onResult(file);
            }
        }).launch();
    }

    public final void launchRedPack() {
        // The result arrives in redPackLauncher, which sends the red-pack message.
        redPackLauncher.launch(new Intent(requireContext(), CreateRedPackActivity.class));
    }

    /**
     * On code 0 reloads the word list so the deleted entry disappears.
     */
    public final void deleteExpression(String id) {
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_EXPRESSIONSDEL)
                .params("id", "" + id)).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                if (!isAdded() || requireActivity().isFinishing() || requireActivity().isDestroyed()) {
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        loadExpressions();
                        ToastUtil.toastShortMessage("删除成功");
                    } else {
                        ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public final void loadExpressions() {
        // Cleared before the request, so a failed load is not retried on the next resume. A code-0
        // reply replaces the list in place and hides the row when it is empty; other codes change
        // nothing.
        needsRefresh = false;
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_EXPRESSIONSLIST)
                .params("sex", "" + UserInfoStore.getUserInfo(requireActivity()).getData().getSex())).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                if (!isAdded() || requireActivity().isFinishing() || requireActivity().isDestroyed()) {
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        CommonWord dataBean = new Gson().fromJson(s, CommonWord.class);
                        commonWords.clear();
                        commonWords.addAll(dataBean.getData());
                        shortMsgAdapter.notifyDataSetChanged();
                        if (commonWords.isEmpty()) {
                            chatView.rvShortMsg.setVisibility(View.GONE);
                        } else {
                            chatView.rvShortMsg.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public UserInfoBean.DataBean getUserInfo() {
        return userInfo;
    }

    /**
     * Asks for storage permission, then opens the camera for one photo. The compressed or real
     * path is uploaded and submitted with duration 0. A permanently denied permission opens the
     * app's settings page.
     */
    public void pickImageWithPermission() {
        AndPermission.with(requireActivity())
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> granted) {
                        com.luck.picture.lib.basic.PictureSelector.create(requireActivity()).openCamera(SelectMimeType.ofImage()).forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> mediaList) {
                                if (mediaList.isEmpty()) {
                                    return;
                                }

                                LocalMedia media = mediaList.get(0);
                                String path = !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath() : media.getRealPath();

                                initThenUploadImage(path, new UploadCallback() {
                                    @Override
                                    public void onFailure() {

                                    }

                                    @Override
                                    public void success(String url) {
                                        uploadMediaForAdventure(url, 0);
                                    }
                                });
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> denied) {
                        if (AndPermission.hasAlwaysDeniedPermission(requireActivity(), denied)) {
                            AndPermission.permissionSetting(requireActivity()).execute();
                        }
                    }
                })
                .start();
    }

    /**
     * Both replies come back through observers: the relation to onRelationInfo and the user info
     * to onUserInfo, which also refreshes the online status.
     */
    public final void refreshOnlineAndSync() {
        syncRelation();
        relationViewModel.loadUserInfo(chatInfo.getId());
    }

    /**
     * Records a video, uploads it and submits it; the duration from LocalMedia is in milliseconds
     * and is cut to whole seconds, for example 15,400 becomes 15.
     */
    public void pickVideoForMedia() {
        com.luck.picture.lib.basic.PictureSelector.create(this)
                .openCamera(SelectMimeType.ofVideo())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> mediaList) {
                        if (mediaList.isEmpty()) {
                            return;
                        }

                        LocalMedia media = mediaList.get(0);
                        long duration = media.getDuration();
                        System.out.println("duration---> " + duration);
                        initThenUploadImage(media.getRealPath(), new UploadCallback() {
                            @Override
                            public void onFailure() {

                            }

                            @Override
                            public void success(String url) {
                                uploadMediaForAdventure(url, (int) (duration / 1000L));
                            }
                        });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Used by runIfCallback to deliver its result.
     */
    public interface BooleanCallback {
        void onResult(boolean result);
    }

    /**
     * Completion of an upload; success carries the uploaded URL.
     */
    public interface UploadCallback {
        void onFailure();

        void success(String url);
    }

    /**
     * The follow-up that deductThenCallback runs after a successful charge.
     */
    public interface ConfirmCallback {
        void run();
    }

    /**
     * Receives the compressed path, or the original path if compression failed.
     */
    public interface CompressCallback {
        void onResult(String path);
    }
}
