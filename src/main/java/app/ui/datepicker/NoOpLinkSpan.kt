/*
 * A clickable span whose click does nothing, used to color "color" annotations without any action.
 */
package app.ui.datepicker

import android.text.style.ClickableSpan
import android.view.View

class NoOpLinkSpan : ClickableSpan() {
    override fun onClick(widget: View) = Unit
}
