/*
 * Shows a join button that enrolls the user in Passport and adds it to the cart, then opens the
 * cart from the added-to-cart popup. Two view models work together: one runs enrollment and the
 * loading state, the other tracks gift cards in the cart and removes them. When gift cards are in
 * the cart, tapping join first asks to remove them, and enrollment starts only from the removal
 * callback. The loading state and gift card removal errors are collected only while the view is
 * started.
 */
package app.ui.enrollmentbanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.resources.R
import app.ui.binding.PassportEnrollmentBannerBinding
import app.support.DialogHelper
import app.support.events.navigateTo
import app.support.showToast
import app.base.ui.BindingFragment
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.promotions.PassportGiftCardViewModel
import kotlinx.coroutines.launch

class PassportEnrollmentBannerModuleFragment : BindingFragment<PassportEnrollmentBannerBinding>() {

    private val viewModel: PassportEnrollmentBannerModuleViewModel by viewModels()
    private val passportGiftCardViewModel: PassportGiftCardViewModel by viewModels()
    /**
     * Built lazily on the first loading emission, which can only come after the view exists, so
     * requireContext is valid by then; the same instance is shown and dismissed every time.
     */
    private val loadingDialog by lazy { LoadingDialogFactory.createWithDefaults(requireContext()) }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PassportEnrollmentBannerBinding {
        val binding = PassportEnrollmentBannerBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        passportGiftCardViewModel.initialize(true, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModelState()
        setPassportPrice()
        binding.buttonCtaJoin.setOnClickListener {
            // Read once at tap time rather than observed, so the choice depends on whatever the
            // gift card state holds at that moment.
            val hasGiftCardsInCart = passportGiftCardViewModel.isGiftCardsAddedInCart.value

            if (hasGiftCardsInCart) {
                // User has gift cards in cart, show warning dialog
                showRemoveGiftCardsDialog()
            } else {
                // No gift cards in cart, proceed with membership purchase
                addToCart()
            }
        }
    }

    private fun showRemoveGiftCardsDialog() {
        val message = getString(R.string.dialog_passport_add_confirmation_remove_gift_cards_from_cart_message)
        val positiveButtonLabel = getString(R.string.dialog_label_passport_remove_gift_card_yes)
        val negativeButtonLabel = getString(R.string.dialog_label_passport_remove_gift_card_no)

        // Not cancelable, so the user must pick one of the two buttons; only the positive one goes
        // on to enroll.
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(positiveButtonLabel) { dialog, _ ->
                dialog.dismiss()
                // Remove gift cards and add membership to cart
                passportGiftCardViewModel.removeGiftCardsFromCart {
                    // After gift cards are removed, add membership to cart
                    addToCart()
                }
            }
            .setNegativeButton(negativeButtonLabel) { dialog, _ ->
                dialog.dismiss()
                // User cancelled, do nothing
            }
            .create()
            .show()
    }

    private fun observeViewModelState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors are cancelled when the view stops and relaunched on each start, so
            // they can see the latest values again after returning to the screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.isLoading.collect {
                        setLoadingState(it)
                    }
                }

                // Monitor gift card error messages
                launch {
                    passportGiftCardViewModel.giftCardRemoveErrorMessage.collect { errorMessage ->
                        showErrorMessage(errorMessage)
                    }
                }
            }
        }
    }

    private fun setLoadingState(value: Boolean) {
        if (value) {
            loadingDialog.show()
        } else {
            loadingDialog.dismiss()
        }
    }

    private fun addToCart() {
        // The popup comes only through the callback handed to enrollInPassport, and the cart
        // screen opens only from the popup's own callback.
        viewModel.enrollInPassport {
            DialogHelper.addedToCartPopupDialog(requireContext()) {
                eventBus.navigateTo(R.id.screen_cart)
            }
        }
    }

    /**
     * If the SKU details or their value is null, the default price string is used, so the button
     * always shows some price.
     */
    private fun setPassportPrice() {
        binding.buttonCtaJoin.text =
            getString(
                R.string.label_dialog_passport_promo_join,
                viewModel.passportRepository.passportSkuDetails?.value?.price
                    ?: getString(R.string.label_dialog_passport_promo_passport_default_price)
            )
    }

    /**
     * Null or empty messages show no toast, but the error is still reset, so a message already
     * handled is cleared after any emission.
     */
    private fun showErrorMessage(errorMessage: String?) {
        if (!errorMessage.isNullOrEmpty()) {
            showToast(requireContext(), errorMessage, true)
        }
        passportGiftCardViewModel.resetGiftCardErrorMessage()
    }
}
