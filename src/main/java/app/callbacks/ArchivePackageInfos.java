/*
 * Reads package information from an archive file by passing the path and flags straight to
 * PackageManager.getPackageArchiveInfo.
 */
package app.callbacks;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class ArchivePackageInfos
{
	public static final PackageInfo getPackageArchiveInfo( PackageManager pm, String archiveFilePath, PackageManager.PackageInfoFlags packageInfoFlags )
	{
		return pm.getPackageArchiveInfo( archiveFilePath, packageInfoFlags );
	}
	
}
