/*
 * Click listener that forwards each click and the captured fragment to
 * OrderDetailsScreenFragment.onModifyButtonClick, so the static handler acts on that fragment
 * instance.
 */
package app.ui.orderdetails;

import android.view.View;

public final class SettingsThirdClickListener implements View.OnClickListener {

    public final OrderDetailsScreenFragment host;

    public SettingsThirdClickListener(OrderDetailsScreenFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        OrderDetailsScreenFragment.onModifyButtonClick(host, v);
    }
}
