package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.promotions

import android.content.res.Resources

/**
 * Nothing is resolved at construction. Every invoke repeats the Resources lookup with the stored
 * qualifier and parameters.
 */
class ResourcesLookup(
    private val component: uk.a_2,
    private val qualifier: cl.a_2?,
    private val parameters: Function0<*>?
) : Function0<Resources> {
    override fun invoke(): Resources {
        // Resolve from the component's own scope if it has one, else from the root scope
        return ((component as? uk.b_2)?.a() ?: component.getKoin().e().d())
            .e(Resources::class, qualifier, parameters)
    }
}
