/*
 * Mutable holder for one settings row, with an icon, title, subtitle, description and selected
 * flag, all set through setters.
 */
package com.dravobex.kaola_exam_android.bean;

import android.graphics.drawable.Drawable;

public class SettingItem {

	/**
	 * Drawable is an Android type, so this bean works only on Android, and the class does not
	 * implement Serializable.
	 */
	private Drawable icon;
	private String title;
	private String subtitle;
	private String description;
	/**
	 * Stays false until setSelected is called.
	 */
	private boolean selected;

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public Drawable getIcon() {
		return icon;
	}
	public void setIcon(Drawable icon) {
		this.icon = icon;
	}
	public String getSubtitle() {
		return subtitle;
	}
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

}
