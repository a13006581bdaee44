package com.hyphenate.helpdesk.model;

import com.hyphenate.chat.Message;

/**
 * Stand-in for the Easemob (Hyphenate) customer-service chat SDK, which no registry serves. In
 * the SDK the agent of a message comes from the server's attributes on it; with no server no
 * message carries one, so there is no agent info and the app falls back to the sender's id.
 */
public class MessageHelper {
    public static AgentInfo getAgentInfo(Message message) {
        return null;
    }
}
