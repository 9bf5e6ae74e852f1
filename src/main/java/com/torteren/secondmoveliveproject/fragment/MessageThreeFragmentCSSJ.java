/*
 * Shows the messaging tab: a Tencent IM conversation list, a horizontal intimacy strip, and
 * shortcut rows to visitors, system messages, platform activities, customer service and clearing
 * unread counts. Long-pressing a conversation rebuilds the shared popMenuActions list (hide,
 * delete, TUICore extension entries, pin) and shows it in a PopupWindow positioned beside the
 * item. Online status for conversation peers is fetched when a MessageListUpdataEvent arrives on
 * the EventBus, cached in QYCommon.infoMap and shown by redrawing the list. Pull-to-refresh does
 * not reload the list; it sets forceFetch so the next update event refetches every peer's status,
 * and it asks the server for a destiny pool match shown in a reply dialog. EventBus registration
 * lasts from onCreate to onDestroy.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import userinfo.UserInfoStore;
import org.greenrobot.eventbus.EventBus;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import util.ClickGuard;

//消息
public class MessageThreeFragmentCSSJ extends BaseFragment {

    @BindView(R.id.iv_xiaoxiZW)
    ImageView iv_xiaoxiZW;
    @BindView(R.id.user_linyout)
    RelativeLayout user_linyout;
    /**
     * Conversation list widget that the popup menu, delete, hide and online-status refresh all act
     * on; it gets its presenter in initView.
     */
    @BindView(R.id.conversation_layout)
    ConversationLayout mConversationLayout;
    /**
     * Pull gesture here requests the destiny pool and arms forceFetch instead of reloading
     * conversations.
     */
    @BindView(R.id.smartrefreshlayout)
    public SmartRefreshLayout mRefreshLayout;
    /**
     * Horizontal strip filled by GuardListAdapter in initData.
     */
    @BindView(R.id.rv_intimacy)
    RecyclerView rvIntimacy;
    @BindView(R.id.tv_pingtaiTitle)
    TextView tv_pingtaiTitle;
    @BindView(R.id.tv_pingtaiHD)
    TextView tv_pingtaiHD;
    @BindView(R.id.tv_systemTitle)
    TextView tv_systemTitle;
    @BindView(R.id.tv_systemTime)
    TextView tv_systemTime;

    /**
     * Created in initView before being handed to the layout, and reused by the pin action to
     * change a conversation's top state.
     */
    public ConversationPresenter conversationPresenter;
    public PopDialogAdapter popDialogAdapter;
    /**
     * Menu for the last long-pressed item; replaced on every long press and closed from
     * onConversationChanged when its conversation changes.
     */
    public PopupWindow popupWindow;
    public ListView popMenuList;
    /**
     * Conversation whose popup is open; set just before the popup is shown, reset to "" on
     * dismiss, and null before the first long press.
     */
    public String conversationId;
    /**
     * Single list shared by the menu adapter and the item-click handler, which both index into it
     * by position, so it is rebuilt in full before each popup is created.
     */
    public List<PopMenuAction> popMenuActions = new ArrayList<>();
    public GuardListAdapter intimacyAdapter;
    /**
     * Set by pull-to-refresh; the next non-empty MessageListUpdataEvent of type 0 then requests
     * status for every non-administrator peer and clears it.
     */
    public boolean forceFetch;
    public ClearMessageDialog clearMessageDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_three_cssj;
    }

    @Override
    public void initView() {
        // The presenter is configured before setPresenter and initDefault so the layout starts
        // with these settings.
        conversationPresenter = new ConversationPresenter();
        conversationPresenter.setConversationListener();
        conversationPresenter.setShowType(1);
        mConversationLayout.setPresenter(conversationPresenter);
        mConversationLayout.initDefault();

        // Listener routes list changes, taps and long presses from the conversation adapter back
        // into this fragment.
        mConversationLayout.getConversationList().setOnConversationAdapterListener(new OnConversationAdapterListener() {
            @Override
            public void onConversationChanged(List<ConversationInfo> conversations) {
                if (conversations == null) {
                    return;
                }
                // Only the first changed conversation is compared with the one whose menu is open.
                ConversationInfo conversationInfo = conversations.get(0);
                if (conversationInfo == null) {
                    return;
                }
                // Dismissing here also runs the dismiss listener, which restores the item
                // background and clears conversationId.
                if (!TextUtils.isEmpty(conversationId) && conversationId.equals(conversationInfo.getConversationId())) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            }

            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                // Folded items open nothing on tap; others go to the administrator router when the
                // id is "administrator", to the group chat starter when isGroup is true, and
                // otherwise to ChatActivity.start2 with the id and display name.
                if (!conversationInfo.isMarkFold()) {
                    if ("administrator".equals(conversationInfo.getId())) {
                        // 跳转到 管理员界
                        AdministratorRouter.start(requireActivity(), conversationInfo);
                    } else if (conversationInfo.isGroup())
                        TUIConversationUtils.startChatActivity(conversationInfo);
                    else
                        ChatActivity.start2(requireActivity(), conversationInfo.getId(), conversationInfo.getShowName());
                }
            }

            @Override
            public void onItemLongClick(View view, ConversationInfo conversationInfo) {
                showItemPopMenu(view, conversationInfo);
            }
        });

        // Clears any highlighted item left over from a click; it does nothing until the adapter
        // exists.
        restoreConversationItemBackground();

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh runs at once, so the spinner does not wait for the destiny pool
                // request, which ClickGuard may also skip.
                forceFetch = true;
                refreshLayout.finishRefresh();
                requestDestinyPool();
            }
        });
    }

    @Override
    public void initData() {
        intimacyAdapter = new GuardListAdapter();
        // The adapter gets userData after it is attached, so the strip can draw with that user's
        // info.
        rvIntimacy.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        rvIntimacy.setAdapter(intimacyAdapter);
        intimacyAdapter.setUserInfo(userData);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    public final void refreshData() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // refreshData runs both on resume and whenever the visibility hint turns true.
        if (isVisibleToUser) {
            refreshData();
        }
    }


    /**
     * Asks TUICore for menu extensions registered under the classic pop-menu key, passing the
     * context and conversation. Each extension with a non-empty title becomes an action carrying
     * the extension's weight; clicking it calls the extension listener with null, ignoring
     * position and data. Returns a fresh list, possibly empty, and leaves popMenuActions
     * untouched.
     */
    public List<PopMenuAction> addMoreConversationAction(ConversationInfo messageInfo) {
        List<PopMenuAction> actions = new ArrayList<>();
        Map<String, Object> param = new HashMap<>();
        param.put("context", getContext());
        param.put("keyConversationInfo", messageInfo);
        List<TUIExtensionInfo> menuLists = TUICore.getExtensionList("ConversationPopMenuExtensionClassicID", param);
        for (int i = 0; i < menuLists.size(); i++) {
            TUIExtensionInfo extension = menuLists.get(i);
            final String title = extension.getText();
            if (!TextUtils.isEmpty(title)) {
                PopMenuAction menuAction = new PopMenuAction();
                menuAction.setActionClickListener(new PopActionClickListener() {
                    @Override
                    public void onActionClick(int position, Object data) {
                        TUIExtensionEventListener listener = extension.getExtensionListener();
                        if (listener != null) {
                            listener.onClicked(null);
                        }
                    }
                });
                menuAction.setWeight(extension.getWeight());
                menuAction.setActionName(title);
                actions.add(menuAction);
            }
        }
        return actions;
    }

    /**
     * Resets popMenuActions so it holds only the hide action, weight 800, dropping whatever the
     * previous menu contained.
     */
    public final void initPopMenuAction() {
        PopMenuAction pinConversationAction = new PopMenuAction();
        pinConversationAction.setActionName(getResources().getString(R.string.not_display));
        pinConversationAction.setWeight(800);
        pinConversationAction.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                ConversationInfo info = (ConversationInfo) data;
                // For a folded group entry the whole folded item is hidden; for a normal
                // conversation only that conversation is marked hidden.
                if (info.isMarkFold()) {
                    mConversationLayout.hideFoldedItem(true);
                } else {
                    mConversationLayout.markConversationHidden(info);
                }
            }
        });
        List<PopMenuAction> pinActionList = new ArrayList<>();
        pinActionList.add(pinConversationAction);
        popMenuActions.clear();
        popMenuActions.addAll(pinActionList);
    }

    /**
     * Builds and shows the long-press menu. Order matters: reset to the hide action, then for
     * unfolded items add delete and extension actions and sort them, then append pin, fix the pin
     * label, wire clicks, and finally size and position the popup.
     */
    public final void showItemPopMenu(View view, ConversationInfo conversationInfo) {
        initPopMenuAction();
        if (!conversationInfo.isMarkFold()) {
            addDeleteAction();
            List<PopMenuAction> actionList = addMoreConversationAction(conversationInfo);
            popMenuActions.addAll(actionList);

            // Sorting happens only for unfolded items, since a folded item's list holds just the
            // hide action at this point.
            Collections.sort(popMenuActions, new Comparator<PopMenuAction>() {
                @Override
                public int compare(PopMenuAction o1, PopMenuAction o2) {
                    // Descending by weight: for o1 = hide (800) and o2 = delete (700) the result
                    // is 700 − 800 = −100, so hide comes first; an extension weighted above 800
                    // would rise above hide.
                    return o2.getWeight() - o1.getWeight();
                }
            });
        }
        // The pin action is appended after the sort, so it always sits last in the menu whatever
        // its weight. For a folded item it follows only the hide entry, because the list was reset
        // just before.
        final PopMenuAction pinConversationAction = createTopAction();
        popMenuActions.add(pinConversationAction);

        // Pin is always created with the literal "置顶聊天", so for a conversation where isTop is true
        // this loop switches it to "取消置顶"; the else branch turns "取消置顶" back to "置顶聊天".
        for (int i = 0; i < popMenuActions.size(); i++) {
            PopMenuAction action = popMenuActions.get(i);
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

        // Inflated with a null parent because the view is owned by the PopupWindow, not by a view
        // hierarchy.
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.conversation_pop_menu_layout, null);
        popMenuList = popView.findViewById(R.id.pop_menu_list);
        popMenuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Position maps straight into popMenuActions, which is why the adapter below is
                // given that same list; the action receives the long-pressed conversation as its
                // data.
                PopMenuAction action = popMenuActions.get(position);
                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(position, conversationInfo);
                }
                // The popup is closed and the background restored after every click, whether or
                // not the action had a listener.
                popupWindow.dismiss();
                restoreConversationItemBackground();
            }
        });

        // Second pass does the same label swap using the chat_top and quit_chat_top string
        // resources instead of the literals.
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
        // Adapter holds the same list object that the click handler indexes into.
        popDialogAdapter.setDataSource(popMenuActions);

        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with setOutsideTouchable lets a tap outside the popup
        // close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        // Width is measured from the adapter's items so the popup fits its longest entry.
        int wideDp = ConversationUtils.getListUnspecifiedWidth(popDialogAdapter, popMenuList);
        popupWindow.setWidth(wideDp);
        // Recorded so onConversationChanged can close this popup if the conversation updates while
        // it is open.
        conversationId = conversationInfo.getConversationId();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                restoreConversationItemBackground();
                conversationId = "";
            }
        });
        // Popup is anchored at half the item's width and lifted by a third of its height; for a
        // 300×150 px item this gives offsetX 150 and offsetY −50.
        int offsetX = view.getWidth() / 2;
        int offsetY = -view.getHeight() / 3;
        // popHeight is three times 45 dp in pixels; at density 3 that is 135 px each, so 405 px.
        int px = ScreenUtil.dip2px(45);
        int popHeight = 3 * px;
        // If the popup would run past the list's bottom it is moved up by popHeight: with y 1500,
        // height 150, offsetY −50 and popHeight 405 the sum is 2005, above a bottom of 1900, so
        // offsetY becomes −455 and the menu opens above the item.
        if (view.getY() + view.getHeight() + offsetY + popHeight > mConversationLayout.getBottom()) {
            offsetY = offsetY - popHeight;
        }
        popupWindow.showAsDropDown(view, offsetX, offsetY, Gravity.TOP | Gravity.START);
    }

    /**
     * Appends a delete action with weight 700 to popMenuActions; it must run after
     * initPopMenuAction, which clears the list. Clicking opens a cancelable confirmation dialog at
     * 75% width; only the positive button deletes the conversation passed as data, and the
     * negative button's handler has an empty body.
     */
    public final void addDeleteAction() {
        PopMenuAction delete = new PopMenuAction();
        delete.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                new TUIKitDialog(getContext())
                        .builder()
                        .setCancelable(true)
                        .setCancelOutside(true)
                        .setTitle(getContext().getString(R.string.conversation_delete_tips))
                        .setDialogWidth(0.75f)
                        .setPositiveButton(getContext().getString(R.string.sure), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
        delete.setActionName(getResources().getString(R.string.chat_delete));
        delete.setWeight(700);
        popMenuActions.add(delete);
    }

    /**
     * Builds the pin action with weight 700 and the label "置顶聊天"; showItemPopMenu flips the label
     * for conversations already on top. Clicking hands the conversation to the presenter, and the
     * callbacks only forward to their base implementations, so no result is shown here.
     */
    public final PopMenuAction createTopAction() {
        PopMenuAction pinAction = new PopMenuAction();
        pinAction.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                conversationPresenter.setConversationTop((ConversationInfo) data, new IUIKitCallback<Void>() {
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
        pinAction.setActionName("置顶聊天");
        pinAction.setWeight(700);
        return pinAction;
    }

    /**
     * Clears the adapter's click highlight and redraws only the current position; with no adapter
     * yet, or nothing highlighted, it changes nothing.
     */
    public void restoreConversationItemBackground() {
        if (mConversationLayout.getConversationList().getAdapter() == null) {
            return;
        }
        if (mConversationLayout.getConversationList().getAdapter().isClick()) {
            mConversationLayout.getConversationList().getAdapter().setClick(false);
            mConversationLayout.getConversationList().getAdapter().notifyItemChanged(mConversationLayout.getConversationList().getAdapter().getCurrentPosition());
        }
    }

    /**
     * With EventBus's default event inheritance, this Object subscriber receives every posted
     * event on the main thread, including MessageListUpdataEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {
    }

    /**
     * Picks which peers need an online-status request. Only non-empty events of type 0 are
     * handled, and "administrator" is always skipped. With forceFetch every other id is taken;
     * otherwise only ids missing from QYCommon.infoMap, or all ids when the event's refresh flag
     * is set. Example: data [A, administrator, B], infoMap holding A, refresh false, forceFetch
     * false gives ids [B].
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageListUpdataEvent messageListUpdataEvent) {
        List<ConversationInfo> data = messageListUpdataEvent.data;
        if (data != null && !data.isEmpty() && messageListUpdataEvent.type == 0) {
            List<String> ids = new ArrayList<>();
            for (ConversationInfo conversationInfo : messageListUpdataEvent.data) {
                if (TextUtils.equals(conversationInfo.getId(), "administrator")) continue;
                if (forceFetch) {
                    ids.add(conversationInfo.getId());
                } else {
                    if (!QYCommon.infoMap.containsKey(conversationInfo.getId()) || messageListUpdataEvent.refresh) {
                        ids.add(conversationInfo.getId());
                    }
                }
            }
            // Cleared after any handled event, even when no id was collected, so one pull forces
            // only one full refetch.
            forceFetch = false;
            if (!ids.isEmpty()) {
                // The ids go out as a JSON array string, e.g. ["B"]; no request is made when the
                // list is empty.
                loadUserOnlineStatus(new Gson().toJson(ids));
            }
        }
    }

    /**
     * Posts the id list without an access token. On code 0 each returned entry is stored in
     * QYCommon.infoMap keyed by its tengxuncode, then the whole conversation list is redrawn so
     * items read the new status. Other codes leave the cache unchanged, network errors are
     * ignored, and parse failures are only printed.
     */
    public final void loadUserOnlineStatus(String ids) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("ids", ids);
        EasyHttp.post(BaseNetWorkAllApi.getUserOnLine)
                .accessToken(false)
                .params(httpParams)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String t) {
                        try {
                            if (new JSONObject(t).getInt("code") == 0) {
                                UserOnlineBean bean = new Gson().fromJson(t, UserOnlineBean.class);
                                if (bean.getData() != null) {
                                    for (UserOnlineBean.DataBean item : bean.getData()) {
                                        QYCommon.infoMap.put(item.tengxuncode, item);
                                    }
                                    mConversationLayout.getConversationList().getAdapter().notifyDataSetChanged();
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @OnClick(R.id.ll_tract)
    public void ll_tract() {
        // Users with isVip "1" or user type "2" open the visitor list; everyone else is sent to
        // the VIP page.
        if ("1".equals(userData.getIsVip()) || TextUtils.equals(userData.getUserType(), "2")) {
            startActivity(new Intent(getActivity(), VisitorActivity.class));
        } else {
            startActivity(new Intent(getActivity(), VipNewActivity.class));
        }
    }

    //系统消息
    @OnClick(R.id.ll_systemMessage)
    public void ll_systemMessage() {
        startActivity(new Intent(getActivity(), SystemMessageActivity.class));
    }

    //平台活动
    @OnClick(R.id.ll_Terrace)
    public void ll_Terrace() {
        startActivity(new Intent(getActivity(), TerraceListActivity.class));
    }

    @OnClick(R.id.ll_service)
    public void ll_service() {
        // The customer-service URL is customerUrl from the stored user info, with fixed avatar and
        // visitor-name parameters and the login name as visitorid appended; the local userData
        // shadows the field of the same name.
        String url = UserInfoStore.getUserInfo(requireContext()).getData().customerUrl;
        MinePersonalBean.DataBean userData = UserInfoStore.getUserInfo(requireContext()).getData();
        url += "&avatar=https://cdn.example/%E6%8E%A2%E4%BB%86.png&visitorname=探仆";
        url += "&visitorid=" + userData.getLoginname();
        Intent customerServiceActivity = new Intent(requireContext(), WebViewActivity.class);
        customerServiceActivity.putExtra("url", url);
        // WebViewActivity receives the built URL and the title "客服" as extras.
        customerServiceActivity.putExtra("title", "客服");
        startActivity(customerServiceActivity);
    }

    //清空未读消息
    @OnClick(R.id.rl_clearMessage)
    public void rl_clearMessage() {
        showClearMessageDialog();
    }

    /**
     * Requests a destiny pool match unless ClickGuard reports a fast repeat. The type parameter is
     * the stored "sp_sm_type" int, default 0, sent as a string. Code 0 clears CacheManager and
     * shows the parsed data in a dialog, code 1008 opens the VIP page, and any other code toasts
     * the server's msg; JSON errors are only printed.
     */
    public final void requestDestinyPool() {
        if (ClickGuard.isFastClick())
            return;
        EasyHttp.post(BaseNetWorkAllApi.APP_DESTINY_POOL_CATCH)
                .params("type", "" + SharedPreferencesUtils.getInt(requireContext(), "sp_sm_type", 0))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // hideLoading runs on both error and success.
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String t) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                CacheManager.getInstance().clear();
                                Object data = jsonObject.opt("data");
                                // The data value is re-serialized with toString so Gson can bind
                                // it to DestinyPoolBean.
                                DestinyPoolBean bean = new Gson().fromJson(data.toString(), DestinyPoolBean.class);
                                showDestinyPoolDialog(bean);
                            } else if (code == 1008) {
                                startActivity(new Intent(requireActivity(), VipNewActivity.class));
                            } else {
                                ToastUtils.showToastAsync(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public final void showDestinyPoolDialog(DestinyPoolBean bean) {
        MessageReplyDialog dialog = new MessageReplyDialog((BaseActivity) requireActivity(), bean);
        dialog.getDialog().show();
        // The reply button is wired after the dialog is shown; the same bean is passed on so the
        // follow-up dialog shows the same match.
        dialog.getBinding().replyButton.setOnClickListener(view -> confirmDestinyPool(bean, dialog, view));
    }

    /**
     * The follow-up reply dialog opens only for a logged-in user, but the first dialog is
     * dismissed in every case.
     */
    private void confirmDestinyPool(DestinyPoolBean bean, MessageReplyDialog dialog, View view) {
        if (LoginUtils.isLoggedIn()) {
            new DestinyPoolReplyDialog((BaseActivity) requireActivity(), bean).getDialog().show();
        }
        dialog.getDialog().dismiss();
    }

    //清除消息数量弹窗
    public final void showClearMessageDialog() {
        // Dialog uses the MyDialog style with no title and is not cancelable, so only the close
        // icon or the confirm button can close it.
        clearMessageDialog = new ClearMessageDialog(getActivity(), R.style.MyDialog);
        clearMessageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        clearMessageDialog.setContentView(R.layout.activity_clearmessage_dialog);
        clearMessageDialog.setCancelable(false);
        clearMessageDialog.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearMessageDialog.dismiss();
            }
        });
        ((TextView) clearMessageDialog.findViewById(R.id.tv_content)).setText("确认清空未读消息吗？");
        // Confirming dismisses the dialog and then shows a "清理中" loading indicator, posted through
        // runOnUiThread.
        clearMessageDialog.findViewById(R.id.tv_queren).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearMessageDialog.dismiss();
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLoading("清理中");
                    }
                });
            }
        });
        clearMessageDialog.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check matters because EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so events are delivered for the fragment's
        // whole lifetime, not only while it is resumed.
        EventBus.getDefault().unregister(this);
    }

}
