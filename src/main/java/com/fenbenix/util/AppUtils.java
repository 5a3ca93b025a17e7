/*
 * Holds app-wide mutable state as public static fields: cache directories under external storage,
 * login and sync flags, unread counters, the current account, a badge map and playback lists.
 * Stateless helpers sit alongside them. They turn relative media paths into absolute URLs, read
 * the install channel from manifest metadata, check connectivity, sum badge counts, find local ids
 * missing from a server list and format decimals. Nothing synchronizes the fields, so every caller
 * shares whatever value was last written.
 */
package com.fenbenix.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Environment;

import com.fenbenix.application.AppApplication;
import com.fenbenix.model.Audio;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppUtils {

    public static boolean cacheEnabled = true;
    public static boolean isInitialized;
    /**
     * Read once when the class loads, so the cache directories below stay fixed to the storage
     * path at that moment.
     */
    private static String sdCardPath = Environment.getExternalStorageDirectory().getPath();
    public static String imageCacheDir = sdCardPath + "/com.sampleco/images/";

    public static String audioCacheDir = sdCardPath + "/com.sampleco/audios/";

    public static String fileCacheDir = sdCardPath + "/com.sampleco/files/";

    public static String downCacheDir = sdCardPath + "/com.sampleco/downcache/";

    public static boolean isLoggedIn = false;
    public static boolean lettersNeedPull = true;
    public static boolean isSyncing = false;
    public static long lastClickTime = 0;

    public static boolean showRegisterSuccess = false;
    public static boolean subscribedAlbumClicked = false;

    public static int followTrendsUnread = 0;
    public static int groupTrendsUnread = 0;
    public static int subscribeUnread = 0;
    public static int letterUnread = 0;
    public static int friendRequestUnread = 0;
    public static int relatedToMeUnread = 0;
    public static int systemNoticeUnread = 0;
    public static int groupNoticeUnread = 0;
    public static int radioNoticeUnread = 0;
    public static int fansUnread =0;
    public static int revenueUnread=0;
    public static int iconBadgeCount=0;

    public static long lastSyncTime = 0;
    public static double cacheSize = 0;
    public static boolean isNightMode = false;

    public static String currentAccount = null;
    public static String currentToken = null;

    /**
     * Per-id unread counts; hasUnreadBadges sums the values.
     */
    public static Map<Long, Integer> badgeCounts = new HashMap<Long, Integer>();
    public static int freeTrafficMode = 0;

    public static long startTime = 0;
    public static long radioNoticePullTime = 0;
    public static long friendRequestPullTime = 0;

    public static boolean devicePlaying = false;
    public static Audio deviceAudio = new Audio();
    public static boolean isSelecting = false;
    public static List<Long> liveUserIds;
    public static List<Audio> voiceList = new ArrayList<Audio>();

    /**
     * The checks use indexOf, so "http" anywhere in the string leaves it unchanged, not only as a
     * prefix. "uploads/a.jpg" gets only the host prefix, while a bare "abc" is placed under the
     * md5 image folder.
     */
    public static String toImageUrl(String url) {
        String result = url;
        if (url == null) {
            result = null;
        } else if (url.indexOf("http") == -1 && (url.indexOf("uploads") > -1)) {
            result = "http://www.voiceapp.example/" + url;
        } else if (url.indexOf("http") == -1) {
            result = "http://www.voiceapp.example/uploads/images/voice/md5/" + url;
        }
        return result;
    }

    public static String toHttpsUrl(String url) {
        String result = url;
        if (url == null) {
            result = null;
        } else if (url.indexOf("http") == -1) {
            result = "https://" + url;
        }
        return result;
    }

    /**
     * Uses the same host rules as toImageUrl and adds ".mp3" when none is present. "uploads/x"
     * becomes the host plus "uploads/x.mp3", and a bare "abc" becomes the host plus the md5 audio
     * path plus "abc.mp3".
     */
    public static String toAudioUrl(String url) {
        String result = url;
        if (url == null) {
            result = null;
        } else if (url.indexOf("http") == -1 && (url.indexOf("uploads") > -1) && (url.lastIndexOf(".mp3") > -1)) {
            result = "http://www.voiceapp.example/" + url;
        } else if (url.indexOf("http") == -1 && (url.indexOf("uploads") > -1) && (url.lastIndexOf(".mp3") == -1)) {
            result = "http://www.voiceapp.example/" + url + ".mp3";
        } else if (url.indexOf("http") == -1) {
            result = "http://www.voiceapp.example/uploads/audio/voice/md5/" + url + ".mp3";
        }

        return result;
    }

    /**
     * 获取应用下的渠道
     */
    public static String getChannel(Context context) {
        String channel = "voiceapp";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // Returns whatever the metadata key holds, which is null if the key is absent. The
            // default applies only when the package lookup throws.
            return appInfo.metaData.getString("BaiduMobAd_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }

    public static boolean isNetworkAvailable() {
        // Reads the application-wide context, so no Context argument is needed. Having no active
        // network counts as unavailable.
        ConnectivityManager cm = (ConnectivityManager) AppApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() != null) {
            return cm.getActiveNetworkInfo().isAvailable();
        }
        return false;
    }


    /**
     * An empty map sums to zero and reports no unread badges.
     */
    public static boolean hasUnreadBadges() {
        int unreadCount = 0;
        for (Map.Entry<Long, Integer> entry : badgeCounts.entrySet()) {
            unreadCount += entry.getValue();
        }
        if (unreadCount > 0)
            return true;
        else
            return false;
    }

    /**
     * Returns the local ids that the server list lacks: server [1,2] and local [2,3] give [3]. An
     * empty server list short-circuits to an empty result whatever the local ids are.
     */
    public static List<Long> diffIds(List<Long> serverIds, List<Long> localIds) {
        List<Long> missingIds = new ArrayList<Long>();
        if (serverIds.isEmpty()) {
            return missingIds;
        } else {
            // The map is sized for both lists to limit rehashing. Only key presence matters; the
            // value 1 is just a marker.
            Map<Long, Integer> serverLookup = new HashMap<Long, Integer>(
                    serverIds.size() + localIds.size());
            for (Long id : serverIds) {
                serverLookup.put(id, 1);
            }
            for (Long id : localIds) {
                if (serverLookup.get(id) == null) {
                    // A duplicated local id is added once for each occurrence.
                    missingIds.add(id);
                }
            }
            return missingIds;
        }
    }

    //精确到小数点后面两位
    public static String formatDecimal(double value) {
        // The pattern keeps at least one integer digit and exactly two decimals, with no grouping:
        // 3 gives "3.00" and 0.5 gives "0.50". The decimal separator follows the default locale.
        DecimalFormat df = new DecimalFormat("#####0.00");
        return df.format(value);
    }


}
