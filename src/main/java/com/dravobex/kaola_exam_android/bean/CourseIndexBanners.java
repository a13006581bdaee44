package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One video banner of the course index; the same keys as VideoADListBean.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CourseIndexBanners extends VideoADListBean {
}
