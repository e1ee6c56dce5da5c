package app.ui.detailheader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import app.resources.R
import app.cart.model.CartOption
import app.cart.model.Personalization
import app.cart.model.Product
import app.main.helpers.events.NavigationHelper
import app.support.EventStream
import app.support.getNavigationResult
import app.ui.binding.ModuleDetailHeaderBinding
import app.ui.personalize.PersonalizeGiftContentFragment
import app.ui.productoption.ProductOptionContentFragment
import app.ui.resetpassword.host.GiftMessageDialogFragment
import app.ui.subscriptionsettings.SubscriptionSettingsContentFragment
import app.ui.subscriptionsettings.SubscriptionViewModel
import com.shop.mobile.app.ui.product.giftsets.GiftSetsFragment
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import passport.ui.addon.PassportAddOnFragment
import runtime.strings.EncodedStrings
import ui.ageverification.AgeVerificationContentFragment
import ui.deliverydate2.FlexCalendarFragment

/**
 * The product page's header (module_detail_header): the product's images, name, price, options and delivery, bound
 * to the product screen's [DetailHeaderViewModel], which this module shares with its parent; it hosts the Passport
 * add-on, whose toggle and add-to-cart go to the same view model. The option, date, personalization, gift message,
 * location type and subscription each open their choice and hand what is chosen back to the view model. Add to cart and
 * Buy now add the selection to the cart; Buy now then goes on to the cart's checkout.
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
        binding.setOnProductOptionClicked { openProductOptions() }
        binding.setOnSelectDateClicked { openDeliveryCalendar() }
        binding.setOnEditPersonalizedGiftClicked { openPersonalization(isEdit = true) }
        binding.setOnGiftMessageClicked { openGiftMessage() }
        binding.setOnLocationTypeClicked(::showLocationTypeMenu)
        binding.setOnSubscriptionClicked { openSubscriptionSettings() }
        binding.setOnSubscriptionEditClicked { openSubscriptionSettings() }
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
        // The flowers app lists the product's options in the header itself; the other opens them in dialog_product_option.
        val optionAdapter = ProductOptionAdapter { viewModel.productOptionSelected.value = it }
        binding?.optionSelectionView?.rvProductOptions?.adapter = optionAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.selectedProductOptionImageDetail.collect(imagePagerAdapter::onProductUpdate) }
                launch { viewModel.productOptions.collect { optionAdapter.addData(viewModel.productOptionSelected.value?.id, it) } }
                launch { viewModel.showPassportAddOn.collect(::showPassportAddOn) }
                launch { viewModel.latestBirthdayRequiredError.collect { binding?.viewAgeVerification?.root?.findViewById<View>(R.id.text_error)?.isVisible = it } }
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
            eventBus.emit(BirthdayEvent(it))
        }
        getNavigationResult<Product>(R.id.screen_product_detail, ProductOptionContentFragment.KEY_SELECTED_OPTION) {
            viewModel.productOptionSelected.value = it
        }
        getNavigationResult<Pair<LocalDate, LocalDate?>>(R.id.screen_product_detail, "selectedDate") {
            viewModel.deliveryDateSelection(first = false, next = false, selectADate = true)
            viewModel.selectDate(it)
        }
        // The gift message dialog hands its message to the fragment manager that holds it, the product screen's.
        requireParentFragment().parentFragmentManager.setFragmentResultListener(GiftMessageDialogFragment.KEY_GIFT_MESSAGE, viewLifecycleOwner) { _, result ->
            viewModel.greetingInput.value = result.getParcelable(GiftMessageDialogFragment.KEY_GIFT_MESSAGE)
        }
    }

    /** The product's options (dialog_product_option), the one chosen marked; the one picked comes back as KEY_SELECTED_OPTION. */
    private fun openProductOptions() {
        val options = if (viewModel.isSubscriptionOptionSelected.value) viewModel.subscriptionProductOptions.value else viewModel.productOptions.value
        val args = bundleOf(
            "productOptionList" to ArrayList(options),
            ProductOptionContentFragment.ARG_CURRENT_OPTION_SELECTED to viewModel.productOptionSelected.value?.id,
        )
        NavigationHelper.navigate(eventBus, R.id.dialog_product_option, args)
    }

    /** The delivery calendar of the zip code and location type chosen; the date picked comes back as selectedDate. */
    private fun openDeliveryCalendar() {
        val calendar = viewModel.deliveryDateController
        val args = bundleOf(
            FlexCalendarFragment.ARG_CALENDAR_DATES to calendar.availableDates.value.toTypedArray(),
            FlexCalendarFragment.ARG_GUARANTEED_CHARGE to (calendar.calendarDetails.value?.guaranteedCharge ?: 0.0),
            FlexCalendarFragment.ARG_START_DATE to calendar.startDate.value,
            FlexCalendarFragment.ARG_CURRENT_SELECTED_DATE to calendar.selected.value?.localDate?.atStartOfDay(),
        )
        NavigationHelper.navigate(eventBus, R.id.screen_delivery_date_selector, args)
    }

    /** The personalization of the gift (the lines of its option), which the dialog hands back in its own saved state. */
    private fun openPersonalization(isEdit: Boolean) {
        val personalization = viewModel.selectedPersonalizeGiftData.value ?: viewModel.productOptionSelected.value?.personalization
        val args = bundleOf(
            PersonalizeGiftContentFragment.ARG_PERSONALIZE_GIFT_DATA to personalization,
            PersonalizeGiftContentFragment.ARG_EDIT_PERSONALIZE to isEdit,
        )
        NavigationHelper.navigate(eventBus, R.id.dialog_personalize_gift, args)
        onDialogResult<Personalization>(R.id.dialog_personalize_gift, PersonalizeGiftContentFragment.KEY_SELECTED_PERSONALIZATION) {
            viewModel.selectedPersonalizeGiftData.value = it
        }
    }

    private fun openGiftMessage() {
        val product = viewModel.product.value
        val greeting = viewModel.greetingInput.value
        val args = bundleOf(
            "brandCode" to product?.brandId,
            "productType" to product?.productType,
            "isFromPDPScreen" to true,
            "giftMessage" to greeting?.message,
            "giftMessageSenderName" to greeting?.signature,
            "isNoGiftMessage" to (greeting?.isNoGiftMessageSelected == true),
        )
        NavigationHelper.navigate(eventBus, R.id.dialog_gift_message, args)
    }

    private fun showLocationTypeMenu(anchor: View) {
        val popupMenu = PopupMenu(anchor.context, anchor)
        viewModel.allLocationTypes.value.orEmpty().forEach { locationType ->
            popupMenu.menu.add(locationType).setOnMenuItemClickListener {
                viewModel.setSelectedLocationType(locationType)
                true
            }
        }
        popupMenu.show()
    }

    /** The subscription's interval and duration, which the settings dialog hands back in its own saved state. */
    private fun openSubscriptionSettings() {
        subscriptionViewModel.navigateToSubscriptionSettingsScreen(
            viewModel.getSubscriptionListFromSelectedProductOption(),
            viewModel.selectedIntervalName.value,
            viewModel.selectedDurationName.value,
        )
        onDialogResult<Bundle>(R.id.dialog_subscription_settings, SubscriptionSettingsContentFragment.CONFIRM_SUBSCRIPTION_DETAIL) { chosen ->
            viewModel.setSelectedIntervalName(chosen.getString(SubscriptionSettingsContentFragment.SUBSCRIPTION_SELECTED_INTERVAL_NAME).orEmpty())
            viewModel.setSelectedDurationName(chosen.getString(SubscriptionSettingsContentFragment.SUBSCRIPTION_SELECTED_DURATION_NAME).orEmpty())
            viewModel.manageSubscriptionOption(true)
        }
    }

    /** Hands [onResult] what the dialog [destination], once open, leaves under [key] in its own saved state. */
    private fun <T> onDialogResult(destination: Int, key: String, onResult: (T) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            val dialog = findNavController().currentBackStackEntryFlow.first { it.destination.id == destination }
            dialog.savedStateHandle.getLiveData<T>(key).observe(viewLifecycleOwner, onResult)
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
        // A gift to personalize takes its lines first.
        if (viewModel.isRedirectToPersonalizationMakeSelection()) return openPersonalization(isEdit = false)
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
        // A refused add reads the birthday from the event stream (getLatestBirthday): the page's, blank till the age check gives one.
        eventBus.emit(BirthdayEvent(viewModel.selectedBirthdayZip.value))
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
