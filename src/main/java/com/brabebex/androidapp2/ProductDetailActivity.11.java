package com.brabebex.androidapp2;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.brabebex.androidapp2.handlers.AddOnsEventHandler;
import com.cyvavia.bean.productdetails.AxisAsset;
import com.cyvavia.bean.response.pageByUrlResponse.Product;
import com.cyvavia.bean.response.pageByUrlResponse.ProductSku;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.util.Logger;
import com.google.android.material.tabs.TabLayout;
import com.viewpagerindicator.LinePageIndicator;
import java.util.ArrayList;
import java.util.Comparator;

/**
 * Product detail page: image slider, product information and add-on handling.
 */
public class ProductDetailActivity extends BaseActivity implements View.OnClickListener,
        AddOnsEventHandler.ProductActionListener, AddOnsEventHandler.AddOnsActionListener,
        TabLayout.OnTabSelectedListener, ResponseCallback

{

    private LinePageIndicator pageIndicator;
    private ViewPager imagePager;
    private boolean hasZipCode;
    private boolean hasPendingUpdate;
    private String locationId;
    private ArrayList<String> locationNames;
    private Product product;
    private ArrayList<AxisAsset> axisAssets;

//-----------------------------------------------------------------------
    //IMAGES SLIDE
//-----------------------------------------------------------------------

    private class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            pageIndicator.setCurrentItem(position);

            // The null and size checks come first so that get(0) never runs on a missing or empty
            // asset list. Without 3D assets that have a glb entry, a page change only moves the
            // indicator.
            if (product.is3dEnabled() && axisAssets != null && axisAssets.size() > 0
                    && axisAssets.get(0).getGlb() != null) {
                // The last pager index is count - 1. With 5 pages, position 4 refreshes the
                // product list and positions 0 to 3 refresh the parallax gallery.
                if (position == imagePager.getAdapter().getCount() - 1) {
                    refreshProductList();
                } else {
                    refreshParallaxGallery();
                }
            }
        }

    }

    /**
     * Sorts by the first price, highest first. For prices 40 and 25, compare returns -1, so 40
     * comes before 25.
     */
    public class SkuPriceComparator implements Comparator<ProductSku> {

        @Override
        public int compare(ProductSku productSku, ProductSku productSku2) {
            try {
                /* Descending order by first price */
                if (productSku.getPrices().get(0).getValue() < productSku2.getPrices().get(0).getValue())
                    return 1;
                else if (productSku.getPrices().get(0).getValue() == productSku2.getPrices().get(0).getValue())
                    return 0;
                return -1;
            } catch (Exception e) {
                Logger.logError(e);
            }
            return -1;
        }
    }


    class ReconnectReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (isNetworkConnected()) {
                // Locations are fetched again only when none are loaded, so a list that is already
                // filled is not refetched on every reconnect.
                if (locationNames == null || locationNames.size() == 0) {
                    reloadLocations();
                }
            }
        }
    }
}
