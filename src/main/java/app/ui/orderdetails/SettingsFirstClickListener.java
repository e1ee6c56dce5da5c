/*
 * Click listener that forwards each click and the captured fragment to
 * OrderDetailsScreenFragment.onLoginButtonClick, so the static handler acts on that fragment
 * instance.
 */
package app.ui.orderdetails;

import android.view.View;

public final class SettingsFirstClickListener implements View.OnClickListener {

    public final OrderDetailsScreenFragment host;

    public SettingsFirstClickListener(OrderDetailsScreenFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        OrderDetailsScreenFragment.onLoginButtonClick(host, v);
    }
}
