/*
 * Turns cart state into the figures and rows of a checkout order summary. Each amount and list is
 * its own MutableStateFlow, and hasAdditionalCharges folds nine charge flows into one boolean. The
 * init block first loads the checkout-charges content to set the regulatory-fee label and fuel
 * texts. It then collects every cart response and recomputes everything through
 * updateOrderSummary. The two charge-information suspend functions are not called inside this
 * class, so callers must invoke them to fill their flows.
 */
package app.ui.ordersummary

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.R
import app.cart.CartRepository as CartUseCase
import app.cart.model.CartModels
import app.cart.model.OrderSummaryItem
import content.api.ContentApi
import app.content.raw.ChargesInformationEntry
import app.content.raw.CheckoutCharge
import app.network.constants.Result as ApiResult
import app.passport.repository.PassportManager
import app.support.EventStream
import app.support.orDefault
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.strings.StringLookup
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Dependencies come from Koin by lazy injection, but resources is read by property initializers
 * below, so Koin must already be started when this ViewModel is constructed.
 */
class OrderSummaryViewModel : ViewModel(), KoinComponent {

    val eventBus: EventStream by inject()
    private val resources: Resources by inject()
    private val checkoutRepository: CartUseCase by inject()
    private val passportRepository: PassportManager by inject()

    /**
     * Running sum of the displayed service surcharges. It feeds only hasAdditionalCharges and is
     * reset to zero on every update.
     */
    private val totalSurCharges = MutableStateFlow(0.0)

    val discountItems = MutableStateFlow(listOf<OrderSummaryItem>())
    val surChargeItems = MutableStateFlow(listOf<OrderSummaryItem>())
    val orderTotal = MutableStateFlow(0.0)
    val merchandiseTotal = MutableStateFlow(0.0)
    val serviceCharge = MutableStateFlow(0.0)
    val upCharge = MutableStateFlow(0.0)
    val dtwCharge = MutableStateFlow(0.0)
    val serviceDiscount = MutableStateFlow(0.0)
    val shippingCharge = MutableStateFlow(0.0)
    val shippingDiscount = MutableStateFlow(0.0)
    val fuelCharge = MutableStateFlow(0.0)
    val regulatoryFee = MutableStateFlow(0.0)
    val totalBeforeTax = MutableStateFlow(0.0)
    val taxes = MutableStateFlow(0.0)
    val stateDeliverySurcharge = MutableStateFlow(0.0)
    val bottleDepositFee = MutableStateFlow(0.0)
    val regulatoryFeeLabel = MutableStateFlow(
        value = resources.getString(R.string.label_module_order_summary_regulatory_fee)
    )
    val fuelLineItem = MutableStateFlow(
        resources.getString(R.string.label_module_order_summary_fuel_surcharge)
    )
    val fuelDisclaimer = MutableStateFlow<CheckoutCharge?>(null)
    /**
     * Set once in init from the disclaimer content. It stays null if that content is missing or
     * has no charge list.
     */
    var checkoutCharges: ArrayList<CheckoutCharge>? = arrayListOf()

    val serviceChargeInformation = MutableStateFlow<ChargesInformationEntry?>(null)
    val shippingChargeInformation = MutableStateFlow<ChargesInformationEntry?>(null)

    val displayCharges = MutableStateFlow(false)
    val giftCardAmount = MutableStateFlow(0.0)
    /**
     * True when any of the nine amounts is strictly positive. Discounts are stored as absolute
     * values, so a shipping discount of 5.0 with all charges at zero still gives true. With
     * Eagerly, it starts at once, and the initial zeros yield false.
     */
    val hasAdditionalCharges: StateFlow<Boolean> =
            combine(serviceCharge, upCharge, dtwCharge, totalSurCharges,
                    shippingDiscount, serviceDiscount, shippingCharge,
                    fuelCharge, regulatoryFee) { values ->
                values.any { it.orDefault() > 0.0 }
            }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val pageContentRepository: ContentApi by inject()

    companion object {
        const val FUEL_SURCHARGE_ID = "2"
        const val FUEL_SURCHARGE_DISCLAIMER = "fuel_surcharge_disclaimer"
    }

    /**
     * Fetches explanatory content for service charges using a fixed key and title filter. On
     * failure or a null entry, the previous value is left in place.
     */
    suspend fun getServiceChargeInformation() {
        val response = pageContentRepository.getChargeInformationContent(
                "service_charge_display",
                "{\"title\":\"Service charges - Dynamic\"}"
        )
        if (response is ApiResult.Success) {
            val found = response.value as ChargesInformationEntry?
            if (found != null)
                serviceChargeInformation.value = found
        }
    }

    /**
     * Same flow as getServiceChargeInformation, but the key comes from StringLookup; the flow is
     * only overwritten on a successful, non-null result.
     */
    suspend fun getShippingChargeInformation() {
        val response = pageContentRepository.getChargeInformationContent(
                StringLookup.lookupStringFlagged("9962"),
                """{"title":"Shipping Charges - Dynamic"}"""
        )
        if (response is ApiResult.Success) {
            val found = response.value as ChargesInformationEntry?
            if (found != null)
                shippingChargeInformation.value = found
        }
    }

