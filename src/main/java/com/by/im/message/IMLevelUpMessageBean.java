package com.by.im.message;

/**
 * 直播间等级提升的消息（与文章同为 custom_article_message，后注册者生效）。
 */
public class IMLevelUpMessageBean extends IMCustomMessageBean<ImTextMessage> {
    public IMLevelUpMessageBean() {
        super(ImTextMessage.class, "[等级提升]");
    }
}
