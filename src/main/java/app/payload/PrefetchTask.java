/*
 * Walks the task's URL list in order and starts a fetch for each URL, handing this task to the
 * callback so it can reach the prefetcher and key.
 */
package app.payload;

import java.util.List;

/**
 * Queued task that will prefetch new metadata.
 */
class PrefetchTask extends BaseTask {

  final MetadataPrefetcher prefetcher;
  final List urls;
  final MetadataFetcher fetcher;
  final String key;

  public PrefetchTask(MetadataPrefetcher prefetcher, List urls, MetadataFetcher fetcher,
                      String key) {
    this.prefetcher = prefetcher;
    this.urls = urls;
    this.fetcher = fetcher;
    this.key = key;
  }

  @Override
  public void run() {
    // The loop does not stop after the first URL; every entry is fetched, and each start is marked
    // before its fetch.
    for(Object uri : urls) {
      String currentLocation = (String)uri;
      try {
        Logger.debug(MetadataPrefetcher.getTag(),
            "PrefetchMetadata from  "  + currentLocation);

        MetadataPrefetcher.markStarted(prefetcher);
        fetcher.fetch(currentLocation, "0", new PrefetchCallback(this));
      } catch (Exception e){
        Logger.warning(MetadataPrefetcher.getTag(),
            "PrefetchMetadata failure: " + e.getMessage());
        // A thrown exception ends only that fetch as failed, and the loop moves on to the next
        // URL.
        MetadataPrefetcher.finishFetch(prefetcher, false /* success */);
      }
    }
  }
}
