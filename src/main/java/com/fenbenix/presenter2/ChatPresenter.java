package com.fenbenix.presenter2;

import android.content.Context;

import com.fenbenix.collect.CollectPresenter;

/**
 * Bridges a CollectPresenter to a ChatView; the save path it finds goes straight to the view.
 */
public class ChatPresenter implements TextCallback {

    private CollectPresenter voiceService;
    private ChatView view;

    public ChatPresenter(ChatView view, Context context) {
        this.view = view;
        // Passes itself as the TextCallback, so onSavePath below is how service results reach
        // the view.
        this.voiceService = new CollectPresenter(this, context);
    }


    public void loadSavePath(long voiceId) {
        voiceService.loadSavePath(voiceId);
    }

    @Override
    public void onSavePath(String savePath) {
        view.onSavePath(savePath);
    }


}
