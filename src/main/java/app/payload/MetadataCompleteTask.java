/*
 * Forwards the end of a metadata download to the prefetcher's experiment manager, when one is set,
 * then signals completion on the prefetcher.
 */
package app.payload;

/**
 * Tells the experiment manager that the metadata download is complete.
 */
class MetadataCompleteTask extends BaseTask {

  final MetadataPrefetcher prefetcher;

  public MetadataCompleteTask(MetadataPrefetcher prefetcher) {
    this.prefetcher = prefetcher;
  }

  @Override
  public void run() {
    Logger.debug(MetadataPrefetcher.getTag(),
        "experimentManager.metadataDownloadComplete");
    // The manager is looked up again for the call; a null manager skips only the forwarding.
    if (MetadataPrefetcher.getExperimentManager(prefetcher) != null) {
      MetadataPrefetcher.getExperimentManager(prefetcher).onMetadataDownloadComplete();
    }

    MetadataPrefetcher.notifyComplete(prefetcher);
  }
}
