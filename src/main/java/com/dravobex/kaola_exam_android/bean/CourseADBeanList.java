package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One course advertisement of the course index; the same keys as CourseADBean.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CourseADBeanList extends CourseADBean {
}
