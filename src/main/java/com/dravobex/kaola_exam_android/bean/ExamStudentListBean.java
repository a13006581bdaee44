/*
 * One student entry for a room listing, read from JSON by Jackson with unknown keys ignored; the
 * name, portrait and self flag each map to the capitalized key in their annotation.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExamStudentListBean implements Serializable {
    /**
     * Kept as an int rather than a boolean, so the flag arrives as a number, and a missing key
     * leaves it at 0.
     */
    @JsonProperty(value = "IsOneself")
    private int isOneself;
    @JsonProperty(value = "StuName")
    private String stuName;
    @JsonProperty(value = "HeadPortrait")
    private String headPortrait;

    public int getIsOneself() {
        return isOneself;
    }

    public void setIsOneself(int isOneself) {
        this.isOneself = isOneself;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }
}
