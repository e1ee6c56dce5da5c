package app.crypto.cmac;

import java.util.Arrays;

public final class CmacBlocks {
    private static final int BLOCK_SIZE_BYTES = 16;

    // Appends the 0x80 marker and zero-fills up to a full block.
    public static byte[] pad(byte[] x) {
        // Only partial blocks are padded. An empty input becomes 0x80 followed by 15 zero bytes.
        if (x.length >= BLOCK_SIZE_BYTES) {
            throw new IllegalArgumentException("x must be smaller than a block.");
        }
        // For a 3-byte input, bytes 0 to 2 are copied, byte 3 becomes 0x80 and bytes 4 to 15 stay
        // zero.
        byte[] out = Arrays.copyOf(x, BLOCK_SIZE_BYTES);
        out[x.length] = (byte) 0x80;
        return out;
    }

    // Shifts the block left by one bit and reduces with 0x87 when the top bit was set.
    public static byte[] doubleBlock(byte[] val) {
        if (val.length != BLOCK_SIZE_BYTES) {
            throw new IllegalArgumentException("value must be a block.");
        }
        byte[] d = new byte[BLOCK_SIZE_BYTES];
        for (int i = 0; i < BLOCK_SIZE_BYTES; i++) {
            d[i] = (byte) (val[i] << 1 & 0xfe);
            if (i < BLOCK_SIZE_BYTES - 1) {
                // Carries the top bit of the next byte into this byte's low bit. Sign extension
                // makes >> 7 yield -1 for a set bit, and the & 0x01 reduces that to 1.
                d[i] |= (byte) (val[i + 1] >> 7 & 0x01);
            }
        }
        // The byte is sign-extended before the shift, so val[0] >> 7 is 0 or -1, and masking gives
        // 0 or 0x87. The constant is XORed in only when the top bit shifted out of the block was
        // set.
        d[BLOCK_SIZE_BYTES - 1] ^= (byte) (val[0] >> 7 & 0x87);
        return d;
    }
}
