/*
 * Holds a new-user gift reply from JSON and trims the price text, while the other fields pass
 * through unchanged.
 */
package com.dravobex.kaola_exam_android.bean;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AppNewUserRegGiftResp implements Serializable {

    @JsonProperty("DonateClass")
    private int donateClass;
    @JsonProperty("GiftPrice")
    private String giftPrice;
    @JsonProperty("ObjectId")
    private int objectId;
    @JsonProperty("ObjectTitle")
    private String objectTitle;
    @JsonProperty("ObjectImage")
    private String objectImage;

    public int getDonateClass() {
        return donateClass;
    }

    public void setDonateClass(int donateClass) {
        this.donateClass = donateClass;
    }

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public String getObjectTitle() {
        return objectTitle;
    }

    public void setObjectTitle(String objectTitle) {
        this.objectTitle = objectTitle;
    }

    public String getObjectImage() {
        return objectImage;
    }

    public void setObjectImage(String objectImage) {
        this.objectImage = objectImage;
    }

    // empty price becomes "0"; a trailing ".00" or ".0" is dropped
    public String getGiftPrice() {
        // TextUtils.isEmpty is true for null or an empty string. The "0" is written back into the
        // field, so this getter changes stored state.
        if (TextUtils.isEmpty(giftPrice)) {
            giftPrice = "0";
        }
        // Examples: "12.00" gives "12" and "12.0" gives "12", while "12.50" and "12.5" come back
        // as they are, since neither ends with ".00" or ".0".
        if (giftPrice.endsWith(".00")) {
            // The string ends with the suffix, so lastIndexOf points at its start and substring
            // cuts off only that tail.
            return giftPrice.substring(0, giftPrice.lastIndexOf(".00"));
        } else if (giftPrice.endsWith(".0")) {
            return giftPrice.substring(0, giftPrice.lastIndexOf(".0"));
        } else {
            return giftPrice;
        }
    }

    public void setGiftPrice(String giftPrice) {
        this.giftPrice = giftPrice;
    }
}
