package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One prize of an app update; the same PrizeType/PrizeAmount pair as PrizeInfo.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdatePrizeListBean extends PrizeInfo {
}
