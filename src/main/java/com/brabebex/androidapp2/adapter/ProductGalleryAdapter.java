/*
 * Shows one full-size ImageView page per URL, built when the pager asks for it and removed when
 * the pager drops it. Each page either loads its URL through the adapter's one ImageLoader or, in
 * 3D mode with a .glb address, shows the large no-image drawable and opens that address with
 * ACTION_VIEW on tap. The page view is also the key object the pager keeps, which is why
 * isViewFromObject compares by identity.
 */
package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.v2.ImageLoader;

import java.util.List;

/**
 * The product page's pictures, one page each, named for accessibility by the product's image names. A 3D product's
 * model (a .glb address, its last page) shows the no-image picture and opens the model in a viewer when tapped.
 */
public class ProductGalleryAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> imageUrls;
    private final List<String> imageNames;
    private final boolean threeDimensional;
    /**
     * Shared by all pages, with the large no-image drawable as fallback and the large loading
     * drawable as placeholder.
     */
    private final ImageLoader imageLoader;

    /**
     * style is not kept. imageNames may be null or shorter than imageUrls; pages past its end get
     * no content description.
     */
    public ProductGalleryAdapter(Context context, List<String> imageUrls, int style, List<String> imageNames, boolean threeDimensional) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.imageNames = imageNames;
        this.threeDimensional = threeDimensional;
        this.imageLoader = new ImageLoader(context, R.drawable.ic_noimage_large, R.drawable.ic_loading_large);
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView page = new ImageView(context);
        page.setScaleType(ImageView.ScaleType.FIT_CENTER);
        final String url = imageUrls.get(position);
        // The suffix test ignores case under a fixed US locale, so "MODEL.GLB" matches on any
        // device language; without threeDimensional, even a .glb URL goes to the image loader.
        if (threeDimensional && url != null && url.toLowerCase(java.util.Locale.US).endsWith(".glb")) {
            page.setImageResource(R.drawable.ic_noimage_large);
            page.setOnClickListener(v -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
        } else {
            imageLoader.loadImage(url, page);
        }
        if (imageNames != null && position < imageNames.size()) {
            page.setContentDescription(imageNames.get(position));
        }
        // PagerAdapter needs the page added to the container before it is returned; destroyItem
        // later casts the same object back to a View to remove it.
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
