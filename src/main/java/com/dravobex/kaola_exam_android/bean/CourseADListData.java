package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One course advertisement of the user's course page; the same keys as CourseADBean.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CourseADListData extends CourseADBean {
}
