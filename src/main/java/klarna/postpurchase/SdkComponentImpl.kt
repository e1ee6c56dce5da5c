/*
 * Holds the set of services that one post-purchase session uses and exposes them through the
 * Component interface. The component options and SDK config are read through
 * WeakReferenceDelegate, and the safe call on sdk shows that they can be null. The managers and
 * controllers are lateinit, so each one must be assigned before its first read, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package klarna.postpurchase

import component.ComponentOptions
import postpurchase.model.PostPurchaseCallback
import postpurchase.model.SdkConfig
import com.elvevo.klarna.mobile.sdk.MessageDispatcher
import com.elvevo.klarna.mobile.sdk.analytics.AnalyticsManager
import com.elvevo.klarna.mobile.sdk.di.Component
import com.elvevo.klarna.mobile.sdk.io.data.assets.AssetsController
import com.elvevo.klarna.mobile.sdk.io.data.assets.AssetsLoader
import com.quanenix.mobile.sdk.core.io.assets.fetchers.config.ConfigLoader
import features.ApiFeaturesManager
import com.elvevo.klarna.mobile.sdk.manager.experiments.ExperimentsManager
import f42acb252.q129f4cc3.le62cf2ed.z0f803a8c.y95b73596.i526cf0a4.network.NetworkManager
import options.OptionsController
import f42acb252.q129f4cc3.le62cf2ed.z0f803a8c.y95b73596.i526cf0a4.permissions.PermissionsController
import app.webprint.SandboxBrowserController
import app.webview.message.WebViewMessage
import app.util.WeakReferenceDelegate
import debug.DebugManager

internal class SdkComponentImpl : Component {

    override val klarnaComponent by WeakReferenceDelegate<ComponentOptions>()
    internal val sdk by WeakReferenceDelegate<SdkConfig>()

    /**
     * Returns the callback from the SDK config, or null whenever sdk is null.
     */
    val sdkComponent: PostPurchaseCallback? get() = this.sdk?.callback

    @Suppress("RedundantNullableReturnType")
    val loader: AssetsLoader?
        get() {
            return null
        }

    override lateinit var networkManager: NetworkManager

    /**
     * Forwards the message directly to the dispatcher, so calling this before messageDispatcher is
     * assigned throws.
     */
    fun sendMessage(message: WebViewMessage) {
        messageDispatcher.dispatch(message)
    }

    override lateinit var analyticsManager: AnalyticsManager
    override lateinit var configManager: ConfigLoader
    override lateinit var debugManager: DebugManager
    override lateinit var optionsController: OptionsController
    override lateinit var permissionsController: PermissionsController
    override lateinit var experimentsManager: ExperimentsManager
    override lateinit var apiFeaturesManager: ApiFeaturesManager
    override lateinit var sandboxBrowserController: SandboxBrowserController
    lateinit var messageDispatcher: MessageDispatcher

    /**
     * Follows loader, so it is null whenever loader is null.
     */
    override val assetsController: AssetsController?
        get() = loader?.assetsController
}
