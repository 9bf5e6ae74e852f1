/*
 * Sends chat messages on the user's behalf, and fetches the last message of a one-to-one chat.
 * sendTip wraps an ImTipMessage as JSON and sendPickUp builds a Custom_pick_up JSON object. Both
 * hand their JSON to send, which builds a custom message from it. send uses the chat presenter
 * when one is given and otherwise sends directly through the IM SDK to chatInfo's id.
 */
package imhelper;

import com.by.im.message.ImTipMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.torteren.secondmoveliveproject.bean.PickUpBean;

import java.util.List;

/**
 * 私聊里由程序发出的消息（提示、心动提示语）和最后一条消息的查询
 */
public class ConversationLoader {

    public interface ConversationCallback {
        void onResult(V2TIMMessage msg);
    }

    /** 发一条提示消息（im_tip_qbt）：text 为内容，type 为提示类型 */
    public static void sendTip(ChatInfo chatInfo, ChatPresenter presenter, String text, String type) {
        ImTipMessage message = new ImTipMessage();
        message.setText(text);
        message.setType(type);
        // The JSON comes from Gson, with the text and type fields set from the arguments.
        send(chatInfo, presenter, new Gson().toJson(message), "chat-tip-adventure");
    }

    /** 发一条心动提示语（Custom_pick_up），发送者点击后把这句话发给对方 */
    public static void sendPickUp(ChatInfo chatInfo, ChatPresenter presenter, PickUpBean bean) {
        JsonObject json = new JsonObject();
        // businessID tells the receiving side which custom message type to draw.
        json.addProperty("businessID", "Custom_pick_up");
        json.addProperty("text", bean.content);
        send(chatInfo, presenter, json.toString(), "Custom_pick_up");
    }

    private static void send(ChatInfo chatInfo, ChatPresenter presenter, String json, String description) {
        // The JSON text is also passed as UTF-8 bytes of the default charset, as the message's
        // extra data.
        TUIMessageBean bean = ChatMessageBuilder.buildCustomMessage(json, description, json.getBytes());
        // Through the presenter the message goes through the open chat and its list; the callback
        // does nothing with the result.
        if (presenter != null) {
            presenter.sendMessage(bean, false, false, new IUIKitCallback<TUIMessageBean>() {
            });
            return;
        }
        // Without a presenter it is sent straight to chatInfo.getId() as a one-to-one message,
        // with no group id, and the result is ignored.
        V2TIMManager.getMessageManager().sendMessage(bean.getV2TIMMessage(), chatInfo.getId(), null, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /** 与 imId 单聊的最后一条消息，没有消息或查询失败时为 null */
    public static void getLastMessage(String imId, ConversationCallback callback) {
        // Asks for one message with no starting message, which returns the newest message in the
        // chat.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(imId, 1, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                // An empty history gives null, as does an error below.
                callback.onResult(messages.isEmpty() ? null : messages.get(0));
            }

            @Override
            public void onError(int code, String desc) {
                callback.onResult(null);
            }
        });
    }
}
