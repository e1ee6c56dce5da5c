/*
 * Runs one full metadata download, but only when the network reports it is available. It first
 * passes the downloading, downloaded and will-download states to the prefetcher, then tries every
 * URL through the prefetcher, and logs and reports a failure if none worked. Last, it signals
 * completion and records the download result in the downloaded state.
 */
package app.payload;

/**
 * Performs full metadata downloads and logs an error when every URL fails.
 */
class DownloadMetadataTask extends BaseTask {

  final MetadataPrefetcher prefetcher;
  final ClientConfig config;

  public DownloadMetadataTask(MetadataPrefetcher prefetcher, ClientConfig config) {
    this.prefetcher = prefetcher;
    this.config = config;
  }

  @Override
  public void run() {
    boolean result;

    // When offline, the task returns before touching any state, so no completion is signalled.
    if (!config.getNetwork().isAvailable()) {
      return;
    }

    MetadataPrefetcher.updateState(prefetcher, MetadataPrefetcher.PrefetchState.IsDownloading, true,
        MetadataPrefetcher.PrefetchState.Downloaded, true,
        MetadataPrefetcher.PrefetchState.WillDownload, false);

    // Try to download new metadata from the available URLs
    result = MetadataPrefetcher.tryDownloadFromAllUrls(prefetcher);
    if (!result) {
      Logger.error(MetadataPrefetcher.getTag(), "Failed to download metadata from all "
          + "available URLs");

      prefetcher.onDownloadFailed();
    }

    MetadataPrefetcher.notifyComplete(prefetcher);

    MetadataPrefetcher.updateState(prefetcher, MetadataPrefetcher.PrefetchState.IsDownloading, false,
        MetadataPrefetcher.PrefetchState.Downloaded, result);
  }
}
