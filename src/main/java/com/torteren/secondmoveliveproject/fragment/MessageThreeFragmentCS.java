/*
 * Runs the message tab: shortcut rows to system messages, visitors, platform activities, customer
 * service and a clear-unread dialog, a horizontal guard list, and a chat conversation list driven
 * by a ConversationPresenter. Conversation list updates arrive through EventBus. For ids that are
 * new or forced, the fragment asks an online-status endpoint and caches the answers in
 * QYCommon.infoMap, then redraws the list. A long press on a row builds a popup menu from the
 * shared popMenuActions list, which the popup's click listener then indexes by position. A
 * separate destiny-pool request opens reply dialogs.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.by.im.event.RefreshMsgListEvent;
import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity;
import com.torteren.secondmoveliveproject.activity.message.SystemMessageActivity;
import com.torteren.secondmoveliveproject.activity.message.TerraceListActivity;
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity;
import com.torteren.secondmoveliveproject.activity.mine.VisitorActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.DestinyPoolBean;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.dialog.ClearMessageDialog;
import com.torteren.secondmoveliveproject.dialog.DestinyPoolReplyDialog;
import com.torteren.secondmoveliveproject.dialog.MessageReplyDialog;
import com.torteren.secondmoveliveproject.utils.LoginUtils;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionEventListener;
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionInfo;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuikit.timcommon.QYCommon;
import com.tencent.qcloud.tuikit.timcommon.UserOnlineBean;
import com.tencent.qcloud.tuikit.timcommon.component.action.PopActionClickListener;
import com.tencent.qcloud.tuikit.timcommon.component.action.PopDialogAdapter;
import com.tencent.qcloud.tuikit.timcommon.component.action.PopMenuAction;
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.MessageListUpdataEvent;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout;
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

import app.adapter.GuardListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cache.CacheManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import router.AdministratorRouter;

import click.ClickGuard;

import userinfo.UserInfoStore;

public class MessageThreeFragmentCS extends BaseFragment {
    /**
     * Replaced with a new instance on every initConversationLayout call. The pin action and the
     * RefreshMsgListEvent handler always use the current one.
     */
    private ConversationPresenter conversationPresenter;
    @BindView(R.id.smartrefreshlayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.conversation_layout)
    ConversationLayout mConversationLayout;
    /**
     * Set by pull-to-refresh and cleared after the next type-0 MessageListUpdataEvent. While set,
     * that one event queries online status for every id, not only uncached ones.
     */
    private boolean forceReload;

    private ListView popMenuList;
    private PopDialogAdapter popDialogAdapter;
    /**
     * Shared by showItemPopMenu, which fills it, and the popup's item listener, which reads it by
     * click position. It must not change while a popup is showing.
     */
    private List<PopMenuAction> popMenuActions = new ArrayList<>();
    private PopupWindow popupWindow;
    /**
     * Id of the conversation whose popup is open. It is empty once dismissed, and
     * onConversationChanged compares against it to close the popup early.
     */
    private String popConversationId;

    private ClearMessageDialog clearMessageDialog;
    private GuardListAdapter guardListAdapter;

    @BindView(R.id.tv_systemTime)
    TextView tv_systemTime;
    @BindView(R.id.tv_systemTitle)
    TextView tv_systemTitle;
    @BindView(R.id.tv_pingtaiHD)
    TextView tv_pingtaiHD;
    @BindView(R.id.tv_pingtaiTitle)
    TextView tv_pingtaiTitle;
    @BindView(R.id.rv_intimacy)
    RecyclerView rvIntimacy;
    @BindView(R.id.iv_xiaoxiZW)
    ImageView iv_xiaoxiZW;
    @BindView(R.id.user_linyout)
    RelativeLayout user_linyout;


    @Override
    public void initData() {
        guardListAdapter = new GuardListAdapter();
        // Horizontal, non-reversed layout, so guard entries scroll sideways in one row.
        rvIntimacy.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        rvIntimacy.setAdapter(guardListAdapter);
        guardListAdapter.setUserInfo(userData);
    }

    @Override
    public void initView() {
        initConversationLayout();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_three_cs;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageListUpdataEvent event) {
        // Only type 0 events with a non-empty list are handled. Others return without touching
        // forceReload.
        List<ConversationInfo> dataSource = event.data;
        if (dataSource == null || dataSource.isEmpty()) {
            return;
        }
        if (event.type == 0) {
            List<String> ids = new ArrayList<>();
            for (ConversationInfo conversationInfo : event.data) {
                // The administrator conversation is never looked up for online status.
                if (TextUtils.equals(conversationInfo.getId(), "administrator")) {
                    continue;
                }
                if (forceReload) {
                    ids.add(conversationInfo.getId());
                } else {
                    // Without forceReload, an id is queried only if it has no cached entry or the
                    // event asks for refresh. For example, with "u1" cached, refresh false and
                    // data u1, u2, only ["u2"] is sent.
                    if (!QYCommon.infoMap.containsKey(conversationInfo.getId()) || event.refresh) {
                        ids.add(conversationInfo.getId());
                    }
                }
            }

            // Cleared even when no ids are collected, so a forced reload applies to exactly one
            // handled event.
            forceReload = false;

            if (!ids.isEmpty()) {
                Gson gson = new Gson();
                // The ids go to the endpoint as a JSON array string, such as ["u2","u3"].
                queryUserOnline(gson.toJson(ids));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMsgListEvent event) {
        // Only additions with a user id list are handled. Just the first entry's conversation id
        // is compared.
        if (event.userIds != null && event.isAdd) {
            List<ConversationInfo> mDataSource = mConversationLayout.getConversationList().getAdapter().mDataSource;
            System.out.println("tracer----> event.userIds.size: " + event.userIds.size());

            for (int i = 0; i < mDataSource.size(); i++) {
                // The match is a substring check on the row's user id. The first row that matches
                // ends the loop.
                if (mDataSource.get(i).getConversation().getUserID().contains(event.userIds.get(0).getConversationID())) {
                    // The index found in the adapter's mDataSource is removed from the presenter's
                    // loaded list, so both lists must be in the same order.
                    conversationPresenter.loadedConversationInfoList.remove(i);
                    mConversationLayout.getConversationList().getAdapter().notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
    }

    //消息的系统进入
    @OnClick(R.id.ll_systemMessage)
    public void ll_systemMessage() {
        startActivity(new Intent(getActivity(), SystemMessageActivity.class));
    }

    //足迹
    @OnClick(R.id.ll_tract)
    public void ll_tract() {
        // The VIP page opens unless vip status is exactly "1" or member level is "2". A null vip
        // status also leads to the VIP page.
        if (!"1".equals(userData.getVipStatus()) && !TextUtils.equals(userData.getMemberLevel(), "2")) {
            startActivity(new Intent(getActivity(), VipNewActivity.class));
        } else {
            startActivity(new Intent(getActivity(), VisitorActivity.class));
        }

    }

    //平台活动
    @OnClick(R.id.ll_Terrace)
    public void ll_Terrace() {
        startActivity(new Intent(getActivity(), TerraceListActivity.class));
    }

    @OnClick(R.id.rl_clearMessage)
    public void rl_clearMessage() {
        showClearMessageDialog();
    }

    //客服
    @OnClick(R.id.ll_service)
    public void ll_service() {
        String url = UserInfoStore.getUserInfo(requireContext()).getData().customerUrl;
        MinePersonalBean.DataBean myCenterBeanData = UserInfoStore.getUserInfo(requireContext()).getData();
        // Parameters are appended with a leading "&", so customerUrl is expected to already carry
        // a query string.
        url += "&avatar=https://cdn.example/%E6%8E%A2%E4%BB%86.png" + "&visitorname=" + "探仆";//用户的名称
        // The visitor id sent to the web page is the user's login name from the stored user info.
        url += "&visitorid=" + myCenterBeanData.getLoginname();
        Intent intent = new Intent(requireContext(), WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "客服");
        startActivity(intent);
    }

    private void showClearMessageDialog() {

        clearMessageDialog = new ClearMessageDialog(getActivity(), R.style.MyDialog);
        clearMessageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉dialog默认的title
        clearMessageDialog.setContentView(R.layout.activity_clearmessage_dialog);

        // Not cancelable by back press. It closes only through the close icon or the confirm
        // button.
        clearMessageDialog.setCancelable(false);
        clearMessageDialog.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearMessageDialog.dismiss();
            }
        });
        TextView tv_title = clearMessageDialog.findViewById(R.id.tv_content);
        tv_title.setText("确认清空未读消息吗？");


        clearMessageDialog.findViewById(R.id.tv_queren).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearMessageDialog.dismiss();
                // The loading indicator is posted to the UI thread after the dialog is dismissed.
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        showLoading("清理中");
                    }
                });
            }
        });
        clearMessageDialog.show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshVisibleState();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard prevents a second registration, which EventBus rejects, if onCreate runs again
        // on the same instance.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The layout is rebuilt only when it was built before and the flag from
        // SpecialCrowdHomeFragment is set. The flag is cleared first, so one set causes one
        // rebuild.
        if (conversationPresenter != null && SpecialCrowdHomeFragment.hasEnteredGroup) {
            SpecialCrowdHomeFragment.hasEnteredGroup = false;
            initConversationLayout();
        }
        refreshVisibleState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate, so no events reach this fragment after
        // destruction.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    private void initConversationLayout() {

        conversationPresenter = new ConversationPresenter();
        conversationPresenter.setConversationListener();
        // Show type 1 is handed to the presenter before the layout takes it, so the first load
        // already uses it.
        conversationPresenter.setShowType(1);

        mConversationLayout.setPresenter(conversationPresenter);
        mConversationLayout.initDefault();

        mConversationLayout.getConversationList().setOnConversationAdapterListener(new OnConversationAdapterListener() {
            @Override
            public void onConversationChanged(List<ConversationInfo> dataSource) {
                if (dataSource == null) {
                    return;
                }
                // Only the first entry of the changed list is compared with the open popup's
                // conversation.
                ConversationInfo info = dataSource.get(0);
                if (info == null) {
                    return;
                }
                if (!TextUtils.isEmpty(popConversationId)) {
                    if (popConversationId.equals(info.getConversationId()) && popupWindow != null) {
                        // 提前关闭Pop，避免还在展示，会话已经被删除
                        popupWindow.dismiss();
                    }
                }
            }

            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                // Folded rows do not open anything on tap. They get a menu only through a long
                // press.
                if (messageInfo.isMarkFold()) {
                    return;
                }
                // The administrator conversation opens through its own router. Groups use the TUI
                // helper, and one-to-one chats open ChatActivity with the id and display name.
                if ("administrator".equals(messageInfo.getId())) {
                    AdministratorRouter.start(requireActivity(), messageInfo);
                } else {
                    if (messageInfo.isGroup()) {
                        TUIConversationUtils.startChatActivity(messageInfo);
                    } else {
                        ChatActivity.startChat(requireActivity(), messageInfo.getId(),messageInfo.getShowName());
                    }
                }

            }

            @Override
            public void onItemLongClick(View view, ConversationInfo messageInfo) {
                showItemPopMenu(view, messageInfo);
            }
        });

        restoreConversationItemBackground();

        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // This marks the next update event to re-query online status for every
                // conversation, not just uncached ones.
                forceReload = true;

                mConversationLayout.getConversationList().clearData();
                mConversationLayout.getConversationList().reLoadConversation();

                // Refresh finishes right after the reload starts, without waiting for the list to
                // arrive.
                refreshLayout.finishRefresh();
            }
        });
    }

    private void refreshVisibleState() {
    }

    public void restoreConversationItemBackground() {
        // The adapter may not exist yet. When a row is marked clicked, only that row is redrawn
        // after the flag is cleared.
        if (mConversationLayout.getConversationList().getAdapter() != null
                && mConversationLayout.getConversationList().getAdapter().isClick()) {
            mConversationLayout.getConversationList().getAdapter().setClick(false);
            mConversationLayout.getConversationList().getAdapter().notifyItemChanged(mConversationLayout.getConversationList().getAdapter().getCurrentPosition());
        }
    }

    private void showItemPopMenu(View view, final ConversationInfo conversationInfo) {
        // This resets popMenuActions to just the hide action (weight 800), so actions from an
        // earlier popup never carry over.
        initPopMenuAction();
        // Folded entries get only the hide and pin actions; others also get delete and any
        // extension actions.
        if (!conversationInfo.isMarkFold()) {
            addDeleteAction();
            popMenuActions.addAll(addMoreConversationAction(conversationInfo));
            // Sorted by weight, highest first. For example, hide 800, an extension at 750 and
            // delete 700 come out as hide, extension, delete.
            Collections.sort(popMenuActions, new Comparator<PopMenuAction>() {
                @Override
                public int compare(PopMenuAction action1, PopMenuAction action2) {
                    return action2.getWeight() - action1.getWeight();
                }
            });
        }
        // The pin action is added after sorting, so it is always last whatever its weight.
        popMenuActions.add(createTopAction());

        for (int i = 0; i < popMenuActions.size(); i++) {
            PopMenuAction action = popMenuActions.get(i);
            // Pinned conversations show the unpin label and others the pin label. Labels are
            // rewritten each time because the same text may come from an earlier toggle.
            if (conversationInfo.isTop()) {
                if (action.getActionName().equals("置顶聊天")) {
                    action.setActionName("取消置顶");
                }
            } else {
                if (action.getActionName().equals("取消置顶")) {
                    action.setActionName("置顶聊天");
                }
            }

        }

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.conversation_pop_menu_layout, null);
        popMenuList = contentView.findViewById(R.id.pop_menu_list);
        popMenuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int clickPosition, long id) {
                // clickPosition indexes popMenuActions directly. This works because the adapter's
                // data source is that same list.
                PopMenuAction action = popMenuActions.get(clickPosition);
                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(clickPosition, conversationInfo);
                }
                popupWindow.dismiss();
                restoreConversationItemBackground();
            }
        });

        // The same toggle is repeated using the string resources, so it also matches labels set
        // from resources.
        for (int i = 0; i < popMenuActions.size(); i++) {
            PopMenuAction action = popMenuActions.get(i);
            if (conversationInfo.isTop()) {
                if (action.getActionName().equals(getResources().getString(R.string.chat_top))) {
                    action.setActionName(getResources().getString(R.string.quit_chat_top));
                }
            } else {
                if (action.getActionName().equals(getResources().getString(R.string.quit_chat_top))) {
                    action.setActionName(getResources().getString(R.string.chat_top));
                }
            }

        }

        popDialogAdapter = new PopDialogAdapter();
        popMenuList.setAdapter(popDialogAdapter);
        popDialogAdapter.setDataSource(popMenuActions);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set together with outside-touchable so that touches outside the
        // popup dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        int popupWidth = 0;
        // The popup is sized to the widest menu entry as measured unconstrained, not to the row
        // width.
        popupWidth = ConversationUtils.getListUnspecifiedWidth(popDialogAdapter, popMenuList);
        popupWindow.setWidth(popupWidth);

        // This is recorded so that a list change removing this conversation can close the popup.
        popConversationId = conversationInfo.getConversationId();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                restoreConversationItemBackground();
                popConversationId = "";
            }
        });
        // The popup starts at the middle of the row horizontally and a third of the row height
        // above its top.
        int xPos = view.getWidth() / 2;
        // The estimate assumes three 45dp entries. At a density of 3 that is 135px per entry,
        // 405px in all.
        int height = ScreenUtil.dip2px(45) * 3;// 弹出框大概高度
        int yPos = -view.getHeight() / 3;
        // When the estimated bottom passes the layout bottom, the popup moves up by its height.
        // For example, y 1500, row 90, yPos -30 and height 405 give 1965, which is above a bottom
        // of 1800, so yPos becomes -435.
        if ((yPos + height + view.getHeight() + view.getY()) > mConversationLayout.getBottom()) {
            yPos -= height;
        }
        popupWindow.showAsDropDown(view, xPos, yPos, Gravity.START | Gravity.TOP);
    }

    private void addDeleteAction() {
        PopMenuAction action = new PopMenuAction();
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                // Deletion waits for confirmation. The dialog is cancelable by back press and by
                // an outside tap, and the negative button does nothing beyond closing it.
                new TUIKitDialog(getContext())
                        .builder()
                        .setCancelable(true)
                        .setCancelOutside(true)
                        .setTitle(getContext().getString(R.string.conversation_delete_tips))
                        .setDialogWidth(0.75f)
                        .setPositiveButton(getContext().getString(R.string.sure), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The data passed in is the long-pressed ConversationInfo given by
                                // the popup's item listener.
                                mConversationLayout.deleteConversation((ConversationInfo) data);
                            }
                        })
                        .setNegativeButton(getContext().getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .show();
            }
        });
        action.setActionName(getResources().getString(R.string.chat_delete));
        // Weight 700 puts delete below hide (800) and below any extension with a higher weight
        // after sorting.
        action.setWeight(700);
        popMenuActions.add(action);
    }

    private void initPopMenuAction() {
        PopMenuAction action = new PopMenuAction();
        action.setActionName(getResources().getString(R.string.not_display));
        action.setWeight(800);
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                ConversationInfo conversationInfo = (ConversationInfo) data;
                // On the folded entry the hide action hides the folded group as a whole. On a
                // normal row it marks just that conversation hidden.
                if (conversationInfo.isMarkFold()) {
                    mConversationLayout.hideFoldedItem(true);
                } else {
                    mConversationLayout.markConversationHidden(conversationInfo);
                }
            }
        });
        List<PopMenuAction> morePopActions = new ArrayList<>();
        morePopActions.add(action);
        // Clearing and refilling the same list keeps the reference the popup listener reads.
        popMenuActions.clear();
        popMenuActions.addAll(morePopActions);
    }

    public List<PopMenuAction> addMoreConversationAction(ConversationInfo conversationInfo) {
        List<PopMenuAction> morePopActions = new ArrayList<>();
        Map<String, Object> param = new HashMap<>();
        param.put("context", getContext());
        param.put("keyConversationInfo", conversationInfo);
        // TUI extensions registered for the classic conversation popup receive the context and the
        // conversation, and each may add one entry.
        List<TUIExtensionInfo> moreActions = TUICore.getExtensionList("ConversationPopMenuExtensionClassicID", param);
        for (TUIExtensionInfo info : moreActions) {
            String text = info.getText();
            // Extensions with empty text are skipped and add no menu row.
            if (!TextUtils.isEmpty(text)) {
                PopMenuAction action = new PopMenuAction();
                action.setActionClickListener(new PopActionClickListener() {
                    @Override
                    public void onActionClick(int position, Object data) {
                        TUIExtensionEventListener listener = info.getExtensionListener();
                        if (listener != null) {
                            // The extension's own listener is called with a null parameter map.
                            // Extensions without a listener add a row that does nothing.
                            listener.onClicked(null);
                        }
                    }
                });
                action.setWeight(info.getWeight());
                action.setActionName(text);
                morePopActions.add(action);
            }
        }
        return morePopActions;
    }

    private PopMenuAction createTopAction() {
        PopMenuAction action = new PopMenuAction();
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                // setConversationTop flips the pinned state of the conversation that was
                // long-pressed. The callbacks only forward to the default handling.
                conversationPresenter.setConversationTop((ConversationInfo) data, new IUIKitCallback<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        super.onSuccess(data);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        super.onError(module, errCode, errMsg);
                    }

                    @Override
                    public void onError(int code, String desc, Void data) {
                        super.onError(code, desc, data);
                    }
                });
            }
        });
        action.setActionName("置顶聊天");
        // The weight has no effect on position here, because this action is appended after
        // sorting.
        action.setWeight(700);
        return action;
    }

    private void queryUserOnline(String usrIds) {
        String url = BaseNetWorkAllApi.getUserOnLine;

        HttpParams params = new HttpParams();
        params.put("ids", usrIds);
        ((PostRequest) EasyHttp.post(url)
                .accessToken(false)
                .params(params))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            // Only code 0 updates the cache. Other codes and parse failures leave
                            // infoMap unchanged.
                            if (code == 0) {
                                Gson gson = new Gson();
                                UserOnlineBean msg = gson.fromJson(s, UserOnlineBean.class);
                                if (msg.getData() != null) {
                                    for (UserOnlineBean.DataBean info : msg.getData()) {
                                        // Entries are keyed by tengxuncode, so a later answer for
                                        // the same user replaces the earlier one.
                                        QYCommon.infoMap.put(info.tengxuncode, info);
                                    }

                                    // The whole list is redrawn because several rows may have
                                    // changed.
                                    mConversationLayout.getConversationList().getAdapter().notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void loadDestinyPool() {
        // Fast repeated taps are dropped before any request is sent.
        if (ClickGuard.isFastClick()) return;
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_DESTINY_POOL_CATCH)
                .params("type", (SharedPreferencesUtils.getInt(requireContext(), "sp_sm_type", 0) + ""))
        ).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Loading is hidden on both failure and success, so the caller's showLoading is
                // always matched.
                hideLoading();
                new StringBuilder().append("==").append(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                new StringBuilder().append("==").append(s);
                try {
                    JSONObject obj = new JSONObject(s);
                    int code = obj.getInt("code");
                    if (code == 0) {
                        // The cache manager is cleared only when a pool entry is fetched
                        // successfully.
                        CacheManager.getInstance().clear();
                        Object data = obj.opt("data");
                        DestinyPoolBean bean = new Gson().fromJson(data.toString(), DestinyPoolBean.class);
                        showDestinyPoolDialog(bean);
                    } else if (code == 1008) {
                        startActivity(new Intent(requireActivity(), VipNewActivity.class));
                    } else {
                        ToastUtils.showToastAsync(obj.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showDestinyPoolDialog(DestinyPoolBean bean) {
        // The host activity must be a BaseActivity, because both dialogs take it as their owner.
        MessageReplyDialog replyDialog = new MessageReplyDialog((BaseActivity) requireActivity(), bean);
        replyDialog.getDialog().show();
        replyDialog.getBinding().btnReply
                .setOnClickListener(v -> onReplyClick(bean, replyDialog, v));
    }

    private void onReplyClick(DestinyPoolBean bean, MessageReplyDialog replyDialog, View v) {
        // The follow-up reply dialog opens only for a logged-in user. The first dialog is
        // dismissed either way.
        if (LoginUtils.isLogin()) {
            DestinyPoolReplyDialog poolDialog = new DestinyPoolReplyDialog((BaseActivity) requireActivity(), bean);
            poolDialog.getDialog().show();
        }
        replyDialog.getDialog().dismiss();
    }
}
