/*
 * A span that, on click, turns its annotation's URL into a webview navigation. It picks a title by
 * matching the URL against three link string resources and stores it in the view's title. It then
 * asks the view's eventBus to open the webview screen with that URL, the title and the view's
 * hide-global-components flag.
 */
package app.ui.datepicker

import android.text.Annotation
import android.text.style.ClickableSpan
import android.view.View

import app.resources.R
import app.support.navigation.navigateTo

import app.strings.StringLookup

import androidx.core.os.bundleOf

class TermsLinkSpan(private val view: AnnotatedTextView, private val annotation: Annotation) : ClickableSpan() {

    override fun onClick(widget: View) {
        val value = annotation.value
        // Example: a value equal to links_privacy_statement_url sets the title to
        // label_privacy_notice. An unmatched value keeps whatever title the view already holds.
        view.title = when (value) {
            view.context.getString(R.string.links_passport_terms_and_conditions) ->
                view.context.getString(R.string.label_module_passport_terms_and_conditions)

            view.context.getString(R.string.links_privacy_statement_url) ->
                view.context.getString(R.string.label_privacy_notice)

            view.context.getString(R.string.links_colorado_consumer_info) ->
                view.context.getString(R.string.label_passport_additional_info_for_co_consumers)

            else -> view.title
        }
        view.eventBus.navigateTo(
            screenId = R.id.screen_webview,
            navInput = bundleOf(
                "enableJavascript" to true,
                StringLookup.resolve("12034") to false,
                "webviewUrl" to annotation.value,
                "title" to view.title,
                "hideGlobalComponents" to view.isHideGlobalComponents
            )
        )
    }
}
