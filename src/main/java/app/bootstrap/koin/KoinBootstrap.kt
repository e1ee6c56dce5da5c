/*
 * Starts the global Koin context, applying caller setup and then loading the given modules.
 */
package app.bootstrap.koin

import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.module.Module

fun createKoinApp(
    vararg appModule: Module,
    appDeclaration: KoinApplication.() -> Unit = {}
): KoinApplication =
    startKoin {
        // Caller configuration runs first, before any of the modules are registered.
        appDeclaration()
        modules(*appModule)
    }
