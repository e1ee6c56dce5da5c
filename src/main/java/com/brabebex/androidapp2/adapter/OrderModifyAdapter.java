/*
 * Lists an order's OrderData lines in the shared two-line LineHolder and adds the order-wide
 * address under each line's delivery date. When the order is modifiable, rows are enabled and a
 * tap starts MMOActivity with the order id, the tapped OrderData and its index. Otherwise rows are
 * disabled and have no click handler.
 */
package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.activity.MMOActivity;
import com.cyvavia.callback.order.OrderData;
import com.cyvavia.util.StringUtils2;

import java.util.List;

/**
 * An order's products that the customer may change, one row each: the recipient over the delivery day and the
 * order's address. While the order can be modified, a tapped product opens its modification (the order's number,
 * the product and its position).
 */
public class OrderModifyAdapter extends RecyclerView.Adapter<OrderConfirmAdapter.LineHolder> {

    private final Context context;
    private final List<OrderData> items;
    private final boolean modifiable;
    private final String orderId;
    /**
     * One address for the whole order, shown under the date on every row.
     */
    private final String address;

    public OrderModifyAdapter(Context context, List<OrderData> items, boolean modifiable, String orderId, String address) {
        this.context = context;
        this.items = items;
        this.modifiable = modifiable;
        this.orderId = orderId;
        this.address = address;
    }

    @NonNull
    @Override
    public OrderConfirmAdapter.LineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderConfirmAdapter.LineHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderConfirmAdapter.LineHolder holder, int position) {
        final OrderData item = items.get(position);
        // The bind-time position is what a tap sends as the "selected" extra.
        final int index = position;
        holder.first.setText(StringUtils2.nullToEmpty(item.getRecpFirstName()));
        holder.second.setText(StringUtils2.nullToEmpty(item.getDelivery_on_or_before()) + "\n" + StringUtils2.nullToEmpty(address));
        // The enabled state and the listener are both set on every bind, and the listener becomes
        // null when the order is not modifiable. This keeps a reused row from holding an earlier
        // handler.
        holder.itemView.setEnabled(modifiable);
        holder.itemView.setOnClickListener(modifiable ? v -> {
            Intent intent = new Intent(context, MMOActivity.class);
            intent.putExtra("orderNumber", orderId);
            // Putting OrderData into the intent as an extra requires it to be Parcelable or
            // Serializable.
            intent.putExtra("orderData", item);
            intent.putExtra("selected", index);
            context.startActivity(intent);
        } : null);
    }

    @Override
    public int getItemCount() {
        // The list must not be null; a null list throws here when the view asks for its count.
        return items.size();
    }
}
