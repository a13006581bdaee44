/*
 * Fills a wheel picker with employer entries, labelling rows by employer name and colouring the
 * row at currentValue darker. getItem notes the index being built in currentItem, then
 * configureTextView checks it against currentValue to pick #333333 or #999999. setCurrentValue
 * changes the selection, rebuilds that row and notifies listeners.
 */
package com.dravobex.kaola_exam_android.wheel.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravobex.kaola_exam_android.bean.EmployerListBean;

import java.util.List;

/**
 * 用人单位 显示数据的适配器
 * 
 */
public class EmployerListAdapter extends AbstractWheelTextAdapter
{
	private Context context;

	int currentValue;

	int currentItem;

	private List<EmployerListBean> items;
	
	

	public EmployerListAdapter(Context context, List<EmployerListBean> items,int currentValue)
	{
		super(context);
		this.context = context;
		this.currentValue = currentValue;
		this.items = items;
		setTextSize(16);
	}

	/**
	 * Passes a null parent; currentItem ends up equal to the new selection before the change event
	 * fires.
	 */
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
		if (index >= 0 && index < items.size())
		{
			EmployerListBean item = items.get(index);
			name = item.getEmployerName().toString();
		}
		return name;
	}

	/**
	 * Returns null for any index outside the list.
	 */
	public EmployerListBean getItem(int index)
	{
		EmployerListBean item = null;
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
		// For currentValue 1, row 1 gets the dark colour and rows 0, 2 and so on stay light.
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
		// A null list counts as empty, so the wheel shows no rows.
		return items == null ? 0:items.size();
	}
}
