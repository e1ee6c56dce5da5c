package app.support

import android.text.TextWatcher
import android.widget.EditText
import androidx.lifecycle.Lifecycle

/** Adds a TextWatcher to an EditText for as long as a lifecycle lasts. */
interface TextWatcherRegistrar {
    fun registerTextWatcherWithEditText(editText: EditText, textWatcher: TextWatcher, lifecycle: Lifecycle)
}

/** Adds [textWatcher] once: a watcher that is already attached is not added a second time. */
fun EditText.attachTextWatcher(textWatcher: TextWatcher) {
    removeTextChangedListener(textWatcher)
    addTextChangedListener(textWatcher)
}

fun EditText.addTextWatcher(textWatcher: TextWatcher) = attachTextWatcher(textWatcher)

fun EditText.setTextChangedListener(textWatcher: TextWatcher) = attachTextWatcher(textWatcher)
