// Stand-in for the app's modified TUIKit InputView: text box, send button, hold-to-talk recording and a panel for custom views.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chengz.czapp.R;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.io.File;

public class InputView extends LinearLayout {
    public interface OnRecordListener {
        void recordSuccess(boolean status, String path, int duration);
    }

    private static final int MIN_RECORD_MS = 1000;
    public View more_btn_custom;
    public View ll_bottom_more;
    public View mSendTextButton;
    public OnRecordListener onRecordListener;
    private final EditText inputText;
    private final View moreButton;
    private final FrameLayout morePanel;
    private MediaRecorder recorder;
    private String recordPath;
    private long recordStart;

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.tui_input_view, this);
        inputText = findViewById(R.id.chat_message_input);
        moreButton = findViewById(R.id.more_btn);
        more_btn_custom = findViewById(R.id.more_btn_custom);
        mSendTextButton = findViewById(R.id.send_btn);
        ll_bottom_more = findViewById(R.id.ll_input_bottom_more);
        morePanel = findViewById(R.id.more_groups);
        moreButton.setOnClickListener(v -> morePanel.setVisibility(morePanel.getVisibility() == VISIBLE ? GONE : VISIBLE));
        findViewById(R.id.voice_btn).setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                startRecord();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                stopRecord();
            }
            return true;
        });
    }

    public EditText getInputText() {
        return inputText;
    }

    public void disableMoreInput(boolean disable) {
        moreButton.setVisibility(disable ? GONE : VISIBLE);
    }

    /** Shows view in the panel under the input; the same view again closes the panel. */
    public void showCustomMorePanel(View view) {
        if (morePanel.getVisibility() == VISIBLE && view.getParent() == morePanel) {
            morePanel.setVisibility(GONE);
            return;
        }
        morePanel.removeAllViews();
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        morePanel.addView(view);
        morePanel.setVisibility(VISIBLE);
    }

    private void startRecord() {
        recordPath = new File(getContext().getCacheDir(), "record_" + System.currentTimeMillis() + ".m4a").getAbsolutePath();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recordPath);
            recorder.prepare();
            recorder.start();
            recordStart = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            recorder = null;
            ToastUtil.toastShortMessage("录音失败");
        }
    }

    private void stopRecord() {
        if (recorder == null) {
            return;
        }
        int duration = (int) (SystemClock.elapsedRealtime() - recordStart);
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
            // stopped too early: nothing was recorded
        }
        recorder.release();
        recorder = null;
        if (duration < MIN_RECORD_MS) {
            ToastUtil.toastShortMessage("说话时间太短");
        } else if (onRecordListener != null) {
            onRecordListener.recordSuccess(true, recordPath, duration);
        }
    }
}
