/*
 * Wraps an experiment's reference and variate as a "setExperiment" payload that toMap emits as a
 * two-entry string map.
 */
package app.bridge.payload

import app.data.experiment.Experiment
import app.strings.StringLookup

data class ExperimentPayload(
    val reference: String?,
    val variate: String?
) : Payload {

    override val type: String = "setExperiment"

    override fun toMap(): Map<String, String?> {
        return mapOf(
            StringLookup.lookupFlaggedString("14438") to reference,
            "variate" to variate
        )
    }

    companion object {
        fun fromExperiment(experiment: Experiment?): ExperimentPayload {
            // A null experiment gives a payload with both values null.
            return ExperimentPayload(experiment?.getReference(), experiment?.getVariate())
        }
    }
}
