package server;

import static com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi.*;

import java.util.*;

import server.AppServer.Fail;
import server.Store.Rec;

/** Stand-in backend: tasks with progress computed from the stored data, daily sign-in, the free-time coupon, config values. */
final class TaskApi {
    private final Store st;

    TaskApi(AppServer app) {
        st = app.store;
        app.on(APP_GET_USER_TASKS, r -> {
            Rec me = st.me(r.token);
            List<Rec> novice = new ArrayList<>(), daily = new ArrayList<>(), limited = new ArrayList<>();
            for (Rec t : st.tasks) {
                int group = t.i("_group");
                if ("1".equals(r.s("type")) != (group == 2)) continue;
                (group == 0 ? novice : group == 1 ? daily : limited).add(item(me, t));
            }
            return Rec.of("noviceTask", novice, "dailyTask", daily, "limitedTask", limited);
        });
        app.on(CLAIM_THE_TASK, r -> {
            Rec me = st.me(r.token), t = st.find(st.tasks, r.i("recordId")), item = item(me, t);
            if (item.i("isCompleted") == 0) throw new Fail(1, "任务未完成");
            if (item.i("isReceived") == 1) throw new Fail(1, "奖励已领取");
            me.put(claimKey(t), 1);
            me.add(t.i("rewardType") == 1 ? "diamonds" : "jinbi", t.i("rewardAmount"));
            return t.i("rewardAmount");
        });
        app.on(APP_RANK_LIST, this::rank);
        app.on(GODDESS_LEVEL_DETAIL, r -> {
            Rec me = st.me(r.token);
            String yesterday = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86_400_000L));
            int today = earned(me, Store.today()), level = Math.max(1, Math.min(4, r.i("level")));
            List<Rec> functions = new ArrayList<>();
            // level 1 is the highest of the four goddess levels and opens the most functions
            for (String f : st.config.get("goddessFunctions").split(",")) if (functions.size() < 8 - level) functions.add(Rec.of("title", f, "description", f + "（等级" + level + "可享）"));
            return Rec.of("todayGoddessLevel", String.valueOf(Math.min(5, today / 100)), "yesterdayGoddessLevel", String.valueOf(Math.min(5, earned(me, yesterday) / 100)),
                    "currentScore", today, "functionInfos", functions, "functionInfosTwo", List.of("每日收到的魅力值每满100分升一级"));
        });
        app.on(GODDESS_SERVICE_RULE, r -> {
            List<Rec> rules = new ArrayList<>();
            for (String line : st.config.get("goddessRule").split("\n")) {
                String[] f = line.split(",");
                rules.add(Rec.of("type", Integer.parseInt(f[0]), "category", f[1], "index", f[2], "serviceNum", f[3]));
            }
            return Rec.of("serviceNumRules", rules, "otherStr", "等级按自然日计算，次日0点刷新");
        });
        app.on(GET_TASK_PROGRESS, r -> progress(st.me(r.token), r.s("taskCode")));
        app.on(GET_SYSTEM_CONFIG, r -> {
            st.me(r.token);
            String v = st.config.get(r.s("key"));
            if (v == null) throw new Fail(1, "配置不存在");
            return v;
        });
        app.on(APP_qiandao, r -> {
            Rec me = st.me(r.token);
            int reward = 5 + 5 * signIn(me);
            me.add("jinbi", reward);
            return String.valueOf(reward);
        });
        app.on(DAILY_SIGN_IN, r -> {
            Rec me = st.me(r.token);
            int streak = signIn(me), free = streak == 7 ? 1 : 0;
            me.add("diamonds", streak);
            me.add("chatCoupons", 1);
            me.add("freetime", free);
            return Rec.of("diamond", String.valueOf(streak), "freetime", free, "chatCoupons", 1);
        });
        app.on(CLAIM_FREE_TIME, r -> {
            Rec me = st.me(r.token);
            if (me.i("_freeClaimed") == 1) throw new Fail(1, "已领取过免费时长");
            me.put("_freeClaimed", 1);
            me.add("freetime", 1);
            return null;
        });
    }

    /**
     * Ranks over the last day / 7 / 30 days (dateType 1/2/3) from the ledger: 0 goddess and 3 male god (charm earned by women / men),
     * 1 wealth (diamonds spent), 5 charm (all), 2 couples (diamonds spent on each other), 4 circles (diamonds spent on their members).
     */
    private Object rank(AppServer.Req r) {
        st.me(r.token);
        String type = r.s("type");
        long since = System.currentTimeMillis() - 86_400_000L * ("3".equals(r.s("dateType")) ? 30 : "2".equals(r.s("dateType")) ? 7 : 1);
        Map<String, Integer> sums = new HashMap<>();
        for (Rec e : st.events) {
            if (((Number) e.get("t")).longValue() < since) continue;
            Rec u = st.users.get(e.i("uid"));
            if ("EARN".equals(e.s("kind")) && ("5".equals(type) || "0".equals(type) && u.i("sex") == 2 || "3".equals(type) && u.i("sex") == 1)
                    || "SPEND".equals(e.s("kind")) && "1".equals(type)) sums.merge(u.s("id"), e.i("n"), Integer::sum);
            if ("SPEND".equals(e.s("kind")) && "2".equals(type) && e.i("peer") > 0)
                sums.merge(Math.min(e.i("uid"), e.i("peer")) + "-" + Math.max(e.i("uid"), e.i("peer")), e.i("n"), Integer::sum);
            if ("EARN".equals(e.s("kind")) && "4".equals(type))
                for (Rec c : st.circles) if (((Map<?, ?>) c.get("_members")).containsKey(e.i("uid"))) sums.merge("c" + c.i("id"), e.i("n"), Integer::sum);
        }
        List<Rec> list = new ArrayList<>();
        sums.forEach((key, total) -> {
            Rec v;
            if (key.startsWith("c")) {
                Rec c = st.find(st.circles, Integer.parseInt(key.substring(1)));
                v = Rec.of("id", c.i("id"), "minGroupName", c.s("minGroupName"), "groupHeads", c.s("groupHeads"));
            } else if (key.contains("-")) {
                Rec a = st.user(key.split("-")[0]), b = st.user(key.split("-")[1]);
                if ("1".equals(a.s("hiddenRank")) || "1".equals(b.s("hiddenRank"))) return;
                v = Rec.of("userId", a.i("id"), "nick", a.s("nick"), "pic", a.s("pic"), "otherUserId", b.i("id"), "otherNick", b.s("nick"), "otherPic", b.s("pic"));
            } else {
                Rec u = st.user(key);
                if ("1".equals(u.s("hiddenRank")) || u.i("_deleted") == 1) return;
                v = Rec.of("userId", u.i("id"), "nick", u.s("nick"), "pic", u.s("pic"), "sex", u.i("sex"), "yearOld", u.i("age"), "mySign", u.s("mysign"),
                        "medal", u.s("medal"), "voiceSignature", "", "voiceSignatureSeconds", 0);
            }
            v.put("totalMoney", total);
            v.put("totalMeiLi", total);
            list.add(v);
        });
        list.sort(Comparator.comparingInt(v -> -v.i("totalMoney")));
        return list.subList(0, Math.min(50, list.size()));
    }

    /** The daily sign-in (once a day, either kind): answers the day of the 7-day streak. */
    private int signIn(Rec me) {
        String today = Store.today(), yesterday = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86_400_000L));
        if (today.equals(me.s("_signDate"))) throw new Fail(1, "今天已经签到过了");
        int streak = yesterday.equals(me.s("_signDate")) ? me.i("_signStreak") % 7 + 1 : 1;
        me.put("_signDate", today);
        me.put("_signStreak", streak);
        st.log(me, "SIGN_IN");
        return streak;
    }

    /** Charm a user earned on one day; every 100 is a goddess level (at most 5). */
    private int earned(Rec u, String day) {
        int n = 0;
        for (Rec e : st.events) if (e.i("uid") == u.i("id") && "EARN".equals(e.s("kind")) && day.equals(e.s("day"))) n += e.i("n");
        return n;
    }

    /** Novice tasks are claimed once; daily and limited ones once a day. */
    private static String claimKey(Rec t) { return "_claim" + t.s("taskCode") + (t.i("_group") == 0 ? "" : Store.today()); }

    private Rec item(Rec me, Rec t) {
        int value = Math.min(progress(me, t.s("taskCode")), t.i("targetValue"));
        Rec item = t.pub();
        item.put("currentValue", value);
        item.put("isCompleted", value >= t.i("targetValue") ? 1 : 0);
        item.put("isReceived", me.i(claimKey(t)));
        item.put("recordId", t.i("id"));
        return item;
    }

    private int progress(Rec me, String code) {
        switch (code) {
            case "COMPLETE_INFO": return me.i("iswanshan") == 1 ? 1 : 0;
            case "FIRST_DYNAMIC": return me.i("dongtaiall");
            case "REAL_AUTH": return UserApi.auth(me).getOrDefault("REAL_AUTH", 0) > 0 ? 1 : 0;
            case "SIGN_IN": case "LIKE": case "SEND_GIFT": return st.count(me, code);
            case "ONLINE": return (int) ((System.currentTimeMillis() - ((Number) me.get("_onlineSince")).longValue()) / 1000);
            default: throw new Fail(1, "任务不存在");
        }
    }
}
