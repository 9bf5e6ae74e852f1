/*
 * Records microphone audio to a file as AAC in an ADTS stream. Set the output file and bit rate
 * first; start then builds a fresh MediaRecorder, configures source, format, encoder and file in
 * the order MediaRecorder requires, prepares and starts it. stop stops and releases it, after
 * which start can run again.
 */
package audio;

import android.media.MediaRecorder;

/**
 * 麦克风录音到文件（AAC），用法：setOutputFile(path).setBitRate(kbps); start(); stop(reason)
 */
public class AudioRecorder2 {
    private MediaRecorder mediaRecorder;
    private String outputFile;
    /**
     * Kilobits per second; start multiplies by 1000, so 32 becomes 32000 bits per second.
     */
    private int bitRateKbps = 32;

    public AudioRecorder2 setOutputFile(String outputFile) {
        this.outputFile = outputFile;
        return this;
    }

    public AudioRecorder2 setBitRate(int kbps) {
        this.bitRateKbps = kbps;
        return this;
    }

    public void start() {
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setAudioEncodingBitRate(bitRateKbps * 1000);
        mediaRecorder.setOutputFile(outputFile);
        try {
            mediaRecorder.prepare();
        } catch (java.io.IOException e) {
            // A failed prepare releases the recorder and rethrows unchecked, leaving the object
            // ready for another start.
            mediaRecorder.release();
            mediaRecorder = null;
            throw new IllegalStateException(e);
        }
        mediaRecorder.start();
    }

    /** 停止并释放；reason 为调用方的停止原因，录音器不区分 */
    public void stop(int reason) {
        // stop before start, or a second stop, does nothing.
        if (mediaRecorder == null) {
            return;
        }
        try {
            mediaRecorder.stop();
        } finally {
            // Release runs even when MediaRecorder.stop throws, as it does when no audio was
            // captured; the exception still reaches the caller.
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }
}
