package server;

import static com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.*;

import javax.imageio.ImageIO;

import server.AppServer.Fail;
import server.AppServer.Raw;
import server.AppServer.Reply;
import server.AppServer.Req;
import server.Store.Rec;

/** Stand-in backend: registration, login, profile, settings, privacy switches, verification, uploads and H5 pages. */
final class UserApi {
    private static final String[][] AUTHS = {{"REAL_AUTH", "真人认证"}, {"REAL_NAME_AUTH", "实名认证"}, {"WANSHAN_AUTH", "完善资料"},
            {"DASHAN_AUTH", "打招呼设置"}, {"VOICE", "语音签名"}, {"EDU_AUTH", "学历认证"}, {"CAR_AUTH", "车辆认证"}, {"HOUSE_AUTH", "房产认证"}};
    private final AppServer app;
    private final Store st;
    private final Random random = new Random();

    UserApi(AppServer app) {
        this.app = app;
        st = app.store;
        app.on(APP_GetCode, this::sendCode);
        app.on(APP_SEND_LOGIN_CODE, this::sendCode);
        app.on(APP_Register, this::register);
        app.on(APP_login, this::login);
        app.on(APP_THIRDTOKENREGISTER, this::thirdRegister);
        app.on(APP_zhaohui_pass, r -> {
            Rec u = account(r.s("loginname"));
            checkCode(r.s("loginname"), r.s("code"));
            u.put("_password", password(r.s("password")));
            return null;
        });
        app.on(APP_user_xiugai, r -> {
            Rec u = st.me(r.token);
            if (!u.s("_password").equalsIgnoreCase(r.s("password"))) throw new Fail(1, "原密码错误");
            if (!r.s("newpassword").equals(r.s("surepassword"))) throw new Fail(1, "两次输入的密码不一致");
            u.put("_password", password(r.s("newpassword")));
            return null;
        });
        app.on(APP_completeMaterial, this::completeMaterial);
        app.on(APP_getMessage, r -> profile(st.me(r.token)));
        app.on(APP_upnick, r -> {
            String nick = r.s("nick");
            if (nick.isEmpty() || nick.length() > 16) throw new Fail(1, "昵称需为1-16个字");
            st.me(r.token).put("nick", nick);
            return null;
        });
        app.on(APP_updateProfile, r -> {
            Rec u = st.me(r.token);
            if (r.p.containsKey("biaoqianname")) {
                String labels = r.s("biaoqianname");
                if (!labels.isEmpty() && Arrays.stream(labels.split(",", -1)).anyMatch(String::isBlank)) throw new Fail(1, "标签不能为空");
                u.put("biaoqianname", labels);
            }
            if (r.p.containsKey("mysign")) u.put("mysign", r.s("mysign"));
            return null;
        });
        app.on(APP_REMARK, r -> {
            st.user(r.s("userid"));
            remarks(st.me(r.token)).put(r.s("userid"), r.s("content"));
            return null;
        });
        app.on(APP_lookTinfo, r -> {
            Rec me = st.me(r.token), u = st.user(r.s("userid"));
            visit(me, u);
            return Rec.of("id", u.i("id"), "nick", u.s("nick"), "pic", u.s("pic"), "sex", u.i("sex"), "usercode", u.s("usercode"), "mysign", u.s("mysign"),
                    "tengxuncode", u.s("tengxuncode"), "bgbeizhu", remarks(me).getOrDefault(u.s("id"), ""),
                    "isFollow", st.likes.contains("f:" + me.i("id") + ":" + u.i("id")) ? 1 : 0);
        });
        app.on(APP_WRITEOFF, r -> {
            Rec u = st.me(r.token);
            u.put("_deleted", 1);
            st.tokens.values().removeIf(id -> id == u.i("id"));
            return null;
        });
        app.on(APP_YOUTH_MODE_STATUS, r -> Rec.of("youngMode", st.me(r.token).s("youngMode")));
        app.on(APP_YOUTH_MODE_OPEN, r -> {
            Rec u = st.me(r.token);
            u.put("_youthPass", password(r.s("pass")));
            u.put("youngMode", "1");
            return null;
        });
        app.on(APP_VISITOR_LIST, r -> {
            Rec me = st.me(r.token);
            boolean mine = "1".equals(r.s("type"));
            List<Rec> list = new ArrayList<>();
            for (Rec v : st.visits)
                if (v.i(mine ? "to" : "from") == me.i("id")) {
                    Rec u = st.users.get(v.i(mine ? "from" : "to"));
                    list.add(Rec.of("userid", u.i("id"), "nick", u.s("nick"), "pic", u.s("pic"), "sex", u.i("sex"), "tengxuncode", u.s("tengxuncode"), "time", v.s("time")));
                }
            return list;
        });
        app.on(APP_FOLLOW, r -> {
            Rec me = st.me(r.token), u = st.user(r.s("userid"));
            if (u == me) throw new Fail(1, "不能关注自己");
            boolean follow = st.likes.add("f:" + me.i("id") + ":" + u.i("id"));
            if (!follow) st.likes.remove("f:" + me.i("id") + ":" + u.i("id"));
            me.add("guanzhu", follow ? 1 : -1);
            u.add("fansnum", follow ? 1 : -1);
            u.add("fansnumall", follow ? 1 : 0);
            return Rec.of("isFollow", follow ? 1 : 0);
        });
        app.on(APP_YOUTH_MODE_CLOSE, r -> {
            Rec u = st.me(r.token);
            if ("0".equals(u.s("youngMode"))) throw new Fail(1, "未开启青少年模式");
            if (!u.s("_youthPass").equalsIgnoreCase(r.s("pass"))) throw new Fail(1, "密码错误");
            u.put("youngMode", "0");
            return null;
        });
        app.on(APP_appversion, r -> {
            Map<?, ?> v = AppServer.GSON.fromJson(st.config.get("version"), Map.class);
            if (((Number) v.get("verint")).intValue() <= r.i("verint")) throw new Fail(1, "已是最新版本！");
            return st.config.get("version");
        });
        app.on(APP_appshezhi_liwu, r -> set(r, "giftfunction", r.s("leixing"), "1", "2"));
        app.on(SET_ANONYMOUS, r -> set(r, "anonymous", r.s("state"), "0", "1"));
        app.on(APP_USERSETTING_GET, r -> settings(st.me(r.token)));
        app.on(APP_USERSETTING, r -> {
            String k = Map.of("1", "hiddenGuardMe", "2", "hiddenMyGuard", "5", "hiddenRank").get(r.s("type"));
            if (k == null) throw new Fail(1, "参数错误");
            Rec u = st.me(r.token);
            u.put(k, "1".equals(u.s(k)) ? "0" : "1");
            return u.s(k);
        });
        app.on(APP_AREA_UPDATE, r -> {   // the client redraws every switch from the answer
            set(r, "hiddenArea", r.s("value"), "1", "2", "3");
            return settings(st.me(r.token));
        });
        app.on(APP_UPDATE_STEALTH, r -> set(r, "isStealth", r.i("isStealth"), 1, 2));
        app.on(APP_SHOW_MOBILE_RULE, r -> {
            Rec u = st.me(r.token);
            if (r.i("intimacyLook") < 0) throw new Fail(9009, "亲密度不能为负数");
            set(r, "isLookMobile", r.i("isLookMobile"), 1, 2);
            u.put("isLookWechat", r.i("isLookWechat") == 1 ? 1 : 2);
            u.put("intimacyLook", r.i("intimacyLook"));
            return null;
        });
        app.on(APP_WMAGREEMENT, r -> Rec.of("text", st.config.get("agreement")));
        app.on(APP_AUTH_LIST, r -> {
            Rec u = st.me(r.token);
            List<Rec> list = new ArrayList<>();
            for (String[] a : AUTHS) list.add(Rec.of("authNameEn", a[0], "authName", a[1], "logo", "", "status", authStatus(u, a[0])));
            return Rec.of("list", list);
        });
        app.on(APP_UPLOAD, r -> {
            List<Rec> list = new ArrayList<>();
            r.files.forEach((k, v) -> {
                String url = app.saveUpload(v, r.fileNames.get(k));
                list.add(Rec.of("name", url.substring(url.lastIndexOf('/') + 1), "url", url));
            });
            if (list.isEmpty()) throw new Fail(1, "没有文件");
            return list;
        });
        app.onPrefix("upload/", r -> {
            byte[] b = st.uploads.get(r.path.substring(7));
            if (b == null) throw new Fail(404, "文件不存在");
            return new Raw(AppServer.mime(r.path), b);
        });
        app.on(APP_REALAUTH, r -> submitAuth(r, "REAL_AUTH", "realPic", "image"));
        app.on(APP_carAuth, r -> submitAuth(r, "CAR_AUTH", "carBrand", "image", "image2"));
        app.on(APP_eduAuth, r -> submitAuth(r, "EDU_AUTH", "school", "education", "image", "image2"));
        app.on(APP_houseAuth, r -> submitAuth(r, "HOUSE_AUTH", "image", "image2"));
        app.on(APP_voiceAuth, r -> submitAuth(r, "VOICE", "voice", "seconds"));
        app.on(APP_realNameAuth, r -> {
            Rec u = st.me(r.token);
            if (r.s("realName").isEmpty() || !idValid(r.s("idNum"))) throw new Fail(1, "姓名或身份证号码有误");
            auth(u).put("REAL_NAME_AUTH", 2);
            u.put("isReal", 2);
            u.put("_realName", r.s("realName"));
            return null;
        });
        app.on(APP_renzheng_getShiming, r -> AppServer.GSON.toJson(Rec.of("shimingrenzheng", st.config.get("shiming"))));
        app.on(APP_renzheng_getShipin, r -> AppServer.GSON.toJson(Rec.of("shipinrenzheng", st.config.get("shipin"))));
        app.on(APP_renzheng_save, r -> {
            Rec u = st.me(r.token);
            if (r.s("xingming").isEmpty() || !idValid(r.s("idcard"))) throw new Fail(1, "姓名或身份证号码有误");
            if (!r.files.containsKey("zhengimg") || !r.files.containsKey("fanimg")) throw new Fail(1, "请上传身份证正反面");
            app.saveUpload(r.files.get("zhengimg"), r.fileNames.get("zhengimg"));
            app.saveUpload(r.files.get("fanimg"), r.fileNames.get("fanimg"));
            auth(u).put("REAL_NAME_AUTH", 1);
            return null;
        });
        app.on(APP_saveshipin, r -> {
            Rec u = st.me(r.token);
            if (!r.files.containsKey("image")) throw new Fail(1, "请上传视频");
            u.put("video", app.saveUpload(r.files.get("image"), r.fileNames.get("image")));
            u.put("videostate", 1);
            return null;
        });
        app.on(getUserOnLine, r -> {
            List<Rec> list = new ArrayList<>();
            String ids = r.s("ids");
            for (Object id : ids.startsWith("[") ? AppServer.GSON.fromJson(ids, List.class) : Arrays.asList(ids.split(",")))
                for (Rec u : st.users.values())
                    if (u.s("tengxuncode").equals(String.valueOf(id)))
                        list.add(Rec.of("tengxuncode", u.s("tengxuncode"), "userid", u.i("id"), "onlinestatus", st.online(u) ? 1 : 2));
            return list;
        });
        app.on(USER_ENTER_LIST, r -> {
            Rec me = st.me(r.token);
            List<Rec> list = new ArrayList<>();
            for (Rec u : st.users.values()) if (u != me && st.online(u)) list.add(u);
            list.sort(Comparator.comparing((Rec u) -> u.s("endonlinetime")).reversed());
            List<Rec> out = new ArrayList<>();
            for (Rec u : list.subList(0, Math.min(20, list.size())))
                out.add(Rec.of("userId", u.i("id"), "fromUserName", u.s("nick"), "fromUserPic", u.s("pic"), "goddessLevel", u.i("goddessLevel")));
            return out;
        });
        app.on(ZONE_DYNAMIC_LIST, r -> {
            Rec me = st.me(r.token), other = st.byIm(r.s("tengxuncode"));
            List<Rec> list = new ArrayList<>();
            for (int i = st.zone.size() - 1; i >= 0; i--) {
                Rec z = st.zone.get(i);
                if (z.i("userid") == me.i("id") && z.i("otherId") == other.i("id") || z.i("userid") == other.i("id") && z.i("otherId") == me.i("id"))
                    list.add(Rec.of("message", z.s("message"), "image", z.s("image"), "imageList", z.s("image").isEmpty() ? new ArrayList<>() : Arrays.asList(z.s("image").split(",")),
                            "createtime", z.s("createtime"), "fabuTime", FeedApi.ago(z.s("createtime"))));
            }
            return FeedApi.page(list, r.i("page"), 10);
        });
        app.on(ZONE_CLOCK_IN, r -> {
            Rec me = st.me(r.token), zone = zone(me, st.byIm(r.s("tengxuncode")));
            if (r.i("type") == 1) {
                if (Store.today().equals(zone.s("day" + me.i("id")))) throw new Fail(1, "今天已经打卡了");
                zone.put("day" + me.i("id"), Store.today());
                if (!Store.today().equals(zone.s("day"))) zone.put("days", clockInDays(zone) + 1);
                zone.put("day", Store.today());
                zone.add("integral", 10);
            } else {
                int cost = r.i("integral");
                if (cost <= 0) throw new Fail(1, "参数错误");
                if (me.i("jinbi") < cost) throw new Fail(1002, "金币不足");
                me.add("jinbi", -cost);
                zone.add("integral", cost);
            }
            return zone.i("integral");
        });
        app.on(ONLINE_USER_LIST, this::onlineUsers);
        app.on(NEARBY_PEOPLE_LIST, this::onlineUsers);
        app.on(COUPLE_LIST, r -> {
            Rec me = st.me(r.token);
            List<Rec> list = new ArrayList<>();
            for (Rec u : st.users.values()) if (u != me && u.i("_deleted") == 0 && intimacy(me, u) > 0) list.add(u);
            list.sort(Comparator.comparingInt(u -> -intimacy(me, u)));
            return people(me, FeedApi.page(list, r.i("page"), r.i("pageSize")));
        });
        app.on(LOGIN_PRECHECK, r -> {
            account(r.s("loginname"));
            return null;
        });
        app.on(LOGIN_COMPLETE, r -> {
            st.me(r.token).put("endonlinetime", Store.now());
            return null;
        });
        app.on(ONE_KEY_HI_ITEMS, r -> {
            Rec me = st.me(r.token);
            List<Rec> list = new ArrayList<>();
            if (r.i("oneChatType") == 1) for (String line : st.config.get("pickUp").split("\n")) list.add(Rec.of("id", list.size() + 1, "content", line));
            // circle greetings only: the greetings of GreetingActivity (no groupId) are texts sent as sayType 2
            else for (Rec g : st.greetings) if (g.i("_uid") == me.i("id") && !g.s("groupId").isEmpty() && g.i("sayType") == (r.i("oneChatType") == 3 ? 2 : 3)) list.add(Rec.of("id", 100 + st.greetings.indexOf(g), "content", g.s("content")));
            return list;
        });
        app.on(ONE_KEY_HI_GROUPS, r -> {
            Rec me = st.me(r.token);
            List<Rec> list = new ArrayList<>();
            for (Rec g : st.hiGroups) if (g.i("_uid") == me.i("id")) list.add(g.pub());
            return list;
        });
        app.on(ONE_KEY_HI_GROUP_SAVE, r -> {
            if (!r.s("ids").matches("\\d+(,\\d+)*")) throw new Fail(1, "请选择搭讪组合");
            st.hiGroups.add(Rec.of("id", st.seq++, "ids", r.s("ids"), "_uid", st.me(r.token).i("id")));
            return null;
        });
        app.on(ONE_KEY_HI_GROUP_DELETE, r -> {
            Rec me = st.me(r.token);
            if (!st.hiGroups.removeIf(g -> g.i("_uid") == me.i("id") && g.i("id") == r.i("id"))) throw new Fail(1, "组合不存在");
            return null;
        });
        app.on(APP_LINKMAN_LIST, r -> {
            Rec me = st.me(r.token);
            List<Rec> list = new ArrayList<>();
            for (Rec u : st.users.values()) {
                boolean chatted = false;
                for (Rec c : st.chats) chatted |= c.i("from") == me.i("id") && c.i("to") == u.i("id") || c.i("from") == u.i("id") && c.i("to") == me.i("id");
                if (u != me && u.i("_deleted") == 0 && (chatted || intimacy(me, u) > 0 || st.likes.contains("f:" + me.i("id") + ":" + u.i("id"))))
                    list.add(Rec.of("tengxuncode", u.s("tengxuncode"), "nick", u.s("nick"), "pic", u.s("pic"), "qinmidu", String.valueOf(intimacy(me, u)),
                            "ismoney", u.d("messagePrice") > 0 ? 1 : 0, "onlinestatus", st.online(u) ? 1 : 2));
            }
            list.sort(Comparator.comparingInt(x -> -x.i("qinmidu")));
            return list;
        });
        app.on(USER_INFO, this::userInfo);
        app.on(USER_RELATION, this::userInfo);
        app.on(USER_VIDEO_STATE, this::userInfo);
        app.on(CHAT_TASK_REWARD, r -> {
            Rec me = st.me(r.token), other = st.user(r.s("userId"));
            for (Rec t : relationTasks(me, other)) {
                if (t.i("id") != r.i("taskId")) continue;
                if (t.i("isOk") != 1) throw new Fail(1, "任务未完成");
                if (t.i("_claimed") == 1) throw new Fail(1, "奖励已领取");
                me.put("_relation" + other.i("id") + "_" + t.i("id"), 1);
                me.add("jinbi", t.i("integral"));
                return t.i("integral");
            }
            throw new Fail(1, "任务不存在");
        });
        app.on(DISTURB_UPDATE, r -> Boolean.valueOf("2".equals(set(r, "isdisturb", r.i("isdisturb"), 1, 2).toString())));
        app.on(USER_TYPE_TEXTS, r -> Arrays.asList(st.config.get("typeTexts").split(",")));
        app.on(APP_vercode, r -> captcha());
        app.on(HTML_USER_AGREEMENT, r -> AppServer.page("用户协议", st.config.get("agreement")));
        app.on(HTML_PRIVACY_AGREEMENT, r -> AppServer.page("隐私协议", st.config.get("agreement")));
        app.on(HTML_RECHAGER, r -> AppServer.page("充值协议", st.config.get("topup")));
        app.on(BASE_H5_URL, this::couplePage);
        app.onPrefix("invite", r -> AppServer.page("邀请好友", "<h3>注册时填写邀请码：" + r.s("code").replaceAll("[^A-Za-z0-9]", "") + "</h3>"));
    }

