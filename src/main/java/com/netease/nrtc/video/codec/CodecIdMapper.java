/*
 * Maps a codec name to a small integer id: openh264 gives 1, ffmpeg 2, i420 3 and hw_h264 4, and
 * any other name falls back to 3, the same as i420.
 */
package com.netease.nrtc.video.codec;

public final class CodecIdMapper {

    public static int codecId(String name) {

        // The starting value is overwritten by every branch of the switch, including the default.
        int id = 3;

        switch (name) {
            case "openh264":
                id = 1;
            break;
            case "ffmpeg":
                id = 2;
            break;
            case "i420":
                id = 3;
            break;
            case "hw_h264":
                id = 4;
            break;
            default:
                id = 3;
            break;
        }

        return id;
    }
}
