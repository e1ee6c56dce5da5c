/*
 * Forwards each click to PaymentMethodView's static onPaymentMethodClick, passing the stored
 * callback, payment method view and clicked view.
 */
package app.ui.datepicker;

import android.view.View;

public final class FilterPairClickForwarder implements View.OnClickListener {
    public final kotlin.jvm.functions.Function0 onClick;
    public final PaymentMethodView item;

    public FilterPairClickForwarder(kotlin.jvm.functions.Function0 onClick, PaymentMethodView item) {
        this.onClick = onClick;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The callback is only passed along here, never invoked directly by this listener.
        PaymentMethodView.onPaymentMethodClick(onClick, item, view);
    }
}
