package cn.sharesdk.framework;

/**
 * Stand-in for Mob's ShareSDK PlatformDb: the signed-in account of a platform. The stand-in signs no
 * account in, so there is none (null).
 */
public class PlatformDb {

    public String get(String key) {
        return null;
    }

    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }
}
