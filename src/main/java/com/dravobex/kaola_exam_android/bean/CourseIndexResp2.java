/*
 * Jackson-mapped response for a course index screen, grouping video ads, labels, courses and one
 * player settings object. Each list element is its own bean type, and every list is filled
 * straight from the JSON key named in its annotation.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CourseIndexResp2 implements Serializable {
    /**
     * The JSON key is singular while the field and accessors are plural; the annotation is what
     * ties the field to the key.
     */
    @JsonProperty("VideoADList")
    private List<VideoADBeanList> videoADLists;
    @JsonProperty("LabelList")
    private List<LabelList> labelLists;
    @JsonProperty("CourseList")
    private List<VideoBeanList> courseLists;
    /**
     * A single nested object rather than a list, so it is null when the key is absent or set to
     * null.
     */
    @JsonProperty("AliVODPlayer")
    private AliVODPlayerBean aliVODPlayer;


    public List<VideoADBeanList> getVideoADLists() {
        return videoADLists;
    }

    public void setVideoADLists(List<VideoADBeanList> videoADLists) {
        this.videoADLists = videoADLists;
    }

    public List<LabelList> getLabelLists() {
        return labelLists;
    }

    public void setLabelLists(List<LabelList> labelLists) {
        this.labelLists = labelLists;
    }

    public List<VideoBeanList> getCourseLists() {
        return courseLists;
    }

    public void setCourseLists(List<VideoBeanList> courseLists) {
        this.courseLists = courseLists;
    }

    public AliVODPlayerBean getAliVODPlayer() {
        return aliVODPlayer;
    }

    public void setAliVODPlayer(AliVODPlayerBean aliVODPlayer) {
        this.aliVODPlayer = aliVODPlayer;
    }

}
