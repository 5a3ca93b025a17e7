package cn.jiguang.report;

import org.json.JSONObject;

/**
 * Stand-in for the JPush core (JCore) internals (served by no registry; only the embedded cn.jiguang copies use them): adds the SDK's own fields to a report; the stand-in has none.
 */
final class ReportManager {

    private static final ReportManager instance = new ReportManager();

    static ReportManager getInstance() {
        return instance;
    }

    void fillInfo(JSONObject json) {
    }
}
