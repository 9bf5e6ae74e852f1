/*
 * Both results are no-ops by default, so subclasses override only what they need.
 */
package uploadcallback;

/**
 * 上传初始化结果回调（UploadManager.init）
 */
public abstract class UploadInitCallback {
    public void initSucess() {
    }

    public void initFail() {
    }
}
