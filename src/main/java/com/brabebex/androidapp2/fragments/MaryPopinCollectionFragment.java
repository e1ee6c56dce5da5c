/*
 * Displays one collection as a vertical product list. onCreateView reads the collection items from
 * a MarryPoppinsLoader over the shared database, or from the activity's page settings when
 * activity is set. The first non-null result is copied into cachedCollections. Each cached item is
 * turned into a ProductByCategoryModel with brand code, image path, store id and product base, and
 * the results feed a CollectionAdapter on the RecyclerView. A null source shows the centred empty
 * text, and with nothing cached no adapter is attached.
 */
package com.brabebex.androidapp2.fragments;

import com.cyvavia.data.dao.MarryPoppinsLoader;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class MaryPopinCollectionFragment extends Fragment {
    private ArrayList<ProductByCategoryModel> products = new ArrayList<>();
    private RecyclerView recyclerView;
    private CollectionAdapter collectionAdapter;
    private List<WildBeautyCollectionModel> collections;
    /**
     * Per-instance cache that survives recreation of this fragment's view. It is only ever filled
     * while empty, which keeps items from being added twice.
     */
    private List<WildBeautyCollectionModel> cachedCollections = new ArrayList<>();
    private HomeActivity activity;
    private TextView emptyText;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate( R.layout.fragment_wild_beauty, container, false);
        MarryPoppinsLoader collectionService = new MarryPoppinsLoader(DatabaseProvider.getDatabase());

        recyclerView = view.findViewById (R.id.rv);
        emptyText = view.findViewById (R.id.centerText);
        // Read unconditionally. The branch below replaces it, either with a second loader read or
        // with the page-settings list.
        collections = collectionService.getItems();
        if (activity == null) {
            collections = collectionService.getItems();
        } else {
            collections = activity.pageSettings.getMarryPoppinsCollection();
        }
        // The first non-null list wins. Example: first view with 4 items fills the cache with 4,
        // and every later view reuses those 4 even if the source has changed.
        if (cachedCollections.size() == 0 && collections != null) {
            if(activity != null) activity.showProgressBar();
            cachedCollections.addAll(collections);
        } else if (collections == null) {
            emptyText.setVisibility(View.VISIBLE);
        }
        recyclerView.setHasFixedSize(true);
        if (cachedCollections.size() > 0) {
            // Rebuilt from scratch each time, so repeated view creation never doubles the entries.
            products.clear();
            for (int i = 0; i < cachedCollections.size(); i++) {
                ProductByCategoryModel productByCategoryModel = new ProductByCategoryModel();
                productByCategoryModel.setBrandCode(cachedCollections.get(i).getBrandCode());
                productByCategoryModel.setProductImagePath(cachedCollections.get(i).getProductImagePath());
                productByCategoryModel.setStoreId(cachedCollections.get(i).getStoreId());
                productByCategoryModel.setProductBase(cachedCollections.get(i).getProductBase());
                products.add(productByCategoryModel);
            }

            collectionAdapter = new CollectionAdapter( products, getContext(),"400208466");
            // Hides the progress bar even on runs where the cache was already filled and
            // showProgressBar was never called.
            if(activity != null) activity.hideProgressBar();

            LinearLayoutManager lm = new LinearLayoutManager(this.getContext());
            recyclerView.setLayoutManager(lm);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(collectionAdapter);
        }

        return view;
    }
}
