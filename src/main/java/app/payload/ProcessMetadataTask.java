/*
 * Turns one received metadata body into experiments. An optional validator may reject the body
 * first. The parser then builds the experiment set, which is handed, with the response's ETag and
 * the task's key, to the experiment manager. A rejection or either caught exception finishes the
 * fetch as failed; reaching the end of the handoff finishes it as successful.
 */
package app.payload;

import app.strings.StringLookup;

import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Processes metadata and extracts valid experiments.
 */
class ProcessMetadataTask extends BaseTask {

  final MetadataPrefetcher prefetcher;
  final JSONObject json;
  final HttpURLConnection connection;
  final String key;

  public ProcessMetadataTask(MetadataPrefetcher prefetcher, JSONObject json,
                             HttpURLConnection connection, String key) {
    this.prefetcher = prefetcher;
    this.json = json;
    this.connection = connection;
    this.key = key;
  }

  @Override
  public void run() {
    try {
      if (MetadataPrefetcher.getValidator(prefetcher) != null) {
        MetadataPrefetcher.getValidator(prefetcher).check(json);
        // A rejected body stops here before parsing, so the experiment manager never sees it.
        if (MetadataPrefetcher.getValidator(prefetcher).isRejected()) {
          MetadataPrefetcher.finishFetch(prefetcher, false /* success */);
          return;
        }
      }

      // Generate set of experiments based on metadata JSON
      MetadataParser experiments =
          MetadataParser.parse(json, MetadataPrefetcher.getClientConfig(prefetcher));

      // Save the value of the ETag
      String etag = connection.getHeaderField("ETag");

      Logger.debug(MetadataPrefetcher.getTag(),
          "call experimentManager.processNewPermanentMetaData");

      // Without an experiment manager the parsed set is dropped, yet the fetch is still finished
      // as successful.
      if (MetadataPrefetcher.getExperimentManager(prefetcher) != null) {
        MetadataPrefetcher.getExperimentManager(prefetcher).processNewMetadata(experiments, key,
            etag);
      }

      MetadataPrefetcher.finishFetch(prefetcher, true /* success */);
    } catch (JSONException e) {
      // Malformed JSON from either validation or parsing is logged and ends the fetch as failed.
      Logger.error(MetadataPrefetcher.getTag(),
          StringLookup.lookupStringFlagged("1894"), e);
      MetadataPrefetcher.finishFetch(prefetcher, false /* success */);
    } catch (MetadataException e) {
      Logger.error(MetadataPrefetcher.getTag(), "Metadata was invalid.", e);
      MetadataPrefetcher.finishFetch(prefetcher, false /* success */);
    }
  }
}
