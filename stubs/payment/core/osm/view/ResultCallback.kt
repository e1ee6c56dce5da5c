package payment.core.osm.view

import app.payment.core.SdkError

/**
 * Stand-in for the embedded payment SDK's render callback (the SDK is not in the tree): the result
 * of rendering an on-site messaging view, an error or null on success.
 */
fun interface ResultCallback {
    fun onResult(error: SdkError?)
}
