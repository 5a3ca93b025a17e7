package com.netease.nim.uikit.cache;

import com.netease.nimlib.sdk.team.model.Team;

/**
 * Stand-in for the NetEase NIM UI kit's TeamDataCache. NIM teams live on NetEase's service, which
 * can't be had: none is known.
 */
public final class TeamDataCache {

    private static final TeamDataCache instance = new TeamDataCache();

    public static TeamDataCache getInstance() {
        return instance;
    }

    public Team getTeamById(String teamId) {
        return null;
    }

    public String getTeamNick(String teamId, String account) {
        return null;
    }
}
