package com.fenbenix.stubserver;

import Jjd.messagePush.vo.account.req.PasswordVerifyReq;
import Jjd.messagePush.vo.account.resp.PasswordVerifyResp;
import Jjd.messagePush.vo.payservice.push.PayAlbumCompletePush;
import Jjd.messagePush.vo.payservice.push.TopUpCompletePush;
import Jjd.messagePush.vo.payservice.req.AlbumDetailReq;
import Jjd.messagePush.vo.payservice.req.AlbumOrderIncReq;
import Jjd.messagePush.vo.payservice.req.AlbumOrderReq;
import Jjd.messagePush.vo.payservice.req.AlbumSalesListReq;
import Jjd.messagePush.vo.payservice.req.ExcPromoCodeReq;
import Jjd.messagePush.vo.payservice.req.PayAlbumByAliPayReq;
import Jjd.messagePush.vo.payservice.req.PayAlbumByVirtualReq;
import Jjd.messagePush.vo.payservice.req.PayAlbumByWeixinReq;
import Jjd.messagePush.vo.payservice.req.PayAlbumCommentAddReq;
import Jjd.messagePush.vo.payservice.req.PayAlbumCommentDeleteReq;
import Jjd.messagePush.vo.payservice.req.PayAlbumCommentListReq;
import Jjd.messagePush.vo.payservice.req.PayAlbumReplyDeleteReq;
import Jjd.messagePush.vo.payservice.req.PayAlbumReplyListReq;
import Jjd.messagePush.vo.payservice.req.PayAlbumReplyReq;
import Jjd.messagePush.vo.payservice.req.PayAlbumVoiceListReq;
import Jjd.messagePush.vo.payservice.req.PayBannerReq;
import Jjd.messagePush.vo.payservice.req.PromoCodeListReq;
import Jjd.messagePush.vo.payservice.req.PromoFirstGetReq;
import Jjd.messagePush.vo.payservice.req.PromoFirstLoginReq;
import Jjd.messagePush.vo.payservice.req.SalesUserListReq;
import Jjd.messagePush.vo.payservice.req.SectionListReq;
import Jjd.messagePush.vo.payservice.req.SectionSummaryReq;
import Jjd.messagePush.vo.payservice.req.TopUpByAliPayReq;
import Jjd.messagePush.vo.payservice.req.TopUpByWeixinReq;
import Jjd.messagePush.vo.payservice.req.UserIncomeReq;
import Jjd.messagePush.vo.payservice.req.UserSalesReq;
import Jjd.messagePush.vo.payservice.req.VoiceOrderIncReq;
import Jjd.messagePush.vo.payservice.req.VoiceOrderReq;
import Jjd.messagePush.vo.payservice.req.VoiceSalesListReq;
import Jjd.messagePush.vo.payservice.req.WishAddReq;
import Jjd.messagePush.vo.payservice.req.WishDeleteReq;
import Jjd.messagePush.vo.payservice.req.WishListReq;
import Jjd.messagePush.vo.payservice.req.WithdrawEditAccountReq;
import Jjd.messagePush.vo.payservice.req.WithdrawEditPswReq;
import Jjd.messagePush.vo.payservice.req.WithdrawListReq;
import Jjd.messagePush.vo.payservice.req.WithdrawReq;
import Jjd.messagePush.vo.payservice.resp.AlbumDetailResp;
import Jjd.messagePush.vo.payservice.resp.AlbumOrderIncResp;
import Jjd.messagePush.vo.payservice.resp.AlbumOrderResp;
import Jjd.messagePush.vo.payservice.resp.AlbumSalesListResp;
import Jjd.messagePush.vo.payservice.resp.ExcPromoCodeResp;
import Jjd.messagePush.vo.payservice.resp.PayAlbumByAliPayResp;
import Jjd.messagePush.vo.payservice.resp.PayAlbumByVirtualResp;
import Jjd.messagePush.vo.payservice.resp.PayAlbumByWeixinResp;
import Jjd.messagePush.vo.payservice.resp.PayAlbumCommentAddResp;
import Jjd.messagePush.vo.payservice.resp.PayAlbumCommentDeleteResp;
import Jjd.messagePush.vo.payservice.resp.PayAlbumCommentListResp;
import Jjd.messagePush.vo.payservice.resp.PayAlbumReplyDeleteResp;
import Jjd.messagePush.vo.payservice.resp.PayAlbumReplyListResp;
import Jjd.messagePush.vo.payservice.resp.PayAlbumReplyResp;
import Jjd.messagePush.vo.payservice.resp.PayAlbumVoiceListResp;
import Jjd.messagePush.vo.payservice.resp.PayBannerResp;
import Jjd.messagePush.vo.payservice.resp.PromoCodeListResp;
import Jjd.messagePush.vo.payservice.resp.PromoFirstGetResp;
import Jjd.messagePush.vo.payservice.resp.PromoFirstLoginResp;
import Jjd.messagePush.vo.payservice.resp.SalesUserListResp;
import Jjd.messagePush.vo.payservice.resp.SectionListResp;
import Jjd.messagePush.vo.payservice.resp.SectionSummaryResp;
import Jjd.messagePush.vo.payservice.resp.TopUpByAliPayResp;
import Jjd.messagePush.vo.payservice.resp.TopUpByWeixinResp;
import Jjd.messagePush.vo.payservice.resp.UserIncomeResp;
import Jjd.messagePush.vo.payservice.resp.UserSalesResp;
import Jjd.messagePush.vo.payservice.resp.VoiceOrderIncResp;
import Jjd.messagePush.vo.payservice.resp.VoiceOrderResp;
import Jjd.messagePush.vo.payservice.resp.VoiceSalesListResp;
import Jjd.messagePush.vo.payservice.resp.WishAddResp;
import Jjd.messagePush.vo.payservice.resp.WishDeleteResp;
import Jjd.messagePush.vo.payservice.resp.WishListResp;
import Jjd.messagePush.vo.payservice.resp.WithdrawEditAccountResp;
import Jjd.messagePush.vo.payservice.resp.WithdrawEditPswResp;
import Jjd.messagePush.vo.payservice.resp.WithdrawListResp;
import Jjd.messagePush.vo.payservice.resp.WithdrawResp;

import com.squareup.wire.Message;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Stand-in for the app's own server: the paid store (banners, sections, paid album details and
 * voices), wish list, album reviews, orders and payments (wallet, WeChat, Alipay), top-ups, promo
 * codes, and the creators' sales, income and withdrawals. A wallet balance is Store.User.money.
 * WeChat and Alipay orders stay unpaid until a test reports one paid with paid(...), as their
 * payment service would; the app's pay SDK stand-ins only tell the app.
 */
public class PayHandlers implements StubServer.Module {

    static final long OK = 200;
    /** The 30x refusals the finance screens name (WithdrawPresenter), used alike for the others. */
    static final long REFUSED = 301;
    static final long TOO_LITTLE = 302;
    static final long WRONG_PASSWORD = 303;
    static final long PENDING = 305;
    static final long NOT_FOUND = 404;
    /** Payment ways as PayAlbumModel numbers them. */
    static final long WEIXIN = 0;
    static final long ALIPAY = 1;
    static final long WALLET = 2;
    /** Promo kinds: a code to exchange, or the gift each user may take once (PromoFirstGetReq). */
    public static final long PROMO_CODE = 0;
    public static final long PROMO_FIRST_LOGIN = 1;
    static final int ALBUM = 0;
    static final int VOICE = 1;

