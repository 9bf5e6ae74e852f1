package callback;

/**
 * 上传初始化结果回调，与 uploadcallback.UploadInitCallback 同一回调
 */
public abstract class UploadInitCallback extends uploadcallback.UploadInitCallback {
}
