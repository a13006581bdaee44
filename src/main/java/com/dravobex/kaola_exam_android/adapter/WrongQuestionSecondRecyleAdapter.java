package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.WrongQSStatisticsListBean;

/**
 * Typed list adapter over statistics beans. Subclasses supply the view creation and binding.
 */
public abstract class WrongQuestionSecondRecyleAdapter
    extends BaseListAdapter<WrongQSStatisticsListBean, WrongQuestionSecondRecyleAdapter.WrongQuestionSecondRecyleViewHolder> {
  public class WrongQuestionSecondRecyleViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvText) AppCompatTextView tvText;

    /**
     * Passes null as the item view, so RecyclerView.ViewHolder's constructor rejects it. This
     * holder cannot be instantiated as written.
     */
    protected WrongQuestionSecondRecyleViewHolder() {
      super(null);
    }
  }
}
