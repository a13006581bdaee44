/*
 * Wraps two lists from a JSON response, employer entries and recruitment-post entries, whose
 * elements have no declared type.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SecondPageEmpPostsResp implements Serializable{

    /**
     * Declared as List<Object>, so Jackson's default binding turns each JSON object element into a
     * Map and each nested array into a List. Callers must cast each element.
     */
    @JsonProperty(value = "EmployerList")
    private List<Object> employerList;
    @JsonProperty(value = "RecruitPostsList")
    private List<Object> recruitPostsList;

    public List<Object> getEmployerList() {
        return employerList;
    }

    public void setEmployerList(List<Object> employerList) {
        this.employerList = employerList;
    }

    public List<Object> getRecruitPostsList() {
        return recruitPostsList;
    }

    public void setRecruitPostsList(List<Object> recruitPostsList) {
        this.recruitPostsList = recruitPostsList;
    }
}
