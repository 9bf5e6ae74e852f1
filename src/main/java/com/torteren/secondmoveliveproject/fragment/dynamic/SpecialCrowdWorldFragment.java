/*
 * Shows a paged feed of posts fetched from the server, filtered by the "title" argument, with
 * pull-to-refresh, loading the next page at the bottom, like toggling and a share sheet for
 * WeChat, QQ and Weibo. initView builds the adapter and wires clicks, and initData reads the
 * arguments, registers for events and starts the first load. loadDynamicList, driven by
 * refreshList and loadNextPage, fills dynamicList, the one list the adapter renders. That list is
 * also changed in place by likeDynamic and by DynamicEvent messages from elsewhere, so every
 * change goes through it and the adapter is then notified.
 */
package com.torteren.secondmoveliveproject.fragment.dynamic;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.HotDynamicBean;
import com.torteren.secondmoveliveproject.event.DynamicEvent;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.DialogToastUtils;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import app.adapter.DynamicAdapter;

import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import userinfo.UserInfoStore;

/**
 * 页面显示动态内容
 */
public class SpecialCrowdWorldFragment extends BaseFragment {
    @BindView(R.id.recy_hotView)
    RecyclerView recy_hotView;

    /**
     * Holds the most recent page parsed from the server; its items are copied into dynamicList
     * rather than shown directly.
     */
    public List<HotDynamicBean.DataBean> newDataList;
    /**
     * One-based page counter that is shared with in-flight requests, which compare their own page
     * against it to decide whether their response still applies.
     */
    public int pageNo = 1;
    public int pageSize = 10;
    public boolean showTime = true;
    public DynamicAdapter hotAdapter;
    public String definition;

    /**
     * The same list instance is handed to the adapter, so it is cleared and appended in place
     * instead of being replaced.
     */
    public List<HotDynamicBean.DataBean> dynamicList = new ArrayList<>();
    public PopupWindow popupWindow;
    public View popupView;
    public IWXAPI wxApi;
    public Tencent tencent;

