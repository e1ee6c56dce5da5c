package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.v2.ImageLoader;
import com.cyvavia.bean.response.pageByUrlResponse.Product;

import java.util.List;

/**
 * A row of the product page's products (related, more of the collection, recently viewed), at most the given
 * number, one cell each (picture, name, lowest price); a tapped product opens within the row's collection from the
 * product page. A related product's tap (ProgressItemView.ClickSource.RELATED_PRODUCT_CLICK) names the product page
 * it came from as its source.
 */
public class ProductListAdapter extends BaseProductAdapter<AddOnsListAdapter.TileHolder> {

    private final Context context;
    private final String productName;
    private final List<Product> products;
    private final int maxCount;
    private final String sourcePage;
    private final String collectionId;
    private final Enum<?> clickSource;
    private final ImageLoader imageLoader;

    public ProductListAdapter(Context context, String productName, List<Product> products, int maxCount, String sourcePage,
                              String collectionId, String brand, Enum<?> clickSource, String tag, String extra) {
        this.context = context;
        this.productName = productName;
        this.products = products;
        this.maxCount = maxCount;
        this.sourcePage = sourcePage;
        this.collectionId = collectionId;
        this.clickSource = clickSource;
        this.imageLoader = new ImageLoader(context, R.drawable.ic_noimage, R.drawable.ic_loading_small);
    }

    @NonNull
    @Override
    public AddOnsListAdapter.TileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddOnsListAdapter.TileHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_product_tile, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AddOnsListAdapter.TileHolder holder, int position) {
        final Product product = products.get(position);
        imageLoader.loadImage(product.getImage() == null ? null : product.getImage().getFullImagePath(), holder.image);
        holder.name.setText(product.getName());
        holder.price.setText("$" + product.getMinSalePriceString());
        String source = clickSource == ProgressItemView.ClickSource.RELATED_PRODUCT_CLICK ? sourcePage + ": " + productName : sourcePage;
        holder.itemView.setOnClickListener(v -> ProductAdapter.openProduct(context, product, collectionId, source, "", "", "", ""));
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : Math.min(products.size(), Math.max(maxCount, 0));
    }
}
