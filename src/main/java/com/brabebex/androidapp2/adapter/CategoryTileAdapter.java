/*
 * Binds each tile through BaseListAdapter, which is given the holder class and the tile layout.
 * bindViewHolder loads the picture through the shared ImageLoader, sets the name, and on a tap
 * hands the item's text and link to CarouselAdapter.openLink. Tiles and carousel items therefore
 * follow the same rule: an empty link does nothing, a link starting with a digit opens that
 * product, and any other link opens a collection.
 */
package com.brabebex.androidapp2.adapter;

import android.content.Context;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapters.BaseListAdapter;
import com.brabebex.androidapp2.model.NewHomeFeaturedCollectionData;
import com.brabebex.androidapp2.v2.ImageLoader;
import com.brabebex.androidapp2.viewholder.NewHomeVariantCategoryTilesViewHolder;

/** The new home page's category tiles: each category's card, its picture over its name; a tapped one opens its link. */
public class CategoryTileAdapter extends BaseListAdapter<NewHomeFeaturedCollectionData, NewHomeVariantCategoryTilesViewHolder> {

    private final Context context;
    private final ImageLoader imageLoader;

    public CategoryTileAdapter(Context context, ImageLoader imageLoader) {
        super(NewHomeVariantCategoryTilesViewHolder.class, R.layout.item_category_tile);
        this.context = context;
        this.imageLoader = imageLoader;
    }

    @Override
    protected void bindViewHolder(NewHomeVariantCategoryTilesViewHolder holder, final NewHomeFeaturedCollectionData item) {
        imageLoader.loadImage(item.getmCollectionImage(), holder.imageViewProduct);
        holder.txtNameProduct.setText(item.getmCollectionText());
        holder.cardView.setOnClickListener(v -> CarouselAdapter.openLink(context, item.getmCollectionText(), item.getmCollectionLink()));
    }
}
