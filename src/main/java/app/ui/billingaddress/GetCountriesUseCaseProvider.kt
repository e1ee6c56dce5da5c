package app.ui.billingaddress

import app.countries.GetCountriesUseCase

import kotlin.jvm.internal.Lambda

class GetCountriesUseCaseProvider(private val context: uk.a_2, private val qualifier: cl.a_2?, private val parameters: ti.a_2<Any?>?) : Lambda<Any?>(0), ti.a_2<Any?> {
    /**
     * Fetches GetCountriesUseCase by class and qualifier; parameters pass through unchanged.
     */
    override operator fun invoke(): Any? = (if (context is uk.b_2) (context as uk.b_2).a() else context.getKoin().e().d()).e(GetCountriesUseCase::class, qualifier, parameters)
}
