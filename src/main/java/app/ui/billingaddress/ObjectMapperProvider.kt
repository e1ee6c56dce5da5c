package app.ui.billingaddress

import com.fasterxml.jackson.databind.ObjectMapper

import kotlin.jvm.internal.Lambda

class ObjectMapperProvider(private val context: uk.a_2, private val qualifier: cl.a_2?, private val parameters: ti.a_2<Any?>?) : Lambda<Any?>(0), ti.a_2<Any?> {
    /**
     * Fetches ObjectMapper under the given qualifier; the caller must cast the untyped result.
     */
    override operator fun invoke(): Any? = (if (context is uk.b_2) (context as uk.b_2).a() else context.getKoin().e().d()).e(ObjectMapper::class, qualifier, parameters)
}
