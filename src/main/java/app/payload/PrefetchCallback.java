/*
 * Routes the outcome of one metadata fetch back to the owning task's prefetcher. A received body
 * goes to processing under the task's key. Failure, no-change and offline outcomes end the fetch
 * directly, each with its own success flag.
 */
package app.payload;

import java.net.HttpURLConnection;

import org.json.JSONObject;

/**
 * Network callback for prefetching metadata.
 */
class PrefetchCallback implements NetworkCallback {

  final PrefetchTask task;

  public PrefetchCallback(PrefetchTask task) {
    this.task = task;
  }

  @Override
  public void onSuccess(Object metadataJson, HttpURLConnection connection) {
    // The untyped callback casts to JSONObject, so a body of any other type throws
    // ClassCastException here.
    onSuccess((JSONObject)metadataJson, connection);
  }

  public void onSuccess(JSONObject metadataJson, HttpURLConnection connection) {
    MetadataPrefetcher.processMetadata(task.prefetcher, metadataJson, connection, task.key);
    Logger.info(MetadataPrefetcher.getTag(), "PrefetchMetadata received new metadata");
  }

  @Override
  public void onFailure(HttpURLConnection connection) {
    Logger.warning(MetadataPrefetcher.getTag(), "PrefetchMetadata failure");
    MetadataPrefetcher.finishFetch(task.prefetcher, false /* success */);
  }

  @Override
  public void onNoChange() {
    Logger.debug(MetadataPrefetcher.getTag(), "PrefetchMetadata no change");
    // An unchanged response is reported as success, unlike the failure and offline outcomes.
    MetadataPrefetcher.finishFetch(task.prefetcher, true /* success */);
  }

  @Override
  public void onOffline() {
    Logger.debug(MetadataPrefetcher.getTag(),
        "PrefetchMetadata in offline mode. Not prefetching metadata.");
    // The offline flag is set before the fetch is finished.
    MetadataPrefetcher.getOfflineController(task.prefetcher).setOffline(true);
    MetadataPrefetcher.finishFetch(task.prefetcher, false /* success */);
  }
}
