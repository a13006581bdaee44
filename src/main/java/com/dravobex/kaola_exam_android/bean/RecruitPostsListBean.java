/*
 * Jackson-mapped recruiting post entry: employer id, post id, post name and a selection flag. The
 * post keys match those in SignUpResultInfoBean, so both use the same PostsId and PostsName JSON
 * keys.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RecruitPostsListBean implements Serializable {
    @JsonProperty("EmployerId")
    private int employerId;
    @JsonProperty("PostsId")
    private int postsId;
    @JsonProperty("PostsName")
    private String postsName;
    /**
     * An int flag as sent by the server; the setter allows the value to be changed locally after
     * parsing.
     */
    @JsonProperty("IsSelected")
    private int isSelected;

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public int getEmployerId() {
        return employerId;
    }

    public void setEmployerId(int employerId) {
        this.employerId = employerId;
    }

    public int getPostsId() {
        return postsId;
    }

    public void setPostsId(int postsId) {
        this.postsId = postsId;
    }

    public String getPostsName() {
        return postsName;
    }

    public void setPostsName(String postsName) {
        this.postsName = postsName;
    }
}
