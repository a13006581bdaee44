/*
 * Backs a list-style AdapterView with tag rows, each inflated from tag_item, whose text comes from
 * a String item or from an EvaluationInfo.TagInfo name. The maxEms given at construction picks one
 * look for every row: a positive value gives a single-line, end-ellipsized tag of limited width,
 * and zero gives the plain color and background. The item list starts empty and changes only
 * through addAll, replaceAll and clear, each followed by a view refresh.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.helpdesk.model.EvaluationInfo;
import com.dravobex.kaola_exam_android.R;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter<T> extends BaseAdapter {

  private final java.util.List<T> items;
  private final Context context;
  /**
   * Zero when the first constructor is used; any value not above zero gets the plain style.
   */
  private int maxEms;

  public TagAdapter(Context context) {
    this.context = context;
    items = new ArrayList<>();
  }

  public TagAdapter(Context context, int maxEms) {
    this.context = context;
    items = new ArrayList<>();
    this.maxEms = maxEms;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public T getItem(int i) {
    return items.get(i);
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    // A new row is inflated on every call, and the recycled view argument is ignored.
    View root = LayoutInflater.from(context).inflate(R.layout.tag_item, null);

    TextView tvTag = (TextView) root.findViewById(R.id.tv_tag);
    T tag = items.get(i);

    // Items of any other type leave the text as the layout sets it.
    if (tag instanceof String) {
      tvTag.setText(((String) tag));
    } else if (tag instanceof EvaluationInfo.TagInfo) {
      tvTag.setText(((EvaluationInfo.TagInfo) tag).getName());
    }

    if (maxEms > 0) {
      tvTag.setTextColor(ContextCompat.getColor(tvTag.getContext(), R.color.color_36));
      tvTag.setBackgroundResource(R.drawable.round_rectangle_white_boder_f1_bg);
      tvTag.setSingleLine(true);
      tvTag.setMaxEms(maxEms);
      tvTag.setEllipsize(TextUtils.TruncateAt.END);
    } else {
      tvTag.setTextColor(ContextCompat.getColor(tvTag.getContext(), R.color.normal_text_color));
      tvTag.setBackgroundResource(R.drawable.round_rectangle_bg);
    }
    return root;
  }

  public void addAll(java.util.List<T> items) {
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  public void replaceAll(List<T> items) {
    this.items.clear();
    addAll(items);
  }

  public void clear() {
    this.items.clear();
    notifyDataSetChanged();
  }
}
