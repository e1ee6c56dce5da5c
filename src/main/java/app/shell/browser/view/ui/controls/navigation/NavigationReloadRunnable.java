/*
 * When run, passes the stored OrdersScreenFragment to the static
 * ItemsListCollector.onResetScrollSignal and holds no other state.
 */
package app.shell.browser.view.ui.controls.navigation;

public final class NavigationReloadRunnable implements Runnable {
	public final OrdersScreenFragment activity;

	public NavigationReloadRunnable (OrdersScreenFragment activity) {
		this.activity = activity;
	}

	@Override
	public final void run () {
		ItemsListCollector.onResetScrollSignal (activity);
	}
}
