/*
 * Abstract adapter that shows each string item as the text of a DrawableCenterTextView in a
 * guangxias_index_item row. onCreateViewHolder and onBindViewHolder forward to the typed
 * inflateViewHolder and bindViewHolder, which subclasses can override.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.DrawableCenterTextView;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

/**
 * 广西AS首页列表的适配器
 */
public abstract class GuangxiAsAdapter extends BaseListAdapter<String, RecyclerView.ViewHolder> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a GuangxiAsViewHolder for every
        // viewType.
        bindViewHolder((GuangxiAsViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public GuangxiAsViewHolder inflateViewHolder(ViewGroup parent, int viewType){

        final LayoutInflater layoutInflater = CommonUtils.getLayoutInflater(parent.getContext());
        final View view = layoutInflater.inflate(R.layout.guangxias_index_item, parent, false);

        return new GuangxiAsViewHolder(view);
    }

    public void bindViewHolder(GuangxiAsViewHolder holder, int pos){
        super.onBindViewHolder(holder, pos);

        // The item is cast back to String, and the text is set after the base adapter's
        // onBindViewHolder has run.
        holder.tv.setText((String) items.get(pos));
    }

    public class GuangxiAsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv)
        DrawableCenterTextView tv;

        public GuangxiAsViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

}
