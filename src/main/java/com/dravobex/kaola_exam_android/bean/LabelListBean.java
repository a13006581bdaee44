package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One label tab of the course index; the same keys as LabelList.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LabelListBean extends LabelList {
}
