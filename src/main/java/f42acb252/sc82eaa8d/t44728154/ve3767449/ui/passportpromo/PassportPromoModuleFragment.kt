/*
 * Shows a promo card whose bullet list and margins are driven by a view model. When the fragment
 * is inflated from XML, onInflate reads a hideImage attribute into a field. onCreateBinding copies
 * that value into the view model before binding, and onCreate asks the view model to load the
 * promo before any view exists. onViewCreated starts collectors that rebuild the bullet views,
 * adjust margins, and refetch passport details when a reload flag is set.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.passportpromo

import android.content.Context
import android.os.Bundle
import android.text.SpannedString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.resources.R
import app.cart.model.FontWeight
import app.ui.binding.PassportPromoBinding
import app.base.ui.BindingFragment
import app.support.AccessibilityHelper
import app.support.DimensionUtils
import app.support.getTypeface
import app.support.orDefault
import design.widget.AppTextView
import kotlinx.coroutines.launch

class PassportPromoModuleFragment : BindingFragment<PassportPromoBinding>() {

    private val viewModel: PassportPromoViewModel by viewModels()

    /**
     * Set by onInflate, which runs before onCreateBinding, so the XML value reaches the view
     * model. It stays false when the fragment is not inflated from layout or the attribute is
     * absent.
     */
    private var hideImage: Boolean = false

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = PassportPromoBinding.inflate(inflater, container, false).apply {
        // Written before the binding gets the view model, so the first hideImage emission already
        // carries the attribute value.
        this@PassportPromoModuleFragment.viewModel.hideImage.value = hideImage
        this.viewModel = this@PassportPromoModuleFragment.viewModel
    }

    private fun observeFlows() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors stay active from CREATED, so they keep running while the view is stopped
            // and end only when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.isReloadPassportPromo.collect {
                        // A true value fetches and then resets the flag, so one signal causes one
                        // refetch.
                        if (it.orDefault()) {
                            viewModel.fetchPassportDetails()
                            viewModel.updateReloadPassportStatus(false)
                        }
                    }
                }
                launch {
                    viewModel.bulletItems.collect {
                        renderBulletItems(it)
                    }
                }
                launch {
                    viewModel.hideImage.collect {
                        setStyling(it)
                    }
                }
            }
        }
    }

    private fun setAccessibilityDelegates() {
        AccessibilityHelper.setAccessibilityRole(binding.buttonSignIn, "Link")
    }

    private fun setStyling(isFromShop: Boolean) {
        // Only the true case changes margins, so a true-then-false sequence keeps the changed
        // margins.
        if (isFromShop) {
            // Margins are changed in place; the params object is not reassigned
            val params = binding.containerPromoBackground.layoutParams as ConstraintLayout.LayoutParams
            // Converts dp to pixels; for example, 20dp on a density-2 screen gives 40px.
            val marginRegular = DimensionUtils.dpTpPx(20f).toInt()
            val marginLarge = DimensionUtils.dpTpPx(60f).toInt()
            params.marginEnd = marginRegular
            params.marginStart = marginLarge
        }
    }

    private fun renderBulletItems(items: List<SpannedString>) {
        // Clearing first makes each emission replace the list rather than append to it.
        binding.containerPromoBackground.removeAllViews()
        items.forEachIndexed { i, item ->
            AppTextView(context, null, 0, R.style.TextAppearance_App_Copy1, 0).apply {
                // The first item is announced with the list size and the last with an end
                // template; with a single item, index 0 matches first, so the end template is
                // skipped.
                contentDescription = when (i) {
                    0 -> {
                        this@PassportPromoModuleFragment.resources.getString(
                            R.string.template_passport_promo_list_start,
                            item,
                            items.size
                        )
                    }
                    items.size - 1 -> {
                        getString(
                            R.string.template_passport_promo_list_end,
                            item
                        )
                    }
                    else -> {
                        item
                    }
                }
                // Added before layoutParams is read, because the cast below relies on params the
                // container assigns in addView.
                binding.containerPromoBackground.addView(this)
                typeface = context.getTypeface(FontWeight.LIGHT)
                text = item
                // Every item except the last gets a 10dp bottom gap, so three items get two gaps.
                if (i < items.size - 1) {
                    (layoutParams as LinearLayout.LayoutParams).apply {
                        setMargins(0, 0, 0, DimensionUtils.dpTpPx(10f).toInt())
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onLoadPassportPromo()
    }

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)

        context.obtainStyledAttributes(
            attrs,
            R.styleable.PassportPromoModuleFragment
        ).apply {
            hideImage =
                getBoolean(R.styleable.PassportPromoModuleFragment_hideImage, false)
            // The TypedArray is returned for reuse and must not be read after this.
            recycle()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here because viewLifecycleOwner exists only once the view is created.
        observeFlows()
        setAccessibilityDelegates()
    }
}
