package app.resources

import android.content.res.Resources

/**
 * Each invoke repeats the lookup. The qualifier and parameters, either possibly null, are passed
 * through unchanged.
 */
class ResourcesLookup(
    private val injectionContext: uk.a_2,
    private val qualifier: cl.a_2?,
    private val parameters: Function0<*>?,
) : Function0<Resources> {
    // Resolves from the component's own scope when it has one, else from the root scope
    override fun invoke(): Resources = (
        if (injectionContext is uk.b_2) injectionContext.a() else injectionContext.getKoin().e().d()
    ).e<Resources>(
        Resources::class, qualifier, parameters
    )
}
