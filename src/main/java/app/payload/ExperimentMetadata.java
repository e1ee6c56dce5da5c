package app.payload;

import app.strings.StringLookup;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class represents the metadata JSON with the experiment information
 */
public abstract class ExperimentMetadata {

  /**
   * Consumes the incoming metadata body
   */
  public static ExperimentMetadata parse(JSONObject metadata,
                                         ClientConfig config)
      throws JSONException, MetadataException {

    // getInt throws JSONException when schemaVersion is missing or not numeric, so that case never
    // reaches the version check.
    int schemaVersion = metadata.getInt("schemaVersion");
    // Only schema version 4 is accepted; any other value is rejected before the body is parsed.
    if (schemaVersion != 4) {
      throw new MetadataException(
          StringLookup.lookupStringFlagged("2454"));
    }

    return MetadataParser.parse(metadata, config);
  }

  /**
   * Returns an equivalent json object to this metadata
   */
  public abstract JSONObject toJson() throws JSONException;

  /**
   * Retrieves a list of parsed experiments.
   */
  public abstract List<Experiment> getExperiments();

  /**
   * Retrieves the list of urls supplied by the metadata
   */
  public abstract List<String> getUrls();

  /**
   * Retrieves the schema version supplied by the metadata
   */
  public abstract int getSchemaVersion();
}
