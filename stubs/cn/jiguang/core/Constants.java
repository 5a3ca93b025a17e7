package cn.jiguang.core;

/**
 * Stand-in for the JPush core (JCore) internals (served by no registry; only the embedded cn.jiguang copies use them): the SDK's version, none here.
 */
public final class Constants {

    public static String sdkVersion = "";
}
