/*
 * A span that, on click, passes its annotation's value as the address to the context's sendEmail
 * helper.
 */
package app.ui.datepicker

import android.text.Annotation
import android.text.style.ClickableSpan
import android.view.View

import app.support.sendEmail

class EmailLinkSpan(private val view: AnnotatedTextView, private val annotation: Annotation) : ClickableSpan() {

    override fun onClick(widget: View) {
        view.context.sendEmail(annotation.value)
    }
}
