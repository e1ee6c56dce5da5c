package app.shell.browser.view.ui.controls.bookmarks;

import android.view.View;

/**
 * Sends every click, with its view, to DeliveryCalendarFragment.onSaveClick for the stored
 * fragment.
 */
public final class BookmarkClickListener implements View.OnClickListener {
	public final DeliveryCalendarFragment bookmarks;

	public BookmarkClickListener (DeliveryCalendarFragment bookmarks) {
		this.bookmarks = bookmarks;
	}

	@Override
	public final void onClick (View view) {
		DeliveryCalendarFragment.onSaveClick (bookmarks, view);
	}
}
