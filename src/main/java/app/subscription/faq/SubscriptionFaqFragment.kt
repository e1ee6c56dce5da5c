/*
 * Shows a subscription FAQ screen. The first entry of the view model's faqList flow fills the
 * bound title and description, and the other entries fill a list adapter. A terms-and-conditions
 * text gets a deep link spliced in. onViewCreated sets that text once, then collects faqList while
 * the view is at least STARTED, rebinding everything on each emission.
 */
package app.subscription.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.resources.R
import app.ui.binding.DialogSubscriptionFaqBinding
import app.support.setMarkdownWithoutHtml
import app.support.termsAndConditionsDeepLink
import app.base.ui.BindingFragment
import kotlinx.coroutines.launch
import app.strings.StringLookup

class SubscriptionFaqFragment : BindingFragment<DialogSubscriptionFaqBinding>() {
    val viewModel: FaqViewModel by viewModels()

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogSubscriptionFaqBinding = DialogSubscriptionFaqBinding.inflate(inflater, container, false)

    /**
     * Builds a new adapter on every call. It reads faqList.value rather than the collected item,
     * so a null or single-entry list gives an empty list.
     */
    private fun setFAQData() {
        val adapter = FaqAdapter()
        // The first entry is shown as title and description; the list gets the rest.
        adapter.addData(viewModel.faqList.value?.drop(1) ?: emptyList())
        binding.rvSubscriptionFaqs.adapter = adapter
    }

    private fun setSubscriptionTermsConditions() {
        // Each occurrence of the StringLookup text in the resource string, matched ignoring case,
        // becomes the deep link before markdown rendering.
        binding.tvSubscriptionTermsConditions.setMarkdownWithoutHtml(
            getString(R.string.subscription_faq_learn_more_terms_condition).replace(
                StringLookup.get("10706"),
                termsAndConditionsDeepLink(),
                ignoreCase = true,
            ),
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setSubscriptionTermsConditions()
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, which rebinds the title and
            // list again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.faqList.collect {
                        binding.setTitle(it?.firstOrNull()?.question)
                        binding.setDescription(it?.firstOrNull()?.answer)
                        setFAQData()
                    }
                }
            }
        }
    }

    companion object {
        const val ARG_FAQ_LIST = "faqList"
    }
}
