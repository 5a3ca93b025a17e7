package com.fenbenix.presenter2;

import com.fenbenix.model.Audio;

import java.util.List;

/**
 * Receives a page of group voices with the result count and activity id, or a status code.
 */
public interface GroupListener {
    void onVoiceList(List<Audio> messageList, int resultCount, int activityId);

    void onStatus(int code);
}
