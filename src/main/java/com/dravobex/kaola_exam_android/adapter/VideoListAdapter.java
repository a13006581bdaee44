/*
 * Drives a RecyclerView of video rows, with an optional footer, over BaseListAdapter's items list.
 * addItems appends videos and keeps the blank footer entry at the end; getItemViewType marks that
 * last entry as type 1, and onCreateViewHolder turns type 1 into the footer layout.
 * onBindViewHolder fills each VideoListHolder from its VideoBeanList, decides whether the row is
 * active, and wires the purchase, details, title and player taps to onPurchaseClick, bindItem and
 * onLockedClick. When a row leaves the window or is recycled, its player view is reset.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.aliyunview.custom.VideoListHolder;
import com.dravobex.kaola_exam_android.bean.VideoBeanList;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.TimeUtils;

import java.util.List;

/**
 * Video list with an optional footer row. An add with hasFooter appends one blank VideoBeanList, so
 * items then holds one entry more than the real videos.
 */
public abstract class VideoListAdapter extends BaseListAdapter<VideoBeanList, RecyclerView.ViewHolder> {
    /**
     * Set on each addItems call; while it is true, the last entry of items is the footer entry.
     */
    private boolean hasFooter;
    /**
     * The blank entry added by the last addItems call with hasFooter, or null; it is passed to
     * removeIfLast before the next append.
     */
    private VideoBeanList footer;
    private Activity activity;

