package com.fenbenix.model;

/**
 * 私信事件：type 1 发出了私信，3 已读（msgId 为对方用户 id）
 */
public class MessageEvent {

    private int type;
    private long msgId;

    /**
     * Leaves msgId at 0, so a type 3 event needs the two-argument form to carry the user id.
     */
    public MessageEvent(int type) {
        this.type = type;
    }

    public MessageEvent(int type, long msgId) {
        this.type = type;
        this.msgId = msgId;
    }

    public int getType() {
        return type;
    }

    public long getMsgId() {
        return msgId;
    }
}
