/*
 * Hosts a data-binding screen whose layout gets both a lazily resolved view model and this
 * fragment. A screen name flows through fragment arguments. The companion invoke stores it under
 * "screen_name", and onContactUsOptions copies it into a new ContactUsHost before showing that as
 * a child dialog.
 */
package com.example.mobile.app.ui.content.assistance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.ui.binding.AssistanceBinding
import app.base.ui.BindingFragment
import ui.contactus.ContactUsHost
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

class AssistanceModuleFragment : BindingFragment<AssistanceBinding>() {

    // Resolved lazily from this fragment's own view model store and scope.
    private val viewModel: AssistanceModuleViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The NONE mode skips locking, so the first access must stay on one thread; here it
        // happens in onCreateBinding.
        resolveViewModel(
            AssistanceModuleViewModel::class,
            viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            getKoinScope(),
            null
        )
    }

    companion object {

        private const val TAG: String = "AssistanceModuleFragment"

        /**
         * Lets callers write AssistanceModuleFragment(name). A null name is stored as null, and
         * onContactUsOptions later forwards null.
         */
        operator fun invoke(
            screenName: String? = null
        ): AssistanceModuleFragment = AssistanceModuleFragment().apply {
            arguments = bundleOf("screen_name" to screenName)
        }
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): AssistanceBinding =
        AssistanceBinding.inflate(inflater, container, false).also {
            it.viewModel = viewModel

            // Exposes this fragment to the layout so bound views can call its methods.
            it.fragment = this
        }

    fun onContactUsOptions() {
        val args = arguments
        val screenName = args?.getString("screen_name")
        val contactUsHost = ContactUsHost()
        val argsEx = Bundle()
        argsEx.putString("screen_name", screenName)
        contactUsHost.arguments = argsEx
        // Using childFragmentManager ties the dialog to this fragment's lifecycle, and the tag
        // lets it be looked up later.
        contactUsHost.show(
            childFragmentManager, "ContactUsOptionsDialogFragment"
        )
    }
}
