/*
 * Wraps a raw long flag bitmask in a PackageManager.PackageInfoFlags value via
 * PackageInfoFlags.of.
 */
package app.callbacks;

import android.content.pm.PackageManager;

public final class PackageFlags
{
	public static final PackageManager.PackageInfoFlags packageInfoFlags( long flags )
	{
		return PackageManager.PackageInfoFlags.of( flags );
	}
	
}
