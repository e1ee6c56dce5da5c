/*
 * Declares a chunk cursor: next() advances and returns a boolean, and two getters give the current
 * chunk's start and end times.
 */
package app.chunk;

import java.util.NoSuchElementException;

@Deprecated
public interface ChunkIterator {

    /**
     * EMPTY is one stateless shared instance whose next() is always false and whose getters throw
     * NoSuchElementException.
     */
    ChunkIterator EMPTY = createEmpty();

    static ChunkIterator createEmpty() {
        return new ChunkIterator() {
            @Override
            public long getChunkStartTimeUs() {
                throw new NoSuchElementException();
            }

            @Override
            public long getChunkEndTimeUs() {
                throw new NoSuchElementException();
            }

            @Override
            public boolean next() {
                return false;
            }
        };
    }

    long getChunkStartTimeUs();

    long getChunkEndTimeUs();

    boolean next();

}
