package app.util2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.strings.StringLookup;

import app.callbacks.PackageFlags;
import app.callbacks.PackageInfos;

/**
 * Typed accessors for commonly used Android system services, plus convenience checks.
 * Lookups throw {@link UnsupportedOperationException} when the service is unavailable.
 */
public final class AndroidServices {

    /** Non-null {@link ConnectivityManager} or {@link UnsupportedOperationException} */
    @NonNull
    public static ConnectivityManager getConnectivityManager(@NonNull Context context) throws UnsupportedOperationException {
        // The permission check comes before the service lookup, so a missing permission always
        // throws, even when the service exists.
        if (!AppInfoUtils.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
            throw new UnsupportedOperationException("Missing permission ACCESS_NETWORK_STATE");
        }
        final ConnectivityManager tm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (tm == null) {
            // The message text comes from the string lookup and is passed through unchanged.
            throw new UnsupportedOperationException(StringLookup.lookupStringFlagged("16065"));
        }
        return tm;
    }

    /** Non-null {@link DisplayMetrics} or {@link UnsupportedOperationException} */
    @NonNull
    public static DisplayMetrics getDisplayMetrics(@NonNull Context context) throws UnsupportedOperationException {
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (dm == null) {
            throw new UnsupportedOperationException("Cannot retrieve DisplayMetrics");
        }
        return dm;
    }

    /** @return The signing certificates of the given package */
    @NonNull
    @SuppressLint("PackageManagerGetSignatures")
    public static Signature[] getSigningCertificates(@NonNull Context context, @NonNull String packageName) {
        // Each branch uses the signing API for its SDK level: a flags object on 33 and up, int
        // flags with SigningInfo on 28 to 32, and GET_SIGNATURES below 28.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                final PackageInfo packageInfo = PackageInfos.getPackageInfo(context.getPackageManager(),
                        packageName, PackageFlags.packageInfoFlags(PackageManager.GET_SIGNING_CERTIFICATES));
                // Only packageInfo.signingInfo is read, so a null SigningInfo drops through to the
                // empty-array fallback.
                final SigningInfo signingInfo = PackageInfoUtils.getSigningInfo(packageInfo);
                if (signingInfo != null) {
                    return SigningInfoUtils.getSigningCertificateHistory(signingInfo);
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName,
                        PackageManager.GET_SIGNING_CERTIFICATES);
                final SigningInfo signingInfo = PackageInfoUtils.getSigningInfo(packageInfo);
                if (signingInfo != null) {
                    return SigningInfoUtils.getSigningCertificateHistory(signingInfo);
                }
            } else {
                final  PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName,
                        PackageManager.GET_SIGNATURES);
                // Below API 28 the signatures array is returned as is and is not checked for null.
                return packageInfo.signatures;
            }
        } catch (Throwable e) {}
        // Every failed or empty path ends here, including a missing package or any thrown error.
        return new Signature[0];
    }

    /** Non-null {@link WindowManager} or {@link UnsupportedOperationException} */
    @NonNull
    public static WindowManager getWindowManager(@NonNull Context context) throws UnsupportedOperationException {
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            throw new UnsupportedOperationException("Cannot retrieve WindowManager");
        }
        return wm;
    }

    /**
     * Checks if the device is currently connected to the network
     *
     * <p>Returns true when the check cannot be made
     */
    public static boolean isNetworkConnected(@NonNull Context context) {
        // This method treats the check as impossible and answers true when the looked-up
        // permission is missing.
        final boolean hasPermission = AppInfoUtils.hasPermission(context, StringLookup.lookupStringFlagged("16066"));
        if (!hasPermission) {
            return true;
        }
        try {
            final ConnectivityManager tm = getConnectivityManager(context);
            final NetworkInfo ni = tm.getActiveNetworkInfo();
            // No active network, or a network that is not connected, gives false. Errors give
            // true.
            return ni != null && ni.isConnected();
        } catch (Throwable ignore) {}
        return true;
    }

    /**
     * Tests whether a package is installed and signed with the given signature
     *
     * @param pkgName    The package name to check
     * @param hexHash    The hex-encoded signature; if blank, any signature matches
     * @param context    The context
     * @return true if the package is installed with the given signature
     */
    public static boolean hasSignature(@NonNull final Context context,
                                       @NonNull final String pkgName, final String hexHash) {
        try {
            final Signature[] signatures = getSigningCertificates(context, pkgName);
            // A null array throws here and is caught, so it also ends as false.
            if (signatures.length < 1) {
                return false;
            }
            // A blank hash, including one of only whitespace, accepts any package that has at
            // least one certificate.
            if (StringUtils.isBlank(hexHash)) {
                return true;
            }
            for (final Signature signature : signatures) {
                // toCharsString is the hex form of the whole encoded certificate. The comparison
                // is an exact, case-sensitive match against it, not against a digest.
                final String signatureString = signature.toCharsString();
                if (hexHash.equals(signatureString)) {
                    return true;
                }
            }
        } catch (Throwable ignore) {}
        return false;
    }

}
