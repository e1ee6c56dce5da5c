/*
 * Shows subscription Tile items as rows built from the product-tile layout and AddOnsListAdapter's
 * TileHolder. The picture, header and sub-header go into the holder's image, name and price views.
 */
package com.brabebex.androidapp2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.v2.ImageLoader;
import com.cyvavia.bean.response.subscription.Tile;
import com.cyvavia.util.StringUtils2;

import java.util.List;

/** The subscription page's benefits, one tile each: its picture over its header and text. */
public class FloralSubscriptionAdapter extends RecyclerView.Adapter<AddOnsListAdapter.TileHolder> {

    private final List<Tile> tiles;

    public FloralSubscriptionAdapter(List<Tile> tiles) {
        this.tiles = tiles;
    }

    @NonNull
    @Override
    public AddOnsListAdapter.TileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View tile = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_product_tile, parent, false);
        // The inflated tile's width is overridden so each benefit spans the whole list instead of
        // keeping the product tile's width.
        tile.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        return new AddOnsListAdapter.TileHolder(tile);
    }

    @Override
    public void onBindViewHolder(@NonNull AddOnsListAdapter.TileHolder holder, int position) {
        Tile tile = tiles.get(position);
        // A new loader with the no-image and loading drawables is built on each bind. A tile
        // without a mobile image passes a null URL to it.
        new ImageLoader(holder.itemView.getContext(), R.drawable.ic_noimage, R.drawable.ic_loading_small)
                .loadImage(tile.getMobileImage() == null ? null : tile.getMobileImage().getUrl(), holder.image);
        holder.name.setText(StringUtils2.nullToEmpty(tile.getHeader()));
        holder.price.setText(StringUtils2.nullToEmpty(tile.getSubHeader()));
    }

    @Override
    public int getItemCount() {
        return tiles.size();
    }
}
