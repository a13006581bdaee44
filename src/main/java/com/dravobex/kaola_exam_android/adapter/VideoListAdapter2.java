/*
 * Shows video course rows, each with an embedded player, in a RecyclerView, plus one footer row
 * while more pages can be loaded. appendVideos grows the shared items list and keeps the footer
 * placeholder at its end. getItemViewType maps each position to layout 0 (single video), 1
 * (series, videoType 100) or 2 (footer), and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder sets each video row's buy or trial state, price text, button sizes and
 * listeners, and hands clicks, play requests, play-state and screen-mode changes to the abstract
 * methods a subclass implements.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.aliyunview.AliyunScreenMode;
import com.dravobex.kaola_exam_android.aliyunview.custom.CourseVideoListHolder;
import com.dravobex.kaola_exam_android.aliyunview.custom.CustomCourseVideoView2;
import com.dravobex.kaola_exam_android.bean.VideoBeanList;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.TimeUtils;

import java.math.BigDecimal;
import java.util.List;

public abstract class VideoListAdapter2 extends BaseListAdapter<VideoBeanList, RecyclerView.ViewHolder> {
    /**
     * The last hasMore passed to appendVideos. While it is true, getItemViewType treats the final
     * item as the footer.
     */
    private boolean hasMore;

    /**
     * The footer placeholder added by the last appendVideos call, or null if none was added.
     */
    private VideoBeanList footer;

    /**
     * Compares the price string numerically, so "0" and "0.00" count as free while "0.01" counts
     * as paid. A null or non-numeric price makes the BigDecimal constructor throw.
     */
    private static boolean isPaid(String price) {
        return new BigDecimal(price).compareTo(BigDecimal.ZERO) > 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 0 and 1 both use CourseVideoListHolder and differ only in layout: the mini item
        // for single videos and the series item for videoType 100.
        if (viewType == 0) {
            View view = CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout.course_video_list_item_mini, parent, false);
            return new CourseVideoListHolder(view);
        } else if (viewType == 1) {
            View view = CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout.course_video_list_item2_series, parent, false);
            return new CourseVideoListHolder(view);
        }
        // Every other type, in practice 2 from getItemViewType, gets the footer layout in a
        // BottomViewHolder.
        View view = CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout.video_list_item_bottom, parent, false);
        return new BottomViewHolder(view);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // When a video row leaves the screen, its player returns to the idle look. Tips and trial
        // state are reset, the trial overlay is hidden, the player layout and cover image are
        // shown, and the custom video view is cleared and redrawn. This way the row does not keep
        // a stale frame when it comes back. Footer holders are skipped.
        if (holder instanceof CourseVideoListHolder) {
            CourseVideoListHolder holder2 = (CourseVideoListHolder) holder;
            if (holder2 != null && holder2.getAliView() != null) {
                holder2.resetTips();
                holder2.refreshTrySee();
                holder2.getAliView().getControlView().getTryLayout().setVisibility(View.GONE);
                holder2.getPlayerLayout().setVisibility(View.VISIBLE);
                holder2.getAliView().setIvVisibility(View.VISIBLE);
                holder2.getAliView().getCustomVideoView().clearAll();
                holder2.getAliView().getCustomVideoView().invalidate();
            }
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Applies the same idle reset before the holder goes back to the pool. A row later bound
        // to a different item then starts from the cover image rather than the previous video.
        if (holder instanceof CourseVideoListHolder) {
            CourseVideoListHolder holder2 = (CourseVideoListHolder) holder;
            if (holder2 != null && holder2.getAliView() != null) {
                holder2.resetTips();
                holder2.refreshTrySee();
                holder2.getAliView().getControlView().getTryLayout().setVisibility(View.GONE);
                holder2.getPlayerLayout().setVisibility(View.VISIBLE);
                holder2.getAliView().setIvVisibility(View.VISIBLE);
                holder2.getAliView().getCustomVideoView().clearAll();
                holder2.getAliView().getCustomVideoView().invalidate();
            }
        }
        // The base handling runs after the reset, on a holder that is already restored.
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is only recognised while hasMore is true. appendVideos adds the placeholder
        // only in that case, so with hasMore false every row is a video.
        if (hasMore && items.size() - 1 == position) {
            // Type 2 makes onCreateViewHolder inflate the footer layout.
            return 2;
        }
        // Rows whose videoType is 100 use the series layout; any other videoType uses the mini
        // layout.
        if (items.get(position).getVideoType() == 100) {
            //系列课程
            return 1;
        }
        return 0;
    }

    /**
     * Each call removes the previous footer, adds the new videos and then, while hasMore is true,
     * one empty VideoBeanList as a footer.
     */
    public void appendVideos(List<VideoBeanList> list, boolean hasMore) {
        // Stored before the list changes, so the layout pass triggered below already sees the new
        // value in getItemViewType.
        this.hasMore = hasMore;
        // Dropping the old placeholder before adding new videos keeps the footer at the very end.
        // For example, 10 videos with hasMore true give 11 items. A second call with 10 videos and
        // hasMore false removes the placeholder and leaves 20 video items.
        removeIfLast(footer);
        // Cleared so that a later call never refers to a placeholder that is no longer in the
        // list.
        footer = null;
        items.addAll(list);
        if (hasMore) {
            footer = new VideoBeanList();
            items.add(footer); // bottom
        }
        // A full refresh, because rows both disappear (the old footer) and appear.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The base bind runs for every row. Everything after it applies only to video rows, so the
        // footer shows its layout unchanged.
        super.onBindViewHolder(holder, position);
        if (getItemViewType(position) == 0 || getItemViewType(position) == 1) {
            final CourseVideoListHolder holder2 = (CourseVideoListHolder) holder;
            final VideoBeanList item = items.get(position);


            // For example, isBought 0, price "9.9" and tryToSeeTime 0 give false. The same row
            // with tryToSeeTime 120 is playable as a trial. A price of "0" is playable whatever
            // the other fields hold.
            final boolean playable;
            // A row is unplayable only when it is not bought (isBought 0), the price is above "0",
            // and there is no try-see time. The price check is a numeric comparison.
            if (item.getIsBought() == 0 && isPaid(item.getObjectPrice()) && item.getTryToSeeTime() <= 0) {
                playable = false;
            } else {
                playable = true;
            }

            // The trial overlay and trial time label start hidden on every bind because holders
            // are reused across items, though the label text is still refreshed.
            holder2.getControlView().getTryLayout().setVisibility(View.GONE);
            // The trial time is multiplied by 1000 before formatting, the same scale used for the
            // seekbar maximum and the duration label below; for example, 90 becomes 90000.
            holder2.getControlView().getTrySeeTime().setText("试看" + TimeUtils.formatTime((int) (item.getTryToSeeTime() * 1000)));
            holder2.getControlView().getTrySeeTime().setVisibility(View.GONE);

            holder2.getControlView().getAlivc_info_large_seekbar().setMax(item.getVideoDuration() * 1000);
            holder2.getControlView().getAlivc_info_large_duration().setText(TimeUtils.formatTime(item.getVideoDuration() * 1000));
            // The position label resets to zero because the holder may have played another item
            // before.
            holder2.getControlView().getAlivc_info_large_position().setText("00:00");
            // setBought receives the playable flag, not the raw purchase state, so a paid item
            // with trial time counts as true here.
            holder2.setBought(playable);
            holder2.getPlayerLayout().setVisibility(View.VISIBLE);
            holder2.getControlView().getControlbar().setVisibility(View.GONE);

            // Every branch sets the mark's visibility, so a reused holder never keeps the mark
            // from the item it showed before.
            if (item.getIsBought() == 100) {
                //是否购买 10-已领取，100-已购买
                holder2.getMarkBought().setText("已购");
                holder2.getMarkBought().setVisibility(View.VISIBLE);
            } else if (item.getIsBought() == 10) {
                holder2.getMarkBought().setText("已领");
                holder2.getMarkBought().setVisibility(View.VISIBLE);

            } else {
                holder2.getMarkBought().setVisibility(View.GONE);
            }

            // Same paid-and-not-bought test as playable but without the trial check. The trial
            // button therefore also shows for rows that cannot be played, and its text then says
            // purchase is needed.
            if (item.getIsBought() == 0 && isPaid(item.getObjectPrice())) {
//未购买且收费的课程：隐藏播放按钮，显示试看/购买按钮
                holder2.getBtnPlay().setVisibility(View.GONE);
                holder2.getBtnTry().setVisibility(View.VISIBLE);
                if (!playable) {
                    holder2.getBtnTry().setText("购买后观看");
                    // Clears any icon left from a previous bind of this holder.
                    holder2.getBtnTry().setCompoundDrawables(null, null, null, null);
                } else {
                    holder2.getBtnTry().setText("试看");
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to its intrinsic size first. Without that, the icon would have zero size and
                    // not appear.
                    holder2.getBtnTry().setCompoundDrawablePadding((int) CommonUtils.dipToPx(holder2.itemView.getResources(), 12));
                    Drawable drawable = ContextCompat.getDrawable(holder2.getBtnTry().getContext(), R.mipmap.btn_resume_1);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    holder2.getBtnTry().setCompoundDrawables(null, null, drawable, null);
                }
            } else {
                holder2.getBtnPlay().setVisibility(View.VISIBLE);
                holder2.getBtnTry().setVisibility(View.GONE);
            }

            // Receives the raw isBought code (0, 10 or 100 in the checks above), unlike setBought,
            // which gets the playable flag.
            holder2.setMode(item.getIsBought());

            // Button sizes are in dp. Series rows always use the large set: purchase 135×51 and
            // details 135×35. Other rows use 100×40 and 100×30 in portrait and the large set
            // otherwise. The screen-mode listener below switches between the same two sets.
            if (item.getVideoType() == 100) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder2.getControlView().getBtnPurchase().getLayoutParams();
                layoutParams.width = (int) CommonUtils.dipToPx(holder2.itemView.getResources(), 135);
                layoutParams.height = (int) CommonUtils.dipToPx(holder2.itemView.getResources(), 51);

                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) holder2.getControlView().getChechDetails().getLayoutParams();
                layoutParams2.width = (int) CommonUtils.dipToPx(holder2.itemView.getResources(), 135);
                layoutParams2.height = (int) CommonUtils.dipToPx(holder2.itemView.getResources(), 35);

                // Series rows show a chapter count and a lesson count instead of a time; for
                // example, 5 and 20 give "5章节/20课时".
                holder2.getCourseDuration().setText(item.getCourseChapters() + "章节/" + item.getCourseDuration() + "课时");
            } else {
                if (holder2.itemView.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder2.getControlView().getBtnPurchase().getLayoutParams();
                    layoutParams.width = (int) CommonUtils.dipToPx(holder2.itemView.getResources(), 100);
                    layoutParams.height = (int) CommonUtils.dipToPx(holder2.itemView.getResources(), 40);

                    LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) holder2.getControlView().getChechDetails().getLayoutParams();
                    layoutParams2.width = (int) CommonUtils.dipToPx(holder2.itemView.getResources(), 100);
                    layoutParams2.height = (int) CommonUtils.dipToPx(holder2.itemView.getResources(), 30);

                } else {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder2.getControlView().getBtnPurchase().getLayoutParams();
                    layoutParams.width = (int) CommonUtils.dipToPx(holder2.itemView.getResources(), 135);
                    layoutParams.height = (int) CommonUtils.dipToPx(holder2.itemView.getResources(), 51);


                    LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) holder2.getControlView().getChechDetails().getLayoutParams();
                    layoutParams2.width = (int) CommonUtils.dipToPx(holder2.itemView.getResources(), 135);
                    layoutParams2.height = (int) CommonUtils.dipToPx(holder2.itemView.getResources(), 35);

                }
                // Single videos show their own duration through formatMinutesSeconds, which is
                // given the value without the ×1000 scaling used for the seekbar.
                holder2.getCourseDuration().setText("时长 " + CommonUtils.formatMinutesSeconds(item.getVideoDuration()));
            }

            holder2.setSource2(item.getObjectImage());
            holder2.setVideoId(item.getVid());
            // setDuration is given the trial time, not the video duration.
            holder2.setDuration(item.getTryToSeeTime());
            holder2.getControlView().getAlivc_title_title().setText(item.getObjectTitle());
            // Seeking is unlocked only for items whose price is not above zero.
            holder2.setSeekUnlocked(isPaid(item.getObjectPrice()) ? false : true);
            holder2.getTitleView().setText(item.getObjectTitle());
            // The colour span runs from 0 to the digit count plus one, covering the number and the
            // first character after it. For example, learnAmount 235 gives "235人已学习" with "235人"
            // coloured.
            Spannable spannable = new SpannableString(item.getLearnAmount() + "人已学习");
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holder2.getAlreadyStudiedView().getContext(), R.color.number_color)), 0, ("" + item.getLearnAmount()).length() + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder2.getAlreadyStudiedView().setText(spannable);
            // There are three price cases. A price not above zero shows "免费". A price at or above
            // the original price shows only the price. A price below the original shows both, with
            // the original smaller and struck through. The original price is parsed only in the
            // last two cases.
            if (!isPaid(item.getObjectPrice())) {
                holder2.getPrice().setText("免费");
            } else if (new BigDecimal(item.getObjectPrice()).compareTo(new BigDecimal(item.getObjectOriginalPrice())) >= 0) {
                Spannable spannable1 = new SpannableString("¥ " + item.getObjectPrice());
                // The span from 0 to 1 covers only the ¥ sign, drawn at the txsize12 size.
                spannable1.setSpan(new AbsoluteSizeSpan((int) holder2.itemView.getResources().getDimension(R.dimen.txsize12)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder2.getPrice().setText(spannable1);
            } else {
                // Series rows put both prices on one line, separated by two spaces. With price
                // "19.9" the text is "¥ 19.9  ¥ 29.9", and index 4 + 3 = 7 is the second space.
                // The size and strikethrough spans therefore cover that space and the whole
                // original price.
                if (item.getVideoType() == 100) {
                    Spannable spannable1 = new SpannableString("¥ " + item.getObjectPrice() + "  " + "¥ " + item.getObjectOriginalPrice());
                    spannable1.setSpan(new AbsoluteSizeSpan((int) holder2.itemView.getResources().getDimension(R.dimen.txsize10)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable1.setSpan(new AbsoluteSizeSpan((int) holder2.itemView.getResources().getDimension(R.dimen.txsize10)), item.getObjectPrice().length() + 3, spannable1.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable1.setSpan(new StrikethroughSpan(), item.getObjectPrice().length() + 3, spannable1.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder2.getPrice().setText(spannable1);
                } else {
                    // Other rows put the original price on a new line. With price "19.9", index 4
                    // + 2 = 6 is the newline, so the spans cover the line break and the whole
                    // second line.
                    Spannable spannable1 = new SpannableString("¥ " + item.getObjectPrice() + "\n" + "¥ " + item.getObjectOriginalPrice());
                    spannable1.setSpan(new AbsoluteSizeSpan((int) holder2.itemView.getResources().getDimension(R.dimen.txsize10)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable1.setSpan(new AbsoluteSizeSpan((int) holder2.itemView.getResources().getDimension(R.dimen.txsize10)), item.getObjectPrice().length() + 2, spannable1.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable1.setSpan(new StrikethroughSpan(), item.getObjectPrice().length() + 2, spannable1.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder2.getPrice().setText(spannable1);
                }
            }
            // A price tap on an unbought paid item goes to onItemAction when the stored
            // userLoginState is 100, and to onItemActionWithTime with the holder's current
            // playback position otherwise. Every other item always goes to onItemActionWithTime.
            // All paths use type 1.
            holder2.getPrice().setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getIsBought() == 0 && isPaid(item.getObjectPrice())) {
                        if (PrefsStore.getInstance().getInt("userLoginState", 0) != 100) {
                            onItemActionWithTime(items.get(position), holder2.getCurrentPosition2(), position, 1);
                        } else {
                            onItemAction(items.get(position), position, 1);
                        }
                    } else {
                        onItemActionWithTime(items.get(position), holder2.getCurrentPosition2(), position, 1);
                    }
                }
            });
            // Taps on the video view act only in portrait. With the cover image visible and the
            // row playable, playback is requested through playVideo. Otherwise the tap is reported
            // as type 1 with the current position. In landscape the tap does nothing here.
            holder2.getAliView().getCustomVideoView().setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder2.itemView.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        if (holder2.getAliView().getImageView().getVisibility() == View.VISIBLE && playable) {
                            playVideo(position);
                        } else {
                            onItemActionWithTime(items.get(position), holder2.getCurrentPosition2(), position, 1);
                        }
                    }
                }
            });
            holder2.setPlayStateListener(new CourseVideoListHolder.PlayToggleListener() {
                @Override
                public void onPlayToggle(boolean playing) {
                    // Play and pause changes are forwarded together with this row's position.
                    VideoListAdapter2.this.onPlayStateChanged(playing, position);
                }
            });
            // The label puts the price before "购买". On a tap, a userLoginState of 100 leads to
            // onItemAction with type 2; any other value leads to onItemActionWithTime with type 1.
            holder2.getControlView().getBtnPurchase().setText("¥  " + item.getObjectPrice() + "购买");
            holder2.getControlView().getBtnPurchase().setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PrefsStore.getInstance().getInt("userLoginState", 0) != 100) {
                        onItemActionWithTime(items.get(position), holder2.getCurrentPosition2(), position, 1);
                    } else {
                        onItemAction(items.get(position), position, 2);
                    }
                }
            });
            holder2.getControlView().getChechDetails().setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The details button reports type 2 with the current playback position.
                    onItemActionWithTime(items.get(position), holder2.getCurrentPosition2(), position, 2);
                }
            });
            // The title and the bottom layout both report type 3, so taps on either behave the
            // same.
            holder2.getTitleView().setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemActionWithTime(items.get(position), holder2.getCurrentPosition2(), position, 3);
                }
            });
            holder2.getBottomLayout().setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemActionWithTime(items.get(position), holder2.getCurrentPosition2(), position, 3);
                }
            });
            // Glide loads the cover as a bitmap from the item's image value, the same value passed
            // to setSource2 above.
            Glide.with(holder2.getImageView2().getContext()).asBitmap().load(items.get(position).getObjectImage()).into(holder2.getImageView2());
            // On a screen-mode change, the purchase and details buttons switch to the compact
            // sizes for Small and the large sizes for any other mode. The change is then passed to
            // the subclass with the holder's player view.
            holder2.setScreenModeListener(new CourseVideoListHolder.ScreenChangeListener() {
                @Override
                public void onScreenModeChanged(AliyunScreenMode mode) {
                    if (mode == AliyunScreenMode.Small) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder2.getControlView().getBtnPurchase().getLayoutParams();

                        layoutParams.width = (int) CommonUtils.dipToPx(holder2.itemView.getResources(), 100);
                        layoutParams.height = (int) CommonUtils.dipToPx(holder2.itemView.getResources(), 40);
                        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) holder2.getControlView().getChechDetails().getLayoutParams();
                        layoutParams2.width = (int) CommonUtils.dipToPx(holder2.itemView.getResources(), 100);
                        layoutParams2.height = (int) CommonUtils.dipToPx(holder2.itemView.getResources(), 30);
                    } else {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder2.getControlView().getBtnPurchase().getLayoutParams();
                        layoutParams.width = (int) CommonUtils.dipToPx(holder2.itemView.getResources(), 135);
                        layoutParams.height = (int) CommonUtils.dipToPx(holder2.itemView.getResources(), 51);

                        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) holder2.getControlView().getChechDetails().getLayoutParams();
                        layoutParams2.width = (int) CommonUtils.dipToPx(holder2.itemView.getResources(), 135);
                        layoutParams2.height = (int) CommonUtils.dipToPx(holder2.itemView.getResources(), 35);
                    }
                    VideoListAdapter2.this.onScreenModeChanged(mode, holder2.getAliView(), position);
                }
            });

            // A back press always reports Small to the subclass, whatever mode the holder passes
            // in.
            holder2.setBackClickListener(new CourseVideoListHolder.BackPressListener() {
                @Override
                public void onBackPressed(AliyunScreenMode mode) {
                    onScreenModeChanged(AliyunScreenMode.Small, holder2.getAliView(), position);
                }
            });
        }


    }

    /**
     * Called when a portrait tap on a playable row's cover should start playback at that position.
     */
    public abstract void playVideo(int position);


    /**
     * Receives each screen-mode change with the row's player view, including the Small sent on a
     * back press.
     */
    public abstract void onScreenModeChanged(AliyunScreenMode mode, CustomCourseVideoView2 courseVideoView, int position);

    /**
     * A row action without a playback time. It is called with type 1 from the price and type 2
     * from the purchase button, both only while userLoginState is 100.
     */
    public abstract void onItemAction(VideoBeanList videoBeanList, int position, int type);

    /**
     * A row action with the holder's current playback position. The types used are 1 (price, video
     * view, purchase), 2 (details) and 3 (title, bottom area).
     */
    public abstract void onItemActionWithTime(VideoBeanList videoBeanList, long currentTime, int position, int type);

    /**
     * Receives the holder's play toggle together with the row position.
     */
    public abstract void onPlayStateChanged(boolean playing, int position);

    /**
     * Holder for the footer row. onBindViewHolder sets nothing on it beyond the base bind.
     */
    class BottomViewHolder extends RecyclerView.ViewHolder {
        BottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
