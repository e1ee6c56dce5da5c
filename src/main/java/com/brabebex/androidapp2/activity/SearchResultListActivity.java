/*
 * Shows a grid of product search results passed in through the launching Intent, and pages in more
 * results on demand. setupContent reads the first page of products, the search text and the total
 * count from the Intent. It wraps the list in a ProductAdapter and adds a footer holding a
 * show-more button and a progress bar. Tapping show more fetches the page at pageNumber through
 * ZipCodeLookup and appends it. The adapter's count compared with totalCount decides whether the
 * button is offered again.
 */
package com.brabebex.androidapp2.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crittercism.app.Crittercism;
import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapter.ProductAdapter;
import com.brabebex.androidapp2.callbacks.ProductsLoadedListener;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.utils.ZipCodeLookup;
import com.cyvavia.bean.response.pageByUrlResponse.Product;
import com.cyvavia.session.DatabaseProvider;
import com.cyvavia.session.dao.OtherSettingsDao;
import com.cyvavia.util.ToastUtils;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.ArrayList;

public class SearchResultListActivity extends BaseActivity implements View.OnClickListener {
    //ToolBar
    private TextView titleView;
    private TextView firstFilterView;
    private TextView secondFilterView;
    private TextView resetFilterView;
    private TextView resultTextView;
    private RelativeLayout backLayout;
    private ProductAdapter adapter;
    private ProgressBar progressBar;
    private GridViewWithHeaderAndFooter resultGridView;
    //Footer View Who Contaain ProgressBar
    private View footerView;
    /**
     * Total number of matches. setupContent overwrites it from the total_count extra, which
     * defaults to 0 when absent.
     */
    private int totalCount = 20;
    /**
     * Next page to request. setupContent increments it once because the first page arrives with
     * the Intent, so the first show-more tap asks for page 2.
     */
    private int pageNumber = 1;
    private Button showMoreButton;
    private ArrayList<Product> products = new ArrayList<Product>();
    private String searchedText;

    @Override
    protected void setupContent() {
        //<editor-fold desc="Setting Title And Back Arrow" defaultstate="collapsed">
        setupHeaderViews();
        hideSearchIcon();
        titleView = getBackTextView();
        backLayout = getBackLayout();
        firstFilterView = getRightLeftTextView();
        secondFilterView = getRightMiddleTextView();
        resetFilterView = getRightMostTextView();
        // The header's three right-hand text views are hidden here. resetFilterView still gets a
        // click listener at the end of setupContent.
        firstFilterView.setVisibility(View.GONE);
        secondFilterView.setVisibility(View.GONE);
        resetFilterView.setVisibility(View.GONE);
        setBackBackground(getResources().getDrawable(R.drawable.ic_back_black));
        //</editor-fold>
        resultGridView = (GridViewWithHeaderAndFooter) findViewById(R.id.event_gridEvents);
        footerView = LayoutInflater.from(this).inflate(R.layout.search_result_gridview_footer, null);
        showMoreButton = (Button) footerView.findViewById(R.id.btnShowMoreItems);
        //Adding Footer In Gridview
        resultGridView.addFooterView(footerView);
        resultTextView = (TextView) findViewById(R.id.resultText);
        searchedText= getIntent().getStringExtra("searchedText");
        progressBar = (ProgressBar) footerView.findViewById(R.id.progressBar);
        if (searchedText!=null) {
            setTitle2(getString(R.string.back));
        }
        getShowMoreButton().setVisibility(View.VISIBLE);
        // The list from the Intent becomes the first page, and the adapter below is built on this
        // list.
        products = (ArrayList<Product>) getIntent().getSerializableExtra(AppConstants.EXTRA_PRODUCT_LIST);
        pageNumber++;
        resultTextView.setVisibility(View.VISIBLE);
        totalCount = getIntent().getIntExtra("total_count",0);
        // Example: a search for roses with 57 matches shows Showing Results for: 'roses'(57).
        resultTextView.setText("Showing Results for: '" + searchedText + "'(" + totalCount + ")");
        //<editor-fold desc="Handling Showmorebutton" defaultstate="collapsed">
        if (totalCount <= products.size()) {
            getShowMoreButton().setVisibility(View.GONE);
        }
        //</editor-fold>
        OtherSettingsDao otherSettingsDao = new OtherSettingsDao(DatabaseProvider.getDatabase());
        // Earliest-delivery display is passed as true only when the first stored settings row has
        // its switch equal to "1", ignoring case. An empty settings table or any other value
        // passes false.
        if (!(otherSettingsDao.getOtherSettings().isEmpty()) && (otherSettingsDao.getOtherSettings().get(0).getEarliest_delivery_date_switch().equalsIgnoreCase("1"))) {
            adapter = new ProductAdapter(hostActivity, products, true, "", null, "", "", "", "", true);
        } else {
            adapter = new ProductAdapter(hostActivity, products, false, "", null, "", "", "", "", true);
        }
        resultGridView.setAdapter(adapter);
        showMoreButton.setOnClickListener(this);
        lockDrawer();
        completeSetup();
        resetFilterView.setOnClickListener(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void refreshContent() {
        backLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by comparing identity against the stored views.
        if (v == resetFilterView) {
            showThreeDotsMenu(resetFilterView, null);
        } else if (v == showMoreButton) {
            // Checks the loaded count against the total rather than relying on button visibility.
            // When nothing is left, the button is just hidden. Nothing is requested when
            // ensureOnline returns false.
            if (adapter.getCount() < totalCount) {
                if (ensureOnline()) {
                    progressBar.setVisibility(View.VISIBLE);
                    loadSearchResults(searchedText);
                }
            } else {
                getShowMoreButton().setVisibility(View.GONE);
            }
        } else if (v == backLayout) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_listing);
    }

    public Button getShowMoreButton() {
        return showMoreButton;
    }

    public void loadSearchResults(String searchText) {
        // Hides the button for the duration of the request, which blocks a second tap from asking
        // for the same page. The callback shows it again only if more results remain.
        showMoreButton.setVisibility(View.GONE);
        ZipCodeLookup zipCodeLookup = new ZipCodeLookup();
        zipCodeLookup.searchProducts(this, pageNumber, searchText, progressBar, null, new ProductsLoadedListener() {
            @Override
            public void onProductsLoaded(ArrayList<Product> loadedProducts, int resultCount) {
                // Example: totalCount 57 and the adapter holds 20. A page of 20 brings it to 40,
                // which is below 57, so pageNumber goes from 2 to 3 and the button returns. A page
                // that brings the count to 57 leaves both unchanged.
                if (loadedProducts.size() > 0) {
                    adapter.addProducts(loadedProducts);
                    if (adapter.getCount() < totalCount) {
                        pageNumber++;
                    }
                    if (adapter.getCount() < totalCount) {
                        showMoreButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An empty page marks the Search transaction failed in Crittercism and shows a
                    // no-product toast. The show-more button stays hidden.
                    Crittercism.failTransaction("Search");
                    ToastUtils.showMessage(SearchResultListActivity.this, getResources().getString(R.string.alert_no_product));
                }
            }
        });
    }


}
