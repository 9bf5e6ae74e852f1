/*
 * Collects the server's endpoint paths as string constants grouped by feature, plus a few full H5
 * page addresses. Every relative path begins with api/ and has no leading slash, so it joins
 * directly onto baseUrlIP, which ends with a slash. baseUrlIP is read from a system property once
 * at class load, and the H5 addresses are derived from it at the same time. The api/ paths are
 * compile-time constants that javac copies into each class that uses them.
 */
package com.tencent.RxRetrofitHttp.api;

/**
 * 接口地址：相对 baseUrlIP 的路径（EasyHttp 拼接）；H5 页面为完整地址。
 * baseUrlIP 指向本机的服务端，可用系统属性 czapp.server 改写。
 */
public class BaseNetWorkAllApi {
    /**
     * System.getProperty runs once during class initialization, so setting czapp.server later
     * changes neither this value nor the H5 addresses. An override without a trailing slash would
     * run the port straight into the path: a value ending in :9000 would give
     * :9000h5/user_agreement.html.
     */
    public static final String baseUrlIP = System.getProperty("czapp.server", "http://127.0.0.1:8080/");

    // 图形验证码（baseUrlIP + APP_vercode）
    public static final String APP_vercode = "api/vercode";
    // H5 页面
    public static final String HTML_USER_AGREEMENT = baseUrlIP + "h5/user_agreement.html";
    /**
     * These addresses are built by concatenating baseUrlIP, so they are not compile-time
     * constants, and an override of the property moves the H5 pages along with the API.
     */
    public static final String HTML_PRIVACY_AGREEMENT = baseUrlIP + "h5/privacy_agreement.html";
    public static final String HTML_RECHAGER = baseUrlIP + "h5/recharge_agreement.html";
    /**
     * Despite its name, BASE_H5_URL is one complete page address, not a prefix to append to.
     */
    public static final String BASE_H5_URL = baseUrlIP + "h5/couple_face.html";

    // 登录 / 注册
    public static final String APP_login = "api/login";
    /**
     * Path text is lower-case even where the constant name is mixed case, e.g. APP_Register maps
     * to api/register, so search by the string when tracing a route.
     */
    public static final String APP_Register = "api/register";
    public static final String APP_GetCode = "api/getcode";
    public static final String APP_SEND_LOGIN_CODE = "api/send_login_code";
    public static final String APP_THIRDTOKENREGISTER = "api/thirdtokenregister";
    public static final String APP_zhaohui_pass = "api/zhaohui_pass";
    public static final String APP_user_xiugai = "api/user_xiugai";
    public static final String APP_completeMaterial = "api/completematerial";

    // 资料 / 设置 / 隐私
    public static final String APP_getMessage = "api/getmessage";
    public static final String APP_upnick = "api/upnick";
    // 修改资料中的标签（biaoqianname）、签名（mysign），只改所传的项
    public static final String APP_updateProfile = "api/update_profile";
    public static final String APP_REMARK = "api/remark";
    public static final String APP_lookTinfo = "api/looktinfo";
    public static final String APP_FOLLOW = "api/follow";
    public static final String APP_VISITOR_LIST = "api/visitor_list";
    public static final String APP_WRITEOFF = "api/writeoff";
    /**
     * Youth mode uses three separate paths: status, open and close.
     */
    public static final String APP_YOUTH_MODE_STATUS = "api/youth_mode_status";
    public static final String APP_YOUTH_MODE_OPEN = "api/youth_mode_open";
    public static final String APP_YOUTH_MODE_CLOSE = "api/youth_mode_close";
    public static final String APP_appversion = "api/appversion";
    public static final String APP_appshezhi_liwu = "api/appshezhi_liwu";
    public static final String SET_ANONYMOUS = "api/set_anonymous";
    public static final String APP_USERSETTING_GET = "api/usersetting_get";
    public static final String APP_USERSETTING = "api/usersetting";
    public static final String APP_AREA_UPDATE = "api/area_update";
    public static final String APP_UPDATE_STEALTH = "api/update_stealth";
    public static final String APP_SHOW_MOBILE_RULE = "api/show_mobile_rule";
    public static final String APP_ADD_UNLOCK_ZONE_GIFT = "api/add_unlock_zone_gift";
    public static final String APP_priceSetting = "api/pricesetting";
    public static final String APP_saveMessagePrice = "api/savemessageprice";
    /**
     * This constant is spelled with an App_ prefix, not APP_, and references must match that exact
     * case.
     */
    public static final String App_updateMessageStatus = "api/updatemessagestatus";
    public static final String APP_WMAGREEMENT = "api/wmagreement";

