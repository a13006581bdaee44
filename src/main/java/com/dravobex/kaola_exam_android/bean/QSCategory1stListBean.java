/*
 * Jackson fills three fields from the reply and leaves sheetBeanList null until a caller sets it.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * One category of an answer sheet; sheetBeanList is filled locally from the sheet entries.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QSCategory1stListBean implements Serializable {

    @JsonProperty("CategoryId")
    private int categoryId;
    @JsonProperty("CategoryName")
    private String categoryName;
    /**
     * The server's ordinal, read as is; nothing here checks it against the sheet list.
     */
    @JsonProperty("FirstOrdinal")
    private int firstOrdinal;
    private List<AnswerSheetBean> sheetBeanList;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getFirstOrdinal() {
        return firstOrdinal;
    }

    public List<AnswerSheetBean> getSheetBeanList() {
        return sheetBeanList;
    }

    /**
     * Stores the caller's list itself, so later edits to that list show through this getter.
     */
    public void setSheetBeanList(List<AnswerSheetBean> sheetBeanList) {
        this.sheetBeanList = sheetBeanList;
    }
}
