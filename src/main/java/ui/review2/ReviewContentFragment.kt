/*
 * Inflates the review text view, makes links in it tappable, and fills it with HTML read from the
 * fragment arguments under ARG_REVIEW_CONTENT.
 */
package ui.review2

import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup

import app.ui.binding.ContentReviewBinding
import app.base.ui.BindingFragment

internal class ReviewContentFragment : BindingFragment<ContentReviewBinding>() {

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ContentReviewBinding {
        val binding = ContentReviewBinding.inflate(inflater, container, false).apply {
            // Without LinkMovementMethod, links produced by Html.fromHtml would show but not
            // respond to taps.
            textReviewContent.movementMethod = LinkMovementMethod.getInstance()
        }

        // With no arguments set, the text keeps whatever the layout defines.
        arguments?.let { bundle ->
            val text = bundle.getString(ARG_REVIEW_CONTENT)
            binding.textReviewContent.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        }
        return binding
    }

    companion object {
        /**
         * Bundle key the HTML string must be stored under before the fragment is shown.
         */
        const val ARG_REVIEW_CONTENT = "review_content"
    }
}