    // 认证
    public static final String APP_AUTH_LIST = "api/auth_list";
    public static final String APP_UPLOAD = "api/upload";
    public static final String APP_REALAUTH = "api/realauth";
    public static final String APP_realNameAuth = "api/realnameauth";
    public static final String APP_carAuth = "api/carauth";
    public static final String APP_eduAuth = "api/eduauth";
    public static final String APP_houseAuth = "api/houseauth";
    // 语音签名（VOICE 认证项）：voice 录音地址、seconds 秒数
    public static final String APP_voiceAuth = "api/voiceauth";
    public static final String APP_renzheng_getShiming = "api/renzheng_getshiming";
    public static final String APP_renzheng_save = "api/renzheng_save";
    public static final String APP_renzheng_getShipin = "api/renzheng_getshipin";
    public static final String APP_saveshipin = "api/saveshipin";

    // 钱包 / 支付
    public static final String APP_wallet_list = "api/wallet_list";
    public static final String APP_getRechargeAmountList = "api/getrechargeamountlist";
    public static final String APP_diamondRecharge = "api/diamondrecharge";
    public static final String APP_alipay_diamondRecharge = "api/alipay_diamondrecharge";
    public static final String GET_TOPUP_REMIND = "api/get_topup_remind";
    public static final String GET_FIRST_RECHARGE = "api/get_first_recharge";
    public static final String APP_cashMoney = "api/cashmoney";
    public static final String APP_COLLECTION_GET = "api/collection_get";
    public static final String APP_COLLECTION_SAVE = "api/collection_save";
    public static final String APP_addCash = "api/addcash";
    public static final String APP_savezhifu = "api/savezhifu";
    public static final String APP_getMeKnapsack = "api/getmeknapsack";

    // VIP
    public static final String APP_VIP_LIST = "api/vip_list";
    public static final String APP_openVip = "api/openvip";

    // 邀请
    public static final String APP_yaoqing = "api/yaoqing";
    public static final String APP_INVITE1 = "api/invite1";
    public static final String APP_INVITE2 = "api/invite2";
    public static final String APP_INVITE3 = "api/invite3";

    // 任务 / 签到 / 配置
    public static final String APP_GET_USER_TASKS = "api/get_user_tasks";
    public static final String CLAIM_THE_TASK = "api/claim_the_task";
    public static final String GET_TASK_PROGRESS = "api/get_task_progress";
    public static final String GET_SYSTEM_CONFIG = "api/get_system_config";
    /**
     * APP_qiandao, SIGN_IN_SUBMIT and DAILY_SIGN_IN are three different paths, so switching
     * between them changes the server route.
     */
    public static final String APP_qiandao = "api/qiandao";
    public static final String CLAIM_FREE_TIME = "api/claim_free_time";

    // 动态
    public static final String APP_DYNAMIC_NEW = "api/dynamic_new";
    public static final String APP_ADDDONGTAI_NEW = "api/adddongtai_new";
    public static final String DYNAMIC_LIST_NEW = "api/dynamic_list_new";
    public static final String APP_CLASS_DYNAMIC_LIST = "api/class_dynamic_list";
    public static final String APP_getTdongtai = "api/gettdongtai";
    public static final String APP_updateDongtaiLike = "api/updatedongtailike";
    public static final String APP_delDongtai = "api/deldongtai";
    /**
     * APP_DYNAMIC_TOP and CIRCLE_DYNAMIC_TOP are different routes, and the circle group has its
     * own like, delete and top paths apart from these.
     */
    public static final String APP_DYNAMIC_TOP = "api/dynamic_top";
    public static final String APP_getDhuifuList = "api/getdhuifulist";
    public static final String APP_replyToComments = "api/replytocomments";
    public static final String APP_updatePinglunLike = "api/updatepinglunlike";
    public static final String REVKE_REPORT = "api/revke_report";
    public static final String APP_beckoningGift = "api/beckoninggift";
    public static final String APP_SCROLL_SCREEN = "api/scroll_screen";
    public static final String APP_ZONE_DYNAMIC_RELEASE = "api/zone_dynamic_release";

