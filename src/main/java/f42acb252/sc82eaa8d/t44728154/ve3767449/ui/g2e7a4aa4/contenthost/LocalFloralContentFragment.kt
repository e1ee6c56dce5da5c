/*
 * Shows delivery-type popup content, loaded from an API in the flowers app variant and built
 * locally by the view model otherwise. onCreate reads the delivery type from the arguments and
 * starts loading; onStart collects the view model's loading flag and content flow. Each API entry
 * is copied, reshaped by setData, and published to popupContent, which the binding reads.
 * setMainMarkdown then picks which variant's views are visible.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.g2e7a4aa4.contenthost

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import app.strings.StringLookup

import com.fasterxml.jackson.databind.ObjectMapper

import app.resources.R
import app.cart.model.ContentResponse
import app.ui.binding.LocalFloralContentBinding
import app.support.AppFlavor
import app.support.ViewBinder
import app.base.ui.BindingFragment
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

class LocalFloralContentFragment :
    BindingFragment<LocalFloralContentBinding>() {

    private val viewModel: LocalFloralDialogViewModel by viewModels()
    val objectMapper: ObjectMapper by inject()
    private lateinit var loadingDialog: AlertDialog
    private var startedJob: Job? = null

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LocalFloralContentBinding {
        return LocalFloralContentBinding.inflate(inflater, container, false)
            .apply {
                setViewModel(this@LocalFloralContentFragment.viewModel)
            }
    }

    private fun showLoadingDialog(show: Boolean) {
        if (show) {
            loadingDialog.show()
        } else {
            loadingDialog.dismiss()
        }
    }

    /**
     * The image URL is null when the alert or its image is missing; ic_note is passed to
     * ViewBinder alongside it.
     */
    private fun setAlertMarkdown(data: ContentResponse.Entry) {
        ViewBinder.setImageUrl(
            binding.iconCallUs,
            data.holidaySeasonShippingPartnersAlert?.alertImage?.url,
            R.drawable.ic_note
        )
    }

    private fun setData(data: ContentResponse.Entry) {
        // A limit of 0 means no cap on the number of pieces; a null mainMarkdown gives an empty
        // list.
        data.bulletItems = data.mainMarkdown
            ?.let { markdown ->
                Regex(StringLookup.lookupStringFlagged("10390")).split(markdown, 0)
            } ?: emptyList()

        // The URL is rebuilt from the second and third ':'-separated parts; the text keeps what precedes '['.
        val healthSafetyParts = data.healthSafetyMeasures?.healthSafetyMarkdown?.split(":")

        // For markdown "A: b : c: d" the URL becomes "b:c"; parts after the third are dropped, and
        // a missing part becomes the text "null".
        viewModel.url =
            "${healthSafetyParts?.getOrNull(1)?.trim()}:${healthSafetyParts?.getOrNull(2)?.trim()}"

        // get(0) is safe because split always returns at least one element; here "A" stays, cut at
        // any '['.
        data.healthSafetyMeasures?.healthSafetyMarkdown =
            healthSafetyParts?.get(0)
                ?.let { it.substringBefore("[") }

        viewModel.popupContent.value = data
    }

    private fun setMainMarkdown() {
        // The flowers variant shows the 18f views and hides the Cp ones; other variants do the
        // reverse.
        if (AppFlavor.isFlowersApp()) {
            binding.textBullet318f.visibility = View.VISIBLE
            binding.textBullet3Cp.visibility = View.GONE
            binding.tvMainMarkdown18f.visibility = View.VISIBLE
            binding.llMainMarkdownCp.visibility = View.GONE
        } else {
            binding.tvMainMarkdown18f.visibility = View.GONE
            binding.llMainMarkdownCp.visibility = View.VISIBLE
            binding.textBullet318f.visibility = View.GONE
            binding.textBullet3Cp.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments nothing is loaded or set.
        arguments?.let {
            val argDeliveryType = StringLookup.lookupStringFlagged("10391")
            viewModel.onSetDeliveryType(it.getString(argDeliveryType))
            if (AppFlavor.isFlowersApp()) {
                viewModel.getPopupContentFromAPI(it.getString(argDeliveryType))
            } else {
                viewModel.popupContent.value = viewModel.setPopupContent()
            }
        }
        // Must run before onStart, since showLoadingDialog uses this lateinit field.
        loadingDialog = LoadingDialogFactory.createWithDefaults(requireContext())
    }

    override fun onStart() {
        super.onStart()

        // Cancelling the previous job keeps repeated starts from stacking duplicate collectors.
        startedJob?.cancel()
        startedJob = this.lifecycleScope.launchWhenStarted {
            launch {
                // A null loading value counts as false and dismisses the dialog.
                viewModel.isLoading.collect { showLoadingDialog(it == true) }
            }
            launch {
                if (AppFlavor.isFlowersApp()) {
                    // collectLatest drops work for an entry once a newer one arrives, and null
                    // entries are skipped.
                    viewModel.popupContentFromAPI.collectLatest {
                        it?.let {
                            val data = AppFlavor
                                .deepCopy(it, objectMapper) as ContentResponse.Entry
                            // setData rewrites fields of the entry it receives, so it is given the
                            // deepCopy result, not the collected value.
                            setData(data)
                            setMainMarkdown()
                            setAlertMarkdown(data)
                        }
                    }
                } else {
                    // Here content was already set in onCreate, so only view visibility is
                    // applied.
                    setMainMarkdown()
                }
            }
        }
    }

    companion object {
        const val ARG_DELIVERY_TYPE = "deliveryType"
    }
}
