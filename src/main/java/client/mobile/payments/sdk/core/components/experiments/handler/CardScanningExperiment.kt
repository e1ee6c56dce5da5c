/*
 * Maps a card scanning experiment onto the stored "card-scanning" feature. matchesExperiment
 * accepts only experiments whose type equals a looked-up string and whose feature is one of the
 * two known names. applyExperiment then switches that feature on or off and writes it back through
 * apiFeaturesManager.
 */
package client.mobile.payments.sdk.core.components.experiments.handler

import app.strings.StringLookup
import client.mobile.payments.sdk.core.components.experiments.Experiment
import app.sdk.core.di.ParentComponent
import app.util.BuildConfigFlags
import app.util.WeakReferenceDelegate

class CardScanningExperiment(parentComponent: ParentComponent?) :
    ExperimentHandler {

    companion object {
        const val CARD_SCANNING_ENABLE_FEATURE = "card-scanning-enable"
        const val CONTROL_FEATURE = "control"

        fun getFeatures() = features

        /**
         * matchesExperiment checks this list, so a name added here without a branch in
         * applyExperiment will match but change nothing.
         */
        private val features = listOf(
            CARD_SCANNING_ENABLE_FEATURE,
            CONTROL_FEATURE
        )
    }

    override fun matchesExperiment(experiment: Experiment): Boolean {
        return experiment.type == StringLookup.lookupStringFlagged("14651") && features.contains(experiment.feature)
    }

    override fun applyExperiment(experiment: Experiment) {

        // Nothing changes unless the build flag is on, and a missing manager or feature is skipped
        // silently by the safe calls.
        if (BuildConfigFlags.isEnabled()) {
            when (experiment.feature) {
                CARD_SCANNING_ENABLE_FEATURE -> {
                    apiFeaturesManager?.findFeature("card-scanning", 1)?.apply {
                        enabled = true
                        apiFeaturesManager?.updateFeature(this)
                    }
                }
                CONTROL_FEATURE -> {
                    apiFeaturesManager?.findFeature("card-scanning", 1)?.apply {
                        enabled = false
                        apiFeaturesManager?.updateFeature(this)
                    }
                }
            }
        }
    }

    override var parentComponent: ParentComponent? by WeakReferenceDelegate<ParentComponent>(parentComponent)
}
