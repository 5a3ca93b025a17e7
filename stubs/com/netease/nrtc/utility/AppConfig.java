package com.netease.nrtc.utility;

/**
 * Stand-in for NetEase NRTC's internal AppConfig: the configured audio codec (none by default).
 */
public final class AppConfig {

    private static final AppConfig instance = new AppConfig();

    public boolean audioCodecEnabled;

    public String audioCodec;

    public static AppConfig getInstance() {
        return instance;
    }
}
