/*
 * Bundles a free personal report response read from JSON: a nested report object, a per-category
 * accuracy list, member info and a price list. Jackson maps each from its annotated key and
 * ignores unknown keys. No logic combines these parts; callers read each piece through its
 * accessor.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PersonalFreeReport implements Serializable {

    @JsonProperty("FreePersonalReport")
    private FreePersonalReportBean freePersonalReport;

    /**
     * The list stays null, not empty, when the key is missing.
     */
    @JsonProperty("CategoryExerciseQSAccuracyRateList")
    private List<CategoryExerciseQSAccuracyRateBeanList> categoryExerciseQSAccuracyRateList;

    /**
     * The field name starts with a lowercase v, which gives the unusual getvIPMemberInfo and
     * setvIPMemberInfo accessor names; the JSON key is still the one in the annotation.
     */
    @JsonProperty("VIPMemberInfo")
    private VIPMemberInfoBean vIPMemberInfo;

    @JsonProperty("VIPMemberPriceList")
    private List<VIPMemberPriceListBean> vIPMemberPriceList;


    public List<CategoryExerciseQSAccuracyRateBeanList> getCategoryExerciseQSAccuracyRateList() {
        return categoryExerciseQSAccuracyRateList;
    }

    public void setCategoryExerciseQSAccuracyRateList(List<CategoryExerciseQSAccuracyRateBeanList> categoryExerciseQSAccuracyRateList) {
        this.categoryExerciseQSAccuracyRateList = categoryExerciseQSAccuracyRateList;
    }

    public VIPMemberInfoBean getvIPMemberInfo() {
        return vIPMemberInfo;
    }

    public void setvIPMemberInfo(VIPMemberInfoBean vIPMemberInfo) {
        this.vIPMemberInfo = vIPMemberInfo;
    }

    public List<VIPMemberPriceListBean> getvIPMemberPriceList() {
        return vIPMemberPriceList;
    }

    public void setvIPMemberPriceList(List<VIPMemberPriceListBean> vIPMemberPriceList) {
        this.vIPMemberPriceList = vIPMemberPriceList;
    }

    public FreePersonalReportBean getFreePersonalReport() {
        return freePersonalReport;
    }

    public void setFreePersonalReport(FreePersonalReportBean freePersonalReport) {
        this.freePersonalReport = freePersonalReport;
    }
}
