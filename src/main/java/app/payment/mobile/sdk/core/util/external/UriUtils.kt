package app.payment.mobile.sdk.core.util.external

import android.net.Uri

import app.strings.StringLookup
import com.example.mobile.sdk.core.common.toLowerCaseSafe

// True unless the lowercased scheme is one of the listed schemes.
internal fun Uri.isUnsupportedScheme(): Boolean = !listOf(
    "javascript",
    "content",
    "file",
    StringLookup.lookupStringFlagged("14759")
).contains(scheme?.toLowerCaseSafe())
