package app.init

import android.util.Log

/**
 * Loads the app protection layer's native library. The library is not part of this build: when it
 * is missing the app runs without the protection layer, and NativeBridge answers as such.
 */
object NativeLibraryLoader {

    private const val LIBRARY_NAME = "nativebridge"

    @Volatile
    var isLoaded = false
        private set

    @JvmStatic
    fun load() {
        if (isLoaded) return
        try {
            System.loadLibrary(LIBRARY_NAME)
            isLoaded = true
        } catch (e: UnsatisfiedLinkError) {
            Log.w("NativeLibraryLoader", "lib$LIBRARY_NAME.so is not available; the protection layer is off", e)
        } catch (e: SecurityException) {
            Log.w("NativeLibraryLoader", "lib$LIBRARY_NAME.so may not be loaded; the protection layer is off", e)
        }
    }
}
