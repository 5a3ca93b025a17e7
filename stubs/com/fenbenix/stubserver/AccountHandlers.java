package com.fenbenix.stubserver;

import Jjd.messagePush.vo.account.req.BindPhoneNumberReq;
import Jjd.messagePush.vo.account.req.BindStatusReq;
import Jjd.messagePush.vo.account.req.EmailCodeReq;
import Jjd.messagePush.vo.account.req.EmailVerifyReq;
import Jjd.messagePush.vo.account.req.FillInProfileReq;
import Jjd.messagePush.vo.account.req.IdArrayReq;
import Jjd.messagePush.vo.account.req.LoginReq;
import Jjd.messagePush.vo.account.req.LogoutReq;
import Jjd.messagePush.vo.account.req.NumVeriFyReq;
import Jjd.messagePush.vo.account.req.PhoneCodeReq;
import Jjd.messagePush.vo.account.req.PhoneVerifyReq;
import Jjd.messagePush.vo.account.req.RegisterReq;
import Jjd.messagePush.vo.account.req.ResetPasswordReq;
import Jjd.messagePush.vo.account.req.SignAnonymousReq;
import Jjd.messagePush.vo.account.resp.BindPhoneNumberResp;
import Jjd.messagePush.vo.account.resp.BindStatusResp;
import Jjd.messagePush.vo.account.resp.EmailCodeResp;
import Jjd.messagePush.vo.account.resp.EmailVerifyResp;
import Jjd.messagePush.vo.account.resp.FillInProfileResp;
import Jjd.messagePush.vo.account.resp.IdArrayResp;
import Jjd.messagePush.vo.account.resp.LoginResp;
import Jjd.messagePush.vo.account.resp.LogoutResp;
import Jjd.messagePush.vo.account.resp.NumVerifyResp;
import Jjd.messagePush.vo.account.resp.PhoneCodeResp;
import Jjd.messagePush.vo.account.resp.PhoneVerifyResp;
import Jjd.messagePush.vo.account.resp.RegisterResp;
import Jjd.messagePush.vo.account.resp.ResetPasswordResp;
import Jjd.messagePush.vo.account.resp.SignAnonymousResp;
import Jjd.messagePush.vo.common.req.SplashReq;
import Jjd.messagePush.vo.common.req.VersionDescReq;
import Jjd.messagePush.vo.common.req.VersionDescResp;
import Jjd.messagePush.vo.common.resp.SplashResp;
import Jjd.messagePush.vo.reporting.req.SplashClicksReq;
import Jjd.messagePush.vo.reporting.resp.SplashClicksResp;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the app's own server: the account commands (sign-in, login, registration, codes,
 * password, profile, phone binding), the splash screen and the version check.
 */
public class AccountHandlers implements StubServer.Module {

    /** States the callers check: 200 is success everywhere; BindPhoneModel's caller also reads 401. */
    static final long OK = 200;
    static final long BOUND_ELSEWHERE = 401;
    static final long WRONG_CODE = 402;
    static final long NOT_FOUND = 404;
    static final long EXISTS = 409;
    /** LoginResp states (login/LoginModel): 0x81 or 0x82 is success; bits 0x10, 0x20, 0x40 are failures. */
    static final long LOGIN_OK = 0x81;
    static final long LOGIN_NO_ACCOUNT = 0x10;
    static final long LOGIN_WRONG_PASSWORD = 0x20;

