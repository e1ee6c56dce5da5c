/*
 * Ties an EditText's text watcher to a lifecycle: registration stores the pair and adds this
 * object as an observer, then the watcher is attached on create and removed on destroy.
 */
package app.support

import android.text.TextWatcher
import android.widget.EditText
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class TextWatcherLifecycleObserver : TextWatcherRegistrar, DefaultLifecycleObserver {

    /**
     * Set only by registerTextWatcherWithEditText, which must run before any lifecycle callback
     * reads these fields.
     */
    private lateinit var editText: EditText
    private lateinit var textWatcher: TextWatcher

    override fun onCreate(owner: LifecycleOwner) {
        editText.addTextChangedListener(textWatcher)
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        editText.removeTextChangedListener(textWatcher)
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun registerTextWatcherWithEditText(
        editText: EditText,
        textWatcher: TextWatcher,
        lifecycle: Lifecycle
    ) {
        this.editText = editText
        this.textWatcher = textWatcher
        // Adding an observer replays events up to the lifecycle's current state, so onCreate runs
        // at once if the owner is already created.
        lifecycle.addObserver(this)
    }
}

typealias TextWatcherDelegate = TextWatcherLifecycleObserver
