package com.netease.nimlib.sdk.msg.constant;

/**
 * Stand-in for the NetEase NIM SDK's SessionTypeEnum: a one-to-one or a team session.
 */
public enum SessionTypeEnum {
    P2P,
    Team
}
