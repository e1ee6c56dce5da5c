/*
 * Click listener bound to one order item, so each instance serves a single item: every click
 * passes the captured fragment, that OrderItemDetails and the clicked view to
 * OrderDetailsScreenFragment.onGoToPdpClick.
 */
package app.ui.orderdetails;

import android.view.View;

import app.order.item.OrderItemDetails;

public final class SettingsOptionClickListener implements View.OnClickListener {

    public final OrderDetailsScreenFragment host;
    public final OrderItemDetails option;

    public SettingsOptionClickListener(OrderDetailsScreenFragment host, OrderItemDetails option) {
        this.host = host;
        this.option = option;
    }

    @Override
    public void onClick(View v) {
        OrderDetailsScreenFragment.onGoToPdpClick(host, option, v);
    }
}
