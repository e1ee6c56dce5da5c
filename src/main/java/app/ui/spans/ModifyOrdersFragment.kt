/*
 * Builds the styled text for a notice screen about modifying orders and stores each piece in a
 * state flow on the view model. onCreateBinding hands the view model and this fragment to the
 * binding. onViewCreated then calls populateText, which builds each piece in a
 * SpannableStringBuilder, marks parts semi-bold, colored or underlined, and stores a frozen copy
 * in its flow.
 */
package app.ui.spans

import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.inSpans
import androidx.core.text.underline
import androidx.fragment.app.viewModels
import app.resources.R
import app.cart.model.FontWeight
import app.ui.binding.ModuleOrderNoticeBinding
import app.support.AppFlavor
import app.support.TypefaceSpan2
import app.base.ui.BindingFragment
import app.strings.StringLookup

class ModifyOrdersFragment : BindingFragment<ModuleOrderNoticeBinding>() {

    private val viewModel: ModifyOrdersViewModel by viewModels()

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ModuleOrderNoticeBinding {
        // attachToRoot is false, so the fragment framework adds the root view to the container
        // itself.
        return ModuleOrderNoticeBinding.inflate(inflater, container, false).apply {
            viewModel = this@ModifyOrdersFragment.viewModel
            fragment = this@ModifyOrdersFragment
        }
    }

    /**
     * SpannedString copies the text and its spans, so the stored value cannot change if the
     * builder is changed later.
     */
    private fun SpannableStringBuilder.toSpannedString() = SpannedString(this)

    // Wraps the appended text in a semi-bold typeface span; TypefaceSpan(Typeface) needs API 28.
    private inline fun SpannableStringBuilder.semiBold(builderAction: SpannableStringBuilder.() -> Unit) {
        // The typeface is looked up again on every call, and requireContext throws if the fragment
        // is not attached.
        val typeface = AppFlavor.getTypeface(requireContext(), FontWeight.SEMI_BOLD)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The !! throws if the flavor returns no typeface on API 28 and higher; below that, a
            // null is passed to TypefaceSpan2 as it is.
            inSpans(TypefaceSpan(typeface!!), builderAction)
        } else {
            inSpans(TypefaceSpan2(typeface), builderAction)
        }
    }

    /**
     * Must run while the fragment is attached, since semiBold and the resource lookups need its
     * context; each call replaces every flow value.
     */
    private fun populateText() {
        viewModel.title1.value =
            SpannableStringBuilder().apply {
                append("Orders That ")
                semiBold {
                    append(StringLookup.get("10083"))
                }
                append(" Be Modified")
            }.toSpannedString()
        viewModel.modifyTextItem1.value = SpannableStringBuilder().apply {
            append("• To edit a section, click the ")
            semiBold {
                append("MODIFY")
            }
            append(" button.")
        }.toSpannedString()
        viewModel.modifyTextItem2.value = SpannableStringBuilder().apply {
            append(StringLookup.get("10084"))
            semiBold {
                append("SUBMIT.")
            }
        }.toSpannedString()
        viewModel.modifyTextItem3.value = SpannableStringBuilder().apply {
            append("• You'll receive an email confirming your changes.")
        }.toSpannedString()
        viewModel.modifyTextItem4.value = SpannableStringBuilder().apply {
            append("Payment details cannot be edited online.")
        }.toSpannedString()
        viewModel.title2.value = SpannableStringBuilder().apply {
            append("Orders That ")
            semiBold {
                append("Cannot")
            }
            append(" Be Modified")
        }.toSpannedString()
        viewModel.noModifyTextItem1.value = SpannableStringBuilder().apply {
            val color = resources.getColor(R.color.error_red, null)
            val colorSpan = ForegroundColorSpan(color)
            // Taken before semiBold so the color span covers the looked-up text and its newline:
            // in this empty builder, a five-character text gives the range 0 to 6.
            val start = length
            semiBold {
                append(StringLookup.get("10085")).append('\n')
            }
            // INCLUSIVE_EXCLUSIVE means text inserted at the start takes the color and text
            // appended at the end does not.
            setSpan(colorSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            append("means that your order has been processed and is ready to be shipped, in-transit, or out for delivery.").append('\n')
            append('\n')
            append("For further assistance, email us or call").append('\n')
            semiBold {
                // Nested inside semiBold, so the support number is both semi-bold and underlined.
                underline {
                    append(resources.getString(R.string.customer_support_number))
                }
            }
        }.toSpannedString()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the view and binding already exist when the flows are filled.
        populateText()
    }
}
