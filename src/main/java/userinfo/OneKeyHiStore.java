/*
 * Keeps a single one-key-hi group both in memory and as JSON in SharedPreferences under spKey.
 * getGroup loads and caches it lazily, and saveGroup replaces both copies. Both clear methods
 * empty both copies and post a RefreshOneKeyHiEvent on the default EventBus, but only when the
 * stored group matches the given user id or group id.
 */
package userinfo;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.onekeyHi.OneKeyHiGroupBean;
import com.torteren.secondmoveliveproject.event.RefreshOneKeyHiEvent;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

public class OneKeyHiStore {
    /**
     * SharedPreferences key for the group JSON; an empty stored string means there is no group.
     */
    public static String spKey = "sp_one_key_hi";

    /**
     * In-memory copy shared by all methods; null means it is not loaded yet or was cleared.
     */
    public static OneKeyHiGroupBean cachedGroup;

    /**
     * When nothing is stored this returns null without caching that result, so each later call
     * reads SharedPreferences again until a group is saved.
     */
    public static OneKeyHiGroupBean getGroup() {
        if (cachedGroup == null) {
            String json = SharedPreferencesUtils.getString(BaseAppLication.getCurrentApplication(), spKey, "");
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            Gson gson = new Gson();
            cachedGroup = gson.fromJson(json, OneKeyHiGroupBean.class);
        }
        return cachedGroup;
    }

    /** The group tapped in OneKeyHiGroupActivity; NearbyPeopleFragment's 心动 sends it. */
    public static void saveGroup(OneKeyHiGroupBean group) {
        // Cache and stored JSON are set together, so later getGroup calls return this same object
        // without parsing.
        cachedGroup = group;
        SharedPreferencesUtils.saveString(BaseAppLication.getCurrentApplication(), spKey, new Gson().toJson(group));
    }

    public static void clearGroupByUserId(String id) {

        OneKeyHiGroupBean oneKeyHiGroupBean = getGroup();
        if (oneKeyHiGroupBean == null) {
            return;
        }
        // ids is a comma-separated list compared piece by piece and exactly, so "12" matches a
        // group holding "3,12" but not one holding "3, 12", whose second piece is " 12".
        String[] ids = oneKeyHiGroupBean.ids.split(",");
        for (int i = 0; i < ids.length; i++) {
            if (TextUtils.equals(ids[i], id)) {
                cachedGroup = null;
                SharedPreferencesUtils.saveString(BaseAppLication.getCurrentApplication(), spKey, "");
                org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshOneKeyHiEvent());
                return;
            }
        }

    }

    public static void clearGroupById(int id) {

        OneKeyHiGroupBean oneKeyHiGroupBean = getGroup();
        if (oneKeyHiGroupBean == null) {
            return;
        }
        // A different numeric id leaves the cache, the stored JSON and listeners untouched.
        if (oneKeyHiGroupBean.id == id) {
            cachedGroup = null;
            SharedPreferencesUtils.saveString(BaseAppLication.getCurrentApplication(), spKey, "");
            org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshOneKeyHiEvent());
        }

    }


}
