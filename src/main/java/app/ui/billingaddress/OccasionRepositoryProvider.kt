package app.ui.billingaddress

import com.example.mobile.app.data.repository.occasion.OccasionRepository

import kotlin.jvm.internal.Lambda

class OccasionRepositoryProvider(private val context: uk.a_2, private val qualifier: cl.a_2?, private val parameters: ti.a_2<Any?>?) : Lambda<Any?>(0), ti.a_2<Any?> {
    /**
     * Fetches OccasionRepository by class and qualifier; callers cast the untyped result.
     */
    override operator fun invoke(): Any? = (if (context is uk.b_2) (context as uk.b_2).a() else context.getKoin().e().d()).e(OccasionRepository::class, qualifier, parameters)
}