    /** One album or voice bought. */
    public static class Order {
        public long id;
        public long userId;
        /** 0 album, 1 voice (relType of SalesUserListReq). */
        public int relType;
        public long relId;
        public long sellerId;
        public double amount;
        public long time;
    }

    /** A purchase or top-up paid outside (WeChat 0, Alipay 1); orders are made once it is paid. */
    public static class Payment {
        public long id;
        public long userId;
        public long way;
        public long loginType;
        public final List<Long> albumIds = new ArrayList<>();
        public final List<Long> voiceIds = new ArrayList<>();
        public final List<Long> promoIds = new ArrayList<>();
        public double total;
        /** The top-up amount; 0 for a purchase. */
        public long topUp;
        public boolean paid;
        public long time;
    }

    public static class Wish {
        public long userId;
        public long relType;
        public long relId;
        public long time;
    }

    public static class Comment {
        public long id;
        public long albumId;
        public long userId;
        public String text = "";
        public long star;
        public long time;
    }

    public static class Reply {
        public long id;
        public long commentId;
        public long albumId;
        public long fromUserId;
        public long toUserId;
        public long lastReplyId;
        public String text = "";
        public long time;
    }

    /** A voucher: promoPrice off an order of at least limitPrice, for albumId (0 any). */
    public static class Promo {
        public long id;
        public long type = PROMO_CODE;
        public String code = "";
        public double price;
        public double limit;
        public long albumId;
        public long beginTime;
        public long endTime;
        /** 0 while a code is not exchanged (and for the first-login gift itself). */
        public long ownerId;
        /** The gift a user's copy was taken from. */
        public long fromId;
        public boolean used;
    }

    /** A creator's withdrawal settings; realName and idNum are checked outside the app. */
    public static class Earner {
        public String account = "";
        public String password;
        public String realName = "";
        public String idNum = "";
        /** When the creator last looked at the sales (UserSalesReq), for the new income. */
        public long salesSeen;
    }

    public static class Withdrawal {
        public long id;
        public long userId;
        public double amount;
        public double fee;
        public String account = "";
        /** 0 being checked, 1 paid out, 2 refused. */
        public long status;
        public long time;
    }

    /** A section of the paid store and the albums in it. */
    public static class Section {
        public long id;
        public String name = "";
        public boolean isSpecial;
        public boolean isFine;
        public final List<Long> albumIds = new ArrayList<>();
    }

    public static class Banner {
        public long id;
        public long type;
        public String pic = "";
        public long relId;
        public String url = "";
    }

    private StubServer server;
    private Store store;

    public static Map<Long, Order> orders(StubServer server) {
        return server.store.table("order");
    }

    public static Map<Long, Payment> payments(StubServer server) {
        return server.store.table("payment");
    }

    public static Map<Long, Promo> promos(StubServer server) {
        return server.store.table("promo");
    }

    public static Map<Long, Section> sections(StubServer server) {
        return server.store.table("paySection");
    }

    public static Map<Long, Banner> banners(StubServer server) {
        return server.store.table("payBanner");
    }

    public static Earner earner(StubServer server, long userId) {
        return server.store.<Earner>table("earner").computeIfAbsent(userId, k -> new Earner());
    }

    /**
     * For tests: a section of the paid store; secType 1 today's picks, 2 the fine albums, 3 the
     * latest (as the store page lays them out).
     */
    public static Section putSection(StubServer server, long secType, String name, AlbumHandlers.Album... albums) {
        synchronized (server.store) {
            Section sec = new Section();
            sec.id = secType;
            sec.name = name;
            for (AlbumHandlers.Album a : albums) {
                sec.albumIds.add(a.id);
            }
            sections(server).put(secType, sec);
            return sec;
        }
    }

    /** For tests: the user has bought the album (paid before the test). */
    public static void putOrder(StubServer server, long userId, AlbumHandlers.Album album) {
        synchronized (server.store) {
            buy(server, userId, List.of(album.id), List.of(), List.of());
        }
    }

    /** Whether the user bought the album. */
    public static boolean isOrdered(StubServer server, long userId, long albumId) {
        return order(server, userId, ALBUM, albumId) != null;
    }

    /** The users who bought the album. */
    public static Set<Long> buyers(StubServer server, long albumId) {
        Set<Long> ids = new LinkedHashSet<>();
        for (Order o : orders(server).values()) {
            if (o.relType == ALBUM && o.relId == albumId) {
                ids.add(o.userId);
            }
        }
        return ids;
    }

    /**
     * For tests, as WeChat's or Alipay's payment service: the user's latest unpaid outside payment
     * is paid. Its albums and voices are bought (or its amount added to the wallet) and the app
     * hears it by push. Returns false when the user has no unpaid payment.
     */
    public static boolean paid(StubServer server, long userId) {
        synchronized (server.store) {
            Payment p = null;
            for (Payment each : payments(server).values()) {
                if (each.userId == userId && !each.paid) {
                    p = each;
                }
            }
            if (p == null) {
                return false;
            }
            p.paid = true;
            if (p.topUp > 0) {
                Store.User u = server.store.users.get(userId);
                u.money = cents(u.money + p.topUp);
                server.push(userId, 0xF013F043, new TopUpCompletePush.Builder().amount(p.topUp)
                        .loginType(p.loginType).payType(p.way).accountMoney(u.money).build());
            } else {
                buy(server, userId, p.albumIds, p.voiceIds, p.promoIds);
                server.push(userId, 0xF013F024, new PayAlbumCompletePush.Builder().albumIdList(p.albumIds)
                        .voiceIdList(p.voiceIds).payType(p.way).build());
            }
            return true;
        }
    }