    /** Users to meet (NearbyPeopleBean): completed profiles of the other sex, not hidden, online first; type 2 only with video on. */
    private Object onlineUsers(Req r) {
        Rec me = st.me(r.token);
        List<Rec> list = new ArrayList<>();
        for (Rec u : st.users.values())
            if (u != me && u.i("_deleted") == 0 && u.i("anonymous") == 0 && u.i("iswanshan") == 1 && (me.i("sex") == 0 || u.i("sex") != me.i("sex"))
                && (!"2".equals(r.s("type")) || u.i("videoStatus") == 1)) list.add(u);
        list.sort(Comparator.comparing((Rec u) -> !st.online(u)).thenComparing(u -> u.s("endonlinetime"), Comparator.reverseOrder()));
        return people(me, FeedApi.page(list, r.i("page"), r.i("pageSize")));
    }

    /** Users as NearbyPeopleBean items. */
    private List<Rec> people(Rec me, List<Rec> users) {
        List<Rec> out = new ArrayList<>();
        for (Rec u : users)
            out.add(Rec.of("userid", u.i("id"), "texcode", u.s("tengxuncode"), "usercode", u.s("usercode"), "usernick", u.s("nick"), "usericon", u.s("pic"),
                    "usersex", u.i("sex"), "age", u.i("age"), "address", u.s("address"), "onlinestatus", st.online(u) ? 1 : 2, "isReal", u.i("isReal"),
                    "shengao", "", "zhiyename", "", "qianming", u.s("mysign"), "voiceSignature", "", "voiceSignatureSeconds", 0, "medal", u.s("medal"),
                    "status", u.i("_busy") == 1 ? 2 : 1, "vipMap", Rec.of("isVip", u.i("isVip")), "definition", u.s("definition"),
                    "goddessLevel", u.i("goddessLevel"), "xingxiang", u.s("xingxiang"), "canVideoNum", u.i("videoStatus") == 1 ? 1 : 0, "videoIcon", u.i("videoStatus") == 1,
                    "isBeckoning", st.likes.contains("b:" + me.i("id") + ":" + u.i("id")) ? 1 : 0));
        return out;
    }

