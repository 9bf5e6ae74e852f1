package server;

import java.text.SimpleDateFormat;
import java.util.*;

/** Stand-in for the app backend's database: the whole state of the server replacement, in memory. */
final class Store {
    /** A stored row: a JSON object whose keys are the field names the app reads; keys starting with '_' stay private. */
    static final class Rec extends LinkedHashMap<String, Object> {
        static Rec of(Object... kv) {
            Rec r = new Rec();
            for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
            return r;
        }
        String s(String k) { Object v = get(k); return v == null ? "" : String.valueOf(v); }
        int i(String k) { Object v = get(k); return v instanceof Number ? ((Number) v).intValue() : v == null || s(k).isEmpty() ? 0 : (int) Double.parseDouble(s(k)); }
        double d(String k) { Object v = get(k); return v instanceof Number ? ((Number) v).doubleValue() : v == null || s(k).isEmpty() ? 0 : Double.parseDouble(s(k)); }
        void add(String k, int n) { put(k, i(k) + n); }
        Rec pub() {
            Rec r = new Rec();
            forEach((k, v) -> { if (!k.startsWith("_")) r.put(k, v); });
            return r;
        }
    }

    final Map<Integer, Rec> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String[]> sms = new HashMap<>();   // phone -> {code, time}
    String lastToken, captcha = "";
    final List<Rec> dynamics = new ArrayList<>(), comments = new ArrayList<>(), replies = new ArrayList<>(),
            pool = new ArrayList<>(), poolMatches = new ArrayList<>(), screen = new ArrayList<>(), zone = new ArrayList<>(),
            greetings = new ArrayList<>(), expressions = new ArrayList<>(), reports = new ArrayList<>(), orders = new ArrayList<>(),
            cashes = new ArrayList<>(), chats = new ArrayList<>(), events = new ArrayList<>(), gifts = new ArrayList<>(),
            recharges = new ArrayList<>(), vips = new ArrayList<>(), cashOptions = new ArrayList<>(), tasks = new ArrayList<>(), redPacks = new ArrayList<>(), rooms = new ArrayList<>(), circles = new ArrayList<>(), stickers = new ArrayList<>(), hiGroups = new ArrayList<>(), travels = new ArrayList<>(), visits = new ArrayList<>();
    final Set<String> likes = new HashSet<>();
    final Map<String, String> config = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, List<String>> prices = new HashMap<>();
    int seq = 1;

