/*
 * Uploads a small file to the server's upload endpoint, then asks GiftDownloader for its returned
 * URL twice. The first request downloads the file and reports a local path with the same bytes.
 * The second reports the same path.
 */
package userinfo;

import static org.junit.Assert.assertEquals;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class GiftDownloaderTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aGiftIsDownloadedOnceThenServedFromTheCache() throws Exception {
        // The part's four content bytes "GIFT" are what the downloaded file must contain.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "gift.svga", RequestBody.create(MediaType.parse("application/octet-stream"), "GIFT"))
                .build();
        String answer = new OkHttpClient().newCall(new Request.Builder()
                .url(BaseNetWorkAllApi.baseUrlIP + BaseNetWorkAllApi.APP_UPLOAD).post(body).build()).execute().body().string();
        // The URL is taken from the first entry of the data array in the upload answer.
        String url = new JSONObject(answer).getJSONArray("data").getJSONObject(0).getString("url");

        List<String> paths = new ArrayList<>();
        GiftDownloader.getInstance().download(url, paths::add);
        // The first download answers asynchronously, so the path arrives only after the HTTP call
        // and its callback have run.
        ServerRule.awaitHttp();
        assertEquals(1, paths.size());
        assertEquals("GIFT", new String(Files.readAllBytes(new File(paths.get(0)).toPath())));

        // No wait comes before these asserts, so the cached path must be delivered synchronously
        // within download().
        GiftDownloader.getInstance().download(url, paths::add);
        assertEquals(2, paths.size());
        assertEquals(paths.get(0), paths.get(1));
    }
}
