/*
 * Returns a package's full version code as a long via PackageInfo.getLongVersionCode.
 */
package app.callbacks;

import android.content.pm.PackageInfo;

public final class VersionCodes
{
	public static final long getLongVersionCode( PackageInfo packageInfo )
	{
		return packageInfo.getLongVersionCode();
	}
	
}