    @Override
    public void register(StubServer server) {
        this.server = server;
        this.store = server.store;
        server.on(0xF013F001, PayBannerReq.class, this::banners);
        server.on(0xF013F002, SectionSummaryReq.class, this::sectionSummary);
        server.on(0xF013F003, SectionListReq.class, this::sectionList);
        server.on(0xF013F011, AlbumDetailReq.class, this::albumDetail);
        server.on(0xF013F023, PayAlbumVoiceListReq.class, this::voiceList);
        server.on(0xF013F008, WishListReq.class, this::wishList);
        server.on(0xF013F009, WishAddReq.class, (s, req) -> {
            if (AlbumHandlers.albums(server).get(req.relId) == null) {
                return new WishAddResp.Builder().state(NOT_FOUND).msg("专辑不存在").build();
            }
            if (wish(req.userId, req.relType, req.relId) == null) {
                Wish w = new Wish();
                w.userId = req.userId;
                w.relType = req.relType;
                w.relId = req.relId;
                w.time = AlbumHandlers.now();
                store.table("wish").put(store.nextId(), w);
            }
            return new WishAddResp.Builder().state(OK).msg("已加入心愿单").build();
        });
        server.on(0xF013F010, WishDeleteReq.class, (s, req) -> {
            Wish w = wish(req.userId, req.relType, req.relId);
            if (w == null) {
                return new WishDeleteResp.Builder().state(NOT_FOUND).msg("不在心愿单中").build();
            }
            store.table("wish").values().remove(w);
            return new WishDeleteResp.Builder().state(OK).msg("").build();
        });
        server.on(0xF013F018, PayAlbumCommentListReq.class, this::commentList);
        server.on(0xF013F019, PayAlbumCommentAddReq.class, this::addComment);
        server.on(0xF013F020, PayAlbumCommentDeleteReq.class, (s, req) -> {
            Comment c = store.<Comment>table("albumComment").get(req.commentId);
            if (c == null || c.userId != req.userId) {
                return new PayAlbumCommentDeleteResp.Builder().state(REFUSED).msg("评论不存在").build();
            }
            store.table("albumComment").remove(c.id);
            store.<Reply>table("albumReply").values().removeIf(r -> r.commentId == c.id);
            return new PayAlbumCommentDeleteResp.Builder().state(OK).msg("").build();
        });
        server.on(0xF013F021, PayAlbumReplyReq.class, this::addReply);
        server.on(0xF013F022, PayAlbumReplyDeleteReq.class, (s, req) -> {
            Reply r = store.<Reply>table("albumReply").get(req.replyId);
            if (r == null || r.fromUserId != req.userId) {
                return new PayAlbumReplyDeleteResp.Builder().state(REFUSED).msg("回复不存在").build();
            }
            store.table("albumReply").remove(r.id);
            return new PayAlbumReplyDeleteResp.Builder().state(OK).msg("").build();
        });
        server.on(0xF013F026, PayAlbumReplyListReq.class, this::replyList);
        server.on(0xF013F005, AlbumOrderReq.class, this::albumOrders);
        server.on(0xF013F004, AlbumOrderIncReq.class, this::albumOrderChanges);
        server.on(0xF013F007, VoiceOrderReq.class, this::voiceOrders);
        server.on(0xF013F006, VoiceOrderIncReq.class, (s, req) -> {
            List<Long> ids = new ArrayList<>();
            for (Order o : orders(server).values()) {
                if (o.userId == req.userId && o.relType == VOICE && o.time >= req.lastReqTime) {
                    ids.add(o.relId);
                }
            }
            return new VoiceOrderIncResp.Builder().state(OK).msg("").result(new VoiceOrderIncResp.Result.Builder()
                    .lastReqTime(AlbumHandlers.now()).voiceIdArray(ids).build()).build();
        });
        server.on(0xF013F032, PayAlbumByVirtualReq.class, this::payByWallet);
        server.on(0xF013F027, PayAlbumByWeixinReq.class, (s, req) -> {
            Checkout c = checkout(req.userId, req.albumIdList, req.voiceIdList, req.promoIdList);
            if (c.state != OK) {
                return new PayAlbumByWeixinResp.Builder().state(c.state).msg(c.msg).build();
            }
            Payment p = payment(req.userId, WEIXIN, req.loginType, c.total, 0);
            p.albumIds.addAll(req.albumIdList);
            p.voiceIds.addAll(req.voiceIdList);
            p.promoIds.addAll(req.promoIdList);
            return new PayAlbumByWeixinResp.Builder().state(OK).msg("").result(weixinOrder(p)).build();
        });
        server.on(0xF013F025, PayAlbumByAliPayReq.class, (s, req) -> {
            Checkout c = checkout(req.userId, req.albumIdList, req.voiceIdList, req.promoIdList);
            if (c.state != OK) {
                return new PayAlbumByAliPayResp.Builder().state(c.state).msg(c.msg).build();
            }
            Payment p = payment(req.userId, ALIPAY, req.loginType, c.total, 0);
            p.albumIds.addAll(req.albumIdList);
            p.voiceIds.addAll(req.voiceIdList);
            p.promoIds.addAll(req.promoIdList);
            return new PayAlbumByAliPayResp.Builder().state(OK).msg("")
                    .result(new PayAlbumByAliPayResp.Result.Builder().orderString(alipayOrder(p)).build()).build();
        });
        server.on(0xF013F042, TopUpByWeixinReq.class, (s, req) -> {
            if (req.amount <= 0 || !store.users.containsKey(req.userId)) {
                return new TopUpByWeixinResp.Builder().state(REFUSED).msg("充值金额有误").build();
            }
            Payment p = payment(req.userId, WEIXIN, req.loginType, req.amount, req.amount);
            PayAlbumByWeixinResp.Result order = weixinOrder(p);
            return new TopUpByWeixinResp.Builder().state(OK).msg("").result(new TopUpByWeixinResp.Result.Builder()
                    .prepayId(order.prepayId).packageStr(order.packageStr).noncestr(order.noncestr)
                    .timestampStr(order.timestampStr).signStr(order.signStr).build()).build();
        });
        server.on(0xF013F040, TopUpByAliPayReq.class, (s, req) -> {
            if (req.amount <= 0 || !store.users.containsKey(req.userId)) {
                return new TopUpByAliPayResp.Builder().state(REFUSED).msg("充值金额有误").build();
            }
            Payment p = payment(req.userId, ALIPAY, req.loginType, req.amount, req.amount);
            return new TopUpByAliPayResp.Builder().state(OK).msg("")
                    .result(new TopUpByAliPayResp.Result.Builder().orderString(alipayOrder(p)).build()).build();
        });
        server.on(0xF013F074, PromoCodeListReq.class, this::promoList);
        server.on(0xF013F044, ExcPromoCodeReq.class, this::exchangePromo);
        server.on(0xF013F075, PromoFirstLoginReq.class, (s, req) -> {
            Promo gift = firstLoginGift(req.userId);
            if (gift == null) {
                return new PromoFirstLoginResp.Builder().state(NOT_FOUND).msg("没有可领取的优惠").build();
            }
            return new PromoFirstLoginResp.Builder().state(OK).msg("")
                    .result(new PromoFirstLoginResp.Result.Builder().endTime(gift.endTime).build()).build();
        });
        server.on(0xF013F076, PromoFirstGetReq.class, (s, req) -> {
            Promo gift = firstLoginGift(req.userId);
            if (gift == null) {
                return new PromoFirstGetResp.Builder().state(NOT_FOUND).msg("没有可领取的优惠").build();
            }
            Promo p = new Promo();
            p.id = store.nextId();
            p.type = gift.type;
            p.code = gift.code;
            p.price = gift.price;
            p.limit = gift.limit;
            p.albumId = gift.albumId;
            p.beginTime = gift.beginTime;
            p.endTime = gift.endTime;
            p.ownerId = req.userId;
            p.fromId = gift.id;
            promos(server).put(p.id, p);
            return new PromoFirstGetResp.Builder().state(OK).msg("").result(new PromoFirstGetResp.Result.Builder()
                    .endTime(p.endTime).promoPrice(p.price).limitPrice(p.limit).build()).build();
        });
        server.on(-267128792, UserIncomeReq.class, this::income);
        server.on(-267128791, UserSalesReq.class, this::sales);
        server.on(-267128784, AlbumSalesListReq.class, this::albumSales);
        server.on(-267128778, VoiceSalesListReq.class, this::voiceSales);
        server.on(-267128777, SalesUserListReq.class, this::buyersList);
        server.on(0xF013F035, WithdrawReq.class, this::withdraw);
        server.on(0xF013F031, WithdrawListReq.class, this::withdrawList);
        server.on(-267128781, WithdrawEditAccountReq.class, (s, req) -> {
            if (!store.users.containsKey(req.userId) || req.account == null || req.account.trim().isEmpty()) {
                return new WithdrawEditAccountResp.Builder().state(REFUSED).msg("提现账户设置失败").build();
            }
            earner(server, req.userId).account = req.account;
            return new WithdrawEditAccountResp.Builder().state(OK).msg("").build();
        });
        server.on(-267128780, WithdrawEditPswReq.class, (s, req) -> {
            Earner e = earner(server, req.userId);
            // the first time there is no old password (the app sends an empty one)
            if (e.password != null && !e.password.equals(req.oldPassword)) {
                return new WithdrawEditPswResp.Builder().state(WRONG_PASSWORD).msg("原提现密码错误").build();
            }
            e.password = req.newPassword;
            return new WithdrawEditPswResp.Builder().state(OK).msg("").build();
        });
        server.on(-268308444, PasswordVerifyReq.class, (s, req) -> {
            Store.User u = store.users.get(req.userId);
            return u != null && Objects.equals(u.password, req.password)
                    ? new PasswordVerifyResp.Builder().state(OK).msg("").build()
                    : new PasswordVerifyResp.Builder().state(WRONG_PASSWORD).msg("密码错误").build();
        });
    }

