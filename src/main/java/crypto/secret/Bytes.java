/*
 * Keeps its own copy of a byte range and compares, hashes and prints it by content, printing as
 * hex. The factories reject a null array before copying: of copies the whole array and ofRange
 * copies a slice.
 */
package crypto.secret;

import app.strings.StringLookup;

import java.util.Arrays;

import encoding.Hex;

public final class Bytes {
    public final byte[] bytes;

    /**
     * Because of the copy, later changes to the caller's array do not reach this object; arraycopy
     * throws if the offset or length falls outside the source.
     */
    public Bytes(byte[] bytes, int offset, int length) {
        this.bytes = new byte[length];
        System.arraycopy(bytes, offset, this.bytes, 0, length);
    }

    public static Bytes of(byte[] key) {

        if (key == null) throw new NullPointerException(StringLookup.lookup("16165"));
        return ofRange(key, 0, key.length);
    }

    public static Bytes ofRange(byte[] bytes, int offset, int length) {

        if (bytes == null) throw new NullPointerException("data must be non-null");
        return new Bytes(bytes, offset, length);
    }

    public int length() {

        return this.bytes.length;
    }

    @Override
    public boolean equals(Object other) {

        if (!(other instanceof Bytes)) return false;
        return Arrays.equals(((Bytes)other).bytes, this.bytes);
    }

    @Override
    public int hashCode() {

        return Arrays.hashCode(this.bytes);
    }

    @Override
    public String toString() {

        return "Bytes(" + Hex.encode(this.bytes) + ")";
    }
}
