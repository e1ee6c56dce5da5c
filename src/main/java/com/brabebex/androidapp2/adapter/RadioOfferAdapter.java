package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.brabebex.androidapp2.ProductDetailActivity;
import com.brabebex.androidapp2.adapters.BaseListAdapter;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.v2.ImageLoader;
import com.brabebex.androidapp2.viewholder.RadioProductViewHolder;
import com.cyvavia.bean.response.pageByUrlResponse.Product;
import com.cyvavia.util.StringUtils2;

/**
 * A radio offer's products, one card each: the picture, the name, the prices and the delivery message, as the
 * offer's featured product shows them (a sale price below retail in front of the struck retail price, else the
 * retail price alone). A tapped card opens the product from the home page.
 */
public class RadioOfferAdapter extends BaseListAdapter<Product, RadioProductViewHolder> {

    private final Context context;
    private final ImageLoader imageLoader;

    public RadioOfferAdapter(Class<RadioProductViewHolder> holderClass, int layoutId, Context context, ImageLoader imageLoader) {
        super(holderClass, layoutId);
        this.context = context;
        this.imageLoader = imageLoader;
    }

    @Override
    protected void bindViewHolder(RadioProductViewHolder holder, final Product product) {
        imageLoader.loadImage(product.getImage() == null ? null : product.getImage().getFullImagePath(), holder.imgProduct);
        holder.txtProductName.setText(product.getName());
        if (product.getMinSalePrice() >= product.getMinRetailerPrice()) {
            holder.txtSalePrice.setVisibility(View.GONE);
            holder.txtPriceRetailer.setTextColor(Color.parseColor("#333333"));
            holder.txtPriceRetailer.setText("$" + product.getMinRetailerPriceString());
        } else {
            holder.txtPriceRetailer.setTextColor(Color.parseColor("#FD393E"));
            holder.txtSalePrice.setVisibility(View.VISIBLE);
            holder.txtSalePrice.setText("$" + product.getMinSalePriceString());
            StringUtils2.setStrikeThroughText("$" + product.getMinRetailerPriceString(), holder.txtPriceRetailer);
        }
        holder.txtDeliveryMessage.setText(product.getAvailability() == null ? "" : product.getAvailability().getDeliveryMessage());
        holder.mLlProduct.setOnClickListener(v -> {
            Intent intent = new Intent(context, ProductDetailActivity.class);
            intent.putExtra(AppConstants.KEY_PRODUCT, product);
            intent.putExtra(AppConstants.KEY_SOURCE_PAGE, "home");
            intent.putExtra("countryCode", "");
            intent.putExtra("countryName", "");
            intent.putExtra(AppConstants.KEY_LEGACY_ID, product.getLegacyIdIn());
            intent.putExtra(AppConstants.KEY_PART_NUMBER, product.getPartNumber());
            intent.putExtra("collectionid", product.getId()); // the key the product page fetches the product by
            context.startActivity(intent);
        });
    }
}
