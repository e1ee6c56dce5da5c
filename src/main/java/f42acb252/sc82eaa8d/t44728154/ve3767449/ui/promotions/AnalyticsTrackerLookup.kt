package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.promotions

import com.example.app.core.domain.login.LoginRepository

class AnalyticsTrackerLookup(
    private val component: uk.a_2,
    private val qualifier: cl.a_2?,
    private val parameters: Function0<*>?
) : Function0<LoginRepository> {
    /**
     * Resolves a LoginRepository on each invoke, using the component's scope when it is a uk.b_2
     * and the root scope otherwise.
     */
    override fun invoke(): LoginRepository {
        return ((component as? uk.b_2)?.a() ?: component.getKoin().e().d())
            .e(LoginRepository::class, qualifier, parameters)
    }
}
