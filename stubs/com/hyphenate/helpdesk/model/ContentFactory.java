package com.hyphenate.helpdesk.model;

/**
 * Stand-in for the Easemob (Hyphenate) customer-service chat SDK, which no registry serves: makes
 * the content objects a chat carries.
 */
public class ContentFactory {
    public static AgentIdentityInfo createAgentIdentityInfo(String agentName) {
        return new AgentIdentityInfo(agentName);
    }
}
