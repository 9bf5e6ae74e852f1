// Stand-in for an unidentified media SDK's start-up call, made before picking and uploading media
// (the first commit names it imagecache.ImageCacheInit.initialize; obfuscated a5.f_2.b). Uploads go
// through upload.UploadManager, so there is nothing to set up.
package imagecache;

import android.app.Application;

public final class ImageCacheInit {
    private ImageCacheInit() {
    }

    public static void initialize(Application application, boolean debug) {
    }
}
