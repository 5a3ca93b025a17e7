package com.netease.nrtc.video;

/**
 * Stand-in for NetEase NRTC's internal VideoFrame: one received video frame and its header.
 */
public class VideoFrame {

    public byte[] data;

    public int dataLen;

    public long timestamp;

    public short width;

    public short height;

    public byte frameType;

    public byte codecType;

    public byte layer;

    public int rotation;

    public int frameIndex;
}
