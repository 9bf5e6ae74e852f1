/*
 * Returns the CHANNEL meta-data value from the app's manifest as text, or null when the package
 * lookup fails or the entry is missing.
 */
package channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 读取渠道号：manifest 中 application 的 meta-data "CHANNEL"，没有时返回 null
 */
public class ChannelUtil {
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null || info.metaData.get("CHANNEL") == null) {
                return null;
            }
            // String.valueOf also turns numeric meta-data, which Bundle.get returns as an Integer,
            // into its digits, e.g. 1001 becomes "1001".
            return String.valueOf(info.metaData.get("CHANNEL"));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
