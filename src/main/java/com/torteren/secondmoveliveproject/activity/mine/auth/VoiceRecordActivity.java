/*
 * Keeps one recording state in fields: recorder is non-null while a take runs, seconds holds the
 * last take's length or 0 when none is usable, and voiceFile is one cache file that every take
 * overwrites. Taps on tv_record toggle startRecord and stopRecord by checking recorder. btn_submit
 * first ends a running take, then requires seconds above 0 before uploadVoice hands the file to
 * UploadManager and submitAuth sends the returned url.
 */
package com.torteren.secondmoveliveproject.activity.mine.auth;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import upload.UploadManager;

/**
 * 语音签名：点按开始/停止录音（MediaRecorder），提交时先经 APP_UPLOAD 上传录音，再以 VOICE 认证项提交审核，
 * 成功后以 RESULT_OK 返回“我的认证”
 */
public class VoiceRecordActivity extends BaseActivity {

    private TextView tvRecord;
    private TextView tvTime;
    private MediaRecorder recorder;
    private File voiceFile;
    private long startTime;
    /** 录好的秒数，0 表示还没有录音 */
    private int seconds;

    @Override
    public int getLayoutId() {
        return R.layout.activity_voice_record;
    }

    @Override
    public void initView() {
        initTitleBar("语音签名", "", true);
        tvRecord = findViewById(R.id.tv_record);
        tvTime = findViewById(R.id.tv_time);
        voiceFile = new File(getCacheDir(), "voice_signature.m4a");
        tvRecord.setOnClickListener(v -> {
            if (recorder == null) {
                startRecord();
            } else {
                stopRecord();
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // Stopping a running take first settles both the file and seconds before the check
            // below.
            if (recorder != null) {
                stopRecord();
            }
            // Covers both never recording and a failed stop, since stopRecord sets seconds to 0 in
            // that case.
            if (seconds == 0) {
                ToastUtils.showToastAsync("请先录制语音签名");
                return;
            }
            uploadVoice();
        });
    }

    @Override
    public void initData() {
    }

    private void startRecord() {
        // Without the microphone permission this tap only requests it, with request code 10, and
        // recording does not start.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 10);
            return;
        }
        recorder = new MediaRecorder();
        // MediaRecorder requires the source before the output format, and the format before the
        // encoder and output file, all before prepare.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(voiceFile.getAbsolutePath());
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            // Releasing and nulling the failed recorder keeps the next tap on the start branch.
            recorder.release();
            recorder = null;
            ToastUtils.showToastAsync("录音失败");
            return;
        }
        // Reset only after a successful start, since the file is now being overwritten and an
        // earlier length no longer describes it.
        seconds = 0;
        startTime = SystemClock.elapsedRealtime();
        tvRecord.setText("点击停止录音");
    }

    private void stopRecord() {
        try {
            recorder.stop();
            // Integer division truncates, so 3.7 s gives 3; a take under 1 s gives 0, which
            // Math.max raises to 1.
            seconds = (int) Math.max(1, (SystemClock.elapsedRealtime() - startTime) / 1000);
        } catch (RuntimeException e) {
            // 录音过短时 stop 抛出异常，录音文件不可用
            seconds = 0;
            ToastUtils.showToastAsync("录音时间太短");
        }
        recorder.release();
        recorder = null;
        tvRecord.setText("点击重新录音");
        // Shows the length followed by a double quote, e.g. 3", or 0" after a failed stop.
        tvTime.setText(seconds + "\"");
    }

    private void uploadVoice() {
        // The loading state stays up after a successful upload and is hidden only in failure here
        // or in submitAuth's callbacks.
        showLoading();
        UploadManager.instance.get().upload("voice/", voiceFile.getPath(), new UploadManager.UploadListener() {
            @Override
            public void success(String url) {
                submitAuth(url);
            }

            @Override
            public void failure() {
                hideLoading();
                ToastUtils.showToastAsync("上传失败");
            }

            @Override
            public void progress(int percent) {
            }
        });
    }

    /** 与其他认证页一样提交后进入审核；语音按 url 提交，列表据此播放 */
    private void submitAuth(String url) {
        EasyHttp.post(BaseNetWorkAllApi.APP_voiceAuth)
                .params("voice", url)
                .params("seconds", seconds + "")
                .accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                hideLoading();
                // A JSON parse error only prints the stack trace, leaving the page open with
                // loading already hidden.
                try {
                    JSONObject json = new JSONObject(s);
                    // Code 0 returns RESULT_OK to the caller and closes; any other code shows msg
                    // and keeps the recording for another submit.
                    if (json.optInt("code") == 0) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtils.showToastAsync(json.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                hideLoading();
                ToastUtils.showToastAsync("提交失败");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees a recorder left running when the page closes mid-take.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
