/*
 * Keeps per-user counts of messages by type in SharedPreferences, stored together as one JSON
 * array under the key message_total. Each entry's key is the type plus "-" plus the current user's
 * id from UserInfoStore, so the same type is counted separately for each signed-in user.
 * getMessageCount parses the whole array on every call, and incrementMessageCount reads it,
 * changes or adds one entry and writes the whole array back.
 */
package userinfo;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import java.util.ArrayList;

public class MessageCounter {

    /**
     * Returns 0 when nothing is stored or no entry matches, and the first matching entry wins.
     * Example: type "gift" for user id 42 looks up "gift-42".
     */
    public static int getMessageCount(Context mContext, String type) {
        String key = type + "-" + UserInfoStore.getUserInfo(mContext).getData().getId();
        String json = SharedPreferencesUtils.getString(mContext, "message_total", "");
        if (TextUtils.isEmpty(json)) {
        } else {
            Gson gson = new Gson();
            ArrayList<MessageCount> arrayList = gson.fromJson(json, new com.google.gson.reflect.TypeToken<ArrayList<MessageCount>>() {
            }.getType());
            for (int i = 0; i < arrayList.size(); i++) {
                if (TextUtils.equals(arrayList.get(i).key, key)) {
                    return arrayList.get(i).count;
                }
            }

        }
        return 0;
    }

    /**
     * With no stored array, this writes a new one-element list with count 1. Otherwise the first
     * matching entry is raised by one, e.g. a stored "gift-42" at 3 becomes 4, or a new entry with
     * count 1 is appended at the end.
     */
    public static void incrementMessageCount(Context mContext, String type) {
        String key = type + "-" + UserInfoStore.getUserInfo(mContext).getData().getId();
        String json = SharedPreferencesUtils.getString(mContext, "message_total", "");
        if (TextUtils.isEmpty(json)) {
            MessageCount messageCount = new MessageCount();
            messageCount.key = key;
            messageCount.count = 1;
            ArrayList<MessageCount> arrayList = new ArrayList<>();
            arrayList.add(messageCount);
            SharedPreferencesUtils.saveString(mContext, "message_total", new Gson().toJson(arrayList));
        } else {
            Gson gson = new Gson();
            ArrayList<MessageCount> arrayList = gson.fromJson(json, new com.google.gson.reflect.TypeToken<ArrayList<MessageCount>>() {
            }.getType());
            boolean hasKey = false;
            for (int i = 0; i < arrayList.size(); i++) {
                if (TextUtils.equals(arrayList.get(i).key, key)) {
                    arrayList.get(i).count = arrayList.get(i).count + 1;
                    hasKey = true;
                    break;
                }
            }
            if (hasKey) {
                SharedPreferencesUtils.saveString(mContext, "message_total", new Gson().toJson(arrayList));
            } else {
                MessageCount messageCount = new MessageCount();
                messageCount.key = key;
                messageCount.count = 1;
                arrayList.add(messageCount);
                SharedPreferencesUtils.saveString(mContext, "message_total", new Gson().toJson(arrayList));
            }

        }
    }

    /**
     * Gson maps these public fields by name, so renaming key or count would stop JSON already
     * stored from filling them.
     */
    public static class MessageCount {
        public String key;
        public int count;
    }

}
