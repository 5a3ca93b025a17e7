package cn.sharesdk.wechat.friends;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

/**
 * Stand-in for Mob's ShareSDK platform Wechat (微信), see cn.sharesdk.framework.Platform.
 */
public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public Wechat(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * The WeChat app isn't installed.
     */
    @Override
    protected Throwable unavailable() {
        return new WechatClientNotExistException();
    }

    /**
     * What is shared to Wechat.
     */
    public static class ShareParams extends Platform.ShareParams {
    }
}
