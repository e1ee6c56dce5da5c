package app.base.ui

import android.view.inputmethod.InputMethodManager
import androidx.core.content.getSystemService
import androidx.fragment.app.Fragment

fun Fragment.hideKeyboard() {
    // Returns quietly when detached, when the service is missing or when no view has focus.
    val context = this.context ?: return
    val inputMethodManager = context.getSystemService<InputMethodManager>() ?: return
    val focusView = view?.findFocus() ?: return
    // Hides only when an editor holds the input connection, using the focused view's window token.
    if (inputMethodManager.isAcceptingText) {
        inputMethodManager.hideSoftInputFromWindow(focusView.windowToken, 0)
    }
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()
