/*
 * Holder for a title, a count and a subtitle, filled once by the constructor and read through
 * getters.
 */
package com.dravobex.kaola_exam_android.bean;

public class TitleCountItem {
    private String title;
    private int count;
    private String subtitle;

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * This constructor is the only way to set the values, and with no setters the item cannot
     * change after it is built.
     */
    public TitleCountItem(String title, int count,String subtitle) {
        this.title = title;
        this.count = count;
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }
}
