/*
 * Lists one order's OrderData lines in OrderConfirmAdapter's two-line LineHolder. The recipient's
 * first name goes on top and the delivery_on_or_before value below it.
 */
package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvavia.callback.order.OrderData;
import com.cyvavia.util.StringUtils2;

import java.util.List;

/** An order's products, one row each: the recipient over the day it is delivered on or before. */
public class OrderDetailAdapter extends RecyclerView.Adapter<OrderConfirmAdapter.LineHolder> {

    private final List<OrderData> items;

    public OrderDetailAdapter(Context context, List<OrderData> items, String orderNumber) {
        this.items = items;
    }

    @NonNull
    @Override
    public OrderConfirmAdapter.LineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderConfirmAdapter.LineHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderConfirmAdapter.LineHolder holder, int position) {
        OrderData item = items.get(position);
        // Only the first name is shown. The name and the date each pass through nullToEmpty before
        // they are set.
        holder.first.setText(StringUtils2.nullToEmpty(item.getRecpFirstName()));
        holder.second.setText(StringUtils2.nullToEmpty(item.getDelivery_on_or_before()));
    }

    @Override
    public int getItemCount() {
        // The list must not be null here, unlike OrderConfirmAdapter, which treats a null list as
        // empty.
        return items.size();
    }
}
