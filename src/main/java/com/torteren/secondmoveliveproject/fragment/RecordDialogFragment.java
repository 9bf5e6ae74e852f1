/*
 * Records one audio take from a full-width dialog anchored to the bottom of the screen, saving it
 * as a timestamped .mp3 under the external cache directory while a chronometer and wave animation
 * run. The record button alternates between startRecording and stopRecording through the recording
 * flag, and a chronometer tick listener ends the take by itself once maxSeconds has elapsed. On
 * stop, a take shorter than minSeconds is deleted and the dialog stays open for another try. A
 * long enough take goes to finishListener as whole seconds plus file path, and the dialog is
 * dismissed. Both limits have setters, and the close button only forwards to cancelListener.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import audio.AudioRecorder2;

import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.chengz.czapp.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jaygoo.widget.wlv.WaveLineView;

public class RecordDialogFragment extends DialogFragment {

    public Chronometer timerChronometer;//计时器
    public TextView recordButton;//录音按钮
    public TextView cancelView;//取消按钮
    /**
     * Set from minSeconds once in initView, so setMinSeconds must be called before the dialog is
     * created for this hint to match.
     */
    public TextView maxTimeText;//显示最短录音时长的控件
    public WaveLineView waveLineView;//波浪，动起来

    public OnRecordFinishedListener finishListener;//监听回调
    public OnRecordCancelListener cancelListener;//监听回调
    public int recordCount = 0;
    /**
     * Flipped by the record button after each call; the automatic stop in the tick listener sets
     * it false itself.
     */
    public boolean recording = false;//是否录音的标志
    public long baseTime = 0;
    /**
     * Multiplied by 1000 and compared with chronometer elapsed milliseconds on every tick.
     */
    public int maxSeconds = 40;//默认录音段上限

    public int minSeconds = 5;//默认录音最小上限

    public AudioRecorder2 recorder;
    public String filePath = "";
    public RecordDialogFragment() {
    }

    public static RecordDialogFragment newInstance() {
        RecordDialogFragment fragment = new RecordDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public final void initView(View rootView) {
        timerChronometer = (Chronometer)rootView.findViewById(R.id.record_audio_chronometer_time);
        recordButton = (TextView) rootView.findViewById(R.id.record_audio_fab_record);
        cancelView = (TextView) rootView.findViewById(R.id.record_audio_iv_close);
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
        // A plain Dialog with the bottom animation style rather than an AlertDialog, so the window
        // can be sized and placed below.
        Dialog dialog = new Dialog(requireActivity(), R.style.BottomAnimDialogStyle);

        View rootView =  getActivity().getLayoutInflater().inflate(R.layout.fragment_record_audio_circle, null);

        initView(rootView);

        recordButton.setOnClickListener(new View.OnClickListener() {
            //Record button
            @Override
            public void onClick(View v) {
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
                // Invoked without a null check, so setCancelListener must be called before the
                // close button is usable.
                cancelListener.onCancel();
            }
        });
        // Back presses and outside touches do not close the dialog.
        dialog.setCancelable(false);
        dialog.setContentView(rootView);
        // Window attributes are changed after setContentView: full screen width, height fitted to
        // content, pinned to the bottom edge.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        waveLineView.release();
    }

    public final void stopRecording() {
        if (recorder != null) {
            try {
                // RuntimeExceptions from the recorder are swallowed so the UI reset and duration
                // check still happen.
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
            ToastUtils.showToast("录制时长为"+minSeconds+"-"+maxSeconds+"秒");
            // Restores a fixed label, whatever text the layout originally had.
            recordButton.setText("开始录音");
        }else {//The time length is between min and max录音时长正常 直接返回
            if (finishListener != null)
                finishListener.onRecordFinished((int) ((SystemClock.elapsedRealtime() - timerChronometer.getBase()) / 1000), filePath);
            dismiss();
        }
    }

    /**
     * The file name is the current time to the millisecond; requireActivity throws when the
     * fragment is detached.
     */
    public final String buildFilePath() {
        String date = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ENGLISH).format(new Date(System.currentTimeMillis()));
        return new File(requireActivity().getExternalCacheDir(), date + ".mp3").getPath();
    }

    /**
     *Max record time
     * 最长录制时长
     * @param maxSeconds  sec
     */
    public void setMaxSeconds(int maxSeconds) {
        // Takes effect even during a take, because the tick listener reads this field on every
        // tick.
        this.maxSeconds = maxSeconds;
    }

   /**
    *设置最小录制时长
    * Min record time
    * @param minSeconds
    */
   public void setMinSeconds(int minSeconds) {
        // Read when a take stops; the hint text set in initView keeps the value it had at that
        // point.
        this.minSeconds = minSeconds;
    }

    /**
     *Cancel record listener
     * 取消录制回调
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
     * Reuses one recorder across takes but gives each take a new output file and a chronometer
     * base of now.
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
        // Ticks arrive about once per second, so the stop lands on the first tick after
        // maxSeconds; stopRecording then halts the chronometer.
        timerChronometer.setOnChronometerTickListener(chronometer -> {
            if (SystemClock.elapsedRealtime() - chronometer.getBase() > maxSeconds * 1000 ){
                //超过最长录制时间则直接返回
                stopRecording();
                // The click handler is bypassed here, so the flag is reset directly to keep the
                // next tap a start.
                recording = false;
            }
        });
    }

    public interface OnRecordFinishedListener {
        /**
         * recordTime is whole seconds, never below minSeconds; filePath is the kept recording.
         */
        void onRecordFinished(int recordTime, String filePath);
    }

    public interface OnRecordCancelListener {
        void onCancel();
    }
}
