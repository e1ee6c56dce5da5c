package ui.home

import android.content.SharedPreferences

class SharedPreferencesProvider(
    val injectionContext: uk.a_2,
    val qualifier: cl.a_2?,
    val parameters: (() -> Any?)?
) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        // Scoped components resolve from their own scope, all others from the root scope
        val koin =
            if (injectionContext is uk.b_2) injectionContext.a() else injectionContext.getKoin().e().d()
        // A fresh lookup on each call, so scope changes show up on the next invocation.
        return koin.e(SharedPreferences::class, qualifier, parameters)
    }
}
