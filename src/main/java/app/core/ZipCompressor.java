/*
 * Compresses a byte array into an in-memory zip archive holding a single entry named "log". Any
 * failure is reported with an error tag instead of thrown, and the method then returns null, as it
 * also does for null or empty input. Each tag identifies the step that failed: writing, closing
 * the zip stream, or closing the byte stream.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipCompressor extends Compressor {
    @Override
    public byte[] compress(byte[] data) {
        String[] strings = Utils.strings;
        byte[] result = null;
        ZipOutputStream zipStream = null;
        ByteArrayOutputStream byteStream = null;
        // Null or empty input skips compression entirely, leaving result null.
        if (!(data == null || data.length == 0)) {
            try {
                byteStream = new ByteArrayOutputStream();
                zipStream = new ZipOutputStream(byteStream);
                zipStream.putNextEntry(new ZipEntry("log"));
                zipStream.write(data);
                zipStream.closeEntry();
                // finish writes the zip's central directory, so the bytes are read only after it
                // and the archive is complete.
                zipStream.finish();
                result = byteStream.toByteArray();
            } catch (Throwable e) {
                // Once a failure is reported, result stays null, so callers see null rather than a
                // partial archive.
                ErrorReporter.report(e, "ut", "zp");
            } finally {
                // both streams are closed on success and on failure
                if (zipStream != null) {
                    try {
                        zipStream.close();
                    } catch (Throwable e) {
                        ErrorReporter.report(e, "ut", "zp1");
                    }
                }

                if (byteStream != null) {
                    try {
                        byteStream.close();
                    } catch (Throwable e) {
                        ErrorReporter.report(e, "ut", "zp2");
                    }
                }

            }
        }

        return result;
    }
}
