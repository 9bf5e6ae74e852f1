package server;

import static com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi.*;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;

import server.AppServer.Fail;
import server.AppServer.Reply;
import server.AppServer.Req;
import server.Store.Rec;

/**
 * Stand-in backend: wallets (diamonds, gold, charm), gifts, paid chat and calls, prices, withdrawals, invites, and
 * recharge/VIP orders. Billing is not rebuilt: orders are created and stay unpaid.
 */
final class WalletApi {
    /** Diamonds a yuan buys, as the recharge page shows it. */
    static final int RATIO = 10;
    private final AppServer app;
    private final Store st;

    WalletApi(AppServer app) {
        this.app = app;
        st = app.store;
        redPacks();
        calls();
        app.on(APP_GIFT_LIST, r -> {
            List<Rec> list = new ArrayList<>();
            for (Rec g : st.gifts)
                list.add(Rec.of("id", g.i("id"), "giftsId", g.i("id"), "type", g.i("type"), "name", g.s("giftname"), "giftsName", g.s("giftname"), "price", g.i("price"),
                        "giftsPrice", g.i("price"), "img", g.s("picture"), "svgaUrl", g.s("svgaUrl")));
            return list;
        });
        app.on(APP_wallet_list, r -> {
            Rec u = st.me(r.token);
            return Rec.of("zuanshi", u.i("diamonds"), "jinbi", u.i("jinbi"), "meili", u.i("charmvalue"), "xianjin", u.i("jinbi") / 100.0, "duihuan", 100);
        });
        app.on(APP_GETBALANCE, r -> {
            Rec u = st.me(r.token);
            return Rec.of("diamonds", u.i("diamonds"), "freetime", u.i("freetime"));
        });
        app.on(APP_getRechargeAmountList, r -> Rec.of("yue", st.me(r.token).i("diamonds"), "rechargeRatio", RATIO, "list", st.recharges));
        // the first-recharge offer (recharge.FirstRechargeResponse) while the user has no paid recharge order (those carry diamonds)
        app.on(GET_FIRST_RECHARGE, r -> {
            Rec me = st.me(r.token);
            for (Rec o : st.orders) if (o.i("userid") == me.i("id") && o.containsKey("diamonds") && "paid".equals(o.s("status"))) return null;
            return Rec.of("product", Rec.of("price", "6", "reward", Rec.of("chatCard", 3, "diamond", 6 * RATIO, "vip", 1, "videoCard", 1)));
        });
        app.on(APP_diamondRecharge, r -> wxPay(rechargeOrder(r, "wx")));
        app.on(APP_alipay_diamondRecharge, r -> new Reply(0, alipay(rechargeOrder(r, "alipay")), null));
        app.on(RECHARGE_WX_H5, r -> Rec.of("mwebUrl", app.baseUrl() + "pay/" + rechargeOrder(r, "wxh5").s("orderNo")));
        app.on(LAUNCHER_PAY, this::launcherPay);
        // unpaid: code 1 with the gate's prices (LauncherPayConfigBean), read by MainNavigator
        app.on(PAY_STATUS, r -> paid(st.me(r.token), "launcher", 0) ? null
                : new Reply(1, "未支付", Rec.of("frontMoney", st.config.get("launcherPrice"), "originallyMoney", st.config.get("launcherOriginalPrice"))));
        app.on(GET_TOPUP_REMIND, r -> {
            st.me(r.token);
            return st.config.get("topup");
        });
        app.on(APP_cashMoney, r -> Rec.of("list", st.cashOptions, "withdrawMoney", st.me(r.token).i("jinbi") / 100.0));
        app.on(APP_COLLECTION_GET, r -> {
            Rec u = st.me(r.token);
            return Rec.of("bankcard", u.s("bankcard"), "aliphonenum", u.s("aliphonenum"));
        });
        app.on(APP_COLLECTION_SAVE, r -> {
            if (r.s("aliphonenum").trim().isEmpty() || r.s("bankcard").trim().isEmpty()) throw new Fail(1, "请填写收款账户");
            Rec u = st.me(r.token);
            u.put("aliphonenum", r.s("aliphonenum").trim());
            u.put("bankcard", r.s("bankcard").trim());
            return null;
        });
        app.on(APP_addCash, r -> {
            Rec u = st.me(r.token), option = st.find(st.cashOptions, r.i("id"));
            if (!"1".equals(r.s("mode")) && !"2".equals(r.s("mode"))) throw new Fail(1, "请选择提现方式");
            if (u.i("isReal") == 0) throw new Fail(1, "请先完成实名认证");
            if (u.i("jinbi") < option.i("gold")) throw new Fail(1002, "金币不足");
            u.add("jinbi", -option.i("gold"));
            st.cashes.add(Rec.of("id", st.seq++, "userid", u.i("id"), "money", option.i("money"), "gold", option.i("gold"), "mode", r.s("mode"), "status", 0, "createtime", Store.now()));
            return null;
        });
        app.on(APP_savezhifu, r -> {
            if (!r.s("password").matches("\\d{6}")) throw new Fail(1, "支付密码为6位数字");
            st.me(r.token).put("_payPassword", r.s("password"));
            return null;
        });
        app.on(APP_getMeKnapsack, r -> {
            List<Rec> list = new ArrayList<>();
            backpack(st.me(r.token)).forEach((id, n) -> {
                Rec g = st.find(st.gifts, id);
                list.add(Rec.of("id", id, "giftname", g.s("giftname"), "picture", g.s("picture"), "liwushuliang", n));
            });
            return list;
        });
        app.on(APP_VIP_LIST, r -> {
            Rec u = st.me(r.token);
            return Rec.of("list", st.vips, "user", Rec.of("nick", u.s("nick"), "pic", u.s("pic"), "isVip", u.i("isVip"), "vipEndDate", u.s("vipEndDate")));
        });
        app.on(APP_openVip, r -> {
            Rec item = st.find(st.vips, r.i("id")), o = order(st.me(r.token), "vip", item.d("price"), item.i("id"));
            switch (r.s("payType")) {
                case "1": return wxPay(o);
                case "2": return Rec.of("orderString", alipay(o));
                case "4": return Rec.of("mwebUrl", app.baseUrl() + "pay/" + o.s("orderNo"));
                default: throw new Fail(1, "不支持的支付方式");
            }
        });
        app.onPrefix("pay/", r -> {
            Rec o = null;
            for (Rec x : st.orders) if (r.path.equals("pay/" + x.s("orderNo"))) o = x;
            if (o == null) throw new Fail(1, "订单不存在");
            return AppServer.page("支付", "<p>订单 " + o.s("orderNo") + "，金额 ￥" + o.d("money") + (o.containsKey("diamonds") ? "，钻石 " + o.i("diamonds") : "") + "</p><p>状态：未支付（本机没有支付服务）</p>");
        });
        app.on(APP_yaoqing, r -> Rec.of("yaoqingma", st.me(r.token).s("invitationcode"), "huodongguize", st.config.get("inviteRule"),
                "rechargeInvite", 0.1, "subordinatereward", "10金币", "giftInvite", 0.1));
        app.on(APP_INVITE1, r -> invitees(st.me(r.token), true));
        app.on(APP_INVITE2, r -> invitees(st.me(r.token), false));
        app.on(APP_INVITE3, r -> {
            st.me(r.token);
            Map<Integer, Integer> sums = new HashMap<>();
            for (Rec u : st.users.values()) if (u.i("_inviter") > 0) sums.merge(u.i("_inviter"), u.i("_supermoney"), Integer::sum);
            List<Rec> list = new ArrayList<>();
            sums.forEach((id, money) -> {
                Rec u = st.users.get(id);
                list.add(Rec.of("userid", id, "money", money, "appUser", Rec.of("id", id, "nick", u.s("nick"), "pic", u.s("pic"))));
            });
            list.sort(Comparator.comparingInt(x -> -x.i("money")));
            return list.subList(0, Math.min(20, list.size()));
        });
        app.on(APP_beckoningGift, this::beckon);
        app.on(ONE_KEY_HI_SEND, r -> {
            Rec group = st.find(st.hiGroups, r.i("groupId"));
            Object svga = beckon(r);
            // the group's items reach the other user as chat messages (type 1 text, 2 voice, 3 image; ids as ONE_KEY_HI_ITEMS gives them)
            for (String id : group.s("ids").split(",")) {
                int n = Integer.parseInt(id);
                Rec g = n >= 100 ? st.greetings.get(n - 100) : null;
                st.chats.add(Rec.of("id", st.seq++, "from", st.me(r.token).i("id"), "to", st.user(r.s("userid")).i("id"), "type", g == null ? 1 : g.i("sayType") == 2 ? 3 : 2,
                        "content", g == null ? st.config.get("pickUp").split("\n")[n - 1] : g.s("content"), "createtime", Store.now()));
            }
            return svga;
        });
        app.on(INVITE_INCOME, r -> {
            Rec me = st.me(r.token);
            int total = 0;
            List<Rec> list = new ArrayList<>();
            for (Rec u : invitees(me, "1".equals(r.s("type")))) {
                total += u.i("supermoney");
                if (u.s("nick").contains(r.s("key"))) list.add(Rec.of("nick", u.s("nick"), "pic", u.s("pic"), "money", u.s("supermoney"), "createtime", u.s("createtime")));
            }
            int today = 0;
            for (Rec e : st.events) if (e.i("uid") == me.i("id") && "INVITE".equals(e.s("kind")) && Store.today().equals(e.s("day"))) today += e.i("n");
            return Rec.of("todayIncome", String.valueOf(today), "totalIncome", String.valueOf(total), "isLookDivided", 1, "divideChong", "10", "girlsDividedOne", "10",
                    "bindAuth", me.i("_inviter") > 0 ? 0 : 1, "fromsAuth", 1, "email", me.s("_email"), "ruleTxt", st.config.get("inviteRule"), "list", FeedApi.page(list, r.i("page"), 10));
        });
        app.on(INVITE_BIND, r -> {
            Rec me = st.me(r.token);
            if (me.i("_inviter") > 0) throw new Fail(1, "已绑定邀请人");
            for (Rec u : st.users.values())
                if (u != me && u.i("_inviter") != me.i("id") && u.s("invitationcode").equalsIgnoreCase(r.s("code"))) {
                    me.put("_inviter", u.i("id"));
                    return null;
                }
            throw new Fail(1, "邀请码无效");
        });
        app.on(INVITE_BIND_EMAIL, r -> {
            if (!r.s("email").matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}")) throw new Fail(1, "邮箱格式不正确");
            st.me(r.token).put("_email", r.s("email"));
            return null;
        });
        travel();
        app.on(APP_1v1songli, r -> {
            Rec me = st.me(r.token), to = st.user(r.s("userid"));
            if (to == me) throw new Fail(1, "不能给自己送礼");
            if ("2".equals(to.s("giftfunction"))) throw new Fail(1, "对方已关闭礼物功能");
            int num = Math.max(1, r.i("giftnumid"));
            return Rec.of("money", give(me, to, st.find(st.gifts, r.i("giftid")), num));
        });
        app.on(APP_ADD_UNLOCK_ZONE_GIFT, r -> {
            Rec me = st.me(r.token);
            me.put("unlockGiftId", st.find(st.gifts, r.i("giftId")).i("id"));
            return null;
        });
        app.on(APP_UNLOCK_WCHAT, r -> {
            Rec me = st.me(r.token);
            if (!r.s("money").matches("\\d{1,3}")) throw new Fail(9009, "价格需为0-999钻石");
            me.put("wechatMoney", r.i("money"));
            return null;
        });
        app.on(APP_priceSetting, r -> {
            Rec u = st.me(r.token);
            Map<String, List<Rec>> lists = new LinkedHashMap<>();
            st.prices.forEach((type, values) -> {
                List<Rec> items = new ArrayList<>();
                for (String v : values) items.add(Rec.of("price", v, "surfaceName", "0".equals(v) ? "免费" : v + ("1".equals(type) ? "钻石/条" : "钻石/分钟")));
                lists.put(type, items);
            });
            return Rec.of("explain", st.config.get("chargeExplain"), "priceList", lists, "user", Rec.of("messagePrice", u.s("messagePrice"),
                    "voicePrice", u.s("voicePrice"), "videoPrice", u.s("videoPrice"), "voiceStatus", u.i("voiceStatus"), "videoStatus", u.i("videoStatus")));
        });
        app.on(APP_saveMessagePrice, r -> {
            Rec u = st.me(r.token);
            String key = Map.of("1", "messagePrice", "2", "voicePrice", "3", "videoPrice").get(r.s("type"));
            if (key == null) throw new Fail(1, "参数错误");
            if (!st.prices.get(r.s("type")).contains(r.s("price"))) throw new Fail(9009, "该价格不可设置");
            if (!"0".equals(r.s("price")) && UserApi.auth(u).getOrDefault("REAL_AUTH", 0) != 2 && u.i("isReal") == 0) throw new Fail(9009, "完成认证后才能设置收费");
            u.put(key, r.s("price"));
            return null;
        });
        app.on(App_updateMessageStatus, r -> {
            String key = "1".equals(r.s("type")) ? "voiceStatus" : "2".equals(r.s("type")) ? "videoStatus" : null;
            if (key == null) throw new Fail(1, "参数错误");
            Rec u = st.me(r.token);
            u.put(key, u.i(key) == 1 ? 2 : 1);
            return u.i(key);
        });
        app.on(APP_USERCHATSTATUS, r -> {
            Rec to = st.byIm(r.s("toUserId"));
            return Rec.of("voiceStatus", to.i("voiceStatus") == 1 ? "1" : "0", "videoStatus", to.i("videoStatus") == 1 ? "1" : "0");
        });
        app.on(isHAVEBALANCE, r -> {
            Rec me = st.me(r.token), to = st.byIm(r.s("tengxuncode"));
            return Rec.of("free", me.i("freetime"), "isEnoughVideo", me.i("diamonds") >= to.d("videoPrice") ? "1" : "0",
                    "isEnoughVoice", me.i("diamonds") >= to.d("voicePrice") ? "1" : "0");
        });
        app.on(APP_DIAMONDENOUGH, r -> {
            Rec me = st.byIm(r.s("tengxuncode"));
            int need = st.prices.get("2".equals(r.s("type")) ? "3" : "2").stream().mapToInt(Integer::parseInt).filter(p -> p > 0).min().orElse(0);
            if (me.i("sex") == 1 && me.i("freetime") == 0 && me.i("diamonds") < need) throw new Fail(1002, "钻石不足，请先充值");
            return null;
        });
        app.on(APP_whetherToMatchInTheVideo, r -> {
            Rec me = st.byIm(r.s("txCode"));
            return AppServer.GSON.toJson(Rec.of("jieguo", me.i("_busy") == 0 ? "1" : "0"));
        });
        app.on(APP_TEXTFEEDEDUCTION, r -> {
            Rec me = st.me(r.token), to = st.byIm(r.s("txCode"));
            int price = (int) to.d("messagePrice");
            if (me.i("sex") != 1 || price == 0) return null;
            if (me.i("chatCoupons") > 0) me.add("chatCoupons", -1);
            else st.pay(me, to, price);
            me.put("_lastFee", price);
            return null;
        });
        app.on(APP_RECORD_CHAT_NEW_1006, r -> {
            Rec me = st.me(r.token), to = st.user(r.s("otherId"));
            if (to.i("_deleted") == 1) throw new Fail(1007, "对方账号已注销，无法发送消息");
            int fee = me.i("_lastFee");
            me.put("_lastFee", 0);
            st.chats.add(Rec.of("id", st.seq++, "from", me.i("id"), "to", to.i("id"), "type", r.i("type"), "content", r.s("content"), "createtime", Store.now()));
            String data = AppServer.GSON.toJson(Rec.of("money", to.s("messagePrice"), "consume", String.valueOf(fee), "income", String.valueOf(fee / 2)));
            if (r.s("content").matches("(?s).*(\\d{6,}|微信|vx|VX|QQ).*")) return new Reply(1006, "请勿在聊天中交换联系方式，谨防诈骗", data);
            return data;
        });
    }

