/*
 * Has no fields and ignores unknown keys, so any JSON object deserializes into it.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PrizeShowSetResp implements Serializable {
}
