package app.ui.detailheader

import android.content.res.Resources
import kotlin.jvm.internal.Lambda

/**
 * Lazily supplies Android Resources; nothing is cached, so each invoke repeats the lookup with the
 * stored qualifier and parameters.
 */
class ResourcesDependencyResolver(private val injectionContext: uk.a_2, private val qualifier: cl.a_2?, private val parameters: Function0<Any>) : Lambda<Resources>(0), Function0<Resources> {
    override fun invoke(): Resources {
        // Scoped components resolve from their own scope, others from the root scope
        return if (injectionContext is uk.b_2) injectionContext.a().e(Resources::class, qualifier, parameters) else injectionContext.getKoin().e().d().e(Resources::class, qualifier, parameters)
    }
}
