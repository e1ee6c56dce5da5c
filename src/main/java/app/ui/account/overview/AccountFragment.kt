package app.ui.account.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import app.base.ui.BindingFragment
import app.resources.R
import app.support.DialogHelper
import app.support.getNavigationResult
import app.ui.binding.AccountBinding
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.deleteaccount.DeleteAccountContainerFragment
import ui.privacy.PrivacyModuleViewModel

/**
 * The account tab: the menu of the signed-in user's profile, orders, address book, payment
 * methods, Passport and subscriptions, the privacy footer and sign-out (also once the account is
 * deleted).
 */
class AccountFragment : BindingFragment<AccountBinding>() {

    private val viewModel: AccountViewModel by viewModels()
    private val privacyViewModel: PrivacyModuleViewModel by viewModels()

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): AccountBinding =
        AccountBinding.inflate(inflater, container, false).apply {
            viewModel = this@AccountFragment.viewModel
            privacyViewModel = this@AccountFragment.privacyViewModel
            fragment = this@AccountFragment
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapOf(
            binding.profileMenuProfile to R.id.screen_profile,
            binding.profileMenuOrders to R.id.screen_orders,
            binding.profileMenuAddressBook to R.id.screen_contact_book,
            binding.profileMenuPaymentMethods to R.id.screen_payment_methods,
            binding.profileMenuPassport to R.id.screen_passport_loyalty_landing,
            binding.profileMenuSubscription to R.id.screen_manage_subscription,
        ).forEach { (menu, destinationId) ->
            menu.setOnClickListener { viewModel.onMenuClicked(destinationId) }
        }
        binding.buttonLogout.setOnClickListener {
            DialogHelper.showDialogWithTwoButtons(
                requireContext(),
                message = getString(R.string.copy_screen_account_sign_out_alert),
                positiveButtonText = getString(R.string.label_screen_account_sign_out),
            ) { viewModel.signOut() }
        }
        // A deleted account (the privacy footer's delete dialog) signs out as the sign-out button does, once the
        // dialog has closed.
        getNavigationResult<Boolean>(R.id.screen_account, DeleteAccountContainerFragment.KEY_DELETE_API_RESPONSE) { deleted ->
            if (deleted) findNavController().addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
                override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
                    if (destination.id == R.id.dialog_delete_account) return
                    controller.removeOnDestinationChangedListener(this)
                    viewModel.signOut()
                }
            })
        }
    }
}
