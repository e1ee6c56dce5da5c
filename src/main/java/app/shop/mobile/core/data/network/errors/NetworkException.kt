/*
 * An IllegalStateException subtype whose message and cause are both optional.
 */
package app.shop.mobile.core.data.network.errors

class NetworkException @JvmOverloads constructor(
    message: String? = null,
    cause: Throwable? = null
) : IllegalStateException(message, cause)