    // 缘分池 / 打招呼 / 圈子
    public static final String APP_DESTINY_POOL_CATCH = "api/destiny_pool_catch";
    public static final String APP_DESTINY_POOL_RELEASE = "api/destiny_pool_release";
    public static final String APP_DESTINY_POOL_MSG = "api/destiny_pool_msg";
    /**
     * getSayHiList and upDataAiSayHi are lower camel case, as are isHAVEBALANCE and getUserOnLine
     * elsewhere, but their path strings are still lower-case.
     */
    public static final String getSayHiList = "api/getsayhilist";
    public static final String upDataAiSayHi = "api/updataaisayhi";
    public static final String ADD_SAY_HI = "api/addsayhi";
    public static final String CIRCLE_SAY_HI_LIST = "api/circle_say_hi_list";
    public static final String CIRCLE_SAY_HI_DEFAULT = "api/circle_say_hi_default";
    public static final String APP_UNLOCK_WCHAT = "api/unlock_wchat";

    // 通话 / 匹配
    public static final String APP_USERCHATSTATUS = "api/userchatstatus";
    public static final String isHAVEBALANCE = "api/ishavebalance";
    public static final String APP_whetherToMatchInTheVideo = "api/whethertomatchinthevideo";
    public static final String APP_DIAMONDENOUGH = "api/diamondenough";
    public static final String APP_GETBALANCE = "api/getbalance";

    // 聊天
    public static final String APP_RECORD_CHAT_NEW_1006 = "api/record_chat_new_1006";
    public static final String APP_TEXTFEEDEDUCTION = "api/textfeededuction";
    public static final String APP_1v1songli = "api/1v1songli";
    public static final String APP_EXPRESSIONSLIST = "api/expressionslist";
    public static final String APP_EXPRESSIONSDEL = "api/expressionsdel";
    /**
     * AddCommonWordsActivity posts a single content parameter with the access token to this path
     * and treats code 0 in the reply as success.
     */
    public static final String APP_EXPRESSIONSADD = "api/expressionsadd";
    public static final String getUserOnLine = "api/getuseronline";

    // 圈子（viewmodel.CircleViewModel）
    public static final String CIRCLE_MY_LIST = "api/circle_my_list";
    public static final String CIRCLE_INFO = "api/circle_info";
    public static final String CIRCLE_CREATE = "api/circle_create";
    public static final String CIRCLE_EDIT = "api/circle_edit";
    public static final String CIRCLE_UPDATE = "api/circle_update";
    public static final String CIRCLE_NOTICE_UPDATE = "api/circle_notice_update";
    public static final String CIRCLE_APPLY_MASTER = "api/circle_apply_master";
    public static final String CIRCLE_TAGS = "api/circle_tags";
    public static final String CIRCLE_TOPIC_LABELS = "api/circle_topic_labels";
    public static final String CIRCLE_SEARCH = "api/circle_search";
    public static final String CIRCLE_SEARCH_USER = "api/circle_search_user";
    public static final String CIRCLE_ORDERS = "api/circle_orders";
    public static final String CIRCLE_VISITORS = "api/circle_visitors";
    public static final String CIRCLE_PAY = "api/circle_pay";
    public static final String CIRCLE_DYNAMIC_RELEASE = "api/circle_dynamic_release";
    public static final String CIRCLE_DYNAMIC_LIST = "api/circle_dynamic_list";
    public static final String CIRCLE_DYNAMIC_INFO = "api/circle_dynamic_info";
    public static final String CIRCLE_DYNAMIC_BROWSE = "api/circle_dynamic_browse";
    public static final String CIRCLE_DYNAMIC_BUY = "api/circle_dynamic_buy";
    public static final String CIRCLE_COMMENT_LIST = "api/circle_comment_list";
    public static final String CIRCLE_COMMENT_ADD = "api/circle_comment_add";
    public static final String CIRCLE_COMMENT_LIKE = "api/circle_comment_like";
    public static final String CIRCLE_COMMENT_UNLIKE = "api/circle_comment_unlike";
    public static final String CIRCLE_DYNAMIC_LIKE = "api/circle_dynamic_like";
    public static final String CIRCLE_DYNAMIC_UNLIKE = "api/circle_dynamic_unlike";
    public static final String CIRCLE_DYNAMIC_DELETE = "api/circle_dynamic_delete";
    public static final String CIRCLE_DYNAMIC_TOP = "api/circle_dynamic_top";
    public static final String CIRCLE_DYNAMIC_ESSENCE = "api/circle_dynamic_essence";
    public static final String CIRCLE_JOIN = "api/circle_join";

