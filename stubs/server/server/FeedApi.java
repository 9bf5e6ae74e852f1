package server;

import static com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi.*;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.*;

import server.AppServer.Fail;
import server.AppServer.Req;
import server.Store.Rec;

/** Stand-in backend: dynamics, comments and likes, the destiny pool, greetings, common phrases, scroll screen, zone posts, reports. */
final class FeedApi {
    private final Store st;
    private final Random random = new Random();

    FeedApi(AppServer app) {
        st = app.store;
        app.on(APP_DYNAMIC_NEW, r -> {
            String image = r.s("image"), type = image.isEmpty() ? "0" : r.s("imageType");
            return publish(r, type, image, r.i("seconds"), r.s("lon"), r.s("city"));
        });
        app.on(APP_ADDDONGTAI_NEW, r -> publish(r, r.s("image").isEmpty() ? "0" : "1", r.s("image"), 0, "", r.s("city")));
        app.on(DYNAMIC_LIST_NEW, r -> {
            Rec me = st.me(r.token);
            List<Rec> list = visible(d -> true);
            if ("2".equals(r.s("type"))) list.sort(Comparator.comparingInt(d -> -(d.i("givenum") + d.i("commentnum"))));
            return views(page(list, r.i("pageno"), r.i("pagesize")), me);
        });
        app.on(APP_CLASS_DYNAMIC_LIST, r -> {
            Rec me = st.me(r.token);
            String def = r.s("definition");
            return views(page(visible(d -> def.isEmpty() || def.equals(d.s("definition"))), r.i("pageno"), r.i("pagesize")), me);
        });
        app.on(APP_getTdongtai, r -> {
            Rec me = st.me(r.token);
            int uid = st.user(r.s("userid")).i("id");
            List<Rec> list = visible(d -> d.i("userid") == uid);
            list.sort(Comparator.comparingInt(d -> -d.i("isTop")));
            return views(page(list, r.i("pageno"), 10), me);
        });
        app.on(APP_updateDongtaiLike, r -> {
            Rec me = st.me(r.token), d = st.find(st.dynamics, r.i("dongtaiId"));
            like(me, "d", d, "givenum", r.s("type"));
            if ("1".equals(r.s("type"))) st.log(me, "LIKE");
            return null;
        });
        app.on(APP_delDongtai, r -> {
            Rec me = st.me(r.token), d = own(me, st.find(st.dynamics, r.i("id")));
            st.dynamics.remove(d);
            me.add("dongtai", -1);
            return null;
        });
        app.on(APP_DYNAMIC_TOP, r -> {
            Rec d = own(st.me(r.token), st.find(st.dynamics, r.i("id")));
            if (!"1".equals(r.s("isTop")) && !"2".equals(r.s("isTop"))) throw new Fail(1, "参数错误");
            d.put("isTop", r.i("isTop"));
            return null;
        });
        app.on(APP_DYNAMIC_DETAIL, r -> views(Collections.singletonList(st.find(st.dynamics, r.i("dongtaiId"))), st.me(r.token)).get(0));
        app.on(APP_COMMENT_ADD, r -> {
            Rec me = st.me(r.token), d = st.find(st.dynamics, r.i("dongtaiId"));
            if (r.s("content").isEmpty()) throw new Fail(1, "请输入评论内容");
            st.comments.add(Rec.of("id", st.seq++, "dongtaiId", d.i("id"), "userid", me.i("id"), "content", r.s("content"), "pldianzan", 0, "createtime", Store.now()));
            d.add("commentnum", 1);
            return d.i("commentnum");
        });
        app.on(APP_COMMENT_LIST, r -> {
            Rec me = st.me(r.token);
            List<Rec> list = new ArrayList<>();
            for (Rec c : st.comments) {
                if (c.i("dongtaiId") != r.i("dongtaiId")) continue;
                Rec u = st.users.get(c.i("userid")), v = c.pub();
                int n = 0;
                for (Rec x : st.replies) if (x.i("commentid") == c.i("id")) n++;
                v.putAll(Rec.of("nick", u.s("nick"), "pic", u.s("pic"), "sex", u.i("sex"), "replynum", n, "fabuTime", ago(c.s("createtime")),
                        "dzstate", st.likes.contains("c:" + me.i("id") + ":" + c.i("id")) ? 1 : 2));
                list.add(v);
            }
            return page(list, r.i("pageNo"), 10);
        });
        app.on(APP_REPORT_ADD, r -> {
            Rec me = st.me(r.token), u = st.user(r.s("userid"));
            if (r.s("content").isEmpty() && r.s("type").isEmpty()) throw new Fail(1, "请选择举报原因");
            st.reports.add(Rec.of("id", st.seq++, "userid", me.i("id"), "otherId", u.i("id"), "otherNick", u.s("nick"), "type", r.s("type"),
                    "content", r.s("content"), "image", r.s("image"), "status", 0, "createtime", Store.now()));
            return null;
        });
        app.on(APP_REPORT_LIST, r -> {
            Rec me = st.me(r.token);
            List<Rec> list = new ArrayList<>();
            String[] states = {"待处理", "处理中", "已处理", "已驳回", "已撤销"};
            for (int i = st.reports.size() - 1; i >= 0; i--) {
                Rec p = st.reports.get(i), u = st.users.get(p.i("userid"));
                if (p.i("1".equals(r.s("pageType")) ? "otherId" : "userid") != me.i("id")) continue;
                list.add(Rec.of("id", p.i("id"), "userid", p.s("userid"), "nick", u.s("nick"), "bjbuserid", p.s("otherId"), "bjbnick", p.s("otherNick"),
                        "feedbacktypeText", p.s("type"), "message", p.s("content"), "img", p.s("image"), "state", p.i("status"),
                        "stateText", states[p.i("status")], "createtime", p.s("createtime")));
            }
            return page(list, r.i("pageNo"), 10);
        });
        app.on(APP_getDhuifuList, r -> {
            Rec me = st.me(r.token);
            Rec c = st.find(st.comments, r.i("commentid")), u = st.users.get(c.i("userid"));
            List<Rec> list = new ArrayList<>();
            for (Rec x : st.replies) {
                if (x.i("commentid") != c.i("id")) continue;
                Rec a = st.users.get(x.i("userid"));
                list.add(Rec.of("id", x.i("id"), "userid", a.i("id"), "pic", a.s("pic"), "nick", a.s("nick"), "neirong", x.s("neirong"), "createtime", x.s("createtime")));
            }
            return Rec.of("plimg", u.s("pic"), "plname", u.s("nick"), "plsex", u.i("sex"), "pl", c.s("content"), "pldianzan", st.likes.contains("c:" + me.i("id") + ":" + c.i("id")) ? 1 : 2,
                    "createtime", c.s("createtime"), "list", page(list, r.i("pageNo"), 10));
        });
        app.on(APP_replyToComments, r -> {
            Rec me = st.me(r.token), c = st.find(st.comments, r.i("commentid"));
            if (r.s("message").isEmpty()) throw new Fail(1, "请输入回复内容");
            st.replies.add(Rec.of("id", st.seq++, "commentid", c.i("id"), "userid", me.i("id"), "neirong", r.s("message"), "createtime", Store.now()));
            return null;
        });
        app.on(APP_updatePinglunLike, r -> {
            like(st.me(r.token), "c", st.find(st.comments, r.i("commentid")), "pldianzan", r.s("type"));
            return null;
        });
        app.on(REVKE_REPORT, r -> {
            Rec me = st.me(r.token), rep = own(me, st.find(st.reports, r.i("id")));
            if (rep.i("status") != 0) throw new Fail(1, "举报已处理，无法撤销");
            rep.put("status", 4);
            return null;
        });
        app.on(APP_SCROLL_SCREEN, r -> {
            List<Rec> list = new ArrayList<>(st.screen.subList(Math.max(0, st.screen.size() - 20), st.screen.size()));
            Collections.reverse(list);
            return list;
        });
        app.on(APP_ZONE_DYNAMIC_RELEASE, r -> {
            Rec me = st.me(r.token), other = st.byIm(r.s("otherId"));
            if (r.s("message").isEmpty() && r.s("image").isEmpty()) throw new Fail(1, "请输入内容");
            st.zone.add(Rec.of("id", st.seq++, "userid", me.i("id"), "otherId", other.i("id"), "message", r.s("message"), "image", r.s("image"), "createtime", Store.now()));
            return null;
        });
        app.on(APP_DESTINY_POOL_RELEASE, r -> {
            Rec me = st.me(r.token);
            String type = r.s("type");
            if (!Arrays.asList("0", "1", "2").contains(type) || (r.s("message").isEmpty() && r.s("image").isEmpty())) throw new Fail(1, "请输入内容");
            st.pool.add(Rec.of("id", st.seq++, "userid", me.i("id"), "message", r.s("message"), "image", r.s("image"), "type", Integer.parseInt(type), "_caught", new HashSet<Integer>()));
            if ("1".equals(r.s("state"))) publish(r, r.s("image").isEmpty() ? "0" : "2".equals(type) ? "3" : "1", r.s("image"), 0, r.s("lon"), "");
            return null;
        });
        app.on(APP_DESTINY_POOL_CATCH, this::catchPool);
        app.on(APP_DESTINY_POOL_MSG, r -> {
            st.me(r.token);
            return new ArrayList<>(st.poolMatches.subList(Math.max(0, st.poolMatches.size() - 20), st.poolMatches.size()));
        });
        app.on(getSayHiList, r -> {
            Rec me = st.me(r.token);
            List<Rec> list = new ArrayList<>();
            for (Rec g : st.greetings) if (g.i("_uid") == me.i("id")) list.add(g.pub());
            return list;
        });
        app.on(ADD_SAY_HI, r -> {
            Rec me = st.me(r.token);
            if (r.s("content").isEmpty()) throw new Fail(1, "招呼内容不能为空");
            st.greetings.add(Rec.of("sayType", r.i("sayType"), "content", r.s("content"), "groupId", "", "_uid", me.i("id")));
            return null;
        });
        app.on(upDataAiSayHi, r -> {
            if (!"0".equals(r.s("value")) && !"1".equals(r.s("value"))) throw new Fail(1, "参数错误");
            st.me(r.token).put("aiSayHi", r.i("value"));
            return null;
        });
        app.on(CIRCLE_SAY_HI_LIST, r -> {
            List<Rec> list = new ArrayList<>();
            for (Rec g : st.greetings) if (g.s("groupId").equals(r.s("groupId"))) list.add(g.pub());
            return list;
        });
        app.on(CIRCLE_SAY_HI_DEFAULT, r -> {
            Rec me = st.me(r.token);
            Rec[] items = AppServer.GSON.fromJson(r.body, Rec[].class);
            if (items == null || items.length == 0) throw new Fail(1, "请添加招呼内容");
            for (Rec g : items) if (g.s("content").isEmpty()) throw new Fail(1, "招呼内容不能为空");
            String group = items[0].s("groupId");
            st.greetings.removeIf(g -> g.i("_uid") == me.i("id") && g.s("groupId").equals(group));
            for (Rec g : items) {
                g.put("groupId", group);
                g.put("_uid", me.i("id"));
                st.greetings.add(g);
            }
            return null;
        });
        app.on(DYNAMIC_RELEASE_TIPS, r -> st.count(st.me(r.token), "DYNAMIC") > 0);
        app.on(RELEASE_CHECK, r -> {
            Rec me = st.me(r.token);
            String content = r.s("content");
            if (content.isEmpty()) throw new Fail(1, "请输入内容");
            for (String w : st.config.get("bannedWords").split(",")) if (content.contains(w)) throw new Fail(1, "内容包含违规信息，请修改后再发布");
            if (me.i("isVip") == 0 && st.count(me, "RELEASE") >= 10) throw new Fail(1008, "今日发布次数已用完，开通会员可继续发布");
            st.log(me, "RELEASE");
            return content;
        });
        app.on(DESTINY_POOL_REPLY, r -> {
            Rec me = st.me(r.token), to = st.byIm(r.s("tengxuncode"));
            if (me.i("sex") == 1) st.pay(me, to, 10);
            return to.s("tengxuncode");
        });
        app.on(CHAT_PICK_UP, r -> {
            List<Rec> list = new ArrayList<>();
            for (String line : st.config.get("pickUp").split("\n")) list.add(Rec.of("id", list.size() + 1, "content", line));
            Collections.shuffle(list, random);
            return list;
        });
        app.on(EXPRESSION_LIST, r -> {
            Rec me = st.me(r.token);
            List<Rec> list = new ArrayList<>();
            for (Rec e : st.stickers) if (e.i("_uid") == me.i("id")) list.add(e.pub());
            return list;
        });
        app.on(EXPRESSION_ADD, r -> {
            if (!r.s("url").startsWith("http")) throw new Fail(1, "请先上传图片");
            st.stickers.add(Rec.of("id", st.seq++, "url", r.s("url"), "type", r.i("type"), "state", 1, "width", r.i("width"), "height", r.i("height"), "_uid", st.me(r.token).i("id")));
            return null;
        });
        app.on(EXPRESSION_DELETE, r -> {
            Rec me = st.me(r.token);
            List<String> ids = Arrays.asList(r.s("ids").split(","));
            if (!st.stickers.removeIf(e -> e.i("_uid") == me.i("id") && ids.contains(e.s("id")))) throw new Fail(1, "表情不存在");
            return null;
        });
        app.on(APP_EXPRESSIONSLIST, r -> {
            Rec me = st.me(r.token);
            List<Rec> list = new ArrayList<>();
            for (Rec e : st.expressions) if (e.i("_uid") == me.i("id") || (e.i("isCommon") == 1 && e.s("_sex").equals(r.s("sex")))) list.add(e.pub());
            list.add(Rec.of("id", 0, "content", "+ 添加", "isCommon", -1));
            return list;
        });
        app.on(APP_EXPRESSIONSADD, r -> {
            if (r.s("content").trim().isEmpty()) throw new Fail(1, "请输入常用语");
            st.expressions.add(Rec.of("id", st.seq++, "content", r.s("content").trim(), "isCommon", 0, "_sex", "", "_uid", st.me(r.token).i("id")));
            return null;
        });
        app.on(APP_EXPRESSIONSDEL, r -> {
            Rec e = st.find(st.expressions, r.i("id"));
            if (e.i("isCommon") == 1) throw new Fail(1, "默认常用语不能删除");
            if (e.i("_uid") != st.me(r.token).i("id")) throw new Fail(1, "无权操作");
            st.expressions.remove(e);
            return null;
        });
    }

