package com.dravobex.kaola_exam_android.htmltextview;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dravobex.kaola_exam_android.KaoLaApplication;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.activity.ImageViewActivity;
import com.dravobex.kaola_exam_android.utils.ClickableImageSpan;
import com.dravobex.kaola_exam_android.utils.LogUtility;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;

/**
 * ImageGetter to be used with Html.fromHtml() to download and use images within the loaded HTML.
 */
public class HtmlImageGetter implements Html.ImageGetter {
    TextView textView;
    boolean clickable;
    String imageTag = "";
    private boolean scaleToFit = true;

    /**
     * Creates a new instance that uses {@code textView} as reference for the width.
     * @param textView The text view the HTML document is displayed in.
     */
    public HtmlImageGetter(TextView textView, boolean clickable) {
        this.textView = textView;
        this.clickable = clickable;
        this.imageTag = "";
        this.scaleToFit = true;
    }

    public HtmlImageGetter(TextView textView, boolean clickable, String imageTag) {
        this.textView = textView;
        this.clickable = clickable;
        this.imageTag = imageTag;
        this.scaleToFit = true;
    }

    @Override
    public Drawable getDrawable(final String url) {

        if (url == null)
            return null;


        // The same instance is returned at once and only its delegate changes later, so the span
        // built by Html.fromHtml stays valid after the load finishes.
        final HtmlImageGetter.DelegatingDrawable drawable = new HtmlImageGetter.DelegatingDrawable();

        // Zero means layout has not run yet. Loading now would make computeScale read a width of
        // 0, which gives a scale of 0 and an image with no size.
        if (textView.getMeasuredWidth() == 0) {


            // The TextView has not been measured yet, so wait until it is.
            textView.getViewTreeObserver().addOnPreDrawListener(

                    new ViewTreeObserver.OnPreDrawListener() {
                        // Returning true lets the current frame draw. The load starts only after
                        // the view has a width.
                        @Override
                        public boolean onPreDraw() {
                            // Only needed once, so remove it.
                            textView.getViewTreeObserver().removeOnPreDrawListener(this);

                            // Start image load.
                            new HtmlImageGetter.ImageLoadTask(drawable, HtmlImageGetter.this, textView, clickable, imageTag, scaleToFit).execute(url);
                            return true;

                        }

                    }

            );


        } else {

            // Start image load.
            new HtmlImageGetter.ImageLoadTask(drawable, this, textView, clickable, imageTag, scaleToFit).execute(url);


        }

        // Returned before the load finishes. Its bounds start empty, so nothing shows until the
        // handler or applyDrawable sets them.
        return drawable;

    }

    /**
     * A drawable whose instance stays the same but whose delegate can change.
     */
    public class DelegatingDrawable extends BitmapDrawable {

        /**
         * Stays null until a load or placeholder arrives; draw is skipped while it is null.
         */
        protected Drawable drawable;

        /**
         * The last load of this image. A click on the image is judged by that load's failed state.
         */
        private ImageLoadTask task;

        @Override
        public void draw(Canvas canvas) {

            if (drawable != null) {
                drawable.draw(canvas);
            }

        }
    }


    /**
     * Background task for loading the image.
     */
    private static class ImageLoadTask extends AsyncTask<String, Void, Drawable> {
        /**
         * Weak references keep a pending load from holding the view, getter and drawable alive.
         * Each get() can return null, so callers must check.
         */
        private final WeakReference<DelegatingDrawable> drawableRef;
        private final WeakReference<HtmlImageGetter> getterRef;
        private final WeakReference<Resources> resourcesRef;
        private final WeakReference<View> viewRef;
        /**
         * This is the application context, not an activity, which is why the intent below needs
         * FLAG_ACTIVITY_NEW_TASK.
         */
        private final Context context = KaoLaApplication.appContext;
        private String source;
        /**
         * Written only by scaleDrawable on the background thread. It stays 0 if that never ran.
         */
        private float scale;
        private Drawable placeholder;
        /**
         * Set by applyDrawable. It decides whether a click reloads the image or opens it full
         * screen.
         */
        private boolean failed = false;
        private boolean clickable;
        private String imageTag;
        private boolean scaleToFit;


        public ImageLoadTask(DelegatingDrawable drawable, HtmlImageGetter getter, View viewContainer, boolean clickable, String imageTag, boolean scaleToFit) {
            drawableRef = new WeakReference<>(drawable);
            getterRef = new WeakReference<>(getter);
            viewRef = new WeakReference<>(viewContainer);
            resourcesRef = new WeakReference<>(context.getResources());
            this.clickable = clickable;
            this.imageTag = imageTag;
            this.scaleToFit = scaleToFit;
            if (drawable != null) {
                drawable.task = this;
            }

        }

