package app.category.repository

import app.shop.mobile.android.core.category.analytics.ApptimizeRepository
import kotlin.jvm.internal.Lambda

/**
 * The Lambda arity of 0 matches the no-argument invoke. ApptimizeRepository is looked up with the
 * stored qualifier and parameters on every call.
 */
class DependencyFactory6(
    private val inject: uk.a_2,
    private val qualifier: cl.a_2?,
    private val parameters: (() -> Any?)?
) :
    Lambda<ApptimizeRepository>(0), () -> ApptimizeRepository {
    override fun invoke(): ApptimizeRepository {
        val component = this.inject
        // Resolve from the component's own scope when it has one, otherwise through getKoin().
        return (if (component is uk.b_2) component.a() else component.getKoin().e().d()).e(ApptimizeRepository::class, this.qualifier, this.parameters)
    }
}
