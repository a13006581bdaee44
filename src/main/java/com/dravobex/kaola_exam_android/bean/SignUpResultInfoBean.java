/*
 * Jackson-mapped sign-up result for one post: employer name, a rank description and its ordinal,
 * recruitment and sign-up counts, and the post id and name. It is the nested result object of
 * SignUpThirdPageResp. PostsId and PostsName use the same JSON keys as in RecruitPostsListBean.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SignUpResultInfoBean implements Serializable {
    @JsonProperty("EmployerName")
    private String employerName;
    /**
     * The rank is carried twice, as display text and as an int ordinal, with no link between the
     * two enforced here.
     */
    @JsonProperty("RankDescribe")
    private String rankDescribe;
    @JsonProperty("RankOrdinal")
    private int rankOrdinal;
    /**
     * Recruitment and sign-up counts are separate ints and default to 0 when missing; no ratio is
     * computed here.
     */
    @JsonProperty("RecruitmentNumber")
    private int recruitmentNumber;
    @JsonProperty("SignUpNumber")
    private int signUpNumber;
    /**
     * Identifies the post this result belongs to, using the same key name as the post list
     * entries.
     */
    @JsonProperty("PostsId")
    private int postsId;
    @JsonProperty("PostsName")
    private String postsName;

    public String getEmployerName() {
        return employerName;
    }

    public void setEmployerName(String employerName) {
        this.employerName = employerName;
    }

    public int getRecruitmentNumber() {
        return recruitmentNumber;
    }

    public void setRecruitmentNumber(int recruitmentNumber) {
        this.recruitmentNumber = recruitmentNumber;
    }

    public int getSignUpNumber() {
        return signUpNumber;
    }

    public void setSignUpNumber(int signUpNumber) {
        this.signUpNumber = signUpNumber;
    }

    public String getRankDescribe() {
        return rankDescribe;
    }

    public void setRankDescribe(String rankDescribe) {
        this.rankDescribe = rankDescribe;
    }

    public int getRankOrdinal() {
        return rankOrdinal;
    }

    public void setRankOrdinal(int rankOrdinal) {
        this.rankOrdinal = rankOrdinal;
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
