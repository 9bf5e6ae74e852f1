/*
 * Bridges the Tencent IM SDK and the app through two independent static entry points. init adds an
 * advanced message listener that turns incoming span messages into an IMTipMessageEvent on
 * EventBus, after first looking up the sender's profile. setup reads the cached user from
 * SharedPreferences and logs into IM with its tengxuncode. After a successful login it sets the IM
 * nickname and avatar from the same cached user.
 */
package com.by.im;

import android.content.Context;
import android.text.TextUtils;

import com.by.im.event.IMTipMessageEvent;
import com.by.im.message.IMSpanMessageBean;
import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.List;

/**
 * 腾讯IM：收到的小秘书消息转成 IMTipMessageEvent；已登录的用户用 tengxuncode 登录 IM 并同步昵称头像。
 */
public class IMManager {

    public static void init(Context context) {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                // Each received message is parsed through TUIChatService. Parsed results that are
                // not IMSpanMessageBean are dropped here.
                TUIMessageBean bean = TUIChatService.getInstance().parseMessage(msg);
                if (bean instanceof IMSpanMessageBean) {
                    // The sender's profile is fetched before posting, so the event carries sender
                    // info. If the lookup fails, nothing is posted.
                    V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(msg.getSender()), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                        @Override
                        public void onSuccess(List<V2TIMUserFullInfo> infos) {
                            // The single requested sender is read as the first entry of the
                            // result.
                            EventBus.getDefault().post(new IMTipMessageEvent(((IMSpanMessageBean) bean).getData(), infos.get(0)));
                        }

                        @Override
                        public void onError(int code, String desc) {
                        }
                    });
                }
            }
        });
    }

    public static void setup(Context context) {
        // The cached user_info JSON is parsed as MinePersonalBean. Empty JSON leaves user null, so
        // setup returns without logging in.
        String json = SharedPreferencesUtils.getString(context, "user_info", "");
        MinePersonalBean.DataBean user = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, MinePersonalBean.class).getData();
        // A user without a tengxuncode also skips the IM login.
        if (user == null || TextUtils.isEmpty(user.getTengxuncode())) {
            return;
        }
        V2TIMManager.getInstance().login(user.getTengxuncode(), "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // The profile is pushed only after login succeeds, using the cached nick and pic.
                // Both error callbacks do nothing.
                V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                info.setNickname(user.getNick());
                info.setFaceUrl(user.getPic());
                V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }
}
