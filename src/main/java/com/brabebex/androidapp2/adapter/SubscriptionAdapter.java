/*
 * Shows TileX items in a RecyclerView using the shared product-tile layout and
 * AddOnsListAdapter.TileHolder. Each bind loads the tile's image URL, sets the header and price
 * with nulls turned into empty text, and passes a tap to the Consumer the screen supplied, which
 * decides what happens next. The list is kept as given and its size is the item count, so it must
 * not be null.
 */
package com.brabebex.androidapp2.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.v2.ImageLoader;
import com.cyvavia.bean.response.subscription.TileX;
import com.cyvavia.util.StringUtils2;

import java.util.List;
import java.util.function.Consumer;

/** The subscription page's favourites, one tile each (picture, header, price); a tapped tile goes to the screen. */
public class SubscriptionAdapter extends RecyclerView.Adapter<AddOnsListAdapter.TileHolder> {

    private final List<TileX> tiles;
    private final Consumer<TileX> onTileClick;

    public SubscriptionAdapter(List<TileX> tiles, Consumer<TileX> onTileClick) {
        this.tiles = tiles;
        this.onTileClick = onTileClick;
    }

    @NonNull
    @Override
    public AddOnsListAdapter.TileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddOnsListAdapter.TileHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_product_tile, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AddOnsListAdapter.TileHolder holder, int position) {
        final TileX tile = tiles.get(position);
        // A new loader is built for each bind from the row's own context, with the small
        // placeholders; a tile with no image object passes a null URL to it.
        new ImageLoader(holder.itemView.getContext(), R.drawable.ic_noimage, R.drawable.ic_loading_small)
                .loadImage(tile.getImage() == null ? null : tile.getImage().getUrl(), holder.image);
        holder.name.setText(StringUtils2.nullToEmpty(tile.getHeader()));
        holder.price.setText(StringUtils2.nullToEmpty(tile.getPrice()));
        // The tile is captured on each bind, so a recycled holder's listener always points at the
        // tile it shows now.
        holder.itemView.setOnClickListener(v -> onTileClick.accept(tile));
    }

    @Override
    public int getItemCount() {
        return tiles.size();
    }
}
