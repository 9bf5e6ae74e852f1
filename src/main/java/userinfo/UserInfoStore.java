/*
 * Keeps the signed-in user's profile as a static MinePersonalBean backed by its JSON under the
 * user_info preference key, so reads after the first skip parsing. The save methods set the static
 * copy and write JSON, and clearUserInfo empties both. getUserInfo reloads from storage when the
 * copy or its data is missing and fills in an empty DataBean when nothing is stored.
 * First-recharge JSON is stored and parsed separately, and saveUserInfoJson also copies a beauty
 * key into AppConfig depending on appType.
 */
package userinfo;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.bean.login.LoginUserBean;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import config.AppConfig;
import recharge.FirstRechargeResponse;

/**
 * 用户信息静态缓存 避免多次sp序列化与反序列化
 */

public class UserInfoStore {

    /**
     * Null until the first save or load, and again after clearUserInfo; getUserInfo also reloads
     * when its data is null.
     */
    public static MinePersonalBean userInfo;

    /**
     * Parses the JSON and then stores the same raw string rather than re-serialising, so fields
     * the bean lacks stay in storage while being absent from the in-memory copy.
     */
    public static void saveUserInfoJson(Context context, String json) {
        Gson gson = new Gson();
        userInfo = gson.fromJson(json, MinePersonalBean.class);
        // appType 1 takes meiyankey and any other type takes meiyankeyTanPu. A missing key leaves
        // AppConfig.beautyKey at its previous value.
        if (AppConfig.appType == 1) {
            if (userInfo.getData() != null && userInfo.getData().meiyankey != null) {
                AppConfig.beautyKey = userInfo.getData().meiyankey;
            }
        } else {
            if (userInfo.getData() != null && userInfo.getData().meiyankeyTanPu != null) {
                AppConfig.beautyKey = userInfo.getData().meiyankeyTanPu;
            }
        }


        SharedPreferencesUtils.saveString(context, "user_info", json);
    }

    /**
     * Unlike saveUserInfoJson, this leaves AppConfig.beautyKey unchanged.
     */
    public static void saveUserInfo(Context context, MinePersonalBean userInfo) {
        UserInfoStore.userInfo = userInfo;


        String json = new Gson().toJson(userInfo);
        SharedPreferencesUtils.saveString(context, "user_info", json);
    }

    public static void saveLoginUser(Context context, LoginUserBean userInfo) {
        UserInfoStore.userInfo = new MinePersonalBean();

        // Converts the login user into a profile DataBean by a Gson round trip, so only fields
        // whose JSON names match carry over and the rest keep their defaults. The previous profile
        // is replaced entirely.
        MinePersonalBean.DataBean realBean = new Gson().fromJson(new Gson().toJson(userInfo.getData().getUser()), MinePersonalBean.DataBean.class);

        UserInfoStore.userInfo.setData(realBean);

        String json = new Gson().toJson(UserInfoStore.userInfo);
        SharedPreferencesUtils.saveString(context, "user_info", json);
    }

    /**
     * Example: after clearUserInfo, the first call finds an empty stored string, builds a bean
     * with an empty DataBean and caches it for later calls.
     */
    public static MinePersonalBean getUserInfo(Context context) {
        if (userInfo == null || userInfo.getData() == null) {
            String json = SharedPreferencesUtils.getString(context, "user_info", "");
            if (TextUtils.isEmpty(json)) {
                userInfo = new MinePersonalBean();
                userInfo.setData(new MinePersonalBean.DataBean());
            } else {
                Gson gson = new Gson();
                userInfo = gson.fromJson(json, MinePersonalBean.class);
                if (userInfo.getData() == null) {
                    userInfo.setData(new MinePersonalBean.DataBean());
                }
            }
        }
        return userInfo;
    }

    public static void saveFirstRechargeData(Context context, String json) {
        SharedPreferencesUtils.saveString(context, "first_recharge_data", json);
    }

    /**
     * Returns null when no first-recharge JSON is stored, and parses again on every call since
     * nothing is cached.
     */
    public static FirstRechargeResponse getFirstRechargeData(Context context) {
        FirstRechargeResponse response = null;
        String json = SharedPreferencesUtils.getString(context, "first_recharge_data", "");
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            response = gson.fromJson(json, FirstRechargeResponse.class);
        }
        return response;
    }

    /**
     * Both URL getters go through getUserInfo with the application context, so they load from
     * storage when needed and return null when the field is unset.
     */
    public static String getInviteUrl() {
        return getUserInfo(BaseAppLication.getCurrentApplication()).getData().inviteUrl;
    }

    public static String getMinGroupUrl() {
        return getUserInfo(BaseAppLication.getCurrentApplication()).getData().minGroupUrl;
    }


    /**
     * Writes an empty string rather than removing the key, which getUserInfo treats as nothing
     * stored.
     */
    public static void clearUserInfo(Context mContext) {
        userInfo = null;
        SharedPreferencesUtils.saveString(mContext, "user_info", "");

    }

}