    /**
     * Red packets: the sender pays at once. Plain ones (2 exclusive for otherId, 3 group) are taken when the receiver asks for
     * the info; adventure ones (4, or a gift pack in a private chat) are taken after the sender accepts the receiver's media.
     * Shares are random; what is left after 24 h goes back to the sender. redState 1 open, 2 all taken, 3 expired.
     */
    private void redPacks() {
        app.on(RED_PACK_SEND, r -> {
            Rec me = st.me(r.token);
            boolean gift = !r.s("giftId").isEmpty();
            int type = gift ? 4 : r.i("packetsType"), num = type == 2 || gift ? 1 : r.i("num"), price = gift ? st.find(st.gifts, r.i("giftId")).i("price") : r.i("price");
            if (type < 1 || type > 4) throw new Fail(1, "红包类型错误");
            if (type == 2) st.user(r.s("otherId"));
            if (num < 1 || price < num) throw new Fail(9009, "每个红包至少1钻石");
            if (me.i("diamonds") < price) throw new Fail(1002, "余额不足，请充值");
            me.add("diamonds", -price);
            st.ledger(me, "SPEND", price, null);
            Rec p = Rec.of("id", st.seq++, "userid", me.i("id"), "content", r.s("content"), "packetsType", type, "playType", r.i("playType"),
                    "groupId", r.s("groupId"), "otherId", r.s("otherId"), "num", num, "price", price, "_time", System.currentTimeMillis(),
                    "_details", new ArrayList<Rec>(), "_media", new ArrayList<Rec>());
            st.redPacks.add(p);
            return p.i("id");
        });
        app.on(RED_PACK_INFO, r -> {
            Rec me = st.me(r.token), p = pack(r), info = redPackInfo(me, p);
            boolean mine = p.i("packetsType") != 2 || p.s("otherId").equals(me.s("id"));
            if (info.i("redState") == 1 && info.i("isGet") == 0 && p.i("packetsType") != 4 && mine && p.i("userid") != me.i("id")) {
                take(p, me);
                info = redPackInfo(me, p);
            }
            return info;
        });
        app.on(RED_PACK_DETAIL, r -> redPackInfo(st.me(r.token), pack(r)));
        app.on(RED_PACK_SUBMIT_MEDIA, r -> {
            Rec me = st.me(r.token), p = pack(r), info = redPackInfo(me, p);
            if (info.i("isGet") != 1) throw new Fail(1, info.i("isGet") == 3 ? "等待对方确认" : "无法参与该红包");
            if (r.s("img").isEmpty() && r.s("voice").isEmpty() && r.s("video").isEmpty()) throw new Fail(1, "请上传任务内容");
            Rec m = Rec.of("id", st.seq++, "userId", me.i("id"), "img", r.s("img"), "voice", r.s("voice"), "voiceTime", r.i("voiceTime"),
                    "video", r.s("video"), "videoTime", r.i("videoTime"), "_state", 0);
            media(p).add(m);
            return Rec.of("playType", p.i("playType"), "redPacketsMediaList", Collections.singletonList(m.pub()));
        });
        app.on(RED_PACK_ADVENTURE_STATUS, r -> {
            Rec me = st.me(r.token), p = pack(r), m = st.find(media(p), r.i("mediaId"));
            if (p.i("userid") != me.i("id")) throw new Fail(1, "只有发红包的人可以确认");
            if (m.i("_state") != 0) throw new Fail(1, "已处理");
            boolean agree = "1".equals(r.s("isAgree")) || "true".equals(r.s("isAgree"));
            if (agree && redPackInfo(me, p).i("redState") != 1) throw new Fail(1, "红包已领完或已过期");
            m.put("_state", agree ? 1 : 2);
            if (agree) take(p, st.users.get(m.i("userId")));
            return null;
        });
    }

