/*
 * Reads and writes Bundle strings treating null or blank as absent, and builds category screen
 * arguments where a non-blank zip code also sets the push or deep link flag.
 */
package app.support

import android.os.Bundle
import androidx.core.os.bundleOf
import app.strings.StringLookup

internal fun Bundle.getStringOrNull(key: String): String? {
    val value = getString(key)
    return if (value.isNullOrBlank()) null else value
}

/**
 * A blank zipCode adds neither key, just like null, while occasionCode is stored even when it is
 * null.
 */
internal fun createCategoryArgs(redirectUrl: String?, occasionCode: String? = null, zipCode: String? = null): Bundle {
    val bundle = bundleOf("categoryUrl" to redirectUrl, StringLookup.lookup("11892") to occasionCode)
    zipCode?.takeIf { it.isNotBlank() }?.let {
        bundle.putStringIfNotBlank("initialZipCode", it)
        bundle.putBoolean("is_from_push_or_deep_link", true)
    }

    return bundle
}

internal fun Bundle.putStringIfNotBlank(key: String, value: String?) {
    if (!value.isNullOrBlank()) {
        putString(key, value)
    }
}
