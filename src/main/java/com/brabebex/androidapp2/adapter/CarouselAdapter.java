package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.content.Intent;

import com.brabebex.androidapp2.ProductDetailActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapters.BaseListAdapter;
import com.brabebex.androidapp2.model.NewHomeFeaturedCollectionData;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.v2.ImageLoader;
import com.brabebex.androidapp2.viewholder.NewHomeVariantFeaturedCollectionViewHolder;
import com.cyvavia.util.StringUtils2;

/**
 * A carousel of the new home page (shop by occasion, shop by product): each collection's round picture over its
 * title. A tapped one opens its link: a product (a link of digits, its id) or else the collection.
 */
public class CarouselAdapter extends BaseListAdapter<NewHomeFeaturedCollectionData, NewHomeVariantFeaturedCollectionViewHolder> {

    private final Context context;
    private final ImageLoader imageLoader;

    public CarouselAdapter(Context context, ImageLoader imageLoader) {
        super(NewHomeVariantFeaturedCollectionViewHolder.class, R.layout.item_featured_collection);
        this.context = context;
        this.imageLoader = imageLoader;
    }

    @Override
    protected void bindViewHolder(NewHomeVariantFeaturedCollectionViewHolder holder, final NewHomeFeaturedCollectionData item) {
        imageLoader.loadImage(item.getmCollectionImage(), holder.imageViewProduct);
        holder.title.setText(item.getmCollectionText());
        holder.parentLayout.setOnClickListener(v -> openLink(context, item.getmCollectionText(), item.getmCollectionLink()));
    }

    /** Opens a home page link: a product when the link is its id (digits), else the collection that it names. */
    static void openLink(Context context, String title, String link) {
        if (StringUtils2.isEmpty(link)) {
            return;
        }
        if (Character.isDigit(link.charAt(0))) {
            Intent intent = new Intent(context, ProductDetailActivity.class);
            intent.putExtra("launch_from", "home");
            intent.putExtra(AppConstants.EXTRA_PRODUCT_ID, link);
            context.startActivity(intent);
        } else {
            HomePageAdapter.openCollection(context, title, link, "");
        }
    }
}
