/*
 * Describes one VIP membership option: recommendation value, class, name and price, bound by
 * Jackson from capitalized keys.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VIPMemberPriceListBean implements Serializable{

    /**
     * An int rather than a boolean; a missing IsRecommend leaves 0.
     */
    @JsonProperty(value = "IsRecommend")
    private int isRecommend;
    @JsonProperty(value = "VIPClass")
    private int vIPClass;
    @JsonProperty(value = "VIPMemberName")
    private String vIPMemberName;
    /**
     * The price is a String, so it is kept as sent with no numeric parsing or rounding. Any
     * arithmetic requires the caller to convert it first.
     */
    @JsonProperty(value = "VIPMemberPrice")
    private String vIPMemberPrice;

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    /**
     * The lowercase v after get lets Jackson pair getvIPClass with the vIPClass field, so the key
     * stays VIPClass.
     */
    public int getvIPClass() {
        return vIPClass;
    }

    public void setvIPClass(int vIPClass) {
        this.vIPClass = vIPClass;
    }

    public String getvIPMemberName() {
        return vIPMemberName;
    }

    public void setvIPMemberName(String vIPMemberName) {
        this.vIPMemberName = vIPMemberName;
    }

    public String getvIPMemberPrice() {
        return vIPMemberPrice;
    }

    public void setvIPMemberPrice(String vIPMemberPrice) {
        this.vIPMemberPrice = vIPMemberPrice;
    }
}
