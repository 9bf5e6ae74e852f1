/*
 * Runs a screen with looping frame and Lottie animations, three scrolling barrage rows of messages
 * fetched from the server, and looping background music. messageHandler polls fetchMessages on the
 * main looper once a minute, and setUserVisibleHint starts or stops that polling. The music player
 * is created in startBgm, paused and resumed by onHiddenChanged, onResume and onStop, and released
 * in onDestroy, and each of these reports the playing state to MainActivity. Tapping ivDestiny
 * lets a user whose sex value is 1 post a catch request, play the catch animation and then see the
 * result in a reply dialog, while other users get a publish dialog. A content warning dialog is
 * shown at most once per calendar day, tracked through SharedPrefs.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.DestinyPoolBean;
import com.torteren.secondmoveliveproject.bean.DestinyPoolMsgBean;
import com.torteren.secondmoveliveproject.bean.RemindDynamicBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.dialog.ContentWarningDialog;
import com.torteren.secondmoveliveproject.dialog.DestinyPoolReplyDialog;
import com.torteren.secondmoveliveproject.dialog.MessageReplyDialog;
import com.torteren.secondmoveliveproject.dialog.PublishPostDialog;
import com.torteren.secondmoveliveproject.utils.DateTimeUtils;
import com.torteren.secondmoveliveproject.utils.DestinyPoolMsgFormatter;
import com.torteren.secondmoveliveproject.utils.LoginUtils;
import com.torteren.secondmoveliveproject.utils.SharedPrefs;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.view.barrageview.BarrageView;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import userinfo.UserInfoStore;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DestinyPoolFragment extends BaseFragment {

    @BindView(R.id.iv_text)
    ImageView ivText;

    @BindView(R.id.iv_catch)
    ImageView ivcatch;

    /**
     * Taken from ivcatch's background in initView. It is started only after a successful catch and
     * stopped in showCatchResult.
     */
    public AnimationDrawable catchAnimation;

    @BindView(R.id.iv_destiny)
    ImageView ivDestiny;

    @BindView(R.id.animation_view)
    LottieAnimationView animationView;

    @BindView(R.id.bv_text)
    BarrageView bv_text;
    @BindView(R.id.bv_text1)
    BarrageView bv_text1;

    @BindView(R.id.bv_text2)
    BarrageView bv_text2;

    /**
     * Set to null after onDestroy, so every lifecycle callback checks for null before using it.
     */
    public MediaPlayer mediaPlayer;

    /**
     * The last value passed to onHiddenChanged, so that onResume does not restart the music while
     * the fragment is hidden.
     */
    public boolean hidden;

    @BindView(R.id.ll_msg)
    LinearLayout ll_msg;

    /**
     * Created on first use in checkDailyWarn.
     */
    public SharedPrefs spCache;

    /**
     * Each message fetches once and then queues the next one, so a single queued message keeps the
     * polling going until removeMessages(0) cancels it.
     */
    public Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            fetchMessages();
            // 1000 * 60 = 60000 ms, which gives one fetch per minute.
            messageHandler.sendEmptyMessageDelayed(0, 1000 * 60);
        }
    };

    @Override
    public void onLazyStateChanged(boolean isVisibleToUser, boolean isInitiativeVisibile) {
        super.onLazyStateChanged(isVisibleToUser, isInitiativeVisibile);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_destiny_pool;
    }

    @Override
    public void initView() {
        // The same sex == 1 check in onCatchClick decides between catching and publishing.
        if (UserInfoStore.getUserInfo(requireActivity()).getData().getSex() == 1) {
            ivDestiny.setImageResource(R.drawable.ic_destiny_pool_catch);
        }
        ivText.setBackgroundResource(R.drawable.anim_text);
        // The cast relies on the animation-list set as the background on the line just before it,
        // so the order of these two lines matters.
        AnimationDrawable txtAnimation = (AnimationDrawable) ivText.getBackground();
        txtAnimation.start();

        ivcatch.setBackgroundResource(R.drawable.anim_pool_catch);
        // Only kept here; catchDestiny starts it when a catch succeeds.
        catchAnimation = (AnimationDrawable) ivcatch.getBackground();

        bindClickListener();
        // The Lottie JSON and its images are loaded from assets and loop without end.
        animationView.setImageAssetsFolder("anim/images/");
        animationView.setAnimation("anim/data.json");
        animationView.setSpeed(1.0f);
        animationView.loop(true);
        animationView.playAnimation();
        //加载消息
        messageHandler.sendEmptyMessage(0);
        bv_text1.setMaxSpeed(12000);//设置最大移动速度
        bv_text1.setBARRAGE_GAP_MAX_DURATION(6000);//设置弹幕间隔时间
        bv_text2.setMaxSpeed(10000);
        bv_text2.setBARRAGE_GAP_MAX_DURATION(5000);
        // Music starts before the daily warning check, so the warning dialog opens over the
        // playing music.
        startBgm();
        checkDailyWarn();
    }

    @Override
    public boolean isDataLoaded() {
        return super.isDataLoaded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbind sets these fields to null, so each barrage view is checked before it is
        // destroyed.
        if (bv_text != null) {
            bv_text.destroy();
        }
        if (bv_text1 != null) {
            bv_text1.destroy();
        }
        if (bv_text2 != null) {
            bv_text2.destroy();
        }
        // Cancels the pending poll before the handler is dropped, so no fetch fires after
        // destruction.
        messageHandler.removeMessages(0);
        messageHandler = null;
        // Nulling the player after release makes the later null checks in the lifecycle callbacks
        // skip it.
        if (mediaPlayer != null) {
            mediaPlayer.start();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * The cast to MainActivity throws ClassCastException if this fragment is hosted by any other
     * activity.
     */
    public final void startBgm() {
        mediaPlayer = MediaPlayer.create(requireContext(), R.raw.bgm);
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
        ((MainActivity) requireActivity()).setBgmPlaying(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stored for onResume, which restarts the music only when the fragment is not hidden.
        this.hidden = hidden;
        if (hidden) {
            if (mediaPlayer != null) {
                mediaPlayer.pause();
                ((MainActivity) requireActivity()).setBgmPlaying(false);
            }
        } else {
            if (mediaPlayer != null) {
                mediaPlayer.start();
                ((MainActivity) requireActivity()).setBgmPlaying(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStop always pauses the player, so this restarts it only when the fragment is both
        // resumed and not hidden.
        if (mediaPlayer != null && !hidden) {
            mediaPlayer.start();
            ((MainActivity) requireActivity()).setBgmPlaying(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            ((MainActivity) requireActivity()).setBgmPlaying(false);
        }
    }

    /**
     * 设置当前fragment可见时调用
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stops polling while the fragment is invisible, and fetches at once when it becomes
        // visible again.
        if (!isVisibleToUser) {
            messageHandler.removeMessages(0);
        } else {
            messageHandler.sendEmptyMessage(0);
        }
    }

    public final void showDestinyDialog(DestinyPoolBean destinyInfo) {
        MessageReplyDialog dialog1 = new MessageReplyDialog((BaseActivity) requireActivity(), destinyInfo);
        dialog1.getDialog().show();
        // The reply button passes the same bean and dialog on to onPurchaseClick.
        dialog1.getBinding().btnReply.setOnClickListener(v -> onPurchaseClick(destinyInfo, dialog1, v));
    }

    public final void catchDestiny() {
        // Sends the stored "sp_sm_type" int as a string, so the default 0 becomes "0".
        EasyHttp
                .post(BaseNetWorkAllApi.APP_DESTINY_POOL_CATCH)
                .params("type", SharedPreferencesUtils.getInt(requireContext(), "sp_sm_type", 0) + "")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        hideLoading();
                        // A reply or result that comes after the view is gone is dropped.
                        if (getView() == null) return;
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            // ivDestiny was disabled in onCatchClick. On a non-zero code or bad
                            // JSON it is enabled again here; on success it is enabled again in
                            // showCatchResult.
                            if (jsonObject.getInt("code") == 0) {
                                catchAnimation.start();
                                // show the result once the catch animation has played
                                ivcatch.postDelayed(() -> showCatchResult(jsonObject), 1900);
                            } else {
                                ivDestiny.setEnabled(true);
                                ToastUtils.showToastAsync(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            ivDestiny.setEnabled(true);
                            e.printStackTrace();
                        }
                    }

                    // Checks the view again because 1900 ms have passed since the response
                    // arrived.
                    private void showCatchResult(JSONObject jsonObject) {
                        if (getView() == null) return;
                        catchAnimation.stop();
                        ivcatch.setVisibility(View.GONE);
                        Object data = jsonObject.opt("data");
                        // The "data" value is turned back into JSON text so that Gson can map it
                        // to DestinyPoolBean.
                        DestinyPoolBean destinyInfo = new Gson().fromJson(data.toString(), DestinyPoolBean.class);
                        showDestinyDialog(destinyInfo);
                        ivDestiny.setEnabled(true);
                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        if (getView() == null) return;
                        ivDestiny.setEnabled(true);
                    }
                });
    }

    /**
     * The follow-up reply dialog opens only for logged-in users, while the first dialog is
     * dismissed either way.
     */
    private void onPurchaseClick(DestinyPoolBean destinyInfo, MessageReplyDialog dialog, View v) {
        if (LoginUtils.isLoggedIn()) {
            new DestinyPoolReplyDialog((BaseActivity) requireActivity(), destinyInfo).getDialog().show();
        }
        dialog.getDialog().dismiss();
    }

    /**
     * The stored record is a JSON RemindDynamicBean holding a date and a count. For example, a
     * record of yesterday with count 1 is reset to today with count 0, the dialog is shown, and
     * count 1 is saved. A second call on the same day then finds count 1 and shows nothing.
     */
    public final void checkDailyWarn() {
        if (spCache == null) {
            spCache = new SharedPrefs(requireActivity());
        }
        String sp_warn = (String) spCache.get("sp_warn_remind", "");
        if (!TextUtils.isEmpty(sp_warn)) {
            RemindDynamicBean remindDynamic = new Gson().fromJson(sp_warn, RemindDynamicBean.class);
            String today = DateTimeUtils.getCurrentDate();
            if (!TextUtils.equals(remindDynamic.date, today)) {
                remindDynamic.date = today;
                remindDynamic.count = 0;
            }
            if (remindDynamic.count < 1) {
                remindDynamic.count += 1;
                // The count is saved before the dialog is shown, so the dialog is not shown again
                // that day even if it is never dismissed.
                spCache.put("sp_warn_remind", new Gson().toJson(remindDynamic));
                new ContentWarningDialog((BaseActivity) requireActivity()).getDialog().show();
            }
        } else {
            // With no stored record, a record for today is created with count 1 and the warning is
            // shown.
            RemindDynamicBean remindDynamic = new RemindDynamicBean();
            String today = DateTimeUtils.getCurrentDate();
            remindDynamic.date = today;
            remindDynamic.count = 0;
            if (remindDynamic.count < 1) {
                remindDynamic.count += 1;
                spCache.put("sp_warn_remind", new Gson().toJson(remindDynamic));
                new ContentWarningDialog((BaseActivity) requireActivity()).getDialog().show();
            }
        }
    }

    public final void fetchMessages() {
        // The request carries the access token and a timestamp. Both callbacks call hideLoading.
        EasyHttp.post(BaseNetWorkAllApi.APP_DESTINY_POOL_MSG).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {

            @Override
            public void onSuccess(String t) {
                hideLoading();
                // A null ll_msg means the views have been cleared, so a late response is ignored.
                if (ll_msg == null) {
                    return;
                }
                Gson gson = new Gson();
                WrapperBean<ArrayList<DestinyPoolMsgBean>> wrapperBean = gson.fromJson(t, new TypeToken<WrapperBean<ArrayList<DestinyPoolMsgBean>>>() {
                }.getType());
                if (wrapperBean.code == 0) {
                    ll_msg.setVisibility(View.VISIBLE);
                    ArrayList<SpannableStringBuilder> spannableLists = new ArrayList<>();
                    ArrayList<SpannableStringBuilder> spannableLists1 = new ArrayList<>();
                    ArrayList<SpannableStringBuilder> spannableLists2 = new ArrayList<>();
                    // Messages are dealt round-robin across the three rows. For example, 7
                    // messages put indexes 0, 3 and 6 in bv_text, 1 and 4 in bv_text1, and 2 and 5
                    // in bv_text2.
                    for (int i = 0; i < wrapperBean.data.size(); i++) {
                        final SpannableStringBuilder spannableString = DestinyPoolMsgFormatter.INSTANCE.buildOpenedMessage((Activity) getContext(), "恭喜", wrapperBean.data.get(i).userNick, "和", wrapperBean.data.get(i).otherNick);
                        if (i % 3 == 0) {
                            spannableLists.add(spannableString);
                        } else if (i % 3 == 1) {
                            spannableLists1.add(spannableString);
                        } else {
                            spannableLists2.add(spannableString);
                        }
                    }
                    // Every row is reset with setData, and a row gets an empty list when there are
                    // fewer than three messages.
                    bv_text.setData(spannableLists);
                    bv_text1.setData(spannableLists1);
                    bv_text2.setData(spannableLists2);
                } else {
                    // A non-zero code leaves the rows unchanged and shows the server's desc as a
                    // toast.
                    ToastUtils.showToastAsync(wrapperBean.desc);
                }
            }

            @Override
            public void onError(ApiException e) {
                hideLoading();
            }
        });
    }

    public final void bindClickListener() {
        ivDestiny.setOnClickListener(this::onCatchClick);
    }

    /**
     * Disabling ivDestiny blocks repeated catch requests until the request completes, and ivcatch
     * is made visible to show the catch animation.
     */
    private void onCatchClick(View view) {
        if (UserInfoStore.getUserInfo(requireActivity()).getData().getSex() == 1) {
            ivcatch.setVisibility(View.VISIBLE);
            ivDestiny.setEnabled(false);
            catchDestiny();
        } else {
            PublishPostDialog getCode = new PublishPostDialog((BaseActivity) requireActivity());
            getCode.getDialog().show();
        }
    }
}