        /**
         * Bound to the main looper so the background catch blocks can hand placeholders to the UI
         * thread. what 200 is a span click from SpanClickMovementMethod. what 1 shows the
         * placeholder: arg1 1 scales it by scale, any other value uses its intrinsic size.
         */
        Handler uiHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                int what = msg.what;

                LogUtility.d("-------------------------handler==" + what);


                if (what == 200) {

                    SpanClickHolder holder = (SpanClickHolder) msg.obj;
                    for (Object span : (Object[]) holder.getSpans()) {
                        if (span instanceof ClickableImageSpan) {

                            if (context == null) {
                                return;
                            }

                            final String url = ((ClickableImageSpan) span).getUrl();


                            // The clicked image's own load decides: a failed image is loaded
                            // again on click, otherwise it is shown full screen.
                            Drawable clicked = ((ClickableImageSpan) span).getDrawable();
                            ImageLoadTask owner = clicked instanceof DelegatingDrawable && ((DelegatingDrawable) clicked).task != null
                                    ? ((DelegatingDrawable) clicked).task : ImageLoadTask.this;
                            if (owner.failed) {
                                // Starts a fresh task for the same drawable. Any of the weak
                                // references may already be null.
                                owner.failed = false;
                                new HtmlImageGetter.ImageLoadTask(owner.drawableRef.get(), owner.getterRef.get(), owner.viewRef.get(), owner.clickable, owner.imageTag, owner.scaleToFit).execute(url);
                            } else {
                                Intent intent = new Intent(context, ImageViewActivity.class);
                                intent.putExtra("image", url);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        }
                    }


                }


                if (what == 1) {

                    DelegatingDrawable drawable = drawableRef.get();

                    if (drawable == null) {
                        return;
                    }


                    // Null when scaleToFit is off and no failure placeholder was made.
                    if (placeholder == null) {
                        return;
                    }


                    // Set bounds width/height the drawable and scale it if necessary.
                    if (msg.arg1 == 1) {
                        // For example, a 100 px wide placeholder with scale 1.5 gets a width of
                        // 150.
                        int width = (int) (placeholder.getIntrinsicWidth() * scale);
                        int height = (int) (placeholder.getIntrinsicHeight() * scale);
                        drawable.setBounds(0, 0, width, height);
                    } else {

                        drawable.setBounds(0, 0, placeholder.getIntrinsicWidth(), placeholder.getIntrinsicHeight());
                    }


                    // Change the underlying drawable and redraw the view.
                    drawable.drawable = placeholder;
                    HtmlImageGetter htmlImageGetter = getterRef.get();
                    htmlImageGetter.textView.invalidate();
                    // Setting the same text forces a new layout so the span picks up the new
                    // bounds. invalidate alone only redraws.
                    htmlImageGetter.textView.setText(htmlImageGetter.textView.getText());
                    if (clickable) {

                        // getInstance keeps the width from its first call and takes this
                        // task's handler.
                        htmlImageGetter.textView.setMovementMethod(SpanClickMovementMethod.getInstance(uiHandler, ClickableImageSpan.class, placeholder.getIntrinsicWidth()));
                    }
                    // Recycles only the wrapper's own bitmap, never the delegate that is being
                    // drawn.
                    if (drawable.getBitmap() != null && !drawable.getBitmap().isRecycled()) {
                        drawable.getBitmap().recycle();
                    }


                }
            }
        };


        @Override
        protected Drawable doInBackground(String... params) {
            // Only the first URL is loaded.
            String source = params[0];
            Drawable result = loadDrawable(source);

            return result;
        }

        @Override
        protected void onPostExecute(Drawable result) {


            applyDrawable(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The loading placeholder is shown only in scale-to-fit mode, and at its intrinsic
            // size (arg1 2).
            if (scaleToFit) {
                if (resourcesRef.get() == null) return;
                placeholder = new BitmapDrawable(context.getResources(), BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_img_holder));

                // Set bounds width/height the drawable and scale it if necessary.
                placeholder.setBounds(0, 0, placeholder.getIntrinsicWidth(), placeholder.getIntrinsicHeight());

                Message message = new Message();
                message.what = 1;
                message.arg1 = 2;

                // Handled on the main looper after onPreExecute returns.
                uiHandler.sendMessage(message);
            }


        }


