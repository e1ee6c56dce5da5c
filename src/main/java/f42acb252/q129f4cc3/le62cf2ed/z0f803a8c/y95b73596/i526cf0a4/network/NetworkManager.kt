package f42acb252.q129f4cc3.le62cf2ed.z0f803a8c.y95b73596.i526cf0a4.network

import kj.z_2

import app.sdk.core.di.ParentComponent

import app.util.WeakReferenceDelegate

import com.quanenix.mobile.sdk.core.components.network.interceptors.HeadersInterceptor

internal class NetworkManager(
        parentComponent: ParentComponent
) : ParentComponent {

    override var parentComponent: ParentComponent by WeakReferenceDelegate(parentComponent)

    /**
     * Built once, on the first client() call, with this manager as its parent.
     */
    private val clientLazy: Lazy<z_2> = lazy { createClient(this) }
    private fun clientInstance(): z_2 = clientLazy.value
    fun client(): z_2 = clientInstance()

    fun newClientBuilder(): z_2.a_2 {
        // Each call derives a fresh builder from the shared client.
        return client().D()
    }

    companion object {

        fun createClient(parentComponent: ParentComponent?): z_2 {
            return createClientBuilder(parentComponent).d()
        }

        fun createClientBuilder(parentComponent: ParentComponent?): z_2.a_2 {
            return z_2.a_2().apply {
                // With a null parent, no HeadersInterceptor is added.
                if (parentComponent != null) {
                    a(HeadersInterceptor(parentComponent))
                }
            }
        }

    }

}
