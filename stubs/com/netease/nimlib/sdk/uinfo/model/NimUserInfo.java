package com.netease.nimlib.sdk.uinfo.model;

import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

/**
 * Stand-in for the NetEase NIM SDK's NimUserInfo: a NIM user.
 */
public interface NimUserInfo extends UserInfoProvider.UserInfo {
}
