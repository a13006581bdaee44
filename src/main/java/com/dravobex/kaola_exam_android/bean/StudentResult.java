package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One student of an exam room; the same keys as ExamStudentListBean.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StudentResult extends ExamStudentListBean {
}
