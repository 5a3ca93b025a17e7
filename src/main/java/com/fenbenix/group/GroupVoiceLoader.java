/*
 * Reads one page of a user's collected voices from the local database and converts them for
 * display. The read runs synchronously on the calling thread. Each Album2 row is turned into an
 * Audio by copying fields across, many of them into fields with a different meaning, and the
 * finished list goes to the caller's LoadCallback.
 */
package com.fenbenix.group;

import android.content.Context;

import com.fenbenix.callbacks.LoadCallback;
import com.fenbenix.database.CollectVoiceDao;
import com.fenbenix.model.Album2;
import com.fenbenix.model.Audio;

import java.util.ArrayList;
import java.util.List;

public class GroupVoiceLoader {

    CollectVoiceDao voiceDao;

    public GroupVoiceLoader(Context context) {
        // A new CollectVoiceDao is created for each loader rather than a shared instance.
        voiceDao = new CollectVoiceDao(context);
    }

    /**
     * 从数据库中分页读取用户收藏的音频
     *
     * @param userId 用户id
     * @param page   页码，从 1 起
     */
    public void loadVoices(long userId, int page, LoadCallback callback) {
        // Reads page (from 1) of 20 rows; an empty result still calls onLoaded with an empty
        // list.
        List<Album2> list = voiceDao.getUserVoices(userId, page, 20);
        ArrayList<Audio> audioList = new ArrayList<>();
        // The copy follows a fixed field pairing, for example remark becomes nickname, cover
        // becomes voicePath and viewCount becomes releaseTime.
        for (Album2 a : list) {
            Audio audio = new Audio();
            audio.setNickname(a.getRemark());
            audio.setAvatar(a.getTag());
            audio.setLevel(a.getSort());
            audio.setVoiceId(a.getId());
            audio.setSequence(a.getUpdateTime());
            audio.setVoiceName(a.getTitle());
            audio.setVoiceDesc(a.getDescription());
            audio.setVoiceLength(a.getCount());
            audio.setVoicePath(a.getCover());
            audio.setAudioImage(a.getAuthor());
            List<String> smallPics = new ArrayList<>();
            // The author value serves both as the audio image and as the only entry in the
            // small-pictures list.
            smallPics.add(a.getAuthor());
            audio.setSmallPics(smallPics);
            audio.setReleaseTime(a.getViewCount());
            audio.setPlayCount(a.getStartTime());
            audioList.add(audio);
        }
        // The callback runs on the same thread that called loadVoices.
        callback.onLoaded(audioList);
    }
}
