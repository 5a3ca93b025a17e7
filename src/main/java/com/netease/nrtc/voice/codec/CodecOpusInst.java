/*
 * Describes a mono Opus codec instance with payload type 4. The factories pick 48000 Hz when hd is
 * set and 16000 Hz otherwise, with 60 or 100 ms packets.
 */
package com.netease.nrtc.voice.codec;

import com.netease.nrtc.base.Trace;

public final class CodecOpusInst extends CodecInstance {

    public CodecOpusInst(int sr, int pt) {
        plType = 4;
        channelRate = sr;
        channels = 1;
        initTime = 0;
        // Example: 48000 Hz with 100 ms gives 4800 samples, and 16000 Hz with 60 ms gives 960,
        // both small enough for the short cast.
        packetSamples = (short)(channelRate * pt / 1000);
    }

    public static CodecOpusInst create60ms(boolean hd) {

        Trace.info("CodecOpusInst_J", "create codec "+60+"ms, high quality:"+hd);
        return new CodecOpusInst(hd ? 48000 : 16000, 60);
    }

    public static CodecOpusInst create100ms(boolean hd) {

        Trace.info("CodecOpusInst_J", "create codec "+100+"ms, high quality:"+hd);
        return new CodecOpusInst(hd ? 48000 : 16000, 100);
    }
}
