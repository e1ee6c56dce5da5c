/*
 * When run, calls QuickPayCheckoutFragment.scrollToBottom with the fragment given at construction,
 * and does nothing else.
 */
package app.base.client.shop.ui.checkout.quickpay;

public final class DialogDismissRunnable implements Runnable {
	public final QuickPayCheckoutFragment dialog;

	public DialogDismissRunnable (QuickPayCheckoutFragment dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void run () {
		QuickPayCheckoutFragment.scrollToBottom (dialog);
	}
}
