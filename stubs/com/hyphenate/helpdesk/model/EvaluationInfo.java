package com.hyphenate.helpdesk.model;

/**
 * Stand-in for the Easemob (Hyphenate) customer-service chat SDK, which no registry serves: the
 * satisfaction evaluation of a chat, here only its tags.
 */
public class EvaluationInfo {

    public static class TagInfo {
        private final String name;

        public TagInfo(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
