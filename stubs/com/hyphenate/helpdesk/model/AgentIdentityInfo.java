package com.hyphenate.helpdesk.model;

import java.io.Serializable;

/**
 * Stand-in for the Easemob (Hyphenate) customer-service chat SDK, which no registry serves: the
 * agent a new chat is scheduled to, by name.
 */
public class AgentIdentityInfo implements Serializable {
    private final String agentName;

    AgentIdentityInfo(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentName() {
        return agentName;
    }
}
