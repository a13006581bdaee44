/*
 * Binds video entries into rows that hold an embedded player, a buy button and detail links. For
 * each row it decides whether the video can be played in full, only previewed, or must be bought
 * first. Click handlers pass the row's bean to gotoVideoDetails, gotoPurchase or gotoDetails, and
 * subclasses supply the first two. When a row detaches or is recycled, its custom video view is
 * cleared and redrawn so that a reused holder starts blank.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.aliyunview.custom.CustomVideoViewHolder;
import com.dravobex.kaola_exam_android.bean.VideoBeanList;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.TimeUtils;

public abstract  class CourseVideoListAdapter extends MyBaseAdapter<VideoBeanList, CustomVideoViewHolder> {
    @Override
    public CustomVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout.course_video_list_item, parent, false);

        // The holder is stored as the view's tag, so code that has only the row view can get back
        // to its holder.
        CustomVideoViewHolder ret = new CustomVideoViewHolder(v);
        v.setTag(ret);
        return ret;
    }


    @Override
    public void onViewDetachedFromWindow(CustomVideoViewHolder holder) {
        // Detach and recycle both clear and redraw the custom video view, so a holder is reset by
        // whichever event reaches it first. A null holder or a missing player view is skipped.
        if (holder!=null&&holder.getAliView()!=null){
            holder.getAliView().getCustomVideoView().clearAll();
            holder.getAliView().getCustomVideoView().invalidate();
        }
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(CustomVideoViewHolder holder) {
        if (holder!=null&&holder.getAliView()!=null){
            holder.getAliView().getCustomVideoView().clearAll();
            holder.getAliView().getCustomVideoView().invalidate();
        }
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(final CustomVideoViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        VideoBeanList bean = dataList.get(position);
        // A row is watchable if it is bought (isBought 100). Otherwise it is blocked only when the
        // price string compares greater than "0.0" and there is no try-to-see time. The comparison
        // is on strings: price "9.9" with try time 0 gives false, and "9.9" with try time 30 gives
        // true.
        final boolean canSee=bean.getIsBought() == 100? true : !(bean.getObjectPrice().compareTo("0.0")>0&&bean.getTryToSeeTime()<=0) ;

        // 试看时长
        holder.getTrySeeTime().setText("试看" + TimeUtils.formatTime((int)(bean.getTryToSeeTime() * 1000)));
        // The label text scales tryToSeeTime by 1000 before formatTime, so a value of 30 is passed
        // as 30000.
        holder.getTrySeeTime().setVisibility(View.GONE);

      holder.setCanSee(canSee);
        // The first row hides the player layout when it is watchable; every other row, and a first
        // row that is blocked, shows it.
        if(position == 0&&canSee){
            holder.getPlayerLayout().setVisibility(View.GONE);
        }else{
            holder.getPlayerLayout().setVisibility(View.VISIBLE);
        }

        // 是否已购买 100 代表已购买
        if (bean.getIsBought() == 100) {
            // 已购买的
            holder.getMarkBought().setVisibility(View.VISIBLE);
        } else {
            holder.getMarkBought().setVisibility(View.GONE);
        }

        // Only a price string exactly equal to "0" counts as free here. A price such as "0.0" goes
        // to the else branch, where canSee decides between preview and buy-to-watch.
        if (bean.getIsBought() == 100 || bean.getObjectPrice().compareTo("0") == 0) {
            // 可以正常观看的
            holder.getBtnPlay().setVisibility(View.VISIBLE);
            holder.getBtnTry().setVisibility(View.GONE);
        } else {
            holder.getBtnPlay().setVisibility(View.GONE);
            holder.getBtnTry().setVisibility(View.VISIBLE);
            // 判断是否可以正常试看
            if (canSee) {
                // A watchable but unbought row gets the preview label with an icon on its right.
                holder.getBtnTry().setText("试看");
                // The padding is converted from 12 dp to pixels using the button's own
                // resources.
                holder.getBtnTry().setCompoundDrawablePadding((int)CommonUtils.dipToPx(holder.getBtnTry().getContext().getResources(),12f));
                // The padding comes from 12 dp converted with the button's resources, so the icon
                // sits at the same visual gap on every screen density.
                Drawable drawable = ContextCompat.getDrawable(holder.getBtnTry().getContext(), R.mipmap.btn_resume_1);
                //下面这一步一定要调用，不然不显示
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                //放在右边
                holder.getBtnTry().setCompoundDrawables(null,null,drawable, null);
            } else {
                holder.getBtnTry().setText("购买后观看");
                // The drawables are cleared because holders are reused; without this, a row that
                // showed the preview icon earlier would keep it.
                holder.getBtnTry().setCompoundDrawables(null,null,null, null);
            }
        }

        // The holder keeps the purchase state, image, video id and try time so its player can act
        // on them later.
        holder.setIsBought(bean.getIsBought());
        // videoType 100 shows chapter and lesson counts; for example 3 chapters and a course
        // duration of 12 produce "3章节  12课时".
        if(bean.getVideoType() == 100){
            holder.getTvCourseDuration().setVisibility(View.VISIBLE);
            holder.getTvCourseDuration().setText(((bean.getCourseChapters() +"")+"章节  ") + ((bean.getCourseDuration()+"")+"课时"));
        }else{
            holder.getTvCourseDuration().setVisibility(View.GONE);
        }

        holder.setImageUrl(bean.getObjectImage());
        holder.setSource(bean.getVid());
        holder.setSeeTime(bean.getTryToSeeTime());
        holder.getTvTitle().setText(bean.getObjectTitle());
        holder.getTvAlreadyStudied().setText(bean.getLearnAmount() + "人已学习");


        // The handlers are set again on every bind, replacing those from the row the holder showed
        // before. Each reads dataList at click time using the position captured here.
        holder.getAliView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holder's current position is passed as the playback position, along with
                // canSee as it was computed at bind time.
                gotoVideoDetails(dataList.get(position), holder.getCurrentPos(), canSee);
            }
        });

        // 立即购买
        holder.getBtnPurchase().setText("¥  "+bean.getObjectPrice()+"购买");

        holder.getBtnPurchase().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoPurchase(dataList.get(position),position);
            }
        });

        // The check-details button, the title and the bottom area all lead to gotoDetails with the
        // same bean and position.
        holder.getChechDetails().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoDetails(dataList.get(position),position);
            }
        });
        holder.getTvTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoDetails(dataList.get(position),position);
            }
        });
        holder.getBottomLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoDetails(dataList.get(position),position);

            }
        });


        //加载图片
        com.bumptech.glide.Glide.with(holder.getAAH_ImageView().getContext()).load(dataList.get(position).getObjectImage()).into(holder.getAAH_ImageView());
    }



    /**
     * 开始播放
     * @param bean
     * @param seeTimes 当前播放位置
     * @param canSee 是否可以观看
     */
    public abstract   void gotoVideoDetails(VideoBeanList bean, long seeTimes, boolean canSee);

    /**
     * go 立即购买
     * @param bean
     * @param position
     */
    public abstract void gotoPurchase(VideoBeanList bean,int position);
}
