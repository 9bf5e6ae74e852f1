/*
 * Builds a typed payload from a custom IM message. The custom element's bytes are read as UTF-8
 * JSON. Top-level keys from the cloud custom data and then the local custom data overwrite that
 * JSON. Gson then maps the merged object onto the subclass's class. Subclasses supply only that
 * class and the text given to setExtra.
 */
package com.by.im.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * 自定义消息的公共解析：消息内容（JSON）转成 T，聊天中改写到 cloudCustomData / localCustomData 的字段（如 state）覆盖原值。
 */
public abstract class IMCustomMessageBean<T> extends TUIMessageBean {
    private final Class<T> type;
    private final String display;
    private T data;

    protected IMCustomMessageBean(Class<T> type, String display) {
        this.type = type;
        this.display = display;
    }

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        JsonObject json = parse(new String(message.getCustomElem().getData(), StandardCharsets.UTF_8));
        // Local data is applied after cloud data, so local wins for a key found in both: cloud
        // state 1 and local state 2 give state 2.
        for (String changed : new String[]{message.getCloudCustomData(), message.getLocalCustomData()}) {
            for (Map.Entry<String, JsonElement> entry : parse(changed).entrySet()) {
                // Whole values are replaced at top level only, so a nested object in an overlay
                // replaces the original object instead of merging into it.
                json.add(entry.getKey(), entry.getValue());
            }
        }
        // Gson builds the instance through the no-arg constructor, so a field initialiser such as
        // businessID is kept unless the merged JSON has that key.
        data = new Gson().fromJson(json, type);
        setExtra(display);
    }

    /**
     * Null, empty, malformed or non-object text, such as a JSON array, yields an empty object, so
     * a bad overlay is skipped instead of failing the whole message.
     */
    private static JsonObject parse(String text) {
        try {
            JsonElement element = TextUtils.isEmpty(text) ? null : JsonParser.parseString(text);
            return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /**
     * Null until onProcessMessage has run.
     */
    public T getData() {
        return data;
    }
}
