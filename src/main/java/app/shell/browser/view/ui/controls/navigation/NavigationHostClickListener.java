/*
 * Holds a NavigationHost and the NavigationItem it was created for, and on each click forwards
 * both, plus the clicked view, to the static NavigationHost.handleItemClick.
 */
package app.shell.browser.view.ui.controls.navigation;

import android.view.View;

import app.shell.browser.view.cart.model.NavigationItem;

public final class NavigationHostClickListener implements View.OnClickListener {
	public final NavigationHost navigator;
	public final NavigationItem navigatorItem;

	public NavigationHostClickListener (NavigationHost navigator, NavigationItem navigatorItem) {
        this.navigator = navigator;
        this.navigatorItem = navigatorItem;
	}

    @Override
    public final void onClick(View view) {
        NavigationHost.handleItemClick(navigator, navigatorItem, view);
    }
}
