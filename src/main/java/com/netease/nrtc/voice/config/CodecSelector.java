/*
 * Chooses an audio payload type number. A codec name enabled in the app config takes priority.
 * Otherwise the choice depends on the device level and on whether high quality was asked for.
 */
package com.netease.nrtc.voice.config;

import com.netease.nrtc.base.StringUtil;
import com.netease.nrtc.utility.AppConfig;
import com.netease.nrtc.utility.DeviceInfo;

public final class CodecSelector {
    public static int selectPayloadType(boolean highQuality) {
        int type = -1;
        AppConfig config = AppConfig.getInstance();
        // The config is only used when it is enabled and names a codec. An unknown name then
        // yields -1 instead of falling back to the device-based choice.
        if (config.audioCodecEnabled && StringUtil.isNotEmpty(config.audioCodec)) {
            switch (AppConfig.getInstance().audioCodec) {
                case "g711":
                    type = 2;
                    break;
                case "opus":
                    type = 4;
                    break;
                case "ilbc":
                    type = 5;
                    break;
                default:
                    type = -1;
                    break;
            }
        } else if (highQuality) {
            // Levels 3 and 2 give 5, level 1 gives 2, and any other level gives 4. The last case
            // needs no break because nothing follows it.
            switch (DeviceInfo.getLevel())
            {
                case 3:
                case 2:
                    type = 5;
                    break;
                default:
                    type = 4;
                    break;
                case 1:
                    type = 2;
            }
        } else {
            // Without high quality the results are multi-digit values parsed from constant
            // strings: level 2 gives 52, level 1 gives 25, and level 3 or any other level gives
            // 452.
            switch (DeviceInfo.getLevel())
            {
                case 2:
                    type = Integer.parseInt("52");
                    break;
                case 1:
                    type = Integer.parseInt("25");
                    break;
                case 3:
                default:
                    type = Integer.parseInt("452");
            }
        }
        return type;
    }
}
