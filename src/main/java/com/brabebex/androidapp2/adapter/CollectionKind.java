/*
 * Builds a single view on demand rather than adapting a list. With products null, build returns a
 * centred spinner. Otherwise it stacks an optional title above a horizontal RecyclerView whose
 * ProductCarouselAdapter receives every setting held here. The one-argument constructor passes
 * null products, so that form always yields the spinner. Each build call makes fresh views.
 */
package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.R;
import com.cyvavia.bean.product.ProductByCategoryModel;
import com.cyvavia.util.StringUtils2;

import java.util.List;

/**
 * A home collection's strip: its title, if it has one, over its products' tiles ({@link ProductCarouselAdapter}).
 * Made with a screen alone, it is the strip's placeholder, a wheel that turns until the products have come.
 */
public class CollectionKind {

    /** The home page's collection that a strip shows; a tapped product is tagged with it. */
    public enum CollectionSlot {
        DEFAULT, COLLECTION1, COLLECTION2, COLLECTION3, COLLECTION4;

        /**
         * DEFAULT gives "home_collection"; any other slot gives "home_" plus its name in lower
         * case, so COLLECTION3 gives "home_collection3". Locale.US stops locale case rules, such
         * as the Turkish dotless i, from changing the letters.
         */
        String tag() {
            return this == DEFAULT ? "home_collection" : "home_" + name().toLowerCase(java.util.Locale.US);
        }
    }

    private final Context context;
    private final List<ProductByCategoryModel> products;
    private final int maxCount;
    private final String sourcePage;
    private final String collectionId;
    private final String brandId;
    private final CollectionSlot slot;
    private final String title;
    private final boolean fillWidth;

    public CollectionKind(Context context) {
        this(context, null, 0, "", "", "", CollectionSlot.DEFAULT, "", false);
    }

    public CollectionKind(Context context, List<ProductByCategoryModel> products, int maxCount, String sourcePage,
                          String collectionId, String brandId, CollectionSlot slot, String title, boolean fillWidth) {
        this.context = context;
        this.products = products;
        this.maxCount = maxCount;
        this.sourcePage = sourcePage;
        this.collectionId = collectionId;
        this.brandId = brandId;
        this.slot = slot;
        this.title = title;
        this.fillWidth = fillWidth;
    }

    public View build() {
        // Only null gives the placeholder; an empty list still builds a strip with an empty
        // carousel.
        if (products == null) {
            return loadingView(context);
        }
        LinearLayout strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.VERTICAL);
        strip.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // An empty title adds no title view, so the carousel becomes the strip's first child.
        if (!StringUtils2.isEmpty(title)) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(18);
            titleView.setTextColor(context.getResources().getColor(R.color.black, context.getTheme()));
            // This is 8 dp in pixels, rounded: at density 2.0 that is 16 px. The bottom gets no
            // padding, so the title sits right above the list.
            int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
            titleView.setPadding(padding, padding, padding, 0);
            strip.addView(titleView);
        }
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        list.setAdapter(new ProductCarouselAdapter(context, products, maxCount, sourcePage, collectionId, brandId, slot, title, fillWidth));
        strip.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return strip;
    }

    /**
     * Same as build; each call makes new views.
     */
    public View createView() {
        return build();
    }

    /** A wheel in the middle of a strip, while its content loads. */
    static View loadingView(Context context) {
        LinearLayout box = new LinearLayout(context);
        box.setGravity(Gravity.CENTER);
        box.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // This is 16 dp on all sides; at density 3.0 that is 48 px.
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        box.setPadding(padding, padding, padding, padding);
        box.addView(new ProgressBar(context));
        return box;
    }
}
