/*
 * Shows a non-cancelable AlertDialog that records one audio take into a timestamped .mp3 under the
 * external cache directory, with a chronometer and a wave animation running alongside. The record
 * button alternates between startRecording and stopRecording through the recording flag. A
 * chronometer tick listener also stops the take on its own once maxSeconds has passed.
 * stopRecording measures elapsed time from the chronometer base: a take shorter than minSeconds is
 * deleted and the dialog stays open for another try, while a long enough one is handed to
 * finishListener and the dialog is dismissed. The close icon only forwards to cancelListener.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import audio.AudioRecorder2;

import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.chengz.czapp.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jaygoo.widget.wlv.WaveLineView;

public class RecordAudioCenterDialogFragment extends DialogFragment {

    public Chronometer timerChronometer;//计时器
    public TextView recordButton;//录音按钮
    public ImageView cancelView;//取消按钮
    /**
     * Filled once in initView from the minSeconds value at that moment; later changes to
     * minSeconds do not update this text.
     */
    public TextView maxTimeText;//显示最短录音时长的控件
    public WaveLineView waveLineView;//波浪，动起来

    public OnRecordFinishedListener finishListener;//监听回调
    public OnRecordCancelListener cancelListener;//监听回调
    public int recordCount = 0;
    /**
     * Toggled by the record button after each start or stop; the automatic stop in the tick
     * listener clears it directly instead.
     */
    public boolean recording = false;//是否录音的标志
    public long baseTime = 0;
    /**
     * Compared in milliseconds against chronometer elapsed time, so with 40 the take stops on the
     * first tick after 40000 ms.
     */
    public int maxSeconds = 40;//默认录音段上限

    public int minSeconds = 5;//默认录音最小上限

    public AudioRecorder2 recorder;
    public String filePath = "";
    /**
     * Original button label, captured before startRecording overwrites it, so a rejected short
     * take can put it back.
     */
    private CharSequence startButtonText;
    public RecordAudioCenterDialogFragment() {
    }

    public static RecordAudioCenterDialogFragment newInstance() {
        RecordAudioCenterDialogFragment fragment = new RecordAudioCenterDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public final void initView(View rootView) {
        timerChronometer = (Chronometer)rootView.findViewById(R.id.record_audio_chronometer_time);
        recordButton = (TextView) rootView.findViewById(R.id.record_audio_fab_record);
        startButtonText = recordButton.getText();
        cancelView = (ImageView) rootView.findViewById(R.id.record_audio_iv_close);
        maxTimeText = (TextView) rootView.findViewById(R.id.tv_max_time);
        waveLineView = (WaveLineView) rootView.findViewById(R.id.waveLineView);

        maxTimeText.setText(String.format("时长不能少于%s秒", minSeconds));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View rootView =  getActivity().getLayoutInflater().inflate(R.layout.fragment_record_audio, null);
        // Color 0 is fully transparent ARGB, so only the layout's own drawables show over the
        // dialog frame.
        rootView.setBackgroundColor(0);
        initView(rootView);

        recordButton.setOnClickListener(new View.OnClickListener() {
            //Record button
            @Override
            public void onClick(View v) {
                // The flag is flipped after the call returns; for a long enough take,
                // stopRecording has already dismissed the dialog by then.
                if(recording){
                    stopRecording();
                    recording = !recording;
                }else {
                    startRecording();
                    recording = !recording;
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so setCancelListener must be used before the close
                // icon can be tapped.
                cancelListener.onCancel();
            }
        });
        // Back presses and outside touches are ignored, which leaves the close icon and a finished
        // take as the ways out.
        builder.setCancelable(false);
        builder.setView(rootView);
        return builder.create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        waveLineView.release();
    }

    public final void stopRecording() {
        if (recorder != null) {
            try {
                // Any RuntimeException from the recorder is swallowed so the animation, timer and
                // duration check below still run.
                recorder.stop(3);
            } catch (RuntimeException ignored) {
            }
        }
        waveLineView.stopAnim();
        timerChronometer.stop();

        //Timing less than the min record time
        //少于预设的最小录音时长 则提示并删除文件
        if (SystemClock.elapsedRealtime() - timerChronometer.getBase() < minSeconds * 1000){
            File file = new File(filePath);
            if(file.exists()){
                file.delete();
            }
            timerChronometer.setBase(SystemClock.elapsedRealtime());
            recordButton.setText(startButtonText);
            ToastUtils.showToast("录制时长为"+minSeconds+"-"+maxSeconds+"秒");
        }else {//The time length is between min and max录音时长正常 直接返回
            if (finishListener != null)
                finishListener.onRecordFinished((int) ((SystemClock.elapsedRealtime() - timerChronometer.getBase()) / 1000), filePath);
            dismiss();
        }
    }

    /**
     * Names the file after the current time down to milliseconds; requireActivity throws if the
     * fragment is not attached.
     */
    public final String buildFilePath() {
        String date = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ENGLISH).format(new Date(System.currentTimeMillis()));
        return new File(requireActivity().getExternalCacheDir(), date + ".mp3").getPath();
    }

    /**
     *Cancel record listener
     * @param cancelListener cancelListener
     */
    public void setCancelListener(OnRecordCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }


    /**
     *Record timing finished listener
     * 录制时长回调
     * @param finishListener finishListener
     */
    public void setFinishListener(OnRecordFinishedListener finishListener) {
        this.finishListener = finishListener;
    }


    /**
     * The recorder is created once and reused, while each take gets a fresh file path and a
     * restarted chronometer.
     */
    @SuppressLint("CheckResult")
    public final void startRecording() {
        if (recorder == null) {
            recorder = new AudioRecorder2();
        }
        waveLineView.startAnim();
        recordButton.setText("结束录音");
        timerChronometer.setBase(SystemClock.elapsedRealtime());
        timerChronometer.start();
        filePath = buildFilePath();
        recorder.setOutputFile(filePath).setBitRate(20);
        recorder.start();
        // Chronometer ticks about once per second, so with maxSeconds 40 the stop comes at roughly
        // 41 seconds; stopRecording halts the chronometer, so no further ticks follow.
        timerChronometer.setOnChronometerTickListener(chronometer -> {
            if (SystemClock.elapsedRealtime() - chronometer.getBase() > maxSeconds * 1000 ){
                //超过最长录制时间则直接返回
                stopRecording();
                // The button handler did not run on this path, so the flag is cleared here and the
                // next tap starts a new take.
                recording = false;
            }
        });
    }

    public interface OnRecordFinishedListener {
        /**
         * recordTime is whole seconds and at least minSeconds; filePath points at the kept .mp3.
         */
        void onRecordFinished(int recordTime, String filePath);
    }

    public interface OnRecordCancelListener {
        void onCancel();
    }
}
