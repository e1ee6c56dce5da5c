/*
 * Backs a grid of product cells from a list that the adapter holds by reference and grows in
 * place. getView inflates or reuses a cell, and bindProduct fills it. A tap calls openProduct,
 * which saves the product's delivery message to the app preferences and then starts the product
 * page with the product and the list's context as extras. Both static helpers are package-visible
 * so that other adapters here can bind cells the same way; ProductAdapter2 does so.
 */
package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabebex.androidapp2.ProductDetailActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.v2.ImageLoader;
import com.cyvavia.bean.response.pageByUrlResponse.Product;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.util.StringUtils2;

import java.util.List;

/**
 * A grid of products (search results, recently viewed, the cart's suggestions), one cell each: the picture, the
 * name, the lowest price and, where the earliest-delivery switch is on, the delivery message. A tapped product opens
 * within the list's collection, from its source screen and country. {@link #addProducts} appends a further page.
 */
public class ProductAdapter extends BaseAdapter {

    private final Context context;
    /**
     * This is the caller's list itself, so addProducts appends to it and the caller sees the added
     * products too. If the list is unmodifiable, addAll throws there.
     */
    private final List<Product> products;
    private final boolean showDeliveryMessage;
    private final String collectionId;
    private final String sourceScreen;
    private final String countryName;
    private final String countryCode;
    private final ImageLoader imageLoader;

    public ProductAdapter(Context context, List<Product> products, boolean showDeliveryMessage, String collectionId,
                          String brandCode, String sourceScreen, String countryName, String countryCode, String categoryName,
                          boolean fromSearch) {
        this.context = context;
        this.products = products;
        this.showDeliveryMessage = showDeliveryMessage;
        this.collectionId = collectionId;
        this.sourceScreen = sourceScreen;
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.imageLoader = new ImageLoader(context, R.drawable.ic_noimage, R.drawable.ic_loading_small);
    }

    /**
     * Appends a page and redraws the whole grid; for example, 20 products plus 10 more makes
     * getCount report 30 cells.
     */
    public void addProducts(List<Product> more) {
        products.addAll(more);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Product getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions. Appending keeps the existing cells' ids, but inserting earlier in the
        // list would shift them.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is. bindProduct rewrites every view it touches,
        // including the delivery line's visibility, so nothing from the earlier product remains.
        View cell = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.adapter_recyclerview_filtered_products, parent, false);
        final Product product = products.get(position);
        bindProduct(cell, product, showDeliveryMessage, imageLoader);
        // The listener is set again on each bind, so a recycled cell opens the product it now
        // shows. The contact name and extra code are passed empty.
        cell.setOnClickListener(v -> openProduct(context, product, collectionId, sourceScreen, countryName, countryCode, "", ""));
        return cell;
    }

    /** Shows a product in a cell of adapter_recyclerview_filtered_products. */
    static void bindProduct(View cell, Product product, boolean showDeliveryMessage, ImageLoader imageLoader) {
        // A product without an image passes a null path on to the loader.
        imageLoader.loadImage(product.getImage() == null ? null : product.getImage().getFullImagePath(),
                (ImageView) cell.findViewById(R.id.product_image));
        ((TextView) cell.findViewById(R.id.product_title)).setText(product.getName());
        ((TextView) cell.findViewById(R.id.product_price)).setText("$" + product.getMinSalePriceString());
        TextView delivery = cell.findViewById(R.id.txtDeliveryMessage);
        String message = product.getAvailability() == null ? null : product.getAvailability().getDeliveryMessage();
        // The delivery line shows only when the switch is on and the message is non-empty.
        // Otherwise it is GONE and takes no space in the cell.
        delivery.setVisibility(showDeliveryMessage && !StringUtils2.isEmpty(message) ? View.VISIBLE : View.GONE);
        delivery.setText(StringUtils2.nullToEmpty(message));
    }

    /** Opens a product of a list, as the listings open one (its delivery message kept for the product page). */
    static void openProduct(Context context, Product product, String collectionId, String sourceScreen, String countryName,
                            String countryCode, String contactName, String extraCode) {
        String message = product.getAvailability() == null ? null : product.getAvailability().getDeliveryMessage();
        // The message is stored before the page starts. A missing message is saved as an empty
        // string, so an earlier product's message is not carried over.
        AppPreferences.getInstance().setDeliveryMessage(StringUtils2.nullToEmpty(message));
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra(AppConstants.KEY_PRODUCT, product);
        intent.putExtra(AppConstants.KEY_PRODUCT_DETAIL_EXTRA, "");
        intent.putExtra(AppConstants.KEY_BRAND_ID, product.getBrandId());
        // An empty collection id is left out rather than sent as an empty extra.
        if (!StringUtils2.isEmpty(collectionId)) {
            intent.putExtra(AppConstants.KEY_COLLECTION_ID, collectionId);
        }
        if (!StringUtils2.isEmpty(product.getId())) {
            intent.putExtra(AppConstants.KEY_PRODUCT_ID, product.getId());
            intent.putExtra("collectionid", product.getId()); // the key the product page fetches the product by
        }
        intent.putExtra("key_first_name", contactName);
        intent.putExtra(AppConstants.KEY_FROM, sourceScreen);
        intent.putExtra(AppConstants.KEY_COUNTRY_CODE, countryCode);
        intent.putExtra(AppConstants.KEY_COUNTRY_NAME, countryName);
        intent.putExtra(AppConstants.KEY_IS_ZIPCODE, product.iszipcode());
        intent.putExtra(AppConstants.KEY_EXTRA_PARAM, extraCode);
        context.startActivity(intent);
    }
}
