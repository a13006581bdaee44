/*
 * Pairs the ClassName string with its ClassValue int for one list entry. A missing ClassValue
 * reads 0, which cannot be told apart from a real 0, and other keys are skipped.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InstitutionExamClassListBean implements Serializable{

    @JsonProperty("ClassName")
    private String className;

    @JsonProperty("ClassValue")
    private int classValue;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getClassValue() {
        return classValue;
    }

    public void setClassValue(int classValue) {
        this.classValue = classValue;
    }
}
