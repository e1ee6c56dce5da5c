/*
 * Shows one product image page. The companion invoke creates the fragment and stores the image URL
 * in its arguments. onCreate passes the argument string to a ProductImageViewModel. The inflated
 * binding gets that view model, so the layout can read its image URL.
 */
package app.ui.detailheader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.ui.binding.ItemDetailHeaderBinding
import app.strings.StringLookup
import app.base.ui.BindingFragment

public class ProductImageFragment : BindingFragment<ItemDetailHeaderBinding>() {
    private val viewModel by viewModels<ProductImageViewModel>()

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ItemDetailHeaderBinding =
        // The image pager adds its pages' fragments with no container, so the page is inflated without one.
        ItemDetailHeaderBinding.inflate(inflater).apply {
            viewModel = this@ProductImageFragment.viewModel
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the fragment has no arguments, the view model is never called and its URL stays
        // null. A key missing from the bundle passes null through.
        arguments?.let {
            viewModel.onLoadProductImage(
                it.getString(
                    StringLookup.get("10021"),
                ),
            )
        }
    }

    public companion object {
        public const val ARG_IMAGE_URL: String = "imageUrl"

        public operator fun invoke(imageUrl: String): ProductImageFragment =
            ProductImageFragment().apply {
                arguments =
                    bundleOf(
                        ARG_IMAGE_URL to imageUrl,
                    )
            }
    }
}
