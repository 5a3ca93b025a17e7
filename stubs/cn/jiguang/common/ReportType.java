package cn.jiguang.common;

/**
 * Stand-in for the JPush core (JCore) internals (served by no registry; only the embedded cn.jiguang copies use them): the kinds of report.
 */
public enum ReportType {
    TRACKED
}
