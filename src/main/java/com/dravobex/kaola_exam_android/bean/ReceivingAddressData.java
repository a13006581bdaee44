/*
 * Jackson fills every field from the capitalised key in its annotation and drops keys it does not
 * know. Missing ids read 0 and missing strings stay null. Every field is read-only after reading
 * except isDefault, which can be changed in place.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One receiving address of the user; IsDefault is 1 for the default address.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReceivingAddressData implements Serializable {

    /**
     * 0 when RecAddressId is missing, as for the other int ids below.
     */
    @JsonProperty("RecAddressId")
    private int recAddressId;
    @JsonProperty("Receiver")
    private String receiver;
    @JsonProperty("MobileNumber")
    private String mobileNumber;
    /**
     * Province, city and district each arrive as an id plus a display name in separate keys, and
     * nothing here checks that the two match.
     */
    @JsonProperty("ProvinceId")
    private int provinceId;
    @JsonProperty("ProvinceName")
    private String provinceName;
    @JsonProperty("CityId")
    private int cityId;
    @JsonProperty("CityName")
    private String cityName;
    @JsonProperty("DistrictId")
    private int districtId;
    @JsonProperty("DistrictName")
    private String districtName;
    @JsonProperty("StreetInfo")
    private String streetInfo;
    /**
     * The only field with a setter, so the default mark can be moved between addresses in a list
     * already loaded without reading it again; the other fields keep what the server sent.
     */
    @JsonProperty("IsDefault")
    private int isDefault;

    public int getRecAddressId() {
        return recAddressId;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public int getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getStreetInfo() {
        return streetInfo;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
