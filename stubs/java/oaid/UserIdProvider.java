// Stand-in for the device vendor's OAID service (the Mobile Security Alliance's identifier service),
// asked by OaidHelper.fetchOaid. No such service runs here, so the request fails as on a device
// without it, and OaidHelper falls back to its fixed value.
package oaid;

import android.content.Context;

public class UserIdProvider {
    public static void request(Context context, UserIdCallback callback) {
        callback.onError(new UnsupportedOperationException("OAID service not available"));
    }
}
