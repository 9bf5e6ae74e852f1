/*
 * Caches one device identifier in a static field backed by the SharedPreferences key "sp_oaid".
 * fetchOaid checks memory first, then preferences, then asks UserIdProvider. A fetched value is
 * saved to both memory and preferences; a failure puts a fixed fallback in memory only.
 */
package com.torteren.secondmoveliveproject.utils;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import oaid.UserIdCallback;
import oaid.UserIdProvider;

public class OaidHelper {

    public static String oaid = "";

    public static String getOaid() {
        return oaid;
    }

    public static String setOaid(String oaid) {
        OaidHelper.oaid = oaid;
        return oaid;
    }

    /**
     * Fills the cache from preferences only when it is empty and never starts a request, so it may
     * return "".
     */
    public static String loadOaid(Context context) {
        if (TextUtils.isEmpty(oaid)) {
            oaid = SharedPreferencesUtils.getString(context, "sp_oaid", "");
        }
        return oaid;
    }

    /**
     * 获取oaid
     */
    public static void fetchOaid(Context context, OaidCallback callback) {

        if (TextUtils.isEmpty(oaid)) {
            oaid = SharedPreferencesUtils.getString(context, "sp_oaid", "");

        }

        if (!TextUtils.isEmpty(oaid)) {
            // A cached value is delivered synchronously before fetchOaid returns; otherwise the
            // callback fires whenever the provider responds.
            callback.onOaidResult(oaid);
        } else {

            UserIdProvider.request(context, new UserIdCallback() {
                @Override
                public void onSuccess(String oaid) {
                    setOaid(oaid);
                    SharedPreferencesUtils.saveString(context, "sp_oaid", getOaid());
                    callback.onOaidResult(getOaid());
                }

                @Override
                public void onError(Exception e) {
                    // Not persisted, so after a restart the preferences are still empty and the
                    // provider is asked again.
                    setOaid("aaaaaaaa-aaaa-aaaa-aaaa-aaaaaaaaaaaa");
                    callback.onOaidResult(getOaid());

                }
            });
        }

    }

    public interface OaidCallback {
        void onOaidResult(String oaid);
    }

}
