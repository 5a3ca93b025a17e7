package com.netease.nimlib.sdk.msg.constant;

/**
 * Stand-in for the NetEase NIM SDK's MsgTypeEnum: the kinds of message the notification texts tell apart.
 */
public enum MsgTypeEnum {
    text,
    image,
    audio,
    video,
    file,
    location,
    notification,
    custom,
    avchat,
    tip
}
