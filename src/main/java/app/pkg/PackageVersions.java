/*
 * Reads a package's version code on both old and new API levels, and groups static wrappers for
 * the PackageManager and SigningInfo calls that only exist from API 28 in Api28Helper, so callers
 * can keep those calls behind a version check.
 */
package app.pkg;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

public final class PackageVersions {

    public static long getVersionCode(PackageInfo pkgInfo) {
        // Below API 28 only the int versionCode field exists and it widens to long; from API 28
        // getLongVersionCode is used, which also carries the versionCodeMajor bits, so a package
        // that sets them yields a larger value on newer devices.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.P ? pkgInfo.versionCode : Api28Helper.getLongVersionCode(pkgInfo);
    }

    // Calls that only exist from API 28 on
    public static class Api28Helper {

        public static boolean hasMultipleSigners(SigningInfo signingInfo) {
            return signingInfo.hasMultipleSigners();
        }

        public static long getLongVersionCode(PackageInfo packageInfo) {
            return packageInfo.getLongVersionCode();
        }

        public static Signature[] getApkContentsSigners(SigningInfo signingInfo) {
            return signingInfo.getApkContentsSigners();
        }

        public static Signature[] getSigningCertificateHistory(SigningInfo signingInfo) {
            return signingInfo.getSigningCertificateHistory();
        }

        public static boolean hasSigningCertificate(PackageManager packageManager, String packageName,
                                                    byte[] certificate, int type) {
            return packageManager.hasSigningCertificate(packageName, certificate, type);
        }
    }
}
