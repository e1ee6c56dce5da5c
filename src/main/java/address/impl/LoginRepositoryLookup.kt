package address.impl

import com.example.app.core.domain.login.LoginRepository

/**
 * Acts as a provider function: every invoke repeats the scope lookup, and nothing is cached here.
 */
internal class LoginRepositoryLookup(
    private val component: uk.a_2,
    private val qualifier: cl.a_2?,
    private val parameters: (() -> Any?)?
) : () -> LoginRepository {

    override fun invoke(): LoginRepository {
        // Uses the component's own scope if it provides one, else one from its Koin instance.
        val context = if (component is uk.b_2) component.a() else component.getKoin().e().d()
        return context.e(LoginRepository::class, qualifier, parameters)
    }
}
