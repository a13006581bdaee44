/*
 * Carries an answer sheet list plus two lists of category beans that Jackson fills from
 * QSCategoryList and QSCategory1stList. Each list getter returns the other list when its own field
 * is null, so code can read either name whichever key the server sent.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AnswerSheetResp implements Serializable {

    @JsonProperty("AnswerSheet")
    private List<AnswerSheetBean> answerSheet;
    @JsonProperty("QSCategoryList")
    private List<QSCategory1stListBean> qSCategoryList;
    @JsonProperty("QSCategory1stList")
    private List<QSCategory1stListBean> qSCategory1stList;

    // falls back to qSCategoryList when qSCategory1stList is missing
    public List<QSCategory1stListBean> getqSCategory1stList() {
        // When only QSCategoryList arrives, both getters return that same list instance, so
        // changes made through one are seen through the other; with neither key, both return null.
        if (qSCategory1stList == null) {
            return qSCategoryList;
        } else {
            return qSCategory1stList;
        }
    }

    public void setqSCategory1stList(List<QSCategory1stListBean> qSCategory1stList) {
        this.qSCategory1stList = qSCategory1stList;
    }

    public List<AnswerSheetBean> getAnswerSheet() {
        return answerSheet;
    }

    public void setAnswerSheet(List<AnswerSheetBean> answerSheet) {
        this.answerSheet = answerSheet;
    }

    // falls back to qSCategory1stList when qSCategoryList is missing
    public List<QSCategory1stListBean> getqSCategoryList() {
        if (qSCategoryList == null) {
            return qSCategory1stList;
        } else {
            return qSCategoryList;
        }
    }

    public void setqSCategoryList(List<QSCategory1stListBean> qSCategoryList) {
        this.qSCategoryList = qSCategoryList;
    }
}
