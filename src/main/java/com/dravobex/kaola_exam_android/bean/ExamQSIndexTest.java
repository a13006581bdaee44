/*
 * Gathers the parts of an index response into one object. Jackson binds a course ad, a banner
 * list, an exam choice, a news list and a question-category list, building each nested value as
 * its declared type. The accessors are plain and return the nested objects and lists themselves,
 * not copies.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExamQSIndexTest implements Serializable {

    @JsonProperty("CourseAD")
    private CourseADBean courseAD;
    @JsonProperty("BannerADList")
    private List<BannerADList> bannerADList;
    @JsonProperty("ExamChoose")
    private ExamChooseBean examChoose;
    /**
     * Declared as List<Object>, so Jackson builds untyped values: a JSON object becomes a Map, an
     * array becomes a List, and text or numbers become their Java wrapper types, so callers have
     * to cast.
     */
    @JsonProperty("NewsList")
    private List<Object> newsList;
    /**
     * Each element is bound as a PractiseResp, and the list is null when the key is missing.
     */
    @JsonProperty("QuestionCategoryList")
    private List<PractiseResp> questionCategoryList;

    public CourseADBean getCourseAD() {
        return courseAD;
    }

    public List<BannerADList> getBannerADList() {
        return bannerADList;
    }

    public void setBannerADList(List<BannerADList> bannerADList) {
        this.bannerADList = bannerADList;
    }

    public void setCourseAD(CourseADBean courseAD) {
        this.courseAD = courseAD;
    }

    public ExamChooseBean getExamChoose() {
        return examChoose;
    }

    public void setExamChoose(ExamChooseBean examChoose) {
        this.examChoose = examChoose;
    }

    public List<Object> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<Object> newsList) {
        this.newsList = newsList;
    }

    public List<PractiseResp> getQuestionCategoryList() {
        return questionCategoryList;
    }

    public void setQuestionCategoryList(List<PractiseResp> questionCategoryList) {
        this.questionCategoryList = questionCategoryList;
    }
}
