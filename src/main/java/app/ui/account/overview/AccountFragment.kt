package app.ui.account.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.base.ui.BindingFragment
import app.resources.R
import app.support.DialogHelper
import app.ui.binding.AccountBinding
import ui.privacy.PrivacyModuleViewModel

/**
 * The account tab: the menu of the signed-in user's profile, orders, address book, payment
 * methods, Passport and subscriptions, the privacy footer and sign-out.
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
    }
}
