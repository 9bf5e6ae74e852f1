/*
 * Application subclass that, on start, publishes itself and main-thread handles through static
 * fields, sets up HTTP, may start the third-party SDKs, prepares external folders and tracks live
 * activities. onCreate drives everything: it fills the static instance fields first, so getApp,
 * getAppContext and the IM listeners' logout calls depend on it having run. initThirdPartySdks
 * runs from onCreate only when the stored isFirstEnter flag is "true"; it sets up crash reporting,
 * the IM SDK with its custom chat message types, analytics, the Fresco pipeline from
 * buildImageLoaderConfig, and push. A lifecycle callback keeps activityStack newest-first for
 * getTopActivity, and HostMatchVerifier checks hostnames against a comma-separated allow list.
 */
package com.torteren.secondmoveliveproject.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import auth.AuthPageHelper;

import channel.ChannelUtil;

import com.by.im.IMManager;
import com.by.im.holder.IMArticleMessageHolder;
import com.by.im.holder.IMAutoMatchMessageHolder;
import com.by.im.holder.IMCSImageMessageHolder;
import com.by.im.holder.IMCrazyAdventureManMessageHolder;
import com.by.im.holder.IMCrazyAdventureMessageHolder;
import com.by.im.holder.IMDestinyPoolMessageHolder;
import com.by.im.holder.IMExchangePicMessageHolder;
import com.by.im.holder.IMGiftMessageHolder;
import com.by.im.holder.IMGroupRedPackMessageHolder;
import com.by.im.holder.IMInviteZoneMessageHolder;
import com.by.im.holder.IMMiniCircleMessageHolder;
import com.by.im.holder.IMPickUpMessageHolder;
import com.by.im.holder.IMPushMessageHolder;
import com.by.im.holder.IMRedPackMessageHolder;
import com.by.im.holder.IMSpanMessageHolder;
import com.by.im.holder.IMTipMessageHolder;
import com.by.im.holder.IMWantGiftMessageHolder;
import com.by.im.message.IMArticleMessageBean;
import com.by.im.message.IMAutoMatchMessageBean;
import com.by.im.message.IMCSImageMessageBean;
import com.by.im.message.IMCrazyAdventureManMessageBean;
import com.by.im.message.IMCrazyAdventureMessageBean;
import com.by.im.message.IMDestinyPoolMessageBean;
import com.by.im.message.IMExchangePicMessageBean;
import com.by.im.message.IMGiftMessageBean;
import com.by.im.message.IMGroupRedPackMessageBean;
import com.by.im.message.IMInviteZoneMessageBean;
import com.by.im.message.IMLevelUpMessageBean;
import com.by.im.message.IMMiniCircleMessageBean;
import com.by.im.message.IMPickUpMessageBean;
import com.by.im.message.IMPushMessageBean;
import com.by.im.message.IMRedPackMessageBean;
import com.by.im.message.IMSpanMessageBean;
import com.by.im.message.IMTipMessageBean;
import com.by.im.message.IMWantGiftMessageBean;
import com.chengz.czapp.R;
import com.facebook.common.internal.Supplier;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.mobile.auth.gatewayauth.activity.AuthWebVeiwActivity;
import com.opensource.svgaplayer.SVGAParser;
import com.torteren.secondmoveliveproject.utils.LoginUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.classicui.ClassicUIService;
import com.tencent.qcloudnew.tim.uikit.base.TXAppLication;
import com.tencent.qcloudnew.tim.uikit.utils.BackgroundTasks;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import config.AppConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import lifecycle.ActivityTracker;

import push.PushInit;

import startup.InitConfig;
import startup.InitManager;

import stat.StatInit;

public class BaseAppLication extends TXAppLication {
    /**
     * Each instance gets its own layout params object, created before onCreate runs.
     */
    public BaseAppLication() {
        layoutParams = new WindowManager.LayoutParams();
    }

    public static Context appContext;
    public static List<Object> eventListeners = new CopyOnWriteArrayList<>();
    public static ArrayList<String> cachedStrings = new ArrayList<>();
    public String filesDirPath;
    public String unusedPath;
    public String musicDirPath;
    /**
     * 30 * 1024 * 1024 = 31457280 bytes (30 MiB), used by buildImageLoaderConfig as both the
     * bitmap cache size limit and the eviction queue size limit.
     */
    public static int cacheSize = 30 * 1024 * 1024;
    public static boolean enableFlagJ = true;
    public static boolean enableFlagK = true;
    public static boolean enableFlagL = true;
    public static boolean enableFlagM = true;
    public static boolean enableFlagN = true;
    public static int status;


