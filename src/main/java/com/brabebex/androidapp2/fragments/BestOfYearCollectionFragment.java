/*
 * Builds a vertical list of products for one collection. Collection entries come from a
 * database-backed loader or, when a HomeActivity is set, from that activity's page settings. Four
 * fields of each entry are copied into a ProductByCategoryModel and the resulting list is handed
 * to a CollectionAdapter. Entries stay in collectionList across view recreations of the same
 * instance, and the displayed list is rebuilt from them each time onCreateView runs.
 */
package com.brabebex.androidapp2.fragments;

import com.cyvavia.session.DatabaseProvider;
import com.cyvavia.data.dao.BestOf2018Loader;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.HomeActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapter.CollectionAdapter;
import com.cyvavia.bean.cms.WildBeauty.WildBeautyCollectionModel;
import com.cyvavia.bean.product.ProductByCategoryModel;

import java.util.ArrayList;
import java.util.List;

public class BestOfYearCollectionFragment extends Fragment {
    // Name of the UI elements
    private CollectionAdapter adapter;
    private RecyclerView recyclerView;
    private HomeActivity homeActivity;

    private ArrayList<ProductByCategoryModel> products = new ArrayList<>();
    // Declare arrays
    private List<WildBeautyCollectionModel> collections;
    private List<WildBeautyCollectionModel> collectionList = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_wild_beauty, container, false);

        BestOf2018Loader responseRepository = new BestOf2018Loader(DatabaseProvider.getDatabase());

        recyclerView = rootview.findViewById(R.id.rv);
        TextView centerText = rootview.findViewById(R.id.centerText);
        collections = responseRepository.getItems();

        // homeActivity chooses the source: the loader's items when it is null, the page settings
        // collection otherwise, in which case the loader result read just above is replaced.
        if(homeActivity == null) {
            collections = responseRepository.getItems();
        } else {
            collections = homeActivity.pageSettings.getMarryPoppinsCollection();
        }

        // Entries are copied only while collectionList is empty, so a second onCreateView on the
        // same instance keeps the first copy instead of appending duplicates. The placeholder text
        // appears only for a null source; an empty list shows neither text nor rows.
        if (collectionList.size() == 0 && collections != null) {
            if(homeActivity != null) {
                homeActivity.showProgressBar();
            }
            collectionList.addAll(collections);
        } else if (collections == null) {
            centerText.setVisibility(View.VISIBLE);
        }

        recyclerView.setHasFixedSize(true);

        if(collectionList.size() > 0) {
            // Cleared so that rebuilding for a recreated view does not add a second copy of each
            // product.
            products.clear();

            for (int i = 0; i < collectionList.size(); i++) {
                ProductByCategoryModel productByCategoryModel = new ProductByCategoryModel();
                productByCategoryModel.setBrandCode(collectionList.get(i).getBrandCode());
                productByCategoryModel.setProductImagePath(collectionList.get(i).getProductImagePath());
                productByCategoryModel.setStoreId(collectionList.get(i).getStoreId());
                productByCategoryModel.setProductBase(collectionList.get(i).getProductBase());
                products.add(productByCategoryModel);
            }

            // Set up adapter with data
            adapter = new CollectionAdapter(products, getContext(), "400208466");

            // The progress bar shown earlier is hidden in the same pass, once the adapter has been
            // built.
            if(homeActivity != null) {
                homeActivity.hideProgressBar();
            }
            LinearLayoutManager llm = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(llm);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
        }
        return rootview;
    }
}
