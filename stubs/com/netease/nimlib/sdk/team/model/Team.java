package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

/**
 * Stand-in for the NetEase NIM SDK's Team (a NIM group; the app only checks for one).
 */
public interface Team extends Serializable {
}