    private Message banners(StubServer.Session s, PayBannerReq req) {
        List<PayBannerResp.Result.ObjBanner> items = new ArrayList<>();
        for (Banner b : banners(server).values()) {
            items.add(new PayBannerResp.Result.ObjBanner.Builder().bannerType(b.type).bannerPic(b.pic).relId(b.relId)
                    .bannerId(b.id).bannerUrl(b.url).isOrder(isOrdered(server, req.userId, b.relId)).build());
        }
        return new PayBannerResp.Builder().state(OK).msg("")
                .result(new PayBannerResp.Result.Builder().objBanner(items).build()).build();
    }

    private Message sectionSummary(StubServer.Session s, SectionSummaryReq req) {
        List<SectionSummaryResp.Result.ObjSec> items = new ArrayList<>();
        for (Section sec : sections(server).values()) {
            List<SectionSummaryResp.Result.ObjSec.ObjSecRel> rels = new ArrayList<>();
            for (AlbumHandlers.Album a : albumsOf(sec)) {
                rels.add(new SectionSummaryResp.Result.ObjSec.ObjSecRel.Builder().secRelType((long) ALBUM)
                        .secRelId(a.id).secRelName(a.name).secRelPic(a.cover).secRelPrice(a.price)
                        .secRelSpecial(a.special).isOrder(isOrdered(server, req.userId, a.id)).userId(a.userId)
                        .build());
            }
            items.add(new SectionSummaryResp.Result.ObjSec.Builder().secType(sec.id).secName(sec.name)
                    .isSpecial(sec.isSpecial).isFine(sec.isFine).objSecRel(rels).build());
        }
        return new SectionSummaryResp.Builder().state(OK).msg("")
                .result(new SectionSummaryResp.Result.Builder().objSec(items).build()).build();
    }

    private Message sectionList(StubServer.Session s, SectionListReq req) {
        Section sec = sections(server).get(req.secType);
        if (sec == null) {
            return new SectionListResp.Builder().state(NOT_FOUND).msg("栏目不存在").build();
        }
        List<AlbumHandlers.Album> list = albumsOf(sec);
        List<SectionListResp.Result.ObjSecRel> items = new ArrayList<>();
        for (AlbumHandlers.Album a : AlbumHandlers.page(list, req.page, req.pageSize)) {
            items.add(new SectionListResp.Result.ObjSecRel.Builder().secRelType((long) ALBUM).secRelId(a.id)
                    .secRelName(a.name).secRelPic(a.cover).secRelPrice(a.price).secRelSpecial(a.special)
                    .secRelDesc(a.desc).secRelVoiceCount((long) a.voiceIds.size())
                    .isOrder(isOrdered(server, req.userId, a.id)).userId(a.userId).build());
        }
        return new SectionListResp.Builder().state(OK).msg("").result(new SectionListResp.Result.Builder()
                .lastReqTime(AlbumHandlers.now()).totalCount((long) list.size()).isSpecial(sec.isSpecial)
                .isFine(sec.isFine).objSecRel(items).build()).build();
    }

    private Message albumDetail(StubServer.Session s, AlbumDetailReq req) {
        AlbumHandlers.Album a = AlbumHandlers.albums(server).get(req.albumId);
        if (a == null) {
            return new AlbumDetailResp.Builder().state(NOT_FOUND).msg("专辑不存在").build();
        }
        Store.User owner = user(a.userId);
        List<AlbumDetailResp.Result.ObjFreeVoice> free = new ArrayList<>();
        for (AlbumHandlers.Voice v : voicesOf(a)) {
            if (v.isFree) {
                free.add(new AlbumDetailResp.Result.ObjFreeVoice.Builder().voiceId(v.id).voiceName(v.name)
                        .voicePath(v.path).voiceLength(v.length).build());
            }
        }
        List<Comment> comments = comments(a.id);
        long stars = 0;
        for (Comment c : comments) {
            stars += c.star;
        }
        List<AlbumDetailResp.Result.ObjHotComment> hot = new ArrayList<>();
        for (Comment c : comments.subList(0, Math.min(3, comments.size()))) {
            Store.User u = user(c.userId);
            hot.add(new AlbumDetailResp.Result.ObjHotComment.Builder().userId(c.userId).nickname(u.nickname)
                    .avatar(u.avatar).level(u.level).commentId(c.id).comment(c.text).commentTime(c.time)
                    .star(c.star).build());
        }
        AlbumDetailResp.Result result = new AlbumDetailResp.Result.Builder().albumId(a.id).albumDesc(a.desc)
                .albumName(a.name).albumPic(a.cover).albumPrice(a.price).albumSpecial(a.special).albumTag(a.tags)
                .userId(a.userId).nickname(owner.nickname).avatar(owner.avatar).level(owner.level)
                .objTeam(new ArrayList<>()).objFreeVoice(free).isSpecial(a.isSpecial).isFine(a.isFine)
                .finishedStatus(a.finishedStatus).isOrder(isOrdered(server, req.userId, a.id))
                .star(comments.isEmpty() ? 0 : stars / comments.size()).isOff(a.isOff).payNotes(a.payNotes)
                .objHotComment(hot).isWish(wish(req.userId, ALBUM, a.id) != null).hasStory(a.hasStory)
                .expectedCount(a.expectedCount).onsalesCount((long) a.voiceIds.size()).intro(a.intro)
                .build();
        return new AlbumDetailResp.Builder().state(OK).msg("").result(result).build();
    }

    /** orderBy 0 from the first voice on, 1 the latest first. */
    private Message voiceList(StubServer.Session s, PayAlbumVoiceListReq req) {
        AlbumHandlers.Album a = AlbumHandlers.albums(server).get(req.albumId);
        if (a == null) {
            return new PayAlbumVoiceListResp.Builder().state(NOT_FOUND).msg("专辑不存在").build();
        }
        List<AlbumHandlers.Voice> list = voicesOf(a);
        if (req.orderBy == 1) {
            Collections.reverse(list);
        }
        boolean albumOrdered = isOrdered(server, req.userId, a.id);
        List<String> pics = new ArrayList<>();
        if (!a.cover.isEmpty()) {
            pics.add(a.cover);
        }
        List<PayAlbumVoiceListResp.Result.ObjVoice> items = new ArrayList<>();
        for (AlbumHandlers.Voice v : AlbumHandlers.page(list, req.page, req.pageSize)) {
            items.add(new PayAlbumVoiceListResp.Result.ObjVoice.Builder().voiceId(v.id).voiceName(v.name)
                    .voicePath(v.path).voiceLength(v.length).releaseTime(v.releaseTime).playCount(v.playCount)
                    .isFree(v.isFree).voicePrice(v.price)
                    .isOrder(albumOrdered || order(server, req.userId, VOICE, v.id) != null)
                    .voiceSize(v.size).voicePic(pics).build());
        }
        return new PayAlbumVoiceListResp.Builder().state(OK).msg("").result(new PayAlbumVoiceListResp.Result.Builder()
                .lastReqTime(AlbumHandlers.now()).totalCount((long) list.size()).objVoice(items).build()).build();
    }