    private Object publish(Req r, String imageType, String image, int seconds, String circle, String city) {
        Rec me = st.me(r.token);
        if (r.s("message").isEmpty() && image.isEmpty()) throw new Fail(1, "请输入动态内容");
        List<String> images = new ArrayList<>();
        for (String s : image.split(",")) if (!s.trim().isEmpty()) images.add(s.trim());
        st.dynamics.add(0, Rec.of("id", st.seq++, "userid", me.i("id"), "message", r.s("message"), "imageList", images, "imageType", Integer.parseInt(imageType),
                "seconds", seconds, "videoCover", "2".equals(imageType) && !images.isEmpty() ? images.get(0) : "", "city", city, "lon", circle, "lat", "",
                "type", 1, "trendsLabel", r.s("trendsLabel"), "definition", me.s("definition"), "givenum", 0, "commentnum", 0, "zhuanfa", 0, "isTop", 1, "createtime", Store.now()));
        me.add("dongtai", 1);
        me.add("dongtaiall", 1);
        st.log(me, "DYNAMIC");
        return null;
    }

    private List<Rec> visible(java.util.function.Predicate<Rec> filter) {
        List<Rec> list = new ArrayList<>();
        for (Rec d : st.dynamics) if (st.users.get(d.i("userid")).i("_deleted") == 0 && filter.test(d)) list.add(d);
        return list;
    }

