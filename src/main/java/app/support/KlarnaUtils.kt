package app.support

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.resources.R
import osm.view.j6480356c
import checkout.vd67beb1d

/**
 * The placement key and the production or playground environment are set before the host activity
 * is attached.
 */
class KlarnaUtils {

    fun setAndRenderKlarna(
        activity: FragmentActivity?,
        klarnaOSMView: j6480356c,
        klarnaPlacementKey: String,
    ) {
        klarnaOSMView.run {
            clientId = resources.getString(R.string.klarna_osm_client_id)
            placementKey = klarnaPlacementKey
            environment =
                if (AppFlavor.isProduction()) vd67beb1d.PRODUCTION else vd67beb1d.PLAYGROUND
            hostActivity = activity
            // Hide the view when rendering reports an error
            i { sdkError ->
                if (sdkError != null) klarnaOSMView.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Created on first access to instance and then reused.
         */
        private var klarnaUtilsInstance: KlarnaUtils? = null

        val instance: KlarnaUtils
            get() {
                if (klarnaUtilsInstance == null) {
                    klarnaUtilsInstance = KlarnaUtils()
                }
                return klarnaUtilsInstance!!
            }
    }
}