    /**
     * Reads the static instance set in onCreate, so calling this before onCreate throws
     * NullPointerException.
     */
    public static Context getAppContext() {
        return BaseAppLication.instance.getApplicationContext();
    }

    /**
     * Stays -1 until onCreate records the main thread id.
     */
    public static int mainThreadId = -1;
    public WindowManager.LayoutParams layoutParams;
    public static BaseAppLication instance;
    public static Handler mainHandler;
    public static BaseAppLication application = null;
    /**
     * Holds created but not yet destroyed activities, newest at index 0. It is null until onCreate
     * creates it.
     */
    public static ArrayList<Activity> activityStack;

    public static BaseAppLication getInstance() {
        return instance;
    }

    public static BaseAppLication getCurrentApplication() {
        return application;
    }

    public static BaseAppLication getApp() {

        return instance;
    }


    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static int getMainThreadId() {

        return mainThreadId;
    }

    /**
     * Index 0 is the most recently created activity because pushActivity inserts at the front.
     * Returns null when no activity is alive.
     */
    public static Activity getTopActivity() {

        if (activityStack.isEmpty()) {
            return null;
        } else {
            return activityStack.get(0);
        }

    }

    /**
     * Inserting at 0 rather than appending keeps the list newest-first, which getTopActivity
     * relies on.
     */
    public static void pushActivity(Activity activity) {
        activityStack.add(0, activity);
    }

    /**
     * Removes by object identity; an activity that was never pushed leaves the list unchanged.
     */
    public static void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 初始化三方根据不同的渠道区分
     */
    public void initThirdPartySdks() {
        // Sets up the shared SVGA parser with this application before any animation is parsed.
        SVGAParser.Companion.shareParser().init(this);
        String channelID = ChannelUtil.getChannel(this);

        // An empty or null channel keeps the current AppConfig.channelId. Otherwise a channel
        // string like "12" becomes 12, and a non-numeric string makes Integer.valueOf throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(channelID)) {
            AppConfig.channelId = Integer.valueOf(channelID);

        }
        InitConfig config = new InitConfig();
        // Startup configuration is handed to InitManager before the SDKs below are configured.
        InitManager.getInstance().init(config);
        Context context = getApplicationContext();
        String packageName = context.getPackageName();
        // The process name is looked up from this process id so that crash upload can be limited
        // to the main process.
        String processName = LoginUtils.getProcessName(android.os.Process.myPid());

        //腾讯bugly
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // The numeric channel id is turned into a string with + "".
        strategy.setAppChannel(AppConfig.channelId + "");  //设置渠道
        // Upload is on when the process name is unknown or equals the package name. For package
        // "com.x", process "com.x" uploads and "com.x:push" does not.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));  //多进程上报的setUploadProcess
        // 第三个参数为SDK调试模式开关，调试模式的行为特性如下：
        // 输出详细的Bugly SDK的Log；每一条Crash都会被立即上报；自定义日志将会在Logcat中输出。
        // 建议在测试阶段建议设置成true，发布时设置为false。
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", true, strategy);//第二个参数是App ID，请从Bugly网站上申请。
        //腾讯IM
        V2TIMSDKConfig v2TIMSDKConfig = new V2TIMSDKConfig();
        // Log level is set on the config before initSDK, which takes the config as its third
        // argument.
        v2TIMSDKConfig.setLogLevel(4);
        V2TIMManager.getInstance().initSDK(this, 0 /* YOUR_IM_SDK_APP_ID */, v2TIMSDKConfig);
        // Default avatar drawable used by the chat UI when a user has no avatar.
        TUIConfig.setDefaultAvatarImage(R.drawable.assistant_icon);
        // Both callbacks log the user out through BaseActivity using the application instance,
        // then show a long toast with the reason.
        V2TIMManager.getInstance().addIMSDKListener(
                new V2TIMSDKListener() {
                    @Override
                    public void onKickedOffline() {
                        super.onKickedOffline();
                        BaseActivity.logout(BaseAppLication.getApp());
                        ToastUtil.toastLongMessage("您的帐号已在其它终端登录");
                    }

                    @Override
                    public void onUserSigExpired() {
                        super.onUserSigExpired();
                        BaseActivity.logout(BaseAppLication.getApp());
                        ToastUtil.toastLongMessage("账号已过期，请重新登录");
                    }
                }
        );
        //注册自定义消息-礼物消息
        TUIChatService.getInstance().addCustomMessageType("send_gift_qy", IMGiftMessageBean.class);
        // Each custom message type is registered twice: TUIChatService maps the payload key string
        // to a bean class, and ClassicUIService maps that bean class to the holder that draws it
        // in the chat list.
        ClassicUIService.getInstance().addMessageType(IMGiftMessageBean.class, IMGiftMessageHolder.class);

