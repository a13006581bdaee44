/*
 * Feeds a wheel picker with address entries, showing each entry's admin name and drawing the
 * selected row darker than the rest. Each row passes through getItem, which stores the row index
 * in currentItem before delegating, so configureTextView can compare it with currentValue to pick
 * the colour. setCurrentValue moves the selection and triggers a redraw.
 */
package com.dravobex.kaola_exam_android.wheel.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravobex.kaola_exam_android.bean.AddressBean;

import java.util.List;

/**
 * 省 市 区 显示数据的适配器
 * 
 */
public class AddressAdapter extends AbstractWheelTextAdapter
{
	private Context context;

	int currentValue;

	int currentItem;

	private List<AddressBean> items;
	
	

	public AddressAdapter(Context context, List<AddressBean> items,int currentValue)
	{
		super(context);
		this.context = context;
		this.currentValue = currentValue;
		this.items = items;
		setTextSize(16);
	}

	/**
	 * Rebuilds the newly selected row with a null parent so currentItem matches it, then notifies
	 * listeners so the rows are recoloured.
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
		// Negative or too-large indexes give null rather than throwing.
		if (index >= 0 && index < items.size())
		{
			AddressBean item = items.get(index);
			name = item.getAdminName().toString();
		}
		return name;
	}

	public AddressBean getItem(int index)
	{
		AddressBean item = null;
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
		// With currentValue 2, only the row built at index 2 gets #333333, and every other row
		// keeps #999999.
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
