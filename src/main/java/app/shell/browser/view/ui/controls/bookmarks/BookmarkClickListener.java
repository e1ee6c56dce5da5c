package app.shell.browser.view.ui.controls.bookmarks;

import android.view.View;

/**
 * Sends every click to DeliveryCalendarFragment.saveSelectedDate for the stored fragment.
 */
public final class BookmarkClickListener implements View.OnClickListener {
	public final DeliveryCalendarFragment bookmarks;

	public BookmarkClickListener (DeliveryCalendarFragment bookmarks) {
		this.bookmarks = bookmarks;
	}

	@Override
	public final void onClick (View view) {
		bookmarks.saveSelectedDate ();
	}
}
