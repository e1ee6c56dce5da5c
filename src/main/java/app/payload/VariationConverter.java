/*
 * Turns a parsed Variation into the FeatureValue list and Variant that make up a DecisionResult.
 * toDecision calls buildVariant, which calls toFeatureValues, then pairs the variant with the
 * decision's metrics. A string, integer or double variation whose value is null yields no variant,
 * so toDecision returns null. Payload variations expand into one experiment value per style of
 * each payload.
 */
package app.payload;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VariationConverter {
    public static DecisionResult toDecision(final ExperimentDecision experimentDecision) {
        Variant variant = null;
        variant = buildVariant(experimentDecision.variation, experimentDecision.experimentId);

        if (variant == null) {
            return null;
        } else {
            return new DecisionResult(variant, experimentDecision.metrics);
        }
    }

    public static List<FeatureValue> toFeatureValues(final Variation variation, final String experimentId) {

        List<FeatureValue> featureValues = null;
        // Each scalar variation becomes a one-element immutable list keyed by the experiment id,
        // with the same false flag, Defaults and Clock.
        if (variation instanceof Variation.BooleanValue) {
            featureValues = Collections.<FeatureValue>singletonList(new FeatureValue.BooleanValue(experimentId, ((Variation.BooleanValue) variation).getValue(), false, Defaults.INSTANCE, Clock.INSTANCE));
        } else if (variation instanceof Variation.StringValue) {
            String variationValue = ((Variation.StringValue) variation).getValue();
            // Returning null rather than an empty list is what buildVariant treats as having no
            // variant.
            if (variationValue == null) return null;
            featureValues = Collections.<FeatureValue>singletonList(new FeatureValue.StringValue(experimentId, variationValue, false, Defaults.INSTANCE, Clock.INSTANCE));
        } else if (variation instanceof Variation.IntegerValue) {
            Integer variationValue = ((Variation.IntegerValue) variation).getValue();
            if (variationValue == null) return null;
            featureValues = Collections.<FeatureValue>singletonList(new FeatureValue.IntegerValue(experimentId, variationValue, false, Defaults.INSTANCE, Clock.INSTANCE));
        } else if (variation instanceof Variation.DoubleValue) {
            Double variationValue = ((Variation.DoubleValue) variation).getValue();
            if (variationValue == null) return null;
            featureValues = Collections.<FeatureValue>singletonList(new FeatureValue.DoubleValue(experimentId, variationValue, false, Defaults.INSTANCE, Clock.INSTANCE));
        } else if (variation instanceof Variation.PayloadValue) {
            Variation.PayloadValue payloadVariation = (Variation.PayloadValue) variation;
            // This list is mutable and is empty when there are no payloads or styles; each value
            // wraps its own style instead of the experiment id.
            featureValues = new ArrayList<FeatureValue>();
            for (final WysiwygPayload payload : payloadVariation.getPayloads()) {
                for (final Experiment style : payload.metadata.styles) {
                    featureValues.add(new FeatureValue.ExperimentValue(style, Defaults.INSTANCE, Clock.INSTANCE));
                }
            }
        } else {
            // Any other subtype, and a null variation, ends here.
            throw new IllegalArgumentException("Unrecognized type of Variation");
        }

        return featureValues;
    }

    private static Variant buildVariant(final Variation variation, final String experimentId) {
        final long variationId = variation.getId();
        // Example: id 42 gives the name "Variant 42".
        final String variationName = "Variant " + String.valueOf(variationId);
        final List<FeatureValue> featureValues = toFeatureValues(variation, experimentId);
        // a variation without a value yields no variant
        if (featureValues == null) return null;
        // Only the id, experiment id, name and feature values come from the variation; the nulls
        // and the two trailing 1 values are the same for every variant.
        final Variant newVariant = new Variant(Defaults.INSTANCE, Clock.INSTANCE,
                variationId,
                null,
                experimentId,
                null,
                variationName,
                featureValues,
                null,
                1,
                1);

        return newVariant;
    }

}
