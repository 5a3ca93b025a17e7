/*
 * Reads one page of a user's collected voices from the local CollectVoiceDao and converts each
 * stored Album2 into an Audio. It delivers the list synchronously to a LoadCallback.
 */
package com.fenbenix.hardware;

import android.content.Context;

import com.fenbenix.database.CollectVoiceDao;
import com.fenbenix.model.Audio;
import com.fenbenix.model.Album2;
import com.fenbenix.callbacks.LoadCallback;

import java.util.ArrayList;
import java.util.List;

public class RecentVoiceModel {
    CollectVoiceDao dao;

    public RecentVoiceModel(Context context) {
        dao = new CollectVoiceDao(context);
    }

    public void loadCollectedVoices(long userId, int page, LoadCallback callback) {
        // The page size is fixed at 20, and the meaning of page follows
        // CollectVoiceDao.getUserVoices.
        List<Album2> list = dao.getUserVoices(userId, page, 20);
        ArrayList<Audio> arrayList = new ArrayList<>();
        for (Album2 data : list) {
            Audio audio = new Audio();
            audio.setVoiceId(data.getId());
            audio.setSequence(data.getUpdateTime());
            audio.setVoiceName(data.getTitle());
            audio.setVoiceDesc(data.getDescription());
            audio.setVoiceLength(data.getCount());
            // Album2 fields are reused under other names: the cover holds the voice path, the
            // author the image, the view count the release time and the start time the play count.
            audio.setVoicePath(data.getCover());
            audio.setAudioImage(data.getAuthor());
            List<String> smallPics = new ArrayList<>();
            // The same author value also becomes the only entry of the small-picture list.
            smallPics.add(data.getAuthor());
            audio.setSmallPics(smallPics);
            audio.setReleaseTime(data.getViewCount());
            audio.setPlayCount(data.getStartTime());
            arrayList.add(audio);
        }
        // Runs on the calling thread and calls the callback directly, so callback must not be
        // null.
        callback.onLoaded(arrayList);
    }
}
