/*
 * Wraps a copied Bytes as secret material; fromBytes needs a non-null KeyAccess, but only checks
 * that one is present.
 */
package crypto.secret;

import keys.KeyAccess;

public final class SecretBytes {
    public final Bytes bytes;

    public SecretBytes(Bytes bytes) {
        this.bytes = bytes;
    }

    public static SecretBytes fromBytes(byte[] data, KeyAccess access) {

        if (access == null) {
            throw new NullPointerException("SecretKeyAccess required");
        }
        return new SecretBytes(Bytes.of(data));
    }

    public int size() {

        return this.bytes.length();
    }
}
