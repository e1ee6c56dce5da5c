package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.ProductDetailActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.v2.ImageLoader;
import com.cyvavia.bean.product.ProductByCategoryModel;
import com.cyvavia.util.StringUtils2;

import java.util.List;

/**
 * A home collection's products in a row of tiles (picture, name, price), at most the collection's number of
 * products. A tapped tile opens the product (its base code, brand and collection) from the source page, tagged with
 * the collection's slot; with fillWidth the tiles share the row's width instead of scrolling.
 */
public class ProductCarouselAdapter extends RecyclerView.Adapter<ProductCarouselAdapter.TileHolder> {

    private final Context context;
    private final List<ProductByCategoryModel> products;
    private final int maxCount;
    private final String sourcePage;
    private final String collectionId;
    private final String brandId;
    private final CollectionKind.CollectionSlot slot;
    private final boolean fillWidth;
    private final ImageLoader imageLoader;

    public ProductCarouselAdapter(Context context, List<ProductByCategoryModel> products, int maxCount, String sourcePage,
                                  String collectionId, String brandId, CollectionKind.CollectionSlot slot, String title,
                                  boolean fillWidth) {
        this.context = context;
        this.products = products;
        this.maxCount = maxCount;
        this.sourcePage = sourcePage;
        this.collectionId = collectionId;
        this.brandId = brandId;
        this.slot = slot;
        this.fillWidth = fillWidth;
        this.imageLoader = new ImageLoader(context, R.drawable.ic_noimage, R.drawable.ic_loading_small);
    }

    @NonNull
    @Override
    public TileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View tile = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_product_tile, parent, false);
        if (fillWidth && parent.getWidth() > 0 && getItemCount() > 0) {
            tile.getLayoutParams().width = parent.getWidth() / getItemCount();
        }
        return new TileHolder(tile);
    }

    @Override
    public void onBindViewHolder(@NonNull TileHolder holder, int position) {
        final ProductByCategoryModel product = products.get(position);
        holder.bind(product, imageLoader);
        holder.itemView.setOnClickListener(v -> openProduct(context, product, sourcePage, collectionId, brandId, slot.tag()));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : Math.min(products.size(), Math.max(maxCount, 0));
    }

    /** Opens the product page for a product of a list (its brand, else the list's), as the lists' tiles do. */
    static void openProduct(Context context, ProductByCategoryModel product, String sourcePage, String collectionId,
                            String brandId, String tag) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("productBase", product.getProductBase());
        intent.putExtra("brandcode", StringUtils2.isEmpty(product.getBrandCode()) ? brandId : product.getBrandCode());
        intent.putExtra("collectionid", collectionId);
        intent.putExtra(AppConstants.EXTRA_SOURCE_PAGE, sourcePage);
        intent.putExtra("ga_launch_from_tag", tag);
        context.startActivity(intent);
    }

    /** A product's tile: its picture, its name and its lowest price. */
    public static class TileHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView price;

        public TileHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.product_image);
            name = itemView.findViewById(R.id.product_title);
            price = itemView.findViewById(R.id.product_price);
        }

        void bind(ProductByCategoryModel product, ImageLoader imageLoader) {
            String path = product.getProductImagePath();
            imageLoader.loadImage(path != null && path.startsWith("//") ? "https:" + path : path, image);
            name.setText(Html.fromHtml(StringUtils2.nullToEmpty(product.getProductname()), Html.FROM_HTML_MODE_LEGACY));
            String salePrice = product.getMinSKUSalePrice();
            price.setText(StringUtils2.isEmpty(salePrice) ? "" : "$" + StringUtils2.formatPrice(StringUtils2.parsePrice(salePrice)));
        }
    }
}
