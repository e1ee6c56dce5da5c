/*
 * On each click, passes the stored NavigationHost and the clicked view to the static
 * NavigationHost.handleForwardClick; unlike the back listener, it binds no item.
 */
package app.shell.browser.view.ui.controls.navigation;

import android.view.View;

public final class NavigationForwardClickListener implements View.OnClickListener {
	public final NavigationHost navigator;

	public NavigationForwardClickListener (NavigationHost navigator) {
        this.navigator = navigator;
	}

    @Override
    public final void onClick(View view) {
        NavigationHost.handleForwardClick(navigator, view);
    }
}
