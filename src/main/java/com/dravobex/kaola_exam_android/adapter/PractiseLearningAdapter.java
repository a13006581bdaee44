/*
 * Shows practised questions in a RecyclerView, grouped by how many days ago each was answered,
 * with an optional bottom row that shows a fixed message. appendData adds items and, when more
 * exist, an empty placeholder entry after them. getItemViewType turns that last placeholder into
 * view type 1, and onCreateViewHolder inflates the matching layout. onBindViewHolder then fills
 * either a question row or the bottom row. A question row shows a day header on the first entry of
 * each day, HTML question text and a category name, and a tap passes the entry and its position to
 * bindItem.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.PractiseLearningListResult;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.util.List;

public abstract class PractiseLearningAdapter extends BaseListAdapter<PractiseLearningListResult, RecyclerView.ViewHolder> {


    /**
     * True after appendData was called with hasMore. While it is set, the last entry in items is
     * the placeholder and is drawn as the bottom row.
     */
    private boolean hasMoreItems;

    /**
     * The placeholder appended by the latest appendData call, or null when that call had hasMore
     * false. It is kept so the next call can hand it to removeIfLast.
     */
    private PractiseLearningListResult bottomItem;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a question row. Any other type gets the bottom layout, and getItemViewType
        // only returns 1 besides 0.
        if (viewType == 0) {
            View v = CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout.practise_learning_item, parent, false);
            return new MyViewHolder(v);
        } else {
            View v = CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout.lately_learning_bottom_item, parent, false);
            return new BottomViewHolder(v);
        }
    }
    @Override
    public int getItemViewType(int position) {
        // hasMoreItems 为 true 时最后一条显示为底部条目
        return hasMoreItems && position == items.size() - 1 ? 1 : 0;
    }

    /**
     * 在数据后面多加一个bottom item
     */
    public void appendData(List<PractiseLearningListResult> data, boolean hasMore) {
        // The placeholder of an earlier call is dropped. When hasMore is set, one empty placeholder
        // is appended after the data and getItemViewType shows it as the bottom row.
        hasMoreItems = hasMore;
        // The old placeholder is handed to removeIfLast before the new data is added, while it is
        // still the last entry of items.
        removeIfLast(bottomItem);
        bottomItem = null;
        items.addAll(data);
        if (hasMore) {
            bottomItem = new PractiseLearningListResult();
            items.add(bottomItem);
        }
        // The whole list is redrawn, since both the data and which position is the bottom row may
        // change.
        notifyDataSetChanged();
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // The bottom row also reads its entry here, but that entry is the placeholder and none of
        // its fields are used.
        final PractiseLearningListResult result = items.get(position);

        if (holder instanceof MyViewHolder) {
            MyViewHolder h = (MyViewHolder) holder;

            // 每天第一条显示日期标题
            if (position == findPositionByDay(result.getAnswerQSDay())) {
                // findPositionByDay scans from index 0 for the first entry with the same day. With
                // days [0, 0, 1], position 0 shows 今天, position 1 hides the header and shows view
                // instead, and position 2 shows 昨天.
                h.days.setVisibility(View.VISIBLE);
                // Day values above 2, and any negative value, fall through to the last branch.
                if(result.getAnswerQSDay() == 0){
                    h.days.setText("今天");//0今天1昨天2前天3以前
                }else if(result.getAnswerQSDay() == 1){
                    h.days.setText("昨天");
                }else if(result.getAnswerQSDay() == 2){
                    h.days.setText("前天");
                }else {
                    h.days.setText("3天及以前");
                }
                h.view.setVisibility(View.GONE);
            }else {
                // Both branches set days and view, so a reused holder never keeps the header state
                // of the row it showed before.
                h.view.setVisibility(View.VISIBLE);
                h.days.setVisibility(View.GONE);
            }


            // 设置标题
            if(result.getQueContent() != null) {
                String resultName = result.getQueContent().trim();
                if (resultName != null) {
                    // Html.fromHtml renders the question markup. Every img tag, whatever its
                    // source, is drawn as the same icon_img_1 image.
                    h.title.setText(Html.fromHtml(resultName, new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(String source) {
                            Drawable drawable = null;
                                drawable = ContextCompat.getDrawable(h.title.getContext(), R.mipmap.icon_img_1);
                            // An image span draws a drawable using its bounds, so the bounds are
                            // set to the drawable's own size.
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            return drawable;
                        }
                    }, null));
                }
            }

            // 设置课程类别
            h.categoryName.setText(result.getqSComeFrom());

            // 点击条目事件
            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured when the row was bound. The listener is
                    // replaced on every bind.
                    bindItem(result, position);
                }
            });
        } else if (holder instanceof BottomViewHolder) {
            BottomViewHolder bottomHolder = (BottomViewHolder) holder;
            bottomHolder.msg.setText("没有更多啦");

        }
    }

    /**
     * 根据 day 来找 position, 用与在 onBindViewHolder 中判断当前 position 是不是该 day 的第一条
     */
    private int findPositionByDay(int day) {
        // Returns -1 when no entry has that day. onBindViewHolder only passes a day taken from
        // items, so the search finds an index no greater than the current position.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getAnswerQSDay() == day) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Holds a question row's views. ButterKnife fills the annotated fields from itemView in the
     * constructor, so they are set as soon as the holder exists.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.days)
        AppCompatTextView days;
        @BindView(R.id.title)
        AppCompatTextView title;
        @BindView(R.id.categoryName)
        AppCompatTextView categoryName;
        /**
         * Shown only on rows that have no day header.
         */
        @BindView(R.id.view)
        View view;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the bottom row, whose msg text is set again on every bind.
     */
    class BottomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.msg)
        AppCompatTextView msg;

        BottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
