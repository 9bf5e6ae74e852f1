/*
 * Stores the saved one-key greeting groups as a single raw JSON string in shared preferences under
 * one key. Saving replaces the whole list, and reading before any save returns an empty string.
 */
package userinfo;

import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

/**
 * 本地缓存：已保存的一键搭讪组合列表（JSON 数组）。
 */
public class LocalCacheHelper {
    private static final String ONE_KEY_HI_GROUPS = "one_key_hi_groups";

    public static String getOneKeyHiGroupJson() {
        return SharedPreferencesUtils.getString(BaseAppLication.getCurrentApplication(), ONE_KEY_HI_GROUPS, "");
    }

    public static void saveOneKeyHiGroupJson(String json) {
        SharedPreferencesUtils.saveString(BaseAppLication.getCurrentApplication(), ONE_KEY_HI_GROUPS, json);
    }
}
