package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Base information of the exam in a sign-up reply; no field of it is read yet.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExamBaseInfoBean implements Serializable {
}
