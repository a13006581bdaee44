package com.hyphenate.chat;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Easemob (Hyphenate) customer-service chat SDK, which no registry serves: one
 * chat message with its sender, body, time, status and attributes, as the app builds it for the
 * local chat store.
 */
public class Message {

    public enum Direct { SEND, RECEIVE }

    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    private final Type type;
    private final Direct direct;
    private String from;
    private String to;
    private String msgId;
    private long msgTime;
    private Status status = Status.CREATE;
    private EMTextMessageBody body;
    private final Map<String, Object> attributes = new HashMap<>();

    private Message(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
    }

    public static Message createReceiveMessage(Type type) {
        return new Message(type, Direct.RECEIVE);
    }

    /** A text message to send to the given service number (the chat screen's send button). */
    public static Message createTxtSendMessage(String content, String to) {
        Message message = new Message(Type.TXT, Direct.SEND);
        message.to = to;
        message.msgTime = System.currentTimeMillis();
        message.addBody(new EMTextMessageBody(content));
        return message;
    }

    public Direct direct() { return direct; }

    public String from() { return from; }
    public void setFrom(String from) { this.from = from; }

    public String getMsgId() { return msgId; }
    public void setMsgId(String msgId) { this.msgId = msgId; }

    public void setMsgTime(long msgTime) { this.msgTime = msgTime; }

    public void setStatus(Status status) { this.status = status; }

    public EMTextMessageBody getBody() { return body; }
    public void addBody(EMTextMessageBody body) { this.body = body; }

    public void setAttribute(String key, JSONObject value) { attributes.put(key, value); }
}
