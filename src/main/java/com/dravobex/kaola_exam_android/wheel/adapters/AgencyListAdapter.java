/*
 * Supplies agency entries to a wheel picker, using each agency name as a row label and
 * highlighting the row at currentValue. The overriding getItem saves the index being built into
 * currentItem before calling the parent, and configureTextView reads that field to decide between
 * the light and dark text colour. Changing the selection goes through setCurrentValue, which
 * rebuilds the row and notifies listeners.
 */
package com.dravobex.kaola_exam_android.wheel.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravobex.kaola_exam_android.bean.SecondPageAgencyResp;

import java.util.List;

/**
 * 机构 显示数据的适配器
 * 
 */
public class AgencyListAdapter extends AbstractWheelTextAdapter
{
	private Context context;

	int currentValue;

	/**
	 * Index of the row being built, valid only while getItem is running.
	 */
	int currentItem;

	private List<SecondPageAgencyResp> items;
	
	

	public AgencyListAdapter(Context context, List<SecondPageAgencyResp> items,int currentValue)
	{
		super(context);
		this.context = context;
		this.currentValue = currentValue;
		this.items = items;
		setTextSize(16);
	}

	public void setCurrentValue(int myCurrentValue, View converView)
	{
		this.currentValue = myCurrentValue;
		getItem(myCurrentValue, converView, null);
		notifyDataChangedEvent();
	}

	@Override
	public CharSequence getItemText(int index)
	{
		String name = null;
		// Outside 0..size-1 the label is null.
		if (index >= 0 && index < items.size())
		{
			SecondPageAgencyResp item = items.get(index);
			name = item.getAgencyName().toString();
		}
		return name;
	}

	/**
	 * Returns the bean behind a row, or null for an index outside the list.
	 */
	public SecondPageAgencyResp getItem(int index)
	{
		SecondPageAgencyResp item = null;
		if (index >= 0 && index < items.size())
		{
			item = items.get(index);
		}
		return item;
	}

	@Override
	protected void configureTextView(TextView view)
	{
		super.configureTextView(view);
		view.setPadding(0, 13, 0, 13);
		view.setTextColor(Color.parseColor("#999999"));
		// If currentValue is 0, the first row turns #333333 and the rest stay #999999.
		if (currentItem == currentValue)
		{
			view.setTextColor(Color.parseColor("#333333"));
		}
		view.setTypeface(Typeface.SANS_SERIF);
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
}