    private Message wishList(StubServer.Session s, WishListReq req) {
        List<Wish> list = new ArrayList<>();
        for (Wish w : store.<Wish>table("wish").values()) {
            if (w.userId == req.userId && AlbumHandlers.albums(server).containsKey(w.relId)) {
                list.add(0, w);
            }
        }
        List<WishListResp.Result.ObjRel> items = new ArrayList<>();
        for (Wish w : AlbumHandlers.page(list, req.page, req.pageSize)) {
            AlbumHandlers.Album a = AlbumHandlers.albums(server).get(w.relId);
            long updates = 0;
            for (AlbumHandlers.Voice v : voicesOf(a)) {
                if (v.releaseTime > w.time) {
                    updates++;
                }
            }
            items.add(new WishListResp.Result.ObjRel.Builder().relType(w.relType).relId(a.id).relName(a.name)
                    .relPic(a.cover).relPrice(a.price).relSpecial(a.special).relDesc(a.desc)
                    .relVoiceCount((long) a.voiceIds.size()).isSpecial(a.isSpecial).isFine(a.isFine)
                    .finishedStatus(a.finishedStatus).isOff(a.isOff).updCount(updates)
                    .onsalesCount((long) a.voiceIds.size()).expectedCount(a.expectedCount).intro(a.intro).build());
        }
        return new WishListResp.Builder().state(OK).msg("").result(new WishListResp.Result.Builder()
                .lastReqTime(AlbumHandlers.now()).totalCount((long) list.size()).objRel(items).build()).build();
    }

    private Message commentList(StubServer.Session s, PayAlbumCommentListReq req) {
        AlbumHandlers.Album a = AlbumHandlers.albums(server).get(req.albumId);
        if (a == null) {
            return new PayAlbumCommentListResp.Builder().state(NOT_FOUND).msg("专辑不存在").build();
        }
        List<Comment> list = comments(a.id);
        List<PayAlbumCommentListResp.ObjComment> items = new ArrayList<>();
        for (Comment c : AlbumHandlers.page(list, req.page, req.pageSize)) {
            List<Reply> replies = replies(c.id);
            List<PayAlbumCommentListResp.ObjReply> shown = new ArrayList<>();
            // the list shows three replies under a comment, the rest behind "more"
            for (Reply r : replies.subList(0, Math.min(3, replies.size()))) {
                Store.User from = user(r.fromUserId);
                Store.User to = user(r.toUserId);
                shown.add(new PayAlbumCommentListResp.ObjReply.Builder().fromUserId(r.fromUserId)
                        .fromNickname(from.nickname).fromAvatar(from.avatar).fromLevel(from.level)
                        .toUserId(r.toUserId).toNickname(to.nickname).toAvatar(to.avatar).toLevel(to.level)
                        .replyId(r.id).replyContent(r.text).replyTime(r.time).lastReplyId(r.lastReplyId).build());
            }
            Store.User u = user(c.userId);
            items.add(new PayAlbumCommentListResp.ObjComment.Builder().userId(c.userId).nickname(u.nickname)
                    .avatar(u.avatar).level(u.level).commentId(c.id).comment(c.text).commentTime(c.time)
                    .objCommentReply(new PayAlbumCommentListResp.ObjCommentReply.Builder()
                            .totalCount((long) replies.size()).objReply(shown).build())
                    .star(c.star).build());
        }
        return new PayAlbumCommentListResp.Builder().state(OK).msg("").result(new PayAlbumCommentListResp.Result
                .Builder().lastReqTime(AlbumHandlers.now()).totalCount((long) list.size()).objComment(items)
                .userId(a.userId).isOrder(isOrdered(server, req.userId, a.id)).albumName(a.name).albumPic(a.cover)
                .build()).build();
    }

    /** Only the album's buyers and its maker review it, as the app offers it only to them. */
    private Message addComment(StubServer.Session s, PayAlbumCommentAddReq req) {
        AlbumHandlers.Album a = AlbumHandlers.albums(server).get(req.albumId);
        if (a == null) {
            return new PayAlbumCommentAddResp.Builder().state(REFUSED).msg("专辑不存在").build();
        }
        if (a.userId != req.userId && !isOrdered(server, req.userId, a.id)) {
            return new PayAlbumCommentAddResp.Builder().state(REFUSED).msg("购买后才能评价").build();
        }
        Comment c = new Comment();
        c.id = store.nextId();
        c.albumId = a.id;
        c.userId = req.userId;
        c.text = req.comment;
        c.star = req.star;
        c.time = AlbumHandlers.now();
        store.table("albumComment").put(c.id, c);
        return new PayAlbumCommentAddResp.Builder().state(OK).msg("").result(new PayAlbumCommentAddResp.Result
                .Builder().commentId(c.id).commentTime(c.time).build()).build();
    }

    private Message addReply(StubServer.Session s, PayAlbumReplyReq req) {
        Comment c = store.<Comment>table("albumComment").get(req.commentId);
        if (c == null) {
            return new PayAlbumReplyResp.Builder().state(REFUSED).msg("评论不存在").build();
        }
        Reply r = new Reply();
        r.id = store.nextId();
        r.commentId = c.id;
        r.albumId = c.albumId;
        r.fromUserId = req.fromUserId;
        r.toUserId = req.toUserId;
        r.lastReplyId = req.lastReplyId;
        r.text = req.content;
        r.time = AlbumHandlers.now();
        store.table("albumReply").put(r.id, r);
        Store.User from = user(r.fromUserId);
        Store.User to = user(r.toUserId);
        return new PayAlbumReplyResp.Builder().state(OK).msg("").result(new PayAlbumReplyResp.Result.Builder()
                .fromUserId(r.fromUserId).fromNickname(from.nickname).fromAvatar(from.avatar).fromLevel(from.level)
                .toUserId(r.toUserId).toNickname(to.nickname).toAvatar(to.avatar).toLevel(to.level).replyId(r.id)
                .content(r.text).replyTime(r.time).lastReplyId(r.lastReplyId).build()).build();
    }

    private Message replyList(StubServer.Session s, PayAlbumReplyListReq req) {
        if (!store.table("albumComment").containsKey(req.commentId)) {
            return new PayAlbumReplyListResp.Builder().state(REFUSED).msg("评论不存在").build();
        }
        List<Reply> list = replies(req.commentId);
        List<PayAlbumReplyListResp.ObjReply> items = new ArrayList<>();
        for (Reply r : AlbumHandlers.page(list, req.page, req.pageSize)) {
            Store.User from = user(r.fromUserId);
            Store.User to = user(r.toUserId);
            items.add(new PayAlbumReplyListResp.ObjReply.Builder().fromUserId(r.fromUserId)
                    .fromNickname(from.nickname).fromAvatar(from.avatar).fromLevel(from.level).toUserId(r.toUserId)
                    .toNickname(to.nickname).toAvatar(to.avatar).toLevel(to.level).replyId(r.id).content(r.text)
                    .replyTime(r.time).lastReplyId(r.lastReplyId).build());
        }
        return new PayAlbumReplyListResp.Builder().state(OK).msg("").result(new PayAlbumReplyListResp.Result.Builder()
                .lastReqTime(AlbumHandlers.now()).totalCount((long) list.size()).objReply(items).build()).build();
    }

