/*
 * Fills a grid with ActivateExamQesZoneBean entries, one cell per entry showing its admin name.
 * The highlightCurrent flag given at construction decides whether the entry marked as the current
 * location is drawn in the selected style; every other cell uses the unselected style. Tapping a
 * cell's background passes the entry and its position to the abstract onItemClick.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.ActivateExamQesZoneBean;

import java.util.List;

/**
 * 考试类型子项Adapter
 */
public abstract class MyExamChoiceGridViewAdapter extends BaseAdapter {
    private List<ActivateExamQesZoneBean> beans;
    // 是否高亮当前定位项（考试类型已选中时为 true）
    private boolean highlightCurrent;
    /**
     * Reassigned on each getView call; it holds the holder of the cell being filled.
     */
    private MyViewHolder holder;

    public MyExamChoiceGridViewAdapter(List<ActivateExamQesZoneBean> beans, boolean highlightCurrent) {
        this.beans=beans;
        this.highlightCurrent = highlightCurrent;
    }

    @Override
    public int getCount() {
        return beans==null?0:beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView==null){
            convertView= LayoutInflater.from(parent.getContext()).inflate(R.layout.my_examchoice_gridview_item, parent, false);
            holder=new MyViewHolder(convertView);
            convertView.setTag(holder);
        }else{
           holder=(MyViewHolder)convertView.getTag();
        }

        // A cell is drawn as selected only when highlightCurrent is true and its isCurrentLocation
        // equals 1. Both branches set the icon, background, text colour and text, so a recycled
        // cell never keeps another entry's look.
        if (highlightCurrent&&beans.get(position).getIsCurrentLocation()==1){
            holder.dingwei.setVisibility(View.VISIBLE);
            holder.examChoiceBg.setBackgroundResource(R.drawable.exam_choice_select_shape);
            holder.text.setTextColor(ContextCompat.getColor(parent.getContext(),R.color.img_bg_color));

            // Only the selected style pads the name with five leading spaces.
            holder.text.setText("     "+beans.get(position).getAdminName());

        }else {

            holder.text.setText(beans.get(position).getAdminName());
            holder.examChoiceBg.setBackgroundResource(R.drawable.exam_choice_unselect_shape);
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            holder.dingwei.setVisibility(View.INVISIBLE);
            holder.text.setTextColor(ContextCompat.getColor(parent.getContext(),R.color.text_color_c4));
        }

        // The listener is replaced on each bind and reads the entry from beans at click time.
        holder.examChoiceBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(beans.get(position),position);
            }
        });

        return convertView;
    }

    /**
     * 点击某一二级分类
     * @param position position
     */
    public abstract void onItemClick(ActivateExamQesZoneBean bean, int position);

    class MyViewHolder{
        @BindView(R.id.text)
        AppCompatTextView text;
        @BindView(R.id.dingwei)
        AppCompatImageView dingwei;
        @BindView(R.id.examChoiceBg)
        RelativeLayout examChoiceBg;

        MyViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
