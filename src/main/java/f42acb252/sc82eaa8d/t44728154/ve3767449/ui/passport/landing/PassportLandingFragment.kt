/*
 * Shows a landing screen that stacks three child modules (sign-up, testimonial quote, contact
 * success) in one container, and closes itself once a positive login result arrives. onCreate
 * clears any stored result under the login key before onViewCreated registers a listener for it,
 * so only results sent after creation cause navigateUp. The view model is created lazily and
 * handed to the layout binding.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.passport.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.resources.R
import app.ui.binding.PassportLandingBinding2 as PassportLandingBinding
import app.base.ui.BindingFragment
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.contactsuccess.ContactSuccessFragment
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.aa38f24ab.quote.TestimonialQuoteModuleFragment
import app.passport.ui.signup.PassportSignUpFragment

class PassportLandingFragment : BindingFragment<PassportLandingBinding>() {
    /**
     * Built on first access, which is onCreateBinding, and scoped to this fragment.
     */
    private val viewModel: PassportLandingViewModel by lazy {
        ViewModelProvider(this).get(PassportLandingViewModel::class.java)
    }

    /**
     * Lazy because resources need an attached context.
     */
    override val firebaseScreenName: String by lazy { resources.getString(R.string.screen_passport_landing) }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): PassportLandingBinding =
        PassportLandingBinding.inflate(inflater, container, false).also { b ->
            b.viewModel = viewModel
        }

    private fun setupComponents() = with(binding) {
        // Skip when the child fragments are already attached.
        if (childFragmentManager.fragments.size <= 1) {
            val cID = passportContainer.id
            // Each transaction adds to the same container in this order. Allowing state loss lets
            // the adds run even after state has been saved.
            childFragmentManager.beginTransaction()
                .add(cID, PassportSignUpFragment())
                .commitAllowingStateLoss()

            childFragmentManager.beginTransaction()
                .add(cID, TestimonialQuoteModuleFragment())
                .commitAllowingStateLoss()

            childFragmentManager.beginTransaction()
                .add(cID, ContactSuccessFragment())
                .commitAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears a result left from an earlier visit, which would otherwise close the screen at
        // once.
        clearFragmentResult("keyPassportLandingLoginSuccess")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupComponents()
        setFragmentResultListener("keyPassportLandingLoginSuccess") { _, bundle ->
            val shouldSucceed = bundle.getBoolean("argPassportLandingLoginSuccess")
            if (shouldSucceed) findNavController().navigateUp()
        }
    }
}