    private Message albumOrders(StubServer.Session s, AlbumOrderReq req) {
        List<AlbumOrderResp.Result.ObjAlbum> items = new ArrayList<>();
        for (long id : req.albumIdArray) {
            Order o = order(server, req.userId, ALBUM, id);
            AlbumHandlers.Album a = AlbumHandlers.albums(server).get(id);
            if (o != null && a != null) {
                items.add(new AlbumOrderResp.Result.ObjAlbum.Builder().albumId(a.id).albumName(a.name)
                        .albumDesc(a.desc).voiceCount((long) a.voiceIds.size()).albumPic(a.cover)
                        .finishedStatus(a.finishedStatus).isOff(a.isOff).createTime(o.time).build());
            }
        }
        return new AlbumOrderResp.Builder().state(OK).msg("").result(new AlbumOrderResp.Result.Builder()
                .thisReqTime(AlbumHandlers.now()).objAlbum(items).build()).build();
    }

    /** Albums bought since lastReqTime, or given new voices since then (counted per album). */
    private Message albumOrderChanges(StubServer.Session s, AlbumOrderIncReq req) {
        List<Long> ids = new ArrayList<>();
        List<AlbumOrderIncResp.Result.ObjAlbumUpd> updates = new ArrayList<>();
        for (Order o : orders(server).values()) {
            AlbumHandlers.Album a = AlbumHandlers.albums(server).get(o.relId);
            if (o.userId != req.userId || o.relType != ALBUM || a == null) {
                continue;
            }
            int fresh = 0;
            for (AlbumHandlers.Voice v : voicesOf(a)) {
                if (v.releaseTime >= Math.max(req.lastReqTime, o.time)) {
                    fresh++;
                }
            }
            if (o.time >= req.lastReqTime || fresh > 0) {
                ids.add(a.id);
                updates.add(new AlbumOrderIncResp.Result.ObjAlbumUpd.Builder().albumId(a.id).updCount(fresh).build());
            }
        }
        return new AlbumOrderIncResp.Builder().state(OK).msg("").result(new AlbumOrderIncResp.Result.Builder()
                .lastReqTime(AlbumHandlers.now()).albumIdArray(ids).objAlbumUpd(updates).build()).build();
    }

    private Message voiceOrders(StubServer.Session s, VoiceOrderReq req) {
        List<VoiceOrderResp.Result.ObjVoice> items = new ArrayList<>();
        for (long id : req.voiceIdArray) {
            Order o = order(server, req.userId, VOICE, id);
            AlbumHandlers.Voice v = AlbumHandlers.voices(server).get(id);
            if (o != null && v != null) {
                AlbumHandlers.Album a = AlbumHandlers.albums(server).get(v.albumId);
                items.add(new VoiceOrderResp.Result.ObjVoice.Builder().voiceId(v.id).voiceName(v.name)
                        .voicePath(v.path).voiceLength(v.length).playCount(v.playCount).albumPic(a.cover)
                        .createTime(o.time).build());
            }
        }
        return new VoiceOrderResp.Builder().state(OK).msg("").result(new VoiceOrderResp.Result.Builder()
                .thisReqTime(AlbumHandlers.now()).objVoice(items).build()).build();
    }

    /** A purchase with the wallet balance the server holds; a short balance is refused. */
    private Message payByWallet(StubServer.Session s, PayAlbumByVirtualReq req) {
        Checkout c = checkout(req.userId, req.albumIdList, req.voiceIdList, req.promoIdList);
        if (c.state != OK) {
            return new PayAlbumByVirtualResp.Builder().state(c.state).msg(c.msg).build();
        }
        Store.User u = store.users.get(req.userId);
        if (u.money < c.total) {
            return new PayAlbumByVirtualResp.Builder().state(TOO_LITTLE).msg("余额不足").build();
        }
        u.money = cents(u.money - c.total);
        buy(server, req.userId, req.albumIdList, req.voiceIdList, req.promoIdList);
        return new PayAlbumByVirtualResp.Builder().state(OK).msg("")
                .result(new PayAlbumByVirtualResp.Result.Builder().accountMoney(u.money).build()).build();
    }

    /** What an order costs, or why it can't be bought. */
    private static class Checkout {
        long state = OK;
        String msg = "";
        double total;

        Checkout refuse(long state, String msg) {
            this.state = state;
            this.msg = msg;
            return this;
        }
    }

    private Checkout checkout(long userId, List<Long> albumIds, List<Long> voiceIds, List<Long> promoIds) {
        Checkout c = new Checkout();
        if (!store.users.containsKey(userId) || albumIds.isEmpty() && voiceIds.isEmpty()) {
            return c.refuse(REFUSED, "订单无效");
        }
        Set<Long> albumsInOrder = new LinkedHashSet<>();
        for (long id : albumIds) {
            AlbumHandlers.Album a = AlbumHandlers.albums(server).get(id);
            if (a == null || a.albumType != AlbumHandlers.PAID || a.isOff) {
                return c.refuse(NOT_FOUND, "专辑不存在或已下架");
            }
            if (isOrdered(server, userId, id)) {
                return c.refuse(REFUSED, "已购买过该专辑");
            }
            c.total += a.charge();
            albumsInOrder.add(id);
        }
        for (long id : voiceIds) {
            AlbumHandlers.Voice v = AlbumHandlers.voices(server).get(id);
            if (v == null || v.isFree) {
                return c.refuse(NOT_FOUND, "节目不存在");
            }
            if (isOrdered(server, userId, v.albumId) || order(server, userId, VOICE, id) != null) {
                return c.refuse(REFUSED, "已购买过该节目");
            }
            c.total += v.price;
            albumsInOrder.add(v.albumId);
        }
        double subtotal = c.total;
        for (long id : promoIds) {
            Promo p = promos(server).get(id);
            if (p == null || p.ownerId != userId || status(p) != 0 || subtotal < p.limit
                    || p.albumId != 0 && !albumsInOrder.contains(p.albumId)) {
                return c.refuse(REFUSED, "抵用券不可用");
            }
            c.total -= p.price;
        }
        c.total = cents(Math.max(c.total, 0));
        return c;
    }

    /** Makes the orders of a paid purchase; the creators get the new-income flag. */
    private static void buy(StubServer server, long userId, List<Long> albumIds, List<Long> voiceIds,
                            List<Long> promoIds) {
        long time = AlbumHandlers.now();
        for (long id : albumIds) {
            AlbumHandlers.Album a = AlbumHandlers.albums(server).get(id);
            addOrder(server, userId, ALBUM, id, a.userId, a.charge(), time);
        }
        for (long id : voiceIds) {
            AlbumHandlers.Voice v = AlbumHandlers.voices(server).get(id);
            addOrder(server, userId, VOICE, id, AlbumHandlers.albums(server).get(v.albumId).userId, v.price, time);
        }
        for (long id : promoIds) {
            promos(server).get(id).used = true;
        }
        if (!albumIds.isEmpty()) {
            server.flag(userId, 8);
        }
        if (!voiceIds.isEmpty()) {
            server.flag(userId, 7);
        }
    }

    private static void addOrder(StubServer server, long userId, int relType, long relId, long sellerId,
                                 double amount, long time) {
        Order o = new Order();
        o.id = server.store.nextId();
        o.userId = userId;
        o.relType = relType;
        o.relId = relId;
        o.sellerId = sellerId;
        o.amount = amount;
        o.time = time;
        orders(server).put(o.id, o);
        server.flag(sellerId, 9);
    }

