/*
 * Lays out checkpoints as RecyclerView rows of fixed height whose stage buttons swing left and
 * right across the screen. createItemViewHolder reads the margin sizes and the screen-based
 * leftOffset before any row is bound. bindItemViewHolder then styles each button by its ordinal,
 * by stageType, and by whether its position is at or below currentStage. setCurrentStage moves
 * that threshold and redraws every row. Row 0 is a blank spacer, and taps on a button go to
 * bindItem.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.CheckPointInfoListBean;
import com.dravobex.kaola_exam_android.customview.CircleImageView;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

/**
 * 练习考点列表 Adapter
 */
public abstract class MyExerciseTreeAdapter extends BaseListAdapter<CheckPointInfoListBean, RecyclerView.ViewHolder> {
    /**
     * Compared with adapter positions: a row counts as reached when currentStage is at least its
     * position, so currentStage 5 marks positions 1 to 5.
     */
    private int currentStage=0;
    /**
     * Picks the image for a reached button; only 1, 8, 13, 14 and 15 have one.
     */
    private int stageType;
    /**
     * 分期子项 布局高度
     */
    private int itemHeight;

    /**
     * 分期中间小距离控件
     */
    private int smallMargin;
    /**
     * Pixel sizes read from the dp dimension resources in createItemViewHolder.
     */
    private int margin40;
    private int margin50;
    private int margin60;
    private int margin70;
    private int margin75;
    private int leftOffset;
    private Context context;

    public MyExerciseTreeAdapter(int itemHeight,int stageType) {
        this.itemHeight = itemHeight;
        this.stageType = stageType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((MyTestViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * rv创建ViewHolder
     *
     * @param viewGroup rv
     * @param viewType  item的类型
     * @return ViewHolder
     */
    public MyTestViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        // The sizes are recomputed on every holder creation and must be set before
        // bindItemViewHolder, which uses them.
        context=viewGroup.getContext();
        smallMargin= (int) context.getResources().getDimension(R.dimen.dp10);
        margin40=(int) context.getResources().getDimension(R.dimen.dp40);
        margin50=(int) context.getResources().getDimension(R.dimen.dp50);
        margin60=(int) context.getResources().getDimension(R.dimen.dp60);
        margin70=(int) context.getResources().getDimension(R.dimen.dp70);
        margin75=(int) context.getResources().getDimension(R.dimen.dp75);
        // Half the screen width minus half of margin60: with a 1080-pixel screen and dp60 as 180
        // pixels, leftOffset is 540 - 90 = 450.
        leftOffset=CommonUtils.getScreenWidth(context)/2-margin60/2;

        View itemView = CommonUtils.getLayoutInflater(viewGroup.getContext()).inflate(R.layout.my_test_item, viewGroup, false);

        MyTestViewHolder holder=new MyTestViewHolder(itemView);

        // The holder is never returned to the recycled pool, so each bound row keeps its own view.
        holder.setIsRecyclable(false);

        return holder;
    }

    /**
     * rv绑定ViewHolder
     *
     * @param viewHolder MyTestViewHolder
     * @param position   对应位置
     */
    public void bindItemViewHolder(final MyTestViewHolder viewHolder, final int position) {
        super.onBindViewHolder(viewHolder, position);

        // Position 0 hides its button and returns early, so it gets no height, margin or click
        // listener.
        if(position==0){
            viewHolder.tv.setVisibility(View.INVISIBLE);
            return;
        }

        final CheckPointInfoListBean item = items.get(position);

        //考点分期
        if(item.getCheckPointOrdinal()>=300){
            if(currentStage>=position)
                viewHolder.tv.setBackgroundResource(R.mipmap.icon_stage_2);
            else
                viewHolder.tv.setBackgroundResource(R.mipmap.icon_stage_1);
        }else{
            if(currentStage>=position){
                viewHolder.tv.setText(""+item.getCheckPointOrdinal());

                // For any other stageType the background from the layout is left as it is.
                if(stageType==1){
                    viewHolder.tv.setBackgroundResource(R.mipmap.icon_stage_4);
                }else if(stageType==8){
                    viewHolder.tv.setBackgroundResource(R.mipmap.icon_stage_5);
                }else if(stageType==13){
                    viewHolder.tv.setBackgroundResource(R.mipmap.icon_stage_8);
                }else if(stageType==14){
                    viewHolder.tv.setBackgroundResource(R.mipmap.icon_stage_6);
                }else if(stageType==15){
                    viewHolder.tv.setBackgroundResource(R.mipmap.icon_stage_7);
                }
            }else {
                // Unreached rows get icon_stage_3 and their text is not set.
                viewHolder.tv.setBackgroundResource(R.mipmap.icon_stage_3);
            }
        }


        //头像
        viewHolder.avadar.setVisibility(View.GONE);

        //分期容器设置高度
        RecyclerView.LayoutParams containerParams =(RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
        containerParams.height = itemHeight;
        viewHolder.itemView.setLayoutParams(containerParams);

        //分期LayoutParams
        RelativeLayout.LayoutParams itemParams =(RelativeLayout.LayoutParams) viewHolder.tv.getLayoutParams();

        //分期
        viewHolder.tv.setVisibility(View.VISIBLE);

        int remainder;

        // Position 1 sits at leftOffset, and later positions cycle through eight horizontal
        // offsets by position % 8. For example, position 9 gives remainder 1, so its margin is
        // leftOffset + smallMargin, and position 10 gives leftOffset - margin40.
        if(position==1){
            itemParams.setMargins(leftOffset, 0,0, 0);
        }else {
            remainder = position % 8;
            if (remainder == 0) {
                itemParams.setMargins(leftOffset+margin70, 0, 0, 0);
            } else if (remainder == 1) {
                itemParams.setMargins(leftOffset+smallMargin, 0, 0, 0);
            } else if (remainder == 2) {
                itemParams.setMargins(leftOffset-margin40, 0, 0, 0);
            } else if (remainder == 3) {
                itemParams.setMargins(leftOffset-margin75, 0, 0, 0);
            } else if (remainder == 4) {
                itemParams.setMargins(leftOffset-margin60, 0, 0, 0);
            } else if (remainder == 5) {
                itemParams.setMargins(leftOffset-smallMargin, 0, 0, 0);
            } else if (remainder == 6) {
                itemParams.setMargins(leftOffset+margin50, 0, 0, 0);
            } else if (remainder == 7) {
                itemParams.setMargins(leftOffset+margin75, 0, 0, 0);
            }
        }

        // Only the left margin changes; top, right and bottom stay 0.
        viewHolder.tv.setLayoutParams(itemParams);

        viewHolder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindItem(items.get(position), position);
            }
        });
    }

    /**
     * 设置当前关卡
     * @param curStage curStage
     */
    public void setCurrentStage(int curStage){
        currentStage=curStage;
        this.notifyDataSetChanged();
    }

    public class MyTestViewHolder extends RecyclerView.ViewHolder {
        public MyTestViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.avadar)
        CircleImageView avadar;
    }
}
