/*
 * Binds a NavigationHost and one NavigationItem at construction, then on each click passes both,
 * plus the clicked view, to the static NavigationHost.handleBackClick.
 */
package app.shell.browser.view.ui.controls.navigation;

import android.view.View;

import app.shell.browser.view.cart.model.NavigationItem;

public final class NavigationBackClickListener implements View.OnClickListener {
	public final NavigationHost navigator;
	/**
	 * This field is final, so every click reports the item the listener was created with.
	 */
	public final NavigationItem navigatorItem;

	public NavigationBackClickListener (NavigationHost navigator, NavigationItem navigatorItem) {
        this.navigator = navigator;
        this.navigatorItem = navigatorItem;
	}

    @Override
    public final void onClick(View view) {
        NavigationHost.handleBackClick(navigator, navigatorItem, view);
    }
}
