/*
 * Delivers a LinkedList of TrackInfo items through one loaded method, without errors.
 */
package com.fenbenix.ad.callback;

import com.fenbenix.model.TrackInfo;

import java.util.LinkedList;

public interface LinkedWordCallback {
    void onLoaded(LinkedList<TrackInfo> trackInfo);
}
