package app.support

import android.os.Build
import android.os.Bundle
import java.io.Serializable

/**
 * Reads a [Serializable] from the bundle, using the typed lookup on Android 13 and later.
 */
@Suppress("DEPRECATION")
internal inline fun <reified T : Serializable> Bundle.getSerializableCompat(key: String): T? {
    // The typed overload exists only from API 33. Older versions need the cast below.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(key, T::class.java)
    } else {
        // as? yields null rather than throwing when the stored value has another type.
        getSerializable(key) as? T
    }
}