    private Rec pack(Req r) { return st.find(st.redPacks, r.p.containsKey("packetId") ? r.i("packetId") : r.i("packetsId")); }

    @SuppressWarnings("unchecked")
    private static List<Rec> details(Rec p) { return (List<Rec>) p.get("_details"); }

    @SuppressWarnings("unchecked")
    private static List<Rec> media(Rec p) { return (List<Rec>) p.get("_media"); }

    /** Gives the receiver a random share (the rest for the last one) as charm and gold. */
    private void take(Rec p, Rec to) {
        int got = 0;
        for (Rec d : details(p)) got += d.i("price");
        int left = p.i("price") - got, count = p.i("num") - details(p).size();
        int amount = count == 1 ? left : 1 + new Random().nextInt(Math.max(1, 2 * left / count - 1));
        details(p).add(Rec.of("userId", to.i("id"), "nick", to.s("nick"), "userheads", to.s("pic"), "price", amount, "createtime", Store.now()));
        st.credit(to, amount, st.users.get(p.i("userid")));
    }

    /** RedPackInfoBean for the viewer: isGet 2 taken, 3 media waiting for the sender, 1 adventure media to send, 0 otherwise. */
    private Rec redPackInfo(Rec me, Rec p) {
        int got = 0, isGet = 0;
        for (Rec d : details(p)) { got += d.i("price"); if (d.i("userId") == me.i("id")) isGet = 2; }
        if (isGet == 0 && p.i("packetsType") == 4 && p.i("userid") != me.i("id")) {
            isGet = 1;
            for (Rec m : media(p)) if (m.i("userId") == me.i("id") && m.i("_state") == 0) isGet = 3;
        }
        boolean expired = System.currentTimeMillis() - ((Number) p.get("_time")).longValue() > 86_400_000L;
        int state = details(p).size() == p.i("num") ? 2 : expired ? 3 : 1;
        Rec sender = st.users.get(p.i("userid"));
        if (state == 3 && p.i("_refunded") == 0) {
            p.put("_refunded", 1);
            sender.add("diamonds", p.i("price") - got);
        }
        Rec v = p.pub();
        v.putAll(Rec.of("isGet", isGet, "redState", state, "receiveNum", details(p).size(), "receivePrice", got, "redPacketsDetails", details(p),
                "nick", sender.s("nick"), "userheads", sender.s("pic")));
        return v;
    }

