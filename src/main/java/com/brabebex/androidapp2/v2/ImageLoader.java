package com.brabebex.androidapp2.v2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Loads a picture into an image view through Glide: the loading picture that it was made with shows until the
 * picture arrives, the no-image picture when it can't be had (no address, or a failed load). The screens call it
 * under several names (load, displayImage, loadBanner), all the same load.
 */
public class ImageLoader {

    private final Context context;
    private final int noImageRes;
    private final int loadingRes;

    public ImageLoader(Context context, int noImageRes, int loadingRes) {
        this.context = context;
        this.noImageRes = noImageRes;
        this.loadingRes = loadingRes;
    }

    public void loadImage(String url, ImageView imageView) {
        loadImage(url, imageView, null);
    }

    /** The progress bar, if any, shows while the picture loads and goes when it has arrived or failed. */
    public void loadImage(String url, ImageView imageView, @Nullable final ProgressBar progressBar) {
        if (imageView == null) {
            return;
        }
        if (url == null || url.trim().isEmpty()) {
            imageView.setImageResource(noImageRes);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            return;
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        Glide.with(context).load(url).placeholder(loadingRes).error(noImageRes)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        hide(progressBar);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        hide(progressBar);
                        return false;
                    }
                })
                .into(imageView);
    }

    /** A picture of the app's own (a drawable or raw resource, such as an animated one). */
    public void load(int resourceId, ImageView imageView) {
        Glide.with(context).load(resourceId).placeholder(loadingRes).error(noImageRes).into(imageView);
    }

    public void load(String url, ImageView imageView) {
        loadImage(url, imageView);
    }

    public void displayImage(String url, ImageView imageView) {
        loadImage(url, imageView);
    }

    public void loadBanner(String url, ImageView imageView) {
        loadImage(url, imageView);
    }

    private static void hide(@Nullable ProgressBar progressBar) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
