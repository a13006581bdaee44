/*
 * Shows ActualQSListBean rows grouped under year headers, using BaseListAdapter's item list.
 * Creation goes through inflateViewHolder and binding through bindItem. bindItem first runs the
 * base binding, then sets the list-type icon, the year header, an optional inline icon after the
 * title, the row click and the end marker. A row click passes the item to a bindItem overload that
 * takes the item itself.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.ActualQSListBean;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

public abstract class ZhenTiListAdapter extends BaseListAdapter<ActualQSListBean, RecyclerView.ViewHolder> {

  private int listType;

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    bindItem((ZhenTiListViewHolder) holder, position);
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    return inflateViewHolder(parent,viewType);
  }

  public ZhenTiListAdapter(int listType) {
    this.listType = listType;
  }

  public ZhenTiListViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
    View v = CommonUtils.getLayoutInflater(parent.getContext())
        .inflate(R.layout.zhen_ti_list_item, parent, false);
    ZhenTiListViewHolder holder = new ZhenTiListViewHolder(v);
    // Holders are never recycled, so each bound row keeps its own views and the position its click
    // handler captured.
    holder.setIsRecyclable(false);
    return holder;
  }

  public void bindItem(ZhenTiListViewHolder holder, final int position) {
    super.onBindViewHolder(holder, position);
    ActualQSListBean item = (ActualQSListBean) items.get(position);

    // List types 1 and 2 each set their own icon; any other value leaves the image from the
    // layout.
    if(listType == 1){
      holder.iv.setImageResource(R.mipmap.icon_qukao);
    }else if(listType == 2){
      holder.iv.setImageResource(R.mipmap.icon_guokao);
    }

    // the year header is shown only on the first item of each year
    if (position == findYearPosition(item.getExamYear())) {
      // With years 2020, 2020, 2019 in that order, positions 0 and 2 show the header; the scan
      // returns the first match, so a year's rows must be contiguous for the header to head them.
      holder.year.setVisibility(View.VISIBLE);
      holder.year.setText(item.getExamYear() + "年");
      holder.view1.setVisibility(View.GONE);
    } else {
      holder.view1.setVisibility(View.VISIBLE);
      holder.year.setVisibility(View.GONE);
    }

    // The icon is added only when the stored login state and the item's flag both equal 100.
    if(PrefsStore.getInstance().getInt("userLoginState",0)==100 && item.getRemindLittleRedDot() == 100){
      Spannable spannable = new SpannableString(item.getActualQueTitle()+"  icon");
      // The last 4 characters, the word icon, are replaced by the image; for example, a
      // 5-character title gives length 11 and a span from 7 to 11, with the two spaces keeping a
      // gap.
      spannable.setSpan(new ImageSpan(holder.title.getContext(),R.mipmap.icon_new_2, ImageSpan.ALIGN_BASELINE), spannable.length() - 4,
          spannable.length(), 0x21);
      holder.title.setText(spannable);

    }else{
      holder.title.setText(item.getActualQueTitle());
    }

    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(final View v) {
        // position is the value captured when the row was bound, not read again at click time.
        bindItem(items.get(position), position);
      }
    });

    if (position == getItemCount() - 1) {
      holder.ivEnd.setVisibility(View.VISIBLE);
    } else {
      holder.ivEnd.setVisibility(View.GONE);
    }
  }

  private int findYearPosition(int year) {
    // Linear scan from the start on every bind, so binding all n rows costs on the order of n
    // squared comparisons; -1 never matches a real position.
    for (int i = 0; i < items.size(); i++) {
      if (((ActualQSListBean) items.get(i)).getExamYear() == year) {
        return i;
      }
    }
    return -1;
  }

  class ZhenTiListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.gradle) AppCompatTextView gradle;
    @BindView(R.id.title) AppCompatTextView title;
    @BindView(R.id.ivEnd) AppCompatImageView ivEnd;
    @BindView(R.id.layout) RelativeLayout layout;
    @BindView(R.id.year) AppCompatTextView year;
    @BindView(R.id.view1) View view1;
    @BindView(R.id.iv) AppCompatImageView iv;

    public ZhenTiListViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
