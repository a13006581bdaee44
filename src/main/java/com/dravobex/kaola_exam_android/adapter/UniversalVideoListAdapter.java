/*
 * Abstract RecyclerView adapter that shows a list of VideoBeanList entries held in the inherited
 * dataList, with one footer row at the end. Each bind works out whether the entry can be watched
 * and uses that to choose which play, trial, purchase and bought markers are visible. Clicks are
 * passed to gotoVideoDetails, gotoPurchase and gotoDetails for the host to handle. When rows leave
 * the window or are recycled, their video view is cleared so reused holders do not keep old
 * playback content.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.aliyunview.custom.UniversalViewHolder;
import com.dravobex.kaola_exam_android.bean.VideoBeanList;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.TimeUtils;

import java.util.List;

public abstract class UniversalVideoListAdapter extends MyBaseAdapter<VideoBeanList, RecyclerView.ViewHolder> {
	/**
	 * Set by addDataMore; while true, the final dataList entry is shown as the footer instead of a
	 * video row.
	 */
	private boolean isLast;
	/**
	 * Only written by setPlay; nothing in this class reads it.
	 */
	private int play;
	@Override
	public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
		// Clears and redraws the video view of a row that scrolls off screen, so content does not
		// stay attached to a view that is no longer visible.
		if (holder instanceof UniversalViewHolder) {
			UniversalViewHolder universalHolder = (UniversalViewHolder) holder;
			if (universalHolder != null) {
				if (universalHolder.getAliView() != null) {
					universalHolder.getAliView().getCustomVideoView().clearAll();
					universalHolder.getAliView().getCustomVideoView().invalidate();
				}
			}
		}
		super.onViewDetachedFromWindow(holder);
	}

	@Override
	public void onViewRecycled(RecyclerView.ViewHolder holder) {
		// Runs the same cleanup as detach, because the holder is about to be rebound to a
		// different entry.
		if (holder instanceof UniversalViewHolder) {
			UniversalViewHolder universalHolder = (UniversalViewHolder) holder;
			if (universalHolder != null) {
				if (universalHolder.getAliView() != null) {
					universalHolder.getAliView().getCustomVideoView().clearAll();
					universalHolder.getAliView().getCustomVideoView().invalidate();
				}
			}
		}
		super.onViewRecycled(holder);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Type 0 inflates a video row; any other type, which getItemViewType only returns as 1,
		// inflates the footer.
		if (viewType == 0) {
			View view = CommonUtils.getLayoutInflater(parent.getContext())
					.inflate(R.layout.universal_video_list_item, parent, false);
			return new UniversalViewHolder(view);
		} else {
			View view = CommonUtils.getLayoutInflater(parent.getContext())
					.inflate(R.layout.video_list_item_bottom, parent, false);
			return new BottomViewHolder(view);
		}

	}

	@Override
	public int getItemViewType(int position) {
		// With 5 entries and isLast true, position 4 returns 1 and positions 0 to 3 return 0; with
		// isLast false, every position is 0.
		return isLast && dataList.size() - 1 == position ? 1 : 0;
	}

	/**
	 * Stores the value and rebinds every row.
	 */
	public void setPlay(int play) {
		this.play = play;
		this.notifyDataSetChanged();
	}
	/**
	 * Appends one page, then an empty VideoBeanList on every call, which serves as the slot the
	 * footer type is computed for.
	 */
	public void addDataMore(List<VideoBeanList> list , boolean isLast) {
		this.isLast = isLast;
		dataList.addAll(list);
		dataList.add(new VideoBeanList());
		this.notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		super.onBindViewHolder(holder, position);

		if (getItemViewType(position) == 0) {
			final UniversalViewHolder universalHolder = (UniversalViewHolder) holder;
			VideoBeanList videoBeanList0 = dataList.get(position);
			// The price is compared as a string, not as a number: "0.0" and "0" give a result of 0
			// or less, while "10.0" is greater because '1' sorts after '0'. The entry can be seen
			// if it is bought (100), priced at or below "0.0" this way, or has trial time above 0.
			final boolean canSee = (videoBeanList0.getIsBought() == 100)
									|| (videoBeanList0.getObjectPrice().compareTo("0.0") <= 0)
									|| (videoBeanList0.getTryToSeeTime() > 0);
			universalHolder.setCanSee(canSee);

			if (videoBeanList0.getVideoType() == 100) {
				universalHolder.getTvCourseDuration().setVisibility(View.VISIBLE);
				universalHolder.getTvCourseDuration()
						.setText(videoBeanList0.getCourseChapters()+"章节  "+ videoBeanList0.getCourseDuration()+"课时");
			} else {
				universalHolder.getTvCourseDuration().setVisibility(View.GONE);
			}
			universalHolder.getTrySeeTime()
					.setText("试看" + TimeUtils.formatTime((int) (videoBeanList0.getTryToSeeTime() * 1000L)));
			universalHolder.getTrySeeTime().setVisibility(View.GONE);

			// Only the first row, and only when it can be seen, hides the player layout.
			if (position == 0 && canSee) {
				universalHolder.getPlayerLayout().setVisibility(View.GONE);
			} else {
				universalHolder.getPlayerLayout().setVisibility(View.VISIBLE);
			}

			if (videoBeanList0.getIsBought() == 100) {//已购买
				universalHolder.getMarkBought().setVisibility(View.VISIBLE);
			} else {
				universalHolder.getMarkBought().setVisibility(View.GONE);
			}

			// Unlike canSee, this needs the price string to equal "0" exactly. A price of "0.0"
			// therefore still shows the trial button, with the text chosen from canSee.
			if (videoBeanList0.getIsBought() == 100 || videoBeanList0.getObjectPrice().compareTo("0") == 0) {
				universalHolder.getBtnPlay().setVisibility(View.VISIBLE);
				universalHolder.getBtnTry().setVisibility(View.GONE);
			} else {
				universalHolder.getBtnPlay().setVisibility(View.GONE);
				universalHolder.getBtnTry().setVisibility(View.VISIBLE);
				if (!canSee) {
					universalHolder.getBtnTry().setText("购买后观看");
					universalHolder.getBtnTry().setCompoundDrawables(null, null, null, null);
				} else {
					universalHolder.getBtnTry().setText("试看");
					universalHolder.getBtnTry().setCompoundDrawablePadding((int) CommonUtils.dipToPx(universalHolder.getBtnTry().getContext().getResources(), 12));
					Drawable drawable = ContextCompat.getDrawable(universalHolder.getBtnTry().getContext(), R.mipmap.btn_resume_1);
					// setCompoundDrawables draws nothing unless bounds are set, so the intrinsic
					// size is applied first.
					drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
					universalHolder.getBtnTry().setCompoundDrawables(null, null, drawable, null);
				}
			}
			universalHolder.setImageUrl(videoBeanList0.getObjectImage());
			universalHolder.setSource(videoBeanList0.getVid());
			universalHolder.setIsBought(videoBeanList0.getIsBought());
			universalHolder.setSeeTime(videoBeanList0.getTryToSeeTime());
			universalHolder.getTvTitle().setText(videoBeanList0.getObjectTitle());
			universalHolder.getTvAlreadyStudied().setText(videoBeanList0.getLearnAmount() + "人已学习");

			// Each listener captures the position from bind time and is replaced on every bind.
			// Clicks read dataList at that position.
			universalHolder.getAliView().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					gotoVideoDetails(dataList.get(position), universalHolder.getCurrentPos(), canSee);
				}
			});

			universalHolder.getBtnPurchase().setText("¥  " + videoBeanList0.getObjectPrice() + "购买");
			universalHolder.getBtnPurchase().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					gotoPurchase(dataList.get(position), position);
				}
			});

			universalHolder.getChechDetails().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					gotoDetails(dataList.get(position), position);
				}
			});

			universalHolder.getTvTitle().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					gotoDetails(dataList.get(position), position);

				}
			});
			universalHolder.getBottomLayout().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					gotoDetails(dataList.get(position), position);
				}
			});
			// The image is loaded on every bind, into the holder's image view.
			com.bumptech.glide.Glide.with(universalHolder.getAAH_ImageView().getContext()).load(dataList.get(position).getObjectImage()).into(universalHolder.getAAH_ImageView());
		} else {
			BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;

		}

	}
	/**
	 * Holder for the footer row; binding does nothing with it beyond the cast.
	 */
	class BottomViewHolder extends RecyclerView.ViewHolder {
		BottomViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public abstract void gotoVideoDetails(VideoBeanList bean, long postion, boolean canSee);

	public abstract void gotoPurchase(VideoBeanList bean, int position);

}
