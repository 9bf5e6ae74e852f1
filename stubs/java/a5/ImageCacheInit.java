// Stand-in for an unidentified media SDK's start-up call, init(application, debug), made before
// picking and uploading media. The SDK is not available; uploads go through upload.UploadManager,
// so initialising has nothing to set up.
package a5;

import android.content.Context;

public final class ImageCacheInit {
    private ImageCacheInit() {
    }

    public static void init(Context context, boolean debug) {
    }
}
