/*
 * Jackson fills five lists from one reply; any list whose key is missing is null rather than
 * empty, so callers test for null before iterating.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Course index page: exam types, labels, courses, video banners and institution classes.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CourseIndexRespLast implements Serializable {

    /**
     * Each element takes the ExamTypeBean keys through ExamTypeListBean.
     */
    @JsonProperty("ExamTypeList")
    private List<ExamTypeListBean> examTypeList;
    @JsonProperty("LabelList")
    private List<LabelListBean> labelList;
    @JsonProperty("CourseList")
    private List<CourseListBean> courseList;
    /**
     * The JSON key is VideoADList, but its elements bind as CourseIndexBanners, which carry the
     * VideoADListBean keys.
     */
    @JsonProperty("VideoADList")
    private List<CourseIndexBanners> videoADList;
    @JsonProperty("InstitutionExamClassList")
    private List<InstitutionExamClassListBean> institutionExamClassList;

    public List<ExamTypeListBean> getExamTypeList() {
        return examTypeList;
    }

    public List<LabelListBean> getLabelList() {
        return labelList;
    }

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    public List<CourseIndexBanners> getVideoADList() {
        return videoADList;
    }

    public List<InstitutionExamClassListBean> getInstitutionExamClassList() {
        return institutionExamClassList;
    }
}
