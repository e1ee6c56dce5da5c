/*
 * Order-tracking content screen, used as the body of TrackOrderDialogFragment. It inflates a
 * data-binding layout tied to a fragment-scoped TrackOrderDialogViewModel. It then copies a
 * navigate-back flag from its arguments into that view model in onCreate. Once the view exists, it
 * attaches a zipcode watcher to both zipcode fields.
 */
package app.ui.trackorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.resources.R
import app.strings.StringLookup
import app.support.text.ZipcodeInputWatcher
import app.ui.binding.ContentTrackOrderBinding
import app.base.ui.BindingFragment

class TrackOrderFragment : BindingFragment<ContentTrackOrderBinding>() {

    override val firebaseScreenName: String by lazy {
        resources.getString(R.string.track_order_screen)
    }

    /**
     * viewModels() scopes the instance to this fragment, so it outlives configuration changes but
     * not the fragment.
     */
    private val viewModel : TrackOrderDialogViewModel by viewModels()


    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ContentTrackOrderBinding {
        return ContentTrackOrderBinding.inflate(inflater, container, false).apply {
            // The layout reads the same view-model instance that onCreate later configures.
            viewModel  = this@TrackOrderFragment.viewModel
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Defaults to true both when arguments are null and when the key is absent.
        viewModel.navigateBackToAccountScreen = arguments?.getBoolean(
            "navigateBackToAccountScreen",
            true
        ) ?: true

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Binds billing zipcode input field
            with(editBillingZipcode) {
                // Each field gets its own watcher bound to that field.
                addTextChangedListener(
                    ZipcodeInputWatcher(
                    this,
                    updateLayoutError = false
                ))
            }

            // Binds recipient's zipcode input field
            with(editRecipientsZipcode) {
                addTextChangedListener(ZipcodeInputWatcher(
                    this,
                    updateLayoutError = false
                ))
            }
        }
    }

    companion object{
        /**
         * Exposed as a plain static field to Java callers instead of through a getter.
         */
        @JvmField
        val ARG_NAVIGATE_BACK_TO_ACCOUNT_SCREEN: String = StringLookup.lookupStringFlagged("10622")
    }
}
