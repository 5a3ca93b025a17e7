package com.netease.nimlib.sdk.avchat;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the NetEase NIM SDK's AVChatManager (video calls run over NetEase's service, which
 * can't be had). It keeps the incoming-call observers and the call going on. A device calls or
 * picks up only when a test makes it ({@link #receiveIncomingCall}, {@link #answerOutgoingCall});
 * a control command gets no answer.
 */
public class AVChatManager {

    private static final AVChatManager instance = new AVChatManager();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final List<Observer<AVChatData>> incomingCallObservers = new ArrayList<>();

    private AVChatData incomingCall;

    private AVChatCallback<AVChatData> outgoingCallback;

    private long currentChatId;

    public static AVChatManager getInstance() {
        return instance;
    }

    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
        if (register) {
            if (!incomingCallObservers.contains(observer)) {
                incomingCallObservers.add(observer);
            }
        } else {
            incomingCallObservers.remove(observer);
        }
    }

    /**
     * 0: no call is connected.
     */
    public long getCurrentChatId() {
        return currentChatId;
    }

    public void call(String account, AVChatType type, AVChatCallback<AVChatData> callback) {
        outgoingCallback = callback;
    }

    public void accept(final AVChatCallback<Void> callback) {
        final AVChatData call = incomingCall;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (call == null) {
                    callback.onFailed(-1);
                    return;
                }
                currentChatId = call.getChatId();
                callback.onSuccess(null);
            }
        });
    }

    public void hangUp(AVChatCallback<Void> callback) {
        incomingCall = null;
        outgoingCallback = null;
        currentChatId = 0;
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void sendControlCommand(long chatId, byte command, AVChatCallback<Void> callback) {
    }

    /**
     * A device calls: the way in for a test, as NetEase's service would deliver the call.
     */
    public void receiveIncomingCall(AVChatData data) {
        incomingCall = data;
        for (Observer<AVChatData> observer : new ArrayList<>(incomingCallObservers)) {
            observer.onEvent(data);
        }
    }

    /**
     * The called device picks up: the way in for a test.
     */
    public void answerOutgoingCall(AVChatData data) {
        if (outgoingCallback != null) {
            currentChatId = data.getChatId();
            outgoingCallback.onSuccess(data);
        }
    }
}
