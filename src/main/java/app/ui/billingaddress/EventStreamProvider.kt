package app.ui.billingaddress

import app.support.EventStream

import kotlin.jvm.internal.Lambda

class EventStreamProvider(private val context: uk.a_2, private val qualifier: cl.a_2?, private val parameters: ti.a_2<Any?>?) : Lambda<Any?>(0), ti.a_2<Any?> {
    /**
     * Fetches EventStream under the given qualifier and parameters, both forwarded unchanged.
     */
    override operator fun invoke(): Any? = (if (context is uk.b_2) (context as uk.b_2).a() else context.getKoin().e().d()).e(EventStream::class, qualifier, parameters)
}
