/*
 * Turns Android Annotation spans in its text into clickable or colored spans. setArgs stores
 * values that setText substitutes into "arg" annotations; setText then wraps the text in a
 * SpannableString and attaches a TermsLinkSpan, NoOpLinkSpan, EmailLinkSpan or PhoneLinkSpan to
 * each annotation whose key matches. Args are read only inside setText, so they must be set before
 * the text they apply to. When clicked, the spans read title, isHideGlobalComponents and eventBus
 * back from this view.
 */
package app.ui.datepicker

import android.content.Context
import android.text.Annotation
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.TextView

import app.resources.R
import app.support.EventStream
import app.support.setClickAndColor

import app.DeviceUtil
import app.init.NativeBridge
import app.strings.StringLookup

import androidx.appcompat.widget.AppCompatTextView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AnnotatedTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr), KoinComponent {

    val eventBus: EventStream by inject()

    /**
     * TermsLinkSpan overwrites this on each click and sends it as the webview title, so it may
     * hold an earlier click's title rather than setTitle's.
     */
    internal var title: String? = null
    private var argsList: List<Any>? = null
    internal var isHideGlobalComponents = false

    // Report qualifying key events together with the view's resource name
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        // A report goes out only if reporting is not suppressed, the device is no emulator, flags
        // are exactly 0, the action is down or up and ADB is enabled. A null event fails the flags
        // check. super always gets the event.
        if (!NativeBridge.isReportingSuppressed()) {
            if (!DeviceUtil.isEmulator()) {
                if (event?.flags == 0) {
                    if (event?.action == KeyEvent.ACTION_DOWN || event?.action == KeyEvent.ACTION_UP) {
                        if (DeviceUtil.isAdbEnabled()) {
                            val viewName = try {
                                resources.getResourceName(id)
                            } catch (e: Exception) {
                                // getResourceName throws for an id with no resource entry, so the
                                // numeric id is appended to a looked-up string instead.
                                StringLookup.resolve("12097") + id
                            }
                            NativeBridge.reportEvent(
                                "d809217e60e646e25dfb3afcaaa0fcb3", "adbInputTextMethod", "detected input from system",
                                "viewName", viewName
                            )
                        }
                    }
                }
            }
        }
        return super.onKeyPreIme(keyCode, event)
    }

    fun setArgs(vararg args: Any) {
        argsList = args.asList()
    }

    fun setHideGlobalComponents(isHideGlobalComponents: Boolean) {
        this.isHideGlobalComponents = isHideGlobalComponents
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {

        if (text is SpannableString) {
            // Text that is already a SpannableString is shown as is and not processed again
            super.setText(text, type)
            return
        }

        // With no args, only a SpannedString keeps its annotations. Any other text, such as a
        // plain String, leaves spanned null, so no spans are attached.
        val spanned = if (!argsList.isNullOrEmpty()) {
            val builder = SpannableStringBuilder(text)
            // Replace each "arg" annotation with the argument at its index
            builder.getSpans(0, builder.length, Annotation::class.java)
                ?.filter { it.key == "arg" }
                ?.forEach {
                    // The annotation value is parsed as an index, so a non-number or an
                    // out-of-range index throws. Non-String args leave the annotated text as it
                    // is. Span bounds are read at each replace, so a shorter or longer replacement
                    // doesn't shift later ones. Example: args ("Jane") with "Hi NAME", where NAME
                    // is annotated arg="0", gives "Hi Jane".
                    argsList?.get(it.value.toInt())?.let { findReplacement ->
                        if (findReplacement is String) {
                            builder.replace(builder.getSpanStart(it), builder.getSpanEnd(it), findReplacement)
                        }
                    }
                }
            SpannedString(builder)
        } else {
            if (text is SpannedString) text else null
        }

        val annotations = spanned?.getSpans(0, spanned.length, Annotation::class.java)
        val spannableString = SpannableString(spanned ?: text)
        annotations?.filter { it.key == StringLookup.resolve("12096") }
            ?.forEach {
                spannableString.setClickAndColor(it, TermsLinkSpan(this, it), R.color.blue, context)
            }

        // Color any text annotated with "color" black
        annotations?.filter { it.key == "color" }
            ?.forEach {
                spannableString.setClickAndColor(it, NoOpLinkSpan(), R.color.black, context)
            }

        annotations?.filter { it.key == "email" }
            ?.forEach { spannableString.setClickAndColor(it, EmailLinkSpan(this, it), R.color.black, context) }

        annotations?.filter { it.key == "phone" }
            ?.forEach { spannableString.setClickAndColor(it, PhoneLinkSpan(this, it), R.color.black, context) }

        super.setText(spannableString, type)
        // ClickableSpan clicks only fire with a link movement method. Set after the text: with no spannable text yet,
        // setMovementMethod sets the text again, which would come back here.
        movementMethod = LinkMovementMethod.getInstance()
    }

    fun setTitle(title: String) {
        this.title = title
    }
}
