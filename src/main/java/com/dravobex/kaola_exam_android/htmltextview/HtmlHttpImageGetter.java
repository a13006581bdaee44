/*
 * Supplies images for HTML shown in a TextView. getDrawable returns an empty placeholder at once;
 * after the view's next layout pass, a background task downloads the image, scales it to the
 * screen and the view width, and hands it to the placeholder. When loading finishes, the task
 * re-sets the TextView's text so it lays out around the new bounds. If clicks are enabled, it also
 * installs a movement method whose handler opens an image viewer for tapped image spans. That
 * viewer's Context is kept in a static field, so all instances share the last one given.
 */
package com.dravobex.kaola_exam_android.htmltextview;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.dravobex.kaola_exam_android.activity.ImageViewActivity;
import com.dravobex.kaola_exam_android.utils.ClickableImageSpan;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URL;

public class HtmlHttpImageGetter implements Html.ImageGetter {

    TextView container;
    URI baseUri;
    private static Context context;
    String fillText = "";
    /**
     * When true, each finished download installs the click-handling movement method; the
     * one-argument-URL constructor leaves it false.
     */
    boolean canClick;

    public HtmlHttpImageGetter(TextView textView, String baseUrl) {
        container = textView;
        fillText = "";
        if (baseUrl != null) {
            // When set, fetch resolves every download URL against this URI; the Context
            // constructors never set it, so their URLs are used as built.
            baseUri = URI.create(baseUrl);
        }
    }

    public HtmlHttpImageGetter(TextView textView, String baseUrl,boolean canClick) {
        container = textView;
        this.canClick = canClick;
        if (baseUrl != null) {
            baseUri = URI.create(baseUrl);
        }
    }

    /**
     * The static context is set here and read later by getScale for display metrics and by the
     * click handler to start the viewer.
     */
    public HtmlHttpImageGetter(TextView textView, Context context, boolean canClick) {
        HtmlHttpImageGetter.context = context;
        container = textView;
        this.canClick = canClick;
        fillText = "";
    }

    public HtmlHttpImageGetter(TextView textView, Context context, boolean canClick, String fillText) {
        HtmlHttpImageGetter.context = context;
        container = textView;
        this.canClick = canClick;
        this.fillText = fillText;
    }

