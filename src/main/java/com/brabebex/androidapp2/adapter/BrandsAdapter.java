/*
 * Turns a BrandModel's two parallel lists, codes and names, into a row of brand tiles. The size of
 * the codes list sets the count, and position i pairs the i'th code with the i'th name, so the
 * names list must be at least as long. Each tile shows the same no-image drawable, with the name
 * as its content description. A tap passes the name, the best seller collection id and the code to
 * HomePageAdapter.openCollection.
 */
package com.brabebex.androidapp2.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.model.BrandModel;
import com.brabebex.androidapp2.viewholder.FamilyBrandViewHolder;
import com.cyvavia.util.Defaults;

/** The gift finder's "shop from our family" row: a brand's logo each; a tapped brand opens its best sellers. */
public class BrandsAdapter extends RecyclerView.Adapter<FamilyBrandViewHolder> {

    private final Activity activity;
    private final BrandModel brands;

    public BrandsAdapter(Activity activity, BrandModel brands) {
        this.activity = activity;
        this.brands = brands;
    }

    @NonNull
    @Override
    public FamilyBrandViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FamilyBrandViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_family_brand, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FamilyBrandViewHolder holder, int position) {
        String code = brands.getCodes().get(position);
        String name = brands.getNames().get(position);
        ImageView logo = holder.itemView.findViewById(R.id.imgFamilyBrands);
        logo.setImageResource(R.drawable.ic_noimage);
        logo.setContentDescription(name);
        // The listener is set again on each bind, so a reused tile opens the brand now bound to
        // it.
        holder.itemView.setOnClickListener(v ->
                HomePageAdapter.openCollection(activity, name, Defaults.BEST_SELLER_COLLECTION_ID, code));
    }

    @Override
    public int getItemCount() {
        return brands.getCodes().size();
    }
}
