package cn.jiguang.report;

/**
 * Stand-in for the JPush core (JCore) internals (served by no registry; only the embedded cn.jiguang copies use them): the result of an upload (0: sent, -1: not sent).
 */
public interface UploadCallback {

    void onResult(int code);
}
