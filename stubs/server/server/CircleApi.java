package server;

import static com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi.*;

import java.util.*;

import server.AppServer.Fail;
import server.AppServer.Req;
import server.Store.Rec;

/**
 * Stand-in backend: circles (CircleViewModel): members, notices, visitors, the master application, and the circle's own
 * posts with comments and likes. Paid joining and paid posts create orders that stay unpaid, as billing does.
 */
final class CircleApi {
    private static final String[] TEXTS = {"minGroupName", "groupHeads", "groupCoverImage", "groupBackground", "groupVideo", "content", "groupClass",
            "trendsLabel", "moneyNum", "vipMonth", "vipYear", "vipEternity", "wechatNumMoney"},
            NUMBERS = {"isMoney", "cycleNum", "isLookWechat", "isOneDay", "trendsLimits", "trendsPayLimits", "trendsFreeLimits", "destroyTime"};
    private final AppServer app;
    private final WalletApi wallet;
    private final Store st;
    private final List<Rec> posts = new ArrayList<>(), notes = new ArrayList<>();

    CircleApi(AppServer app, WalletApi wallet) {
        this.app = app;
        this.wallet = wallet;
        st = app.store;
        groups();
        app.on(CIRCLE_MY_LIST, r -> {
            Rec me = st.me(r.token);
            List<Rec> list = new ArrayList<>();
            for (Rec c : st.circles) if (members(c).containsKey(me.i("id"))) list.add(view(c, me));
            return list;
        });
        app.on(CIRCLE_INFO, r -> {
            Rec me = st.me(r.token), c = circle(r.s("groupId"));
            if (!members(c).containsKey(me.i("id"))) {
                visitors(c).remove((Integer) me.i("id"));
                visitors(c).add(0, me.i("id"));
            }
            return view(c, me);
        });
        app.on(CIRCLE_CREATE, r -> {
            Rec me = st.me(r.token);
            if (r.s("minGroupName").isEmpty()) throw new Fail(1, "请填写圈子名称");
            Rec c = Rec.of("id", st.seq++, "userId", me.i("id"), "noticeTitle", "", "noticeContent", "", "createtime", Store.now(),
                    "_members", new LinkedHashMap<Integer, String>(), "_visitors", new ArrayList<Integer>());
            c.put("shortId", String.valueOf(800000 + c.i("id")));
            edit(c, r, true);
            members(c).put(me.i("id"), "2");
            st.circles.add(c);
            return view(c, me);
        });
        app.on(CIRCLE_EDIT, r -> view(edit(owned(st.me(r.token), circle(r.s("groupId"))), r, false), st.me(r.token)));
        app.on(CIRCLE_UPDATE, r -> view(edit(owned(st.me(r.token), circle(r.s("id"))), r, false), st.me(r.token)));
        app.on(CIRCLE_NOTICE_UPDATE, r -> {
            Rec c = owned(st.me(r.token), circle(r.s("groupId")));
            c.put("noticeTitle", r.s("noticeTitle"));
            c.put("noticeContent", r.s("noticeContent"));
            return null;
        });
        app.on(CIRCLE_APPLY_MASTER, r -> {
            Rec me = st.me(r.token);
            for (String k : new String[]{"nick", "wechatNum", "video"}) if (r.s(k).isEmpty()) throw new Fail(1, "请填写完整的申请资料");
            me.put("_masterApply", new HashMap<>(r.p));
            me.put("societyByQuanzhu", "1");
            return null;
        });
        app.on(CIRCLE_TAGS, r -> Arrays.asList(st.config.get("circleTags").split(",")));
        app.on(CIRCLE_TOPIC_LABELS, r -> {
            List<Rec> list = new ArrayList<>();
            for (String s : circle(r.s("groupId")).s("trendsLabel").split(",")) if (!s.trim().isEmpty()) list.add(Rec.of("content", s.trim()));
            return list;
        });
        app.on(CIRCLE_SEARCH, r -> {
            Rec me = st.me(r.token);
            for (Rec c : st.circles) if (c.s("shortId").equals(r.s("content")) || c.s("id").equals(r.s("content"))) return view(c, me);
            throw new Fail(1, "没有找到该圈子");
        });
        app.on(CIRCLE_SEARCH_USER, r -> {
            st.me(r.token);
            List<Rec> users = new ArrayList<>();
            for (Rec u : st.users.values())
                if (u.i("_deleted") == 0 && (u.s("usercode").equals(r.s("content")) || u.s("id").equals(r.s("content"))))
                    users.add(Rec.of("id", u.i("id"), "nick", u.s("nick"), "pic", u.s("pic"), "sex", u.i("sex"), "usercode", u.s("usercode"), "tengxuncode", u.s("tengxuncode")));
            return Rec.of("user", users);
        });
        app.on(CIRCLE_ORDERS, r -> {
            Rec me = st.me(r.token), c = owned(me, circle(r.s("groupId")));
            List<Rec> list = new ArrayList<>();
            for (Rec o : st.orders) if ("circle".equals(o.s("kind")) && o.i("item") == c.i("id")) list.add(o);
            return FeedApi.page(list, r.i("page"), r.i("pageSize"));
        });
        app.on(CIRCLE_VISITORS, r -> {
            Rec me = st.me(r.token);
            List<Rec> list = new ArrayList<>();
            for (Rec c : st.circles)
                if (c.i("userId") == me.i("id") && (r.s("groupId").isEmpty() || c.s("id").equals(r.s("groupId"))))
                    for (int id : visitors(c)) list.add(Rec.of("id", id, "nick", st.users.get(id).s("nick"), "pic", st.users.get(id).s("pic")));
            return FeedApi.page(list, r.i("page"), r.i("pageSize"));
        });
        app.on(CIRCLE_PAY, r -> {
            Rec me = st.me(r.token), c = circle(r.s("groupId"));
            // vipType (1 month, 2 year, else eternity) buys the guard VIP, members too; without it the payment joins the circle
            if (r.p.containsKey("vipType"))
                return wallet.payData(me, "circle", parse(c.s(Map.of("1", "vipMonth", "2", "vipYear").getOrDefault(r.s("vipType"), "vipEternity"))), c.i("id"), r.s("payType"));
            if (members(c).containsKey(me.i("id"))) throw new Fail(1, "已加入该圈子");
            String price = c.i("isMoney") != 2 ? "0" : c.s("moneyNum");
            if (parse(price) <= 0) {
                members(c).put(me.i("id"), "1");
                return null;
            }
            return wallet.payData(me, "circle", parse(price), c.i("id"), r.s("payType"));
        });
        app.on(CIRCLE_JOIN, r -> {
            Rec me = st.me(r.token), c = circle(r.s("groupId"));
            if (members(c).containsKey(me.i("id"))) throw new Fail(1, "已加入该圈子");
            if (c.i("isMoney") == 2) throw new Fail(1, "该圈子需付费加入");
            members(c).put(me.i("id"), "1");
            return view(c, me);
        });
        app.on(CIRCLE_DYNAMIC_RELEASE, r -> {
            Rec me = st.me(r.token), c = circle(r.s("groupId"));
            if (!members(c).containsKey(me.i("id"))) throw new Fail(1, "加入圈子后才能发布");
            if (r.s("content").isEmpty() && r.s("video").isEmpty() && r.s("voice").isEmpty() && r.s("image").isEmpty()) throw new Fail(1, "请输入内容");
            Rec p = new Rec();
            p.putAll(r.p);
            p.putAll(Rec.of("id", st.seq++, "userId", me.i("id"), "groupId", c.i("id"), "isMoney", r.i("isMoney"), "isTop", 1, "isEssence", 1,
                    "laudCount", 0, "browseCount", 0, "createTime", Store.now()));
            p.remove("timeStamp");
            posts.add(0, p);
            return null;
        });
        app.on(CIRCLE_DYNAMIC_LIST, r -> {
            Rec me = st.me(r.token);
            String label = r.s("trendsLabel");
            List<Rec> list = new ArrayList<>();
            for (Rec p : posts) if (p.s("groupId").equals(r.s("groupId")) && (label.isEmpty() || label.equals(p.s("trendsLabel")))) list.add(p);
            list.sort(Comparator.comparingInt(p -> -p.i("isTop")));
            List<Rec> out = new ArrayList<>();
            for (Rec p : FeedApi.page(list, r.i("page"), r.i("pageSize"))) out.add(post(p, me));
            return out;
        });
        app.on(CIRCLE_DYNAMIC_INFO, r -> post(st.find(posts, r.i("trendsId")), st.me(r.token)));
        app.on(CIRCLE_DYNAMIC_BROWSE, r -> {
            st.find(posts, r.i("trendsId")).add("browseCount", 1);
            return null;
        });
        app.on(CIRCLE_DYNAMIC_BUY, r -> {
            Rec me = st.me(r.token), p = st.find(posts, r.i("trendsId"));
            if (post(p, me).i("isBuy") == 1) throw new Fail(1, "已购买");
            return wallet.payData(me, "trends", parse(p.s("moneyNum")), p.i("id"), r.s("payType"));
        });
        app.on(CIRCLE_COMMENT_LIST, r -> {
            Rec me = st.me(r.token);
            List<Rec> list = new ArrayList<>();
            for (Rec n : notes) {
                if (n.i("trendsId") != r.i("trendsId")) continue;
                Rec u = st.users.get(n.i("userId")), v = n.pub();
                v.putAll(Rec.of("nick", u.s("nick"), "pic", u.s("pic"), "sex", u.i("sex"), "action", st.likes.contains("cc:" + me.i("id") + ":" + n.i("id")) ? 1 : 0));
                list.add(v);
            }
            return FeedApi.page(list, r.i("page"), 10);
        });
        app.on(CIRCLE_COMMENT_ADD, r -> {
            Rec me = st.me(r.token), p = st.find(posts, r.i("trendsId"));
            if (r.s("content").isEmpty() && r.s("voice").isEmpty()) throw new Fail(1, "请输入评论内容");
            notes.add(Rec.of("id", st.seq++, "trendsId", p.i("id"), "userId", me.i("id"), "content", r.s("content"), "voice", r.s("voice"),
                    "commentId", r.i("commentId"), "parentId", r.i("parentId"), "laudCount", 0, "createtime", Store.now()));
            return null;
        });
        app.on(CIRCLE_COMMENT_LIKE, r -> like(r, "cc", notes, true));
        app.on(CIRCLE_COMMENT_UNLIKE, r -> like(r, "cc", notes, false));
        app.on(CIRCLE_DYNAMIC_LIKE, r -> like(r, "cd", posts, true));
        app.on(CIRCLE_DYNAMIC_UNLIKE, r -> like(r, "cd", posts, false));
        app.on(CIRCLE_DYNAMIC_DELETE, r -> {
            Rec me = st.me(r.token), p = st.find(posts, r.i("id"));
            if (p.i("userId") != me.i("id")) owned(me, circle(p.s("groupId")));
            posts.remove(p);
            return null;
        });
        app.on(CIRCLE_DYNAMIC_TOP, r -> flag(r, "isTop"));
        app.on(CIRCLE_DYNAMIC_ESSENCE, r -> flag(r, "isEssence"));
    }