    /**
     * Adds the amount of the first displayed surcharge whose id matches case-insensitively on the
     * service side and on the shipping side. A side with no match counts as 0.0, so service 3.5
     * and no shipping match gives 3.5. Later matches on the same side are ignored.
     */
    private fun getFuelCharge(
        cartData: CartModels?
    ): Double {
        val matchSurchargeId = StringLookup.lookupStringFlagged("9960")
        val serviceCharge = cartData?.detailedShipping
            ?.serviceCharge
            ?.surcharges
            ?.firstOrNull { eval ->
                eval.display && eval.surchargeId.equals(matchSurchargeId, true)
            }?.amount ?: 0.0
        val shippingCharge = cartData?.detailedShipping
            ?.shippingCharge
            ?.surcharges
            ?.firstOrNull { eval ->
                eval.display && eval.surchargeId.equals(matchSurchargeId, true)
            }?.amount ?: 0.0

        return (serviceCharge + shippingCharge)
    }

    /**
     * Rebuilds every summary value from one cart response; a null cartData drives most amounts to
     * zero. Merchandise rows are read from the repository's items and passportInCart, not from
     * cartData.
     */
    private fun updateOrderSummary(
        cartData: CartModels?
    ) {
        val passportItem = checkoutRepository.passportInCart?.value
        val displayCharges = cartData?.context?.displayCharges.orDefault()
        this.displayCharges.value = displayCharges
        val discountItems = mutableListOf<OrderSummaryItem>()
        val mdzItems = mutableListOf<OrderSummaryItem>()
        val chargeItems = mutableListOf<OrderSummaryItem>()
        if (passportItem != null) {
            val passProduct = passportRepository.passportProduct.value
            // Prefers the passport product's name, then the cart item's parent product name, then
            // an empty string.
            val passName = (passProduct?.name ?: passportItem.getProduct().parentProductName) ?: ""
            mdzItems.add(
                OrderSummaryItem(
                    name = passName,
                    amount = resources.getString(
                        R.string.template_price_plain,
                        passportItem.itemInfo.totalProduct
                    ),
                    price = passportItem.itemInfo.totalProduct
                )
            )
        }
        // Each cart item yields one row plus one row per addon. The row's amount text includes
        // greeting cards, but its price does not: an item at 20.0 with two 3.0 cards shows 26.0
        // with price 20.0.
        checkoutRepository.items.value.mapNotNull { cartItem ->
            val greetingCardsTotal =
                cartItem.getGreetingCards()?.fold(0.0) { prev, next ->
                    prev + next.itemInfo.totalProduct
                } ?: 0.0
            val cardsTotal = cartItem.itemInfo.totalProduct.plus(greetingCardsTotal)
            ArrayList<OrderSummaryItem>().apply {
                add(
                    OrderSummaryItem(
                        name = cartItem.getProduct().parentProductName ?: "",
                        amount = resources.getString(
                            R.string.template_price_plain,
                            cardsTotal
                        ),
                        price = cartItem.itemInfo.totalProduct
                    )
                )
                addAll(
                    cartItem.addons?.map {
                        val parentName = it.product.parentProductName ?: ""
                        OrderSummaryItem(
                            name = resources.getString(
                                R.string.template_module_order_summary_addon,
                                parentName
                            ),
                            amount = resources.getString(
                                R.string.template_price_plain,
                                it.itemInfo.totalProduct
                            ),
                            price = it.itemInfo.totalProduct
                        )
                    } ?: emptyList()
                )
            }
        }.flatten().let {
            mdzItems.addAll(it)
        }
        // One promotion line is added per applied promotion, each with the cart's total discount
        cartData?.appliedPromotions?.map {
            val price = cartData.totalDiscount
            if (price != 0.0) {
                discountItems.add(
                        OrderSummaryItem(
                                name = resources.getString(
                                        R.string.label_module_order_summary_promotion),
                                amount = price.toString().replace(
                                        "-",
                                        "-$",
                                ),
                                price = price,
                                isDiscount = true))
            }
        }

        // Adds absolute transaction amounts so signs cannot cancel: -10.0 and 5.0 give 15.0. No
        // applied gift cards gives 0.0.
        giftCardAmount.value = cartData?.appliedGiftCards?.fold(0.0) { last, next ->
            last + abs(next.transactionAmount.orDefault(0.0))
        }.orDefault(0.0)

        this.discountItems.value = discountItems
        // Item prices are read here but not used
        mdzItems.forEach { it.price }
        discountItems.forEach { it.price }
        val cartTotal = cartData?.cartTotal ?: 0.0
        merchandiseTotal.value = cartData?.totalProduct.orDefault()
        shippingCharge.value = cartData?.detailedShipping?.shippingCharge
            ?.shippingChargesWithoutRegulatoryFee.orDefault()
        // Stored as a positive magnitude so it can be shown as a deduction and tested with > 0 in
        // hasAdditionalCharges.
        shippingDiscount.value = abs(
            cartData
            ?.detailedShipping
            ?.shippingCharge
            ?.shippingDiscount
            .orDefault()
        )
        val serviceCharge = cartData?.detailedShipping?.serviceCharge
        val excludedSurchargeId = StringLookup.lookupStringFlagged("9961")
        // Reset before the loop so surcharges from an earlier response are not added again.
        this.totalSurCharges.value = 0.0
        // With displayCharges, the service charge is split into base, up and dtw parts plus one
        // row per surcharge. Otherwise only a single service charge is set, and upCharge,
        // dtwCharge and surChargeItems keep whatever they last held.
        if (displayCharges) {
            this.serviceCharge.value = serviceCharge?.baseCharges.orDefault()
            upCharge.value = serviceCharge?.upCharges.orDefault()
            dtwCharge.value = serviceCharge?.dtwCharges.orDefault()
            serviceCharge?.surcharges?.forEach {
                // Only positive amounts become rows. The surcharge with excludedSurchargeId is
                // kept out here, by exact comparison, and reported through stateDeliverySurcharge
                // instead.
                if (it.amount > 0.0 && it.surchargeId != excludedSurchargeId) {
                    chargeItems.add(
                        OrderSummaryItem(
                            name = it.description,
                            amount = resources.getString(R.string.template_price_plain,
                                it.amount),
                            price = it.amount
                        )
                    )
                    this.totalSurCharges.value = this.totalSurCharges.value + it.amount
                }
            }
            surChargeItems.value = chargeItems
        } else {
            this.serviceCharge.value = serviceCharge?.serviceChargesWithoutRegulatoryFee
                .orDefault()
        }
        // Like shippingDiscount, kept as an absolute value.
        serviceDiscount.value = abs(serviceCharge?.serviceChargeDiscount.orDefault())
        totalBeforeTax.value = cartData?.totalBeforeTaxes.orDefault(0.0)
        taxes.value = cartData?.detailedTaxes?.taxesWithoutRegulatoryFee.orDefault(0.0)
        fuelCharge.value = getFuelCharge(
            cartData = cartData
        )
        // The regulatory fee is summed from the service, shipping and tax parts, which are each
        // read elsewhere in their without-regulatory-fee form.
        regulatoryFee.value = serviceCharge?.regulatoryFee.orDefault() +
                cartData?.detailedShipping?.shippingCharge?.regulatoryFee.orDefault() +
                cartData?.detailedTaxes?.regulatoryFee.orDefault()
        bottleDepositFee.value = cartData?.detailedTaxes?.bottleDepositFee.orDefault()
        // A negative cart total, for example -2.5 when discounts exceed the goods, is shown as
        // 0.0.
        this.orderTotal.value = if (cartTotal < 0.0)
            0.0
        else
            cartTotal
        // Takes the first displayed surcharge matching excludedSurchargeId case-insensitively on
        // each side and adds the two, so service 2.0 plus shipping 1.5 gives 3.5.
        stateDeliverySurcharge.value = (serviceCharge?.surcharges
                ?.firstOrNull { eval ->
                    eval.display && eval.surchargeId.equals(excludedSurchargeId, true)
                }?.amount ?: 0.0) +
                (cartData?.detailedShipping?.shippingCharge?.surcharges
                        ?.firstOrNull { eval ->
                            eval.display && eval.surchargeId.equals(excludedSurchargeId, true)
                        }?.amount ?: 0.0)
    }

