package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.AnswerSheetBean;
import com.dravobex.kaola_exam_android.bean.QSCategory1stListBean;
import com.dravobex.kaola_exam_android.customview.CustomRecyleView;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

/**
 * Each row is one category: a title plus a nested five-column grid of answer-sheet entries.
 */
public abstract class AnswerSheetAdapter extends BaseListAdapter<QSCategory1stListBean, AnswerSheetAdapter.TitleViewHolder> {
    @Override
    public void onBindViewHolder(TitleViewHolder holder, int position) {
        bindTitleViewHolder(holder, position);
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTitleViewHolder(parent, viewType);
    }

    public abstract void onSheetClick(AnswerSheetBean testId, int position);


    /**
     * Creates a new view holder.
     *
     * @param parent   the parent view group
     * @param viewType integer in the case that you have defined
     *                 different layouts for different data items
     * @return a view holder for the header items in the RecyclerView
     */
    public TitleViewHolder createTitleViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout.answer_sheet_item_title, parent, false);
        return new TitleViewHolder(view);
    }

    /**
     * Binds the header items to the {@link TitleViewHolder}.
     *
     * @param holder   view holder that you will bind the data into
     * @param position index of the header item to bind
     */
    public void bindTitleViewHolder(TitleViewHolder holder, int position) {
        // The base class binding runs first, so whatever it sets up applies before the row fills
        // in its own views.
        super.onBindViewHolder(holder, position);

        QSCategory1stListBean item = items.get(position);
        holder.text.setText(item.getCategoryName());

        // A new layout manager and a new inner adapter are built on every bind, so a recycled row
        // never keeps the grid of the category it showed before.
        GridLayoutManager layoutManager = new GridLayoutManager(holder.recyleView.getContext(), 5);
        holder.recyleView.setLayoutManager(layoutManager);

        AnswerSheetTestAdapter adapter = new AnswerSheetTestAdapter() {
            @Override
            public void onSheetClick(AnswerSheetBean testId, int position) {
                // Taps in the inner grid are forwarded to this adapter's onSheetClick, so
                // subclasses handle only one callback.
                AnswerSheetAdapter.this.onSheetClick(testId, position);
            }
        };
        holder.recyleView.setAdapter(adapter);
        adapter.setSheetBeans(item.getSheetBeanList());
        // Only the last category gets bottom padding (dp18). Every other row resets it to 0, which
        // keeps padding from lingering on recycled holders.
        if(position==items.size()-1){
            holder.recyleView.setPadding(0,0,0,(int)holder.text.getResources().getDimension(R.dimen.dp18));
        }else {
            holder.recyleView.setPadding(0,0,0,0);
        }
    }


    /**
     * {@link RecyclerView.ViewHolder} class for the header items.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        AppCompatTextView text;
        @BindView(R.id.recyleView)
        CustomRecyleView recyleView;
        /**
         * Constructor for the headers.
         *
         * @param itemView the header item view
         */
        TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
