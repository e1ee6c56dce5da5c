/*
 * A fragment that shows an app bar by picking one of three data-binding layouts and handing its
 * view model to that layout. Settings come from XML attributes read in onInflate, which runs
 * before onCreate for fragments declared in a layout. onCreate then initializes the view model,
 * either from those attribute values alone or from the arguments or saved-state bundle with the
 * attributes as fallbacks. onSaveInstanceState writes the view model's state back into the bundle,
 * and onCreateBinding relies on onCreate having already initialized the view model.
 */
package app.ui.content.appbar

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import app.resources.BR
import app.resources.R
import app.ui.binding.AppBarBinding
import app.ui.binding.ModuleAppBarCheckoutBinding as CheckoutAppBarBinding
import app.ui.binding.ModuleAppBarTopLevelBinding
import app.base.ui.BindingFragment
import app.strings.StringLookup

class AppBarFragment : BindingFragment<ViewDataBinding>() {
    private val viewModel: AppBarModuleViewModel by viewModels()

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // topLevel wins over the checkout flag: topLevel false with checkout true gives the
        // checkout layout, and both false gives the plain layout.
        val binding: ViewDataBinding = if (viewModel.topLevel) {
            ModuleAppBarTopLevelBinding.inflate(inflater, container, false)
        } else {
            if (attrIsCheckoutAppBar)
                CheckoutAppBarBinding.inflate(inflater, container, false)
            else
                AppBarBinding.inflate(inflater, container, false)
        }

        // data binding variable id for the view model
        binding.setVariable(BR.viewModel, viewModel)
        return binding
    }

    /**
     * These fields keep their defaults, such as a visible divider, when the fragment is added from
     * code, because onInflate is then never called.
     */
    private var attrTitle: String? = null
    private var attrHideBackButton: Boolean = false
    private var attrTopLevel: Boolean = false
    private var attrHasSearch: Boolean = false
    private var attrIsPDPScreen: Boolean = false
    private var attrHasDivider: Boolean = true
    private var attrProductDataForShare: String? = null
    private var attrIsCheckoutAppBar: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments take precedence, so saved state is not read at all whenever arguments exist.
        val bundle = arguments ?: savedInstanceState

        // With neither bundle present, the attribute values are used directly.
        if (bundle == null) {
            viewModel.initialize(
                attrTitle, attrTopLevel, attrHideBackButton, attrHasSearch, attrIsPDPScreen, attrHasDivider, attrProductDataForShare
            )
            return
        }

        // Each missing key falls back to its attribute value; for example, a bundle without
        // "hasDivider" yields attrHasDivider, which is true by default.
        viewModel.initialize(
            bundle.getString("title", attrTitle),
            bundle.getBoolean(ARG_TOP_LEVEL, attrTopLevel),
            bundle.getBoolean(ARG_HIDE_BACK_BUTTON, attrHideBackButton),
            bundle.getBoolean(StringLookup.lookup("9748"), attrHasSearch),
            bundle.getBoolean(ARG_IS_PDP_SCREEN, attrIsPDPScreen),
            bundle.getBoolean("hasDivider", attrHasDivider),
            bundle.getString(ARG_PRODUCT_DATA_FOR_SHARE, attrProductDataForShare)
        )
    }

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)

        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.AppBarModuleFragment)
        attrTitle = typedArray.getString(R.styleable.AppBarModuleFragment_title)
        attrHideBackButton = typedArray.getBoolean(R.styleable.AppBarModuleFragment_hideBackButton, false)
        attrTopLevel = typedArray.getBoolean(R.styleable.AppBarModuleFragment_topLevel, false)
        attrIsCheckoutAppBar = typedArray.getBoolean(R.styleable.AppBarModuleFragment_checkoutAppBar, false)
        attrHasSearch = typedArray.getBoolean(R.styleable.AppBarModuleFragment_hasSearch, false)
        attrHasDivider = typedArray.getBoolean(R.styleable.AppBarModuleFragment_hasDivider, true)
        // Recycling releases the TypedArray, so every read has to happen before this call.
        typedArray.recycle()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The title is stored as text and is null when the view model holds no title.
        outState.putString("title", viewModel.title.value?.toString())
        outState.putBoolean(StringLookup.lookup("9750"), viewModel.topLevel)
        outState.putBoolean(ARG_HIDE_BACK_BUTTON, viewModel.hideBackButton)
        outState.putBoolean(ARG_HAS_SEARCH, viewModel.hasSearch)
        outState.putBoolean(ARG_IS_PDP_SCREEN, viewModel.isPDPScreen.value)
        outState.putBoolean("hasDivider", viewModel.hasDivider)
        outState.putString(StringLookup.lookup("9751"), viewModel.productDataForShare.value)
    }

    /**
     * The last two keys are computed when the class loads rather than being compile-time
     * constants.
     */
    companion object {
        const val ARG_HAS_SEARCH = "hasSearch"
        const val ARG_HIDE_BACK_BUTTON = "hideBackButton"
        const val ARG_IS_PDP_SCREEN = "isPDPScreen"
        const val ARG_PRODUCT_DATA_FOR_SHARE = "productDataForShare"
        const val ARG_TOP_LEVEL = "topLevel"

        @JvmField
        val ARG_HAS_DIVIDER: String = StringLookup.lookup("9746")

        @JvmField
        val ARG_TITLE: String = StringLookup.lookup("9747")
    }
}
