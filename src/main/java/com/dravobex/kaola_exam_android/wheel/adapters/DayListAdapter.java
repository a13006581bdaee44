/*
 * Shows a list of plain strings on a wheel picker, marking the row whose index equals currentValue
 * with darker text. getItem records each row index in currentItem before delegating, and
 * configureTextView compares it with currentValue.
 */
package com.dravobex.kaola_exam_android.wheel.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 天 显示数据的适配器
 * 
 */
public class DayListAdapter extends AbstractWheelTextAdapter
{
	int currentValue;

	int currentItem;

	private List<String> items;

	public DayListAdapter(Context context, List<String> items,int currentValue)
	{
		super(context);
		this.currentValue = currentValue;
		this.items = items;
		setTextSize(16);
	}

	@Override
	public CharSequence getItemText(int index)
	{
		String name = null;
		if (index >= 0 && index < items.size())
		{
			name = items.get(index);
		}
		return name;
	}
	
	/**
	 * Unlike the other adapters' setCurrentValue, this only stores the index and notifies
	 * listeners; it rebuilds no row itself.
	 */
	public void setcolor(int currentValue)
	{
		this.currentValue = currentValue;
		notifyDataChangedEvent();
	}

	@Override
	public View getItem(int index, View view, ViewGroup parent)
	{
		currentItem = index;
		return super.getItem(index, view, parent);
	}

	@Override
	public int getItemsCount()
	{
		return items.size();
	}

	@Override
	protected void configureTextView(TextView view)
	{
		super.configureTextView(view);
		view.setPadding(0, 13, 0, 13);
		view.setTextColor(Color.parseColor("#999999"));
		// With currentValue 5, only row 5 is drawn #333333.
		if (currentItem == currentValue)
		{
			view.setTextColor(Color.parseColor("#333333"));
		}
		view.setTypeface(Typeface.SANS_SERIF);
	}
}
