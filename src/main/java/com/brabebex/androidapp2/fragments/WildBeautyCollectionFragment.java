/*
 * Shows a list of collection products in a CollectionAdapter built from WildBeautyCollectionModel
 * entries. onCreateView reads the collections from a WildBeautyLoader over the app database, or
 * from the HomeActivity's page settings when homeActivity is set. It copies them once into
 * loadedCollections and maps each one to a ProductByCategoryModel carrying brand code, image path,
 * store id and product base. loadedCollections lives as long as the fragment instance, so a
 * re-created view reuses the first load.
 */
package com.brabebex.androidapp2.fragments;

import com.cyvavia.data.dao.WildBeautyLoader;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.HomeActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapter.CollectionAdapter;
import com.cyvavia.bean.cms.WildBeauty.WildBeautyCollectionModel;
import com.cyvavia.bean.product.ProductByCategoryModel;
import com.cyvavia.session.DatabaseProvider;

import java.util.ArrayList;
import java.util.List;

public class WildBeautyCollectionFragment extends Fragment {

    private RecyclerView recyclerView;
    private CollectionAdapter adapter;
    /**
     * The most recent read from the source. It may be null, which shows the empty text only when
     * nothing was loaded before.
     */
    private List<WildBeautyCollectionModel> collections;
    private ArrayList<ProductByCategoryModel> products = new ArrayList<>();
    /**
     * Filled only while it is empty, so the first non-null result is kept for the life of the
     * fragment.
     */
    private List<WildBeautyCollectionModel> loadedCollections = new ArrayList<>();
    ImageView bannerImage;
    private TextView emptyText;
    private HomeActivity homeActivity;

    public WildBeautyCollectionFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_wild_beauty, container, false);
        WildBeautyLoader wildBeauty = new WildBeautyLoader(DatabaseProvider.getDatabase());
        recyclerView = view.findViewById(R.id.rv);
        bannerImage = view.findViewById(R.id.bannerImg);
        bannerImage.setVisibility(View.VISIBLE);
        emptyText = view.findViewById(R.id.centerText);
        collections = wildBeauty.getItems();
        // With no homeActivity the collections come from the local WildBeautyLoader database;
        // otherwise from the activity's page settings.
        if (homeActivity == null) {
            collections = wildBeauty.getItems();
        } else {
            collections = homeActivity.pageSettings.getMarryPoppinsCollection();
        }
        // First load. When a homeActivity is set, its progress bar is shown here and hidden again
        // once the adapter is built.
        if (loadedCollections.size() == 0 && collections != null) {
            if (homeActivity != null) {
                homeActivity.showProgressBar();
            }
            loadedCollections.addAll(collections);
        } else {
            // The empty text appears only when the source returned null and nothing was loaded
            // earlier. A non-null empty list leaves it hidden, and no adapter is set.
            if (collections == null) {
                emptyText.setVisibility(View.VISIBLE);
            }
        }
        recyclerView.setHasFixedSize(true);
        if (loadedCollections.size() > 0) {
            // products is rebuilt from scratch on each view creation, so a re-created view does
            // not double the list. For example, two loaded collections always give exactly two
            // products.
            products.clear();
            for (int i = 0; i < loadedCollections.size(); i++) {
                ProductByCategoryModel productByCategoryModel = new ProductByCategoryModel();
                productByCategoryModel.setBrandCode(loadedCollections.get(i).getBrandCode());
                productByCategoryModel.setProductImagePath(loadedCollections.get(i).getProductImagePath());
                productByCategoryModel.setStoreId(loadedCollections.get(i).getStoreId());
                productByCategoryModel.setProductBase(loadedCollections.get(i).getProductBase());
                products.add(productByCategoryModel);
            }
            adapter = new CollectionAdapter(products, getContext(), "400208804");
            if (homeActivity != null) {
                homeActivity.hideProgressBar();
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            // The list does not take part in nested scrolling with a scrolling parent.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
        }
        return view;
    }

}
