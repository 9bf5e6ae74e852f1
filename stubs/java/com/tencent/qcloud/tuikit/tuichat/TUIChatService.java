// Stand-in for TUIKit's TUIChatService: registered custom message types and the V2TIM message to TUIMessageBean parser.
package com.tencent.qcloud.tuikit.tuichat;

import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.SoundMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TipsMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class TUIChatService {
    private static final TUIChatService instance = new TUIChatService();
    private final Map<String, Class<? extends TUIMessageBean>> customMessageTypes = new HashMap<>();

    public static TUIChatService getInstance() {
        return instance;
    }

    /** A custom message whose JSON data has this "businessID" is shown as beanClass. */
    public void addCustomMessageType(String businessID, Class<? extends TUIMessageBean> beanClass) {
        customMessageTypes.put(businessID, beanClass);
    }

    public Object onCall(String method, Map<String, Object> param) {
        if ("GetTUIMessageBean".equals(method)) {
            return parseMessage((V2TIMMessage) param.get("v2TIMMessage"));
        }
        return null;
    }

    public TUIMessageBean parseMessage(V2TIMMessage message) {
        TUIMessageBean bean;
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                bean = new TextMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                bean = new ImageMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                bean = new SoundMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                bean = new VideoMessageBean();
                break;
            default:
                bean = customBean(message);
        }
        bean.setCommonAttribute(message);
        bean.onProcessMessage(message);
        return bean;
    }

    private TUIMessageBean customBean(V2TIMMessage message) {
        try {
            String data = new String(message.getCustomElem().getData(), StandardCharsets.UTF_8);
            Class<? extends TUIMessageBean> beanClass = customMessageTypes.get(
                    JsonParser.parseString(data).getAsJsonObject().get("businessID").getAsString());
            if (beanClass != null) {
                return beanClass.getDeclaredConstructor().newInstance();
            }
        } catch (Exception ignored) {
            // not JSON or without businessID: shown as a tip
        }
        return new TipsMessageBean();
    }
}
