/*
 * Looks up an installed package by name with the given flags; PackageManager.getPackageInfo throws
 * NameNotFoundException when no such package is installed.
 */
package app.callbacks;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageInfos
{
	public static final PackageInfo getPackageInfo( PackageManager pm, String packageName, PackageManager.PackageInfoFlags flags ) throws PackageManager.NameNotFoundException
	{
		return pm.getPackageInfo( packageName, flags );
	}
	
}
