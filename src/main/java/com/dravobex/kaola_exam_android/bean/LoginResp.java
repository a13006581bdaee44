package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Login reply: the session of AnonymousUserResp (IM account, token, login state) plus the user's
 * district, exam type and the new-user gift notice.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginResp extends AnonymousUserResp {

    @JsonProperty("DistrictId")
    private int districtId;
    /**
     * The keys are spelled as the server sends them: "Id" for the district, "ID" here. Both ids
     * read as 0 when absent.
     */
    @JsonProperty("ExamTypeID")
    private int examTypeID;
    /**
     * Null when the NewUserRegGiftGetNotice key is absent.
     */
    @JsonProperty("NewUserRegGiftGetNotice")
    private String newUserRegGiftGetNotice;

    public int getDistrictId() {
        return districtId;
    }

    public int getExamTypeID() {
        return examTypeID;
    }

    public String getNewUserRegGiftGetNotice() {
        return newUserRegGiftGetNotice;
    }
}
