package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.v2.ImageLoader;
import com.cyvavia.bean.product.ProductByCategoryModel;

import java.util.List;

/**
 * A seasonal collection's products (best of the year, wild beauty, …), one tile each (picture, name, price); a
 * tapped product opens from the home page within the collection.
 */
public class CollectionAdapter extends RecyclerView.Adapter<ProductCarouselAdapter.TileHolder> {

    private final List<ProductByCategoryModel> products;
    private final Context context;
    private final String collectionId;
    private final ImageLoader imageLoader;

    public CollectionAdapter(List<ProductByCategoryModel> products, Context context, String collectionId) {
        this.products = products;
        this.context = context;
        this.collectionId = collectionId;
        this.imageLoader = new ImageLoader(context, R.drawable.ic_noimage, R.drawable.ic_loading_small);
    }

    @NonNull
    @Override
    public ProductCarouselAdapter.TileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View tile = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_product_tile, parent, false);
        tile.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        return new ProductCarouselAdapter.TileHolder(tile);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductCarouselAdapter.TileHolder holder, int position) {
        final ProductByCategoryModel product = products.get(position);
        holder.bind(product, imageLoader);
        holder.itemView.setOnClickListener(v -> ProductCarouselAdapter.openProduct(context, product, "home", collectionId, "", "collection_" + collectionId));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }
}
