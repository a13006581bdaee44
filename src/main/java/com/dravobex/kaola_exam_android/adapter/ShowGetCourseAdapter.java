/*
 * Shows a list of plain titles, one text row each. onCreateViewHolder and onBindViewHolder
 * delegate to createCourseHolder and bindCourseHolder, which inflate show_get_course_item and put
 * the string at each position into tvTitle.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

public abstract class ShowGetCourseAdapter extends BaseListAdapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // Every row comes from createCourseHolder, so this cast holds at every position.
        ShowGetCourseViewHolder holder = (ShowGetCourseViewHolder) holder1;
        bindCourseHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCourseHolder(parent, viewType);
    }

    public ShowGetCourseViewHolder createCourseHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = CommonUtils.getLayoutInflater(parent.getContext());
        View itemView = inflater.inflate(R.layout.show_get_course_item, parent, false);
        return new ShowGetCourseViewHolder(itemView);
    }

    public void bindCourseHolder(ShowGetCourseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Items are expected to be String; any other type fails this cast with ClassCastException.
        String title = (String) items.get(position);
        holder.tvTitle.setText(title);
    }

    public class ShowGetCourseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        AppCompatTextView tvTitle;

        public ShowGetCourseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
