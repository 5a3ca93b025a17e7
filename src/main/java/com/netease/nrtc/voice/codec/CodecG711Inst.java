/*
 * Describes a mono 8000 Hz audio codec instance with payload type 2, whose per-packet sample count
 * comes from the packet duration.
 */
package com.netease.nrtc.voice.codec;

import com.netease.nrtc.base.Trace;

public final class CodecG711Inst extends CodecInstance {

    public CodecG711Inst(int packetSize) {
        plType = 2;
        channelRate = 8000;
        channels = 1;
        initTime = 0;
        // Samples per packet is rate * ms / 1000, for example 8000 * 60 / 1000 = 480.
        packetSamples = (short)(channelRate * packetSize / 1000);
    }

    public static CodecG711Inst create() {

        Trace.info("CodecG711Inst_J", "create codec "+60+"ms");
        return new CodecG711Inst(60);
    }
}
