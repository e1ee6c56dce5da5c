/*
 * Passes through to RoundedCorner.getRadius, the corner's radius in pixels.
 */
package app.ui.insets;

import android.view.RoundedCorner;

public final class RoundedCornerHelper {
	public static int getRadius( RoundedCorner roundedCorner ) {
		return roundedCorner.getRadius();
	}
}
