package app.callbacks;

import android.content.pm.PackageManager;

public final class PackageFlags
{
	public static final PackageManager.PackageInfoFlags packageInfoFlags( long flags )
	{
		if ( 1 == 0 )
		{
			int i = 1 & 1;
		}
		// PackageInfoFlags exists only from API level 33; the long passes through unchanged.
		return PackageManager.PackageInfoFlags.of( flags );
	}
	
}
