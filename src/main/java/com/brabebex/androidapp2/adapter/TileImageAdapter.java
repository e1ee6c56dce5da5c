/*
 * Shows one banner row as a RecyclerView. Each tile is an ImageView built in code, given an equal
 * share of the parent's width, and made a height that depends on the banner type. Binding loads
 * the position's URL through one shared ImageLoader and sets a click that passes the position's
 * collection and brand to HomePageAdapter.openCollection. The three lists are kept as given, and
 * the item count follows the shortest of count, the URLs and the collection ids.
 */
package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.banner.BannerTypes;
import com.brabebex.androidapp2.v2.ImageLoader;

import java.util.List;

/**
 * A row of the home page's banner tiles as a list: the first count pictures side by side, sharing the row's width
 * (a tile of the first row half as high as it is wide, of the second as high); a tapped tile opens its collection
 * with the collection's brand.
 */
public class TileImageAdapter extends RecyclerView.Adapter<TileImageAdapter.TileHolder> {

    private final Context context;
    private final List<String> imageUrls;
    private final List<String> collectionIds;
    private final List<String> brandIds;
    private final int count;
    private final BannerTypes.BannerType type;
    private final ImageLoader imageLoader;

    public TileImageAdapter(Context context, List<String> imageUrls, List<String> collectionIds, List<String> brandIds,
                            int count, BannerTypes.BannerType type) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.collectionIds = collectionIds;
        this.brandIds = brandIds;
        this.count = count;
        this.type = type;
        this.imageLoader = new ImageLoader(context, R.drawable.ic_noimage, R.drawable.ic_loading_small);
    }

    @NonNull
    @Override
    public TileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView tile = new ImageView(parent.getContext());
        tile.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The row's width is the parent's if it has been laid out, otherwise the screen's, divided
        // by the item count (at least 1, so an empty list does not divide by zero). With a parent
        // 1080 px wide and 3 tiles, each tile is 360 px, so BANNER1 is 180 px high and BANNER2 is
        // 360 px. Integer division drops the remainder: 1000/3 gives 333 px and leaves 1 px
        // unused.
        int width = parent.getWidth() > 0 ? parent.getWidth() / Math.max(getItemCount(), 1)
                : context.getResources().getDisplayMetrics().widthPixels / Math.max(getItemCount(), 1);
        // Every type other than BANNER1 gets square tiles.
        int height = type == BannerTypes.BannerType.BANNER1 ? width / 2 : width;
        tile.setLayoutParams(new RecyclerView.LayoutParams(width, height));
        return new TileHolder(tile);
    }

    @Override
    public void onBindViewHolder(@NonNull TileHolder holder, int position) {
        imageLoader.loadImage(imageUrls.get(position), holder.image);
        final String collectionId = collectionIds.get(position);
        // brandIds may be shorter than the other lists; a tile past its end passes "" as its
        // brand.
        final String brandId = position < brandIds.size() ? brandIds.get(position) : "";
        holder.image.setOnClickListener(v -> HomePageAdapter.openCollection(context, "", collectionId, brandId));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // brandIds is left out of the count because onBindViewHolder guards its index. With count
        // 4, 3 URLs and 5 collection ids, the row shows 3 tiles.
        return Math.min(count, Math.min(imageUrls.size(), collectionIds.size()));
    }

    /** A banner tile: its picture. */
    static class TileHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        TileHolder(@NonNull ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
