/*
 * Shows a scrolling screen of up to four featured product collections, each slot a title plus a
 * product row, configured from pageSettings.getHome_page(). setupContent reads the "SwapList"
 * experiment order and binds the views with initial rows; bindViews then calls
 * populateFeaturedCollections, which maps each on-screen slot to a configured collection through
 * that order and shows or hides it. A slot with no cached products, or whose swap order changed,
 * starts a fetch through loadCollectionProducts, and GuidedNavCallback with the LoadCollection
 * tasks fills products1 to products4 and rebuilds the row on the UI thread.
 */
package com.brabebex.androidapp2.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apptimize.ApptimizeVar;
import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapter.ProductCollectionAdapter;
import com.brabebex.androidapp2.v2.ImageLoader;
import com.brabebex.androidapp2.utils.IndexedMap;
import com.brabebex.androidapp2.utils.ZipCodeLookup;
import com.brabebex.androidapp2.widget.CustomNestedScrollView;
import com.cyvavia.bean.cms.findagift.FindAGiftModel;
import com.cyvavia.bean.product.ProductByCategoryModel;
import com.cyvavia.util.KeyboardUtils;
import com.cyvavia.util.Logger;
import com.cyvavia.util.StringUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImageShareActivity extends BaseActivity {

    // image and text banner
    public RelativeLayout bannerLayout5;
    protected TextView bannerTabText1, bannerTabText2;
    private CustomNestedScrollView scrollView;
    private ImageView bannerImage;
    private ImageLoader bannerImageLoader;

    // featured collection static 4 collections
    private RelativeLayout collection1Container, collection2Container, collection3Container, collection4Container;
    private TextView collection1Title, collection2Title, collection3Title, collection4Title;
    /**
     * Product rows for slots 1 to 4 in that order; package-visible because the LoadCollection
     * tasks clear and refill them.
     */
    LinearLayout bestSellerLayout, anniversariesLayout, sameDayLayout, sympathyLayout;
    private LinearLayout special1Layout, special2Layout;
    private LinearLayout mainLayout;

    /**
     * Request codes 133 to 136 identify slots 1 to 4; GuidedNavCallback.onResponse switches on the
     * same literal values, so a change here needs the same change there.
     */
    private final int collectionRequestCode1 = 133;
    private final int collectionRequestCode2 = 134;
    private final int collectionRequestCode3 = 135;
    private final int collectionRequestCode4 = 136;
    private TextView toolbarLeftText, toolbarCenterText, toolbarRightText;
    /**
     * Keyed 1 to 4 by configuration number: the ids as listed in the home page settings, before
     * any swap.
     */
    public IndexedMap<Integer, String> collectionIds = new IndexedMap<Integer, String>();
    public IndexedMap<Integer, String> brandIds = new IndexedMap<Integer, String>();
    /**
     * Keyed 1 to 4 by on-screen slot after the swap order is applied, and read back by position 0
     * to 3 in renderCollectionSection. slotTitles, by contrast, is filled in configuration order
     * and swapped only when read.
     */
    public IndexedMap<Integer, String> slotCollectionIds = new IndexedMap<Integer, String>();
    public IndexedMap<Integer, String> slotBrandIds = new IndexedMap<Integer, String>();
    public IndexedMap<Integer, String> slotTitles = new IndexedMap<Integer, String>();
    List<Integer> defaultSwapList = Arrays.asList(1, 2, 3, 4);
    /**
     * Apptimize variable named SwapList; its default [1, 2, 3, 4] keeps every collection in its
     * own slot. Entry i names which configured collection fills slot i+1.
     */
    public ApptimizeVar<List<Integer>> swapListVariable = ApptimizeVar.createListOfIntegers("SwapList", defaultSwapList);
    /**
     * Starts empty, so the first syncSwapOrder compares against an empty list and, for any
     * non-empty swap value, leaves sameSwapOrder false.
     */
    List<Integer> currentSwapOrder = new ArrayList<>();
    /**
     * True when the swap order matched the previous one; only then is a slot with cached products
     * redrawn from its cache instead of fetched again.
     */
    private boolean sameSwapOrder;
    /*
    *As we have static 4 products
    */
    private ArrayList<FindAGiftModel> featuredGiftModels = new ArrayList<FindAGiftModel>();
    /**
     * Products last loaded for each slot, written by the matching LoadCollection task; an empty
     * list makes renderCollectionSection fetch again.
     */
    ArrayList<ProductByCategoryModel> products1 = new ArrayList<ProductByCategoryModel>();
    ArrayList<ProductByCategoryModel> products2 = new ArrayList<ProductByCategoryModel>();
    ArrayList<ProductByCategoryModel> products3 = new ArrayList<ProductByCategoryModel>();
    ArrayList<ProductByCategoryModel> products4 = new ArrayList<ProductByCategoryModel>();

    /**
     * Rebuilds the slot maps from the current settings and swap order, then renders the four slots
     * in order. Every entry of currentSwapOrder is used as a 1-based index, so the list needs at
     * least four entries, each from 1 to 4; otherwise get or getValueAt throws, the exception
     * reaches loadFeaturedCollections, and the remaining slots are not rendered.
     */
    private void populateFeaturedCollections() {
        collectionIds.put(1, pageSettings.getHome_page().getFeatured_collection_id_1());
        collectionIds.put(2, pageSettings.getHome_page().getFeatured_collection_id_2());
        collectionIds.put(3, pageSettings.getHome_page().getFeatured_collection_id_3());
        collectionIds.put(4, pageSettings.getHome_page().getFeatured_collection_id_4());

        brandIds.put(1, pageSettings.getHome_page().getFeatured_collection_id_1_brand_id());
        brandIds.put(2, pageSettings.getHome_page().getFeatured_collection_id_2_brand_id());
        brandIds.put(3, pageSettings.getHome_page().getFeatured_collection_id_3_brand_id());
        brandIds.put(4, pageSettings.getHome_page().getFeatured_collection_id_4_brand_id());

        // Example: with swap order [3, 1, 2, 4], slot 1 takes the collection id at index 2, slot 2
        // the one at index 0, slot 3 index 1 and slot 4 index 3.
        slotCollectionIds.put(1, collectionIds.getValueAt(currentSwapOrder.get(0)-1));
        slotCollectionIds.put(2, collectionIds.getValueAt(currentSwapOrder.get(1)-1));
        slotCollectionIds.put(3, collectionIds.getValueAt(currentSwapOrder.get(2)-1));
        slotCollectionIds.put(4, collectionIds.getValueAt(currentSwapOrder.get(3)-1));

        slotBrandIds.put(1, brandIds.getValueAt(currentSwapOrder.get(0)-1));
        slotBrandIds.put(2, brandIds.getValueAt(currentSwapOrder.get(1)-1));
        slotBrandIds.put(3, brandIds.getValueAt(currentSwapOrder.get(2)-1));
        slotBrandIds.put(4, brandIds.getValueAt(currentSwapOrder.get(3)-1));

        // Titles stay in configuration order here; renderCollectionSection applies the swap when
        // it reads them.
        slotTitles.put(1, pageSettings.getHome_page().getFeatured_collection_title_1());
        slotTitles.put(2, pageSettings.getHome_page().getFeatured_collection_title_2());
        slotTitles.put(3, pageSettings.getHome_page().getFeatured_collection_title_3());
        slotTitles.put(4, pageSettings.getHome_page().getFeatured_collection_title_4());

        // Each call passes the slot's request code, which selects the matching branch inside
        // renderCollectionSection.
        renderCollectionSection(collection1Container, bestSellerLayout, collection1Title, collectionRequestCode1);
        renderCollectionSection(collection2Container, anniversariesLayout, collection2Title, collectionRequestCode2);
        renderCollectionSection(collection3Container, sameDayLayout, collection3Title, collectionRequestCode3);
        renderCollectionSection(collection4Container, sympathyLayout, collection4Title, collectionRequestCode4);
    }

    /**
     * Compares the stored order with the experiment's current value, records the result in
     * sameSwapOrder, then stores the current value for the next comparison. Must run before
     * populateFeaturedCollections, which indexes with currentSwapOrder.
     */
    private void syncSwapOrder() {
        sameSwapOrder = listsEqual(currentSwapOrder, swapListVariable.value());
        if (!sameSwapOrder) {
            currentSwapOrder = swapListVariable.value();
        }

        currentSwapOrder = swapListVariable.value();
    }

    /**
     * loadHomePageData runs outside the try, so only failures while populating the slots are
     * logged here; anything it throws goes up to the catch in bindViews.
     */
    private void loadFeaturedCollections() {
        loadHomePageData();
        try {
            populateFeaturedCollections();
        } catch (Exception error) {
            Logger.logException(error);
        }
    }

    /**
     * Shows or hides one slot and decides whether its products come from cache or a new fetch. A
     * slot is shown only when its status is "1" in any case, its title is non-empty, and both its
     * collection id and product count parse to positive integers. These checks read the slot's own
     * configuration fields, not those of the collection swapped into it, and the parseInt calls
     * sit outside the inner try, so a non-numeric id or count propagates out and stops the later
     * slots.
     */
    private void renderCollectionSection(RelativeLayout collectionContainer, LinearLayout productsContainer, TextView titleView, int requestCode){
        if (requestCode == collectionRequestCode1) {
            if (pageSettings.getHome_page().getFeatured_collection_status_1() != null &&
                    pageSettings.getHome_page().getFeatured_collection_status_1().equalsIgnoreCase("1") &&
                    !StringUtils2.isEmpty(pageSettings.getHome_page().getFeatured_collection_title_1()) &&
                    Integer.parseInt(pageSettings.getHome_page().getFeatured_collection_id_1()) > 0 &&
                    Integer.parseInt(pageSettings.getHome_page().getFeatured_collection_1_number_of_products()) > 0) {

                collectionContainer.setVisibility(View.VISIBLE);
                productsContainer.setVisibility(View.VISIBLE);

                // Title index follows the swap: with order [3, 1, 2, 4] slot 1 shows the title at
                // index 2.
                setHtmlText(titleView, slotTitles.getValueAt(currentSwapOrder.get(0) - 1));

                try {
                    // Three cases: nothing cached yet starts a fetch; cached with an unchanged
                    // swap order rebuilds the row from products1 without a request; cached with a
                    // changed order fetches, because the cache holds the products of the
                    // previously mapped collection.
                    if (products1.size() == 0) {
                        loadCollectionProducts(pageSettings.getHome_page().getFeatured_collection_1_number_of_products(), slotCollectionIds.getValueAt(0), slotBrandIds.getValueAt(0), requestCode);
                    }else if(sameSwapOrder) {
                        // Clears the earlier row so only one adapter view stays in the container.
                        productsContainer.removeAllViews();
                        ProductCollectionAdapter ProductadapterGroup = new ProductCollectionAdapter(this, products1,
                                Integer.parseInt(pageSettings.getHome_page().getFeatured_collection_1_number_of_products()),
                                "home", slotCollectionIds.getValueAt(0), slotBrandIds.getValueAt(0),
                                ProductCollectionAdapter.CollectionType.COLLECTION1,
                                pageSettings.getHome_page().getFeatured_collection_title_1());
                        productsContainer.addView(ProductadapterGroup.getView());
                    }else {
                        loadCollectionProducts(pageSettings.getHome_page().getFeatured_collection_1_number_of_products(), slotCollectionIds.getValueAt(0), slotBrandIds.getValueAt(0), requestCode);
                    }
                } catch (Exception error) {
                    Logger.logException(error);
                }

            } else {
                // Hiding a slot leaves its cached products in place.
                collectionContainer.setVisibility(View.GONE);
                productsContainer.setVisibility(View.GONE);
            }
        } else if (requestCode == collectionRequestCode2) {
            // This branch and the slot 3 and 4 branches use the slot's own fields directly, so for
            // these slots the views passed as arguments are not read.
            if (pageSettings.getHome_page().getFeatured_collection_status_2() != null &&
                    pageSettings.getHome_page().getFeatured_collection_status_2().equalsIgnoreCase("1") &&
                    !StringUtils2.isEmpty(pageSettings.getHome_page().getFeatured_collection_title_2()) &&
                    Integer.parseInt(pageSettings.getHome_page().getFeatured_collection_id_2()) > 0 &&
                    Integer.parseInt(pageSettings.getHome_page().getFeatured_collection_2_number_of_products()) > 0) {
                collection2Container.setVisibility(View.VISIBLE);
                anniversariesLayout.setVisibility(View.VISIBLE);

                setHtmlText(collection2Title, slotTitles.getValueAt(currentSwapOrder.get(1) - 1));

                try {
                    if (products2.size() == 0) {
                        // Indexes 1, 2 and 3 of the slot maps hold slots 2, 3 and 4, matching each
                        // slot's 0-based position.
                        loadCollectionProducts(pageSettings.getHome_page().getFeatured_collection_2_number_of_products(), slotCollectionIds.getValueAt(1), slotBrandIds.getValueAt(1), collectionRequestCode2);
                    } else if(sameSwapOrder){
                        anniversariesLayout.removeAllViews();
                        ProductCollectionAdapter ProductadapterGroup2 = new ProductCollectionAdapter(this, products2,
                                Integer.parseInt(pageSettings.getHome_page().getFeatured_collection_2_number_of_products()),
                                "home", slotCollectionIds.getValueAt(1), slotBrandIds.getValueAt(1),
                                ProductCollectionAdapter.CollectionType.COLLECTION2,
                                pageSettings.getHome_page().getFeatured_collection_title_2());
                        anniversariesLayout.addView(ProductadapterGroup2.getView());
                    } else {
                        loadCollectionProducts(pageSettings.getHome_page().getFeatured_collection_2_number_of_products(), slotCollectionIds.getValueAt(1), slotBrandIds.getValueAt(1), collectionRequestCode2);
                    }
                } catch (Exception error) {
                    Logger.logException(error);
                }
            } else {
                collection2Container.setVisibility(View.GONE);
                anniversariesLayout.setVisibility(View.GONE);
            }
        } else if (requestCode == collectionRequestCode3) {
            if (pageSettings.getHome_page().getFeatured_collection_status_3() != null &&
                    pageSettings.getHome_page().getFeatured_collection_status_3().equalsIgnoreCase("1") &&
                    !StringUtils2.isEmpty(pageSettings.getHome_page().getFeatured_collection_title_3()) &&
                    Integer.parseInt(pageSettings.getHome_page().getFeatured_collection_id_3()) > 0 &&
                    Integer.parseInt(pageSettings.getHome_page().getFeatured_collection_3_number_of_products()) > 0) {

                collection3Container.setVisibility(View.VISIBLE);
                sameDayLayout.setVisibility(View.VISIBLE);

                setHtmlText(collection3Title, slotTitles.getValueAt(currentSwapOrder.get(2) - 1));


                try {
                    if (products3.size() == 0) {
                        loadCollectionProducts(pageSettings.getHome_page().getFeatured_collection_3_number_of_products(), slotCollectionIds.getValueAt(2), slotBrandIds.getValueAt(2), collectionRequestCode3);
                    } else if(sameSwapOrder){
                        sameDayLayout.removeAllViews();
                        ProductCollectionAdapter ProductadapterGroup3 = new ProductCollectionAdapter(this, products3,
                                Integer.parseInt(pageSettings.getHome_page().getFeatured_collection_3_number_of_products()),
                                "home", slotCollectionIds.getValueAt(2), slotBrandIds.getValueAt(2),
                                ProductCollectionAdapter.CollectionType.COLLECTION3,
                                pageSettings.getHome_page().getFeatured_collection_title_3());
                        sameDayLayout.addView(ProductadapterGroup3.getView());

                    } else {
                        loadCollectionProducts(pageSettings.getHome_page().getFeatured_collection_3_number_of_products(), slotCollectionIds.getValueAt(2), slotBrandIds.getValueAt(2), collectionRequestCode3);
                    }
                } catch (Exception error) {
                    Logger.logException(error);
                }
            } else {
                collection3Container.setVisibility(View.GONE);
                sameDayLayout.setVisibility(View.GONE);
            }
        } else if (requestCode == collectionRequestCode4) {
            if (pageSettings.getHome_page().getFeatured_collection_status_4() != null &&
                    pageSettings.getHome_page().getFeatured_collection_status_4().equalsIgnoreCase("1") &&
                    !StringUtils2.isEmpty(pageSettings.getHome_page().getFeatured_collection_title_4()) &&
                    Integer.parseInt(pageSettings.getHome_page().getFeatured_collection_id_4()) > 0 &&
                    Integer.parseInt(pageSettings.getHome_page().getFeatured_collection_4_number_of_products()) > 0) {

                collection4Container.setVisibility(View.VISIBLE);
                sympathyLayout.setVisibility(View.VISIBLE);

                setHtmlText(collection4Title, slotTitles.getValueAt(currentSwapOrder.get(3) - 1));

                try {
                    if (products4.size() == 0) {
                        loadCollectionProducts(pageSettings.getHome_page().getFeatured_collection_4_number_of_products(), slotCollectionIds.getValueAt(3), slotBrandIds.getValueAt(3), collectionRequestCode4);
                    } else if(sameSwapOrder) {
                        sympathyLayout.removeAllViews();
                        ProductCollectionAdapter ProductadapterGroup4 = new ProductCollectionAdapter(this, products4,
                                Integer.parseInt(pageSettings.getHome_page().getFeatured_collection_4_number_of_products()),
                                "home", slotCollectionIds.getValueAt(3), slotBrandIds.getValueAt(3),
                                ProductCollectionAdapter.CollectionType.COLLECTION4,
                                pageSettings.getHome_page().getFeatured_collection_title_4());
                        sympathyLayout.addView(ProductadapterGroup4.getView());
                    } else {
                        loadCollectionProducts(pageSettings.getHome_page().getFeatured_collection_4_number_of_products(), slotCollectionIds.getValueAt(3), slotBrandIds.getValueAt(3), collectionRequestCode4);
                    }
                } catch (Exception error) {
                    Logger.logException(error);
                }
            } else {
                collection4Container.setVisibility(View.GONE);
                sympathyLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns true for the same reference, or for two lists of equal size with no index where
     * first.get(i) != second.get(i); a null on only one side returns false.
     */
    public static boolean listsEqual(List<Integer> first, List<Integer> second) {
        if (first == second) return true;
        if (first == null || second == null) return false;
        int n = first.size();
        if (second.size() != n) return false;
        for (int i = 0; i < n; i++) {
            if (first.get(i) != second.get(i)) return false;
        }
        return true;
    }


    /**
     * Starts a fetch for one slot through ZipCodeLookup.fetchProducts, asking for numberOfProducts
     * items of the given collection and brand. The position argument is the slot's request code;
     * GuidedNavCallback carries it back with the ids so the response lands in the right slot.
     * numberOfProducts must parse as an int, or NumberFormatException is thrown before any request
     * starts.
     */
    private void loadCollectionProducts(String numberOfProducts, String collectionID,
                                        String brandID, int position) {
        new ZipCodeLookup().fetchProducts(this, Integer.parseInt(numberOfProducts), collectionID, brandID,
                new GuidedNavCallback(this, position, collectionID, brandID));
    }

    @Override
    protected void setupContent() {

        // Runs first so sameSwapOrder and currentSwapOrder are set before bindViews loads the
        // collections.
        syncSwapOrder();

        // Common toolbar + status bar
        setupHeaderViews();
        setStatusBarColor(R.color.status_bar_color);
        setTitle2("Shareable Memes Headtk");
        setupToolbar();

        // Toolbar text helpers
        toolbarLeftText = getRightLeftTextView();
        // All three right-hand toolbar text views are hidden on this screen.
        toolbarLeftText.setVisibility(View.GONE);

        toolbarCenterText = getRightMiddleTextView();
        toolbarCenterText.setVisibility(View.GONE);

        toolbarRightText = getRightMostTextView();
        toolbarRightText.setVisibility(View.GONE);

        // Banner header views
        bannerTabText1 = findViewById(R.id.base_txtBannerTextTab1);
        bannerTabText2 = findViewById(R.id.base_txtBannerTextTab2);

        scrollView = findViewById(R.id.home_scrollviewParent);

        bannerImage = findViewById(R.id.image_share_banner);
        bannerLayout5 = findViewById(R.id.bannerLayout);

        // Main container
        mainLayout = findViewById(R.id.mainView);

        bannerImageLoader = new ImageLoader(hostActivity, R.drawable.ic_noimage_largebanner, R.drawable.ic_loading_largebanner);

        // Starts the screen at the top of the scroll view.
        scrollView.smoothScrollTo(0, 0);

        // Static featured collection containers
        collection1Container = findViewById(R.id.home_RelativeFeatureCollection1);
        collection2Container = findViewById(R.id.home_RelativeFeatureCollection2);
        collection3Container = findViewById(R.id.home_RelativeFeatureCollection3);
        collection4Container = findViewById(R.id.home_RelativeFeatureCollection4);
        collection1Title    = findViewById(R.id.home_txtFeatureCollection1Title);
        collection2Title    = findViewById(R.id.home_txtFeatureCollection2Title);
        collection3Title    = findViewById(R.id.home_txtFeatureCollection3Title);
        collection4Title    = findViewById(R.id.home_txtFeatureCollection4Title);

        //Category Product List
        bestSellerLayout     = findViewById(R.id.home_layout_BestSeller);
        anniversariesLayout  = findViewById(R.id.home_layout_Anniversaries);
        sameDayLayout        = findViewById(R.id.home_layout_SameDayDelivary);
        sympathyLayout       = findViewById(R.id.home_layout_Sympathy);

        sympathyLayout = (LinearLayout) findViewById(R.id.home_layout_Sympathy);
        special1Layout = (LinearLayout) findViewById(R.id.home_layout_Special1);
        special2Layout = (LinearLayout) findViewById(R.id.home_layout_Special2);

        // Each product container first gets an adapter view built from this activity alone, before
        // any products exist; renderCollectionSection and the LoadCollection tasks call
        // removeAllViews before adding a row built from products.
        ProductCollectionAdapter ProductadapterGroup = new ProductCollectionAdapter(this);
        ProductCollectionAdapter ProductadapterGroup2 = new ProductCollectionAdapter(this);
        ProductCollectionAdapter ProductadapterGroup3 = new ProductCollectionAdapter(this);
        ProductCollectionAdapter ProductadapterGroup4 = new ProductCollectionAdapter(this);

        bestSellerLayout.addView(ProductadapterGroup.getView());
        anniversariesLayout.addView(ProductadapterGroup2.getView());
        sameDayLayout.addView(ProductadapterGroup3.getView());
        sympathyLayout.addView(ProductadapterGroup4.getView());

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }


    @Override
    protected void refreshContent() {
    }

    @Override
    protected void bindViews() {
        // Touching the scroll area hides the soft keyboard; returning false leaves the event
        // unconsumed so scrolling still works.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideKeyboard(ImageShareActivity.this);
                return false;
            }
        });

        // Loading reads the views assigned in setupContent; if it throws, the error is logged and
        // the progress bar is still hidden.
        try {
            loadFeaturedCollections();
        } catch (Exception error) {
            Logger.logException(error);
        }
        hideProgressBar();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupContent finds every view with findViewById, so this layout must already be set.
        setContentView(R.layout.activity_imageshare);
    }

    @Override
    public void showProgressBar() {
        // Hides all content; the ProgressBar below is tinted with progressbar_violet using
        // MULTIPLY.
        mainLayout.setVisibility(View.GONE);
        ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyle);
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.progressbar_violet), PorterDuff.Mode.MULTIPLY);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void loadData() {

    }

}
