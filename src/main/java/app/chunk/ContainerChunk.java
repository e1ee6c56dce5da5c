/*
 * Streams one chunk's bytes from its DataSource into a ChunkExtractor. load() hands the extractor
 * the output from setOutput only while bytesLoaded is 0, so setOutput belongs before the first
 * load(). bytesLoaded keeps progress across calls, so a later load() reopens the source at
 * subrange(bytesLoaded) and goes on from there. cancelLoad sets a volatile flag, so a call from
 * another thread is seen by the read loop between extractor reads.
 */
package app.chunk;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

import extractor.DefaultExtractorInput;
import extractor.ExtractorInput;
import upstream.DataSources;

@Deprecated
public final class ContainerChunk extends StorageFactory {

    public final ChunkExtractor chunkExtractor;

    public long bytesLoaded;
    public ChunkExtractor.TrackOutputProvider output;
    public volatile boolean loadCanceled;

    public ContainerChunk(DataSource dataSource, DataSpec dataSpec, Format trackFormat, int trackSelectionReason, Object trackSelectionData, ChunkExtractor chunkExtractor) {
        super(dataSource, dataSpec, 2, trackFormat, trackSelectionReason, trackSelectionData, -9223372036854775807L, -9223372036854775807L);
        this.chunkExtractor = chunkExtractor;
    }

    public void setOutput(ChunkExtractor.TrackOutputProvider trackOutputProvider) {
        output = trackOutputProvider;
    }

    @Override
    public void load() throws IOException {
        // Initialize the extractor only on a fresh start; a resumed load keeps the extractor's
        // earlier state.
        if (bytesLoaded == 0) {
            chunkExtractor.init(output, -9223372036854775807L, -9223372036854775807L);
        }
        try {
            DataSpec spec = dataSpec.subrange(bytesLoaded);
            ExtractorInput input = new DefaultExtractorInput(dataSource, spec.g, dataSource.open(spec));
            try {
                while (!loadCanceled && chunkExtractor.read(input)) {
                }
            } finally {
                // Runs on success, cancel or exception: input position 1500 with dataSpec.g at
                // 1000 stores 500.
                bytesLoaded = input.getPosition() - dataSpec.g;
            }
        } finally {
            DataSources.closeQuietly(dataSource);
        }
    }

    @Override
    public void cancelLoad() {
        loadCanceled = true;
    }
}
