/*
 * Derives a dual-stack variant of a request URL by rewriting only its authority, keeping scheme,
 * path and query as built by the subclass's getUrl.
 */
package app.core;

import android.net.Uri;
import android.text.TextUtils;

public abstract class DualStackRequest extends BaseRequest2 {
    @Override
    public String getDualStackUrl() {
        // Empty or null URLs are passed back unchanged, so no parsing is attempted.
        if (TextUtils.isEmpty(getUrl())) {
            return getUrl();
        }
        String urlStr = getUrl();
        Uri url = Uri.parse(urlStr);
        // An authority already carrying the prefix is returned as is, so calling this twice never
        // doubles the prefix.
        if (url.getAuthority().startsWith("dualstack-")) {
            return urlStr;
        } else if (url.getAuthority().startsWith("restsdk.amap.com")) {
            return url.buildUpon().authority("dualstack-arestapi.amap.com").build().toString();
        } else {
            return url.buildUpon().authority("dualstack-" + url.getAuthority()).build().toString();
        }
    }
}
