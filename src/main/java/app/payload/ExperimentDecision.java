/*
 * Holds one parsed experiment decision: the experiment id, the selected variation and its metrics.
 * fromJson reads the three parts and passes them to the constructor, which rejects a null for any
 * of them.
 */
package app.payload;

import app.strings.ResourceStrings;

import org.json.JSONException;
import org.json.JSONObject;

public class ExperimentDecision {
    public final String experimentId;
    public final Variation variation;
    public final Metrics metrics;

    public ExperimentDecision(String experimentId, Variation variation, Metrics metrics) {
        this.experimentId = experimentId;
        this.variation = variation;
        this.metrics = metrics;
        // Any null argument fails construction with a bare NullPointerException, so every built
        // decision carries all three parts.
        if (experimentId == null || variation == null || metrics == null) throw new NullPointerException();
    }

    public static ExperimentDecision fromJson(JSONObject jsonObject) throws JSONException {
        // The id key is resolved through ResourceStrings; getString throws JSONException when that
        // key is absent.
        final String experimentId = jsonObject.getString(ResourceStrings.lookupStringFlagged("1895"));
        final Metrics metrics = Metrics.fromJson(jsonObject.getJSONObject("metrics"));
        final Variation selectedVariation = Variation.fromJson(jsonObject.getJSONObject("selectedVariation"), null);
        final ExperimentDecision experimentDecision = new ExperimentDecision(experimentId, selectedVariation, metrics);

        return experimentDecision;
    }
}
