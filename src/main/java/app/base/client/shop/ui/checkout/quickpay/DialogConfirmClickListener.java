/*
 * Passes each dialog button press, with the dialog and the pressed button's code, to
 * PaymentCheckoutPresenter.onDismissClick; the listener keeps no state.
 */
package app.base.client.shop.ui.checkout.quickpay;

import android.content.DialogInterface;

public final class DialogConfirmClickListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick (DialogInterface dialog, int which) {
		PaymentCheckoutPresenter.onDismissClick (dialog, which);
	}
}
