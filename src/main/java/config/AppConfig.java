/*
 * Process-wide mutable static settings: app variant and channel numbers, review and feature
 * switches, avatar defaults and call-state flags.
 */
package config;

/**
 * 应用配置（渠道、审核模式、默认头像、通话状态）
 */
public class AppConfig {
    /** 1 = 主包（美颜key取meiyankey），其他取meiyankeyTanPu；2 = CS 版，3 = CSSJ 版，4 = 精简包；MainActivity 按此选各页版式 */
    public static int appType = 1;
    /** 渠道号，BaseAppLication 按渠道包覆盖 */
    public static int channelId = 1;
    /** 注册来源 */
    public static int comeFrom = 1;
    public static String beautyKey = "";

    /** 审核模式开关 */
    public static boolean isReviewMode = false;
    /**
     * Each review-style flag is a separate field, and setting one does not change the others.
     */
    public static boolean reviewMode = false;
    public static boolean auditMode = false;
    public static boolean IOS_REVIEW_MODE = false;
    public static boolean liteMode = false;
    public static boolean vipDisabled = false;

    public static boolean SHOW_GIFT_BALANCE = true;
    public static boolean showCamera = true;
    public static boolean showCertificationAudit = true;
    public static boolean showPushSetting = true;
    public static boolean useOldUpdateUrl = false;

    /** 未设置头像时的默认头像 */
    public static String defaultAvatar = "";
    /**
     * Copied from defaultAvatar once at class load, so assigning defaultAvatar later leaves these
     * two unchanged.
     */
    public static String femaleAvatar = defaultAvatar;
    public static String maleAvatar = defaultAvatar;

    /** 通话中 */
    public static boolean isCalling = false;
    /**
     * Independent of isCalling and isInCall; each starts false and must be set on its own.
     */
    public static boolean inCall = false;
    public static boolean isInCall = false;
}
