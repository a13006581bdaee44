package com.dravobex.kaola_exam_android.view;

/**
 * Exam-list screens take their five typed results through the ExamView callbacks.
 */
public interface ExamListView<T1, T2, T3, T4, T5> extends ExamView<T1, T2, T3, T4, T5> {
}
