package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

/**
 * Stand-in for the NetEase NIM SDK's TeamMember: a member's nickname in a team.
 */
public interface TeamMember extends Serializable {

    String getTeamNick();
}
