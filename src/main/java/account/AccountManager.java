/*
 * Persists the current account's login token, auto-login flag and avatar through
 * SharedPreferencesUtils, one key per setter, using a single eagerly created instance.
 */
package account;

import android.content.Context;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

/**
 * 当前账号的登录信息（token、自动登录、头像），保存在 SP 中
 */
public class AccountManager {

    /**
     * Created when the class loads, so getInstance never returns null and every caller shares it.
     */
    private static final AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    /**
     * Fetched from EasyHttp on each write instead of being held in a field.
     */
    private Context context() {
        return EasyHttp.getContext();
    }

    public void setToken(String token) {
        SharedPreferencesUtils.saveString(context(), "token", token);
    }

    public void setAutoLogin(boolean autoLogin) {
        SharedPreferencesUtils.saveBoolean(context(), "auto_login", autoLogin);
    }

    public void setAvatar(String avatar) {
        SharedPreferencesUtils.saveString(context(), "avatar", avatar);
    }
}
