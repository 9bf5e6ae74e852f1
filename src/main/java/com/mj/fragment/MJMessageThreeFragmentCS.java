/*
 * Shows the message tab: a chat-kit conversation list with pull-to-refresh, a horizontal intimacy
 * strip, and rows that open visitors, system messages, the platform list, customer service and a
 * clear-unread dialog. Conversation-list update events from the event bus become a JSON array of
 * user ids, which is posted to the online-status endpoint. The results are cached in
 * QYCommon.infoMap and the list adapter is then redrawn. A long press builds a popup menu from
 * hide, delete, extension and pin actions held in popMenuActions. selectedConversationId ties that
 * popup to its row, so a change to that conversation closes it.
 */
package com.mj.fragment;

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
import com.torteren.secondmoveliveproject.fragment.SpecialCrowdHomeFragment;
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
import userinfo.UserInfoStore;
import util.ClickGuard;

public class MJMessageThreeFragmentCS extends BaseFragment {

    /**
     * Created in initConversationList and stays null until initView runs; onResume checks it so a
     * rebuild never happens before the view exists, and the pin action calls into it.
     */
    public ConversationPresenter conversationPresenter;
    public PopDialogAdapter popDialogAdapter;
    public ListView popMenuList;
    public PopupWindow popupWindow;
    /**
     * Rebuilt on every long press, because initPopMenuAction clears it first; the popup's item
     * click indexes into this list by position, so its order must match what the adapter shows.
     */
    public List<PopMenuAction> popMenuActions = new ArrayList<>();

    public GuardListAdapter intimacyAdapter;

    /**
     * Set when a popup opens and reset to an empty string when it is dismissed;
     * onConversationChanged compares against it to close a popup whose conversation changed.
     */
    public String selectedConversationId;

    @BindView(R.id.conversation_layout)
    ConversationLayout mConversationLayout;