    /**
     * Calls and speed matching: a video call needs the callee's video switch on and the caller's diamonds for a minute (or free
     * time); in a matched room the man pays the lowest video price to the other side (1002 when he can't).
     */
    private void calls() {
        app.on(VIDEO_CALL_CHECK, r -> {
            Rec me = st.me(r.token), to = null;
            for (Rec u : st.users.values()) if (u.s("usercode").equals(r.s("usercode"))) to = u;
            if (to == null || to == me || to.i("_deleted") == 1) throw new Fail(1, "用户不存在");
            if (to.i("videoStatus") != 1) throw new Fail(1, "对方已关闭视频接听");
            if (to.i("_busy") == 1 || !st.online(to)) throw new Fail(1, "对方忙，请稍后再试");
            if (me.i("diamonds") < to.d("videoPrice") && me.i("freetime") == 0) throw new Fail(1002, "余额不足，请充值");
            return to.s("tengxuncode");
        });
        app.on(VIDEO_WALL_LIST, r -> {
            Rec me = st.me(r.token);
            List<Rec> list = new ArrayList<>();
            for (Rec u : st.users.values())
                if (u != me && u.i("_deleted") == 0 && !u.s("video").isEmpty())
                    list.add(Rec.of("id", u.i("id"), "sex", u.i("sex"), "nick", u.s("nick"), "pic", u.s("pic"), "usercode", u.s("usercode"), "tengxuncode", u.s("tengxuncode"), "video", u.s("video")));
            return FeedApi.page(list, r.i("page"), 10);
        });
        app.on(MATCH_START, r -> {
            Rec me = st.me(r.token);
            matching(me, r.s("type"));
            for (Rec u : st.users.values())
                if (u != me && r.s("type").equals(u.s("_matching")) && System.currentTimeMillis() - ((Number) u.get("_matchAt")).longValue() < 60_000
                        && u.i("sex") != me.i("sex") && u.i("_busy") == 0) return true;
            return false;
        });
        app.on(MATCH_HEARTBEAT, r -> {
            matching(st.me(r.token), r.s("type"));
            return null;
        });
        app.on(ROOM_CREATE, r -> {
            Rec me = st.me(r.token);
            Rec room = Rec.of("id", st.seq++, "roomId", 0, "userId", me.i("id"), "nick", me.s("nick"), "pic", me.s("pic"), "sex", me.i("sex"),
                    "tengxuncode", me.s("tengxuncode"), "createtime", Store.now(), "_state", 0);
            room.put("roomId", room.i("id"));
            st.rooms.add(room);
            return Rec.of("roomId", room.i("id"), "userSig", md5(me.s("tengxuncode") + room.i("id")));
        });
        app.on(ROOM_LIST, r -> {
            Rec me = st.me(r.token);
            List<Rec> list = new ArrayList<>();
            // diamond: the income a minute, half of what the man in the room pays (the lowest video price)
            int price = st.prices.get("3").stream().mapToInt(Integer::parseInt).filter(p -> p > 0).min().orElse(0) / 2;
            for (Rec room : st.rooms) if (room.i("_state") == 0 && room.i("userId") != me.i("id")) {
                Rec v = room.pub();
                v.put("diamond", price);
                list.add(v);
            }
            return FeedApi.page(list, r.i("page"), r.i("pageSize"));
        });
        app.on(ROOM_ENTER, r -> {
            Rec me = st.me(r.token), room = st.find(st.rooms, r.i("roomId")), owner = st.users.get(room.i("userId"));
            if (room.i("_state") != 0 || owner == me) throw new Fail(1, "房间已失效");
            Rec payer = me.i("sex") == 1 ? me : owner.i("sex") == 1 ? owner : null;
            if (payer != null) st.pay(payer, payer == me ? owner : me, st.prices.get("3").stream().mapToInt(Integer::parseInt).filter(p -> p > 0).min().orElse(0));
            room.put("_state", 1);
            room.put("_guest", me.i("id"));
            return room.s("roomId");
        });
        app.on(ROOM_EXIT, r -> room(r, 2));
        app.on(ROOM_DELETE, r -> {
            Rec room = st.find(st.rooms, r.i("roomId"));
            if (room.i("userId") != st.me(r.token).i("id")) throw new Fail(1, "无权操作");
            return room(r, 3);
        });
        app.on(ROOM_CALL_STATE, r -> {
            String state = r.s("callState").toLowerCase();
            st.me(r.token).put("_busy", state.isEmpty() || "0".equals(state) || state.contains("idle") || state.contains("none") ? 0 : 1);
            return null;
        });
        app.on(CHAT_ACCOMPANY_GIFT, r -> {
            Rec to = st.user(r.s("userId")), g = st.find(st.gifts, to.i("unlockGiftId") > 0 ? to.i("unlockGiftId") : 2);
            return Rec.of("id", g.i("id"), "name", g.s("giftname"), "giftsId", g.i("id"), "giftsName", g.s("giftname"), "giftsPrice", g.i("price"), "img", g.s("picture"), "svgaUrl", g.s("svgaUrl"));
        });
        app.on(CHAT_ACCOMPANY_OPEN, r -> {
            Rec me = st.me(r.token), to = st.user(r.s("userId"));
            if (to == me) throw new Fail(1, "不能陪伴自己");
            int income = give(me, to, st.find(st.gifts, r.i("giftId")), 1);
            st.likes.add("a:" + me.i("id") + ":" + to.i("id"));
            UserApi.zone(me, to).putIfAbsent("since", Store.now());   // the zone's 陪伴时间 counts from the first opening
            return income;
        });
        app.on(CHAT_WANT_GIFT, r -> {
            Rec me = st.me(r.token), to = st.byIm(r.s("imId")), g = st.find(st.gifts, r.i("giftId"));
            Rec wish = Rec.of("id", st.seq++, "userId", me.i("id"), "otherId", to.i("id"), "giftId", g.i("id"), "text", r.s("text"), "resourceUrl", r.s("resourceUrl"), "createtime", Store.now());
            st.chats.add(wish);
            return wish;
        });
    }