    @Override
    public Drawable getDrawable(final String source) {
        final UrlDrawable urlDrawable = new UrlDrawable();
        // Waiting for a layout pass means the container has a real width by the time getScale
        // runs; the listener removes itself so each source starts exactly one download.
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ImageGetterAsyncTask asyncTask = new ImageGetterAsyncTask(urlDrawable, HtmlHttpImageGetter.this, container, canClick, fillText);
                // A source starting with "http" is used unchanged; anything else is appended to
                // the fixed host prefix, so "/img/a.png" becomes that host followed by
                // "/img/a.png".
                String url = "http://api.exam-host.example" + source;
                if (source.indexOf("http") == 0) {
                    url = source;
                }
                asyncTask.execute(url);
            }
        });
        // The placeholder starts with empty bounds, so the image takes no space until
        // onPostExecute gives it the loaded size.
        return urlDrawable;
    }

    /**
     * Holds its targets only through weak references, so a pending download does not keep the view
     * or getter alive; if one has been collected, the result is dropped at that step.
     */
    private static class ImageGetterAsyncTask extends AsyncTask<String, Void, Drawable> {
        private final WeakReference<UrlDrawable> drawableReference;
        private final WeakReference<HtmlHttpImageGetter> imageGetterReference;
        private final WeakReference<View> containerReference;
        private final WeakReference<Resources> resources;
        private String source;
        /**
         * Written by fetchDrawable on the worker thread and read in onPostExecute, so the
         * placeholder gets the same scaled size as the fetched drawable.
         */
        private float scale;
        private boolean canClick;
        private String fillText;

        public ImageGetterAsyncTask(UrlDrawable d, HtmlHttpImageGetter imageGetter, View container, boolean canClick, String fillText) {
            drawableReference = new WeakReference<UrlDrawable>(d);
            imageGetterReference = new WeakReference<HtmlHttpImageGetter>(imageGetter);
            containerReference = new WeakReference<View>(container);
            resources = new WeakReference<Resources>(container.getResources());
            this.canClick = canClick;
            this.fillText = fillText;
        }

        @Override
        protected Drawable doInBackground(String... params) {
            source = params[0];
            // If the Resources have been collected, null is returned and onPostExecute only logs a
            // warning.
            return resources.get() != null ? fetchDrawable(resources.get(), source) : null;
        }

        @Override
        protected void onPostExecute(Drawable result) {
            if (result == null) {
                Log.w("HtmlTextView", "Drawable result is null! (source: " + source + ")");
                return;
            }

            UrlDrawable urlDrawable = drawableReference.get();
            if (urlDrawable == null) {
                return;
            }

            // Change the bounds of our dummy drawable, which will recalculate sizes/positions on its own
            urlDrawable.setBounds(0, 0, (int) (result.getIntrinsicWidth() * scale), (int) (result.getIntrinsicHeight() * scale) + 1);
            // From now on UrlDrawable.draw paints this drawable; the extra pixel of height matches
            // the bounds set in fetchDrawable.
            urlDrawable.drawable = result;

            HtmlHttpImageGetter imageGetter = imageGetterReference.get();
            if (imageGetter == null) {
                return;
            }

            // Calling this should cause the old TextView to redraw itself
            imageGetter.container.invalidate();
            // Redraw a new textView
            imageGetter.container.setText(imageGetter.container.getText());
            // Created inside onPostExecute, which runs on the main thread, so messages are handled
            // there and startActivity is called from the UI thread.
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // Only message code 200 opens the viewer; every ClickableImageSpan in the payload
                    // starts its own activity.
                    if (msg.what == 200) {

                        // The message object is expected to be a SpanClickHolder whose spans may
                        // be of mixed types; only ClickableImageSpan entries are acted on.
                        Object[] obj = (Object[]) ((SpanClickHolder) msg.obj).getSpans();
                        for (Object object : obj) {
                            if (object instanceof ClickableImageSpan) {
                                Intent intent = new Intent(context, ImageViewActivity.class);
                                String url = ((ClickableImageSpan) object).getUrl();
                                // Applies the same rule as getDrawable: absolute "http" URLs pass
                                // through, others get the fixed host prefix.
                                if(url.indexOf("http")==0){
                                    intent.putExtra("image",url);
                                }else {
                                    intent.putExtra("image","http://api.exam-host.example"+url);
                                }

                                context.startActivity(intent);
                            }
                        }
                    }
                }
            };
            if (canClick) {
                // Every finished image replaces the movement method, so the image that loads last
                // decides the intrinsic, unscaled width passed here.
                imageGetter.container.setMovementMethod(SpanClickMovementMethod.getInstance(handler, ClickableImageSpan.class, result.getIntrinsicWidth()));
            }
        }

        /**
         * Get the Drawable from URL
         */
        public Drawable fetchDrawable(Resources res, String urlString) {
            InputStream is;
            Drawable drawable = null;
            try {
                is = fetch(urlString);
                drawable = new BitmapDrawable(res, is);
                // The scale must be known before setting bounds, and it is stored for
                // onPostExecute to reuse.
                scale = getScale(drawable);
                drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * scale),
                        (int) (drawable.getIntrinsicHeight() * scale) + 1);
                is.close();
            } catch (Exception e) {
                // Any failure during fetch, decode or scaling yields null, which onPostExecute
                // logs and then ignores.
                return null;
            }
            return drawable;
        }

        private float getScale(Drawable drawable) {
            //获取图片大小，进行处理
            View container = containerReference.get();
            DisplayMetrics displayMetrics = CommonUtils.getDisplayMetrics2(HtmlHttpImageGetter.context);
            float maxWidth = container.getWidth();
            float originalDrawableWidth = drawable.getIntrinsicWidth();
            float densityDpi = displayMetrics.density;
            float widthPixels = displayMetrics.widthPixels;
            // Scale relative to a 720px-wide screen, capped at the container width
            float multiple = densityDpi / 2 * 3 * widthPixels / 720;
            if (originalDrawableWidth * multiple > maxWidth) {
                multiple = maxWidth / originalDrawableWidth;
            }
            return multiple;
        }

        private InputStream fetch(String urlString) throws IOException {
            URL url;
            HtmlHttpImageGetter imageGetter = imageGetterReference.get();
            if (imageGetter == null) {
                // Returns null when the getter has been collected, since its baseUri can no longer
                // be read.
                return null;
            } else if (imageGetter.baseUri != null) {
                url = imageGetter.baseUri.resolve(urlString).toURL();
            } else {
                url = URI.create(urlString).toURL();
            }
            // The URL's content is cast to an InputStream for BitmapDrawable to decode.
            return (InputStream) url.getContent();
        }


    }

    /**
     * Placeholder handed to Html; it draws only the loaded drawable and draws nothing until the
     * download has finished.
     */
    public class UrlDrawable extends BitmapDrawable {
        protected Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            // override the draw to facilitate refresh function later
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
