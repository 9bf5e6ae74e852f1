/*
 * Takes a frame near the start of a local video, writes it as a PNG into the public Pictures
 * directory, and returns the file's absolute path. Any exception along the way, including one
 * thrown while saving, is caught and turns into a null result. The retriever is released in
 * finally on every path. File names carry a timestamp only to the second, so two covers saved
 * within the same second share one name, and the later one overwrites the earlier.
 */
package com.torteren.secondmoveliveproject.utils

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object VideoCoverExtractor {
    /*
    *  根据视频地址获取视频文件截图
    */
    fun extractVideoCover(videoPath: String): String? {//videoPath参数: 视频的本地路径。
        val retriever = MediaMetadataRetriever()
        try {
            // An unreadable path or unsupported file throws here, which leads to the catch block
            // and a null return.
            retriever.setDataSource(videoPath)
            /*
            * 0L 0指定从视频开头提取。0L表示Long类型的0
            * MediaMetadataRetriever.OPTION_CLOSEST：获取离指定时间最近的一帧
            * MediaMetadataRetriever.OPTION_CLOSEST_SYNC：获取离指定时间最近，且与关键帧同步的帧
            * MediaMetadataRetriever.OPTION_NEXT_SYNC：获取紧接着指定时间的下一个关键帧
            * MediaMetadataRetriever.OPTION_PREVIOUS_SYNC：获取紧邻指定时间的前一个关键帧
            * */
            val bitmap: Bitmap? =
                retriever.getFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            // A null frame skips saving and falls through to the null return.
            bitmap?.let {
                // Returning from inside try still runs finally, so the retriever is released
                // before the path reaches the caller.
                return saveBitmapAsPng(it)

            }
        } catch (e: Exception) {
        } finally {
            retriever.release()
        }
        return null
    }

    //bitmap参数: 要转换为截图的原始图片（通常是视频的一帧）。
    fun saveBitmapAsPng(bitmap: Bitmap): String {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val fileName = "VIDEO_COVER_$timeStamp.png"
        //外部存储的公共图片目录。
        val pictureDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // The PNG goes straight into the shared public Pictures directory; no subfolder is
        // created.
        val pictureFile = File(pictureDir, fileName)

        // The stream is closed by use, even when compress throws.
        FileOutputStream(pictureFile).use { outputStream ->
            /*
             * Bitmap.CompressFormat.PNG：使用 PNG 格式压缩（支持透明背景）。
             * 100：压缩质量，范围 0~100（100 为最高质量，无压缩）。
             */
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        }
        //返回图片的完整绝对路径字符串。
        return pictureFile.absolutePath
    }
}
