package app.init

import android.app.Application
import app.AppContextHolder

/** Runs first in MainApplication.onCreate: hands the application to the protection layer's code. */
object AppInitializer {

    @JvmStatic
    fun initialize(application: Application) {
        AppContextHolder.set(application)
    }
}
