package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One course advertisement of a report card; the same keys as CourseADBean.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CourseADList extends CourseADBean {
}
