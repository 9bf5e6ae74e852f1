/*
 * Shows a web page inside the app, with a title bar and an animated load-progress bar. initView
 * reads the "url" and "title" extras and falls back to a fixed title and a built-in H5 address
 * when they are empty. initWebSettings ties the WebView to the activity lifecycle, enables
 * scripting, exposes JsBridge and starts the load, and initWebClients attaches the navigation,
 * download and progress callbacks. The fields progress and loaded are shared between the chrome
 * client and the two animation helpers. onDestroy reports how many seconds were spent here when
 * the url is one of the two agreement pages.
 */
package com.torteren.secondmoveliveproject.activity.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.mine.UserIdProvider;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import stats.AgreementTimer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * h5页面
 */

public class WebViewActivity extends BaseActivity {
    private ProgressBar progressBar;
    private WebView webView;
    private String url;
    private String title;
    private TextView titleView;
    /**
     * Set at the start of initView; onDestroy subtracts it from the current time to get the
     * viewing time.
     */
    private long startTime;
    /**
     * The bar's value as read at the latest progress callback, used by animateProgress as the
     * starting point of its next animation.
     */
    private int progress;
    /**
     * Stops a second fade-out from starting when 100 is reported more than once; fadeOutProgress
     * clears it when its fade ends so a later load can fade again.
     */
    private boolean loaded = false;

    private String tag = "webview";

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView() {
        startTime = System.currentTimeMillis();
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });

        titleView = (TextView) findViewById(R.id.tv_title);

        // With no title extra the title field stays empty, so onReceivedTitle later replaces this
        // fallback text with the page's own title.
        if (TextUtils.isEmpty(title)) {
            titleView.setText("测测夫妻相");
        } else {
            titleView.setText(title);
        }
        if (TextUtils.isEmpty(url)) {

            // The fallback address appends the token and the user image as query parameters,
            // exactly as the getters return them.
            url = BaseNetWorkAllApi.BASE_H5_URL + "?token=" +
                    UserIdProvider.getToken() + "&userImg=" + UserIdProvider.getUserImg();

        }

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        webView = (WebView) findViewById(R.id.mWebView);
        initWebSettings();
        initWebClients();
    }

    private void initWebClients() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setAlpha(1f);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String host = Uri.parse(url).getHost();
                // A link whose host differs from the starting url's host goes to an outside app,
                // while a link on the same host, or one with no host, loads in this WebView; with
                // a start page on host A, a link to host B opens externally.
                if (host != null && !TextUtils.equals(host, Uri.parse(WebViewActivity.this.url).getHost())) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        Log.e(tag, "open link failed", e);
                    }
                    // Returns true even when no app could open the link, so the WebView does not
                    // load it either and the failure is only logged.
                    return true;
                }
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.e("zq", "onReceivedError");
            }
        });
        // Downloads are not saved here: the download URL is handed to whatever app handles
        // ACTION_VIEW for it, and a failure is only logged.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String urlPath, String path, String s2, String s3, long l) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(urlPath);
                    intent.setData(uri);
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e(tag, "download start failed", e);
                }

            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, final int progress) {
                // Reads what the bar shows before any new animation starts, so the next animation
                // begins from the value currently on screen.
                WebViewActivity.this.progress = progressBar.getProgress();
                // Only the first report of 100 snaps the bar to 100 and fades it out; any later
                // report while loaded is still true goes to animateProgress instead.
                if (progress >= 100 && !loaded) {
                    loaded = true;
                    progressBar.setProgress(progress);
                    fadeOutProgress(progressBar.getProgress());
                } else {
                    animateProgress(progress);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // The page's title is used only when the caller passed no title.
                if (TextUtils.isEmpty(WebViewActivity.this.title)) {
                    titleView.setText(title);
                }
            }
        });

    }

    private void initWebSettings() {
        // Forwards the activity's pause, resume and destroy events to the WebView, so it pauses in
        // the background and is destroyed along with the screen.
        getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void destroy() {
                webView.destroy();
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            public void pause() {
                webView.onPause();
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public void resume() {
                webView.onResume();
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        // Page scripts can reach JsBridge's @JavascriptInterface methods through a global object
        // named $App.
        webView.addJavascriptInterface(new JsBridge(), "$App");
        // Relies on initView having already filled url, including the fallback address.
        webView.loadUrl(url);
    }

    /**
     * Fades the bar from fully opaque to invisible over 1500 ms while moving its value from
     * startProgress up to 100; for example, with a start of 60 and an animated fraction of 0.5 the
     * bar shows 60 + 40 × 0.5 = 80. When the fade ends the bar is reset to 0 and hidden, and
     * loaded is cleared.
     */
    private void fadeOutProgress(int startProgress) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(progressBar, "alpha", 1.0f, 0.0f);
        alpha.setDuration(1500);
        alpha.setInterpolator(new DecelerateInterpolator());
        alpha.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();   // 0.0f ~ 1.0f
                int offset = 100 - startProgress;
                progressBar.setProgress((int) (startProgress + offset * fraction));
            }
        });
        alpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                progressBar.setProgress(0);
                progressBar.setVisibility(View.GONE);
                loaded = false;
            }
        });
        alpha.start();
    }

    private void animateProgress(int progress) {
        // Animates the bar's "progress" property over 300 ms, from the last value read in
        // onProgressChanged to the new one.
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", this.progress, progress);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();

    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The integer division truncates, so 2999 ms is recorded as 2 seconds.
        long usetime = System.currentTimeMillis() - startTime;
        // The url must match exactly, so a time is recorded only when the caller opened one of
        // these two agreement addresses.
        if (TextUtils.equals(url, BaseNetWorkAllApi.HTML_PRIVACY_AGREEMENT)) {//隐私协议
            AgreementTimer.recordPrivacyAgreementTime((int) (usetime / 1000));
        } else if (TextUtils.equals(url, BaseNetWorkAllApi.HTML_USER_AGREEMENT)) {//用户协议
            AgreementTimer.recordUserAgreementTime((int) (usetime / 1000));
        }
    }

    // 监听返回键的动作
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen at once without stepping back through the WebView's page history,
        // and false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    /**
     * Bridge object exposed to page scripts as $App.
     */
    private class JsBridge {


        /**
         * Expects a JSON string with "nick" and "txCode" keys, where a missing key yields an empty
         * string. It opens the chat with those values and then closes this screen; a string that
         * is not valid JSON is only printed, and the screen stays open.
         */
        @JavascriptInterface
        public void onItemClick(String msg) {
            try {
                JSONObject jsonObject = new JSONObject(msg);
                String nick = jsonObject.optString("nick");
                String txCode = jsonObject.optString("txCode");
                ChatActivity.start2(WebViewActivity.this, txCode, nick);
                finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


    }
}
