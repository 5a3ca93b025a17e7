package cn.sharesdk.wechat.utils;

/**
 * Stand-in for Mob's ShareSDK WechatClientNotExistException: the WeChat app isn't installed.
 */
public class WechatClientNotExistException extends Exception {

    public WechatClientNotExistException() {
        super("WeChat client does not exist");
    }
}
