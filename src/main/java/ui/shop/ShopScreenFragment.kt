/*
 * Shows the shop screen by loading content sections through the view model and turning each
 * emitted list into block fragments inside one container, with an assistance fragment placed in a
 * second container. onCreate starts the load, onViewCreated collects the content while the view is
 * started, and onStart reloads when the error flag is set. A flag shared by onCreate,
 * onSaveInstanceState and the content handler makes only the first update after a restore clear
 * the block fragments already present.
 */
package ui.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.strings.StringLookup
import app.blocks.replaceBlockFragments
import app.resources.R
import app.cart.model.ContentSection
import app.ui.binding.ShopScreenBinding
import app.support.capitalize
import app.support.observeConnectionErrors
import app.base.ui.BindingFragment
import com.example.mobile.app.ui.content.assistance.AssistanceModuleFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShopScreenFragment : BindingFragment<ShopScreenBinding>() {
    override val firebaseScreenName by lazy { resources.getString(R.string.screen_shop) }
    private val viewModel: ShopScreenViewModel by viewModel()
    private var isRemoveAllFragment = true

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ShopScreenBinding {
        val binding = ShopScreenBinding.inflate(inflater, container!!, false)
        binding.viewModel = viewModel
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a restored instance clears the block fragments already in the container
        isRemoveAllFragment = savedInstanceState?.getBoolean("is_remove_all_fragment") == true

        viewModel.onLoadContents()

        val assistanceModuleFragment = AssistanceModuleFragment("shop".capitalize())
        // commitAllowingStateLoss lets this transaction run even after state has been saved, at
        // the cost of the change possibly being lost on restore.
        childFragmentManager.beginTransaction()
                .replace(R.id.container_assistance, assistanceModuleFragment)
                .commitAllowingStateLoss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saving true every time means any restored instance clears the old block fragments on its
        // first content update.
        outState.putBoolean("is_remove_all_fragment", true)
    }

    override fun onStart() {
        super.onStart()

        // Retries the load only when the error flag is set.
        if (viewModel.isError.value) viewModel.onLoadContents()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeShopContent()
    }

    private fun observeShopContent() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least started and is cancelled when the
            // view stops.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.shopContent.collect { onShopContentUpdated(it) } }
            }
        }
        observeConnectionErrors(viewModel.networkConnection, viewLifecycleOwner, viewModel.isError, eventBus)
    }

    private fun onShopContentUpdated(blocks: List<ContentSection>) {
        childFragmentManager.replaceBlockFragments(
                R.id.container_shop_blocks,
                blocks,
                StringLookup.lookupStringFlagged("11717"),
                "shop",
                isRemoveAllFragment
        )
        // Reset after the first update so later updates pass false to replaceBlockFragments.
        isRemoveAllFragment = false
    }

    companion object {
        const val TAG_SHOP_BLOCK = "shopBlock"

        @JvmField
        val IS_REMOVE_ALL_FRAGMENT = StringLookup.lookupStringFlagged("11716")
    }
}
