package com.fenbenix.stubserver;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's own server: what it holds, in memory. StubServer runs every command
 * while holding this object's lock, so handlers use it without further locking.
 */
public class Store {

    public static class User {
        public long id;
        public String phone;
        public String email;
        /** As the app sends it (already encoded by its PasswordEncoder). */
        public String password;
        public String nickname = "";
        public String avatar = "";
        public String signature = "";
        public String province = "";
        public String city = "";
        public String county = "";
        public long sex;
        public long birthday;
        public long level;
        public double money;
        /** Third-party accounts: login type (1032 weibo, 1040 qq, 1056 weixin) to the platform's user id. */
        public final Map<Integer, String> thirdParty = new HashMap<>();
        /** Sync flags (bits of Frame.commandId) still to be sent to this user. */
        public int flags;
        private final Map<String, Set<Long>> ids = new HashMap<>();

        /**
         * The user's id lists, named as the fields of IdArrayResp.Result (attentionUserIdArray,
         * friendUserIdArray, groupIdArray, releaseVoiceIdArray, collectVoiceIdArray,
         * subscribeAlbumIdArray, recommendAlbumidArray, favoritesIdArray) or by other names.
         */
        public Set<Long> ids(String name) {
            return ids.computeIfAbsent(name, k -> new LinkedHashSet<>());
        }
    }

    public final Map<Long, User> users = new LinkedHashMap<>();
    /** Verification codes sent, by phone number or e-mail address. */
    public final Map<String, String> codes = new HashMap<>();
    /** The app version the server announces (VersionDescReq). */
    public long versionCode = 1;
    public String version = "1.0";
    public String versionDesc = "";
    private final Map<String, Map<Long, Object>> tables = new HashMap<>();
    private long lastId = 1000;

    public long nextId() {
        return ++lastId;
    }

    /** A table of records by id; each part names its own (e.g. "voice", "album", "splash"). */
    @SuppressWarnings("unchecked")
    public <T> Map<Long, T> table(String name) {
        return (Map<Long, T>) (Map<Long, ?>) tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** A new account; an account name with '@' is an e-mail address, otherwise a phone number. */
    public User addUser(String account, String password, String nickname) {
        User u = new User();
        u.id = nextId();
        if (account != null && account.contains("@")) {
            u.email = account;
        } else {
            u.phone = account;
        }
        u.password = password;
        u.nickname = nickname == null ? "" : nickname;
        users.put(u.id, u);
        return u;
    }

    /** The user with this phone number or e-mail address. */
    public User findUser(String account) {
        for (User u : users.values()) {
            if (account != null && (account.equals(u.phone) || account.equals(u.email))) {
                return u;
            }
        }
        return null;
    }

    public User findThirdParty(int loginType, String platformId) {
        for (User u : users.values()) {
            if (platformId != null && platformId.equals(u.thirdParty.get(loginType))) {
                return u;
            }
        }
        return null;
    }

    /** How many users follow this one. */
    public long followerCount(User user) {
        long n = 0;
        for (User u : users.values()) {
            if (u.ids("attentionUserIdArray").contains(user.id)) {
                n++;
            }
        }
        return n;
    }
}
