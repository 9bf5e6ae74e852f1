// Stand-in for an unidentified image-cache SDK's initialiser (called before picking and uploading
// media); Glide and the upload client need no set-up here, so there is nothing to do.
package imagecache;

import android.app.Application;

public final class ImageCacheInit {
    private ImageCacheInit() {
    }

    public static void initialize(Application application, boolean debug) {
    }
}
