/*
 * Builds the shipping method tooltip view from the fragment arguments. It loads HTML content into
 * the tooltip web view and puts a title string on the binding.
 */
package app.ui.shippingtooltip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import app.base.ui.BindingFragment
import app.strings.StringLookup
import app.ui.binding.ContentShippingMethodTooltipBinding

/**
 * Hosts the shipping method tooltip content in the bottom sheet.
 */
class TooltipContentFragment : BindingFragment<ContentShippingMethodTooltipBinding>() {

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ContentShippingMethodTooltipBinding {
        val binding = ContentShippingMethodTooltipBinding.inflate(inflater, container, false)
        // Without arguments the view keeps its layout defaults. A missing key gives an empty page
        // or an empty title.
        arguments?.let {
            // The content is read under a key returned by StringLookup rather than
            // ARG_TOOLTIP_CONTENT.
            binding.tvTooltip.loadDataWithBaseURL(
                null,
                it.getString(StringLookup.lookupStringFlagged("10624")) ?: "",
                "text/html",
                "UTF-8",
                null
            )
            binding.title = it.getString(ShippingMethodTooltipDialogFragment.ARG_TOOLTIP_TITLE) ?: ""
        }
        return binding
    }
}
