/*
 * Wraps a CipherKey as an AES-CMAC Mac. The constructor throws GeneralSecurityException, and
 * stores nothing, whenever the fixed non-FIPS algorithm mode reports itself unavailable; otherwise
 * it keeps the given key.
 */
package app.crypto.cmac;

import androidx.annotation.NonNull;

import app.crypto.mac.CipherKey;
import app.crypto.mac.Mac;
import app.flags.FipsStatus;

import java.security.GeneralSecurityException;

public final class AesCmac implements Mac {

    public static final @NonNull FipsStatus.Mode algorithmMode = FipsStatus.Mode.ALGORITHM_NOT_FIPS;
    public final @NonNull CipherKey cipher;

    public AesCmac(@NonNull final CipherKey cipher) throws GeneralSecurityException {
        if (!algorithmMode.isAvailable()) {
            throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
        }
        this.cipher = cipher;
    }

}
