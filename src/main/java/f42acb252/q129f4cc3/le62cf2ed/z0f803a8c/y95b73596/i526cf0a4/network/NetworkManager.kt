/*
 * Builds one OkHttpClient lazily on the first call to client(), passing this manager as the
 * component for a HeadersInterceptor. newClientBuilder() starts from that shared client, so
 * variants keep its setup. The companion functions can also build clients with a null component,
 * and then no interceptor is added.
 */
package f42acb252.q129f4cc3.le62cf2ed.z0f803a8c.y95b73596.i526cf0a4.network

import okhttp3.OkHttpClient

import app.sdk.core.di.ParentComponent

import app.util.WeakReferenceDelegate

import com.quanenix.mobile.sdk.core.components.network.interceptors.HeadersInterceptor

internal class NetworkManager(
        parentComponent: ParentComponent
) : ParentComponent {

    override var parentComponent: ParentComponent by WeakReferenceDelegate(parentComponent)

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still create a single
     * client.
     */
    private val clientLazy: Lazy<OkHttpClient> = lazy { createClient(this) }
    private fun clientInstance(): OkHttpClient = clientLazy.value
    fun client(): OkHttpClient = clientInstance()

    fun newClientBuilder(): OkHttpClient.Builder {
        return client().newBuilder()
    }

    companion object {

        fun createClient(parentComponent: ParentComponent?): OkHttpClient {
            return createClientBuilder(parentComponent).build()
        }

        fun createClientBuilder(parentComponent: ParentComponent?): OkHttpClient.Builder {
            return OkHttpClient.Builder().apply {
                if (parentComponent != null) {
                    addInterceptor(HeadersInterceptor(parentComponent))
                }
            }
        }

    }

}
