package cn.sharesdk.wechat.moments;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

/**
 * Stand-in for Mob's ShareSDK platform WechatMoments (微信朋友圈), see cn.sharesdk.framework.Platform.
 */
public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    public WechatMoments(Context context) {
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
}
