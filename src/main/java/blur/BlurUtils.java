/*
 * Blurs a bitmap with a box filter of width 2*radius+1, run once along rows and once along
 * columns. blur copies the pixels out, filters rows into a temporary array, filters columns back,
 * and writes the result into the bitmap.
 */
package blur;

import android.graphics.Bitmap;

/**
 * 图片模糊：横向、纵向各做一次均值模糊
 */
public class BlurUtils {
    public static Bitmap blur(Bitmap source, int radius, boolean canReuseInBitmap) {
        // With canReuseInBitmap the source is blurred in place and returned, so it must be
        // mutable, since setPixels throws on an immutable bitmap; otherwise a mutable copy is
        // blurred.
        Bitmap bitmap = canReuseInBitmap ? source : source.copy(source.getConfig(), true);
        // A radius below 1 skips filtering but still returns the copy when one was made.
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] temp = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        boxBlur(pixels, temp, w, h, radius, 1, w);
        // Column pass swaps roles: h-long lines, w of them, neighbours w apart, lines starting 1
        // apart; it reads temp and writes back into pixels.
        boxBlur(temp, pixels, h, w, radius, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * 对 lines 条长度为 len 的线做均值模糊；step 为线内相邻像素的间隔，lineStride 为相邻两条线起点的间隔
     */
    private static void boxBlur(int[] in, int[] out, int len, int lines, int radius, int step, int lineStride) {
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStride;
            int a = 0, r = 0, g = 0, b = 0;
            // Primes the sums for output 0; indices below 0 clamp, so with radius 2 the edge pixel
            // counts three times, for -2, -1 and 0.
            for (int k = -radius; k <= radius; k++) {
                int p = in[base + clamp(k, len) * step];
                // The unsigned shift keeps alpha in 0..255; a signed shift would make alpha above
                // 127 negative.
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                // Each sum is divided by the full window, so an average of 0..255 values stays in
                // range and needs no clamping.
                out[base + i * step] = (a / window) << 24 | (r / window) << 16 | (g / window) << 8 | b / window;
                // Slides the window one step, dropping the pixel at i-radius and adding the one at
                // i+radius+1, so each output costs the same whatever the radius.
                int removed = in[base + clamp(i - radius, len) * step];
                int added = in[base + clamp(i + radius + 1, len) * step];
                a += (added >>> 24) - (removed >>> 24);
                r += ((added >> 16) & 0xff) - ((removed >> 16) & 0xff);
                g += ((added >> 8) & 0xff) - ((removed >> 8) & 0xff);
                b += (added & 0xff) - (removed & 0xff);
            }
        }
    }

    private static int clamp(int index, int len) {
        // Repeats edge pixels: with len 5, -1 maps to 0 and 7 maps to 4.
        return index < 0 ? 0 : Math.min(index, len - 1);
    }
}