    private static void matching(Rec me, String type) {
        if (!"1".equals(type) && !"2".equals(type)) throw new Fail(1, "参数错误");
        me.put("_matching", type);
        me.put("_matchAt", System.currentTimeMillis());
    }

    /** Ends a room (2 left, 3 deleted) and frees both sides. */
    private Object room(Req r, int state) {
        Rec room = st.find(st.rooms, r.i("roomId"));
        room.put("_state", state);
        for (String k : new String[]{"userId", "_guest"}) if (st.users.containsKey(room.i(k))) st.users.get(room.i(k)).put("_busy", 0);
        return null;
    }

    /** 心动: the beckon gift (id 1) to the user; its animation is answered. */
    private Object beckon(Req r) {
        Rec me = st.me(r.token), to = st.user(r.s("userid"));
        if (to == me) throw new Fail(1, "不能对自己心动");
        Rec gift = st.find(st.gifts, 1);
        give(me, to, gift, 1);
        st.likes.add("b:" + me.i("id") + ":" + to.i("id"));
        return Rec.of("svgaaddress", gift.s("svgaUrl"));
    }

    /** City guides (TravelViewModel): a guide's card, the application, and the paid contact (orders stay unpaid, so 1002). */
    private void travel() {
        app.on(TRAVEL_CREATE, r -> {
            Rec me = st.me(r.token);
            if (r.s("city").isEmpty() || r.s("content").isEmpty()) throw new Fail(1, "请填写城市和介绍");
            Rec t = new Rec();
            t.putAll(r.p);
            t.remove("timeStamp");
            t.putAll(Rec.of("id", st.seq++, "userId", me.i("id"), "applyState", 0, "createtime", Store.now()));
            st.travels.add(t);
            me.put("cityGuideId", t.s("id"));
            return t.i("id");
        });
        app.on(TRAVEL_UPDATE, r -> {
            Rec me = st.me(r.token), t = st.find(st.travels, r.i("cityGuideId"));
            if (t.i("userId") != me.i("id")) throw new Fail(1, "无权操作");
            r.p.forEach((k, v) -> { if (!k.equals("id") && !k.equals("userId") && !k.equals("timeStamp")) t.put(k, v); });
            return null;
        });
        app.on(TRAVEL_APPLY, r -> {
            Rec me = st.me(r.token), t = st.find(st.travels, r.i("id"));
            if (t.i("userId") != me.i("id")) throw new Fail(1, "无权操作");
            if (t.i("applyState") != 0) throw new Fail(1, "已提交申请，请等待审核");
            t.put("applyState", 1);
            return null;
        });
        app.on(TRAVEL_INFO, r -> {
            st.me(r.token);
            Rec t = st.find(st.travels, r.i("id")).pub(), u = st.users.get(t.i("userId"));
            t.putAll(Rec.of("nick", u.s("nick"), "usercode", u.s("usercode"), "sex", u.i("sex"), "age", u.i("age"), "headImage", u.s("pic"), "tengxuncode", u.s("tengxuncode")));
            return t;
        });
        app.on(TRAVEL_CONTACT, r -> {
            Rec me = st.me(r.token), guide = st.user(r.s("otherId"));
            boolean paid = guide == me;
            for (Rec t : st.travels) if (t.i("userId") == guide.i("id")) paid |= paid(me, "travel", t.i("id"));
            if (!paid) throw new Fail(1002, "支付后才能查看联系方式");
            return Rec.of("wechatNum", guide.s("wechatNum"));
        });
        app.on(TRAVEL_PAY, r -> {
            Rec me = st.me(r.token), guide = st.user(r.s("otherId"));
            for (Rec t : st.travels)
                if (t.i("userId") == guide.i("id")) return payData(me, "travel", Math.max(1, t.d("guidePrice")), t.i("id"), r.s("payType"));
            throw new Fail(1, "向导不存在");
        });
    }

