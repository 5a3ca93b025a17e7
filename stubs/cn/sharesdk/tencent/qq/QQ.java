package cn.sharesdk.tencent.qq;

import android.content.Context;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for Mob's ShareSDK platform QQ (QQ), see cn.sharesdk.framework.Platform.
 */
public class QQ extends Platform {

    public static final String NAME = "QQ";

    public QQ(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * What is shared to QQ.
     */
    public static class ShareParams extends Platform.ShareParams {
    }
}