    @BindView(R.id.smartrefreshlayout)
    public SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.iv_xiaoxiZW)
    ImageView iv_xiaoxiZW;

    /**
     * Set by pull-to-refresh so that the next update event asks for the status of every id, not
     * only ids missing from the cache; cleared after that one event.
     */
    public boolean forceReload;

    public ClearMessageDialog clearMessageDialog;
    @BindView(R.id.rv_intimacy)
    RecyclerView rvIntimacy;
    @BindView(R.id.tv_pingtaiHD)
    TextView tv_pingtaiHD;
    @BindView(R.id.tv_pingtaiTitle)
    TextView tv_pingtaiTitle;
    @BindView(R.id.tv_systemTime)
    TextView tv_systemTime;
    @BindView(R.id.tv_systemTitle)
    TextView tv_systemTitle;
    @BindView(R.id.user_linyout)
    RelativeLayout user_linyout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // onCreate from throwing.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus stops delivering events to a
        // destroyed fragment.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageListUpdataEvent event) {
        // Only non-empty events of type 0 lead to a status lookup; every other event is dropped
        // here.
        if (event.data == null || event.data.isEmpty() || event.type != 0)
            return;
        List<String> data = new ArrayList<>();
        for (ConversationInfo info : event.data) {
            // The administrator conversation is never sent for an online-status lookup.
            if (TextUtils.equals(info.getId(), "administrator"))
                continue;

            if (forceReload) {
                data.add(info.getId());
            } else {
                // For example, with ids A and B where only A is already cached and refresh is
                // false, only B is requested; with refresh true, both are requested.
                if (!QYCommon.infoMap.containsKey(info.getId()) || event.refresh) {
                    data.add(info.getId());
                }
            }
        }
        // Reset after a single event, so a pull-to-refresh forces the full lookup for just the
        // first batch that follows it.
        forceReload = false;
        if (!data.isEmpty())
            loadUserOnlineStatus(new Gson().toJson(data));
    }

    @Override
    public void onResume() {
        super.onResume();
        // needRefresh is a static flag shared with SpecialCrowdHomeFragment; clearing it before
        // the rebuild makes each request cause only one re-init.
        if (conversationPresenter != null && SpecialCrowdHomeFragment.needRefresh) {
            SpecialCrowdHomeFragment.needRefresh = false;
            initConversationList();
        }
        refreshData();
    }

    @OnClick(R.id.ll_tract)
    public void ll_tract() {
        //看过我的
        if ("1".equals(userData.getVipStatus()) || TextUtils.equals(userData.getMemberType(), "2")) {
            startActivity(new Intent(getActivity(), VisitorActivity.class));
        } else {
            startActivity(new Intent(getActivity(), VipNewActivity.class));
        }
    }

    @OnClick(R.id.ll_systemMessage)
    public void ll_systemMessage() {
        startActivity(new Intent(getActivity(), SystemMessageActivity.class));
    }

    public final void refreshData() {
    }

    /**
     * ids is a JSON array string such as ["u1","u2"]; errors are ignored, and on code 0 each
     * returned entry is cached under its tengxuncode, which later events use to skip ids already
     * known.
     */
    public final void loadUserOnlineStatus(final String ids) {
        HttpParams params1 = new HttpParams();
        params1.put("ids", ids);

        EasyHttp
                .post(BaseNetWorkAllApi.getUserOnLine)
                .accessToken(false)
                .params(params1)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String beanResponse) {
                        try {
                            JSONObject object_json = new JSONObject(beanResponse);
                            int mm = object_json.getInt("code");
                            if (mm == 0) {
                                UserOnlineBean userOnlineBean = new Gson().fromJson(beanResponse, UserOnlineBean.class);
                                if (userOnlineBean.getData() != null) {
                                    for (UserOnlineBean.DataBean bean : userOnlineBean.getData()) {
                                        QYCommon.infoMap.put(bean.tengxuncode, bean);
                                    }
                                    // The whole list is redrawn because any visible row may now
                                    // show a different status.
                                    mConversationLayout.getConversationList().getAdapter().notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure leaves in the cache any entries that were stored
                            // before the exception.
                            e.printStackTrace();
                        }
                    }
                });
    }

    public final void initConversationList() {
        // Each call creates a fresh presenter and attaches it, so a re-init from onResume replaces
        // the previous presenter and list listeners.
        conversationPresenter = new ConversationPresenter();
        conversationPresenter.setConversationListener();
        conversationPresenter.setShowType(1);
        mConversationLayout.setPresenter(conversationPresenter);
        mConversationLayout.initDefault();
        mConversationLayout.getConversationList().setOnConversationAdapterListener(new OnConversationAdapterListener() {
            @Override
            public void onConversationChanged(List<ConversationInfo> list) {
                if (list == null || list.isEmpty())
                    return;

                ConversationInfo info = list.get(0);
                if (info == null)
                    return;
                // Only the first changed item is checked; if it is the conversation whose popup is
                // open, the popup is closed so its actions cannot run on an outdated entry.
                if (!TextUtils.isEmpty(selectedConversationId) && selectedConversationId.equals(info.getConversationId())) {
                    if (popupWindow != null)
                        popupWindow.dismiss();
                }
            }

            @Override
            public void onItemClick(View view, int position, final ConversationInfo info) {
                // The administrator conversation opens through its own router rather than the chat
                // screen.
                if ("administrator".equals(info.getId())) {
                    AdministratorRouter.start(requireActivity(), info);
                    return;
                }

                if (info.isGroup()) {
                    TUIConversationUtils.startChatActivity(info);
                } else {
                    // The chat title falls back to the conversation title when the show name is
                    // empty.
                    ChatActivity.start2(requireActivity(), "" + info.getId(), !TextUtils.isEmpty(info.getShowName()) ? info.getShowName() : "" + info.getTitle());
                }
            }

            @Override
            public void onItemLongClick(View view, ConversationInfo info) {
                showItemPopMenu(view, info);
            }
        });
        // Clears any row highlight left over from a previous popup.
        restoreConversationItemBackground();


        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // forceReload makes the next list-update event request status for all ids.
                // finishRefresh is called right away, without waiting for the reload to finish.
                forceReload = true;
                mConversationLayout.getConversationList().clearData();
                mConversationLayout.getConversationList().reLoadConversation();
                refreshLayout.finishRefresh();
            }
        });
    }

    //恢复选中会话条目的背景色
    public void restoreConversationItemBackground() {
        // The adapter can be null before initDefault attaches one; isClick marks a highlighted
        // row, and only that row's position is redrawn to remove the highlight.
        if (mConversationLayout.getConversationList().getAdapter() != null && mConversationLayout.getConversationList().getAdapter().isClick()) {
            mConversationLayout.getConversationList().getAdapter().setClick(false);
            mConversationLayout.getConversationList().getAdapter().notifyItemChanged(mConversationLayout.getConversationList().getAdapter().getCurrentPosition());
        }
    }

    @Override
    public void initData() {
        // The intimacy strip scrolls horizontally and is given the base fragment's userData for
        // display.
        intimacyAdapter = new GuardListAdapter();
        rvIntimacy.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        rvIntimacy.setAdapter(intimacyAdapter);
        intimacyAdapter.setUserInfo(userData);
    }

    /**
     * Starts each menu from an empty list holding only the hide action; its weight of 800 sorts it
     * ahead of delete (700).
     */
    public final void initPopMenuAction() {
        PopMenuAction action = new PopMenuAction();
        action.setActionName(getResources().getString(R.string.not_display));
        action.setWeight(800);
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                ConversationInfo info = (ConversationInfo) data;
                // A folded entry hides the whole folded group, while any other conversation is
                // hidden on its own.
                if (info.isMarkFold()) {
                    mConversationLayout.hideFoldedItem(true);
                } else {
                    mConversationLayout.markConversationHidden(info);
                }
            }
        });
        List<PopMenuAction> ignoreAction = new ArrayList<>();
        ignoreAction.add(action);
        popMenuActions.clear();
        popMenuActions.addAll(ignoreAction);
    }

    @Override
    public void initView() {

        initConversationList();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mj_message_three_cs;
    }

    @OnClick(R.id.ll_service)
    public void ll_service() {

        // The customer-service page URL is built by appending avatar, visitor name and visitorid
        // (the login name) with "&", so the stored customer URL must already carry a query string.
        String url3 = UserInfoStore.getUserInfo(requireContext()).getData().customerUrl;

        MinePersonalBean.DataBean dataBean = UserInfoStore.getUserInfo(requireContext()).getData();

        String url4 = url3+"&avatar=https://assets.example/%E6%8E%A2%E4%BB%86.png&visitorname=探仆";
        String url5 = url4+"&visitorid="+dataBean.getLoginname();

        Intent intent = new Intent(requireContext(), WebViewActivity.class);

        intent.putExtra("url", url5);
        intent.putExtra("title", "客服");

        startActivity(intent);

    }




    @OnClick(R.id.ll_Terrace)
    public void ll_Terrace() {
        startActivity(new Intent(getActivity(), TerraceListActivity.class));
    }

    @OnClick(R.id.rl_clearMessage)
    public void rl_clearMessage() {
        showClearMessageDialog();
    }

    public final void showClearMessageDialog() {
        clearMessageDialog = new ClearMessageDialog(getActivity(), R.style.MyDialog);
        clearMessageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        clearMessageDialog.setContentView(R.layout.activity_clearmessage_dialog);
        // The dialog cannot be cancelled by back or outside taps; only the close icon or the
        // confirm button dismiss it.
        clearMessageDialog.setCancelable(false);

        clearMessageDialog.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearMessageDialog.dismiss();
            }
        });


        TextView tv_content = clearMessageDialog.findViewById(R.id.tv_content);
        tv_content.setText("确认清空未读消息吗？");

        clearMessageDialog.findViewById(R.id.tv_queren).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming closes the dialog and then shows a loading indicator posted to the UI
                // thread.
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

    public final void showItemPopMenu(View view, final ConversationInfo info) {
        initPopMenuAction();
        // Folded items get only the hide and pin actions. Other items also get delete and extension
        // actions, sorted by descending weight (800 before 700).
        if (!info.isMarkFold()) {
            addDeleteAction();
            popMenuActions.addAll(addMoreConversationAction(info));
            Collections.sort(popMenuActions, new Comparator<PopMenuAction>() {
                @Override
                public int compare(PopMenuAction o1, PopMenuAction o2) {
                    return o2.getWeight() - o1.getWeight();
                }
            });
        }
        // The pin action is appended after sorting, so it always comes last; for example, with one
        // extension of weight 750, the order is hide 800, extension 750, delete 700, then pin.
        popMenuActions.add(createTopAction());

        // Every menu gets a new pin action labelled as pin, so this pass relabels it as unpin when
        // the conversation is already pinned.
        for (int i = 0; i < popMenuActions.size(); i++) {
            PopMenuAction action = popMenuActions.get(i);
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


        View itemPop = LayoutInflater.from(getActivity()).inflate(R.layout.conversation_pop_menu_layout, null);
        popMenuList = itemPop.findViewById(R.id.pop_menu_list);
        popMenuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Position maps straight into popMenuActions because that same list is the
                // adapter's data source.
                PopMenuAction action = popMenuActions.get(position);

                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(position, info);
                }
                // Dismissing also triggers the dismiss listener, which restores the background
                // again and clears selectedConversationId.
                popupWindow.dismiss();
                restoreConversationItemBackground();
            }
        });
        // Same label toggle, this time matching the localized pin and unpin string resources.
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

        popupWindow = new PopupWindow(itemPop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        // The popup width is measured from the menu content itself rather than fixed.
        int width = ConversationUtils.getListUnspecifiedWidth(popDialogAdapter, popMenuList);
        popupWindow.setWidth(width);

        // Recorded so onConversationChanged can close this popup when its conversation updates.
        selectedConversationId = info.getConversationId();

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                restoreConversationItemBackground();
                selectedConversationId = "";
            }
        });

        // The menu opens at half the row's width and is raised by a third of its height; for a 300
        // px row, x is 150 and y is -100.
        int x = view.getWidth() / 2;
        int y = -view.getHeight() / 3;

        // If three 45 dp menu items below the row would pass the list's bottom, the menu moves up
        // by their height; at 2x density, 45 dp is 90 px, so y goes from -100 to -370.
        if (ScreenUtil.dip2px(45) * 3 + y + view.getY() + view.getHeight() > mConversationLayout.getBottom()) {
            y = -ScreenUtil.dip2px(45) * 3 + y;
        }
        popupWindow.showAsDropDown(view, x, y, Gravity.START | Gravity.TOP);
    }

    public final void addDeleteAction() {
        PopMenuAction delete = new PopMenuAction();
        delete.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                // Deleting asks for confirmation first; only the positive button deletes, and
                // cancel just closes the dialog.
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

    public final PopMenuAction createTopAction() {
        PopMenuAction top = new PopMenuAction();
        top.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                // Both callbacks only forward to their default handling; no extra UI update
                // happens here on success or error.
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
                    public void onError(int errCode, String errMsg, Void data) {
                        super.onError(errCode, errMsg, data);
                    }
                });
            }
        });
        top.setActionName("置顶聊天");
        // This weight does not affect its place in the menu, because showItemPopMenu adds the
        // action after sorting.
        top.setWeight(700);
        return top;
    }

    // 会话长按菜单的扩展项
    public List<PopMenuAction> addMoreConversationAction(ConversationInfo info) {
        List<PopMenuAction> actionList = new ArrayList<>();
        Map<String, Object> param = new HashMap<>();
        param.put("context", getContext());
        param.put("keyConversationInfo", info);
        // Extensions are asked for menu items with the context and the long-pressed conversation;
        // only items with non-empty text become actions.
        List<TUIExtensionInfo> extensionList = TUICore.getExtensionList("ConversationPopMenuExtensionClassicID", param);
        for (TUIExtensionInfo extension : extensionList) {
            String text = extension.getText();
            if (!TextUtils.isEmpty(text)) {
                final TUIExtensionInfo ext = extension;
                PopMenuAction action = new PopMenuAction();
                action.setActionClickListener(new PopActionClickListener() {
                    @Override
                    public void onActionClick(int position, Object data) {
                        TUIExtensionEventListener listener = ext.getExtensionListener();
                        if (listener != null) {
                            // A click passes a null parameter map to the extension's listener.
                            listener.onClicked(null);
                        }
                    }
                });
                // Extension weights take part in the descending sort alongside hide (800) and
                // delete (700).
                action.setWeight(extension.getWeight());
                action.setActionName(text);
                actionList.add(action);
            }
        }
        return actionList;
    }

    public final void showDestinyPoolDialog(DestinyPoolBean destinyPoolBean) {
        // The host activity must be a BaseActivity, or the cast throws ClassCastException.
        MessageReplyDialog messageReplyDialog = new MessageReplyDialog(((BaseActivity) (requireActivity())), destinyPoolBean);
        messageReplyDialog.getDialog().show();
        messageReplyDialog.getBinding().btnConfirm.setOnClickListener(v -> this.onDestinyPoolBuyClick(destinyPoolBean, messageReplyDialog, v));
    }

    private void onDestinyPoolBuyClick(DestinyPoolBean destinyPoolBean, MessageReplyDialog destinyPoolDialog, View view) {
        // The reply dialog opens only for logged-in users, but the first dialog is dismissed in
        // every case.
        if (LoginUtils.isLogin()) {
            new DestinyPoolReplyDialog(((BaseActivity) (requireActivity())), destinyPoolBean).getDialog().show();
        }

        destinyPoolDialog.getDialog().dismiss();
    }

    public void loadDestinyPool(){
        // Repeated taps within ClickGuard's window are ignored before any request is made.
        if (ClickGuard.isFastClick())
            return;
        PostRequest postRequest = (PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_DESTINY_POOL_CATCH)
                .params("type", "" + SharedPreferencesUtils.getInt(requireContext(), "sp_sm_type", 0));
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String beanResponse) {
                hideLoading();
                try {
                    JSONObject object_json = new JSONObject(beanResponse);
                    int mm = object_json.getInt("code");
                    // Code 0 clears the cache, parses "data" into a bean and shows the dialog;
                    // code 1008 opens the VIP page; any other code shows the server's "msg" as a
                    // toast.
                    if (mm == 0) {
                        CacheManager.getInstance().clear();
                        Object data = object_json.opt("data");
                        DestinyPoolBean destinyPoolBean = new Gson().fromJson(data.toString(), DestinyPoolBean.class);
                        showDestinyPoolDialog(destinyPoolBean);
                    } else if (mm == 1008) {
                        startActivity(new Intent(requireActivity(), VipNewActivity.class));
                    } else {
                        ToastUtils.showToastAsync(object_json.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Data is refreshed each time the fragment is reported visible to the user.
        if (isVisibleToUser) {
            //相对于Fragment可见
            refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {
    }
}
