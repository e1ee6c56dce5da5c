package app.ui.billingaddress

import android.content.res.Resources

import kotlin.jvm.internal.Lambda

class ResourcesProvider(private val context: uk.a_2, private val qualifier: cl.a_2?, private val parameters: ti.a_2<Any?>?) : Lambda<Any?>(0), ti.a_2<Any?> {
    /**
     * Fetches Resources under the given qualifier; parameters pass through unchanged, and the
     * result is untyped.
     */
    override operator fun invoke(): Any? = (if (context is uk.b_2) (context as uk.b_2).a() else context.getKoin().e().d()).e(Resources::class, qualifier, parameters)
}
