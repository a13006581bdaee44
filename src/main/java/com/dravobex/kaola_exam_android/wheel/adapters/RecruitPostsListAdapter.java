/*
 * Puts recruitment posts on a wheel picker, one row per post name, with the row at currentValue
 * shown darker. getItem writes the index under construction into currentItem before delegating,
 * and configureTextView uses that to choose the text colour. setCurrentValue updates the
 * selection, rebuilds that row and notifies listeners.
 */
package com.dravobex.kaola_exam_android.wheel.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravobex.kaola_exam_android.bean.RecruitPostsListBean;

import java.util.List;

/**
 * 招聘岗位 显示数据的适配器
 * 
 */
public class RecruitPostsListAdapter extends AbstractWheelTextAdapter
{
	private Context context;

	/**
	 * Selected row index, first set by the constructor.
	 */
	int currentValue;

	int currentItem;

	private List<RecruitPostsListBean> items;
	
	

	public RecruitPostsListAdapter(Context context, List<RecruitPostsListBean> items,int currentValue)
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
		// Any index outside 0..size-1 leaves name null.
		if (index >= 0 && index < items.size())
		{
			RecruitPostsListBean item = items.get(index);
			name = item.getPostsName().toString();
		}
		return name;
	}

	/**
	 * Gives the bean for a row, or null when the index is out of range.
	 */
	public RecruitPostsListBean getItem(int index)
	{
		RecruitPostsListBean item = null;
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
		if (currentItem == currentValue)
		{
			// Example: currentValue 3 turns only row 3 #333333.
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