        //注册自定义消息礼物秘书，sig
        TUIChatService.getInstance().addCustomMessageType("Custom_Secretary_Message", IMSpanMessageBean.class);
        ClassicUIService.getInstance().addMessageType(IMSpanMessageBean.class, IMSpanMessageHolder.class);
        //文章
        TUIChatService.getInstance().addCustomMessageType("custom_article_message", IMArticleMessageBean.class);
        ClassicUIService.getInstance().addMessageType(IMArticleMessageBean.class, IMArticleMessageHolder.class);
        //视频互拍
        TUIChatService.getInstance().addCustomMessageType("app:custom_exchangepicture", IMExchangePicMessageBean.class);
        ClassicUIService.getInstance().addMessageType(IMExchangePicMessageBean.class, IMExchangePicMessageHolder.class);
        //注册缘分池
        TUIChatService.getInstance().addCustomMessageType("Custom_PoolrReply_Message", IMDestinyPoolMessageBean.class);
        ClassicUIService.getInstance().addMessageType(IMDestinyPoolMessageBean.class, IMDestinyPoolMessageHolder.class);
        //想要礼物
        TUIChatService.getInstance().addCustomMessageType("want_gift_qy", IMWantGiftMessageBean.class);
        ClassicUIService.getInstance().addMessageType(IMWantGiftMessageBean.class, IMWantGiftMessageHolder.class);
        //通用提示消息
        TUIChatService.getInstance().addCustomMessageType("im_tip_qbt", IMTipMessageBean.class);
        ClassicUIService.getInstance().addMessageType(IMTipMessageBean.class, IMTipMessageHolder.class);
        //自动匹配消息
        TUIChatService.getInstance().addCustomMessageType("custom_matching", IMAutoMatchMessageBean.class);
        ClassicUIService.getInstance().addMessageType(IMAutoMatchMessageBean.class, IMAutoMatchMessageHolder.class);
        //心跳提示语
        TUIChatService.getInstance().addCustomMessageType("Custom_pick_up", IMPickUpMessageBean.class);
        ClassicUIService.getInstance().addMessageType(IMPickUpMessageBean.class, IMPickUpMessageHolder.class);
        //疯狂冒险
        TUIChatService.getInstance().addCustomMessageType("im_crazy_adventure", IMCrazyAdventureMessageBean.class);
        ClassicUIService.getInstance().addMessageType(IMCrazyAdventureMessageBean.class, IMCrazyAdventureMessageHolder.class);
        //疯狂冒险男
        TUIChatService.getInstance().addCustomMessageType("im_crazy_adventure_man", IMCrazyAdventureManMessageBean.class);
        ClassicUIService.getInstance().addMessageType(IMCrazyAdventureManMessageBean.class, IMCrazyAdventureManMessageHolder.class);
        //单聊红包
        TUIChatService.getInstance().addCustomMessageType("im_red_pack", IMRedPackMessageBean.class);
        ClassicUIService.getInstance().addMessageType(IMRedPackMessageBean.class, IMRedPackMessageHolder.class);

        //群聊红包
        TUIChatService.getInstance().addCustomMessageType("group_redPacket", IMGroupRedPackMessageBean.class);
        ClassicUIService.getInstance().addMessageType(IMGroupRedPackMessageBean.class, IMGroupRedPackMessageHolder.class);
        //邀请区
        TUIChatService.getInstance().addCustomMessageType("custom_invite_zone", IMInviteZoneMessageBean.class);
        ClassicUIService.getInstance().addMessageType(IMInviteZoneMessageBean.class, IMInviteZoneMessageHolder.class);
        //gifs表情
        TUIChatService.getInstance().addCustomMessageType("Custom_Emoji_Message", IMCSImageMessageBean.class);
        ClassicUIService.getInstance().addMessageType(IMCSImageMessageBean.class, IMCSImageMessageHolder.class);
        //添加邀请进入迷你圈子的消息
        TUIChatService.getInstance().addCustomMessageType("custom_mini_circle", IMMiniCircleMessageBean.class);
        ClassicUIService.getInstance().addMessageType(IMMiniCircleMessageBean.class, IMMiniCircleMessageHolder.class);
        //自定义消息 文字 图片
        TUIChatService.getInstance().addCustomMessageType("Custom_Conversation_Message", IMPushMessageBean.class);
        ClassicUIService.getInstance().addMessageType(IMPushMessageBean.class, IMPushMessageHolder.class);

        //直播间 等级提升的消息

        TUIChatService.getInstance().addCustomMessageType("custom_level_up_message", IMLevelUpMessageBean.class);

