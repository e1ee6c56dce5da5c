/*
 * Loads a whole resource as one sample. It declares sampleFormat on track 0 of trackType, then
 * copies bytes from the DataSource into that track until sampleData returns -1. It then writes one
 * sample at startTimeUs spanning all of bytesLoaded and sets loadCompleted. cancelLoad does
 * nothing, so a running load ends only when input ends or a call throws.
 */
package app.chunk;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

import extractor.DefaultExtractorInput;
import extractor.TrackOutput;
import upstream.DataSources;

@Deprecated
public final class SingleSampleChunk extends BaseMediaChunk {

    public final int trackType;
    public final Format sampleFormat;

    public long bytesLoaded;
    public boolean loadCompleted;

    public SingleSampleChunk(DataSource dataSource, DataSpec dataSpec, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs, long chunkIndex, int trackType, Format sampleFormat) {
        super(dataSource, dataSpec, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs, -9223372036854775807L, -9223372036854775807L, chunkIndex);
        this.trackType = trackType;
        this.sampleFormat = sampleFormat;
    }

    @Override
    public boolean isLoadCompleted() {
        return loadCompleted;
    }

    @Override
    public void load() throws IOException {
        BaseMediaChunkOutput output = getOutput();
        output.setSampleOffsetUs(0);
        TrackOutput trackOutput = output.track(0, trackType);
        trackOutput.format(sampleFormat);
        try {
            DataSpec spec = dataSpec.subrange(bytesLoaded);
            long length = dataSource.open(spec);
            // Shift a known length so it counts from the chunk start like bytesLoaded: 300 loaded
            // plus 700 left gives 1000.
            if (length != -1) {
                length += bytesLoaded;
            }
            DefaultExtractorInput input = new DefaultExtractorInput(dataSource, bytesLoaded, length);
            int bytesRead = 0;
            // bytesRead starts at 0, so the first pass adds nothing; each pass adds the previous
            // count, and -1 ends the loop without being added.
            while (bytesRead != -1) {
                bytesLoaded += bytesRead;
                bytesRead = trackOutput.sampleData(input, Integer.MAX_VALUE, true);
            }
            int sampleSize = (int) bytesLoaded;
            // The whole sample is written as one key frame.
            trackOutput.sampleMetadata(startTimeUs, 1, sampleSize, 0, null);
        } finally {
            DataSources.closeQuietly(dataSource);
        }
        // Not reached if anything above throws, so loadCompleted stays false in that case.
        loadCompleted = true;
    }

    @Override
    public void cancelLoad() {
    }
}