    init {
        viewModelScope.launch {
            // Content loading runs before collection starts in the same coroutine, so labels and
            // the fuel disclaimer are set before the first summary update.
            launch {
                val tmpCharges = pageContentRepository.getCheckoutChargesDisclaimerContent()
                // A failed content call yields null here, and every value below falls back to its
                // resource default.
                val chargesData = tmpCharges.getOrNull()

                checkoutCharges = chargesData?.checkoutCharges as ArrayList<CheckoutCharge>?
                regulatoryFeeLabel.value = chargesData?.title.orDefault(
                    resources.getString(R.string.label_module_order_summary_regulatory_fee)
                )
                // The fuel disclaimer is the first checkout charge whose code equals
                // FUEL_SURCHARGE_ID. Its text, if any, replaces the default fuel line label.
                fuelDisclaimer.value = checkoutCharges?.firstOrNull { charge ->
                    charge.code?.equals(
                        FUEL_SURCHARGE_ID
                    ) == true
                }

                fuelLineItem.value = fuelDisclaimer.value?.text.orDefault(
                    resources.getString(R.string.label_module_order_summary_fuel_surcharge)
                )

                // Suspends for the ViewModel's lifetime and recomputes the whole summary on every
                // emitted cart response, until viewModelScope is cancelled.
                checkoutRepository.lastLoadedResponse.collect {
                    updateOrderSummary(
                        cartData = it
                    )
                }
            }
        }
    }
}