    // 由 ViewModel 调用、服务端替身 stubs/server 提供的接口：礼物、动态评论、举报、排行榜
    public static final String APP_GIFT_LIST = "api/gift_list";
    public static final String APP_DYNAMIC_DETAIL = "api/dynamic_detail";
    /**
     * APP_COMMENT_LIST and APP_COMMENT_ADD are separate routes from the circle group's
     * CIRCLE_COMMENT_LIST and CIRCLE_COMMENT_ADD.
     */
    public static final String APP_COMMENT_LIST = "api/comment_list";
    public static final String APP_COMMENT_ADD = "api/comment_add";
    public static final String APP_REPORT_ADD = "api/report_add";
    public static final String APP_REPORT_LIST = "api/report_list";
    public static final String APP_RANK_LIST = "api/rank_list";

    // 个人资料 / 免打扰 / 女神等级（viewmodel.CertificationAuditViewModel）
    public static final String DISTURB_UPDATE = "api/disturb_update";
    public static final String GODDESS_LEVEL_DETAIL = "api/goddess_level_detail";
    public static final String GODDESS_SERVICE_RULE = "api/goddess_service_rule";
    public static final String USER_TYPE_TEXTS = "api/user_type_texts";

    // 视频墙 / 通话 / 速配（viewmodel.VideoOrAudioViewModel）
    public static final String VIDEO_WALL_LIST = "api/video_wall_list";
    public static final String VIDEO_CALL_CHECK = "api/video_call_check";
    public static final String MATCH_START = "api/match_start";
    /**
     * Matching has its own start and heartbeat routes, apart from APP_whetherToMatchInTheVideo in
     * the earlier call group.
     */
    public static final String MATCH_HEARTBEAT = "api/match_heartbeat";

    // 店铺（viewmodel.DynamicViewModel）
    public static final String GROUP_SEARCH = "api/group_search";
    public static final String GROUP_INFO = "api/group_info";
    public static final String GROUP_APPLY_COUNT = "api/group_apply_count";
    public static final String GROUP_MEMBERS = "api/group_members";
    public static final String GROUP_NOTICE_CONFIRM = "api/group_notice_confirm";
    public static final String GROUP_EXIT = "api/group_exit";
    public static final String GROUP_PREVIEW = "api/group_preview";
    public static final String GROUP_APPLY_FREE = "api/group_apply_free";
    public static final String GROUP_PAY = "api/group_pay";
    public static final String GROUP_EDIT = "api/group_edit";
    public static final String GROUP_STATISTICS = "api/group_statistics";
    public static final String GROUP_NOTICE_UPDATE = "api/group_notice_update";

    // 聊天（viewmodel.ChatViewModel）
    public static final String CHAT_ACCOMPANY_GIFT = "api/chat_accompany_gift";
    public static final String CHAT_ACCOMPANY_OPEN = "api/chat_accompany_open";
    public static final String CHAT_PICK_UP = "api/chat_pick_up";
    public static final String CHAT_TASK_REWARD = "api/chat_task_reward";
    public static final String CHAT_WANT_GIFT = "api/chat_want_gift";
    public static final String RED_PACK_INFO = "api/red_pack_info";
    public static final String RED_PACK_SUBMIT_MEDIA = "api/red_pack_submit_media";
    public static final String RED_PACK_ADVENTURE_STATUS = "api/red_pack_adventure_status";
    public static final String RED_PACK_SEND = "api/red_pack_send";
    /**
     * The EXPRESSION_* paths, e.g. api/expression_add, differ from the APP_EXPRESSIONS* paths,
     * e.g. api/expressionsadd, so the two families reach different server routes.
     */
    public static final String EXPRESSION_LIST = "api/expression_list";
    public static final String EXPRESSION_ADD = "api/expression_add";
    public static final String EXPRESSION_DELETE = "api/expression_delete";

    // 红包（viewmodel.RedPackViewModel）
    public static final String RED_PACK_DETAIL = "api/red_pack_detail";

    // 圈子签到（viewmodel.CircleInfoViewModel）
    public static final String SIGN_IN_INFO = "api/sign_in_info";
    public static final String SIGN_IN_SUBMIT = "api/sign_in_submit";
    public static final String SIGN_IN_SETTING = "api/sign_in_setting";

