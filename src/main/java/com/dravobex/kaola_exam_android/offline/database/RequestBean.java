/*
 * Serializable record of one request: hash, URL, header text, body text, form content, update time
 * and a numeric id. The no-argument constructor leaves every field at its default. The
 * six-argument constructor fills everything except id, which only setId assigns.
 */
package com.dravobex.kaola_exam_android.offline.database;

import java.io.Serializable;

public class RequestBean implements Serializable {
    /**
     * Primitive, so it stays 0 until setId is called.
     */
    private long id;
    private String apiHash;
    private String apiUrl;
    private String apiHead;
    private String apiBody;
    private String formContent;
    /**
     * Boxed so it can be null; the constructor's primitive long is autoboxed into it.
     */
    private Long updateTime;

    public RequestBean() {}


    public RequestBean(String apiHash, String apiUrl, String apiHead, String apiBody, String formContent, long updateTime) {
        this.apiHash = apiHash;
        this.apiUrl = apiUrl;
        this.apiHead = apiHead;
        this.apiBody = apiBody;
        this.formContent = formContent;
        this.updateTime = updateTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getApiHash() {
        return apiHash;
    }

    public void setApiHash(String apiHash) {
        this.apiHash = apiHash;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public String getApiHead() {
        return apiHead;
    }

    public void setApiHead(String apiHead) {
        this.apiHead = apiHead;
    }

    public String getApiBody() {
        return apiBody;
    }

    public void setApiBody(String apiBody) {
        this.apiBody = apiBody;
    }

    public String getFormContent() {
        return formContent;
    }

    public void setFormContent(String formContent) {
        this.formContent = formContent;
    }

    /**
     * Returns null if never set, so unboxing the result into a long would throw
     * NullPointerException.
     */
    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
