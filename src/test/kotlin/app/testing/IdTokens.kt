package app.testing

import android.util.Base64

/** An unsigned ID token carrying the given claims, as the sign-in tests save it for a session. */
fun unsignedIdToken(claims: String): String = listOf("""{"alg":"none"}""", claims, "signature").joinToString(".") {
    Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
}
