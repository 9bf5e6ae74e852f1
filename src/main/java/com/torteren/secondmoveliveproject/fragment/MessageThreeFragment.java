/*
 * Shows a conversation list for the group "group_active_user", next to shortcut entries for
 * visitors, system messages, the platform list, customer service and clearing unread messages. The
 * fragment is registered on EventBus from onCreate until onDestroy. Each MessageListUpdataEvent
 * yields a list of conversation ids, which are posted to an online-status endpoint. The replies
 * are cached in QYCommon.infoMap and the list adapter is then redrawn. Pull-to-refresh sets
 * pendingRefresh so the next qualifying event requeries every id instead of only uncached ones. A
 * long press builds a popup menu from the shared popMenuActions list, holding hide, delete,
 * extension and pin actions.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import androidx.annotation.NonNull;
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
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.dialog.ClearMessageDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import router.AdministratorRouter;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MessageThreeFragment extends BaseFragment  {

    /**
     * Hosts the conversation list. initConversation gives it a presenter and group name, and
     * queryOnlineUsers redraws its adapter.
     */
    @BindView(R.id.conversation_layout)
    ConversationLayout mConversationLayout;
    /**
     * Its refresh listener, set in initConversation, reloads the group. Every
     * MessageListUpdataEvent ends the refresh animation.
     */
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_xiaoxiZW)
    ImageView iv_xiaoxiZW;

    /**
     * Horizontal list backed by GuardListAdapter, wired up in initData.
     */
    @BindView(R.id.rv_intimacy)
    RecyclerView rvIntimacy;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_systemTitle)
    TextView tv_systemTitle;
    @BindView(R.id.tv_systemTime)
    TextView tv_systemTime;
    @BindView(R.id.tv_pingtaiHD)
    TextView tv_pingtaiHD;
    @BindView(R.id.tv_pingtaiTitle)
    TextView tv_pingtaiTitle;
    @BindView(R.id.user_linyout)
    RelativeLayout user_linyout;
    private PopDialogAdapter popDialogAdapter;
    /**
     * Popup for the current long press, replaced on each showItemPopMenu call.
     * onConversationChanged and the item click listener dismiss it.
     */
    private PopupWindow popupWindow;
    private ConversationPresenter presenter;
    /**
     * Shared action list, rebuilt each time a menu opens. The popup's item click listener indexes
     * into it by position, so it must stay the same list the adapter shows.
     */
    private List<PopMenuAction> popMenuActions = new ArrayList();
    private ListView popMenuList;
    /**
     * Conversation whose popup menu is open. It is set in showItemPopMenu and cleared to "" on
     * dismiss, so onConversationChanged can close a menu whose conversation moved to the top.
     */
    private String conversationId;
    private GuardListAdapter intimacyAdapter;
    /**
     * Recreated by every showClearDialog call, so the dialog's listeners always refer to the
     * latest instance.
     */
    private ClearMessageDialog clearDialog;
    // 刷新标志
    private boolean pendingRefresh;

    /**
     * Picks which conversation ids need an online-status lookup. Example: ids a, administrator and
     * b, with only a already in infoMap, pendingRefresh false and event.refresh false, give the
     * list [b].
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageListUpdataEvent event) {
        // Runs before any early return so the refresh animation stops even when the event carries
        // nothing to query.
        mRefreshLayout.finishRefresh();
        List<ConversationInfo> dataList = event.data;
        // Only non-empty type 0 events are handled. For any other event pendingRefresh stays set
        // and waits for the next qualifying one.
        if (dataList == null || dataList.isEmpty() || event.type != 0) {
            return;
        }

        List<String> reloadList = new ArrayList<>();
        for (ConversationInfo conversationInfo : event.data) {
            // The administrator conversation is never sent for an online lookup; its clicks go to
            // AdministratorRouter instead.
            if (TextUtils.equals(conversationInfo.getId(), "administrator")) {
                continue;
            }
            // 根据刷新状态添加不同的ID
            if (pendingRefresh) {
                // 需要刷新所有ID（忽略缓存）
                reloadList.add(conversationInfo.getId());
            } else
            // 正常状态：只查询未缓存的ID（除非主动要求刷新）
            {
                // Outside a pull-to-refresh, ids already in infoMap are skipped unless the event
                // itself asks for a refresh.
                if (QYCommon.infoMap.containsKey(conversationInfo.getId()) && !event.refresh)

                    continue;
                reloadList.add(conversationInfo.getId());
            }

        }
        // 重置刷新标志
        pendingRefresh = false;

        // 查询在线列表
        if (!reloadList.isEmpty()) {
            // The ids go to the server as one JSON array string, for example ["b"].
            queryOnlineUsers(new Gson().toJson(reloadList));
        }

    }

    /**
     * Under EventBus's default event inheritance, this catch-all subscriber receives every posted
     * event, including the two types handled here, and does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMsgListEvent event) {
        // Starts the pull-to-refresh, whose listener sets pendingRefresh and reloads the group, so
        // every id is queried again.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        resetState();

        // A non-null presenter means initConversation has already run once. The flag is cleared
        // before the rebuild so one group entry causes exactly one fresh presenter.
        if (presenter != null && SpecialCrowdHomeFragment.hasEnteredGroup) {
            SpecialCrowdHomeFragment.hasEnteredGroup = false;
            initConversation();
        }
        refreshVisibleState();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Visibility changes reuse the same refresh hook as onResume.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshVisibleState();
        }
    }

    private void refreshVisibleState() {

    }

    private void resetState() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check avoids EventBus's exception on a second registration of the same subscriber.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending 10002 message from the clear-unread dialog so it is not handled after
        // the fragment is destroyed.
        if (handler != null) {
            handler.removeCallbacks(null);
            handler.removeCallbacksAndMessages(null);
        }

        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        // The adapter receives the current user data before any items arrive. For appType 4 the
        // service entry gets its own label.
        intimacyAdapter = new GuardListAdapter();
        rvIntimacy.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        rvIntimacy.setAdapter(intimacyAdapter);
        intimacyAdapter.setUserInfo(userData);
        if (config.AppConfig.appType == 4) {
            tvService.setText("客服");
        }
    }

    /**
     * Receives the 10002 message that the clear-unread confirmation sends one second later.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10002:
                    break;
            }
        }
    };

    /**
     * Starts a menu from scratch, leaving popMenuActions holding only the hide action at weight
     * 800, the highest of the built-in actions.
     */
    private void initPopMenuAction() {
        int mark = 800;

        PopMenuAction popAction;

        // 标记
        popAction = new PopMenuAction();
        popAction.setActionName(getResources().getString(R.string.not_display));
        popAction.setWeight(mark);
        popAction.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                // data is the ConversationInfo that the menu's item click listener passes in. A
                // folded entry hides the folded group; any other entry is marked hidden.
                ConversationInfo info = (ConversationInfo) data;
                if (info.isMarkFold()) {
                    mConversationLayout.hideFoldedItem(true);
                } else {
                    mConversationLayout.markConversationHidden(info);
                }

            }
        });
        List<PopMenuAction> markActionList = new ArrayList<>();
        markActionList.add(popAction);

        // The list is a shared field, so it is cleared before reuse; otherwise actions from
        // earlier menus would pile up.
        popMenuActions.clear();
        popMenuActions.addAll(markActionList);

    }

    /**
     * Appends a delete action at weight 700. The conversation is deleted only after the user
     * confirms in a dialog; cancel does nothing.
     */
    private void addDeleteAction() {
        PopMenuAction popAction;
        popAction = new PopMenuAction();
        popAction.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                TUIKitDialog dialog = new TUIKitDialog(getContext());
                dialog.builder().setCancelable(true).setCancelOutside(true)
                        .setTitle(getContext().getString(R.string.conversation_delete_tips))
                        .setDialogWidth(0.75f)
                        .setPositiveButton(getContext().getString(R.string.sure), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // data is the clicked conversation, captured from onActionClick's
                                // parameter.
                                mConversationLayout.deleteConversation((ConversationInfo) data);

                            }
                        })
                        .setNegativeButton(getContext().getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).show();

            }
        });
        popAction.setActionName(getResources().getString(R.string.chat_delete));
        popAction.setWeight(700);
        popMenuActions.add(popAction);
    }

    /**
     * The name "置顶聊天" is what showItemPopMenu matches when it swaps the label for pinned
     * conversations. The callbacks only pass results through to the base class.
     */
    private PopMenuAction createTopAction() {
        PopMenuAction popAction;
        popAction = new PopMenuAction();
        popAction.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                // presenter is set in initConversation, which initView runs before any item can be
                // long pressed.
                presenter.setConversationTop((ConversationInfo) data, new IUIKitCallback<Void>() {
                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        super.onError(module, errCode, errMsg);
                    }

                    @Override
                    public void onSuccess(Void data) {
                        super.onSuccess(data);
                    }

                    @Override
                    public void onError(int errCode, String errMsg, Void data) {
                        super.onError(errCode, errMsg, data);
                    }
                });
            }
        });
        popAction.setActionName("置顶聊天");
        popAction.setWeight(700);
        return popAction;
    }

    /**
     * Builds and shows the long-press menu for one conversation, anchored to the pressed row.
     */
    private void showItemPopMenu(View view, ConversationInfo info) {

        // Resets popMenuActions to the hide action before anything else is added.
        initPopMenuAction();

        // Folded entries get no delete or extension actions, only the hide action and the pin
        // action added below.
        if (!info.isMarkFold()) {
            addDeleteAction();
            List<PopMenuAction> actions = addMoreConversationAction(info);
            popMenuActions.addAll(actions);
            // Sorts by descending weight. Example: hide 800, delete 700 and an extension at 900
            // end up in the order 900, 800, 700.
            Collections.sort(popMenuActions, new Comparator<PopMenuAction>() {
                @Override
                public int compare(PopMenuAction pop1, PopMenuAction pop2) {

                    return pop2.getWeight() - pop1.getWeight();
                }
            });
        }

        // The pin action is added after the sort, so it is always last, including for folded
        // entries.
        popMenuActions.add(createTopAction());
        for (int i = 0; i < popMenuActions.size(); i++) {
            PopMenuAction action = popMenuActions.get(i);
            // A fresh pin action always starts as "置顶聊天", so for a pinned conversation it is
            // relabelled "取消置顶".
            if (info.isTop()) {
                if (action.getActionName().equals("置顶聊天")) {
                    action.setActionName("取消置顶");
                }
            } else {
                if (action.getActionName().equals("取消置顶")) {
                    action.setActionName("置顶聊天");
                }
            }
        }

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View popView = inflater.inflate(R.layout.conversation_pop_menu_layout, null);
        popMenuList = popView.findViewById(R.id.pop_menu_list);
        // position maps straight into popMenuActions because the adapter's data source is that
        // same list.
        popMenuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PopMenuAction action = popMenuActions.get(position);
                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(position, info);
                }
                // The background is restored here and again in the dismiss listener. The method
                // only acts while the adapter's click flag is set, so the second call has nothing
                // to do.
                popupWindow.dismiss();
                restoreConversationItemBackground();
            }
        });

        // Repeats the relabelling against the string resources, so any action named with
        // R.string.chat_top or quit_chat_top is swapped the same way.
        for (int i = 0; i < popMenuActions.size(); i++) {
            PopMenuAction action = popMenuActions.get(i);
            if (info.isTop()) {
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
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with setOutsideTouchable lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        // The width is measured from the adapter's rows so the popup fits its longest label.
        int width = ConversationUtils.getListUnspecifiedWidth(popDialogAdapter, popMenuList);
        popupWindow.setWidth(width);
        // Remembered so onConversationChanged can tell whether the open menu's conversation
        // changed.
        conversationId = info.getConversationId();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                restoreConversationItemBackground();
                conversationId = "";
            }
        });

        // Example: a 1000×150 row at y 1400 with 45dp = 135px gives xOffset 500, yOffset -50,
        // menuHeight 405 and bottom 1905. If the layout's bottom is 1800, yOffset becomes -455 and
        // the menu opens above the row. The height always assumes three rows.
        int xOffset = view.getWidth() / 2;
        int yOffset = -view.getHeight() / 3;
        int menuHeight = ScreenUtil.dip2px(45) * 3; // 菜单高度：3项 * 45dp
        float bottom = yOffset + menuHeight + view.getY() + view.getHeight();
        if (bottom > mConversationLayout.getBottom()) {
            yOffset = yOffset - menuHeight;
        }
        popupWindow.showAsDropDown(view, xOffset, yOffset, Gravity.TOP | Gravity.START);

    }

    /**
     * Asks TUICore for pop-menu extensions, passing the context and the conversation. Only entries
     * with non-empty text become actions, each keeping its extension's weight for the sort in
     * showItemPopMenu.
     */
    public List<PopMenuAction> addMoreConversationAction(ConversationInfo info) {

        List<PopMenuAction> list = new ArrayList<>();
        Map<String, Object> param = new HashMap<>();
        param.put("context", getContext());
        param.put("keyConversationInfo", info);
        List<TUIExtensionInfo> extensionList = TUICore.getExtensionList(
                "ConversationPopMenuExtensionClassicID", param);
        for (final TUIExtensionInfo extension : extensionList) {
            String text = extension.getText();
            if (!TextUtils.isEmpty(text)) {
                PopMenuAction ext = new PopMenuAction();
                ext.setActionClickListener(new PopActionClickListener() {
                    @Override
                    public void onActionClick(int position, Object data) {
                        TUIExtensionEventListener listener = extension.getExtensionListener();
                        if (listener != null) {
                            // The extension listener is called with null, so it gets no
                            // conversation data from this click.
                            listener.onClicked(null);
                        }
                    }
                });
                ext.setWeight(extension.getWeight());
                ext.setActionName(text);

                list.add(ext);
            }
        }

        return list;
    }

    @Override
    public void initView() {
        // The conversation list is built once when the view is created; onResume may rebuild it.
        initConversation();
    }

    /**
     * 重置 Presenter
     */
    private void initConversation() {
        // Every call creates a new presenter and replaces the field, so later pin actions use the
        // newest one.
        ConversationPresenter presenter = new ConversationPresenter();
        this.presenter = presenter;
        //聊天视图监听事件
        presenter.setConversationListener();
        presenter.setShowType(1);
        // The layout is pointed at the group name "group_active_user", the same name the refresh
        // listener reloads.
        mConversationLayout.groupName = "group_active_user";
        mConversationLayout.setPresenter(presenter);
        mConversationLayout.initDefault();
        mConversationLayout.getConversationList().setOnConversationAdapterListener(new OnConversationAdapterListener() {
            @Override
            public void onConversationChanged(List<ConversationInfo> dataSource) {
                // Closes the open menu when the conversation it belongs to becomes the first item,
                // so the menu is not left pointing at a row that moved.
                if (dataSource == null || dataSource.isEmpty()) {
                    return;
                }
                ConversationInfo conversationInfo = dataSource.get(0);
                if (conversationInfo == null) {
                    return;
                }

                if (!TextUtils.isEmpty(conversationId) && conversationId
                        .equals(conversationInfo.getConversationId()) && popupWindow != null) {
                    popupWindow.dismiss();
                }
            }

            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {

                // Clicks on folded entries are ignored. Others route by kind: administrator to
                // AdministratorRouter, groups to TUIConversationUtils, and anything else to a
                // one-to-one ChatActivity.
                if (!messageInfo.isMarkFold()) {

                    if ("administrator".equals(messageInfo.getId())) {
                        AdministratorRouter.start(MessageThreeFragment.this.requireActivity(), messageInfo);
                    } else if (messageInfo.isGroup()) {
                        TUIConversationUtils.startChatActivity(messageInfo);
                    } else {
                        ChatActivity.start2(MessageThreeFragment.this.requireActivity(), messageInfo.getId(), messageInfo.getShowName());
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, ConversationInfo messageInfo) {
                // Long presses open the per-conversation menu.
                showItemPopMenu(view, messageInfo);
            }
        });

        // Clears any highlighted row left over from before the presenter was rebuilt.
        restoreConversationItemBackground();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                //重置专属列表更新值
                pendingRefresh = true;
                // Sets pendingRefresh first, so the next qualifying MessageListUpdataEvent queries
                // every id, not just uncached ones.
                mConversationLayout.getConversationList().reloadGroupConversation("group_active_user");
            }
        });
    }


    /**
     * 恢复 item 背景
     */
    public void restoreConversationItemBackground() {
        // Acts only when the adapter exists and a row is flagged as clicked. It clears the flag
        // and redraws just that row.
        if (mConversationLayout.getConversationList().getAdapter() != null
                && mConversationLayout.getConversationList().getAdapter().isClick()) {
            mConversationLayout.getConversationList().getAdapter().setClick(false);
            mConversationLayout.getConversationList().getAdapter().notifyItemChanged(mConversationLayout.getConversationList().getAdapter().getCurrentPosition());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_three;
    }


    @OnClick(R.id.ll_tract)
    public void ll_tract() {
        // 会员判断
        if (!"1".equals(userData.getIsVip()) && !TextUtils.equals(userData.getVisitPermission(), "2")) {
            startActivity(new Intent(getActivity(), VipNewActivity.class));
        } else {
            startActivity(new Intent(getActivity(), VisitorActivity.class));
        }
    }

    @OnClick(R.id.ll_systemMessage)
    public void ll_systemMessage() {
        startActivity(new Intent(getActivity(), SystemMessageActivity.class));
    }

    @OnClick(R.id.rl_clearMessage)
    public void rl_clearMessage() {
        showClearDialog();
    }

    private void showClearDialog() {
        // The dialog cannot be closed with Back, only through the close icon or the confirm
        // button.
        clearDialog = new ClearMessageDialog(getActivity(), R.style.MyDialog);
        clearDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        clearDialog.setContentView(R.layout.activity_clearmessage_dialog);
        clearDialog.setCancelable(false);
        clearDialog.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearDialog.dismiss();
            }
        });
        ((TextView) clearDialog.findViewById(R.id.tv_content)).setText("确认清空未读消息吗？");
        clearDialog.findViewById(R.id.tv_queren).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming dismisses the dialog, shows a loading indicator, and posts message
                // 10002 to the handler one second later.
                clearDialog.dismiss();
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLoading("清理中");
                    }
                });
                handler.sendEmptyMessageDelayed(10002, 1000);
            }
        });
        clearDialog.show();

    }

    @OnClick(R.id.ll_service)
    public void ll_service() {

        // User info is read from UserInfoStore twice: once for the service URL and once for the
        // avatar and nickname.
        String customerUrl = userinfo.UserInfoStore.getUserInfo(requireContext()).getData().customerUrl;
        MinePersonalBean.DataBean userInfos = userinfo.UserInfoStore.getUserInfo(requireContext()).getData();
        String data = "&logo=https://cdn.example/%E5%8E%8B%E5%9C%88.png";
        // The picture and nickname are percent-encoded so spaces or "&" in them cannot break the
        // query.
        String avatar = "&avatar=" + Uri.encode(userInfos.getPic());
        String visitorname = "&visitorname=" + Uri.encode(userInfos.getNick());
        // Every extra parameter starts with "&", so customerUrl must already contain a query
        // string. The nickname and avatar are percent-encoded before they are appended.
        String url = customerUrl + data + avatar + visitorname;
        Intent it = new Intent(requireContext(), WebViewActivity.class);
        it.putExtra("url", url);
        it.putExtra("title", "客服");
        startActivity(it);
    }

    @OnClick(R.id.ll_Terrace)
    public void ll_Terrace() {
        // Opens the platform list.
        startActivity(new Intent(getActivity(), TerraceListActivity.class));
    }

    /**
     * 查询用户在线状态列表
     */
    private void queryOnlineUsers(String ids) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("ids", ids);
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.getUserOnLine)
                .accessToken(false)
                .params(httpParams)).execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            // getInt throws if "code" is missing; the catch below prints that
                            // exception and leaves the cache unchanged.
                            if (jsonObject.getInt("code") == 0) {
                                UserOnlineBean bean = new Gson().fromJson(t, UserOnlineBean.class);
                                if (bean.getData() == null) {
                                    return;
                                }
                                for (UserOnlineBean.DataBean datum : bean.getData()) {
                                    // Entries are keyed by tengxuncode, while onMessageEvent looks
                                    // them up by conversation id. An entry only counts as cached
                                    // when the two match.
                                    QYCommon.infoMap.put(datum.tengxuncode, datum);
                                }

                                // The whole list is redrawn, since any visible row may have a new
                                // online state.
                                mConversationLayout.getConversationList().getAdapter().notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ApiException e) {


                    }
                });
    }

}
