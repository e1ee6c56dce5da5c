package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.promotions

import app.support.EventStream

class AppPreferencesLookup(
    private val component: uk.a_2,
    private val qualifier: cl.a_2?,
    private val parameters: Function0<*>?
) : Function0<EventStream> {
    /**
     * Uses the same scope choice as ResourcesLookup, and resolves an EventStream again on each
     * call.
     */
    override fun invoke(): EventStream {
        return ((component as? uk.b_2)?.a() ?: component.getKoin().e().d())
            .e(EventStream::class, qualifier, parameters)
    }
}