        // The level-up type above is registered only on TUIChatService, with no ClassicUIService
        // holder. Umeng is then initialised with a fixed channel string and the phone device type.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "xiaomi", UMConfigure.DEVICE_TYPE_PHONE, null);

        //添加页面统计
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        //初始化图片加载框架
        Fresco.initialize(this, buildImageLoaderConfig(this));

        // Statistics and push (287) start after the IM setup; IMManager.init is called before
        // IMManager.setup.
        StatInit.init(this);
        //初始化腾讯IM
        IMManager.init(this);
        IMManager.setup(this);

        PushInit.init(this);


    }

    /**
     * 初始化外部文件夹路径
     */
    public final void initExternalDirs() {
        // Passing null asks for the app's root external files folder. If external storage is
        // unavailable it returns null and the method exits, leaving filesDirPath and musicDirPath
        // unset.
        File externalFilesDir = this.getExternalFilesDir(null);
        if (externalFilesDir != null) {
            filesDirPath = externalFilesDir.getAbsolutePath();
        } else {
            return;
        }

        // The music subfolder is created on first use with mkdirs so musicDirPath always points at
        // a folder that existed or was just made.
        File externalMusicDir = this.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        if (!externalMusicDir.exists()) {
            externalMusicDir.mkdirs();
        }
        musicDirPath = externalMusicDir.getAbsolutePath();
    }

    /**
     * The memory cache params allow up to cacheSize bytes both in the bitmap cache and in its
     * eviction queue, with the entry counts and single entry size left at Integer.MAX_VALUE. The
     * supplier always returns the same params object, so the limits never change at runtime.
     */
    public final ImagePipelineConfig buildImageLoaderConfig(Context context) {
        //缓存参数
        final MemoryCacheParams cacheParams = new MemoryCacheParams(
                cacheSize,
                Integer.MAX_VALUE,
                cacheSize,
                Integer.MAX_VALUE,
                Integer.MAX_VALUE);
        //缓存参数的提供者
        final Supplier<MemoryCacheParams> paramsSupplier = new Supplier<MemoryCacheParams>() {
            @Override
            public MemoryCacheParams get() {
                return cacheParams;
            }
        };
        //创建配置
        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(context);
        builder.setBitmapMemoryCacheParamsSupplier(paramsSupplier);
        return builder.build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // application, appContext and instance all point at this object; they are set before
        // anything else so the SDK init and callbacks below can use them.
        application = this;
        appContext = this;
        this.instance = this;
        // onCreate runs on the main thread, so this records the main thread id, and the
        // no-argument Handler on the next line is bound to the main looper.
        mainThreadId = android.os.Process.myTid();
        mainHandler = new android.os.Handler();
        // EasyHttp is set up before initThirdPartySdks and before any activity is created.
        EasyHttp.init(this);

        // The flag is read with a default of "", so a missing value counts as not "true" and the
        // SDKs are not started here.
        if (TextUtils.equals(SharedPreferencesUtils.getString(this, "isFirstEnter", ""), "true")) {
            initThirdPartySdks();
        }
        initExternalDirs();
        BackgroundTasks.initInstance();
        // The list is created only after initThirdPartySdks runs, and before any activity callback
        // can push into it.
        activityStack = new ArrayList<>();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // Every created activity is pushed to the front of activityStack and also reported
                // to ActivityTracker.
                pushActivity(activity);
                if (activity instanceof AuthWebVeiwActivity) {
                    AuthPageHelper.onWebPageCreated(5);
                }

                ActivityTracker.getInstance().onActivityCreated(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {


            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {


            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // Removal mirrors onActivityCreated, so the stack holds only live activities.
                removeActivity(activity);
                ActivityTracker.getInstance().onActivityDestroyed(activity);
            }
        });

    }

    //HostnameVerifier
    public static class HostMatchVerifier implements HostnameVerifier {

        // 允许访问的主机白名单
        public String host;

        public HostMatchVerifier(String host) {
            this.host = host;
        }

        @Override
        public boolean verify(String hostname,
                              SSLSession session) {
            // A null or empty host rejects every hostname. Otherwise host is a comma-separated list
            // and the hostname must equal one entry, so host "a.test,b.test" accepts both "a.test" and "b.test".
            if (this.host == null || "".equals(this.host)) {
                return false;
            } else {
                // Entries are trimmed and compared ignoring case, so host " A.test, b.test"
                // accepts "a.test" and "B.TEST".
                for (String allowed : this.host.split(",")) {
                    if (allowed.trim().equalsIgnoreCase(hostname)) {
                        return true;
                    }
                }
                return false;
            }
        }

    }


}
