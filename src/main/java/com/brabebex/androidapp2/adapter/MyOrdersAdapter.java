package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.activity.ModifyOrderDetailsActivity;
import com.brabebex.androidapp2.activity.OrderDetailActivity;
import com.brabebex.androidapp2.utils.AppConstants;
import com.cyvavia.callback.orders.OrderGroup;
import com.cyvavia.callback.orders.OrderItem;
import com.cyvavia.util.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer's orders, one row each: the order's number over its (first) recipient and delivery date. A tapped
 * order opens its details, or, when the screen modifies orders, its modification screen. It shows the screen's own
 * list, which the screen fills once the orders come in; {@link #updateList} shows
 * another list (the orders that a filter keeps).
 */
public class MyOrdersAdapter extends RecyclerView.Adapter<OrderConfirmAdapter.LineHolder> {

    private final Context context;
    private List<OrderGroup> orders;
    private final boolean modifyMode;

    public MyOrdersAdapter(Context context, List<OrderGroup> orders, boolean modifyMode) {
        this.context = context;
        this.orders = orders;
        this.modifyMode = modifyMode;
    }

    public void updateList(List<OrderGroup> orders) {
        this.orders = new ArrayList<>(orders);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderConfirmAdapter.LineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderConfirmAdapter.LineHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderConfirmAdapter.LineHolder holder, int position) {
        final OrderGroup order = orders.get(position);
        holder.first.setText(order.getOrderNumber());
        if (order.getItems() != null && !order.getItems().isEmpty()) {
            OrderItem item = order.getItems().get(0);
            holder.second.setText((StringUtils2.nullToEmpty(item.getRecpFirstName()) + " " + StringUtils2.nullToEmpty(item.getRecpLastName())).trim()
                    + ", " + StringUtils2.nullToEmpty(item.getEstimatedDeliveryDate()));
        } else {
            holder.second.setText("");
        }
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, modifyMode ? ModifyOrderDetailsActivity.class : OrderDetailActivity.class);
            intent.putExtra(AppConstants.ORDER_ID, order.getOrderNumber());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }
}
