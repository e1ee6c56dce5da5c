package ui.home

import android.content.res.Resources

class ResourcesProvider(
    val injectionContext: uk.a_2,
    val qualifier: cl.a_2?,
    val parameters: (() -> Any?)?
) : () -> Resources {
    /**
     * Nothing is stored here, and each call goes back to the container.
     */
    override fun invoke(): Resources {
        // Scoped components resolve from their own scope, all others from the root scope
        val koin =
            if (injectionContext is uk.b_2) injectionContext.a() else injectionContext.getKoin().e().d()
        return koin.e(Resources::class, qualifier, parameters)
    }
}
