/*
 * Ties the article message type to ImTextMessage payloads, passing the text [文章] to the base
 * constructor.
 */
package com.by.im.message;

/**
 * 文章（custom_article_message）。
 */
public class IMArticleMessageBean extends IMCustomMessageBean<ImTextMessage> {
    public IMArticleMessageBean() {
        super(ImTextMessage.class, "[文章]");
    }
}
