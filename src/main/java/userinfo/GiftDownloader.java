/*
 * Fetches a gift image into a fixed local folder once and hands its local path to a callback.
 * download first checks whether a file named after the URL already exists under the save path. If
 * it does, the callback gets that path at once; otherwise an EasyHttp download with the same
 * folder and name starts, and the path the library reports on completion goes to the callback.
 */
package userinfo;

import com.torteren.secondmoveliveproject.utils.ImageFileUtil;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

/**
 * 礼物图片下载
 */

public class GiftDownloader {
    /**
     * Created when the class loads; getInstance returns this same object on every call.
     */
    public static GiftDownloader instance = new GiftDownloader();

    public static GiftDownloader getInstance() {
        return instance;
    }

    /**
     * The file name comes from ImageFileUtil.getFileName(url) in both branches, so the existence
     * check and the download target agree, and a later call for the same URL takes the cached
     * branch.
     */
    public void download(final String url, final DownloadCallback callback) {
        final String savePath = BaseConstants.Save_gift_path;
        boolean isExist = ImageFileUtil.fileExists(savePath + ImageFileUtil.getFileName(url));
        new StringBuilder().append("===").append(isExist).append("==").append(url);
        if (!isExist) {

            EasyHttp.downLoad(url)
                    .savePath(savePath)
                    .saveName(ImageFileUtil.getFileName(url))
                    .execute(new DownloadProgressCallBack<String>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onComplete(String path) {
                            new StringBuilder().append("=").append(path);
                            callback.onDownloaded(path);
                        }

                        @Override
                        public void onError(ApiException e) {
                            new StringBuilder().append("onError=").append(e.getMessage());
                        }

                        @Override
                        public void update(long readLength, long countLength, boolean done) {
                            // Multiplying before dividing keeps integer precision: 512 of 2048
                            // bytes read gives 51200 / 2048 = 25.
                            int p = (int) ((readLength * 100) / countLength);
                            new StringBuilder().append(p).append("% ");
                        }
                    });

        } else {
            // In the cached branch the callback runs on the caller's thread before download
            // returns.
            callback.onDownloaded(savePath + ImageFileUtil.getFileName(url));
        }


    }

    public interface DownloadCallback {
        void onDownloaded(String path);
    }
}
