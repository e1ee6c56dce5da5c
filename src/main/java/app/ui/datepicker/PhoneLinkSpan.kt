/*
 * A span that, on click, passes its annotation's value as the number to the context's callPhone
 * helper.
 */
package app.ui.datepicker

import android.text.Annotation
import android.text.style.ClickableSpan
import android.view.View

import app.support.callPhone

class PhoneLinkSpan(private val view: AnnotatedTextView, private val annotation: Annotation) : ClickableSpan() {

    override fun onClick(widget: View) {
        view.context.callPhone(annotation.value)
    }
}