    private Payment payment(long userId, long way, Long loginType, double total, long topUp) {
        Payment p = new Payment();
        p.id = store.nextId();
        p.userId = userId;
        p.way = way;
        p.loginType = loginType == null ? 0 : loginType;
        p.total = total;
        p.topUp = topUp;
        p.time = AlbumHandlers.now();
        payments(server).put(p.id, p);
        return p;
    }

    /** The prepay order the app hands to the WeChat SDK. */
    private static PayAlbumByWeixinResp.Result weixinOrder(Payment p) {
        String nonce = Long.toHexString(p.id * 2654435761L);
        String time = String.valueOf(p.time);
        // The sign is a Java string hash of the prepay id, nonce and time, with no merchant key,
        // unlike WeChat Pay, which signs the prepay fields under the merchant's key.
        return new PayAlbumByWeixinResp.Result.Builder().prepayId("wx" + p.id).packageStr("Sign=WXPay")
                .noncestr(nonce).timestampStr(time)
                .signStr(Integer.toHexString(("wx" + p.id + nonce + time).hashCode())).build();
    }

    /** The order string the app hands to the Alipay SDK. */
    private static String alipayOrder(Payment p) {
        // Only the trade number, amount and subject are given, unsigned, unlike an order string
        // from Alipay, which also carries the app's id and a signature.
        return "out_trade_no=" + p.id + "&total_amount=" + String.format("%.2f", p.total)
                + "&subject=" + (p.topUp > 0 ? "topup" : "album");
    }

    private Message promoList(StubServer.Session s, PromoCodeListReq req) {
        List<Promo> list = new ArrayList<>();
        for (Promo p : promos(server).values()) {
            if (p.ownerId == req.userId && req.userId != 0) {
                list.add(0, p);
            }
        }
        List<PromoCodeListResp.Result.ObjPromo> items = new ArrayList<>();
        for (Promo p : AlbumHandlers.page(list, req.page, req.pageSize)) {
            items.add(new PromoCodeListResp.Result.ObjPromo.Builder().promoId(p.id).promoType(p.type)
                    .promoCode(p.code).promoPrice(p.price).limitPrice(p.limit).albumId(p.albumId)
                    .beginTime(p.beginTime).endTime(p.endTime).status(status(p)).build());
        }
        return new PromoCodeListResp.Builder().state(OK).msg("")
                .result(new PromoCodeListResp.Result.Builder().objPromo(items).build()).build();
    }

    private Message exchangePromo(StubServer.Session s, ExcPromoCodeReq req) {
        Promo p = null;
        for (Promo each : promos(server).values()) {
            if (each.type == PROMO_CODE && each.code.equals(req.promoCode)) {
                p = each;
            }
        }
        if (p == null) {
            return new ExcPromoCodeResp.Builder().state(NOT_FOUND).msg("兑换码无效").build();
        }
        if (p.ownerId != 0) {
            return new ExcPromoCodeResp.Builder().state(REFUSED).msg("兑换码已被兑换").build();
        }
        p.ownerId = req.userId;
        return new ExcPromoCodeResp.Builder().state(OK).msg("").result(new ExcPromoCodeResp.Result.Builder()
                .promoId(p.id).promoType(p.type).promoCode(p.code).promoPrice(p.price).limitPrice(p.limit)
                .albumId(p.albumId).beginTime(p.beginTime).endTime(p.endTime).status(status(p)).build()).build();
    }

    /** The first-login gift still open to the user: one not ended that the user hasn't taken. */
    private Promo firstLoginGift(long userId) {
        if (!store.users.containsKey(userId)) {
            return null;
        }
        for (Promo gift : promos(server).values()) {
            if (gift.type == PROMO_FIRST_LOGIN && gift.ownerId == 0 && gift.endTime >= AlbumHandlers.now()) {
                boolean taken = false;
                for (Promo p : promos(server).values()) {
                    taken |= p.fromId == gift.id && p.ownerId == userId;
                }
                if (!taken) {
                    return gift;
                }
            }
        }
        return null;
    }

    /** As VoucherAdapter shows it: 0 usable, 1 used, 2 ended, 3 not begun. */
    private static long status(Promo p) {
        long now = AlbumHandlers.now();
        return p.used ? 1 : p.endTime < now ? 2 : p.beginTime > now ? 3 : 0;
    }

    private Message income(StubServer.Session s, UserIncomeReq req) {
        Store.User u = store.users.get(req.userId);
        if (u == null) {
            return new UserIncomeResp.Builder().state(REFUSED).msg("数据获取失败").build();
        }
        Earner e = earner(server, req.userId);
        double all = sold(req.userId, -1, 0, 0);
        return new UserIncomeResp.Builder().state(OK).msg("").result(new UserIncomeResp.Result.Builder()
                .allIncome(all).balance(cents(all - withdrawn(req.userId))).realName(e.realName).account(e.account)
                .idNum(e.idNum).phoneNum(u.phone == null ? "" : u.phone).isFirstSet(e.account.isEmpty()).build())
                .build();
    }

    private Message sales(StubServer.Session s, UserSalesReq req) {
        if (!store.users.containsKey(req.userId)) {
            return new UserSalesResp.Builder().state(REFUSED).msg("数据获取失败").build();
        }
        Earner e = earner(server, req.userId);
        double fresh = 0;
        for (Order o : orders(server).values()) {
            if (o.sellerId == req.userId && o.time >= e.salesSeen) {
                fresh += o.amount;
            }
        }
        e.salesSeen = AlbumHandlers.now() + 1;
        return new UserSalesResp.Builder().state(OK).msg("").result(new UserSalesResp.Result.Builder()
                .allSales(sold(req.userId, -1, 0, 0)).monSales(sold(req.userId, -1, 0, 1))
                .daySales(sold(req.userId, -1, 0, 2)).incSales(cents(fresh)).build()).build();
    }

    /** The creator's albums sold in the period (timeType 0 all, 1 this month, 2 today). */
    private Message albumSales(StubServer.Session s, AlbumSalesListReq req) {
        List<AlbumSalesListResp.Result.ObjAlbum> all = new ArrayList<>();
        for (AlbumHandlers.Album a : AlbumHandlers.albums(server).values()) {
            long count = ordersOf(req.userId, ALBUM, a.id, req.timeType).size();
            if (a.userId == req.userId && count > 0) {
                all.add(new AlbumSalesListResp.Result.ObjAlbum.Builder().albumId(a.id).albumName(a.name)
                        .albumDesc(a.desc).voiceCount((long) a.voiceIds.size()).albumPic(a.cover)
                        .albumPrice(a.price).albumSpecial(a.special).isSpecial(a.isSpecial).payCount(count).build());
            }
        }
        return new AlbumSalesListResp.Builder().state(OK).msg("").result(new AlbumSalesListResp.Result.Builder()
                .lastReqTime(AlbumHandlers.now()).totalCount((long) all.size())
                .objAlbum(AlbumHandlers.page(all, req.page, req.pageSize))
                .totalPay(Math.round(sold(req.userId, ALBUM, 0, req.timeType))).build()).build();
    }