    /**
     * The pair's private zone, one record that both sides hold: integral earned by either side's clock-ins, the day of the
     * last one and the run of days, each side's own last clock-in day ("day" + id), and when the accompany opened ("since").
     */
    static Rec zone(Rec me, Rec other) {
        Rec shared = (Rec) other.get("_zone" + me.i("id"));
        return (Rec) me.computeIfAbsent("_zone" + other.i("id"), k -> shared != null ? shared : Rec.of("integral", 0, "day", ""));
    }

    /** The zone's unbroken run of daily clock-ins (UserInfoBean.clockInDay): over once a day is missed. */
    private static int clockInDays(Rec zone) {
        String yesterday = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86_400_000L));
        return Store.today().equals(zone.s("day")) || yesterday.equals(zone.s("day")) ? zone.i("days") : 0;
    }

    /** Intimacy of two users: the diamonds they spent on each other. */
    int intimacy(Rec a, Rec b) {
        int n = 0;
        for (Rec e : st.events)
            if ("SPEND".equals(e.s("kind")) && (e.i("uid") == a.i("id") && e.i("peer") == b.i("id") || e.i("uid") == b.i("id") && e.i("peer") == a.i("id"))) n += e.i("n");
        return n;
    }

    /** The pair's relation tasks (TaskBean): messages sent and diamonds spent on each other, each rewarding gold once. */
    private List<Rec> relationTasks(Rec me, Rec other) {
        int chats = 0;
        for (Rec c : st.chats) if (c.i("from") == me.i("id") && c.i("to") == other.i("id")) chats++;
        int[][] goals = {{1, chats, 10, 5}, {2, intimacy(me, other), 100, 10}, {3, intimacy(me, other), 520, 30}};
        String[] names = {"互发消息10条", "亲密度达到100", "亲密度达到520"};
        List<Rec> list = new ArrayList<>();
        for (int i = 0; i < goals.length; i++)
            list.add(Rec.of("id", goals[i][0], "task", names[i], "integral", String.valueOf(goals[i][3]), "secondNum", Math.min(goals[i][1], goals[i][2]) + "/" + goals[i][2],
                    "isOk", goals[i][1] >= goals[i][2] ? 1 : 0, "_claimed", me.i("_relation" + other.i("id") + "_" + goals[i][0])));
        return list;
    }

    /** Another user (by IM id, usercode or id) as UserInfoBean / GetOtherUserDataBean read it, with the relation to the caller. */
    private Object userInfo(Req r) {
        Rec me = st.me(r.token), u = null;
        for (Rec x : st.users.values())
            if (x.s("tengxuncode").equals(r.s("tengxuncode")) || x.s("usercode").equals(r.s("usercode")) || x.s("id").equals(r.s("userid"))) u = x;
        if (u == null) throw new Fail(1, "用户不存在");
        int intimacy = intimacy(me, u);
        boolean gone = u.i("_deleted") == 1, video = u.i("videoStatus") == 1;
        List<Rec> tasks = new ArrayList<>();
        for (Rec t : relationTasks(me, u)) tasks.add(t.pub());
        // an open accompany (CHAT_ACCOMPANY_OPEN, paid by the man) makes the pair's private zone: nanid the man, nvid the woman
        Rec man = st.likes.contains("a:" + me.i("id") + ":" + u.i("id")) ? me : st.likes.contains("a:" + u.i("id") + ":" + me.i("id")) ? u : null;
        if (man != null && man.i("sex") == 2) man = man == me ? u : me;
        Rec woman = man == null ? null : man == me ? u : me;
        return Rec.of("id", u.i("id"), "nick", u.s("nick"), "pic", u.s("pic"), "sex", u.i("sex"), "age", u.i("age"), "address", u.s("address"),
                "mysign", u.s("mysign"), "shengao", "", "zhiyename", "", "xingxiang", u.s("xingxiang"), "usercode", u.s("usercode"),
                "tengxuncode", u.s("tengxuncode"), "states", u.i("states"), "definition", u.s("definition"), "goddessLevel", u.i("goddessLevel"),
                "wealthLevel", u.i("wealthLevel"), "vipMap", Rec.of("isVip", u.i("isVip")), "videoPrice", u.s("videoPrice"), "voicePrice", u.s("voicePrice"),
                "isCanSay", gone ? 0 : 1, "noSayReason", gone ? "该账号已注销" : "", "isCanVideo", !gone && video ? 1 : 0,
                "noVideoReason", gone ? "该账号已注销" : video ? "" : "对方已关闭视频接听", "bgbeizhu", remarks(me).getOrDefault(u.s("id"), ""),
                "diaIntimacy", intimacy, "diaIntimacyLevel", Math.min(10, intimacy / 100), "diaIntimacyNext", (Math.min(10, intimacy / 100) + 1) * 100, "onlinestatus", st.online(u) ? 1 : 2,
                "isFollow", st.likes.contains("f:" + me.i("id") + ":" + u.i("id")) ? 1 : 0, "userSetting", Rec.of("isLookWechat", u.i("isLookWechat"), "intimacyLook", u.i("intimacyLook")), "relationTasks", tasks,
                "wechatNum", intimacy >= u.i("intimacyLook") && u.i("isLookWechat") == 1 ? u.s("wechatNum") : "", "intimacy", intimacy,
                "integral", zone(me, u).i("integral"), "clockInDay", clockInDays(zone(me, u)), "integralLook", u.i("intimacyLook"), "clockInsByIntegral", Collections.singletonList(
                        Store.today().equals(zone(me, u).s("day" + me.i("id"))) ? Rec.of("type", 2, "day", 0, "integral", 10) : Rec.of("type", 1, "day", 1, "integral", 0)),
                "nanid", man == null ? "" : man.s("id"), "nvid", woman == null ? "" : woman.s("id"), "peibanCreateTime", man == null ? "" : zone(me, u).s("since"));
    }

    /** Records that me looked at u's profile (APP_VISITOR_LIST), the latest visit only. */
    private void visit(Rec me, Rec u) {
        if (u == me) return;
        st.visits.removeIf(v -> v.i("from") == me.i("id") && v.i("to") == u.i("id"));
        st.visits.add(0, Rec.of("from", me.i("id"), "to", u.i("id"), "time", Store.now()));
    }

    private Object sendCode(Req r) {
        String phone = r.s("loginname");
        if (!phone.matches("1\\d{10}")) throw new Fail(1, "请输入正确的手机号");
        if (r.p.containsKey("vercode") && (st.captcha.isEmpty() || !st.captcha.equalsIgnoreCase(r.s("vercode")))) throw new Fail(1, "图形验证码错误");
        String code = String.format("%06d", random.nextInt(1000000));
        st.sms.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
        System.out.println("[sms] " + phone + " code " + code);
        return null;
    }

    private void checkCode(String phone, String code) {
        String[] c = st.sms.get(phone);
        if (c == null || !c[0].equals(code) || System.currentTimeMillis() - Long.parseLong(c[1]) > 10 * 60_000) throw new Fail(1, "验证码错误或已过期");
        st.sms.remove(phone);
    }

    private static String password(String md5) {
        if (!md5.matches("[0-9a-fA-F]{32}")) throw new Fail(1, "密码格式错误");
        return md5.toLowerCase();
    }

    private Rec account(String phone) {
        Rec u = st.byPhone(phone);
        if (u == null) throw new Fail(1, "该手机号未注册");
        return u;
    }

    private Object register(Req r) {
        String phone = r.s("phone");
        if (st.byPhone(phone) != null) throw new Fail(1, "该手机号已注册");
        Rec inviter = null;
        if (!r.s("invitationcode").isEmpty()) {
            for (Rec u : st.users.values()) if (u.s("invitationcode").equalsIgnoreCase(r.s("invitationcode"))) inviter = u;
            if (inviter == null) throw new Fail(1, "邀请码不存在");
        }
        String pass = password(r.s("password"));
        checkCode(phone, r.s("code"));
        create(phone, pass, inviter);
        return null;
    }

    private Rec create(String phone, String pass, Rec inviter) {
        Rec u = st.newUser(phone, pass);
        if (inviter != null) {
            u.put("_inviter", inviter.i("id"));
            inviter.add("jinbi", 10);
            u.add("_supermoney", 10);
        }
        return u;
    }

    private Object login(Req r) {
        String phone = r.s("loginname");
        Rec u = st.byPhone(phone);
        if ("2".equals(r.s("loginType"))) {
            checkCode(phone, r.s("code"));
            if (u == null) u = create(phone, "", null);
        } else if (u == null || u.s("_password").isEmpty() || !u.s("_password").equalsIgnoreCase(r.s("password"))) {
            throw new Fail(1, "账号或密码错误");
        }
        return loggedIn(u);
    }

    private Object thirdRegister(Req r) {
        if (r.s("thirdToken").isEmpty()) throw new Fail(1, "授权失败");
        checkCode(r.s("loginname"), r.s("mobileCode"));
        Rec u = st.byPhone(r.s("loginname"));
        if (u == null) u = create(r.s("loginname"), "", null);
        u.put("_third" + r.s("thirdType"), r.s("thirdToken"));
        return loggedIn(u);
    }

    private Object loggedIn(Rec u) {
        String token = st.login(u);
        return Rec.of("token", token, "user", profile(u));
    }

    private Object completeMaterial(Req r) {
        Rec u = st.me(r.token);
        int sex = r.i("sex");
        if (sex != 1 && sex != 2) throw new Fail(1, "请选择性别");
        String birthday = r.s("shengri");
        if (!birthday.matches("\\d{4}-\\d{2}-\\d{2}")) throw new Fail(1, "请选择生日");
        u.put("sex", sex);
        u.put("birthday", birthday);
        u.put("age", Integer.parseInt(Store.today().substring(0, 4)) - Integer.parseInt(birthday.substring(0, 4)));
        u.put("pic", r.s("ossImage"));
        if (!r.s("nicheng").isEmpty()) u.put("nick", r.s("nicheng"));
        if (r.p.containsKey("password")) u.put("_password", password(r.s("password")));
        u.put("definition", r.s("definition"));
        u.put("_comeFrom", r.s("comeFrom"));
        u.put("_equipmentId", r.s("equipmentId"));
        u.put("iswanshan", 1);
        return null;
    }

    /** The user as the profile beans read it (LoginUserBean.user, MinePersonalBean.data). */
    Rec profile(Rec u) {
        Rec p = u.pub();
        List<Rec> auths = new ArrayList<>();
        for (String[] a : AUTHS) auths.add(Rec.of("authNameEn", a[0], "authName", a[1], "status", authStatus(u, a[0])));
        p.put("userAuthDtoList", auths);
        p.put("vipMap", Rec.of("isVip", u.i("isVip"), "vipEndDate", u.s("vipEndDate")));
        p.put("isClaimFreeTimeFlag", u.i("_freeClaimed") == 0);
        p.put("inviteUrl", app.baseUrl() + "invite?code=" + u.s("invitationcode"));
        p.put("groupAuthWx", "审核客服微信：czapp_kf");   // the operators' WeChat shown on the certification-audit page
        p.put("customerUrl", app.baseUrl() + "service?uid=" + u.i("id"));
        for (Rec c : st.circles)   // the first circle the user owns or joined is the user's group (society)
            if (((Map<?, ?>) c.get("_members")).containsKey(u.i("id"))) {
                p.putAll(Rec.of("societyId", c.s("id"), "societyShortId", c.s("shortId"), "societyName", c.s("minGroupName"), "societyHeads", c.s("groupHeads"),
                        "isJoinSociety", 1, "minGroupId", c.s("id"), "minGroupName", c.s("minGroupName"), "groupHeads", c.s("groupHeads"),
                        "minGroupUrl", app.baseUrl() + "invite?code=" + u.s("invitationcode") + "&groupId=" + c.s("id"), "group", Rec.of("id", c.s("id"))));
                break;
            }
        return p;
    }

    private static Rec settings(Rec u) {
        return Rec.of("hiddenGuardMe", u.s("hiddenGuardMe"), "hiddenMyGuard", u.s("hiddenMyGuard"), "hiddenArea", u.s("hiddenArea"), "hiddenRank", u.s("hiddenRank"));
    }

    private Object set(Req r, String key, Object value, Object... allowed) {
        if (!Arrays.asList(allowed).contains(value)) throw new Fail(1, "参数错误");
        st.me(r.token).put(key, value);
        return value;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Integer> auth(Rec u) { return (Map<String, Integer>) u.get("_auth"); }

    @SuppressWarnings("unchecked")
    static Map<String, String> remarks(Rec u) { return (Map<String, String>) u.get("_remarks"); }

    private int authStatus(Rec u, String name) {
        if ("WANSHAN_AUTH".equals(name)) return u.i("iswanshan") == 1 ? 2 : 0;
        if ("DASHAN_AUTH".equals(name)) {
            for (Rec g : st.greetings) if (g.i("_uid") == u.i("id")) return 2;
            return 0;
        }
        return auth(u).getOrDefault(name, 0);
    }

    private Object submitAuth(Req r, String name, String... fields) {
        Rec u = st.me(r.token);
        Map<String, String> values = new HashMap<>();
        for (String f : fields) {
            if (r.s(f).isEmpty()) throw new Fail(1, "请填写完整的认证资料");
            values.put(f, r.s(f));
        }
        if (auth(u).getOrDefault(name, 0) == 2) throw new Fail(1, "已认证");
        auth(u).put(name, 1);
        u.put("_" + name, values);
        return new Reply(0, "审核中", null);
    }

    /** The 18-digit resident ID check digit (GB 11643). */
    static boolean idValid(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /** A new image captcha: four digits drawn as seven-segment shapes (no fonts needed); the text is kept for APP_GetCode. */
    private Raw captcha() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++) text.append(random.nextInt(10));
        st.captcha = text.toString();
        System.out.println("[captcha] " + st.captcha);
        int[] seg = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        int[][] box = {{4, 0, 12, 3}, {16, 3, 3, 12}, {16, 18, 3, 12}, {4, 30, 12, 3}, {1, 18, 3, 12}, {1, 3, 3, 12}, {4, 15, 12, 3}};
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xEEF2F7));
        g.fillRect(0, 0, 100, 40);
        g.setColor(new Color(0x1F3A93));
        for (int d = 0; d < 4; d++)
            for (int s = 0; s < 7; s++)
                if ((seg[st.captcha.charAt(d) - '0'] >> s & 1) == 1) g.fillRect(8 + d * 23 + box[s][0], 3 + box[s][1], box[s][2], box[s][3]);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new UncheckedIOException(e); }
        return new Raw("image/png", out.toByteArray());
    }

    /** The "测测夫妻相" H5 page: users of the other sex; a tap calls back $App.onItemClick({nick, txCode}). */
    private Raw couplePage(Req r) {
        Rec me = st.me(r.s("token"));
        StringBuilder b = new StringBuilder("<h3>测测夫妻相</h3>");
        for (Rec u : st.users.values()) {
            if (u == me || u.i("_deleted") == 1 || u.i("sex") == me.i("sex")) continue;
            String arg = AppServer.GSON.toJson(Rec.of("nick", u.s("nick"), "txCode", u.s("tengxuncode"))).replace("\"", "&quot;");
            b.append("<p><a href=\"#\" onclick=\"$App.onItemClick(JSON.stringify(").append(arg).append("))\">").append(u.s("nick")).append("</a></p>");
        }
        return AppServer.page("测测夫妻相", b.toString());
    }
}
