/*
 * Holds five integer reminder values, one per named area, that Jackson fills from a JSON object
 * whose keys start with a capital letter. Each field maps to the key in its annotation, the fields
 * do not depend on each other, and each accessor only reads or writes one of them.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Keys not declared here are skipped instead of failing the parse. Any of the five keys missing
 * from the JSON leaves its field at the int default of 0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RemindLittleRedDot implements Serializable{

    @JsonProperty(value = "RemindExercise")
    private int remindExercise;
    @JsonProperty(value = "RemindTest")
    private int remindTest;
    @JsonProperty(value = "RemindCourse")
    private int remindCourse;
    @JsonProperty(value = "RemindNews")
    private int remindNews;
    @JsonProperty(value = "RemindMine")
    private int remindMine;

    public int getRemindExercise() {
        return remindExercise;
    }

    public void setRemindExercise(int remindExercise) {
        this.remindExercise = remindExercise;
    }

    public int getRemindTest() {
        return remindTest;
    }

    public void setRemindTest(int remindTest) {
        this.remindTest = remindTest;
    }

    public int getRemindCourse() {
        return remindCourse;
    }

    public void setRemindCourse(int remindCourse) {
        this.remindCourse = remindCourse;
    }

    public int getRemindNews() {
        return remindNews;
    }

    public void setRemindNews(int remindNews) {
        this.remindNews = remindNews;
    }

    public int getRemindMine() {
        return remindMine;
    }

    public void setRemindMine(int remindMine) {
        this.remindMine = remindMine;
    }
}
