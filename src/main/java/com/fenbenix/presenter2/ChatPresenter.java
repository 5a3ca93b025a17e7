package com.fenbenix.presenter2;

import android.content.Context;

import com.fenbenix.collect.CollectPresenter;

/**
 * Bridges a CollectPresenter to a ChatView; text results from the service go straight to the view.
 */
public class ChatPresenter implements TextCallback {

    private CollectPresenter voiceService;
    private ChatView view;

    public ChatPresenter(ChatView view, Context context) {
        this.view = view;
        // Passes itself as the TextCallback, so onText below is how results from the service reach
        // the view.
        this.voiceService = new CollectPresenter(this, context);
    }


    public void sendVoice(long id) {
        voiceService.loadSavePath(id);
    }

    @Override
    public void onText(String title) {
        view.onText(title);
    }


}
