/*
 * Renders a feedback conversation in a RecyclerView, one row per FeedBackListResp in the inherited
 * items list: the user's submission (text, up to two image labels, an audio clip) and the reply to
 * it. onCreateViewHolder and onBindViewHolder hand off to createHolder and bindHolder, which
 * builds each row from its item and from the nickname and avatar kept in preferences. Image taps
 * go to the subclass's onImageClick. Audio plays through AudioPlayer, and its callbacks animate
 * the play icon. setVoiceIconPending lets outside code reset a row's icon on the next rebind; a
 * list holding only one null entry shows a welcome message instead.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.audio.AudioPlayer;
import com.dravobex.kaola_exam_android.bean.FDImageListBean;
import com.dravobex.kaola_exam_android.bean.FeedBackListResp;
import com.dravobex.kaola_exam_android.customview.CircleImageView;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.io.File;

public abstract class MyFeedbackAdapter extends BaseListAdapter<FeedBackListResp, RecyclerView.ViewHolder> {
    /**
     * Set by setVoiceIconPending. The first non-placeholder row bound afterwards resets its play
     * icon to the static image and clears the flag, so that row is the only one reset.
     */
    private boolean voiceIconPending;
    /**
     * Both values are read from the dp15 and dp100 dimensions each time a holder is created;
     * bindHolder uses them as the side padding and as the last row's bottom padding.
     */
    int sidePadding;
    int lastBottomPadding;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((MyViewHolder) holder, position);
    }

    public MyViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = CommonUtils.getLayoutInflater(parent.getContext()).inflate(R.layout.my_feedback_list_item, parent, false);
        MyViewHolder holder = new MyViewHolder(itemView);
        // Holders are never recycled, so each row that comes into view gets a freshly inflated
        // holder, and the paddings below are recomputed every time.
        holder.setIsRecyclable(false);
        sidePadding = (int) holder.itemView.getResources().getDimension(R.dimen.dp15);
        lastBottomPadding = (int) holder.itemView.getResources().getDimension(R.dimen.dp100);
        return holder;
    }

    /**
     * notifyDataSetChanged rebinds the visible rows, which gives the flag a row to act on.
     */
    public void setVoiceIconPending(boolean voiceIconPending) {
        this.voiceIconPending = voiceIconPending;
        notifyDataSetChanged();
    }

    /**
     * Receives the file URL of the image behind the tapped label.
     */
    public abstract void onImageClick(String url);

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avadar)
        CircleImageView avadar;
        @BindView(R.id.myselfName)
        AppCompatTextView myselfName;
        @BindView(R.id.myselfContent)
        AppCompatTextView myselfContent;
        @BindView(R.id.layout_myself)
        LinearLayout layoutMyself;
        @BindView(R.id.layoutAvadar)
        LinearLayout layoutAvadar;

        @BindView(R.id.userAvadar)
        CircleImageView userAvadar;
        @BindView(R.id.userName)
        AppCompatTextView userName;
        @BindView(R.id.userContent)
        AppCompatTextView userContent;
        @BindView(R.id.time)
        AppCompatTextView time;
        @BindView(R.id.image1)
        AppCompatTextView image1;
        @BindView(R.id.image2)
        AppCompatTextView image2;

        @BindView(R.id.layout_user)
        LinearLayout layoutUser;
        @BindView(R.id.layoutUserAvadar)
        LinearLayout layoutUserAvadar;

        @BindView(R.id.playVoiceLayout)
        LinearLayout playVoiceLayout;
        @BindView(R.id.playVoice)
        AppCompatImageView playVoice;
        @BindView(R.id.voiceTime)
        AppCompatTextView voiceTime;

        @BindView(R.id.viewPadding)
        View viewPadding;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    public void bindHolder(final MyViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Entries may be null; a single null entry is the welcome placeholder handled below.
        final FeedBackListResp feedback = (FeedBackListResp) items.get(position);
        // Resets the optional parts and the reply avatar before deciding what this item shows.
        holder.image1.setVisibility(View.GONE);
        holder.image2.setVisibility(View.GONE);
        holder.time.setVisibility(View.GONE);
        holder.avadar.setImageResource(R.mipmap.icon_feedback_kaolaicon_1);
        // Only the last row gets the dp100 bottom padding; every row has dp15 on both sides.
        if (position == items.size() - 1) {
            holder.itemView.setPadding(sidePadding, 0, sidePadding, lastBottomPadding);
        } else {
            holder.itemView.setPadding(sidePadding, 0, sidePadding, 0);
        }

        // Only an empty placeholder entry: show the welcome message
        if (getItemCount() == 1 && feedback == null) {
            holder.userContent.setVisibility(View.GONE);
            holder.layoutAvadar.setVisibility(View.VISIBLE);
            holder.myselfContent.setText("Hi,我是考啦小霹雳，欢迎给我提出您的宝贵建议");
            holder.layoutMyself.setVisibility(View.VISIBLE);
            return;
        }
        if (voiceIconPending) {
            voiceIconPending = false;
            holder.playVoice.setBackgroundResource(R.mipmap.ui_feedback_voice_3);
        }
        // A null entry in a longer list passes the placeholder check and stops here, showing only
        // the defaults set above.
        if (feedback != null) {
            // With no text, no images and no audio, the user's half is hidden, but the reply check
            // at the end still runs.
            if (TextUtils.isEmpty(feedback.getFeedbackContent())
                    && (feedback.getfDImageList() == null || feedback.getfDImageList().size() <= 0)
                    && TextUtils.isEmpty(feedback.getfDAudioURL())) {
                holder.layoutUserAvadar.setVisibility(View.GONE);
                holder.layoutUser.setVisibility(View.GONE);
            } else {
                holder.time.setVisibility(View.VISIBLE);
                // The label counts from list position: position 2 reads "第3次反馈", followed by the
                // formatted feedback time.
                holder.time.setText("第" + (position + 1) + "次反馈" + "  " + feedback.getFeedbackTime4View());
                if (feedback.getfDImageList() != null && feedback.getfDImageList().size() > 0) {
                    // One image shows the first label and two show both; three or more leave both
                    // labels hidden.
                    if (feedback.getfDImageList().size() == 1) {
                        holder.image1.setVisibility(View.VISIBLE);
                        holder.image1.setText("图片1");
                    } else if (feedback.getfDImageList().size() == 2) {
                        holder.image1.setVisibility(View.VISIBLE);
                        holder.image1.setText("图片1");
                        holder.image2.setVisibility(View.VISIBLE);
                        holder.image2.setText("图片2");
                    }
                    // Both listeners are attached whenever there is any image. With one image the
                    // second label stays hidden, so index 1 cannot be tapped.
                    holder.image1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onImageClick(((FDImageListBean) feedback.getfDImageList().get(0)).getFileURL());
                        }
                    });
                    holder.image2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onImageClick(((FDImageListBean) feedback.getfDImageList().get(1)).getFileURL());
                        }
                    });
                }

                if (!TextUtils.isEmpty(feedback.getfDAudioURL())) {
                    holder.playVoiceLayout.setVisibility(View.VISIBLE);
                    holder.playVoiceLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // onPrepared sets the animation as the icon, starts it, then resumes
                            // playback. onCompletion stops the animation, restores the static
                            // icon, then pauses and releases the shared player.
                            AudioPlayer.play(holder.avadar.getContext(), feedback.getfDAudioURL(), new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    if (holder.playVoice.getBackground() instanceof AnimationDrawable) {
                                        ((AnimationDrawable) holder.playVoice.getBackground()).stop();
                                    }
                                    holder.playVoice.setBackgroundResource(R.mipmap.ui_feedback_voice_3);
                                    AudioPlayer.pause();
                                    AudioPlayer.release();
                                }
                            }, new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mediaPlayer) {
                                    // The animation list has to be the background before the next
                                    // line casts getBackground to AnimationDrawable.
                                    holder.playVoice.setBackgroundResource(R.drawable.play_voice_ainm1);
                                    ((AnimationDrawable) holder.playVoice.getBackground()).start();
                                    AudioPlayer.resume();
                                }
                            });
                        }
                    });
                    // The spacer shows only when a row has both audio and images.
                    if (feedback.getfDImageList() != null && feedback.getfDImageList().size() > 0) {
                        holder.viewPadding.setVisibility(View.VISIBLE);
                    } else {
                        holder.viewPadding.setVisibility(View.GONE);
                    }
                } else {
                    holder.playVoiceLayout.setVisibility(View.GONE);
                }
                // A stored avatar beginning with "http:" loads as a URL, and any other non-empty
                // value loads as a local file path, with icon_userhead_1 as placeholder. An empty
                // value leaves the image as inflated.
                String url = PrefsStore.getInstance().getString("headPortrait", "");
                if (!TextUtils.isEmpty(url)) {
                    if (url.indexOf("http:") == 0) {
                        Glide.with(holder.userAvadar.getContext()).load(url)
                                .apply(RequestOptions.placeholderOf(R.mipmap.icon_userhead_1)).into(holder.userAvadar);
                    } else {
                        Glide.with(holder.userAvadar.getContext()).load(new File(url))
                                .apply(RequestOptions.placeholderOf(R.mipmap.icon_userhead_1)).into(holder.userAvadar);
                    }
                }
                // The nickname also comes from preferences and defaults to an empty string.
                holder.userName.setText(PrefsStore.getInstance().getString("nickName", ""));
                holder.layoutUserAvadar.setVisibility(View.VISIBLE);
                holder.layoutUser.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(feedback.getFeedbackContent())) {
                    holder.userContent.setVisibility(View.VISIBLE);
                    // The feedback text is parsed as HTML, so its markup shows as formatting
                    // rather than as raw tags.
                    holder.userContent.setText(Html.fromHtml(feedback.getFeedbackContent()));
                } else {
                    holder.userContent.setVisibility(View.GONE);
                }
            }
            // A non-empty reply shows beside the reply avatar, parsed as HTML; otherwise both
            // reply views are hidden.
            if (!TextUtils.isEmpty(feedback.getHandleContent())) {
                holder.layoutAvadar.setVisibility(View.VISIBLE);
                holder.myselfContent.setText(Html.fromHtml(feedback.getHandleContent()));
                holder.layoutMyself.setVisibility(View.VISIBLE);
            } else {
                holder.layoutAvadar.setVisibility(View.GONE);
                holder.layoutMyself.setVisibility(View.GONE);
            }
        }
    }
}
