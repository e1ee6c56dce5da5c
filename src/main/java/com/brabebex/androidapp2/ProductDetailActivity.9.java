package com.brabebex.androidapp2;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.webkit.WebViewCompat;
import com.brabebex.androidapp2.adapter.BaseProductAdapter;
import com.brabebex.androidapp2.adapter.ProductListAdapter;
import com.brabebex.androidapp2.adapter.SkuAdapter;
import com.brabebex.androidapp2.handlers.AddOnsEventHandler;
import com.brabebex.androidapp2.utils.TextViewWithClickableSpans;
import com.cyvavia.bean.checkout.CheckoutConstant;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.bean.response.pageByUrlResponse.Product;
import com.cyvavia.bean.response.pageByUrlResponse.ProductSku;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.session.DatabaseProvider;
import com.cyvavia.session.db.CursorQuery;
import com.cyvavia.util.Logger;
import com.cyvavia.util.StringUtils2;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/*
 * class is used to show product page activity  item details.
 */
public class ProductDetailActivity extends BaseActivity implements View.OnClickListener,
        AddOnsEventHandler.ProductActionListener, AddOnsEventHandler.AddOnsActionListener,
        TabLayout.OnTabSelectedListener, ResponseCallback {


    private String occasionName;
    private ArrayList<String> imageUrls;
    private ArrayList<Product> productList;
    private AppContainer appConfig;
    private ProductCheckoutModel checkoutModel;
    private SkuAdapter adapter;
    private LinearLayout optionsLayout;
    private boolean hasZipCode;
    private boolean hasPendingUpdate;
    private TextViewWithClickableSpans termsTextView;
    public AppCompatCheckBox subscriptionCheckBox2;
    public List<ProductSku> skuList2;
    private int currentTabIndex;
    private WebView webView;
    private ViewStub webViewStub;
    private String locationId;
    RecyclerView recentRecycler;
    RecyclerView categoryRecycler;
    private TextView recentEmptyText;
    private TextView categoryEmptyText;
    private ProgressBar progressBar;



    /**
     * Either view may be null and is then skipped. Any exception is logged and swallowed, leaving
     * the views as they were.
     */
    public void loadRecentProducts(RecyclerView recentRecycler, TextView recentEmpty) {
        try {
            productList.clear();
            ArrayList<Product> data = new CursorQuery(DatabaseProvider.getDatabase()).queryProducts(occasionName);
            productList.addAll(data);

            if (productList == null || productList.size() <= 0) {
                if (recentRecycler != null)
                    recentRecycler.setVisibility(View.GONE);
                if (recentEmpty != null)
                    recentEmpty.setVisibility(View.VISIBLE);

            } else {
                if (recentRecycler != null)
                    setupThumbnailRecycler(recentRecycler, new ProductListAdapter(hostActivity, checkoutModel.getProductName(), productList, 20, "ProductDetailActivity",
                            "", "", BaseProductAdapter.DisplayMode.DEFAULT, "", ""));
                if (recentEmpty != null)
                    recentEmpty.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
    /**
     * Adds 15 days to a "dd-MMM-yy" date and moves a weekend result to Monday. For example,
     * "20-Jan-24" becomes 04-Feb-24, a Sunday, so it returns "05-Feb-24".
     */
    protected String computeDeliveryDate(String sDate) {
        try {
            // Month abbreviations are parsed and formatted in the device's default locale. The
            // same format is used for output, so the result comes back in the input's form.
            String dateInput = "dd-MMM-yy";
            SimpleDateFormat simpleDateFormat =
                    new SimpleDateFormat(dateInput);
            Date date = simpleDateFormat.parse(sDate);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            // The calendar is lenient, so a day past the month's end rolls into the next month and
            // year.
            c.set(Calendar.DATE, c.get(Calendar.DATE) + 15);

            // move a weekend date on to the following Monday
            switch (c.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    c.set(Calendar.DATE, c.get(Calendar.DATE) + 1);
                    break;
                case Calendar.SATURDAY:
                    c.set(Calendar.DATE, c.get(Calendar.DATE) + 2);
                    break;
            }

            String date_ = simpleDateFormat.format(c.getTime());
            return date_;

        } catch (Exception e) {
            Logger.logException(e);
        }
        // On a parse failure the input string is returned unchanged.
        return sDate;
    }
    public void bindRecentProducts(RecyclerView recyler_recent, TextView empty_view) {
        empty_view.setVisibility(View.GONE);
        recentRecycler = recyler_recent;
        recentEmptyText = empty_view;
        // The passed views are kept in fields, but the load itself uses the views found by id in
        // this layout.
        RecyclerView recentRecycler = findViewById(R.id.rvRecent);
        TextView noRecords = findViewById(R.id.empty_text);
        loadRecentProducts(recentRecycler, noRecords);

    }





    /**
     * An empty SKU list resets the subscription instead of refreshing the options.
     */
    public void refreshSubscriptionState() {
        if (skuList2.size() > 0) {

            if (subscriptionCheckBox2.isChecked()) {
                // The terms text stays hidden while it has no content.
                if (StringUtils2.isEmpty(termsTextView.getText().toString())) {
                    termsTextView.setVisibility(View.GONE);
                } else {
                    termsTextView.setVisibility(View.VISIBLE);
                }
                checkoutModel.setHasSubscription(true);
                bindSkuOptions(skuList2);
            }
            // The adapter is refreshed whether or not the box is checked.
            adapter.notifyDataSetChanged();
        } else {
            resetSubscription();
        }
    }
    @Override
    public void onWebViewReady() {
        if (webView != null) {
            // The tag marks an already inflated WebView as ready.
            webView.setTag(true);
        } else {
            // A ViewStub can inflate only once and then has no parent, so this guards against a
            // second inflation. It also waits until a WebView provider package is installed.
            if (webViewStub.getParent() != null &&
                    WebViewCompat.getCurrentWebViewPackage(hostActivity) != null) {
                inflateWebView(true,"");
            }
        }
    }
    /**
     * Only the last "Retail" and last "Sale" entries count, and a missing type stays 0.0. Equal
     * prices take the else branch and show the retail price alone.
     */
    public void showPrices(ProductSku item, TextView price, TextView price_compared) {
        double retail_price = 0.0, sale_price = 0.0;

        for (int i = 0; i < item.getPrices().size(); i++) {
            if (item.getPrices().get(i).getType().equalsIgnoreCase("Retail"))
                retail_price = (item.getPrices().get(i).getValue());
            if (item.getPrices().get(i).getType().equalsIgnoreCase("Sale"))
                sale_price = item.getPrices().get(i).getValue();
        }
        if (retail_price > sale_price) {
            price_compared.setVisibility(View.VISIBLE);
            price.setVisibility(View.VISIBLE);
            // %s prints the double as is, so 50 shows as "$50.0".
            price_compared.setText(String.format("$%s", sale_price));
            price_compared.setTextColor(ContextCompat.getColor(hostActivity, R.color.green));
            price.setTextColor(ContextCompat.getColor(hostActivity, R.color.red));
            // OR-ing the flag keeps any paint flags already set.
            price.setPaintFlags(price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            setHtmlText(price, "$" + retail_price);
        } else {
            price_compared.setText(String.format("$%s", retail_price));
            price_compared.setVisibility(View.VISIBLE);
            price_compared.setTextColor(ContextCompat.getColor(hostActivity, R.color.gray_heading));
            price.setVisibility(View.GONE);
        }


    }
    @Override
    public void onPaymentCanceled() {
        AppPreferences.getInstance().setPaymentInProgress(false);
    }

    public void bindCategoryProducts(RecyclerView categoryRecler, ProgressBar category_progress, TextView category_empty) {
        categoryRecycler = categoryRecler;
        progressBar = category_progress;
        categoryEmptyText = category_empty;

        // With no category config nothing loads, and the progress and empty views keep their
        // current state.
        if (appConfig.getCategoryConfig() != null) {
            loadCategoryProducts(String.valueOf(appConfig.getCategoryConfig().getNumberOfProductsToShow()), appConfig.getCategoryConfig().getCategoryIdOrIdentifier(),
                    CheckoutConstant.primaryBrand,1);

        }
    }
    @Override
    public void resetTabIndex() {
        currentTabIndex = 0;
    }
}
