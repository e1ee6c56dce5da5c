/*
 * Exposes a Koin-injected event stream and resources to the product layout, and turns a product
 * click into an openDeepLink call on that stream.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.galvevia2

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import app.support.EventStream
import app.support.events.openDeepLink
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GalveviaViewModel : ViewModel(), KoinComponent {

    val eventBus: EventStream by inject()

    val resources: Resources by inject()

    fun onProductClicked(deepLink: String) {
        eventBus.openDeepLink(deepLink)
    }
}
