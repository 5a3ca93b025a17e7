package com.netease.nim.uikit.cache;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the NetEase NIM UI kit's NimUserInfoCache. NIM users live on NetEase's service, which
 * can't be had: none is known, a name is the account itself, and a remote fetch gets no answer.
 */
public final class NimUserInfoCache {

    private static final NimUserInfoCache instance = new NimUserInfoCache();

    public static NimUserInfoCache getInstance() {
        return instance;
    }

    public NimUserInfo getUserInfo(String account) {
        return null;
    }

    public void getUserInfoFromRemote(String account, RequestCallback<NimUserInfo> callback) {
    }

    public String getAlias(String account) {
        return null;
    }

    public String getUserDisplayName(String account) {
        return account;
    }

    public List<NimUserInfo> getAllUsersOfMyFriend() {
        return new ArrayList<>();
    }
}
