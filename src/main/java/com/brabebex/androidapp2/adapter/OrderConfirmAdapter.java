/*
 * Shows each ProductCheckoutModel of a placed order in the built-in two-line layout. The first
 * line has the name and formatted price; the second has the recipient and delivery date. Its
 * LineHolder, which holds the text1 and text2 views, is also used by the order list, order detail
 * and order modify adapters.
 */
package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.util.StringUtils2;

import java.util.List;

/**
 * The placed order's products, one row each: the product's name and price over its recipient and delivery date.
 */
public class OrderConfirmAdapter extends RecyclerView.Adapter<OrderConfirmAdapter.LineHolder> {

    private final List<ProductCheckoutModel> products;

    public OrderConfirmAdapter(Context context, List<ProductCheckoutModel> products) {
        this.products = products;
    }

    @NonNull
    @Override
    public LineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LineHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LineHolder holder, int position) {
        ProductCheckoutModel product = products.get(position);
        // Two spaces and a dollar sign separate the name from the price. A product named Roses
        // reads "Roses  $" followed by whatever formatPrice returns.
        holder.first.setText(StringUtils2.nullToEmpty(product.getProductName()) + "  $" + StringUtils2.formatPrice(product.getPrice()));
        // First and last name are joined with a space and then trimmed, so a missing first or last
        // name leaves no stray space before the comma.
        holder.second.setText((StringUtils2.nullToEmpty(product.getFirstName()) + " " + StringUtils2.nullToEmpty(product.getLastName())).trim()
                + ", " + StringUtils2.nullToEmpty(product.getDeliveryDate()));
    }

    @Override
    public int getItemCount() {
        // A null product list shows no rows.
        return products == null ? 0 : products.size();
    }

    /** A row of two lines. */
    public static class LineHolder extends RecyclerView.ViewHolder {
        final TextView first;
        final TextView second;

        public LineHolder(@NonNull View itemView) {
            super(itemView);
            first = itemView.findViewById(android.R.id.text1);
            second = itemView.findViewById(android.R.id.text2);
        }
    }
}
