/*
 * Pages through the user's locally saved draft recordings and controls their local playback. Both
 * load and delete call loadPageAsync. It counts and queries DraftVoiceDao on a background thread,
 * posts LOAD_DONE to a Handler that passes the page to the VoiceListView, and converts each row
 * into an Audio in voices. togglePlay uses voices to pause, resume or start playback through the
 * shared AudioPlayService. EventBus LoadState events and togglePlay both notify the update
 * listener. The constructor registers with EventBus and release unregisters.
 */
package com.fenbenix.favorite;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import de.greenrobot.event.EventBus;
import com.fenbenix.application.AppApplication;
import com.fenbenix.ad.callback.QuizCallbacks.VoiceListPresenter;
import com.fenbenix.ad.callback.QuizCallbacks.VoiceListUpdateListener;
import com.fenbenix.ad.callback.QuizCallbacks.VoiceListView;
import com.fenbenix.database.DraftVoiceDao;
import com.fenbenix.model.Audio;
import com.fenbenix.model.LoadState;
import com.fenbenix.model.ProgramInfo;
import com.fenbenix.service.AudioPlayService;

import java.io.File;
import java.util.ArrayList;

public class CollectVoiceListPresenter implements VoiceListPresenter{
    private static final int LOAD_DONE = 200;
    private static final int LOAD_ERROR = 100;

    private Context context;
    private DraftVoiceDao voiceDao;
    /**
     * Converted Audio items across every page loaded so far: page 1 resets the list and later
     * pages append to it, so a togglePlay position indexes into the accumulated list.
     */
    private ArrayList<Audio> voices = new ArrayList<>();
    /**
     * Holds only the rows of the most recent query; they go to the view as they are, not as Audio
     * items.
     */
    private ArrayList<ProgramInfo> rawVoices = new ArrayList<>();
    private int page;
    private int pageCount;
    private int pageSize;
    private int totalCount;
    private VoiceListView view;
    private VoiceListUpdateListener updateListener;

    public CollectVoiceListPresenter(Context context,DraftVoiceDao voiceDao){
        this.context = context;
        this.voiceDao = voiceDao;
        // Registration must be matched by release(), or the bus keeps this presenter alive.
        EventBus.getDefault().register(this);
    }

    @Override
    public void load(long uid, int page, int pageSize, VoiceListView view) {
        this.view = view;
        // page and pageSize are kept so that delete can reload the same page, so load must run
        // before delete.
        this.page = page;
        this.pageSize = pageSize;
        loadPageAsync(uid,page,pageSize);
    }

    @Override
    public void delete(ProgramInfo info) {
        // Removes the draft's database row and local file, then reloads the current page.
        voiceDao.deleteByName(info.getVoiceName(),info.getUserId());
        File voiceFile = new File(info.getVoicePath());
        if(voiceFile.exists()){
            voiceFile.delete();
        }
        loadPageAsync(info.getUserId(),page,pageSize);
    }

    @Override
    public void setUpdateListener(VoiceListUpdateListener l) {
        this.updateListener = l;
    }

    @Override
    public void togglePlay(int pos) {
        // 播放模式 2 为本地播放，状态 1 为正在播放
        if (AudioPlayService.currentPath != null&&AudioPlayService.currentPath.equals(voices.get(pos).getVoicePath()) && AudioPlayService.playMode == 2) {
            if (AudioPlayService.playState == 1) {
                AppApplication.audioPlayService.pausePlayback();
            } else
                AppApplication.audioPlayService.resumePlayback();
        } else {
            if (!voices.isEmpty()) {
                AudioPlayService.playList.clear();
                AudioPlayService.playList.addAll(voices);
            }
            AppApplication.audioPlayService.playItem(
                    voices.get(pos),
                    2);

        }
        // updateListener must be set before togglePlay, or this throws.
        updateListener.onUpdate();
    }

    @Override
    public void release() {
        voices.clear();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each posted LoadState; only STATE_UPDATA triggers
     * a refresh, and it needs updateListener to be set.
     */
    public void onEventMainThread(LoadState msg){
        if (msg.getStage() == LoadState.Stage.STATE_UPDATA) {
            updateListener.onUpdate();
        }
    }

    private void loadPageAsync(final long uid,final int page,final int pageSize){
        // Cleared on the calling thread; the worker then replaces the reference with the query
        // result.
        rawVoices.clear();
        new Thread(){
            @Override
            public void run() {
                int total = voiceDao.countDrafts(uid);
                // 加载第一页时清除列表，后面的页追加在后（与界面的列表一致）
                if(page==1){
                    voices.clear();
                }
                totalCount = total;
                // Example: 23 drafts with pageSize 10 gives ceil(2.3) = 3 pages; 0 drafts gives 0
                // pages.
                pageCount = (int)Math.ceil((double)totalCount/pageSize);

                rawVoices = (ArrayList<ProgramInfo>) voiceDao.queryPage(page,pageSize,uid);
                // The view's page comes from rawVoices; voices is filled by the loop after this
                // message is sent.
                if (handler != null) {
                    handler.sendEmptyMessage(LOAD_DONE);
                }

                for (ProgramInfo info:rawVoices){
                    Audio audio = new Audio();
                    audio.setVoiceName(info.getVoiceName());
                    audio.setVoiceDesc(info.getVoiceDesc());
                    audio.setVoicePath(info.getVoicePath());
                    audio.setVoiceLength(info.getVoiceLength());
                    audio.setVoiceSize(info.getVoiceSize());
                    audio.setAvatar(info.getAvatar());
                    audio.setUserId(info.getUserId());
                    voices.add(audio);
                }
            }
        }.start();
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the presenter, so view
     * callbacks run there. Codes other than LOAD_DONE and LOAD_ERROR go to onError, with obj cast
     * to String.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LOAD_DONE:
                    view.onLoaded(page,pageCount,totalCount,rawVoices);
                    break;
                case LOAD_ERROR:
                    view.onComplete();
                    break;
                default:
                    String errorMsg = (String) msg.obj;
                    view.onError(msg.what, errorMsg);
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
