/*
 * Declares an abstract BaseListAdapter over WrongQSStatisticsListBean items and adds only the row
 * holder type, whose single text view ButterKnife fills when the holder is constructed.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.WrongQSStatisticsListBean;

public abstract class WrongQuestionSecondRecyleAdapter
    extends BaseListAdapter<WrongQSStatisticsListBean, WrongQuestionSecondRecyleAdapter.WrongQuestionSecondRecyleViewHolder> {
  /**
   * An inner, non-static class, so creating a holder needs an instance of the enclosing adapter,
   * for example from inside a subclass.
   */
  public class WrongQuestionSecondRecyleViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvText) AppCompatTextView tvText;

    /**
     * Passes the item view to RecyclerView.ViewHolder and binds the text from it.
     */
    protected WrongQuestionSecondRecyleViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
