/*
 * When run, passes the stored OrdersScreenFragment to the static
 * ItemsListCollector.onScrollToTopSignal and holds no other state.
 */
package app.shell.browser.view.ui.controls.navigation;

public final class NavigationStopRunnable implements Runnable {
	public final OrdersScreenFragment activity;

	public NavigationStopRunnable (OrdersScreenFragment activity) {
		this.activity = activity;
	}

	@Override
	public final void run () {
		ItemsListCollector.onScrollToTopSignal (activity);
	}
}