        /**
         * Runs on the background thread, so views are never touched here. Failure placeholders go
         * through uiHandler instead.
         */
        protected Drawable loadDrawable(final String source) {

            this.source = source;
            if (resourcesRef.get() == null)
                return null;
            try {

                // The blocking get is acceptable only because this runs off the UI thread.
                Bitmap bitmap = Glide.with(context).asBitmap().load(source).apply(RequestOptions.placeholderOf(R.mipmap.icon_img_holder_fail).diskCacheStrategy(DiskCacheStrategy.ALL)).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();

                BitmapDrawable result = new BitmapDrawable(resourcesRef.get(), bitmap);
                return scaleDrawable(result);

            } catch (InterruptedException e) {

                e.printStackTrace();

                placeholder = new BitmapDrawable(context.getResources(), BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_img_holder_fail));
                // Set bounds width/height the drawable and scale it if necessary.
                placeholder.setBounds(0, 0, placeholder.getIntrinsicWidth(), placeholder.getIntrinsicHeight());

                Message message = new Message();
                message.what = 1;
                message.arg1 = 2;
                uiHandler.sendMessage(message);

                // A null result makes applyDrawable mark the task failed, so the next click
                // reloads the image.
                return null;
            } catch (ExecutionException e) {

                e.printStackTrace();

                placeholder = new BitmapDrawable(context.getResources(), BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_img_holder_fail));
                // Set bounds width/height the drawable and scale it if necessary.
                placeholder.setBounds(0, 0, placeholder.getIntrinsicWidth(), placeholder.getIntrinsicHeight());

                Message message = new Message();
                message.what = 1;
                message.arg1 = 2;
                uiHandler.sendMessage(message);
                return null;
            }


        }


        protected void applyDrawable(Drawable result) {

            Message message = new Message();
            message.what = 1;
            // On a null result the failure placeholder was already posted by loadDrawable.
            if (result == null) {

                failed = true;
                Log.w("HtmlTextView", "Drawable result is null! (source: " + source + ")");
                return;
            }

            DelegatingDrawable drawable = drawableRef.get();

            if (drawable == null) {
                failed = true;

                Drawable placeholder = new BitmapDrawable(context.getResources(), BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_img_holder_fail));
                // Set bounds width/height the drawable and scale it if necessary.
                placeholder.setBounds(0, 0, placeholder.getIntrinsicWidth(), placeholder.getIntrinsicHeight());
                message.arg1 = 2;
                uiHandler.sendMessage(message);
                return;
            }


            // Set bounds width/height the drawable and scale it if necessary.
            if (scaleToFit) {
                // Example: a 200x100 image with scale 1.5 gets bounds of 300x151.
                drawable.setBounds(0, 0, (int) (result.getIntrinsicWidth() * scale), (int) (result.getIntrinsicHeight() * scale) + 1);
            } else {
                drawable.setBounds(0, 0, result.getIntrinsicWidth(), result.getIntrinsicHeight());
            }
            // Change the underlying drawable and redraw the view.
            drawable.drawable = result;
            HtmlImageGetter htmlImageGetter = getterRef.get();
            // The delegate is already set, so only the redraw is skipped.
            if (htmlImageGetter == null)
                return;
            htmlImageGetter.textView.invalidate();
            htmlImageGetter.textView.setText(htmlImageGetter.textView.getText());
            if (clickable) {

                htmlImageGetter.textView.setMovementMethod(SpanClickMovementMethod.getInstance(uiHandler, ClickableImageSpan.class, result.getIntrinsicWidth()));
            }

        }


        public Drawable scaleDrawable(Drawable result) {
            // Set bounds width/height the drawable and scale it if necessary.
            if (scaleToFit) {
                // Also stores scale, which applyDrawable and the handler reuse later.
                scale = computeScale(result);
                int width = (int) (result.getIntrinsicWidth() * scale);
                int height = (int) (result.getIntrinsicHeight() * scale);
                result.setBounds(0, 0, width, height);
            } else {
                result.setBounds(0, 0, result.getIntrinsicWidth(), result.getIntrinsicHeight());
            }

            return result;
        }


        /**
         * Computes the scale the drawable has to have to have the same width as the view.
         * If the image is small we scale it up, if the image is big we scale it down.
         *
         * @param result The image.
         * @return The scale.
         */
        private float computeScale(Drawable result) {
            View htmlTextView = (View) viewRef.get();
            if (htmlTextView == null) {
                // With no view there is no width to fit, so the image keeps its size.
                return 1f;
            }

            float containerWidth = htmlTextView.getWidth();

            float drawableWidth = result.getIntrinsicWidth();
            // If the drawable is small we want to scale up, if it's large we want to scale down.
            if (drawableWidth * 2 > containerWidth) {
                return containerWidth / drawableWidth;
            } else {
                return 2f;
            }

        }
    }
}