    static <T> List<T> page(List<T> list, int pageNo, int size) {
        if (size <= 0) size = 10;
        int from = Math.max(0, pageNo - 1) * size;
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    /** Dynamics as HotDynamicBean / DyNamicListDataBean items: the author's current profile and the viewer's like state. */
    private List<Rec> views(List<Rec> list, Rec viewer) {
        List<Rec> out = new ArrayList<>();
        for (Rec d : list) {
            Rec u = st.users.get(d.i("userid")), v = d.pub();
            v.put("nick", u.s("nick"));
            v.put("pic", u.s("pic"));
            v.put("sex", u.i("sex"));
            v.put("age", u.i("age"));
            v.put("tizhong", u.s("tizhong"));
            v.put("shengao", u.s("shengao"));
            v.put("zhiyename", u.s("zhiyename"));
            v.put("tengxuncode", u.s("tengxuncode"));
            v.put("isVip", u.i("isVip"));
            v.put("medal", u.s("medal"));
            v.put("toushi", u.s("headWear"));
            v.put("onlinestatus", st.online(u) ? 1 : 2);
            v.put("dzstate", st.likes.contains("d:" + viewer.i("id") + ":" + d.i("id")) ? 1 : 2);
            v.put("isBeckoning", st.likes.contains("b:" + viewer.i("id") + ":" + u.i("id")) ? 1 : 0);
            v.put("isJoin", 0);
            v.put("fabuTime", ago(d.s("createtime")));
            out.add(v);
        }
        return out;
    }

    static String ago(String time) {
        try {
            long min = (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime()) / 60_000;
            return min < 1 ? "刚刚" : min < 60 ? min + "分钟前" : min < 1440 ? min / 60 + "小时前" : time.substring(0, 10);
        } catch (ParseException e) {
            return time;
        }
    }

    private void like(Rec me, String kind, Rec target, String counter, String type) {
        String key = kind + ":" + me.i("id") + ":" + target.i("id");
        if ("1".equals(type)) {
            if (!st.likes.add(key)) throw new Fail(1, "已经点过赞了");
            target.add(counter, 1);
        } else if ("2".equals(type)) {
            if (!st.likes.remove(key)) throw new Fail(1, "还没有点赞");
            target.add(counter, -1);
        } else throw new Fail(1, "参数错误");
    }

    private static Rec own(Rec me, Rec r) {
        if (r.i("userid") != me.i("id")) throw new Fail(1, "无权操作");
        return r;
    }

    /** Draws a message of another user that this user hasn't caught yet; 3 a day without VIP, then 1008. */
    @SuppressWarnings("unchecked")
    private Object catchPool(Req r) {
        Rec me = st.me(r.token);
        if (me.i("isVip") == 0 && st.count(me, "CATCH") >= 3) throw new Fail(1008, "今日免费捞取次数已用完，开通会员可无限捞取");
        List<Rec> candidates = new ArrayList<>();
        for (Rec p : st.pool) {
            Rec u = st.users.get(p.i("userid"));
            if (u != me && u.i("_deleted") == 0 && !((Set<Integer>) p.get("_caught")).contains(me.i("id"))) candidates.add(p);
        }
        if (candidates.isEmpty()) throw new Fail(1, "缘分池里暂时没有新消息，稍后再来吧");
        Rec p = candidates.get(random.nextInt(candidates.size())), u = st.users.get(p.i("userid"));
        ((Set<Integer>) p.get("_caught")).add(me.i("id"));
        st.log(me, "CATCH");
        st.poolMatches.add(Rec.of("userNick", me.s("nick"), "otherNick", u.s("nick")));
        st.screen.add(Rec.of("type", 5, "fromUserName", me.s("nick"), "toUserName", u.s("nick"), "giftPic", "", "diamond", 0));
        return Rec.of("id", p.i("id"), "userid", u.i("id"), "tengxuncode", u.s("tengxuncode"), "nick", u.s("nick"), "pic", u.s("pic"),
                "sex", u.i("sex"), "image", p.s("image"), "message", p.s("message"), "type", p.i("type"));
    }
}
