/*
 * Shows a toast from a string resource or from plain text, short unless isLong is set. The
 * top-level showToast and showMessageToast forward to the text overload.
 */
package app.support

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

fun Context.showToast(
    @StringRes message: Int,
    isLong: Boolean = false,
) {
    Toast.makeText(
        /* context = */ this,
        /* resId = */ message,
        /* duration = */
            if (isLong) Toast.LENGTH_LONG
            else Toast.LENGTH_SHORT,
    ).show()
}

fun Context.showToast(
    message: String,
    isLong: Boolean = false,
) {
    Toast.makeText(
        /* context = */ this,
        /* text = */ message,
        /* duration = */
            if (isLong) Toast.LENGTH_LONG
            else Toast.LENGTH_SHORT,
    ).show()
}

/**
 * Without this name, this function would compile to the same JVM signature as the String extension
 * above, since an extension takes its receiver as the first parameter.
 */
@JvmName("showToastOn")
fun showToast(context: Context, message: String, isLong: Boolean = false) = context.showToast(message, isLong)

fun Context.showMessageToast(message: String) = showToast(message)
