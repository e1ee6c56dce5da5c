package com.selviren.mobile.sdk.api.osm

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.payment.core.SdkError
import com.selviren.mobile.sdk.api.Environment
import osm.view.OsmError
import payment.core.osm.view.ResultCallback

/**
 * Stand-in for the embedded payment SDK's on-site messaging view (osm.view.OsmView in the tree,
 * left out with the SDK's internals, which fetch and draw the provider's placements and are not
 * rebuilt). It keeps the settings it is given and shows nothing: rendering reports that the SDK is
 * not available.
 */
class KlarnaOSMView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var clientId: String? = null
    var placementKey: String? = null
    var environment: Environment? = null
    var hostActivity: Activity? = null
    var purchaseAmount: Long? = null

    fun render(callback: ResultCallback) {
        callback.onResult(
            OsmError(
                name = SdkError.SDK_NOT_AVAILABLE,
                message = "The payment SDK is not part of this build.",
                isFatal = true,
                sessionId = null,
            )
        )
    }
}
