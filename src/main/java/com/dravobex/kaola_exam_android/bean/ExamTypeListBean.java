package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One exam type of the course index; the same keys as ExamTypeBean.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExamTypeListBean extends ExamTypeBean {
}
