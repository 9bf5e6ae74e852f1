/*
 * Shows the user's IM conversations in a RecyclerView and opens the matching chat screen when a
 * row is tapped. onCreateView builds the binding, initView creates and attaches the adapter,
 * initEvents registers the row-click listener and a conversation event listener, and initData
 * starts the first fetch. initView must run before initEvents and initData because both use the
 * lateinit adapter. Every fetch goes through loadConversations, which queries the SDK conversation
 * manager and replaces the adapter's whole data set. A conversation-changed event from the shared
 * TUIConversationService runs the same reload; the other events only print a log line.
 */
package com.by.im.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.tencent.imsdk.v2.V2TIMConversationListFilter
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserStatus
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuiconversation.TUIConversationService
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationListAdapter
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils
import com.tencent.qcloud.tuikit.tuiconversation.interfaces.ConversationEventListener
import databinding.FragmentConversationBinding
import router.AdministratorRouter

class ConversationListFragment: BaseFragment2()  {


    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentConversationBinding
    /**
     * Created in initView; initEvents and the fetch callback dereference it, so they only work
     * after initView has run.
     */
    lateinit var adapter: ConversationListAdapter

    override fun initData() {
        loadConversations()
    }

    override fun initView() {
        adapter = ConversationListAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun initEvents() {

        adapter.setOnConversationAdapterListener(object : OnConversationAdapterListener {
            override fun onItemClick(view: View?, viewType: Int, conversationInfo: ConversationInfo?) {
                // The !! throws if the adapter passes a null item. Folded conversations ignore
                // taps. The id check comes first, so a conversation whose id is "administrator"
                // goes to AdministratorRouter even if it is a group; other groups open through the
                // kit's chat utility, and everything else opens ChatActivity with the id and
                // display name.
                if (!conversationInfo!!.isMarkFold) {
                    if ("administrator" == conversationInfo.id) {
                        AdministratorRouter.start(requireActivity(),conversationInfo)
                    } else if (conversationInfo.isGroup) {
                        TUIConversationUtils.startChatActivity(conversationInfo)
                    } else {
                        ChatActivity.start2(requireActivity(),conversationInfo.id,conversationInfo.showName)
                    }
                }
            }

            override fun onItemLongClick(view: View?, conversationInfo: ConversationInfo?) {
            }

            override fun onConversationChanged(dataSource: List<ConversationInfo?>?) {
                if (dataSource == null || dataSource.isEmpty()) {
                    return
                }
                val conversationInfo = dataSource[0]
            }
        })

        // Registers on the TUIConversationService singleton. Only onConversationChanged does real
        // work, and it ignores the list it is given.
        TUIConversationService.getInstance().addConversationEventListener(object : ConversationEventListener() {
            override fun onConversationChanged(conversationList: List<ConversationInfo?>?) {
                println("----------------> onConversationChanged")
                // Rebuilds the whole list from a fresh query instead of merging the changed items.
                loadConversations()
            }

            override fun onNewConversation(conversationList: List<ConversationInfo?>?) {
                println("----------------> onNewConversation")
            }

            override fun onConversationDeleted(conversationIDList: List<String?>?) {
                println("----------------> onConversationDeleted")
            }

            override fun onSyncServerFinish() {
                println("----------------> onSyncServerFinish")
            }

            override fun refreshUserStatusFragmentUI() {
                println("----------------> refreshUserStatusFragmentUI")
            }

            override fun onUserStatusChanged(userStatusList: List<V2TIMUserStatus?>?) {
                println("----------------> onUserStatusChanged")
            }

            override fun onConversationLastMessageBeanChanged(conversationID: String?, messageBean: TUIMessageBean?) {
                println("----------------> onConversationLastMessageBeanChanged")
            }

            override fun onMessageSendForHideConversation(conversationID: String?) {
                println("----------------> onMessageSendForHideConversation")
            }

            override fun onReceiveMessage(conversationID: String?, isTypingMessage: Boolean) {
                println("----------------> onReceiveMessage")
            }

            override fun onFriendRemarkChanged(id: String?, remark: String?) {
                println("----------------> onFriendRemarkChanged")
            }

            override fun clearConversationMessage(chatId: String?, isGroup: Boolean) {
            }

            override fun clearFoldMarkAndDeleteConversation(conversationId: String?) {
            }

            override fun deleteConversation(chatId: String?, isGroup: Boolean) {
            }

            // Query callbacks return fixed answers (zero unread, not pinned), and the action
            // callbacks do nothing.
            override fun getUnreadTotal(): Long {
                return 0L
            }

            override fun isTopConversation(chatId: String?): Boolean {
                return false
            }

            override fun setConversationTop(chatId: String?, isChecked: Boolean, iuiKitCallBack: IUIKitCallback<Void>?) {
            }

            override fun updateTotalUnreadMessageCount(count: Long) {
            }

        })


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = FragmentConversationBinding.inflate(inflater,container,false)
        return binding.root
    }

    fun loadConversations(){
        // With hasUnreadCount set, the SDK returns only conversations that have unread messages.
        val filter = V2TIMConversationListFilter()
        filter.hasUnreadCount = true
        // The query starts at sequence 0 and asks for 50 items. No further page is requested, so
        // at most 50 conversations are shown.
        V2TIMManager.getConversationManager().getConversationListByFilter(
            filter, 0, 50,
            object : V2TIMValueCallback<V2TIMConversationResult?> {
                override fun onSuccess(conversationV2Result: V2TIMConversationResult?) {
                    // The !! throws if the SDK reports success with a null result. The conversion
                    // turns the SDK objects into the ConversationInfo beans that the adapter uses.
                    val result = ConversationUtils.convertV2TIMConversationList(conversationV2Result!!.conversationList)
                    for (conversationBaseInfo in result) {
                        // Runs only when the SDK supplied a last message but no display bean yet.
                        // The chat service is looked up by name through TUICore, with the raw
                        // message under the key "v2TIMMessage".
                        if (conversationBaseInfo.lastMessage != null && conversationBaseInfo.lastTUIMessageBean == null) {
                            val param = HashMap<String, Any>()
                            val v2TIMMessage = conversationBaseInfo.lastMessage
                            param["v2TIMMessage"] = v2TIMMessage
                            val o: Any? = TUICore.callService(
                                "TUIChatService",
                                "GetTUIMessageBean",
                                param
                            )
                            // callService returns Any?, so the result is type-checked. If the
                            // service is absent or returns something else, the conversation keeps
                            // a null bean. Only beans whose display text is available
                            // synchronously are attached.
                            if (o is TUIMessageBean) {
                                val tuiMessageBean = o
                                if (tuiMessageBean.needAsyncGetDisplayString()) {

                                } else {
                                    conversationBaseInfo.setLastTUIMessageBean(tuiMessageBean)
                                }
                            }
                        }
                    }
                    // Replaces the adapter's data, and notifyDataSetChanged then rebinds every
                    // row.
                    adapter.onDataSourceChanged(result)
                    adapter.notifyDataSetChanged()
                }

                override fun onError(code: Int, desc: String) {
                    // The callback can arrive after the fragment has detached. In that case
                    // context is null and the toast is skipped.
                    context?.let { Toast.makeText(it, desc, Toast.LENGTH_SHORT).show() }
                }
            }
        )
    }

}
