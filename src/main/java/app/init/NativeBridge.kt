package app.init

import android.util.Log

/**
 * The app's side of the protection layer (NativeLibraryLoader). The layer scores the device,
 * receives detection reports, guards the app's own broadcast actions and pins certificates. While
 * its library is not loaded there is nothing to report to: reporting is suppressed, the score is 0,
 * no action is guarded and there are no pinned certificates.
 */
object NativeBridge {

    private const val TAG = "NativeBridge"

    /** The system proxy last handed over by ProxyMonitor, or null. */
    @Volatile
    var proxy: String? = null
        private set

    @JvmStatic
    fun isReportingSuppressed(): Boolean = !NativeLibraryLoader.isLoaded

    /** A detection, named by its id, with its details as alternating keys and values. */
    @JvmStatic
    fun reportEvent(eventId: String, vararg keyValues: String?) {
        if (isReportingSuppressed()) return
        Log.w(TAG, "detection $eventId: ${keyValues.joinToString()}")
    }

    /** An event type that the layer's own broadcast asks the app to handle (ActionReceiver). */
    @JvmStatic
    fun handleEvent(type: String?) {
        if (isReportingSuppressed()) return
        Log.i(TAG, "event $type")
    }

    /** The layer hides its action names; they are used as given. */
    @JvmStatic
    fun resolveAction(action: String): String = action

    /** Whether the action is one of the layer's guarded actions. */
    @JvmStatic
    fun l7a1f839a(action: String?): Boolean = false

    @JvmStatic
    fun getScore(): Int = 0

    @JvmStatic
    fun getScoreState(): String = ""

    /** The layer's own verdict that the device is an emulator. */
    @JvmStatic
    fun isSimulated(): Boolean = false

    @JvmStatic
    fun setProxy(proxy: String) {
        this.proxy = proxy
    }

    @JvmStatic
    fun clearProxy() {
        proxy = null
    }

    /** The pinned certificates, in PEM form, one after another. */
    @JvmStatic
    fun readCertificates(): String = ""
}
