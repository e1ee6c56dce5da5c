/*
 * Reads the RoundedCorner at a position from WindowInsets; Android returns null when none exists
 * there.
 */
package app.ui.insets;

import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class WindowInsetsHelper {
	public static RoundedCorner getRoundedCorner( WindowInsets windowInsets, int position ) {
		return windowInsets.getRoundedCorner( position );
	}
}
