/*
 * Builds the list of a user's local drafts on a background thread and hands it to a
 * ListenCallbacks.Result view through a Handler. load stores the view and page, then
 * loadLocalVoices reads the drafts from ReleaseVoiceDao, turns each SongInfo into an Audio, sorts
 * them newest first with sortByTime and swaps the finished list into the voices field before
 * posting message 200. The handler then reports page, lastPage, totalCount and voices to the view.
 * deleteLocalVoice removes a draft's cache row and its file, then reloads the same way.
 */
package com.fenbenix.favorite;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.fenbenix.contract.ListenCallbacks;
import com.fenbenix.database.DraftVoiceDao;
import com.fenbenix.database.ReleaseVoiceDao;
import com.fenbenix.model.Audio;
import com.fenbenix.model.SongInfo;
import com.fenbenix.util.StringUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OfflineVoiceLoader implements ListenCallbacks.Request {
    private ReleaseVoiceDao store;
    private ListenCallbacks.Result view;
    private int page;
    private long totalCount;
    /**
     * Set to 1 by every load, since the whole draft list is delivered as a single page.
     */
    private long lastPage;
    private ArrayList<Audio> voices = new ArrayList<>();
    private DraftVoiceDao downloadCache;
    /**
     * Holds the message last obtained for sending; each load overwrites it just before posting.
     */
    Message pendingMessage;

    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the thread that
     * creates the loader, and the view callbacks run there rather than on the loading thread. what
     * 100 means start, 200 a result whose obj is a Boolean, and any other value is an error code
     * whose obj is the message text.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    view.onStart();
                    break;
                case 200:
                    boolean isFirst = (Boolean) msg.obj;
                    // The fields are read when the message is handled, not captured when it was
                    // sent, so a load started in between changes the page reported here.
                    view.onResult(page, lastPage, totalCount, voices, isFirst);
                    break;
                default:
                    String errorMsg = (String) msg.obj;
                    view.onError(msg.what, errorMsg);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public OfflineVoiceLoader(Context context, ReleaseVoiceDao dao, DraftVoiceDao cache) {
        store = dao;
        downloadCache = cache;
    }

    /**
     * Stores the view and page for the result callback, then reloads the user's whole draft list
     * on a new thread; the call returns at once.
     */
    @Override
    public void load(long user, int pageIndex, int pageNum, long topic, ListenCallbacks.Result resultView) {
        view = resultView;
        this.page = pageIndex;
        loadLocalVoices(user);
    }

    @Override
    public void load(long user, int pageIndex, int pageNum, ListenCallbacks.Result resultView) {

    }

    /**
     * load must have run first, because the reload reports to the stored view. A file that is
     * already gone is skipped, and the reload runs either way, so the view gets a list without the
     * deleted draft.
     */
    @Override
    public void deleteLocalVoice(long user, final String voicePath, int state) {
        downloadCache.deleteByPath(user, voicePath);
        File voice = new File(voicePath);
        if (voice.exists()) {
            voice.delete();
        }
        loadLocalVoices(user);
    }

    /**
     * A load still running is unaffected: it puts its own new list into the field when it
     * finishes.
     */
    @Override
    public void release() {
        voices.clear();
    }

    /**
     * Each call starts its own thread, so overlapping calls may finish in either order and the
     * last to finish decides voices.
     */
    private void loadLocalVoices(final long user) {
        new Thread() {
            @Override
            public void run() {
                // The count comes from a separate query, so totalCount follows countDrafts rather
                // than the size of the list built below.
                int count = store.countDrafts(user);
                totalCount = count;
                lastPage = 1;
                // Filled into a new list that then replaces the field, so another load, release and
                // the view never touch the list while this thread fills and sorts it.
                final ArrayList<Audio> pageVoices = new ArrayList<>();
                List<SongInfo> dataList = store.getDrafts(user);
                for (SongInfo info : dataList) {
                    Audio audio = new Audio();
                    audio.setUserId(info.getId());
                    audio.setNickname(info.getName());
                    audio.setAvatar(info.getNickname());
                    audio.setLevel(info.getPlayCount());
                    audio.setVoiceId(info.getLikeCount());
                    audio.setPublic(false);
                    // With priority 0 the cover URL field holds a release time in seconds: it is
                    // multiplied by 1000 for Date's milliseconds, formatted as yyyy-MM-dd HH:mm in
                    // the default time zone as the name, and the seconds value becomes the release
                    // time. A non-numeric value throws NumberFormatException, which nothing here
                    // catches.
                    if (info.getPriority() == 0) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        String voiceName = sdf.format(new Date(Long.parseLong(info.getCoverUrl()) * 1000L));
                        audio.setVoiceName(voiceName);
                        audio.setReleaseTime(Long.parseLong(info.getCoverUrl()));
                    } else {
                        // Otherwise the field is used as the name as it is, and the priority value
                        // serves as the release time for sorting.
                        audio.setVoiceName(info.getCoverUrl());
                        audio.setReleaseTime(info.getPriority());
                    }
                    audio.setVoiceDesc(info.getBigCoverUrl());
                    audio.setVoicePath(info.getDesc());
                    audio.setVoiceLength(info.getCreateTime());
                    audio.setVoiceSize(info.getUpdateTime());
                    // The tags string is split into the small picture list; its first entry
                    // becomes the cover image, and a null or empty list leaves the image unset.
                    audio.setSmallPics(StringUtils.splitToStringList(info.getTags()));
                    if (audio.getSmallPics() != null && !audio.getSmallPics().isEmpty()) {
                        audio.setAudioImage(audio.getSmallPics().get(0));
                    }
                    audio.setLargePic(StringUtils.splitToStringList(info.getLyricUrl()));
                    audio.setPlayCount(info.getDuration());
                    audio.setForwardCount(info.getSize());
                    audio.setLikeCount(info.getBitrate());
                    audio.setCommentCount(info.getSampleRate());
                    audio.setForwardUserId(info.getChannels());
                    audio.setForwardNickname(info.getFormat());
                    audio.setForwardLevel(info.getYear());
                    audio.setForwardAvatar(info.getAlbum());
                    audio.setForwardComment(info.getArtist());
                    audio.setRecommended(info.isVisible());
                    pageVoices.add(audio);
                }
                // For an empty list end is -1, which sortByTime never uses because it returns on
                // an empty list.
                sortByTime(pageVoices, 0, pageVoices.size() - 1);
                voices = pageVoices;
                if (handler != null) {
                    pendingMessage = handler.obtainMessage();
                    pendingMessage.what = 200;
                    // Passed to the view as the isFirst flag.
                    pendingMessage.obj = true;
                    handler.sendMessage(pendingMessage);
                }
            }

        }.start();
    }

    // Quicksort by release time, newest first.
    private void sortByTime(ArrayList<Audio> list, int start, int end) {
        // Partitions around the element at start: j moves left past times not above the pivot, the
        // pivot swaps to j, then i moves right past times above it and the pivot swaps back, until
        // i meets j at the pivot's final place. Equal times stay right of the pivot. Example [3,
        // 5, 1]: j stops at 5, the swap gives [5, 3, 1], i advances to index 1, and the loop ends
        // with i = j = 1.
        if (list != null && !list.isEmpty()) {
            int i = start;
            int j = end;
            while (i < j) {
                while ((i < j) && (list.get(i).getReleaseTime() >= list.get(j).getReleaseTime()))// 后半部分与标准比较
                {
                    j--;// 前移一个位置
                }
                if (i < j)// 满足条件则交换
                {
                    Audio temp = list.get(i);
                    list.set(i, list.get(j));
                    list.set(j, temp);
                }
                while ((i < j) && (list.get(i).getReleaseTime() > list.get(j).getReleaseTime())) {
                    i++;
                }
                if (i < j)// 满足条件则交换
                {
                    Audio temp = list.get(i);
                    list.set(i, list.get(j));
                    list.set(j, temp);
                }
            }
            // A side is sorted further only when it holds at least two elements; in the example
            // above both sides hold one, so no recursion follows.
            if ((i - start) > 1)// 左边序列。第一个索引位置到关键值索引-1
            {
                sortByTime(list, start, i - 1);
            }
            if ((end - j) > 1)// 右边序列。从关键值索引+1到最后一个
            {
                sortByTime(list, j + 1, end);
            }
        }
    }
}
