package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.analysis.net.UpdateManager;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Mob's ShareSDK (served by no registry; signing in and sharing go through the outside
 * platforms' own apps and services, which aren't rebuilt): hands out one Platform per name.
 */
public class ShareSDK {

    private static final Map<String, Platform> platforms = new HashMap<>();

    public static void initSDK(Context context) {
        UpdateManager.mContext = context.getApplicationContext();
    }

    public static void stopSDK(Context context) {
    }

    public static void removeCookieOnAuthorize(boolean remove) {
    }

    public static Platform getPlatform(Context context, String name) {
        initSDK(context);
        return getPlatform(name);
    }

    /**
     * null: a platform the stand-in doesn't know.
     */
    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            Context context = UpdateManager.mContext;
            if (SinaWeibo.NAME.equals(name)) {
                platform = new SinaWeibo(context);
            } else if (QZone.NAME.equals(name)) {
                platform = new QZone(context);
            } else if (QQ.NAME.equals(name)) {
                platform = new QQ(context);
            } else if (Wechat.NAME.equals(name)) {
                platform = new Wechat(context);
            } else if (WechatMoments.NAME.equals(name)) {
                platform = new WechatMoments(context);
            } else {
                return null;
            }
            platforms.put(name, platform);
        }
        return platform;
    }
}
