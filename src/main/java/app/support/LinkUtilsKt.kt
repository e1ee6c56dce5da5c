/*
 * Builds legal-page URLs and a deep link from string resources, and reads or strips query
 * parameters on links; every builder needs Koin started, since resources come from it.
 */
@file:JvmName("LinkUtilsKt")

package app.support

import android.content.res.Resources
import android.net.Uri
import app.resources.R
import app.cart.model.Brand as Brand2
import encoded.strings.ResourceStrings
import org.koin.mp.KoinPlatformTools

/**
 * Resolved from Koin's global context on first access, then reused for the rest of the process.
 */
private val resources: Resources by lazy {
    KoinPlatformTools.defaultContext().get().get<Resources>()
}

fun termsAndConditionsUrl(): String {
    return Uri.parse(resources.getString(R.string.links_terms_and_conditions_url)).buildUpon()
        .appendQueryParameter("isRedirectToExternalBrowser", "true")
        .build().toString()
}

fun privacyStatementUrl(): String {
    return Uri.parse(resources.getString(R.string.links_privacy_statement_url)).buildUpon()
        .appendQueryParameter(ResourceStrings.lookupStringFlagged("11696"), "true")
        .build().toString()
}

val Uri.isRedirectToExternalBrowser: Boolean
    get() {
        // parseBoolean yields true only for the text true in any letter case, so a missing
        // parameter reads as false.
        return java.lang.Boolean.parseBoolean(getQueryParameter(ResourceStrings.lookupStringFlagged("11698")))
    }

fun termsAndConditionsDeepLink(): String {
    return Uri.Builder()
        .scheme(resources.getString(R.string.scheme_android_app))
        .authority(resources.getString(R.string.host_deep_link_default))
        .appendPath("terms-and-conditions-modal")
        .appendQueryParameter("brand", Brand2.FLOWERS.serverName)
        .build().toString()
}

fun Uri.removeQueryParameter(parameterKey: String): String {
    val builder: Uri.Builder = this.buildUpon()
    builder.clearQuery()
    // Rebuilds the query without the key, matched ignoring case: for a=1&B=2&c=3 and key b the
    // result is a=1&c=3; a repeated name keeps only its first value.
    for (param in this.queryParameterNames) {
        if (!param.equals(parameterKey, true)) {
            builder.appendQueryParameter(param, this.getQueryParameter(param))
        }
    }
    return builder.build().toString()
}
