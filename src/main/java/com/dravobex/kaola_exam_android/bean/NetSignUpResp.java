/*
 * Carries the network sign-up response as Jackson maps it: a nested base-info object, several zone
 * ids, a sign-up count and three lists, with unrecognized keys ignored. The three lists are typed
 * as List<Object>, so Jackson fills them with its default untyped representations, and callers
 * must cast or convert each element themselves. The class does no lookups between the zone ids;
 * each is stored as sent.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NetSignUpResp implements Serializable {
    @JsonProperty("ExamBaseInfo")
    private ExamBaseInfoBean examBaseInfo;
    /**
     * Four separate zone ids are stored as ints. A missing key leaves 0 in that field, and nothing
     * here checks that the current id matches any of the others.
     */
    @JsonProperty("AdminZoneId")
    private int adminZoneId;
    @JsonProperty("AdminZoneNodeId")
    private int adminZoneNodeId;
    @JsonProperty("AdminZoneRootId")
    private int adminZoneRootId;
    @JsonProperty("CurrentAdminZoneId")
    private int currentAdminZoneId;
    @JsonProperty("SignUpNumber")
    private int signUpNumber;
    /**
     * Null when the key is missing. Each element's runtime type depends on its JSON value, such as
     * a LinkedHashMap for an object or a String for a string.
     */
    @JsonProperty("RecruitAgencyList")
    private List<Object> recruitAgencyList;
    @JsonProperty("EmployerList")
    private List<Object> employerList;
    @JsonProperty("RecruitPostsList")
    private List<Object> recruitPostsList;


    public int getSignUpNumber() {
        return signUpNumber;
    }

    public void setSignUpNumber(int signUpNumber) {
        this.signUpNumber = signUpNumber;
    }

    public ExamBaseInfoBean getExamBaseInfo() {
        return examBaseInfo;
    }

    public void setExamBaseInfo(ExamBaseInfoBean examBaseInfo) {
        this.examBaseInfo = examBaseInfo;
    }

    public int getAdminZoneId() {
        return adminZoneId;
    }

    public void setAdminZoneId(int adminZoneId) {
        this.adminZoneId = adminZoneId;
    }

    public int getCurrentAdminZoneId() {
        return currentAdminZoneId;
    }

    public void setCurrentAdminZoneId(int currentAdminZoneId) {
        this.currentAdminZoneId = currentAdminZoneId;
    }

    public List<Object> getRecruitAgencyList() {
        return recruitAgencyList;
    }

    public void setRecruitAgencyList(List<Object> recruitAgencyList) {
        this.recruitAgencyList = recruitAgencyList;
    }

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

    public int getAdminZoneRootId() {
        return adminZoneRootId;
    }

    public void setAdminZoneRootId(int adminZoneRootId) {
        this.adminZoneRootId = adminZoneRootId;
    }

    public int getAdminZoneNodeId() {
        return adminZoneNodeId;
    }

    public void setAdminZoneNodeId(int adminZoneNodeId) {
        this.adminZoneNodeId = adminZoneNodeId;
    }
}
