package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.activity.EventListActivity;
import com.brabebex.androidapp2.utils.AppConstants;
import com.cyvavia.bean.cms.flowertype.FlowerTypeModel;
import com.cyvavia.util.StringUtils2;

import java.util.List;

/**
 * The home page's featured collections, one tile each with its title; a tapped tile opens the collection (its id
 * and brand) as the home page opens one.
 */
public class HomePageAdapter extends RecyclerView.Adapter<HomePageAdapter.TitleHolder> {

    private final List<FlowerTypeModel> collections;
    private final Context context;

    public HomePageAdapter(List<FlowerTypeModel> collections, Context context) {
        this.collections = collections;
        this.context = context;
    }

    @NonNull
    @Override
    public TitleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TitleHolder holder, int position) {
        final FlowerTypeModel collection = collections.get(position);
        holder.title.setText(Html.fromHtml(StringUtils2.nullToEmpty(collection.getTitle()), Html.FROM_HTML_MODE_LEGACY));
        holder.itemView.setOnClickListener(v -> openCollection(context, collection.getTitle(), collection.getCollection_id(), collection.getBrand_id()));
    }

    @Override
    public int getItemCount() {
        return collections.size();
    }

    /** Opens a collection's products as the home page opens one: its name, its id and its brand. */
    static void openCollection(Context context, String name, String collectionId, String brandCode) {
        Intent intent = new Intent(context, EventListActivity.class);
        intent.putExtra("launch_from", "home");
        intent.putExtra(AppConstants.KEY_CATEGORY_NAME, name);
        intent.putExtra(AppConstants.KEY_CATEGORY_ID, collectionId);
        intent.putExtra(AppConstants.KEY_BRAND_CODE, brandCode);
        context.startActivity(intent);
    }

    /** A row of one title. */
    public static class TitleHolder extends RecyclerView.ViewHolder {
        final TextView title;

        public TitleHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
        }
    }
}
