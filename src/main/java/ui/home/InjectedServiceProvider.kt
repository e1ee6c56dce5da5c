package ui.home

import app.support.EventStream

class InjectedServiceProvider(
    val injectionContext: uk.a_2,
    val qualifier: cl.a_2?,
    val parameters: (() -> Any?)?
) : () -> EventStream {
    /**
     * Looks up the instance on every call and caches nothing here.
     */
    override fun invoke(): EventStream {
        // Scoped components resolve from their own scope, all others from the root scope
        val koin =
            if (injectionContext is uk.b_2) injectionContext.a() else injectionContext.getKoin().e().d()
        return koin.e(EventStream::class, qualifier, parameters)
    }
}