    @BindView(R.id.sr_view_2)
    public SwipeRefreshLayout sr_view_2;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_special_crowd_world;
    }

    @Override
    public void initView() {
        // The WeChat API handle is created and registered once here, and shareToWeChat reuses it.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        recy_hotView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        hotAdapter = new DynamicAdapter(getActivity());
        // The adapter copies showTime only at this point, so a later change made in initData
        // reaches it only if this method runs after initData.
        hotAdapter.showTime = showTime;
        recy_hotView.setAdapter(hotAdapter);

        hotAdapter.setData(dynamicList);
        // Circles the user has joined (isJoin == 2) open the detail screen, and any other value
        // opens the join screen; both receive bean.getLon() as "circle_id".
        hotAdapter.onItemClickListener = (bean) -> {
            if (bean.isJoin == 2) {
                Intent intent = new Intent(requireActivity(), CircleDetailActivity.class);
                intent.putExtra("circle_id", bean.getLon()); // 圈子id
                startActivity(intent);
            } else {
                Intent intent = new Intent(requireActivity(), CircleJoinActivity.class);
                intent.putExtra("circle_id", bean.getLon());
                startActivity(intent);
            }
        };
        hotAdapter.setOnActionListener(new DynamicAdapter.OnActionListener() {
            @Override
            public void onAvatarClick(int position) {
                // The user id is turned into a string so it can be compared with the logged-in id;
                // a match opens the own-profile mode with no user id, otherwise the id is passed
                // with "other".
                if ((dynamicList.get(position).getUserid() + "").equals(userData.getUserId())) {
                    startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                } else {
                    startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("userid", dynamicList.get(position).getUserid() + "").putExtra("isSelfOrOther", "other"));
                }
            }

            @Override
            public void onContentClick(String articleUrl) {

            }

            @Override
            public void onLikeClick(int position) {
                // A dzstate of 1 marks a liked post, so the server gets type "2" to undo it and
                // "1" to add it; the local state changes only after the server answers.
                if (dynamicList.get(position).getDzstate() == 1) { //喜欢
                    likeDynamic(position, "2");
                } else {
                    likeDynamic(position, "1");
                }
            }

            @Override
            public void onCommentClick(int position) {
                // The comment action opens the share sheet rather than a comment screen.
                showSharePopup();
            }
        });
    }

    public final void showSharePopup() {
        // A new popup is built on every call, so the click listeners below always refer to the
        // current window.
        popupView = View.inflate(getActivity(), R.layout.wx_dialog_layout, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);//点击外部popupWindow消失
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);//动画效果
        //设置添加屏幕的背景透明度
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        // The host window is dimmed to 0.8 while the sheet is open, and the dismiss listener sets
        // it back to 1; each share button dismisses first, so the dimming is cleared before the
        // share app opens.
        params.alpha = 0.8f;
        getActivity().getWindow().setAttributes(params);
        //关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });
        // The sheet is anchored to the activity's rl_alllayout view, so the host activity's layout
        // must contain that id.
        popupWindow.showAtLocation((View) getActivity().findViewById(R.id.rl_alllayout), Gravity.BOTTOM, 0, 0);
        popupView.findViewById(R.id.ll_wixinfriend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                shareToWeChat(0);//分享给微信好友
            }
        });
        popupView.findViewById(R.id.ll_wx_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                shareToWeChat(1);//分享到朋友圈
            }
        });
        popupView.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享给QQ好友
                popupWindow.dismiss();
                shareToQQ();
            }
        });
        popupView.findViewById(R.id.ll_weibo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                shareToWeibo();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        // The "title" argument becomes the "definition" filter sent with each list request.
        definition = getArguments().getString("title");
        int time_show = getArguments().getInt("time_show", 0);
        // Only time_show == 2 hides post times; a missing argument defaults to 0 and leaves them
        // shown.
        if (time_show == 2) {
            showTime = false;
        }
        loadDynamicList();
        sr_view_2.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshList();
            }
        });
        recy_hotView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                //当用户滑动到底部且没有更多数据可滑动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    loadNextPage();
                }
            }
        });
    }

    public final void loadDynamicList() {
        HttpParams params = new HttpParams();
        // The page is captured at send time so the callbacks can tell whether pageNo has moved on
        // since the request was made.
        final int requestPage = pageNo;
        params.put("pageno", requestPage + "");
        params.put("pagesize", pageSize + "");
        params.put("definition", definition);
        PostRequest stringPostRequest = EasyHttp.post(BaseNetWorkAllApi.APP_CLASS_DYNAMIC_LIST).params(params).accessToken(true)
                .timeStamp(true);
        stringPostRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                hideLoading();
                // Stale results are dropped: if page 3 is in flight and a refresh resets pageNo to
                // 1, the page-3 reply fails both tests and is ignored, while page-1 replies are
                // always applied.
                if (requestPage != 1 && requestPage != pageNo) {
                    return;
                }
                try {
                    JSONObject json1 = new JSONObject(s);
                    int code = json1.getInt("code");
                    if (code == 0) {
                        HotDynamicBean data = new Gson().fromJson(s, HotDynamicBean.class);
                        newDataList = data.getData();
                        // Page 1 replaces the whole list and ends the refresh spinner, and later
                        // pages are appended.
                        if (requestPage == 1) {
                            dynamicList.clear();
                            dynamicList.addAll(newDataList);

                            sr_view_2.setRefreshing(false);
                        } else {
                            dynamicList.addAll(newDataList);
                        }
                        hotAdapter.setData(dynamicList);
                        hotAdapter.notifyDataSetChanged();
                    } else {
                        // Code 1001 triggers the shared token-expiry handling, and the server
                        // message is still shown as a toast.
                        if (code == 1001) {
                            BaseActivity.handleTokenExpired(getActivity());
                        }
                        if (requestPage == 1) {
                            sr_view_2.setRefreshing(false);
                        }
                        ToastUtils.showToastAsync(json1.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                hideLoading();
                if (requestPage == 1) {
                    sr_view_2.setRefreshing(false);
                } else if (requestPage == pageNo) {
                    pageNo--;
                }
            }
        });
    }

    public void loadNextPage() {
        // The page is advanced before the request so that loadDynamicList reads the new value.
        pageNo++;
        showLoading();
        loadDynamicList();
    }

    //刷新
    public void refreshList() {
        // Jumping to the top and resetting to page 1 makes the reply replace the list; the spinner
        // is then stopped in the callbacks.
        recy_hotView.scrollToPosition(0);
        pageNo = 1;
        loadDynamicList();
    }

    public final void likeDynamic(int position, String type) {
        HttpParams params = new HttpParams();
        // The post is read by position when the request is built, and the same position is used
        // again when the reply arrives.
        params.put("dongtaiId", dynamicList.get(position).getId() + "");
        params.put("type", "" + type);
        showLoading();
        PostRequest stringPostRequest = EasyHttp.post(BaseNetWorkAllApi.APP_updateDongtaiLike).params(params).accessToken(true)
                .timeStamp(true);
        stringPostRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject json1 = new JSONObject(s);
                    int code = json1.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();

                        // The like is flipped locally to match the server: dzstate 1 with givenum
                        // 5 becomes dzstate 2 with givenum 4, and the reverse adds one.
                        if (dynamicList.get(position).getDzstate() == 1) {
                            dynamicList.get(position).setDzstate(2);
                            int i = dynamicList.get(position).getGivenum() - 1;
                            dynamicList.get(position).setGivenum(i);
                        } else {
                            dynamicList.get(position).setDzstate(1);
                            int i = dynamicList.get(position).getGivenum() + 1;
                            dynamicList.get(position).setGivenum(i);

                        }
                        hotAdapter.notifyDataSetChanged();
                    }
                    // The server message is shown whether or not the code was 0.
                    ToastUtils.showToastAsync(json1.getString("msg"));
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

    public final void shareToWeChat(int flag) {
        String inviteUrl = UserInfoStore.getInviteUrl();
        String shareTitle = "想要真实恋爱，真诚交友就来小众搭子~~";
        String shareContent = "在小众搭子你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = inviteUrl;
        //wXMediaMessage
        WXMediaMessage wXMediaMessage = new WXMediaMessage(webPage);
        wXMediaMessage.title = shareTitle;
        wXMediaMessage.description = shareContent;
        //  图标分享
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_app);
        wXMediaMessage.setThumbImage(bmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction tag for this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = wXMediaMessage;
        // A flag of 0 sends to a single chat, and any other value posts to Moments.
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }

    public IUiListener qqShareListener = new DefaultUiListener() {
        @Override
        public void onError(UiError uiError) {
            DialogToastUtils.showToast(getActivity(), "onError: " + uiError.errorMessage, "e");
        }

        @Override
        public void onCancel() {
            DialogToastUtils.showToast(getActivity(), "onCancel: ");
        }

        @Override
        public void onWarning(int i) {
            // Only warning code -19 produces a message, which asks for read access to the shared
            // file; other warnings are ignored.
            if (i == -19) {
                DialogToastUtils.showToast(getActivity(), "onWarning: 请授权手Q访问分享的文件的读取权限!");
            }
        }

        @Override
        public void onComplete(Object response) {
            DialogToastUtils.showToast(getActivity(), "onComplete: " + response.toString());
        }
    };

    public final void shareToQQ() {
        // A QQ client is created on each share with the app's file-provider authority, and the
        // permission flag is set before the share call.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity(), "com.example.shareapp.fileprovider");
        Tencent.setIsPermissionGranted(true);
        String inviteUrl = UserInfoStore.getInviteUrl();
        String shareTitle = "想要真实恋爱，真诚交友就来小众搭子~~";
        String shareContent = "在小众搭子你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
        Bundle shareParams = new Bundle();
        shareParams.putString(QQShare.SHARE_TO_QQ_TARGET_URL, inviteUrl);
        shareParams.putString(QQShare.SHARE_TO_QQ_SUMMARY, shareContent);
        shareParams.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "");
        shareParams.putString(QQShare.SHARE_TO_QQ_TITLE, shareTitle);
        shareParams.putString(QQShare.SHARE_TO_QQ_APP_NAME, "小众搭子");
        shareParams.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        tencent.shareToQQ(getActivity(), shareParams, qqShareListener);
    }

    public final void shareToWeibo() {
        // Sharing stops early with a toast when the Weibo app is missing, and no SDK objects are
        // created.
        if (!BaseActivity.isWeiboAppInstalled(getActivity())) {
            ToastUtil.toastShortMessage("请先安装微博客户端");
            return;
        }
        String shareTitle = "想要真实恋爱，真诚交友就来小众搭子~~";
        String shareContent = "在小众搭子你可以遇到心动的那个人 快来邂逅你的那个TA吧!";

        AuthInfo authInfo = new AuthInfo(getActivity(), "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "email," +
                "direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write," +
                "statuses_to_me_read,follow_app_official_microblog," + "invitation_write");
        //创建微博sdk管理类，并传入上下文和appkey信息，以及回调页地址与权限。
        IWBAPI shareHandler = WBAPIFactory.createWBAPI(getActivity());
        shareHandler.registerApp(getActivity(), authInfo);
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        WebpageObject webpageObject = new WebpageObject();
        // A random UUID identifies each shared web object.
        webpageObject.identify = UUID.randomUUID().toString();
        webpageObject.title = shareTitle;
        webpageObject.description = shareContent;
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_app);
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            // The launcher icon is compressed to JPEG at quality 85 for the thumbnail; the stream
            // is closed in finally even if compression throws.
            bmp.compress(Bitmap.CompressFormat.JPEG, 85, baos);
            webpageObject.thumbData = baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        webpageObject.actionUrl = UserInfoStore.getInviteUrl();
        webpageObject.defaultText = shareTitle;
        weiboMessage.mediaObject = webpageObject;
        shareHandler.shareMessage(getActivity(), weiboMessage, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initData, so this fragment receives no events after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DynamicEvent event) {
        // Posts are matched by id and only the first match is handled; a delete removes the row
        // and animates just that row.
        if (event.isDel) {
            for (int i = 0; i < dynamicList.size(); i++) {
                if (dynamicList.get(i).getId() == event.bean.getId()) {
                    dynamicList.remove(i);
                    hotAdapter.notifyItemRemoved(i);
                    break;
                }
            }
        } else {
            for (int i = 0; i < dynamicList.size(); i++) {
                if (dynamicList.get(i).getId() == event.bean.getId()) {
                    // Counts and like state are copied from the event's bean, and the "refresh"
                    // payload lets the adapter rebind only part of the row.
                    dynamicList.get(i).setCommentnum(event.bean.getCommentnum());
                    dynamicList.get(i).setDzstate(event.bean.getDzstate());
                    dynamicList.get(i).setGivenum(event.bean.getGivenum());
                    hotAdapter.notifyItemChanged(i, "refresh");
                    break;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
