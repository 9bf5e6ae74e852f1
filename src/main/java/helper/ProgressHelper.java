/*
 * Downloads short videos in the background into a "video" folder under the app cache, so that
 * playback can use the local copy once it is complete. One instance is shared by all callers. load
 * and setVideo queue a URL at most once until its download ends. getPlayUrl returns a file URI
 * when the finished file exists and the original URL otherwise. All downloads run one after
 * another on a single background thread.
 */
package helper;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 短视频预加载：列表中的视频在后台下载到缓存目录，播放时已下载完的视频改用本地文件
 */
public class ProgressHelper {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ProgressHelper instance;

    private final File cacheDir;
    private final OkHttpClient client = new OkHttpClient();
    /**
     * A single thread runs queued downloads in the order they were added.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** 正在下载或已排队的地址 */
    private final Set<String> pending = new HashSet<>();

    private ProgressHelper(Context context) {
        // Uses the application context, so the shared instance does not keep an Activity alive.
        cacheDir = new File(context.getApplicationContext().getCacheDir(), "video");
    }

    public static ProgressHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (ProgressHelper.class) {
                if (instance == null) {
                    instance = new ProgressHelper(context);
                }
            }
        }
        return instance;
    }

    public static ProgressHelper create(Context context) {
        return getInstance(context);
    }

    /** 预加载 position 处的视频 */
    public void load(String url, int position) {
        // Skips empty URLs, URLs that don't start with "http" (https does pass), and files already
        // cached.
        if (TextUtils.isEmpty(url) || !url.startsWith("http") || cacheFile(url).exists()) {
            return;
        }
        synchronized (pending) {
            // add returns false when the URL is already queued or downloading, so repeated calls
            // start only one download.
            if (!pending.add(url)) {
                return;
            }
        }
        executor.execute(() -> download(url));
    }

    /** 切换到 position 处的视频：确保它在预加载 */
    public void setVideo(String url, int position) {
        load(url, position);
    }

    /** 已缓存时返回本地文件地址，否则返回原地址 */
    public String getPlayUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        File file = cacheFile(url);
        return file.exists() ? Uri.fromFile(file).toString() : url;
    }

    public String getUrl(String url) {
        return getPlayUrl(url);
    }

    private File cacheFile(String url) {
        // Names the file by the hex form of the URL's hashCode; toHexString is unsigned, so a hash
        // of 255 gives "ff.mp4" and a negative hash gives eight hex digits.
        return new File(cacheDir, Integer.toHexString(url.hashCode()) + ".mp4");
    }

    private void download(String url) {
        File target = cacheFile(url);
        // The download is written to a .tmp file and renamed only when complete, so
        // cacheFile(url).exists() never sees a half-written file.
        File temp = new File(cacheDir, target.getName() + ".tmp");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (response.isSuccessful() && response.body() != null && (cacheDir.exists() || cacheDir.mkdirs())) {
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                temp.renameTo(target);
            }
        } catch (Exception e) {
            // Any failure, network or disk, removes the partial temp file.
            temp.delete();
        } finally {
            synchronized (pending) {
                // Runs on success and on failure, so a URL whose download failed can be queued
                // again later.
                pending.remove(url);
            }
        }
    }
}
