package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

/**
 * Stand-in for the NetEase NIM SDK's SDKOptions: the options the app hands to NIMClient.init.
 */
public class SDKOptions {

    public StatusBarNotificationConfig statusBarNotificationConfig;

    public String sdkStorageRootPath;

    public String databaseEncryptKey;

    public boolean preloadAttach = true;

    public int thumbnailSize;

    public UserInfoProvider userInfoProvider;

    public MessageNotifierCustomization messageNotifierCustomization;

    public boolean sessionReadAck;
}
