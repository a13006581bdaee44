/*
 * Wraps a ViewPager whose adapter builds one ImageView per advert, loads the picture with Glide
 * and reports taps through listener. The setters only store values. start() then pushes the list
 * into the pager, jumps to the clamped start position and arms turnPage, a Runnable on a
 * main-looper Handler that moves one page on and posts itself again. Touch, attach and detach stop
 * or re-arm that Runnable through startAutoPlay. dispatchDraw paints the dots over the pages from
 * the pager's current item.
 */
package com.dravobex.kaola_exam_android.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Advert banner: pages through the pictures of the advert list it is given, moving on by itself
 * every few seconds (paused while touched or off screen), and reports a tap with the index of the
 * advert in that list. The picture of an advert is a String URL or the advert bean's
 * getADImageURL() value (any letter case, as the beans spell it getaDImageURL/getAdImageURL).
 * The screens call the setters under two sets of names; both lead to the same fields.
 */
public class Banner extends FrameLayout {
    private final ViewPager pager;
    /**
     * Filled by copying from the list given to setImages, so later changes to the caller's list do
     * not reach the pager; ImageAdapter, turnPage and the dots all read this list.
     */
    private final List<Object> items = new ArrayList<>();
    /**
     * Bound to the main looper, so turnPage runs on the UI thread whichever thread created the
     * view.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnBannerListener listener;
    /** Seconds between pages. */
    private int delayTime = 3;
    /** 0 shows the pictures only; any other style adds position dots. */
    private int bannerStyle = 1;
    private int startPosition;
    /**
     * Set only by start(); until then, attaching or lifting a finger does not begin turning pages.
     */
    private boolean started;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            // With zero or one advert the page stays put, but the re-post below still runs.
            if (items.size() > 1) {
                // Wraps to the first page: with 3 adverts, item 2 goes to (2 + 1) % 3 = 0,
                // animated.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % items.size(), true);
            }
            // Posts itself again; the long multiply turns the default 3 into 3000 ms.
            handler.postDelayed(this, delayTime * 1000L);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The adapter is attached only once, here; the pager sees new adverts only after start()
        // calls notifyDataSetChanged.
        pager.setAdapter(new ImageAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Redraws the dots for the newly selected page.
                invalidate();
            }
        });
        setWillNotDraw(false);
    }

    public Banner setImages(List<?> imageItems) {
        // Replaces rather than appends; null leaves the list empty, and the pager is not refreshed
        // until start().
        items.clear();
        if (imageItems != null) {
            items.addAll(imageItems);
        }
        return this;
    }

    public Banner setData(List<?> imageItems) {
        return setImages(imageItems);
    }

    public Banner setDelayTime(int seconds) {
        // Zero or negative values are ignored and the previous delay stays.
        if (seconds > 0) {
            delayTime = seconds;
        }
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setCurrentPosition(int position) {
        // Stored unclamped; start() clamps it into the list's range.
        startPosition = position;
        return this;
    }

    public Banner setStartPosition(int position) {
        return setCurrentPosition(position);
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner setOnBannerClickListener(OnBannerListener listener) {
        return setOnBannerListener(listener);
    }

    public Banner setClickListener(OnBannerListener listener) {
        return setOnBannerListener(listener);
    }

    /** Shows the pictures from the start position and begins turning the pages. */
    public Banner start() {
        // Because getItemPosition returns POSITION_NONE, this drops and rebuilds every page.
        pager.getAdapter().notifyDataSetChanged();
        if (!items.isEmpty()) {
            // With 5 adverts, a start position of 9 becomes 4 and -2 becomes 0.
            pager.setCurrentItem(Math.max(0, Math.min(startPosition, items.size() - 1)), false);
        }
        started = true;
        startAutoPlay();
        invalidate();
        return this;
    }

    private void startAutoPlay() {
        // Removing first means repeated calls from start, attach and touch-up leave at most one
        // pending turn instead of stacking them.
        handler.removeCallbacks(turnPage);
        if (started && items.size() > 1) {
            handler.postDelayed(turnPage, delayTime * 1000L);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // A finger down stops the turning; lifting or cancel restarts the full delay, and super
        // still passes the event on to the pager.
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(turnPage);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending turn so the handler does not keep posting for a detached view.
        handler.removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the dots sit on top of the picture.
        super.dispatchDraw(canvas);
        if (bannerStyle == 0 || items.size() < 2) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density;
        float gap = 10 * density;
        // Centres the row: at density 2, width 720 and 3 adverts, gap is 20 and the dots fall at x
        // 340, 360 and 380, 20 px above the bottom, with radius 6.
        float x = (getWidth() - gap * (items.size() - 1)) / 2;
        float y = getHeight() - 10 * density;
        for (int i = 0; i < items.size(); i++) {
            // The current page gets opaque white; the others get white at half alpha.
            dotPaint.setColor(i == pager.getCurrentItem() ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(x + gap * i, y, radius, dotPaint);
        }
    }

    /** The picture URL of one advert. */
    private static String imageUrl(Object item) {
        // The item must not be null, since getClass() below is called on it.
        if (item instanceof String) {
            return (String) item;
        }
        // getMethods includes inherited public methods, so subclasses of an advert bean match too;
        // the first no-argument match wins.
        for (Method method : item.getClass().getMethods()) {
            if (method.getParameterTypes().length == 0 && method.getName().equalsIgnoreCase("getADImageURL")) {
                try {
                    Object url = method.invoke(item);
                    // A non-String result is turned into text with toString(); a throwing getter,
                    // or no matching method, gives null.
                    return url == null ? null : url.toString();
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }

    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            // FIT_XY stretches the picture to the page without keeping its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(container.getContext()).load(imageUrl(items.get(position))).into(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reports the index in items that was captured when this page was built.
                        listener.OnBannerClick(position);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
