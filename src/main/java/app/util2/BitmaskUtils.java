package app.util2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.strings.StringLookup;

import java.util.ArrayList;
import java.util.List;

/**
 * Bitmask encoding helpers that operate on a plain list of longs.
 */
public final class BitmaskUtils {

    /**
     * Sets the bit of each segment in a bitmask stored as a list of longs, 32 bits per entry
     */
    public static void fillBitmask(@NonNull List<Integer> segments, @NonNull final List<Long> bitmask) {
        // Segments must be non-negative, and duplicates are harmless because bits are ORed in.
        // Only the low 32 bits of each long are used. For example, segment 33 sets bit 1 of block
        // 1.
        for (int segment : segments) {
            final int blockIndex = segment / 32;
            final long additionalMask = 1L << (segment % 32);
            // The list grows with zero blocks until blockIndex is in range, and existing blocks
            // are kept.
            while (blockIndex >= bitmask.size()) {
                bitmask.add(0L);
            }
            bitmask.set(blockIndex, additionalMask | bitmask.get(blockIndex));
        }
    }

    @Nullable
    public static String toBitmaskString(@NonNull List<Integer> segments) {
        final List<Long> bitmask = new ArrayList<>();
        fillBitmask(segments, bitmask);
        if (bitmask.isEmpty()) {
            // No segments gives the looked-up string instead of an empty one.
            return StringLookup.lookupStringFlagged("15801");
        }
        final StringBuilder builder = new StringBuilder();
        for (int x = 0; x < bitmask.size(); ++x) {
            final Long block = bitmask.get(x);
            // Blocks are written as decimals joined by commas, so segments [0, 33] give "1,2".
            builder.append(block);
            if (x < bitmask.size()-1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

}
