/*
 * Keeps two kinds of chat relationship. addToList records IM ids in a comma-separated list stored
 * in SharedPreferences under a given name. notifyIntimate adds the other user of a c2c
 * conversation as an IM friend. checkFriend later answers whether an id is in the friend list. The
 * IM calls are asynchronous and report their results only through callbacks.
 */
package imhelper;

import android.text.TextUtils;

import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.torteren.secondmoveliveproject.base.BaseAppLication;

import java.util.Arrays;
import java.util.List;

/**
 * 私聊的亲密关系：聊过的用户记入本地名单；进入亲密聊天模式的用户加为 IM 好友，之后 checkFriend 即为好友。
 */
public class ImFriendChecker {

    public interface FriendCheckCallback {
        void onResult(boolean isFriend);
    }

    /** 把 IM id 记入本地名单 listName（逗号分隔，不重复） */
    public static void addToList(String listName, String imId) {
        String list = SharedPreferencesUtils.getString(BaseAppLication.getCurrentApplication(), listName, "");
        // Matches whole ids, so for the list "a,b", "b" changes nothing and "c" makes "a,b,c".
        if (!Arrays.asList(list.split(",")).contains(imId)) {
            SharedPreferencesUtils.saveString(BaseAppLication.getCurrentApplication(), listName, TextUtils.isEmpty(list) ? imId : list + "," + imId);
        }
    }

    /** 会话（c2c_ + IM id）进入亲密聊天模式：对方加为 IM 好友 */
    public static void notifyIntimate(String conversationId) {
        // Strips a leading "c2c_" so that "c2c_u1" becomes "u1"; an id without that prefix is sent
        // unchanged, and the result of the add is ignored.
        V2TIMManager.getFriendshipManager().addFriend(new V2TIMFriendAddApplication(conversationId.replaceFirst("^c2c_", "")),
                new V2TIMValueCallback<V2TIMFriendOperationResult>() {
                    @Override
                    public void onSuccess(V2TIMFriendOperationResult result) {
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
    }

    /** imId 是否为 IM 好友；查询失败按非好友 */
    public static void checkFriend(FriendCheckCallback callback, String imId) {
        // Fetches the whole friend list and scans it for an exact id match.
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> friends) {
                for (V2TIMFriendInfo friend : friends) {
                    if (TextUtils.equals(friend.getUserID(), imId)) {
                        callback.onResult(true);
                        return;
                    }
                }
                callback.onResult(false);
            }

            @Override
            public void onError(int code, String desc) {
                // An error reports false, so a failed lookup is treated the same as not being
                // friends.
                callback.onResult(false);
            }
        });
    }
}
