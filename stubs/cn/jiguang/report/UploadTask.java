package cn.jiguang.report;

import android.content.Context;

import org.json.JSONArray;

/**
 * Stand-in for the JPush core (JCore) internals (served by no registry; only the embedded cn.jiguang copies use them): uploads reports in the background through the embedded ReportCache, which
 * keeps what isn't sent.
 */
public class UploadTask implements Runnable {

    private final Context context;

    private final JSONArray jsonArray;

    private final String protocolVersion;

    public UploadTask(Context context, JSONArray jsonArray, String protocolVersion) {
        this.context = context;
        this.jsonArray = jsonArray;
        this.protocolVersion = protocolVersion;
    }

    @Override
    public void run() {
        ReportCache.uploadAndCache(context, jsonArray, protocolVersion);
    }
}
