package app.ui.ordersummary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import app.resources.R
import app.ui.binding.OrderSummaryModuleBinding
import app.helpers.events.showDialog
import app.helpers.valueOrDefault
import app.base.ui.BindingFragment
import app.ui.checkout.OrderSummaryAdapter

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.strings.StringLookup

class OrderSummaryModuleFragment : BindingFragment<OrderSummaryModuleBinding>() {

    private val viewModel : OrderSummaryViewModel by viewModel()
    private lateinit var orderDiscountItemAdapter : OrderSummaryAdapter
    private lateinit var orderSurChargesItemAdapter : OrderSummaryAdapter

    /**
     * Read on first access. A missing bundle or key gives false.
     */
    private val isQuickPayCheckout by lazy {
        arguments?.getBoolean("isQuickPayCheckout", false).valueOrDefault(false)
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OrderSummaryModuleBinding =
        OrderSummaryModuleBinding.inflate(inflater, container, false).apply {
            viewModel = this@OrderSummaryModuleFragment.viewModel
            fragment = this@OrderSummaryModuleFragment
            // The adapters are created here, before onViewCreated starts collecting into them;
            // collecting any earlier would touch the lateinit adapters before they are set.
            orderDiscountItemAdapter = OrderSummaryAdapter()
            recyclerItemDiscountSummary.adapter = orderDiscountItemAdapter
            orderSurChargesItemAdapter = OrderSummaryAdapter()
            recyclerItemSurcharges.adapter = orderSurChargesItemAdapter
        }

    fun onClickFuelChargeInfo(){
        eventBus.showDialog(R.id.dialog_fuel_surcharge_disclaimer,
            bundleOf("fuel_surcharge_disclaimer" to viewModel.fuelDisclaimer.value))
    }

    fun onClickRegulatoryFeeInfo(){
        // Code "4" is kept only while the state delivery surcharge is positive, and "bottlefee"
        // only while the bottle deposit fee is positive. A null checkoutCharges puts null in the
        // bundle.
        val chargesFilter = viewModel.checkoutCharges?.filter {
            (viewModel.stateDeliverySurcharge.value > 0.0 && it.code == "4") ||
            (viewModel.bottleDepositFee.value > 0.0 && it.code == "bottlefee")
        }
        eventBus.showDialog(R.id.dialog_checkout_charges_disclaimer,
            bundleOf("checkout_charges_disclaimer" to chargesFilter))
    }

    fun onClickServiceChargeInfo() {
        // No dialog opens until the charge information has loaded.
        viewModel.serviceChargeInformation.value?.let {
            eventBus.showDialog(
                R.id.dialog_charges_information,
                bundleOf(StringLookup.lookup("9815") to it.chargeInformation)
            )
        }
    }

    fun onClickShippingChargeInfo() {
        viewModel.shippingChargeInformation.value?.let {
            eventBus.showDialog(
                R.id.dialog_charges_information,
                bundleOf("charges_information" to it.chargeInformation)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs while the view lifecycle is at least CREATED, so it keeps going
            // while the fragment is stopped and is cancelled only when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED){
                launch {
                    viewModel.discountItems.collect(orderDiscountItemAdapter::addItems)
                }
                launch {
                    viewModel.surChargeItems.collect(orderSurChargesItemAdapter::addItems)
                }
                // Load the charge details once a positive charge is known and nothing is loaded yet
                launch {
                    viewModel.shippingCharge.collect {
                        if (it > 0.0 && viewModel.shippingChargeInformation.value == null) {
                            viewModel.getShippingChargeInformation()
                        }
                    }
                }
                launch {
                    viewModel.serviceCharge.collect {
                        if (it > 0.0 && viewModel.serviceChargeInformation.value == null) {
                            viewModel.getServiceChargeInformation()
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Passing the flag through arguments rather than a constructor parameter lets it survive
         * fragment recreation.
         */
        operator fun invoke(isQuickPayCheckout: Boolean = false): OrderSummaryModuleFragment {
            val fragment = OrderSummaryModuleFragment()
            fragment.arguments = bundleOf("isQuickPayCheckout" to isQuickPayCheckout)
            return fragment
        }
    }
}
