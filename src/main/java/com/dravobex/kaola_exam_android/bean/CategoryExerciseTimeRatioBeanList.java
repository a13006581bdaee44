/*
 * Carries one category's share of practice time, bound from JSON, plus a color value with no
 * explicit JSON key. Instances are ordered by their time ratio. The static getData uses that order
 * to rearrange a list in place when exactly four entries have a zero ratio. It always returns the
 * same list reference it was given.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * dec: 科目练习时间占比
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class CategoryExerciseTimeRatioBeanList implements Serializable, Comparable<CategoryExerciseTimeRatioBeanList> {
    private int color;
    @JsonProperty("ExerciseTimeRatio")
    private int exerciseTimeRatio;
    @JsonProperty("CategoryName")
    private String categoryName;
    @JsonProperty("CategoryId")
    private int categoryId;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getExerciseTimeRatio() {
        return exerciseTimeRatio;
    }

    public void setExerciseTimeRatio(int exerciseTimeRatio) {
        this.exerciseTimeRatio = exerciseTimeRatio;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Orders ascending by exerciseTimeRatio: returns 1 when this ratio is larger and -1 otherwise,
     * so equal ratios also yield -1.
     */
    @Override
    public int compareTo(CategoryExerciseTimeRatioBeanList o) {
        if (getExerciseTimeRatio() > o.getExerciseTimeRatio()) {
            return 1;
        }
        return -1;
    }

    /**
     * 当恰有4项占比为0时，排序后交换第3项和第5项
     */
    public static List getData(List<CategoryExerciseTimeRatioBeanList> datas) {
        List<CategoryExerciseTimeRatioBeanList> datasList = datas;
        if (datas == null || datas.size() < 4) {
            return datasList;
        }
        int i = 0;
        for (int a = 0; a < datas.size(); a++) {
            if (datas.get(a).getExerciseTimeRatio() == 0) {
                i++;
            }
        }
        // Example: ratios 30,0,0,50,0,0,20 have four zeros and seven entries, so this branch runs.
        // Sorting gives 0,0,0,0,20,30,50, and swapping indexes 2 and 4 yields 0,0,20,0,0,30,50. A
        // list of exactly four entries fails the size check and stays unsorted.
        if (i == 4 && datas.size() > 4) {
            Collections.sort(datas);
            CategoryExerciseTimeRatioBeanList data3 = datas.get(2);
            CategoryExerciseTimeRatioBeanList data4 = datas.get(4);
            datas.set(4, data3);//data4和data3 交换
            datas.set(2, data4);
        }
        return datasList;
    }
}
