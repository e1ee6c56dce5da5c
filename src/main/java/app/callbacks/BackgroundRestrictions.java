/*
 * Reports whether the system restricts this app's background work, via
 * ActivityManager.isBackgroundRestricted.
 */
package app.callbacks;

import android.app.ActivityManager;

public final class BackgroundRestrictions
{
	public static final boolean isBackgroundRestricted( ActivityManager am )
	{
		return am.isBackgroundRestricted();
	}
	
}
