/*
 * Displays one quote through a data-bound layout whose viewModel is a QuoteViewModel scoped to
 * this fragment. The companion invoke puts the quote into the arguments bundle, and onCreate reads
 * the arguments back and hands the parcelable to initialize.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.aa38f24ab.quote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import app.ui.binding.ItemTestimonialQuoteBinding
import app.cart.model.Quote
import app.base.ui.BindingFragment
import app.strings.StringLookup

class QuoteFragment : BindingFragment<ItemTestimonialQuoteBinding>() {

    /**
     * Created on first use and reused afterwards, so onCreate and onCreateBinding share the same
     * instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get<QuoteViewModel>()
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ItemTestimonialQuoteBinding = ItemTestimonialQuoteBinding.inflate(inflater, container, false)
        .also { it.viewModel = viewModel }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, initialize is never called.
        arguments?.let {
            viewModel.initialize(
                it.getParcelable(ARG_QUOTE)
            )
        }
    }

    companion object {
        const val ARG_QUOTE = "quote"

        operator fun invoke(quote: Quote): QuoteFragment = QuoteFragment().also {
            // The bundle key comes from StringLookup.
            it.arguments = bundleOf(StringLookup.lookupStringFlagged("10243") to quote)
        }
    }

}
