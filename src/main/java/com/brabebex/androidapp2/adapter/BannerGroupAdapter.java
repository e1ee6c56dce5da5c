/*
 * Reuses the product tile layout and AddOnsListAdapter.TileHolder for each BannerGroup, with the
 * price line blanked. A tap passes the group's title and link, with an empty brand, to
 * HomePageAdapter.openCollection.
 */
package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.v2.ImageLoader;
import com.cyvavia.bean.response.pageByUrlResponse.BannerGroup;

import java.util.List;

/**
 * A page's banner groups (the flower types, the occasions), one tile each: the group's picture and title; a tapped
 * group opens its link's collection under its title.
 */
public class BannerGroupAdapter extends RecyclerView.Adapter<AddOnsListAdapter.TileHolder> {

    /**
     * The caller's list reference; getItemCount reads its size directly.
     */
    private final List<BannerGroup> groups;
    /**
     * Kept so a tapped tile can start openCollection.
     */
    private final Context context;
    private final ImageLoader imageLoader;

    public BannerGroupAdapter(List<BannerGroup> groups, Context context, boolean isVariant1) {
        this.groups = groups;
        this.context = context;
        this.imageLoader = new ImageLoader(context, R.drawable.ic_noimage, R.drawable.ic_loading_small);
    }

    @NonNull
    @Override
    public AddOnsListAdapter.TileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View tile = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_product_tile, parent, false);
        // Overrides the layout's own width so each group tile fills the list's width.
        tile.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        return new AddOnsListAdapter.TileHolder(tile);
    }

    @Override
    public void onBindViewHolder(@NonNull AddOnsListAdapter.TileHolder holder, int position) {
        final BannerGroup group = groups.get(position);
        // The group's image address is passed to the loader unchanged, with no prefix added.
        imageLoader.loadImage(group.getImage(), holder.image);
        holder.name.setText(group.getTitle());
        // Cleared on every bind because group tiles use the tile layout's price line for nothing.
        holder.price.setText("");
        holder.itemView.setOnClickListener(v -> HomePageAdapter.openCollection(context, group.getTitle(), group.getLink(), ""));
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
}
