/*
 * Base for indexed chunks: it passes type 1 and its start and end times to StorageFactory, checks
 * trackFormat with ByteUtil.checkNotNull, and leaves isLoadCompleted to subclasses.
 */
package app.chunk;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import util.ByteUtil;

@Deprecated
public abstract class MediaChunkBase extends StorageFactory {

    public final long chunkIndex;

    public MediaChunkBase(DataSource dataSource, DataSpec dataSpec, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs, long chunkIndex) {
        super(dataSource, dataSpec, 1, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs);
        ByteUtil.checkNotNull(trackFormat);
        this.chunkIndex = chunkIndex;
    }

    public long getNextLoadPosition() {
        // An index of -1 stays -1; index 7 gives 8.
        return chunkIndex != -1 ? chunkIndex + 1 : -1;
    }

    public abstract boolean isLoadCompleted();
}
