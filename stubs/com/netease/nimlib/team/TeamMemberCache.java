package com.netease.nimlib.team;

import com.netease.nimlib.sdk.team.model.TeamMember;

/**
 * Stand-in for the NetEase NIM SDK's internal TeamMemberCache. Teams live on NetEase's service,
 * which can't be had: no member is known.
 */
public final class TeamMemberCache {

    public static TeamMember getTeamMember(String teamId, String account) {
        return null;
    }
}
