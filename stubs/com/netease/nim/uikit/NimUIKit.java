package com.netease.nim.uikit;

import android.content.Context;

import com.netease.nim.uikit.contact.ContactProvider;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

/**
 * Stand-in for the NetEase NIM UI kit's NimUIKit (the kit is served by no registry): keeps the
 * providers the app hands it.
 */
public final class NimUIKit {

    private static Context context;

    private static UserInfoProvider userInfoProvider;

    private static ContactProvider contactProvider;

    public static void init(Context appContext, UserInfoProvider userInfo, ContactProvider contact) {
        context = appContext.getApplicationContext();
        userInfoProvider = userInfo;
        contactProvider = contact;
    }
}
