/*
 * Callbacks through which a view reports errors and named events with parameters.
 */
package viewlistener

import android.view.View
import app.payment.core.SdkError

internal interface ViewEventListener {
    fun onError(view: View, error: SdkError)

    fun onEvent(
        view: View,
        eventName: String,
        params: Map<String, Any?>
    )
}
