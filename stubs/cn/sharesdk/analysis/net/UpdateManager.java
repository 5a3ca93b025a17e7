package cn.sharesdk.analysis.net;

import android.content.Context;

/**
 * Stand-in for Mob's ShareSDK internal UpdateManager: the application context that ShareSDK.initSDK
 * keeps (LiveMessageDialog reads it).
 */
public class UpdateManager {

    public static Context mContext;
}