    private Message voiceSales(StubServer.Session s, VoiceSalesListReq req) {
        List<VoiceSalesListResp.Result.ObjVoice> all = new ArrayList<>();
        for (AlbumHandlers.Voice v : AlbumHandlers.voices(server).values()) {
            long count = ordersOf(req.userId, VOICE, v.id, req.timeType).size();
            if (count > 0) {
                AlbumHandlers.Album a = AlbumHandlers.albums(server).get(v.albumId);
                List<String> pics = new ArrayList<>();
                if (!a.cover.isEmpty()) {
                    pics.add(a.cover);
                }
                all.add(new VoiceSalesListResp.Result.ObjVoice.Builder().voiceId(v.id).voiceName(v.name)
                        .voiceLength(v.length).playCount(v.playCount).voicePic(pics).voicePrice(v.price)
                        .payCount(count).voicePath(v.path).build());
            }
        }
        return new VoiceSalesListResp.Builder().state(OK).msg("").result(new VoiceSalesListResp.Result.Builder()
                .lastReqTime(AlbumHandlers.now()).totalCount((long) all.size())
                .objVoice(AlbumHandlers.page(all, req.page, req.pageSize))
                .totalPay(Math.round(sold(req.userId, VOICE, 0, req.timeType))).build()).build();
    }

    private Message buyersList(StubServer.Session s, SalesUserListReq req) {
        List<Order> list = ordersOf(req.userId, (int) (long) req.relType, req.relId, req.timeType);
        List<SalesUserListResp.Result.ObjPayUser> items = new ArrayList<>();
        for (Order o : AlbumHandlers.page(list, req.page, req.pageSize)) {
            Store.User u = user(o.userId);
            items.add(new SalesUserListResp.Result.ObjPayUser.Builder().userId(o.userId).nickname(u.nickname)
                    .avatar(u.avatar).level(u.level).payTime(o.time).build());
        }
        return new SalesUserListResp.Builder().state(OK).msg("").result(new SalesUserListResp.Result.Builder()
                .lastReqTime(AlbumHandlers.now()).totalCount((long) list.size()).objPayUser(items).build()).build();
    }

    /** Checked in the order of WithdrawPresenter's messages; there is no fee, so 304 never comes. */
    private Message withdraw(StubServer.Session s, WithdrawReq req) {
        boolean maker = false;
        for (AlbumHandlers.Album a : AlbumHandlers.albums(server).values()) {
            maker |= a.userId == req.userId && a.albumType == AlbumHandlers.PAID;
        }
        if (!maker) {
            return new WithdrawResp.Builder().state(REFUSED).msg("抱歉，您不是主播").build();
        }
        Earner e = earner(server, req.userId);
        for (Withdrawal w : store.<Withdrawal>table("withdrawal").values()) {
            if (w.userId == req.userId && w.status == 0) {
                return new WithdrawResp.Builder().state(PENDING).msg("您的提现申请正在审核，不可重复提现").build();
            }
        }
        if (e.password == null || !e.password.equals(req.password)) {
            return new WithdrawResp.Builder().state(WRONG_PASSWORD).msg("提现密码错误").build();
        }
        if (req.amount > cents(sold(req.userId, -1, 0, 0) - withdrawn(req.userId))) {
            return new WithdrawResp.Builder().state(TOO_LITTLE).msg("申请提现金额不能大于账户余额").build();
        }
        Withdrawal w = new Withdrawal();
        w.id = store.nextId();
        w.userId = req.userId;
        w.amount = req.amount;
        w.account = e.account;
        w.time = AlbumHandlers.now();
        store.table("withdrawal").put(w.id, w);
        return new WithdrawResp.Builder().state(OK).msg("").result(new WithdrawResp.Result.Builder()
                .reqTime(w.time).counterFee(w.fee).build()).build();
    }

    private Message withdrawList(StubServer.Session s, WithdrawListReq req) {
        List<Withdrawal> list = new ArrayList<>();
        for (Withdrawal w : store.<Withdrawal>table("withdrawal").values()) {
            if (w.userId == req.userId) {
                list.add(0, w);
            }
        }
        List<WithdrawListResp.Result.ObjRecord> items = new ArrayList<>();
        for (Withdrawal w : AlbumHandlers.page(list, req.page, req.pageSize)) {
            items.add(new WithdrawListResp.Result.ObjRecord.Builder().applyTime(w.time).applyNum(w.amount)
                    .applyStatus(w.status).account(w.account).accountType(0L).counterFee(w.fee).build());
        }
        return new WithdrawListResp.Builder().state(OK).msg("").result(new WithdrawListResp.Result.Builder()
                .lastReqTime(AlbumHandlers.now()).totalCount((long) list.size()).objRecord(items).build()).build();
    }

    /** The seller's sales of one kind (-1 both) and item (0 any) in the period of timeType. */
    private double sold(long sellerId, int relType, long relId, long timeType) {
        double sum = 0;
        for (Order o : orders(server).values()) {
            if (o.sellerId == sellerId && (relType < 0 || o.relType == relType) && (relId == 0 || o.relId == relId)
                    && o.time >= since(timeType)) {
                sum += o.amount;
            }
        }
        return cents(sum);
    }

    /** The orders of one of the seller's items in the period, the latest first. */
    private List<Order> ordersOf(long sellerId, int relType, long relId, long timeType) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders(server).values()) {
            if (o.sellerId == sellerId && o.relType == relType && o.relId == relId && o.time >= since(timeType)) {
                list.add(0, o);
            }
        }
        return list;
    }

    private double withdrawn(long userId) {
        double sum = 0;
        for (Withdrawal w : store.<Withdrawal>table("withdrawal").values()) {
            if (w.userId == userId && w.status != 2) {
                sum += w.amount;
            }
        }
        return sum;
    }

    /** The start of the period: 1 this month, 2 today, otherwise all time. */
    private static long since(long timeType) {
        LocalDate today = LocalDate.now();
        LocalDate from = timeType == 1 ? today.withDayOfMonth(1) : timeType == 2 ? today : null;
        return from == null ? 0 : from.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    private static Order order(StubServer server, long userId, int relType, long relId) {
        for (Order o : orders(server).values()) {
            if (o.userId == userId && o.relType == relType && o.relId == relId) {
                return o;
            }
        }
        return null;
    }

    private Wish wish(long userId, long relType, long relId) {
        for (Wish w : store.<Wish>table("wish").values()) {
            if (w.userId == userId && w.relType == relType && w.relId == relId) {
                return w;
            }
        }
        return null;
    }

    /** The album's reviews, the latest first. */
    private List<Comment> comments(long albumId) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : store.<Comment>table("albumComment").values()) {
            if (c.albumId == albumId) {
                list.add(0, c);
            }
        }
        return list;
    }

    /** A review's replies in the order they were written. */
    private List<Reply> replies(long commentId) {
        List<Reply> list = new ArrayList<>();
        for (Reply r : store.<Reply>table("albumReply").values()) {
            if (r.commentId == commentId) {
                list.add(r);
            }
        }
        return list;
    }

    /** The album's voices in the order they came out. */
    private List<AlbumHandlers.Voice> voicesOf(AlbumHandlers.Album a) {
        List<AlbumHandlers.Voice> list = new ArrayList<>();
        for (long id : a.voiceIds) {
            list.add(AlbumHandlers.voices(server).get(id));
        }
        return list;
    }

    private List<AlbumHandlers.Album> albumsOf(Section sec) {
        List<AlbumHandlers.Album> list = new ArrayList<>();
        for (long id : sec.albumIds) {
            if (AlbumHandlers.albums(server).containsKey(id)) {
                list.add(AlbumHandlers.albums(server).get(id));
            }
        }
        return list;
    }

    private Store.User user(long id) {
        Store.User u = store.users.get(id);
        return u != null ? u : new Store.User();
    }

    static double cents(double money) {
        return Math.round(money * 100) / 100.0;
    }
}
