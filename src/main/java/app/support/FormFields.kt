package app.support

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.core.view.updatePadding
import app.resources.R
import com.google.android.material.textfield.TextInputLayout
import java.util.WeakHashMap

// Keyboard actions and scrolling of the address and contact form fields.

/** Runs [onDone] when the keyboard's done key is pressed in this field. */
fun EditText.setOnImeActionListener(onDone: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onDone()
            true
        } else {
            false
        }
    }
}

fun EditText.setOnImeDoneAction(onDone: () -> Unit) = setOnImeActionListener(onDone)

fun EditText.setupImeDone(onDone: () -> Unit) = setOnImeActionListener(onDone)

fun EditText.setOnEditActionDone(onDone: () -> Unit) = setOnImeActionListener(onDone)

fun EditText.removeOnTextEditingCompleteListener(onDone: () -> Unit) = setOnImeActionListener(onDone)

/** Scrolls [scrollView] so that [field], a view inside [rootView], is at its top. */
fun scrollToField(field: View, rootView: View, scrollView: View) {
    var top = 0
    var view: View? = field
    while (view != null && view !== rootView) {
        top += view.top
        view = view.parent as? View
    }
    scrollView.post { scrollView.scrollTo(0, top) }
}

private val dropdownPaddings = WeakHashMap<ViewGroup, Int>()

/**
 * Makes room under this street address field for its suggestions list: [container] gets extra
 * bottom padding as high as [scrollView], and [scrollView] brings the field to its top. When the
 * field loses focus the room is taken away again, unless [keepOnFocusLoss], and [onCollapsed] runs.
 */
fun TextInputLayout.expandForDropdown(
    container: ViewGroup,
    scrollView: View,
    keepOnFocusLoss: Boolean = false,
    onCollapsed: (() -> Unit)? = null,
) {
    if (!dropdownPaddings.containsKey(container)) {
        dropdownPaddings[container] = container.paddingBottom
        container.updatePadding(bottom = container.paddingBottom + scrollView.height)
    }
    scrollToField(this, container, scrollView)
    editText?.setOnFocusChangeListener { _, hasFocus ->
        if (!hasFocus && !keepOnFocusLoss) {
            collapseForDropdown(container, scrollView)
            onCollapsed?.invoke()
        }
    }
}

/** Takes away the room that [expandForDropdown] made under the field. */
fun TextInputLayout.collapseForDropdown(container: ViewGroup, scrollView: View) {
    dropdownPaddings.remove(container)?.let { container.updatePadding(bottom = it) }
}

fun TextInputLayout.setupFocusScroll(
    container: ViewGroup,
    scrollView: View,
    keepOnFocusLoss: Boolean = false,
    onCollapsed: (() -> Unit)? = null,
) = expandForDropdown(container, scrollView, keepOnFocusLoss, onCollapsed)

fun TextInputLayout.showStreetAddressError(
    container: ViewGroup,
    scrollView: View,
    keepOnFocusLoss: Boolean = false,
    onCollapsed: (() -> Unit)? = null,
) = expandForDropdown(container, scrollView, keepOnFocusLoss, onCollapsed)

fun TextInputLayout.checkForInvalidAddress(container: ViewGroup, scrollView: View) =
    collapseForDropdown(container, scrollView)

/**
 * With [padding] false, makes room for the suggestions list as [expandForDropdown] does; with
 * [padding] true, the field keeps its plain padding and any room made earlier is taken away.
 */
fun TextInputLayout.addPadding(
    container: ViewGroup,
    parent: View,
    padding: Boolean = true,
    onCollapsed: (() -> Unit)? = null,
) = if (padding) collapseForDropdown(container, parent) else expandForDropdown(container, parent, false, onCollapsed)

/**
 * The icon at the end of the gift finder's zip field: a clear button while the field holds text,
 * otherwise the address book for a signed-in user and the phone's contacts for a guest.
 */
fun setLocationIcon(imageView: ImageView, isClearIconVisible: Boolean?, isLoggedIn: Boolean, resources: Resources) {
    if (isClearIconVisible == true) {
        imageView.setImageResource(R.drawable.ic_clear_text)
        imageView.contentDescription = resources.getString(R.string.content_desc_clear_search_texts)
    } else {
        imageView.setImageResource(R.drawable.ic_book)
        imageView.contentDescription = resources.getString(
            if (isLoggedIn) R.string.content_description_open_address_book else R.string.content_description_open_contact_app
        )
    }
}