    @SuppressWarnings("unchecked")
    private static Map<Integer, Integer> backpack(Rec u) { return (Map<Integer, Integer>) u.get("_backpack"); }

    /** Sends num of a gift: diamonds from the sender, charm and gold to the receiver, 10% of the price in gold to the receiver's inviter. */
    private int give(Rec from, Rec to, Rec gift, int num) {
        int price = gift.i("price") * num, income = st.pay(from, to, price);
        backpack(to).merge(gift.i("id"), num, Integer::sum);
        Rec inviter = st.users.get(to.i("_inviter"));
        if (inviter != null && price >= 10) {
            inviter.add("jinbi", price / 10);
            to.add("_supermoney", price / 10);
            st.ledger(inviter, "INVITE", price / 10, to);
        }
        st.log(from, "SEND_GIFT");
        st.screen.add(Rec.of("type", 1, "fromUserName", from.s("nick"), "toUserName", to.s("nick"), "giftPic", gift.s("picture"), "diamond", price));
        return income;
    }

    private List<Rec> invitees(Rec me, boolean earnedOnly) {
        List<Rec> list = new ArrayList<>();
        for (Rec u : st.users.values())
            if (u.i("_inviter") == me.i("id") && (!earnedOnly || u.i("_supermoney") > 0))
                list.add(Rec.of("userid", u.i("id"), "nick", u.s("nick"), "pic", u.s("pic"), "sex", u.i("sex"), "tengxuncode", u.s("tengxuncode"),
                        "supermoney", u.i("_supermoney"), "createtime", u.s("createtime"), "id", u.i("id"), "userId", u.i("id"), "sign", u.s("mysign"),
                        "medal", u.s("medal"), "isReal", u.i("isReal"), "isVip", u.i("isVip"), "voiceSignature", "", "voiceSignatureSeconds", 0));
        return list;
    }