    Store() {
        config.put("circleTags", "交友,旅行,美食,运动,读书,音乐,摄影,宠物");
        config.put("goddessFunctions", "正常开放,打招呼无限次,抢单功能,招呼优先推送,视频优先推送,谁看过你,用户充值提醒");
        config.put("goddessRule", "1,回复消息,+1,每10条\n1,视频通话,+2,每分钟\n0,拒接视频,-2,每次\n0,被举报并核实,-10,每次");
        config.put("typeTexts", "真诚交友，期待遇见你,喜欢旅行和美食,周末一起看电影吧,认真生活的人最可爱");
        config.put("pickUp", "你好呀，可以认识一下吗？\n看了你的资料，感觉我们很合得来\n今天的心情怎么样？\n周末有什么安排吗？");
        config.put("bannedWords", "微信,vx,QQ,赌博,色情");
        config.put("launcherPrice", "9.9");
        config.put("launcherOriginalPrice", "99");
        config.put("task_rule", "完成任务即可领取奖励，每日任务每天0点刷新。");
        config.put("task_limit_rule", "限时任务仅当天有效，在线时长按当天首次登录起计算。");
        config.put("accompany_text", "{\"man\":\"她正在等你，送份礼物开启陪伴吧\",\"woman\":\"他想认识你，回复一下吧\"}");
        config.put("agreement", "<p>请遵守社区规范，文明交友。</p>");
        config.put("shiming", "<p>实名认证需填写真实姓名与身份证号，并上传身份证正反面。</p>");
        config.put("shipin", "<p>录制一段本人正脸视频，审核通过后获得视频认证标识。</p>");
        config.put("chargeExplain", "<p>收费标准由您设置，对方按条或按分钟支付钻石，您获得相应金币收益。</p>");
        config.put("inviteRule", "邀请好友注册即得10金币，好友收到礼物您再得礼物价值10%的金币。");
        config.put("topup", "{\"content\":\"充值钻石可用于送礼、聊天和通话，充值后不可退款。\",\"isShow\":1}");
        config.put("version", "{\"verint\":422,\"vername\":\"4.2.2\",\"updatestate\":1,\"content\":\"\",\"url\":\"\",\"urlnew\":\"\"}");
        prices.put("1", Arrays.asList("0", "5", "10", "20"));
        prices.put("2", Arrays.asList("0", "30", "50", "100"));
        prices.put("3", Arrays.asList("0", "50", "100", "200"));
        // 礼物目录: id 1 is the beckon (心动) gift
        Object[][] g = {{"心动", 10, 1}, {"玫瑰", 20, 1}, {"跑车", 520, 2}, {"城堡", 1314, 3}};
        for (int i = 0; i < g.length; i++) gifts.add(Rec.of("id", i + 1, "giftname", g[i][0], "price", g[i][1], "type", g[i][2], "picture", "", "svgaUrl", ""));
        int[][] rc = {{6, 60, 0}, {30, 300, 10}, {98, 980, 50}, {298, 2980, 200}};
        for (int i = 0; i < rc.length; i++)
            recharges.add(Rec.of("id", i + 1, "money", (double) rc[i][0], "diamonds", rc[i][1], "give", rc[i][2], "name", rc[i][1] + "钻石", "default", i == 0 ? 1 : 0));
        int[][] vp = {{1, 30}, {3, 78}, {12, 268}};
        for (int i = 0; i < vp.length; i++)
            vips.add(Rec.of("id", i + 1, "num", vp[i][0], "price", (double) vp[i][1], "priceDay", Math.round(vp[i][1] * 100.0 / (vp[i][0] * 30)) / 100.0, "strKey", "普通会员", "type", 1));
        int[] cash = {10, 50, 100, 500};
        for (int i = 0; i < cash.length; i++) cashOptions.add(Rec.of("id", i + 1, "money", cash[i], "gold", cash[i] * 100));
        String[][] ex = {{"1", "你好呀，可以认识一下吗？"}, {"1", "在忙什么呢？"}, {"2", "你好，很高兴认识你"}, {"2", "今天过得怎么样？"}};
        for (String[] e : ex) expressions.add(Rec.of("id", seq++, "content", e[1], "isCommon", 1, "_sex", e[0], "_uid", 0));
        // 任务: {taskCode, name, desc, group(0 novice, 1 daily, 2 limited), conditionType, target, rewardType(1 钻石, 2 金币), reward}
        Object[][] t = {{"COMPLETE_INFO", "完善资料", "填写性别与生日", 0, 1, 1, 1, 10}, {"FIRST_DYNAMIC", "发布动态", "发布第一条动态", 0, 1, 1, 1, 10},
                {"REAL_AUTH", "真人认证", "提交真人认证", 0, 1, 1, 1, 20}, {"SIGN_IN", "每日签到", "完成今日签到", 1, 1, 1, 2, 5},
                {"LIKE", "点赞动态", "为3条动态点赞", 1, 1, 3, 2, 5}, {"SEND_GIFT", "赠送礼物", "送出1个礼物", 1, 1, 1, 2, 10},
                {"ONLINE", "在线时长", "今日在线满30分钟", 2, 2, 1800, 2, 20}};
        String[] jump = {"profile", "dynamic", "real_auth", "check_in", "home", "message", "home"};
        for (int i = 0; i < t.length; i++)
            tasks.add(Rec.of("id", i + 1, "taskCode", t[i][0], "taskName", t[i][1], "taskDesc", t[i][2], "_group", t[i][3], "conditionType", t[i][4],
                    "targetValue", t[i][5], "rewardType", t[i][6], "rewardAmount", t[i][7], "taskPic", "", "jumpType", jump[i], "jumpUrl", ""));
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
    static String today() { return now().substring(0, 10); }

    Rec find(List<Rec> list, int id) {
        for (Rec r : list) if (r.i("id") == id) return r;
        throw new AppServer.Fail(1, "记录不存在");
    }

    Rec byPhone(String phone) {
        for (Rec u : users.values()) if (u.s("loginname").equals(phone) && u.i("_deleted") == 0) return u;
        return null;
    }

    Rec byIm(String imId) {
        for (Rec u : users.values()) if (u.s("tengxuncode").equals(imId)) return u;
        throw new AppServer.Fail(1, "用户不存在");
    }

    Rec user(String id) {
        Rec u = id.matches("\\d+") ? users.get(Integer.parseInt(id)) : null;
        if (u == null) throw new AppServer.Fail(1, "用户不存在");
        return u;
    }

    /** The caller: the header token, else the session of the last login on this device (calls sent without the token). */
    Rec me(String token) {
        Integer id = tokens.get(token == null || token.isEmpty() ? String.valueOf(lastToken) : token);
        if (id == null) throw new AppServer.Fail(1001, "登录已失效，请重新登录");
        Rec u = users.get(id);
        if (!u.s("_onlineDay").equals(today())) { u.put("_onlineDay", today()); u.put("_onlineSince", System.currentTimeMillis()); }
        return u;
    }

    void log(Rec u, String kind) { ledger(u, kind, 1, null); }

    /** One event row: counted by the daily tasks, summed by the ranks (SPEND / EARN with the other party). */
    void ledger(Rec u, String kind, int n, Rec peer) {
        events.add(Rec.of("uid", u.i("id"), "kind", kind, "n", n, "peer", peer == null ? 0 : peer.i("id"), "t", System.currentTimeMillis(), "day", today()));
    }

    int count(Rec u, String kind) {
        int n = 0;
        for (Rec e : events) if (e.i("uid") == u.i("id") && e.s("kind").equals(kind) && e.s("day").equals(today())) n++;
        return n;
    }

    /** Moves diamonds from payer to payee: the payee earns the same in charm and half in gold; 1002 when the balance is too low. */
    int pay(Rec payer, Rec payee, int diamonds) {
        if (payer.i("diamonds") < diamonds) throw new AppServer.Fail(1002, "余额不足，请充值");
        payer.add("diamonds", -diamonds);
        ledger(payer, "SPEND", diamonds, payee);
        return credit(payee, diamonds, payer);
    }

    int credit(Rec payee, int diamonds, Rec payer) {
        int income = diamonds / 2;
        payee.add("charmvalue", diamonds);
        payee.add("jinbi", income);
        ledger(payee, "EARN", diamonds, payer);
        return income;
    }

    Rec newUser(String phone, String password) {
        int id = users.size() + 1;
        String code = String.valueOf(100000 + id), invitation = Integer.toString(id * 7919 + 1_679_616, 36).toUpperCase();
        Rec u = Rec.of("id", id, "loginname", phone, "nick", "用户" + code, "pic", "", "sex", 0, "birthday", "", "age", 0, "usercode", code, "code", invitation,
                "tengxuncode", code, "invitationcode", invitation, "iswanshan", 2, "isReal", 0,
                "isConstraintReal", 0, "isConstraintRealNew", 0, "charmvalue", 0, "diamonds", 0, "jinbi", 0, "mi", 0, "dongtai", 0, "dongtaiall", 0,
                "fansnum", 0, "fansnumall", 0, "guanzhu", 0, "friendmessage", 1, "giftfunction", "1", "messagealert", 1, "nearfunction", 1,
                "onlinestatus", 1, "shipinstate", 0, "shipinzb", 0, "yinpinzb", 0, "teenagers", 0, "states", 1, "createtime", now(),
                "endonlinetime", now(), "lat", "0", "lon", "0", "address", "", "definition", "", "biaoqianname", "", "mysign", "", "video", "",
                "videostate", 0, "anonymous", 0, "isStealth", 1, "isdisturb", 1, "freetime", 0, "chatCoupons", 0, "isVip", 0, "vipEndDate", "",
                "wxPayState", 1, "isLookWxPay", 1, "isLookZfbPay", 1, "goddessLevel", 0, "wealthLevel", 0, "headWear", "", "medal", "",
                "messagePrice", "0", "voicePrice", "0", "videoPrice", "0", "voiceStatus", 1, "videoStatus", 1, "youngMode", "0",
                "hiddenGuardMe", "0", "hiddenMyGuard", "0", "hiddenArea", "1", "hiddenRank", "0", "intimacyLook", 0, "isLookWechat", 1,
                "isLookMobile", 1, "unlockGiftId", 0, "wechatMoney", 0, "aiSayHi", 0, "bankcard", "", "aliphonenum", "",
                "_password", password, "_auth", new HashMap<String, Integer>(), "_remarks", new HashMap<String, String>(),
                "_backpack", new LinkedHashMap<Integer, Integer>(), "_supermoney", 0);
        users.put(id, u);
        return u;
    }

    String login(Rec u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.i("id"));
        lastToken = token;
        u.put("endonlinetime", now());
        screen.add(Rec.of("type", 4, "fromUserName", u.s("nick"), "toUserName", "", "giftPic", "", "diamond", 0));
        return token;
    }

    boolean online(Rec u) { return u.i("_deleted") == 0 && u.i("isStealth") != 2 && tokens.containsValue(u.i("id")); }
}
