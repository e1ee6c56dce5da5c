/*
 * Configures a KlarnaOSMView with client id, placement key, environment and host activity, then
 * starts rendering it. Access goes through a lazily created shared KlarnaUtils. Production builds
 * use the PRODUCTION environment and all other builds PLAYGROUND.
 */
package app.support

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.payment.core.SdkError
import app.resources.R
import com.selviren.mobile.sdk.api.osm.KlarnaOSMView
import com.selviren.mobile.sdk.api.Environment

class KlarnaUtils {

    fun setAndRenderKlarna(
        activity: FragmentActivity?,
        klarnaOSMView: KlarnaOSMView,
        klarnaPlacementKey: String,
    ) {
        klarnaOSMView.run {
            // Inside run, resources is the view's own Resources.
            clientId = resources.getString(R.string.klarna_osm_client_id)
            placementKey = klarnaPlacementKey
            environment =
                if (AppFlavor.isProduction()) Environment.PRODUCTION else Environment.PLAYGROUND
            hostActivity = activity
            // Hide the view when rendering reports an error
            render(ResultCallbackAdapter(klarnaOSMView))
        }
    }

    companion object {
        @JvmStatic
        fun hideViewOnResult(klarnaOSMView: KlarnaOSMView, sdkError: SdkError?) {
            // GONE also removes the view from layout. A null error leaves visibility unchanged, so
            // nothing here shows the view again.
            if (sdkError != null) klarnaOSMView.visibility = View.GONE
        }

        private var klarnaUtilsInstance: KlarnaUtils? = null

        /**
         * Created on first read of instance, then the same object is returned on every later read.
         */
        val instance: KlarnaUtils
            get() {
                if (klarnaUtilsInstance == null) {
                    klarnaUtilsInstance = KlarnaUtils()
                }
                return klarnaUtilsInstance!!
            }
    }
}