    public VideoListAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * A row leaving the window has its try-see time refreshed and its custom video view cleared
     * and redrawn, so the video view starts clear when the row shows again.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof VideoListHolder) {
            VideoListHolder holder = (VideoListHolder) viewHolder;
            if (holder != null && holder.getAliView() != null) {
                holder.refreshTrySeeTime();
                holder.getAliView().setIvVisibility(View.VISIBLE);
                holder.getAliView().getCustomVideoView().clearAll();
                holder.getAliView().getCustomVideoView().invalidate();

            }
        }
    }

    /**
     * Does the same reset as on detach, with the visibility set before the try-see refresh, before
     * the holder is reused for another position.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof VideoListHolder) {
            VideoListHolder holder = (VideoListHolder) viewHolder;
            if (holder != null && holder.getAliView() != null) {
                holder.getAliView().setIvVisibility(View.VISIBLE);
                holder.refreshTrySeeTime();
                holder.getAliView().getCustomVideoView().clearAll();
                holder.getAliView().getCustomVideoView().invalidate();

            }
        }
    }

    /**
     * Example: with hasFooter and 5 entries (4 videos plus the blank), position 4 returns 1 and
     * positions 0 to 3 return 0; without a footer every position returns 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (hasFooter && items.size() - 1 == position) {
            return 1;
        }
        return 0;
    }

    /**
     * Drops the blank entry of an earlier call and adds one after the new videos only when
     * hasFooter is set.
     */
    public void addItems(List<VideoBeanList> items, boolean hasFooter) {
        this.hasFooter = hasFooter;
        // Runs before the append so that the earlier blank entry, while it is still last, is not
        // left between the old and new videos.
        removeIfLast(footer);
        // Cleared so that a later call without hasFooter holds no reference to an old footer.
        footer = null;
        this.items.addAll(items);
        if (hasFooter) {
            // empty entry that backs the footer row
            footer = new VideoBeanList();
            this.items.add(footer);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a video row; any other type, which getItemViewType only ever gives as 1, gets
        // the footer layout.
        if (viewType == 0) {
            View view = CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout.video_list_item, parent, false);
            return new VideoListHolder(view);
        } else {
            View view = CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout.video_list_item_bottom, parent, false);
            return new FooterViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        super.onBindViewHolder(viewHolder, position);
        if (viewHolder instanceof VideoListHolder) {
            final VideoListHolder holder = (VideoListHolder) viewHolder;
            final VideoBeanList item = items.get(position);
            // A row is active when it is bought (isBought 100), free, or has try-see time. Price
            // is compared as a string against "0.0", so "0" sorts before it and counts as free,
            // while "12.5" sorts after it and counts as paid.
            boolean active = item.getIsBought() == 100 || (item.getObjectPrice().compareTo("0.0") <= 0 || item.getTryToSeeTime() > 0);
            holder.setActive(active);
            // The item view of an active first row is hidden and otherwise shown; both branches
            // set it because holders are reused.
            if (position == 0 && active) {
                holder.getItemView().setVisibility(View.GONE);
            } else {
                holder.getItemView().setVisibility(View.VISIBLE);
            }
            holder.getControlView().getTryLayout().setVisibility(View.GONE);
            // Bought rows show the fixed bought label instead of a price and hide the sign view.
            if (item.getIsBought() == 100) {
                holder.getSign().setVisibility(View.GONE);
                holder.getTvPrice().setText("已购买");
            } else {
                holder.getTvPrice().setText("¥ " + item.getObjectPrice());
                holder.getSign().setVisibility(View.VISIBLE);
            }
            // The try-see time is scaled by 1000 before TimeUtils.formatTime, computed as a long
            // and cast back to int; for example, 30 gives 30000.
            holder.getControlView().getTrySeeTime().setText("试看" + TimeUtils.formatTime((int) (item.getTryToSeeTime() * 1000L)));
            holder.getControlView().getTrySeeTime().setVisibility(View.GONE);
            // The duration is scaled by 1000 in int arithmetic for both the seekbar maximum and
            // the duration label, and the position label restarts at 00:00 on every bind.
            holder.getControlView().getAlivc_info_large_seekbar().setMax(item.getVideoDuration() * 1000);
            holder.getControlView().getAlivc_info_large_duration().setText(TimeUtils.formatTime(item.getVideoDuration() * 1000));
            holder.getControlView().getAlivc_info_large_position().setText("00:00");
            holder.setVideoSource(item.getVid());
            // Glide decodes the cover as a bitmap into the cover view, and the same URL is also
            // stored on the holder.
            Glide.with(holder.getCoverView().getContext())
                    .asBitmap()
                    .load(items.get(position).getObjectImage())
                    .into(holder.getCoverView());
            holder.setCoverUrl(item.getObjectImage());
            holder.setTryDuration(item.getTryToSeeTime());
            holder.getControlView().getAlivc_title_title().setText(item.getObjectTitle());
            holder.getTvTitle().setText(item.getObjectTitle());
            holder.getTvAlreadyStudied().setText(item.getLearnAmount() + "人已学习");
            // Seeking is allowed only when the price string does not sort after "0.0", the same
            // free test as above but without the bought or try-see cases.
            holder.setSeekAllowed(!(item.getObjectPrice().compareTo("0.0") > 0));
            holder.setProgress2(item.getIsBought());
            holder.getControlView().getBtnPurchase().setText("¥  " + item.getObjectPrice() + "购买");
            // Listeners are replaced on every bind, and each click reads items at the position
            // captured when this row was bound.
            holder.getControlView().getBtnPurchase().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPurchaseClick(items.get(position), position);
                }
            });
            holder.getControlView().getChechDetails().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bindItem(items.get(position), position);
                    Log.d("------------------>", "-->>>><getChechDetails");
                }
            });
            holder.getLayoutTitle().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In portrait a title tap calls bindItem, like the details button; in
                    // landscape it toggles the control bar instead.
                    int orientation = holder.itemView.getResources().getConfiguration().orientation;
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        Log.d("------------------>", "-->>>><getLayoutTitle");
                        bindItem(items.get(position), position);
                    } else {
                        holder.toggleControlBar();
                    }
                }
            });
            holder.getAliView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // active is captured at bind time; only an inactive row passes the tap to
                    // onLockedClick, and active rows ignore it here.
                    if (!active) {
                        onLockedClick(items.get(position), position);
                    }
                }
            });
            // Empty callback and listener objects are set on each bind, replacing any left on this
            // holder from an earlier item.
            holder.setPlayerCallback(new VideoListHolder.PlayerCallback() {

            });
            holder.setItemListener(new VideoListHolder.ItemListener() {

            });
        } else if (viewHolder instanceof FooterViewHolder) {

        }
    }

    /**
     * Sets isBought to 100, which onBindViewHolder treats as bought, and rebinds just that row so
     * it turns active and shows the bought label.
     */
    public void markPurchased(int position) {
        items.get(position).setIsBought(100);
        notifyItemChanged(position);
    }

    /**
     * Called from the purchase button with the item at the bound position.
     */
    public abstract void onPurchaseClick(VideoBeanList item, int position);

    /**
     * Called when the player area of an inactive row is tapped.
     */
    public abstract void onLockedClick(VideoBeanList item, int position);

    /**
     * Holds the footer layout; it has no bound fields, and onBindViewHolder does nothing for it.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
