package app.ui.productoption

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.base.ui.BaseBottomSheetDialog

/**
 * The product page's options (dialog_product_option): hosts [ProductOptionContentFragment] and hands the option
 * picked back to the product page under [ProductOptionContentFragment.KEY_SELECTED_OPTION].
 */
class ProductOptionDialog : BaseBottomSheetDialog() {

    override fun onCreateContentFragment(args: Bundle?): Fragment =
        ProductOptionContentFragment().apply {
            arguments = args
            setProductOptionResult { productOption ->
                findNavController().previousBackStackEntry?.savedStateHandle?.set(ProductOptionContentFragment.KEY_SELECTED_OPTION, productOption)
                dismiss()
            }
        }
}
