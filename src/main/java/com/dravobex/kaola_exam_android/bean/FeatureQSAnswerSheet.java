/*
 * Jackson-mapped answer-sheet response pairing a list of first-level question categories with a
 * list of answer-sheet entries. The two lists are filled independently from their own JSON keys.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FeatureQSAnswerSheet implements Serializable {
    @JsonProperty("QSCategoryList")
    private List<QSCategory1stListBean> qSCategoryList;
    /**
     * Null if the AnswerSheet key is missing; callers must check before iterating.
     */
    @JsonProperty("AnswerSheet")
    private List<AnswerSheetBean> answerSheet;

    public List<QSCategory1stListBean> getqSCategoryList() {
        return qSCategoryList;
    }

    public void setqSCategoryList(List<QSCategory1stListBean> qSCategoryList) {
        this.qSCategoryList = qSCategoryList;
    }

    public List<AnswerSheetBean> getAnswerSheet() {
        return answerSheet;
    }

    public void setAnswerSheet(List<AnswerSheetBean> answerSheet) {
        this.answerSheet = answerSheet;
    }
}
