/*
 * Keeps an in-memory list of named, versioned features, each with an on/off flag, and answers
 * queries about them for the SDK and for a web view. setApiFeatures fills the list, by default
 * with four entries, and registers the first manager as the one getInstance returns, so it must
 * run before getInstance yields anything or lookups find entries. Lookups scan the list in order,
 * matching by name or by name and version. Updates only flip the flag on entries already present,
 * and changes to "card-scanning" are dropped unless the build flag allows card scanning.
 * handleGetApiFeatures serializes the whole list into a reply to the web view message that asked
 * for it.
 */
package features

import app.strings.StringLookup
import com.quanenix.mobile.sdk.core.controller.NativeFunctionsController
import app.sdk.core.di.ParentComponent
import app.sdk.core.di.createEventBuilder
import app.sdk.core.di.reportEvent
import com.quanenix.mobile.sdk.core.log.error
import app.util.BuildConfigFlags
import app.util.JsonSerializer
import app.util.WeakReferenceDelegate
import app.webview.message.WebViewMessage

/**
 * Manages the API features of the SDK.
 *
 * Default features:
 *      - card-scanning, version 1 (disabled)
 *      - 3ds-browser, version 1 (enabled)
 *      - a further feature in version 1 (enabled) and version 2 (disabled)
 *
 */
public class ApiFeaturesManager internal constructor(parentComponent: ParentComponent?) : ParentComponent {

    // region ParentComponent overrides

    override var parentComponent: ParentComponent? by WeakReferenceDelegate(parentComponent)

    // endregion

    // region Static

    companion object {
        // Set only by the first setApiFeatures call on any manager; later managers never replace
        // it.
        private var instance: ApiFeaturesManager? = null
        const val THREE_DS_BROWSER = "3ds-browser"
        const val INTERNAL_BROWSER = "internal-browser"

        @JvmField
        val FEATURE_NAME = StringLookup.lookupStringFlagged("14297")

        public fun getInstance(): ApiFeaturesManager? {
            return instance
        }

        // Builds a fresh list on each call, so every manager using the default gets its own
        // feature objects; the last two entries share one looked-up name and differ only in
        // version and flag.
        private fun createDefaultFeatures(): ArrayList<ApiFeature> {
            val versionedFeatureName = StringLookup.lookupStringFlagged("14263")
            return arrayListOf(
                ApiFeature(
                    "card-scanning",
                    1,
                    false
                ),
                ApiFeature(
                    THREE_DS_BROWSER,
                    1,
                    true
                ),
                ApiFeature(
                    versionedFeatureName,
                    1,
                    true
                ),
                ApiFeature(
                    versionedFeatureName,
                    2,
                    false
                )
            )
        }
    }

    // endregion

    // region Variables

    private var apiFeatures: ArrayList<ApiFeature> = ArrayList()
    // endregion

    // region Functions

    public fun getFeaturesByName(apiFeatureName: String): MutableList<ApiFeature> {
        // The returned list is new, but its entries are the manager's own objects, so changing
        // their flag changes the manager's state.
        val result: ArrayList<ApiFeature> = ArrayList()
        for (feature in this.apiFeatures) {
            if (feature.name == apiFeatureName) {
                result.add(feature)
            }
        }
        return result
    }

    internal fun findFeature(apiFeatureName: String, version: Int): ApiFeature? {
        for (feature in this.apiFeatures) {
            if (feature.name == apiFeatureName && feature.version == version) {
                return feature
            }
        }
        return null
    }

    internal fun updateFeature(apiFeature: ApiFeature) {
        if (apiFeature.name == "card-scanning" &&
            !BuildConfigFlags.isCardScanningEnabled()
        ) {
            return
        }

        // Try to update feature if existing
        val feature = findFeature(apiFeature.name, apiFeature.version)
        // An update for a name and version not in the list is ignored rather than added.
        feature?.enabled = apiFeature.enabled
    }

    /**
     * Hands out the backing list itself, not a copy.
     */
    public fun getFeatures(): Collection<ApiFeature> {
        return apiFeatures
    }

    public fun setFeatureEnabled(featureName: String, enabled: Boolean) {
        if (featureName == "card-scanning" &&
            !BuildConfigFlags.isCardScanningEnabled()
        ) { return }
        val features = getFeaturesByName(featureName)
        for (feature in features) {
            feature.enabled = enabled
        }
    }

    public fun isFeatureEnabled(apiFeatureName: String, version: Int): Boolean {
        val feature = findFeature(apiFeatureName, version)
        return feature?.enabled ?: false
    }

    /**
     * With the defaults for the versioned name, version 1 is enabled and version 2 is disabled, so
     * the result is 1. Enabling version 2 gives 2, and with none enabled the result is null.
     */
    public fun getMaxVersion(apiFeatureName: String): Int? {
        val enabledFeatures: ArrayList<ApiFeature> = ArrayList()
        for (feature in this.apiFeatures) {
            if (feature.name == apiFeatureName &&
                feature.enabled) {
                enabledFeatures.add(feature)
            }
        }

        var max: ApiFeature? = null
        for (feature in enabledFeatures) {
            if ((max == null) || (max.version < feature.version)) {
                max = feature
            }
        }

        return max?.version
    }

    public fun handleGetApiFeatures(
        message: WebViewMessage,
        nativeFunctionsController: NativeFunctionsController
    ) {
        try {
            nativeFunctionsController.sendMessage(
                WebViewMessage(
                    "getApiFeaturesResponse",
                    nativeFunctionsController.getName(),
                    message.sender,
                    message.messageId,
                    mapOf("features" to JsonSerializer.toJson(apiFeatures))
                )
            )
        } catch (e: Throwable) {
            // The error text is the looked-up prefix followed directly by the exception message;
            // any failure while serializing or sending is logged and reported as an event, not
            // rethrown.
            val errorMsg = "${StringLookup.lookupStringFlagged("14299")}${e.message}"
            error(this, errorMsg)
            reportEvent(this, createEventBuilder(this,
                "failedToRespondToGetApiFeatures", errorMsg))
        }
    }

    public fun setApiFeatures(apiFeatures: ArrayList<ApiFeature> = createDefaultFeatures()) {
        // Copies the list so later changes to the caller's list do not reach the manager, though
        // the feature objects themselves are shared.
        this.apiFeatures = ArrayList(apiFeatures)
        if (instance == null) {
            instance = this
        }
    }

    // endregion
}
