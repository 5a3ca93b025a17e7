/*
 * Describes a mono 8000 Hz audio codec instance with payload type 5, whose per-packet sample count
 * comes from the packet duration.
 */
package com.netease.nrtc.voice.codec;

import com.netease.nrtc.base.Trace;

public final class CodecIlbcInst extends CodecInstance {

    public CodecIlbcInst(int packetSize) {
        plType = 5;
        channelRate = 8000;
        channels = 1;
        initTime = 0;
        // Samples per packet is rate * ms / 1000, for example 8000 * 60 / 1000 = 480.
        packetSamples = (short)(channelRate * packetSize / 1000);
    }

    public static CodecIlbcInst create() {

        Trace.info("CodecILBCInst_J", "create codec "+60+"ms");
        return new CodecIlbcInst(60);
    }
}
