package app.util2;

import android.content.pm.PackageInfo;
import android.content.pm.SigningInfo;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * Accessor for {@code PackageInfo.signingInfo} (API 28+).
 */
public final class PackageInfoUtils {

    /** @return the {@link SigningInfo} of the package or null if not available */
    @RequiresApi(api = Build.VERSION_CODES.P)
    @Nullable
    public static SigningInfo getSigningInfo(@NonNull PackageInfo packageInfo) {
        // This is null unless the PackageInfo was fetched with GET_SIGNING_CERTIFICATES.
        return packageInfo.signingInfo;
    }

}
