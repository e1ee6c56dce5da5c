package app.category.repository

import android.content.res.Resources
import kotlin.jvm.internal.Lambda

/**
 * Supplies Resources when invoked. A null qualifier or null parameters are forwarded as they are,
 * not replaced.
 */
class ResourcesFactory(
    private val inject: uk.a_2,
    private val qualifier: cl.a_2?,
    private val parameters: (() -> Any?)?
) :
    Lambda<Resources>(0), () -> Resources {
    override fun invoke(): Resources {
        val component = this.inject
        // Resolve from the component's own scope when it has one, otherwise through getKoin().
        return (if (component is uk.b_2) component.a() else component.getKoin().e().d()).e(Resources::class, this.qualifier, this.parameters)
    }
}
