package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Envelope of every server reply: State 1 is success, -1 an invalid token, any other state comes
 * with the server message in Msg. Data carries the payload and stays null when the key is absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseResponse<T> implements Serializable {

    /**
     * An Integer rather than an int, so a missing State stays null. Compare it with equals or
     * check for null before unboxing.
     */
    @JsonProperty("State")
    private Integer state;

    @JsonProperty("Msg")
    private String msg;

    @JsonProperty("Data")
    private T data;

    public Integer getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
