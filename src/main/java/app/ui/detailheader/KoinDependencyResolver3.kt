package app.ui.detailheader

import app.support.EventStream
import kotlin.jvm.internal.Lambda

/**
 * Lazily supplies EventStream; nothing is cached, so each invoke repeats the lookup with the
 * stored qualifier and parameters.
 */
class KoinDependencyResolver3(private val injectionContext: uk.a_2, private val qualifier: cl.a_2?, private val parameters: Function0<Any>) : Lambda<EventStream>(0), Function0<EventStream> {
    override fun invoke(): EventStream {
        // Scoped components resolve from their own scope, others from the root scope
        return if (injectionContext is uk.b_2) injectionContext.a().e(EventStream::class, qualifier, parameters) else injectionContext.getKoin().e().d().e(EventStream::class, qualifier, parameters)
    }
}
