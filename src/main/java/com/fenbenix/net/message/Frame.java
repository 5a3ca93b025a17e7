/*
 * Holds one decoded message from the server: its type, a session id matching the sequence id of
 * the request it answers, a command id, response code, length, body bytes and an Adler-32 checksum
 * value. SessionManager uses getSessionId to find the waiting callback and getMsg to parse the
 * body.
 */
package com.fenbenix.net.message;

public class Frame {
    private int msgType;// 0x00-.. 消息类型
    private int sessionId;// 对应请求的包序号
    private int commandId;
    private short respCode; // 响应码
    /**
     * A short holds at most 32767.
     */
    private short length; // 消息长度
    private byte[] msg; // 消息体具体内容
    private long adler32; // 校验

    public int getMsgType() {
        return msgType;
    }

    public short getRespCode() {
        return respCode;
    }

    public void setRespCode(short respCode) {
        this.respCode = respCode;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public byte[] getMsg() {
        return msg;
    }

    public void setMsg(byte[] msg) {
        this.msg = msg;
    }

    public long getAdler32() {
        return adler32;
    }

    public void setAdler32(long adler32) {
        this.adler32 = adler32;
    }

    public short getLength() {
        return length;
    }

    public void setLength(short length) {
        this.length = length;
    }

    public int getCommandId() {
        return commandId;
    }

    public void setCommandId(int commandId) {
        this.commandId = commandId;
    }

    @Override
    public String toString() {
        // msg is printed as an array reference, not as its bytes.
        return "msgType=" + msgType + ";\tmsg=" + msg + ";\trespCode=" + respCode + ";length=" + length + ";adler32=" + adler32;
    }
}
