package app

import android.os.Build
import android.provider.Settings

/**
 * Device checks for the views that report key input injected over adb: no report on an emulator,
 * where adb input is normal, and none while adb is off.
 */
object DeviceUtil {

    @JvmStatic
    fun isEmulator(): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator") ||
            Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for") ||
            Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu" || Build.PRODUCT.contains("sdk")

    @JvmStatic
    fun isAdbEnabled(): Boolean {
        val context = AppContextHolder.get() ?: return false
        return Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) == 1
    }
}
