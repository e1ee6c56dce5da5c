package app.ui.billingaddress

import com.example.app.core.domain.login.LoginRepository

import kotlin.jvm.internal.Lambda

class LoginRepositoryProvider(private val context: uk.a_2, private val qualifier: cl.a_2?, private val parameters: ti.a_2<Any?>?) : Lambda<Any?>(0), ti.a_2<Any?> {
    /**
     * Fetches LoginRepository under the given qualifier; parameters are forwarded as received,
     * possibly null.
     */
    override operator fun invoke(): Any? = (if (context is uk.b_2) (context as uk.b_2).a() else context.getKoin().e().d()).e(LoginRepository::class, qualifier, parameters)
}
