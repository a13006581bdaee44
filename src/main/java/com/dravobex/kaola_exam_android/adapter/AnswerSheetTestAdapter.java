package com.dravobex.kaola_exam_android.adapter;

import com.dravobex.kaola_exam_android.bean.AnswerSheetBean;

import java.util.List;

/**
 * The numbered answer-sheet grid of one category, drawn like the speed-training sheet with the
 * drawable styles; a tap hands the question to the subclass through onSheetClick.
 */
public abstract class AnswerSheetTestAdapter extends SpeedTrainingAnswerSheetAdapter {

    public AnswerSheetTestAdapter() {
        super(1);
    }

    /**
     * Replaces the shown items with this category's sheet.
     */
    public void setSheetBeans(List<AnswerSheetBean> sheetBeans) {
        setItems(sheetBeans);
    }

    @Override
    public void bindItem(AnswerSheetBean item, int position) {
        // The base adapter's per-item hook; here it only forwards the item and its position to
        // onSheetClick.
        onSheetClick(item, position);
    }

    public abstract void onSheetClick(AnswerSheetBean testId, int position);
}
