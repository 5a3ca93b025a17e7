package cn.jiguang.core.info;

/**
 * Stand-in for the JPush core (JCore) internals (served by no registry; only the embedded cn.jiguang copies use them): extra SDK information, none here (the default is returned).
 */
public final class SdkInfo {

    public static String getExtra(String defaultValue) {
        return defaultValue;
    }
}
