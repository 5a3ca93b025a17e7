/*
 * Carries one outgoing message to ConnectionManager: the sender uuid, the sequence id that
 * SessionManager later matches against a reply frame's session id, the message type and the
 * serialized payload.
 */
package com.fenbenix.net.message;

import com.fenbenix.net.PushHandler;

public class Packet {
    private String uuid;
    private int sequenceId;
    private int msgType;
    private byte[] payload;
    public Packet() {

    }

    /**
     * Takes the uuid from PushHandler.userUuid when set, else leaves it null; the login builders
     * use the empty constructor and set the uuid themselves.
     */
    public Packet(int msgType,byte[] payload){
        if(PushHandler.userUuid!=null){
            uuid=PushHandler.userUuid.toString();
        }
        this.msgType=msgType;
        this.payload=payload;
    }

    public int getSequenceId() {
        return sequenceId;
    }

    public void setSequenceId(int sequenceId) {
        this.sequenceId = sequenceId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public String getUuid() {
        return uuid;
    }

    public int getMsgType() {
        return msgType;
    }

    public byte[] getPayload() {
        return payload;
    }


}
