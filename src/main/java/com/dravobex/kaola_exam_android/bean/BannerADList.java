package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One banner of the practice index; the same keys as CourseADBean.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BannerADList extends CourseADBean {
}
