/*
 * Stateless StorageFactory.ProgressCallback that passes its three long arguments, in their
 * original order, to ProgressReporter.reportProgress.
 */
package app.support;

import cache.StorageFactory;

public final class ProgressListener implements StorageFactory.ProgressCallback {
    @Override // cache.StorageFactory.ProgressCallback
    public final void onProgress(long first, long second, long third) {
        ProgressReporter.reportProgress(first, second, third);
    }
}