    private final Random random = new Random();
    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store;
        server.on(0xF001F016, SignAnonymousReq.class, (s, req) -> {
            s.userId = 0;
            s.uuid = UUID.randomUUID().toString();
            return new SignAnonymousResp.Builder().isSucceed(true).uuid(s.uuid).build();
        });
        server.on(0xA001A001, LoginReq.class, this::login);
        server.on(0xF001F001, RegisterReq.class, (s, req) -> {
            if (store.findUser(req.userName) != null) {
                return new RegisterResp.Builder().state(EXISTS).msg("该账号已注册").userId(0L).build();
            }
            Store.User u = store.addUser(req.userName, req.userPwd, req.nickname);
            s.userId = u.id;
            return new RegisterResp.Builder().state(OK).msg("注册成功").userId(u.id).build();
        });
        server.on(0xF001F020, NumVeriFyReq.class, (s, req) -> store.findUser(req.num) == null
                ? new NumVerifyResp.Builder().state(OK).msg("未注册").build()
                : new NumVerifyResp.Builder().state(EXISTS).msg("已注册").build());
        server.on(0xF001F025, PhoneCodeReq.class, (s, req) -> {
            store.codes.put(req.phoneNum, newCode());
            return new PhoneCodeResp.Builder().state(OK).msg("验证码已发送").build();
        });
        server.on(0xF001F026, PhoneVerifyReq.class, (s, req) -> codeMatches(req.phoneNum, req.code)
                ? new PhoneVerifyResp.Builder().state(OK).msg("验证成功").build()
                : new PhoneVerifyResp.Builder().state(WRONG_CODE).msg("验证码错误").build());
        server.on(0xF001F019, EmailCodeReq.class, (s, req) -> {
            store.codes.put(req.emailAddr, newCode());
            return new EmailCodeResp.Builder().state(OK).msg("验证码已发送").build();
        });
        server.on(0xF001F021, EmailVerifyReq.class, (s, req) -> codeMatches(req.emailAddr, req.code)
                ? new EmailVerifyResp.Builder().state(OK).msg("验证成功").build()
                : new EmailVerifyResp.Builder().state(WRONG_CODE).msg("验证码错误").build());
        server.on(0xF001F022, ResetPasswordReq.class, (s, req) -> {
            Store.User u = store.findUser(req.num);
            if (u == null) {
                return new ResetPasswordResp.Builder().state(NOT_FOUND).msg("账号不存在").build();
            }
            u.password = req.pwd;
            return new ResetPasswordResp.Builder().state(OK).msg("密码已重置").build();
        });
        server.on(0xF001F002, LogoutReq.class, (s, req) -> {
            s.userId = 0;
            return new LogoutResp.Builder().state(OK).msg("已退出").build();
        });
        server.on(0xF001F018, IdArrayReq.class, this::idArrays);
        server.on(0xF001F005, FillInProfileReq.class, this::fillInProfile);
        server.on(0xF001F010, BindPhoneNumberReq.class, (s, req) -> {
            Store.User u = store.users.get(req.userId);
            Store.User owner = store.findUser(req.bindMobile);
            if (u == null) {
                return new BindPhoneNumberResp.Builder().state(NOT_FOUND).msg("账号不存在").build();
            }
            if (owner != null && owner != u) {
                return new BindPhoneNumberResp.Builder().state(BOUND_ELSEWHERE).msg("该手机号已绑定其他账号").build();
            }
            u.phone = req.bindMobile;
            if (req.password != null && !req.password.isEmpty()) {
                u.password = req.password;
            }
            return new BindPhoneNumberResp.Builder().state(OK).msg("绑定成功").build();
        });
        server.on(0xF001F028, BindStatusReq.class, (s, req) -> {
            Store.User u = store.users.get(req.userId);
            if (u == null) {
                u = new Store.User();
            }
            BindStatusResp.Result result = new BindStatusResp.Result.Builder()
                    .phoneNum(u.phone == null ? "" : u.phone)
                    .weiboStatus(u.thirdParty.containsKey(1032))
                    .qqStatus(u.thirdParty.containsKey(1040))
                    .weixinStatus(u.thirdParty.containsKey(1056))
                    .email(u.email)
                    .build();
            return new BindStatusResp.Builder().state(store.users.containsKey(req.userId) ? OK : NOT_FOUND)
                    .msg("").result(result).build();
        });
        server.on(0xF009F016, SplashReq.class, (s, req) -> {
            Map<Long, SplashResp.ObjSplash> splashes = store.table("splash");
            return new SplashResp.Builder().state(OK).msg("").objSplash(new ArrayList<>(splashes.values())).build();
        });
        server.on(0xF012F005, SplashClicksReq.class, (s, req) -> {
            store.<Long>table("splashClicks").merge(req.splashId, 1L, Long::sum);
            return new SplashClicksResp.Builder().state(OK).msg("").build();
        });
        server.on(0xF009F017, VersionDescReq.class, (s, req) -> new VersionDescResp.Builder().state(OK).msg("")
                .versionCode(store.versionCode).version(store.version).updDesc(store.versionDesc).build());
    }

    /**
     * Login types from SessionManager.buildLoginPacket: 1025 e-mail, 1026 phone, 1028 other, each
     * with a password; 1032 weibo, 1040 qq, 1056 weixin with the platform's user id, whose first
     * login makes the account.
     */
    private Message login(StubServer.Session s, LoginReq req) {
        int type = req.loginType == null ? 0 : req.loginType;
        boolean thirdParty = type == 1032 || type == 1040 || type == 1056;
        Store.User u = thirdParty ? store.findThirdParty(type, req.username) : store.findUser(req.username);
        boolean created = false;
        if (u == null && thirdParty) {
            u = store.addUser(null, null, req.nickname);
            u.avatar = req.avatar == null ? "" : req.avatar;
            u.thirdParty.put(type, req.username);
            created = true;
        } else if (u == null) {
            return new LoginResp.Builder().state(LOGIN_NO_ACCOUNT).authority(0L).build();
        } else if (!thirdParty && !Objects.equals(u.password, req.password)) {
            return new LoginResp.Builder().state(LOGIN_WRONG_PASSWORD).authority(0L).build();
        }
        s.userId = u.id;
        s.uuid = UUID.randomUUID().toString();
        LoginResp.Result result = new LoginResp.Result.Builder()
                .userId(u.id).nickname(u.nickname).avatar(u.avatar)
                .voiceCount((long) u.ids("releaseVoiceIdArray").size())
                .albumCount((long) u.ids("albumIdArray").size())
                .followCount((long) u.ids("attentionUserIdArray").size())
                .friendCount((long) u.ids("friendUserIdArray").size())
                .followerCount(store.followerCount(u))
                .signature(u.signature)
                .bindEmail(u.email == null ? "" : u.email)
                .bindMobile(u.phone == null ? "" : u.phone)
                .level(u.level).latestVersion(store.versionCode)
                .isThirdPartRegist(created)
                .sex(u.sex).province(u.province).city(u.city).county(u.county).birthday(u.birthday)
                .accountMoney(u.money)
                .build();
        return new LoginResp.Builder().state(LOGIN_OK).uuid(s.uuid).authority(0L).result(result).build();
    }

    /** All the user's id lists (the app deletes local records that are not in them). */
    private Message idArrays(StubServer.Session s, IdArrayReq req) {
        Store.User u = store.users.get(req.userId);
        if (u == null) {
            u = new Store.User();
        }
        IdArrayResp.Result result = new IdArrayResp.Result.Builder()
                .groupIdArray(new ArrayList<>(u.ids("groupIdArray")))
                .subscribeAlbumIdArray(new ArrayList<>(u.ids("subscribeAlbumIdArray")))
                .recommendAlbumidArray(new ArrayList<>(u.ids("recommendAlbumidArray")))
                .friendUserIdArray(new ArrayList<>(u.ids("friendUserIdArray")))
                .attentionUserIdArray(new ArrayList<>(u.ids("attentionUserIdArray")))
                .releaseVoiceIdArray(new ArrayList<>(u.ids("releaseVoiceIdArray")))
                .collectVoiceIdArray(new ArrayList<>(u.ids("collectVoiceIdArray")))
                .favoritesIdArray(new ArrayList<>(u.ids("favoritesIdArray")))
                .thisUpdtime(System.currentTimeMillis() / 1000)
                .build();
        return new IdArrayResp.Builder().state(store.users.containsKey(req.userId) ? OK : NOT_FOUND)
                .msg("").result(result).build();
    }

    private Message fillInProfile(StubServer.Session s, FillInProfileReq req) {
        Store.User u = store.users.get(req.userId);
        if (u == null) {
            return new FillInProfileResp.Builder().state(NOT_FOUND).msg("账号不存在").build();
        }
        u.signature = req.signature;
        u.sex = req.sex;
        u.nickname = req.nickname;
        // ProfileEditor sends an empty avatar when no new picture was uploaded
        if (req.avatar != null && !req.avatar.isEmpty()) {
            u.avatar = req.avatar;
        }
        u.province = req.province == null ? u.province : req.province;
        u.city = req.city == null ? u.city : req.city;
        u.county = req.county == null ? u.county : req.county;
        u.birthday = req.birthday == null ? u.birthday : req.birthday;
        FillInProfileResp.Result result = new FillInProfileResp.Result.Builder()
                .userId(u.id).nickname(u.nickname).avatar(u.avatar)
                .voiceCount((long) u.ids("releaseVoiceIdArray").size())
                .followCount((long) u.ids("attentionUserIdArray").size())
                .followerCount(store.followerCount(u))
                .signature(u.signature).sex(u.sex)
                .province(u.province).city(u.city).county(u.county).birthday(u.birthday)
                .build();
        return new FillInProfileResp.Builder().state(OK).msg("").result(result).build();
    }

    /** Puts a splash screen on the server (the app shows one of them at start); its id. */
    public static long addSplash(StubServer server, String showPic, String jumpUrl) {
        synchronized (server.store) {
            long id = server.store.nextId();
            server.store.<SplashResp.ObjSplash>table("splash").put(id, new SplashResp.ObjSplash.Builder()
                    .splashType(1L).showPic(showPic).jumpUrl(jumpUrl).splashId(id).relType(0L).relId(0L).build());
            return id;
        }
    }

    /** How often the app reported a tap on this splash screen. */
    public static long splashClicks(StubServer server, long splashId) {
        synchronized (server.store) {
            Long n = server.store.<Long>table("splashClicks").get(splashId);
            return n == null ? 0 : n;
        }
    }

    private String newCode() {
        return String.valueOf(100000 + random.nextInt(900000));
    }

    private boolean codeMatches(String account, String code) {
        return code != null && code.equals(store.codes.get(account));
    }
}
