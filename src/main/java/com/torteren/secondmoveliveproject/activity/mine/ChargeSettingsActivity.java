/*
 * Loads, shows and edits the user's charge settings: the price of a message, of a voice minute and
 * of a video minute, plus voice and video on/off switches, with an HTML explanation shown below.
 * initView shows a loading indicator and calls loadSettings, which parses the server reply with
 * Gson into the shared fields and then refreshes the labels, switch icons, tv3 and the WebView.
 * Tapping a price label opens a picker built from the matching option list in priceList, and
 * picking an option calls savePrice. Tapping a switch calls updateSwitchStatus. Both requests call
 * loadSettings again on success, so the screen follows the server's values.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.PriceSetting;
import com.torteren.secondmoveliveproject.utils.ToastUtil2;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import picker.ItemPickerDialog;

public class ChargeSettingsActivity extends BaseActivity {
    @BindView(R.id.tilt_left_img)
    ImageView tiltLeftImg;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tilt_right_img)
    ImageView tiltRightImg;
    @BindView(R.id.tilt_right_tv)
    TextView tiltRightTv;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.rl_moreOnclick)
    RelativeLayout rlMoreOnclick;
    @BindView(R.id.tvMessagePriceSet)
    TextView tvMessagePriceSet;
    @BindView(R.id.ivSwitchVoice)
    ImageView ivSwitchVoice;
    @BindView(R.id.tvVoicePriceSet)
    TextView tvVoicePriceSet;
    @BindView(R.id.ivSwitchVideo)
    ImageView ivSwitchVideo;
    @BindView(R.id.tvVideoPriceSet)
    TextView tvVideoPriceSet;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.webview)
    WebView mWebView;
    /**
     * Both stay null until the first successful loadSettings, which is why each price click case
     * returns early while priceList is null.
     */
    public PriceSetting.DataBean.UserBean user;
    public PriceSetting.DataBean.PriceListBean priceList;

    /**
     * Prices are kept as the server's strings and parsed with Double.parseDouble when shown and
     * when matched to picker options, so "5" and "5.0" count as the same price.
     */
    public String messagePrice;
    public String videoPrice;
    public String voicePrice;
    /**
     * A value of 1 shows the open switch icon; any other value shows the closed one.
     */
    public Integer videoStatus;
    public Integer voiceStatus;
    /**
     * The last matched picker index for each kind is kept between openings; if the current price
     * matches no option, the previous index is preselected, and that starts at 0.
     */
    public int messagePriceIndex, videoPriceIndex, voicePriceIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_charge_settings;
    }

    @Override
    public void initView() {
        tvTitle.setText("收费设置");
        // The indicator is dismissed by hideLoading in both of loadSettings' callbacks.
        showLoading();
        loadSettings();
        initWebView();
    }

    /**
     * Links the WebView to the activity lifecycle and sets how it renders; its content is filled
     * in later by loadSettings.
     */
    public final void initWebView() {
        // The observer forwards resume and pause so the page's work stops while the screen is
        // hidden, and it destroys the WebView with the activity.
        getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public void resume() {
                mWebView.onResume();
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            public void pause() {
                mWebView.onPause();
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void destroy() {
                mWebView.destroy();
            }
        });
        mWebView.getSettings().setJavaScriptEnabled(true);
        // 是否允许JS调用window.open，新开窗口,默认为false
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // 开启 DOM storage 功能
        mWebView.getSettings().setDomStorageEnabled(true);

        // A wide viewport together with overview mode scales the explanation page to fit the
        // view's width.
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setBuiltInZoomControls(false);//设置内置的缩放控件。隐藏缩放控件

        //设置WebView的渲染优先级, 默认值 NORMAL
        //这里设置 HIGH ,WebView 会优先渲染该 WebView
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 设置地理位置权限开启
        mWebView.getSettings().setGeolocationEnabled(true);
        // 是否允许访问文件，默认允许
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setTextSize(WebSettings.TextSize.LARGER);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and routes the @OnClick views to onClick through
        // ChargeSettingsActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves every clickable view; rlWebview and tv3 both open the same rule page with
     * tag "charge".
     */
    @OnClick({R.id.ivSwitchVideo, R.id.ivSwitchVoice, R.id.tv3, R.id.tilt_left_img, R.id.tvMessagePriceSet, R.id.tvVoicePriceSet, R.id.tvVideoPriceSet, R.id.rlWebview})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivSwitchVideo:
                // Only the type is sent, "2" for video and "1" for voice, with no new state; the
                // icon changes only once loadSettings shows the server's status.
                updateSwitchStatus("2");
                break;
            case R.id.ivSwitchVoice:
                updateSwitchStatus("1");
                break;
            case R.id.rlWebview:
            case R.id.tv3:
                startActivity(new Intent(this, InviteRuleActivity.class).putExtra("tag", "charge"));
                break;
            case R.id.tilt_left_img:
                finish();
                break;
            // All three price cases follow the same steps: collect the option labels, preselect
            // the option whose numeric price equals the current one, and save the chosen option's
            // price. For example, with messagePrice "10" and option prices "0", "10" and "20",
            // index 1 is preselected.
            case R.id.tvMessagePriceSet: {
                if (priceList == null) {
                    break;
                }
                List<PriceSetting.DataBean.PriceListBean._$1Bean> prices = priceList.get_$1();
                ItemPickerDialog picker = new ItemPickerDialog<String>(this);
                final ArrayList<String> surfaceNames = new ArrayList<>();
                for (int i = 0; i < prices.size(); i++) {
                    surfaceNames.add(prices.get(i).getSurfaceName());
                }
                picker.setItems(surfaceNames);
                for (int i = 0; i < prices.size(); i++) {
                    // If several options share a price, the last match wins because the loop does
                    // not stop early.
                    if (Double.parseDouble(messagePrice) == Double.parseDouble(prices.get(i).getPrice())) {
                        messagePriceIndex = i;
                    }
                }
                picker.setSelectedIndex(messagePriceIndex);
                picker.setOnItemPickedListener(new ItemPickerDialog.OnItemPickedListener() {
                    @Override
                    public void onItemPicked(int firstIndex, int secondIndex, int thirdIndex) {
                        // The label shows the picked option's own text at once; a later reload
                        // replaces it with the formatted server value.
                        String priceText = surfaceNames.get(firstIndex);
                        String price = prices.get(firstIndex).getPrice();
                        // The message price is saved with type "1", the voice price with "2" and
                        // the video price with "3".
                        savePrice(price, "1");
                        tvMessagePriceSet.setText(priceText);
                    }
                });
                picker.show();
                break;
            }
            case R.id.tvVoicePriceSet: {
                if (priceList == null) {
                    break;
                }
                List<PriceSetting.DataBean.PriceListBean._$2Bean> pricess = priceList.get_$2();
                ItemPickerDialog picker = new ItemPickerDialog<String>(this);
                final ArrayList<String> surfaceNames = new ArrayList<>();
                for (int i = 0; i < pricess.size(); i++) {
                    surfaceNames.add(pricess.get(i).getSurfaceName());
                }
                picker.setItems(surfaceNames);
                for (int i = 0; i < pricess.size(); i++) {
                    if (Double.parseDouble(voicePrice) == Double.parseDouble(pricess.get(i).getPrice())) {
                        voicePriceIndex = i;
                    }
                }
                picker.setSelectedIndex(voicePriceIndex);
                picker.setOnItemPickedListener(new ItemPickerDialog.OnItemPickedListener() {
                    @Override
                    public void onItemPicked(int firstIndex, int secondIndex, int thirdIndex) {
                        String priceText = surfaceNames.get(firstIndex);
                        String price = pricess.get(firstIndex).getPrice();
                        savePrice(price, "2");
                        tvVoicePriceSet.setText(priceText);
                    }
                });
                picker.show();
                break;
            }
            case R.id.tvVideoPriceSet: {
                if (priceList == null) {
                    break;
                }
                List<PriceSetting.DataBean.PriceListBean._$3Bean> pricesss = priceList.get_$3();
                ItemPickerDialog picker = new ItemPickerDialog<String>(this);
                final ArrayList<String> surfaceNames = new ArrayList<>();
                for (int i = 0; i < pricesss.size(); i++) {
                    surfaceNames.add(pricesss.get(i).getSurfaceName());
                }
                picker.setItems(surfaceNames);
                // Only the video picker sets its text size and colour; the other two keep the
                // picker's defaults.
                picker.setTextSize(14.0F);
                picker.setTextColor(getResources().getColor(R.color.main_text3));
                for (int i = 0; i < pricesss.size(); i++) {
                    if (Double.parseDouble(videoPrice) == Double.parseDouble(pricesss.get(i).getPrice())) {
                        videoPriceIndex = i;
                    }
                }
                picker.setSelectedIndex(videoPriceIndex);
                picker.setOnItemPickedListener(new ItemPickerDialog.OnItemPickedListener() {
                    @Override
                    public void onItemPicked(int firstIndex, int secondIndex, int thirdIndex) {
                        String priceText = surfaceNames.get(firstIndex);
                        String price = pricesss.get(firstIndex).getPrice();
                        savePrice(price, "3");
                        tvVideoPriceSet.setText(priceText);
                    }
                });
                picker.show();
                break;
            }
        }
    }

    /**
     * Sends the chosen option's raw price string with its kind as "type". The loading message
     * stays up until either callback hides it.
     */
    public final void savePrice(String price, String type) {
        showLoadingWithMessage("设置中...");
        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_saveMessagePrice)
                .params("type", type)
                .params("price", price);
        post.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String response) {
                hideLoading();
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.optInt("code");
                    // Code 9009 shows the server's msg and then reloads. Code 0 reloads silently.
                    // Any other code does nothing more, leaving the label as the picker set it.
                    if (code == 9009) {
                        ToastUtil2.showToastAsync(object.optString("msg"));
                        loadSettings();
                    } else if (code == 0) {
                        loadSettings();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends only the kind to switch ("1" voice, "2" video). The new state is read back through
     * loadSettings.
     */
    public final void updateSwitchStatus(String type) {
        showLoading();
        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.App_updateMessageStatus)
                .params("type", type);
        post.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String response) {
                hideLoading();
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.optInt("code");

                    // Only code 0 triggers a reload, so on any other code the icons keep their
                    // previous state.
                    if (code == 0) {
                        loadSettings();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows no indicator itself; callers show one, and both callbacks hide it. The fields and
     * views change only when the reply's code is 0.
     */
    public final void loadSettings() {
        EasyHttp.post(BaseNetWorkAllApi.APP_priceSetting)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.optInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                // After the code check on a JSONObject, the same string is parsed
                                // again in full into PriceSetting.
                                PriceSetting priceSetting = gson.fromJson(s, PriceSetting.class);
                                String explain = priceSetting.getData().getExplain();
                                // The explanation HTML is rendered into tv3 and is also loaded
                                // into the WebView below.
                                RichText.fromHtml(explain).into(tv3);
                                user = priceSetting.getData().getUser();
                                priceList = priceSetting.getData().getPriceList();
                                messagePrice = user.getMessagePrice();
                                videoPrice = user.getVideoPrice();
                                videoStatus = user.getVideoStatus();
                                voicePrice = user.getVoicePrice();
                                voiceStatus = user.getVoiceStatus();
                                // A price that parses to zero shows "免费"; otherwise the number
                                // plus its unit. For example, messagePrice "5" shows "5钻石/条" and
                                // voicePrice "2" shows "2钻石/分钟".
                                if (Double.parseDouble(messagePrice) == 0) {
                                    tvMessagePriceSet.setText("免费");
                                } else {
                                    tvMessagePriceSet.setText(messagePrice + "钻石/条");
                                }
                                if (Double.parseDouble(voicePrice) == 0) {
                                    tvVoicePriceSet.setText("免费");
                                } else {
                                    tvVoicePriceSet.setText(voicePrice + "钻石/分钟");
                                }
                                if (Double.parseDouble(videoPrice) == 0) {
                                    tvVideoPriceSet.setText("免费");
                                } else {
                                    tvVideoPriceSet.setText(videoPrice + "钻石/分钟");
                                }
                                // videoStatus and voiceStatus are Integer objects and are unboxed
                                // for the comparison with 1.
                                if (videoStatus == 1) {
                                    ivSwitchVideo.setImageResource(R.drawable.mine_switch_open);
                                } else ivSwitchVideo.setImageResource(R.drawable.mine_switch_close);
                                if (voiceStatus == 1) {
                                    ivSwitchVoice.setImageResource(R.drawable.mine_switch_open);
                                } else ivSwitchVoice.setImageResource(R.drawable.mine_switch_close);
                                // Loads the explanation as HTML with an empty base URL and no
                                // history URL.
                                mWebView.loadDataWithBaseURL("", explain, "text/html", "utf-8", null);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }
                });
    }
}
