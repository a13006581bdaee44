package com.dravobex.kaola_exam_android.chatrow.flow;

import java.util.List;

/**
 * Told after a tap on a tag of a FlowTagLayout, with the positions of all tags now selected.
 */
public interface OnTagSelectListener {
    /**
     * selectedList is in ascending position order. It may be empty after a tap clears the only
     * selection.
     */
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