    /** A diamond order priced by the money sent: the package's diamonds and gift when it is the package's price, else money x RATIO. */
    private Rec rechargeOrder(Req r, String channel) {
        Rec me = st.me(r.token);
        double money;
        try { money = Double.parseDouble(r.s("money")); } catch (NumberFormatException e) { money = 0; }
        if (money < 1 || money > 50000) throw new Fail(1, "充值金额需在1-50000元之间");
        Rec item = r.i("id") > 0 ? st.find(st.recharges, r.i("id")) : null;
        boolean whole = item != null && item.d("money") == money;
        Rec o = order(me, channel, money, whole ? item.i("id") : 0);
        o.put("diamonds", whole ? item.i("diamonds") + item.i("give") : (int) (money * RATIO));
        return o;
    }

    /** The launch pay wall's order (config launcherPrice yuan): the whole envelope is read by the client. */
    private Object launcherPay(Req r) {
        return payData(st.me(r.token), "launcher", Double.parseDouble(st.config.get("launcherPrice")), 0, r.s("payType"));
    }

    /** Whether the user has a paid order of that kind for the item (billing is not rebuilt: orders stay unpaid). */
    boolean paid(Rec me, String kind, int item) {
        for (Rec o : st.orders) if (o.i("userid") == me.i("id") && kind.equals(o.s("kind")) && o.i("item") == item && "paid".equals(o.s("status"))) return true;
        return false;
    }

