/*
 * A read-only Jackson holder for the feature-question index reply.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Feature-question index: a description and its introduction lines.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FeatureQSIndexResp implements Serializable {

    @JsonProperty("FeatureQSDescription")
    private String featureQSDescription;
    /**
     * Kept as plain strings in the server's order; the list is null, not empty, when the key is
     * missing.
     */
    @JsonProperty("IntroductionList")
    private List<String> introductionList;

    public String getFeatureQSDescription() {
        return featureQSDescription;
    }

    public List<String> getIntroductionList() {
        return introductionList;
    }
}
