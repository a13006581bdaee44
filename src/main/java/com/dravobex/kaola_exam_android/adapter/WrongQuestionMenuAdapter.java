/*
 * Feeds a swipeable RecyclerView list of questions with their wrong counts. Rows come in one of
 * two content styles, chosen by the constructor's list type, plus an optional trailing footer row.
 * Items build up through addItems and leave through clearItems or removeItem, and each of these
 * refreshes the whole list. onCreateItemView inflates a layout and createViewHolder wraps it, both
 * choosing by the same view type and list type, so the two must stay in step; onBindViewHolder
 * then fills each holder according to its class.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.WrongQuestionBean;
import com.dravobex.kaola_exam_android.swipelistview.adapter.BaseSwipeAdapter;
import com.dravobex.kaola_exam_android.swipelistview.listener.OnItemClickListener;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class WrongQuestionMenuAdapter extends BaseSwipeAdapter<RecyclerView.ViewHolder> {

  /**
   * Holds the rows in display order; when a footer is enabled, its last element is an empty bean
   * rather than a real question.
   */
  private List<WrongQuestionBean> items = new ArrayList<>();
  private OnItemClickListener clickListener;
  /**
   * Set by the latest addItems call and read by getItemViewType to decide whether the last row is
   * the footer.
   */
  private boolean hasFooter;
  /**
   * 0 selects the layout and holder with a category badge; any other value selects the plain item
   * layout and DefaultViewHolder.
   */
  private int listType;

  public WrongQuestionMenuAdapter(int type) {
    this.listType = type;
  }

  /**
   * Holders copy this reference when they are created, so it must be set before rows are first
   * laid out; changing it later does not reach holders that already exist.
   */
  public void setClickListener(OnItemClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override public int getItemViewType(final int position) {
    // Type 1 marks the footer and type 0 every other row; for example, with three questions and a
    // footer, items has size 4 and only position 3 gets type 1.
    return hasFooter && position == items.size() - 1 ? 1 : 0;
  }

  public void addItems(List<WrongQuestionBean> items, boolean hasFooter) {
    this.hasFooter = hasFooter;
    // Appends to what is already held rather than replacing it; clearItems is the way to start
    // over.
    this.items.addAll(items);
    // empty bean stands in for the footer row
    if (hasFooter) this.items.add(new WrongQuestionBean());
    notifyDataSetChanged();
  }

  @Override public int getItemCount() {
    return items == null ? 0 : items.size();
  }

  @Override
  public View onCreateItemView(final ViewGroup parent, final int itemViewType) {
    // Must choose the same layout that createViewHolder assumes for the same type, since each
    // holder binds its views by id from the layout inflated here.
    if (itemViewType == 0) {
      if (listType == 0) {
        return CommonUtils.getLayoutInflater(parent.getContext())
            .inflate(R.layout.wrong_question_menu_item_lately,
                parent, false);
      }
      return CommonUtils.getLayoutInflater(parent.getContext())
          .inflate(R.layout.wrong_question_menu_item,
              parent, false);
    } else {
      return CommonUtils.getLayoutInflater(parent.getContext())
          .inflate(R.layout.lately_learning_bottom_item,
              parent, false);
    }
  }

  @Override public long getItemId(final int position) {
    return items.get(position).getQuestionId();
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(final View v, final int viewType) {
    if (viewType == 0) {
      if (listType == 0) {
        LatelyDefaultViewHolder latelyDefaultViewHolder = new LatelyDefaultViewHolder(v);
        latelyDefaultViewHolder.clickListener = clickListener;
        return latelyDefaultViewHolder;
      }
      DefaultViewHolder defaultViewHolder = new DefaultViewHolder(v);
      defaultViewHolder.clickListener = clickListener;
      return defaultViewHolder;
    } else {
      return new BottomViewHolder(v);
    }
  }

  public void clearItems(){
    if(items!=null){
      items.clear();
      notifyDataSetChanged();
    }
  }

  @Override public void onBindViewHolder(final RecyclerView.ViewHolder vh, final int position) {
    // Dispatches on holder class, which createViewHolder chose from the view type and list type;
    // the two content branches differ only in the category badge.
    if (vh instanceof DefaultViewHolder) {
      final DefaultViewHolder defaultHolder = (DefaultViewHolder) vh;
      WrongQuestionBean wrongQuestionBean = items.get(position);

      // Both branches set bold and colour explicitly because holders are reused across rows, so a
      // style left over from a highlighted row would otherwise carry over.
      if(wrongQuestionBean.getRemindLittleRedDot()==100){
        defaultHolder.tvTitle.getPaint().setFakeBoldText(true);
        defaultHolder.tvTitle.setTextColor(ContextCompat.getColor(defaultHolder.tvTitle.getContext(),R.color.text_color_c6));
      }else {
        defaultHolder.tvTitle.getPaint().setFakeBoldText(false);
        defaultHolder.tvTitle.setTextColor(ContextCompat.getColor(defaultHolder.tvTitle.getContext(),R.color.text_color_c4));
      }

      if(wrongQuestionBean!=null && wrongQuestionBean.getQueContent()!=null){
        // The question content is parsed as HTML, and every image tag, whatever its source, is
        // drawn as the same local icon.
        defaultHolder.tvTitle.setText(Html.fromHtml(wrongQuestionBean.getQueContent(), new Html.ImageGetter() {
          @Override
          public Drawable getDrawable(String source) {
            Drawable drawable = ContextCompat.getDrawable(defaultHolder.tvTitle.getContext(), R.mipmap.icon_img_1);
            // Bounds must be set, or the drawable has zero size and does not appear in the text.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
          }
        }, null));
      }


      defaultHolder.tvTime.setText(wrongQuestionBean.getLastWrongTime4View());
      // Wraps the wrong count in fixed text; for example, a count of 3 gives 做错3次.
      defaultHolder.tvCount.setText("做错" + wrongQuestionBean.getWrongCount() + "次");
    } else if (vh instanceof LatelyDefaultViewHolder) {
      final LatelyDefaultViewHolder latelyDefaultViewHolder = (LatelyDefaultViewHolder) vh;
      WrongQuestionBean wrongQuestionBean = items.get(position);

      if(wrongQuestionBean.getRemindLittleRedDot()==100){
        latelyDefaultViewHolder.tvTitle.getPaint().setFakeBoldText(true);
        latelyDefaultViewHolder.tvTitle.setTextColor(ContextCompat.getColor(latelyDefaultViewHolder.tvTitle.getContext(),R.color.text_color_c6));
      }else {
        latelyDefaultViewHolder.tvTitle.getPaint().setFakeBoldText(false);
        latelyDefaultViewHolder.tvTitle.setTextColor(ContextCompat.getColor(latelyDefaultViewHolder.tvTitle.getContext(),R.color.text_color_c4));
      }

      if(wrongQuestionBean!=null && wrongQuestionBean.getQueContent()!=null){
        latelyDefaultViewHolder.tvTitle.setText(Html.fromHtml(wrongQuestionBean.getQueContent(), new Html.ImageGetter() {
          @Override
          public Drawable getDrawable(String source) {
            Drawable drawable = ContextCompat.getDrawable(latelyDefaultViewHolder.tvTitle.getContext(), R.mipmap.icon_img_1);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
          }
        }, null));
      }


      latelyDefaultViewHolder.tvTime.setText(wrongQuestionBean.getLastWrongTime4View());
      latelyDefaultViewHolder.tvCategory.setText(wrongQuestionBean.getCategoryRootFirstLetter());
      latelyDefaultViewHolder.tvCount.setText("做错" + wrongQuestionBean.getWrongCount() + "次");

      // Picks the badge background by root category id: 1, 8, 14, 13 and 15 each have their own
      // shape, and any other id leaves the background the view already had.
      if (wrongQuestionBean.getCategoryRootId() == 1) {
        latelyDefaultViewHolder.tvCategory.setBackgroundResource(R.drawable.blue_color_cicle_shape);
      } else if (wrongQuestionBean.getCategoryRootId() == 8) {
        latelyDefaultViewHolder.tvCategory.setBackgroundResource(R.drawable.circle_bg_1_color_cicle_shape);
      }
      if (wrongQuestionBean.getCategoryRootId() == 14) {
        latelyDefaultViewHolder.tvCategory.setBackgroundResource(R.drawable.c4_color_cicle_shape);
      }

      if (wrongQuestionBean.getCategoryRootId() == 13) {
        latelyDefaultViewHolder.tvCategory.setBackgroundResource(R.drawable.practise_blue_1_cicle_shape);
      }

      if (wrongQuestionBean.getCategoryRootId() == 15) {
        latelyDefaultViewHolder.tvCategory.setBackgroundResource(R.drawable.c14_color_cicle_shape);
      }
    } else if (vh instanceof BottomViewHolder) {
      ((BottomViewHolder) vh).msg.setText("只能显示最近7天的记录");
    }
  }

  public void removeItem(int position) {
    // Positions are indexes into items, so removing one shifts every later row up by one; the
    // whole list is then refreshed rather than just the removed row.
    items.remove(position);
    notifyDataSetChanged();
  }

  /**
   * Row holder for list types other than 0: it binds title, count and time by id and reports a tap
   * anywhere on the row to its copied listener.
   */
  class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.tvTitle) AppCompatTextView tvTitle;
    @BindView(R.id.tvCount) AppCompatTextView tvCount;
    @BindView(R.id.tvTime) AppCompatTextView tvTime;

    OnItemClickListener clickListener;

    public DefaultViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      itemView.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
      if (clickListener != null) {
        // getAdapterPosition can return RecyclerView.NO_POSITION if the row is tapped while the
        // holder has no position, and that value is passed on unchanged.
        clickListener.onItemClick(getAdapterPosition());
      }
    }
  }

  class LatelyDefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.tvTitle) AppCompatTextView tvTitle;
    @BindView(R.id.tvCount) AppCompatTextView tvCount;
    @BindView(R.id.tvTime) AppCompatTextView tvTime;
    @BindView(R.id.tvCategory) AppCompatTextView tvCategory;

    OnItemClickListener clickListener;

    public LatelyDefaultViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      itemView.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
      if (clickListener != null) {
        clickListener.onItemClick(getAdapterPosition());
      }
    }
  }

  class BottomViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.msg) AppCompatTextView msg;

    BottomViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
