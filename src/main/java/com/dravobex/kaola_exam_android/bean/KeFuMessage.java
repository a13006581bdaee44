/*
 * Jackson fills the two fields; neither has a setter.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Customer-service greeting: GreetingTextType 0 or 1 selects how GreetingText is used.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class KeFuMessage implements Serializable {

    /**
     * A missing key reads as 0, one of the two types, so an absent type cannot be told apart from
     * type 0.
     */
    @JsonProperty("GreetingTextType")
    private int greetingTextType;
    @JsonProperty("GreetingText")
    private String greetingText;

    public int getGreetingTextType() {
        return greetingTextType;
    }

    public String getGreetingText() {
        return greetingText;
    }
}
