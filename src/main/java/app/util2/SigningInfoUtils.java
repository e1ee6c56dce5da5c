package app.util2;

import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/** Signing-certificate extraction helpers for API 28+. */
public final class SigningInfoUtils {

    /** @return the signing certificate history of the given {@link SigningInfo} */
    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.P)
    public static Signature[] getSigningCertificateHistory(@NonNull SigningInfo signingInfo) {
        // Callers must already be on API 28 or later. The result can be null and must be checked.
        return signingInfo.getSigningCertificateHistory();
    }

}
