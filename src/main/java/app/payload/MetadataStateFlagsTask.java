/*
 * Reads the SDK's metadata state flag set synchronously on the environment executor, and compute
 * returns it.
 */
package app.payload;

import app.strings.ResourceStrings;

import java.util.EnumSet;
import java.util.concurrent.atomic.AtomicReference;

class MetadataStateFlagsTask extends ResultTask {

    public MetadataStateFlagsTask() {}

    public EnumSet<Analytics.MetadataStateFlags> getMetadataStateFlags() {
        // Starts as an empty EnumSet, so both the disabled path and the unavailable path return
        // that empty set. Only a passing availability check replaces it with the SDK's own flag
        // set.
        final AtomicReference<EnumSet<Analytics.MetadataStateFlags>> metadataStateFlagsSet =
                new AtomicReference<>(EnumSet.noneOf(Analytics.MetadataStateFlags.class));
        Analytics.getEnvironment().getExecutor().runSync(new BaseTask() {
            @Override
            public void run() {
                if (Analytics.isDisabled("Returning the empty set of ApptimizeMetadataStateFlags.")) {
                    return;
                }

                if (!Analytics.isAvailable(ResourceStrings.lookupStringFlagged("1909"))) {
                    return;
                }

                metadataStateFlagsSet.set(Analytics.getSdk().getMetadataStateFlagSet());
            }
        });

        return metadataStateFlagsSet.get();
    }

    @Override
    public Object compute() {
        return getMetadataStateFlags();
    }
}
