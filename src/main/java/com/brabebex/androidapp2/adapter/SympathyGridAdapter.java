/*
 * Turns one part of an AllSympathyModel into a grid of picture-and-title tiles. At construction,
 * titles and image paths are copied into two parallel lists: from the colours when part is 2,
 * otherwise from the section at index part. Binding reads both lists by position and loads each
 * picture through the one ImageLoader made here. Tiles reuse AddOnsListAdapter's tile holder and
 * the product tile layout, with the price left empty.
 */
package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.model.AllSympathyModel;
import com.brabebex.androidapp2.v2.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of the sympathy page: its colours (part 2) or the sub-categories of its first or second section (parts 0
 * and 1), one tile each with its picture and title. The screen opens a tapped tile's collection.
 */
public class SympathyGridAdapter extends RecyclerView.Adapter<AddOnsListAdapter.TileHolder> {

    /**
     * Index i of titles and images belongs to the same tile. Each loop pass adds to both lists, so
     * their sizes stay equal, and getItemCount can count titles alone.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<String> images = new ArrayList<>();
    private final ImageLoader imageLoader;

    public SympathyGridAdapter(Context context, AllSympathyModel model, int part) {
        if (part == 2) {
            for (var colour : model.getColors()) {
                titles.add(colour.getTitle());
                images.add(colour.getImgPath());
            }
        } else {
            // Any part other than 2 is read as a section index, so part 0 reads the first section;
            // part must be a valid index of the model's sections.
            for (var subCategory : model.getSections().get(part).getSubCategories()) {
                titles.add(subCategory.getTitle());
                images.add(subCategory.getImgPath());
            }
        }
        this.imageLoader = new ImageLoader(context, R.drawable.ic_noimage_large, R.drawable.ic_loading_large);
    }

    @NonNull
    @Override
    public AddOnsListAdapter.TileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View tile = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_product_tile, parent, false);
        // The width is replaced so that each tile fills its grid cell. This works only because
        // inflating with the parent, without attaching, gives the view layout params.
        tile.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        return new AddOnsListAdapter.TileHolder(tile);
    }

    @Override
    public void onBindViewHolder(@NonNull AddOnsListAdapter.TileHolder holder, int position) {
        String image = images.get(position);
        imageLoader.loadImage(image != null && image.startsWith("//") ? "https:" + image : image, holder.image);
        holder.name.setText(titles.get(position));
        // Sympathy tiles carry no price, so the shared tile's price text is emptied on every bind.
        holder.price.setText("");
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }
}
