/*
 * One label with a name and an int weight, bound from LableName and LableWeight. It differs from
 * LabelList by carrying a weight instead of an id and video type. An absent weight reads 0.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LableListBean implements Serializable{

    @JsonProperty("LableName")
    private String lableName;

    @JsonProperty("LableWeight")
    private int lableWeight;

    public String getLableName() {
        return lableName;
    }

    public void setLableName(String lableName) {
        this.lableName = lableName;
    }

    public int getLableWeight() {
        return lableWeight;
    }

    public void setLableWeight(int lableWeight) {
        this.lableWeight = lableWeight;
    }
}
