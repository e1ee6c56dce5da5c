package com.brabebex.androidapp2.utils

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.view.View
import com.selviren.mobile.sdk.api.Environment
import com.selviren.mobile.sdk.api.osm.KlarnaOSMView
import payment.core.osm.view.ResultCallback

/**
 * The pay-later provider's on-site messages: the cart's general message and a product's placement for its
 * price. A view whose message does not render is hidden.
 */
class KlarnaHelper {

    fun showMessaging(activity: Activity, view: KlarnaOSMView, clientId: String, amount: Double?) {
        render(activity, view, clientId, MESSAGING_PLACEMENT, amount)
    }

    fun showPlacement(activity: Activity, view: KlarnaOSMView, clientId: String, amount: Double) {
        render(activity, view, clientId, PRODUCT_PLACEMENT, amount)
    }

    private fun render(activity: Activity, view: KlarnaOSMView, clientId: String, placement: String, amount: Double?) {
        view.clientId = clientId
        view.placementKey = placement
        view.environment = if (activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) Environment.PLAYGROUND else Environment.PRODUCTION
        // the provider takes the amount in cents
        view.purchaseAmount = amount?.let { Math.round(it * 100) }
        view.hostActivity = activity
        view.render(ResultCallback { error -> if (error != null) view.visibility = View.GONE })
    }

    companion object {
        const val MESSAGING_PLACEMENT = "top-strip-promotion-auto-size"
        const val PRODUCT_PLACEMENT = "credit-promotion-auto-size"

        val instance: KlarnaHelper by lazy { KlarnaHelper() }
    }
}
