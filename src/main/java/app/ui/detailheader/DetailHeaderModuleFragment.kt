package app.ui.detailheader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import app.resources.R
import app.cart.model.CartOption
import app.main.helpers.events.NavigationHelper
import app.support.EventStream
import app.support.getNavigationResult
import app.ui.binding.ModuleDetailHeaderBinding
import app.ui.subscriptionsettings.SubscriptionViewModel
import com.shop.mobile.app.ui.product.giftsets.GiftSetsFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import passport.ui.addon.PassportAddOnFragment
import runtime.strings.EncodedStrings
import ui.ageverification.AgeVerificationContentFragment

/**
 * The product page's header (module_detail_header): the product's images, name, price, options and delivery, bound
 * to the product screen's [DetailHeaderViewModel], which this module shares with its parent; it hosts the Passport
 * add-on, whose toggle and add-to-cart go to the same view model. Add to cart and Buy now add the selection to the cart;
 * Buy now then goes on to the cart's checkout.
 */
class DetailHeaderModuleFragment : ProductParentFragment(), PassportAddOnFragment.PassportAddOnListener {

    private val viewModel: DetailHeaderViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val subscriptionViewModel: SubscriptionViewModel by viewModels()

    private val eventBus: EventStream by inject()

    private var binding: ModuleDetailHeaderBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ModuleDetailHeaderBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.subscriptionViewModel = subscriptionViewModel
        binding.flagPassportEligibleRubrics = viewModel.flagPassportEligibleRubrics
        binding.setOnIndicatorClicked { binding.viewPagerProduct.setCurrentItem(it, true) }
        binding.viewLocationSelector.setController(viewModel.locationSelectorController)
        binding.buttonAddToCart.setOnClickListener { addToCart(CartOption.ADD_TO_CART) }
        binding.setOnAgeVerificationClicked { openAgeVerification(isFromCyo = false) }
        binding.buttonBuyNow.setOnClickListener {
            viewModel.trackBuyNowClickEvent()
            addToCart(CartOption.BUY_NOW)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imagePagerAdapter = ProductImagePagerAdapter(this)
        binding?.viewPagerProduct?.adapter = imagePagerAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.selectedProductOptionImageDetail.collect(imagePagerAdapter::onProductUpdate) }
                launch { viewModel.showPassportAddOn.collect(::showPassportAddOn) }
            }
        }
        getNavigationResult<Boolean>(R.id.screen_product_detail, "add_to_cart") { if (it) addSelectionToCart() }
        // The gift set's dialog is still closing when it hands back is_from_cyo: the age check opens once it has gone.
        getNavigationResult<Boolean>(R.id.screen_product_detail, "is_from_cyo") {
            if (it) viewLifecycleOwner.lifecycleScope.launch {
                findNavController().getBackStackEntry(R.id.screen_product_detail).withResumed { openAgeVerification(isFromCyo = true) }
            }
        }
        getNavigationResult<String>(R.id.screen_product_detail, AgeVerificationContentFragment.KEY_SELECTED_BIRTHDAY_ZIP) {
            viewModel.selectedBirthdayZip.value = it
        }
    }

    private fun showPassportAddOn(show: Boolean) {
        if (!show || childFragmentManager.findFragmentById(R.id.container_passport_add_on) != null) return
        childFragmentManager.commit(allowStateLoss = true) {
            replace(R.id.container_passport_add_on, PassportAddOnFragment(state = viewModel.passportAddOnState.value, listener = this@DetailHeaderModuleFragment))
        }
    }

    private fun addToCart(cartOption: CartOption) {
        viewModel.setSelectedCartOption(cartOption)
        // A gift set is put together in its dialog first, which hands back add_to_cart.
        val option = viewModel.productOptionSelected.value
        if (viewModel.isCyoProduct.value && option?.cyo != null) {
            val args = bundleOf("cyo_group" to option.cyo, GiftSetsFragment.KEY_AGE_VERIFICATION to option.ageVerifyFlag)
            return NavigationHelper.navigate(eventBus, R.id.dialog_cyo, args)
        }
        addSelectionToCart()
    }

    /**
     * Wine asks for the buyer's birthday and zip code (dialog_age_verification), which it hands back under
     * KEY_SELECTED_BIRTHDAY_ZIP; for a gift set (is_from_cyo) it then hands back add_to_cart as well.
     */
    private fun openAgeVerification(isFromCyo: Boolean) {
        val brandCode = viewModel.product.value?.brandId.orEmpty()
        val args = bundleOf(
            "initialZip" to viewModel.zipCode.value,
            AgeVerificationContentFragment.ARG_PRODUCT_SKU to viewModel.productOptionSelected.value?.id,
            AgeVerificationContentFragment.ARG_BRAND_CODE to brandCode,
            "is_from_cyo" to isFromCyo,
        )
        args.putParcelableArrayList(EncodedStrings.decode("10294"), ArrayList(viewModel.getCYOComponents(brandCode)))
        NavigationHelper.navigate(eventBus, R.id.dialog_age_verification, args)
    }

    private fun addSelectionToCart() {
        viewModel.addToCart { viewModel.showAddedToCartDialogOrNavigateToAddon(::onAddedToCart) }
    }

    private fun onAddedToCart() {
        if (viewModel.isBuyNowCartOptionSelected()) {
            NavigationHelper.navigateTo(eventBus, R.id.screen_cart, bundleOf("isNavigateToCheckoutScreen" to true))
        }
    }

    override fun onAddToCart() {
        addToCart(CartOption.ADD_TO_CART)
    }

    override fun onCheckedPassport(isChecked: Boolean) {
        viewModel.setPassport(isChecked)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
