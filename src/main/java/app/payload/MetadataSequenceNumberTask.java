/*
 * Reads the metadata sequence number synchronously on the environment executor, and compute
 * returns it as a boxed Integer.
 */
package app.payload;

import java.util.concurrent.atomic.AtomicReference;

class MetadataSequenceNumberTask extends ResultTask {

    public MetadataSequenceNumberTask() {}

    public Integer getMetadataSequenceNumber() {
        // Defaults to 0, so the caller gets 0 when the SDK is not available. There is no disabled
        // check here, unlike the other result tasks.
        final AtomicReference<Integer> metadataSequenceNumber = new AtomicReference<>(0);
        Analytics.getEnvironment().getExecutor().runSync(new BaseTask() {
            @Override
            public void run() {
                if (Analytics.isAvailable("getMetadataSequenceNumber")) {
                    metadataSequenceNumber.set(Analytics.getSdk().getMetadataSequenceNumber());
                }
            }
        });

        return metadataSequenceNumber.get();
    }

    @Override
    public Object compute() {
        return getMetadataSequenceNumber();
    }
}
