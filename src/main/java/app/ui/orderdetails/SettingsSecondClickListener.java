/*
 * Click listener that forwards each click and the captured fragment to
 * OrderDetailsScreenFragment.onCancelButtonClick, so the static handler acts on that fragment
 * instance.
 */
package app.ui.orderdetails;

import android.view.View;

public final class SettingsSecondClickListener implements View.OnClickListener {

    public final OrderDetailsScreenFragment host;

    public SettingsSecondClickListener(OrderDetailsScreenFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        OrderDetailsScreenFragment.onCancelButtonClick(host, v);
    }
}
