package com.netease.nimlib.sdk.avchat.constant;

/**
 * Stand-in for the NetEase NIM SDK's AVChatType: the kind of call.
 */
public enum AVChatType {
    /**
     * Only VIDEO exists in this stub, so typeOfValue gives null for an audio call; the SDK also
     * has AUDIO.
     */
    VIDEO(2);

    private final int value;

    AVChatType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * null: no such kind.
     */
    public static AVChatType typeOfValue(int value) {
        for (AVChatType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
