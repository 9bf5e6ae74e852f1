/*
 * Encodes text into a fixed 480 by 480 QR bitmap with ZXing, then paints each module pixel in the
 * given foreground or background ARGB color.
 */
package qrcode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

/**
 * 生成二维码图片（邀请链接、圈子分享）
 */
public class QrCodeGenerator {
    private static final int SIZE = 480;

    /** 返回 null 表示内容无法编码 */
    public static Bitmap generate(String content, int foregroundColor, int backgroundColor) {
        BitMatrix matrix;
        try {
            // The UTF-8 hint makes non-ASCII text, such as Chinese, encode as UTF-8 bytes.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int[] pixels = new int[SIZE * SIZE];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                // Pixels are stored row by row, so x 10, y 2 lands at index 2 × 480 + 10 = 970.
                pixels[y * SIZE + x] = matrix.get(x, y) ? foregroundColor : backgroundColor;
            }
        }
        return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888);
    }
}
