/*
 * A read-only holder that Jackson fills through the annotated private fields; keys that are not
 * listed are skipped, and missing ones stay null.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Aliyun VOD play credentials (STS); ExpirationTime is the raw time string from the server.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AliVODPlayerBean implements Serializable {

    @JsonProperty("AccessKeyId")
    private String accessKeyId;
    @JsonProperty("AccessKeySecret")
    private String accessKeySecret;
    @JsonProperty("SecurityToken")
    private String securityToken;
    /**
     * Kept as text; nothing here parses it, so any check against the clock is left to the caller.
     */
    @JsonProperty("ExpirationTime")
    private String expirationTime;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getExpirationTime() {
        return expirationTime;
    }
}
