package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Easemob (Hyphenate) customer-service chat SDK, which no registry serves: the
 * local message store. Saved messages are kept in memory by id, in the order saved.
 */
public class ChatManager {

    private final Map<String, Message> messages = new LinkedHashMap<>();

    ChatManager() {
    }

    public synchronized void saveMessage(Message message) {
        if (message == null) {
            return;
        }
        String id = message.getMsgId() != null ? message.getMsgId() : String.valueOf(messages.size());
        messages.put(id, message);
    }

    /** There is no service to send to here: a sent message joins the kept conversation. */
    public void sendMessage(Message message) {
        saveMessage(message);
    }

    public synchronized List<Message> getAllMessages() {
        return new ArrayList<>(messages.values());
    }
}
