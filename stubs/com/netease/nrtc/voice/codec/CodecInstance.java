package com.netease.nrtc.voice.codec;

/**
 * Stand-in for NetEase NRTC's internal CodecInstance: the parameters of an audio codec, set by the
 * embedded CodecG711Inst, CodecIlbcInst and CodecOpusInst.
 */
public class CodecInstance {

    public int plType;

    public int channelRate;

    public int channels;

    public int initTime;

    public short packetSamples;
}
