package oaid;

import android.content.Context;

/**
 * 获取设备的 OAID。OAID 由设备厂商的移动安全联盟服务提供，应用内没有该服务，回调失败
 */
public class UserIdProvider {
    public static void request(Context context, UserIdCallback callback) {
        callback.onError(new UnsupportedOperationException("OAID service not available"));
    }
}
