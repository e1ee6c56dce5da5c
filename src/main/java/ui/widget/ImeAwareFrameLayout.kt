/*
 * Declares a FrameLayout base that also implements ComponentOptions, leaving subclasses to supply
 * every option with its getter and setter, plus load, visibility, category and content-view
 * queries. Before the input method sees a key, the layout checks whether the event looks injected
 * by the system rather than typed. If it does, the layout reports it through NativeBridge with the
 * view's resource name, then hands the key to FrameLayout's own handling.
 */
package ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.FrameLayout
import app.DeviceUtil
import app.init.NativeBridge
import android.view.View as AndroidView
import app.strings.StringLookup
import com.elvevo.mobile.sdk.checkout.Environment
import checkout.LoggingLevel
import checkout.Product
import checkout.Region
import checkout.ResourceEndpoint
import com.elvevo.mobile.sdk.checkout.SdkEventListener
import checkout.Theme
import component.ComponentOptions
import com.elvevo.mobile.sdk.checkout.payment.PaymentView

abstract class ImeAwareFrameLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), ComponentOptions {

    abstract override val eventHandler: SdkEventListener?
    abstract override val environment: Environment
    abstract override val loggingLevel: LoggingLevel
    abstract override val products: Set<Product>
    abstract override val region: Region
    abstract override val resourceEndpoint: ResourceEndpoint
    abstract override val returnURL: String
    abstract override val theme: Theme
    abstract fun isLoaded(): Boolean

    abstract fun setEventHandler(eventHandler: SdkEventListener)
    abstract fun setEnvironment(environment: Environment)
    abstract fun setLoggingLevel(loggingLevel: LoggingLevel)
    abstract fun setRegion(region: Region)
    abstract fun setResourceEndpoint(resourceEndpoint: ResourceEndpoint)
    abstract fun setReturnURL(returnURL: String)
    abstract fun setTheme(theme: Theme)

    abstract fun isShownToUser(): Boolean
    abstract fun getCategory(): String?
    abstract fun setCategory(category: String)
    abstract fun getContentView(): PaymentView?

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {

        // Reports key input detected as coming from the system rather than from the user
        if (!NativeBridge.isReportingSuppressed()
            && !DeviceUtil.isEmulator()
            && event.flags == 0
            && (event.action == KeyEvent.ACTION_DOWN || event.action == KeyEvent.ACTION_UP)
            && DeviceUtil.isAdbEnabled()
        ) {
            // getResourceName throws when the id has no matching resource, for example an unset
            // id, so the fallback names the view by its numeric id instead.
            val resourceName = try {
                (this as Any as AndroidView).resources.getResourceName((this as Any as AndroidView).id)
            } catch (e: Exception) {
                "UNKNOWN_VIEW_" + (this as Any as AndroidView).id
            }
            // Only the resource name varies between reports; the other arguments are constants or
            // a string lookup.
            NativeBridge.reportEvent(
                "d809217e60e646e25dfb3afcaaa0fcb3",
                "adbInputTextMethod",
                "detected input from system",
                StringLookup.lookupStringFlagged("14492"),
                resourceName,
            )
        }

        // Returning the parent's result means the detection never consumes the key, so the input
        // method still receives it.
        return super.onKeyPreIme(keyCode, event)
    }

}