    /** An unpaid order and what the client pays it with: payType 1 the Alipay order string, else the WeChat fields (with the H5 mwebUrl). */
    Object payData(Rec me, String kind, double money, int item, String payType) {
        Rec o = order(me, kind, money, item);
        if ("1".equals(payType)) return alipay(o);
        Rec wx = wxPay(o);
        wx.put("mwebUrl", app.baseUrl() + "pay/" + o.s("orderNo"));
        return wx;
    }

    private Rec order(Rec me, String kind, double money, int item) {
        Rec o = Rec.of("orderNo", String.format("CZ%d%06d", System.currentTimeMillis(), st.seq++), "userid", me.i("id"), "kind", kind,
                "item", item, "money", money, "status", "unpaid", "createtime", Store.now());
        st.orders.add(o);
        return o;
    }

    private Rec wxPay(Rec o) {
        // These fields follow the WeChat Pay app-payment request (partnerid, prepayid, package
        // "Sign=WXPay", noncestr, timestamp, sign), but the values differ from what WeChat issues.
        // The prepayid here is the local order number, not an id returned by WeChat's
        // unified-order call. There is no appid field. The sign is an uppercased MD5 of order
        // number, nonce and time only, whereas WeChat signs every field in sorted order together
        // with the merchant key. So the WeChat client cannot complete a payment with this
        // envelope.
        String nonce = md5(o.s("orderNo")).substring(0, 16), time = String.valueOf(System.currentTimeMillis() / 1000);
        return Rec.of("partnerid", "czapp", "prepayid", o.s("orderNo"), "package", "Sign=WXPay", "packageX", "Sign=WXPay", "noncestr", nonce,
                "timestamp", time, "sign", md5(o.s("orderNo") + nonce + time).toUpperCase());
    }

    private static String alipay(Rec o) {
        // Alipay's app-payment order string carries app_id, charset, sign_type, timestamp and
        // version as URL-encoded parameters, and is signed with RSA over the sorted parameters.
        // This string has only biz_content, method and an MD5 of the order number as sign, so
        // Alipay would not accept it as a valid order.
        return "biz_content={\"out_trade_no\":\"" + o.s("orderNo") + "\",\"total_amount\":\"" + o.d("money") + "\"}&method=alipay.trade.app.pay&sign=" + md5(o.s("orderNo"));
    }

    static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
