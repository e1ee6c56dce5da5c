/*
 * Each AddOnsModel becomes one full-width product tile: its picture comes from the joined path and
 * file name, its name and price switch to the chosen SKU when there is one, and the activated
 * state marks the selection. The adapter keeps the caller's list reference, so the screen changes
 * add-ons in that list and must notify the adapter. A tap reports the add-on with its position as
 * it stands at tap time.
 */
package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.handlers.AddOnsEventHandler;
import com.brabebex.androidapp2.v2.ImageLoader;
import com.cyvavia.bean.product.AddOnsModel;
import com.cyvavia.bean.product.AddOnsSKUModel;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.util.StringUtils2;

import java.util.List;

/**
 * The add-ons offered with a product, one tile each (picture, name, price); an add-on whose option is chosen shows
 * that option and its price, and is marked. A tapped add-on goes to the screen's listener with its position (the
 * screen opens its options).
 */
public class AddOnsListAdapter extends RecyclerView.Adapter<AddOnsListAdapter.TileHolder> {

    /**
     * The caller's list as given; getItemCount counts a null list as empty.
     */
    private final List<AddOnsModel> addOns;
    private final AddOnsEventHandler.AddOnsActionListener listener;
    private final ImageLoader imageLoader;

    public AddOnsListAdapter(Context context, String productType, List<AddOnsModel> addOns, String deliveryDate,
                             AddOnsEventHandler.AddOnsActionListener listener, String customerName,
                             List<ProductCheckoutModel> checkoutModels) {
        this.addOns = addOns;
        this.listener = listener;
        // One loader shared by all tiles, with the small no-image and loading drawables.
        this.imageLoader = new ImageLoader(context, R.drawable.ic_noimage, R.drawable.ic_loading_small);
    }

    @NonNull
    @Override
    public TileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View tile = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_product_tile, parent, false);
        // Overrides the tile layout's own width so each add-on tile fills the list's width.
        tile.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        return new TileHolder(tile);
    }

    @Override
    public void onBindViewHolder(@NonNull TileHolder holder, int position) {
        final AddOnsModel addOn = addOns.get(position);
        // Either part may be null and counts as empty; the next line puts https: in front of a
        // protocol-relative path that starts with //.
        String path = StringUtils2.nullToEmpty(addOn.getProductImagePath()) + StringUtils2.nullToEmpty(addOn.getProductImageName());
        imageLoader.loadImage(path.startsWith("//") ? "https:" + path : path, holder.image);
        AddOnsSKUModel chosen = addOn.getSelectedSku();
        // The product name and SKU name are joined by an en dash, e.g. "Vase – Large".
        holder.name.setText(chosen == null ? addOn.getProductName() : addOn.getProductName() + " – " + chosen.getSkuName());
        // The chosen SKU's offer price replaces the add-on's own price.
        String price = chosen == null ? addOn.getPrice() : chosen.getSkuOfferPrice();
        // The price is parsed and reformatted behind a dollar sign; an empty price clears the
        // field so a recycled tile does not keep an earlier add-on's price.
        holder.price.setText(StringUtils2.isEmpty(price) ? "" : "$" + StringUtils2.formatPrice(StringUtils2.parsePrice(price)));
        // Set to true or false on every bind, so a recycled tile never keeps another add-on's
        // mark.
        holder.itemView.setActivated(chosen != null);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time so it follows moves made since binding;
                // RecyclerView reports NO_POSITION (-1) while the item is being removed.
                listener.onAddOnSelected(addOn, holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return addOns == null ? 0 : addOns.size();
    }

    /** A tile of adapter_product_tile: its picture, its name and its price (the product lists' tiles too). */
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
    }
}
