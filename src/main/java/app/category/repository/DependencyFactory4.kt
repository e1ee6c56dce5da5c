package app.category.repository

import kotlin.jvm.internal.Lambda

/**
 * Zero-argument function that resolves r3.b_2 with the qualifier and parameters it was built with.
 */
class DependencyFactory4(
    private val inject: uk.a_2,
    private val qualifier: cl.a_2?,
    private val parameters: (() -> Any?)?
) :
    Lambda<r3.b_2>(0), () -> r3.b_2 {
    override fun invoke(): r3.b_2 {
        val component = this.inject
        // Resolve from the component's own scope when it has one, otherwise through getKoin().
        return (if (component is uk.b_2) component.a() else component.getKoin().e().d()).e(r3.b_2::class, this.qualifier, this.parameters)
    }
}
