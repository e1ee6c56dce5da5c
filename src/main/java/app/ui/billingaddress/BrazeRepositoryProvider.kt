package app.ui.billingaddress

import com.example.app.core.data.repository.braze.BrazeRepository

import kotlin.jvm.internal.Lambda

class BrazeRepositoryProvider(private val context: uk.a_2, private val qualifier: cl.a_2?, private val parameters: ti.a_2<Any?>?) : Lambda<Any?>(0), ti.a_2<Any?> {
    /**
     * Fetches BrazeRepository by class and qualifier; a null qualifier and null parameters pass
     * through.
     */
    override operator fun invoke(): Any? = (if (context is uk.b_2) (context as uk.b_2).a() else context.getKoin().e().d()).e(BrazeRepository::class, qualifier, parameters)
}
