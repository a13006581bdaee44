/*
 * Adds no methods to the view package's ReportCallback, so it fits wherever that type is expected.
 */
package com.dravobex.kaola_exam_android.contract;

public interface ReportCallback<T1, T2> extends com.dravobex.kaola_exam_android.view.ReportCallback<T1, T2> {
}