    /**
     * A circle's group chat (DynamicViewModel's GROUP_*: GroupInfoBean, members, paid joining by sex) and its daily sign-in,
     * paid by the owner's jackpot (CircleInfoViewModel's SIGN_IN_*).
     */
    private void groups() {
        app.on(GROUP_SEARCH, r -> group(byShortId(r.s("shortId")), st.me(r.token)));
        app.on(GROUP_INFO, r -> group(byShortId(r.s("shortId")), st.me(r.token)));
        app.on(GROUP_APPLY_COUNT, r -> {
            int n = 0;
            for (Rec o : st.orders) if ("group".equals(o.s("kind")) && o.s("item").equals(r.s("groupId")) && "unpaid".equals(o.s("status"))) n++;
            return n;
        });
        app.on(GROUP_MEMBERS, r -> {
            st.me(r.token);
            List<Rec> list = new ArrayList<>();
            members(circle(r.s("groupId"))).forEach((id, role) -> {
                Rec u = st.users.get(id);
                list.add(Rec.of("id", id, "userId", id, "nick", u.s("nick"), "pic", u.s("pic"), "sex", u.i("sex"), "tengxuncode", u.s("tengxuncode"),
                        "role", Integer.parseInt(role), "onlinestatus", st.online(u) ? 1 : 2, "online", st.online(u) ? 1 : 0));
            });
            return list;
        });
        app.on(GROUP_NOTICE_CONFIRM, r -> {
            Rec me = st.me(r.token), c = circle(r.s("groupId"));
            c.put("_read" + me.i("id"), c.s("noticeTime"));
            return null;
        });
        app.on(GROUP_NOTICE_UPDATE, r -> {
            Rec c = owned(st.me(r.token), circle(r.s("groupId")));
            c.put("noticeTitle", r.s("noticeTitle"));
            c.put("noticeContent", r.s("noticeContent"));
            c.put("noticeTime", String.valueOf(System.nanoTime()));
            return null;
        });
        app.on(GROUP_EXIT, r -> {
            Rec me = st.me(r.token), c = circle(r.p.containsKey("imGroupId") ? r.s("imGroupId").replace("group_", "") : r.s("groupId"));
            if (c.i("userId") == me.i("id")) throw new Fail(1, "群主不能退出");
            if (members(c).remove(me.i("id")) == null) throw new Fail(1, "未加入");
            return null;
        });
        app.on(GROUP_APPLY_FREE, r -> {
            Rec me = st.me(r.token), c = byShortId(r.s("shortId"));
            if (price(c, me) > 0) throw new Fail(1, "该群需付费加入");
            members(c).putIfAbsent(me.i("id"), "1");
            return null;
        });
        app.on(GROUP_PAY, r -> {
            Rec me = st.me(r.token), c = byShortId(r.s("shortId"));
            if (members(c).containsKey(me.i("id"))) throw new Fail(1, "已加入");
            if (price(c, me) <= 0) throw new Fail(1, "免费群无需支付");
            return wallet.payData(me, "group", price(c, me), c.i("id"), r.s("payType"));
        });
        app.on(GROUP_EDIT, r -> {
            Rec c = owned(st.me(r.token), circle(r.s("groupId")));
            for (String k : new String[]{"nanMoney", "nvMoney"}) if (!r.s(k).isEmpty() && !r.s(k).matches("\\d{1,5}")) throw new Fail(9009, "价格不可设置");
            for (String k : new String[]{"content", "groupHeads", "minGroupName", "nanMoney", "nvMoney"}) if (r.p.containsKey(k)) c.put(k, r.s(k));
            if (r.p.containsKey("isMoney")) c.put("isMoney", r.i("isMoney"));
            return null;
        });
        app.on(GROUP_STATISTICS, r -> {
            Rec me = st.me(r.token);
            Set<Integer> payers = new HashSet<>();
            double[] sums = new double[3];   // all, last 7 days, yesterday (paid orders of my groups)
            String week = day(-7), yesterday = day(-1);
            for (Rec o : st.orders) {
                if (!"paid".equals(o.s("status")) || !"group".equals(o.s("kind")) || st.find(st.circles, o.i("item")).i("userId") != me.i("id")) continue;
                payers.add(o.i("userid"));
                sums[0] += o.d("money");
                if (o.s("createtime").compareTo(week) >= 0) sums[1] += o.d("money");
                if (o.s("createtime").startsWith(yesterday)) sums[2] += o.d("money");
            }
            int users = 0;
            for (Rec c : st.circles) if (c.i("userId") == me.i("id")) users += members(c).size();
            return Rec.of("allPayUser", String.valueOf(payers.size()), "directSaleMoney", String.valueOf(sums[0]), "disMoney", "0",
                    "sevenDayMoneyBySociety", String.valueOf(sums[1]), "userNum", String.valueOf(users), "yesterdayMoneyBySociety", String.valueOf(sums[2]));
        });
        app.on(GROUP_PREVIEW, r -> {
            Rec me = st.me(r.token), c = circle(r.s("groupId")), j = jackpot(c);
            int online = 0, signs = 0, paid = 0;
            List<Rec> users = new ArrayList<>(), signList = new ArrayList<>();
            for (int id : members(c).keySet()) {
                Rec u = st.users.get(id);
                if (st.online(u)) online++;
                users.add(Rec.of("nick", u.s("nick"), "pic", u.s("pic"), "onlinestatus", st.online(u) ? 1 : 2));
            }
            for (Rec x : signIns(c)) if (Store.today().equals(x.s("day"))) {
                signs++;
                paid += x.i("dia");
                Rec u = st.users.get(x.i("userId"));
                signList.add(Rec.of("nick", u.s("nick"), "pic", u.s("pic"), "title", x.s("title"), "dia", x.i("dia")));
            }
            return Rec.of("allGroupUser", users, "signInList", signList, "rongMinGroupJackpot", Rec.of("taskType", j.i("taskType"), "manDia", j.s("manDia"), "woManDia", j.s("woManDia"),
                    "surplusDia", j.s("surplusDia"), "receiveDia", String.valueOf(paid), "onlineNum", String.valueOf(online), "signinNum", String.valueOf(signs),
                    "visitNum", String.valueOf(visitors(c).size())));
        });
        app.on(SIGN_IN_SETTING, r -> {
            Rec me = st.me(r.token), c = owned(me, circle(r.s("groupId"))), j = jackpot(c);
            int man = r.i("manDia"), woman = r.i("woManDia"), pool = r.i("surplusDia");
            if (man < 0 || woman < 0 || pool < 0 || !r.s("manDia").matches("\\d{1,5}") || !r.s("woManDia").matches("\\d{1,5}")) throw new Fail(9009, "奖励需为0-99999钻石");
            if (me.i("diamonds") < pool) throw new Fail(1002, "余额不足，请充值");
            me.add("diamonds", -pool);
            j.putAll(Rec.of("taskType", r.i("taskType"), "manDia", String.valueOf(man), "woManDia", String.valueOf(woman), "surplusDia", String.valueOf(j.i("surplusDia") + pool),
                    "taskContent", r.s("taskContent"), "updateTime", Store.now()));
            return null;
        });
        app.on(SIGN_IN_INFO, r -> {
            Rec me = st.me(r.token), c = circle(r.s("groupId")), v = jackpot(c).pub();
            v.put("isSign", signedToday(c, me) ? 2 : 1);   // 1 the task is still to do today (CircleSignInDetailFragment), 2 signed in
            int signs = 0, paid = 0, online = 0;
            for (Rec x : signIns(c)) if (Store.today().equals(x.s("day"))) { signs++; paid += x.i("dia"); }
            for (int id : members(c).keySet()) if (st.online(st.users.get(id))) online++;
            v.putAll(Rec.of("groupId", c.i("id"), "signinNum", signs, "receiveDia", paid, "onlineNum", online, "visitNum", visitors(c).size()));
            return v;
        });
        app.on(SIGN_IN_SUBMIT, r -> {
            Rec me = st.me(r.token), c = circle(r.s("groupId")), j = jackpot(c);
            if (!members(c).containsKey(me.i("id"))) throw new Fail(1, "加入后才能签到");
            if (signedToday(c, me)) throw new Fail(1, "今天已经签到过了");
            int dia = Math.min(j.i("surplusDia"), me.i("sex") == 2 ? j.i("woManDia") : j.i("manDia"));
            j.put("surplusDia", String.valueOf(j.i("surplusDia") - dia));
            me.add("diamonds", dia);
            signIns(c).add(Rec.of("userId", me.i("id"), "day", Store.today(), "dia", dia, "content", r.s("content"), "title", r.s("title"), "position", r.s("position")));
            return dia;
        });
    }

