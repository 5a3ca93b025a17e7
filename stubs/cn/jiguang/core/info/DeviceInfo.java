package cn.jiguang.core.info;

/**
 * Stand-in for the JPush core (JCore) internals (served by no registry; only the embedded cn.jiguang copies use them): the device's JPush registration. JiGuang's service can't be had, so the
 * device is not registered (uid 0, no secret, no report host).
 */
public final class DeviceInfo {

    public static long getUid() {
        return 0;
    }

    public static String getSecret() {
        return null;
    }

    public static String getReportHost() {
        return null;
    }
}
