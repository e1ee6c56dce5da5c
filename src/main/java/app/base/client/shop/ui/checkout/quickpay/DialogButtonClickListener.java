/*
 * Forwards every click to QuickPayCheckoutFragment.onPayPalButtonClick, passing the fragment held
 * since construction together with the clicked view.
 */
package app.base.client.shop.ui.checkout.quickpay;

import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {
	public final QuickPayCheckoutFragment dialog;

	public DialogButtonClickListener (QuickPayCheckoutFragment dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick (View view) {
		QuickPayCheckoutFragment.onPayPalButtonClick (dialog, view);
	}
}
