/*
 * Bottom-sheet recorder. The button toggles between startRecording and stopRecording, guided by
 * the shared recording flag. Each start writes a new timestamp-named mp3 to the external cache dir
 * through AudioRecorder2, while a Chronometer measures elapsed time. A tick listener stops the
 * recording on its own once maxSeconds is reached. stopRecording either deletes a too-short file
 * or passes seconds and path to finishListener and dismisses. The close icon and any dismissal go
 * through cancelRecording, which deletes an unfinished file.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chengz.czapp.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torteren.secondmoveliveproject.utils.ToastUtils;

import java.io.File;

import audio.AudioRecorder2;

/**
 * 底部弹出的录音：点击开始/结束录音，时长在 minSeconds 到 maxSeconds 秒之间时回调秒数与文件路径，
 * 到 maxSeconds 自动结束
 */
public class RecordAudioBottomDialogFragment extends BottomSheetDialogFragment {
    private CancelListener cancelListener;
    private FinishListener finishListener;
    /**
     * Defaults of 5 and 40 seconds. onCreateView copies minSeconds into the label, so a later
     * change doesn't update the label text.
     */
    private int minSeconds = 5;
    private int maxSeconds = 40;
    private AudioRecorder2 recorder;
    private Chronometer timer;
    private TextView recordButton;
    /**
     * True from startRecording until a stop or cancel. It decides what the button does, and it
     * makes cancelRecording do nothing.
     */
    private boolean recording;
    /**
     * Set on each start; the file there is deleted when a recording is cancelled or too short.
     */
    private String filePath = "";

    public static RecordAudioBottomDialogFragment newInstance() {
        return new RecordAudioBottomDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_record_audio, container, false);
        timer = root.findViewById(R.id.record_audio_chronometer_time);
        recordButton = root.findViewById(R.id.record_audio_fab_record);
        ((TextView) root.findViewById(R.id.tv_max_time)).setText(String.format("时长不能少于%s秒", minSeconds));
        recordButton.setOnClickListener(v -> {
            if (recording) {
                stopRecording();
            } else {
                startRecording();
            }
        });
        root.findViewById(R.id.record_audio_iv_close).setOnClickListener(v -> {
            cancelRecording();
            if (cancelListener != null) {
                cancelListener.cancel();
            }
        });
        return root;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Cancels before calling super so an unfinished recording's file is deleted. After
        // stopRecording's own dismiss, recording is already false, so the kept file survives.
        cancelRecording();
        super.onDismiss(dialog);
    }

    private void cancelRecording() {
        // The early return also covers a dialog closed before any recording, when recorder is
        // still null.
        if (!recording) {
            return;
        }
        recording = false;
        // RuntimeException from stopping is swallowed so the timer still stops and the file is
        // still deleted.
        try {
            recorder.stop(3);
        } catch (RuntimeException ignored) {
        }
        timer.stop();
        new File(filePath).delete();
        recordButton.setText("开始录音");
    }

    private void startRecording() {
        recording = true;
        // One recorder is reused across recordings within this dialog.
        if (recorder == null) {
            recorder = new AudioRecorder2();
        }
        recordButton.setText("结束录音");
        // A millisecond timestamp gives each attempt a new file name in the external cache dir.
        filePath = new File(requireActivity().getExternalCacheDir(), System.currentTimeMillis() + ".mp3").getPath();
        recorder.setOutputFile(filePath).setBitRate(20);
        recorder.start();
        // The base is set to now, so elapsed time is elapsedRealtime minus the base in both the
        // tick check and stopRecording.
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
        timer.setOnChronometerTickListener(chronometer -> {
            // With maxSeconds 40, the first tick at or past 40000 ms calls stopRecording. The
            // recording check stops a later tick from stopping twice.
            if (recording && SystemClock.elapsedRealtime() - chronometer.getBase() >= maxSeconds * 1000L) {
                stopRecording();
            }
        });
    }

    private void stopRecording() {
        recording = false;
        // Errors are ignored so the length check below still runs.
        try {
            recorder.stop(3);
        } catch (RuntimeException ignored) {
        }
        timer.stop();
        // Truncates to whole seconds: 4.9 s becomes 4, which is below the default 5 and gets
        // rejected.
        int seconds = (int) ((SystemClock.elapsedRealtime() - timer.getBase()) / 1000);
        if (seconds < minSeconds) {
            new File(filePath).delete();
            recordButton.setText("开始录音");
            ToastUtils.showToast("录制时长为" + minSeconds + "-" + maxSeconds + "秒");
            return;
        }
        if (finishListener != null) {
            // Clamped to maxSeconds in case the stop landed just past the limit.
            finishListener.complete(Math.min(seconds, maxSeconds), filePath);
        }
        // Dismissing triggers onDismiss, whose cancelRecording returns early because recording is
        // already false.
        dismiss();
    }

    public int getMinSeconds() {
        return minSeconds;
    }

    public void setMinSeconds(int minSeconds) {
        this.minSeconds = minSeconds;
    }

    public int getMaxSeconds() {
        return maxSeconds;
    }

    public void setMaxSeconds(int maxSeconds) {
        this.maxSeconds = maxSeconds;
    }

    public CancelListener getCancelListener() {
        return cancelListener;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public FinishListener getFinishListener() {
        return finishListener;
    }

    public void setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public interface CancelListener {
        void cancel();
    }

    public interface FinishListener {
        void complete(int recordSeconds, String recordFilePath);
    }
}
