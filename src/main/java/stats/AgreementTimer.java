/*
 * Adds seconds to a separate running total for each agreement, read and written through
 * SharedPreferencesUtils with EasyHttp's context.
 */
package stats;

import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;

/**
 * 记录用户阅读协议页面的时长（秒），累加保存在 SP 中
 */
public class AgreementTimer {

    public static void recordPrivacyAgreementTime(int seconds) {
        add("privacy_agreement_time", seconds);
    }

    public static void recordUserAgreementTime(int seconds) {
        add("user_agreement_time", seconds);
    }

    private static void add(String key, int seconds) {
        // A missing key starts at 0, so the first call with 5 saves 5, and a stored 12 plus 5
        // saves 17.
        int total = SharedPreferencesUtils.getInt(EasyHttp.getContext(), key, 0);
        SharedPreferencesUtils.saveInt(EasyHttp.getContext(), key, total + seconds);
    }
}