    // 对方资料（viewmodel.OtherInfoViewModel）
    public static final String USER_INFO = "api/user_info";
    public static final String USER_RELATION = "api/user_relation";
    public static final String USER_VIDEO_STATE = "api/user_video_state";

    // 在线列表 / CP（viewmodel.CoupleViewModel）
    public static final String ONLINE_USER_LIST = "api/online_user_list";
    public static final String COUPLE_LIST = "api/couple_list";

    // 速配房间（viewmodel.ImViewModel）
    public static final String ROOM_CREATE = "api/room_create";
    public static final String ROOM_ENTER = "api/room_enter";
    /**
     * This path is in the group the section comment ties to ImViewModel, whose exitRoom
     * SingleRoomActivity calls with the room number as a string on teardown.
     */
    public static final String ROOM_EXIT = "api/room_exit";
    public static final String ROOM_DELETE = "api/room_delete";
    public static final String ROOM_LIST = "api/room_list";
    public static final String ROOM_CALL_STATE = "api/room_call_state";
    /**
     * APP_LINKMAN_LIST keeps the APP_ prefix even though it sits in the room group.
     */
    public static final String APP_LINKMAN_LIST = "api/linkman_list";

    // 登录 / 付费状态（viewmodel.LoginViewModel）
    public static final String LOGIN_PRECHECK = "api/login_precheck";
    public static final String LOGIN_COMPLETE = "api/login_complete";
    public static final String PAY_STATUS = "api/pay_status";

    // 一键搭讪（viewmodel.OneKeyHiViewModel）
    public static final String ONE_KEY_HI_GROUPS = "api/one_key_hi_groups";
    public static final String ONE_KEY_HI_GROUP_DELETE = "api/one_key_hi_group_delete";
    public static final String ONE_KEY_HI_ITEMS = "api/one_key_hi_items";
    public static final String ONE_KEY_HI_GROUP_SAVE = "api/one_key_hi_group_save";

    // 付费 / H5 支付（viewmodel.PayPresenter）
    public static final String LAUNCHER_PAY = "api/launcher_pay";
    /**
     * RECHARGE_WX_H5 is a separate route from the recharge paths in the wallet group.
     */
    public static final String RECHARGE_WX_H5 = "api/recharge_wx_h5";

    // 发布校验 / 缘分池回复（viewmodel.PublishViewModel）
    public static final String RELEASE_CHECK = "api/release_check";
    public static final String DESTINY_POOL_REPLY = "api/destiny_pool_reply";

    // 同城向导（viewmodel.TravelViewModel）
    public static final String TRAVEL_CREATE = "api/travel_create";
    public static final String TRAVEL_UPDATE = "api/travel_update";
    public static final String TRAVEL_APPLY = "api/travel_apply";
    public static final String TRAVEL_INFO = "api/travel_info";
    public static final String TRAVEL_CONTACT = "api/travel_contact";
    public static final String TRAVEL_PAY = "api/travel_pay";

    // 每日签到（viewmodel.SignInHelper）
    public static final String DAILY_SIGN_IN = "api/daily_sign_in";

    // 空间 / 附近 / 首页 / 邀请（hh）
    public static final String DYNAMIC_RELEASE_TIPS = "api/dynamic_release_tips";
    public static final String ZONE_DYNAMIC_LIST = "api/zone_dynamic_list";
    public static final String ZONE_CLOCK_IN = "api/zone_clock_in";
    public static final String NEARBY_PEOPLE_LIST = "api/nearby_people_list";
    /**
     * ONE_KEY_HI_SEND is in this last group, apart from the other ONE_KEY_HI_* routes listed under
     * OneKeyHiViewModel.
     */
    public static final String ONE_KEY_HI_SEND = "api/one_key_hi_send";
    public static final String USER_ENTER_LIST = "api/user_enter_list";
    public static final String INVITE_INCOME = "api/invite_income";
    public static final String INVITE_BIND = "api/invite_bind";
    /**
     * INVITE_BIND and INVITE_BIND_EMAIL are distinct paths, and APP_yaoqing and APP_INVITE1
     * through APP_INVITE3 are separate routes again.
     */
    public static final String INVITE_BIND_EMAIL = "api/invite_bind_email";
}