    private static String day(int offset) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86_400_000L * offset));
    }

    private Rec byShortId(String shortId) {
        for (Rec c : st.circles) if (c.s("shortId").equals(shortId)) return c;
        throw new Fail(1, "没有找到该群");
    }

    /** The group's entry price for this user: nanMoney for men, nvMoney for women, when isMoney is 2 (1 is free). */
    private static int price(Rec c, Rec me) { return c.i("isMoney") == 2 ? parse(c.s(me.i("sex") == 2 ? "nvMoney" : "nanMoney")) : 0; }

    private Rec group(Rec c, Rec me) {
        Rec v = view(c, me);
        v.putAll(Rec.of("type", 1, "groupId", "group_" + c.i("id"), "isJoinGroupId", v.i("isJoin") == 2 ? 0 : 1,
                "isUpNotice", !c.s("noticeTime").isEmpty() && !c.s("noticeTime").equals(c.s("_read" + me.i("id"))) ? 1 : 0));
        return v;
    }

    private static Rec jackpot(Rec c) {
        return (Rec) c.computeIfAbsent("_jackpot", k -> Rec.of("taskType", 0, "manDia", "0", "woManDia", "0", "surplusDia", "0", "taskContent", "", "updateTime", ""));
    }

    @SuppressWarnings("unchecked")
    private static List<Rec> signIns(Rec c) { return (List<Rec>) c.computeIfAbsent("_signIns", k -> new ArrayList<Rec>()); }

    private static boolean signedToday(Rec c, Rec me) {
        for (Rec x : signIns(c)) if (x.i("userId") == me.i("id") && Store.today().equals(x.s("day"))) return true;
        return false;
    }

    private static int parse(String money) {
        try { return (int) Double.parseDouble(money); } catch (NumberFormatException e) { return 0; }
    }

    @SuppressWarnings("unchecked")
    private static Map<Integer, String> members(Rec c) { return (Map<Integer, String>) c.get("_members"); }

    @SuppressWarnings("unchecked")
    private static List<Integer> visitors(Rec c) { return (List<Integer>) c.get("_visitors"); }

    private Rec circle(String id) {
        for (Rec c : st.circles) if (c.s("id").equals(id)) return c;
        throw new Fail(1, "圈子不存在");
    }

    private static Rec owned(Rec me, Rec c) {
        if (c.i("userId") != me.i("id")) throw new Fail(1, "只有圈主可以操作");
        return c;
    }

    /** Sets the fields sent (all of them when creating); prices are whole diamonds or yuan from 0 to 99999 (9009 otherwise). */
    private static Rec edit(Rec c, Req r, boolean all) {
        for (String k : new String[]{"moneyNum", "vipMonth", "vipYear", "vipEternity", "wechatNumMoney"})
            if (!r.s(k).isEmpty() && !r.s(k).matches("\\d{1,5}(\\.\\d{1,2})?")) throw new Fail(9009, "价格不可设置");
        for (String k : TEXTS) if (all || r.p.containsKey(k)) c.put(k, r.s(k));
        for (String k : NUMBERS) if (all || r.p.containsKey(k)) c.put(k, r.i(k));
        return c;
    }

    /** A circle as CircleBean reads it, with the viewer's role (2 owner, 1 member, 0 none; isJoin 2 when joined) and counts. */
    private Rec view(Rec c, Rec me) {
        Rec v = c.pub();
        String role = members(c).get(me.i("id"));
        int trends = 0;
        for (Rec p : posts) if (p.i("groupId") == c.i("id")) trends++;
        v.putAll(Rec.of("isJoin", role == null ? 0 : 2, "role", role == null ? 0 : Integer.parseInt(role), "userNum", String.valueOf(members(c).size()),
                "countNum", String.valueOf(members(c).size() + visitors(c).size()), "trendsNum", String.valueOf(trends),
                "complianceTrends", String.valueOf(trends), "complianceUser", String.valueOf(members(c).size()),
                "wechatNumMoney", st.users.get(c.i("userId")).s("wechatMoney")));   // the owner's unlock price (APP_UNLOCK_WCHAT)
        return v;
    }

    /** A circle post as CircleDynamicBean reads it; isBuy 1 for its author, the circle owner and buyers (the app locks paid media for others). */
    private Rec post(Rec p, Rec me) {
        Rec c = circle(p.s("groupId")), u = st.users.get(p.i("userId")), v = p.pub();
        boolean bought = p.i("isMoney") == 0 || p.i("userId") == me.i("id") || c.i("userId") == me.i("id") || wallet.paid(me, "trends", p.i("id"));
        String role = members(c).get(u.i("id"));
        v.putAll(Rec.of("nick", u.s("nick"), "headImage", u.s("pic"), "sex", u.i("sex"), "tengxuncode", u.s("tengxuncode"), "role", role == null ? 0 : Integer.parseInt(role),
                "isBuy", bought ? 1 : 0, "action", st.likes.contains("cd:" + me.i("id") + ":" + p.i("id")) ? 1 : 0));
        return v;
    }

    private Object like(Req r, String kind, List<Rec> list, boolean on) {
        Rec me = st.me(r.token), x = st.find(list, r.i("id"));
        String key = kind + ":" + me.i("id") + ":" + x.i("id");
        if (on ? !st.likes.add(key) : !st.likes.remove(key)) throw new Fail(1, on ? "已经点过赞了" : "还没有点赞");
        x.add("laudCount", on ? 1 : -1);
        return on ? "1" : "0";
    }

    private Object flag(Req r, String key) {
        Rec me = st.me(r.token), p = st.find(posts, r.i("id"));
        owned(me, circle(p.s("groupId")));
        if (r.i(key) != 1 && r.i(key) != 2) throw new Fail(1, "参数错误");
        p.put(key, r.i(key));
        return null;
    }
}
