/*
 * Builds a snapshot of app build details, integration state, natively supported features and API
 * feature names, then flattens it into string entries for analytics. fromIntegration fills each
 * field from AppInfo, NativeFunctionsController and its arguments. toMap renders the boolean as
 * text and both lists as JSON array strings, and leaves nullable values null.
 */
package app.bridge.payload

import app.strings.StringLookup
import com.quanenix.mobile.sdk.core.SdkIntegration
import com.quanenix.mobile.sdk.core.natives.NativeFunctionsController
import features.ApiFeature
import app.util.AppInfo
import app.util.CaseConverter
import com.quanenix.mobile.sdk.core.util.toJsonArray

data class SdkInfoPayload(
    val packageName: String,
    val version: String,
    val variant: String,
    val buildNumber: String,
    val buildDate: String,
    var integration: String?,
    var deprecated: Boolean?,
    val featureSet: List<String>,
    val apiFeatures: List<String>?
) : AnalyticsPayload {

    companion object {
        /**
         * Either argument may be null; the integration-derived fields or apiFeatures then stay
         * null. Duplicate feature names are dropped in first-seen order, so names a, b, a become
         * a, b.
         */
        fun fromIntegration(
            integration: SdkIntegration?,
            apiFeatures: Collection<ApiFeature>?
        ) = SdkInfoPayload(
            AppInfo.packageName,
            AppInfo.version,
            CaseConverter.convert("basic"),
            AppInfo.buildNumber.toString(),
            StringLookup.lookupStringFlagged("14248"),
            integration?.integrationType?.toString(),
            integration?.isDeprecated,
            NativeFunctionsController.supportedFeatures(),
            apiFeatures?.map { it.featureName }?.distinct()
        )
    }

    private val type = StringLookup.lookupStringFlagged("14277")

    /**
     * Keys are camel case except featureset; deprecated maps to "true", "false" or null.
     */
    override fun toMap() = mutableMapOf(
        "packageName" to packageName,
        "version" to version,
        "variant" to variant,
        "buildNumber" to buildNumber,
        StringLookup.lookupStringFlagged("14278") to buildDate,
        "integration" to integration,
        "deprecated" to deprecated?.toString(),
        "featureset" to featureSet.toJsonArray().toString(),
        "apiFeatures" to apiFeatures?.toJsonArray()?.toString()
    )

    override fun getType(): String = type

    override fun toString(): String =
        StringLookup.lookupStringFlagged("14279") + packageName + ", version=" + version + ", variant=" + variant +
            ", buildNumber=" + buildNumber + ", buildDate=" + buildDate + StringLookup.lookupStringFlagged("14280") +
            integration + ", deprecated=" + deprecated + ", featureSet=" + featureSet + ", apiFeatures=" +
            apiFeatures + ")"
}
