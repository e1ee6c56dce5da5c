package app.ui.detailheader

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.fasterxml.jackson.databind.ObjectMapper
import app.resources.R
import app.support.AnalyticsTracker
import app.support.EventStream
import app.support.capitalize
import app.support.formatSlashDate
import app.support.lineItemType
import app.support.parseDate
import app.pricing.location.LocationTypeProvider
import com.example.app.core.domain.login.LoginRepository
import app.core.repository.datadog.DataDogRepository
import app.cart.model.LocationType
import app.cart.model.Product
import app.cart.model.Product as ProductOption
import app.cart.model.Personalization
import app.cart.model.GetCalendarResponse
import app.cart.model.CountryCode
import app.cart.model.AddToCartRequest
import app.cart.model.AddToCartRequest.ProductEntry as CartRequestData
import app.cart.model.AddToCartRequest.Component as Component2
import app.cart.model.AddToCartRequest.DeliveryDetails
import app.cart.model.AddToCartRequest.PersonalizationLine
import app.cart.model.AddToCartRequest.Subscription
import app.cart.model.AddToCartRequest.WineVerification
import app.cart.model.GiftMessage
import app.location.mapping.SubscriptionIntervalMapper as SubscriptionLabels
import app.addon.repository.AddonRepository
import app.passport.repository.PassportManager
import app.cart.CartRepository
import app.ui.location.SimpleLocationSelectorController
import app.ui.location.SimpleDeliveryDateController
import app.strings.StringLookup
import app.account.api.ApptimizeRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import java.time.LocalDate

class DetailHeaderViewModel :
    ViewModel(),
    InjectionContext {
    private val objectMapper: ObjectMapper by inject()
    private val eventBus: EventStream by inject()
    private val checkoutRepository: CartRepository by lazyInject()
    private val loginRepository: LoginRepository by lazyInject()
    private val passportRepository: PassportManager by injectGlobal()
    private val dataDogRepository: DataDogRepository by lazyInject()
    private val apptimizeRepository: ApptimizeRepository by lazyInject()
    private val addonRepository: AddonRepository by lazyInject()
    private val analyticsTracker: AnalyticsTracker by lazyInject()
    private val product: StateFlow<Product?> = MutableStateFlow(null)
    private val showAgeVerification: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val productOptionSelected: MutableStateFlow<ProductOption?> = MutableStateFlow(null)
    private val selectedCountryCode: MutableStateFlow<String?> = MutableStateFlow("")
    private val isShowLocationTypeAndZipCode: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Emits only for non-null options. When the chosen option has no subscription, this clears the
     * subscription toggle and both flex selections so they can't reach the request. The side
     * effect runs only while a collector is active, and the value stays false until then.
     */
    private val hasProductOptionHasSubscription: StateFlow<Boolean> = productOptionSelected.mapNotNull { it?.hasSubscription }.onEach { hasSubscription ->
        if (!hasSubscription) {
            isSubscriptionOptionSelected.updateValue(false)
            selectedFlexOptionId.updateValue(null)
            selectedFlexDetailsOption.updateValue(null)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
    private val isSubscriptionOptionSelected: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val pMallPersonalizationData = MutableStateFlow<AddToCartRequest.Personalization?>(null)

    // property for Personalize GIft
    private val selectedPersonalizeGiftData = MutableStateFlow<Personalization?>(null)
    /**
     * Recomputed only when the subscription toggle changes, reading the option selected at that
     * moment. Empty when the toggle is off.
     */
    private val productOptionIntervalName: StateFlow<String> = isSubscriptionOptionSelected.map(viewModelScope) {
        if (it == true) {
            productOptionSelected.value?.getIntervalName()
        } else {
            null
        } ?: ""
    }
    /**
     * Same rule as the interval name: empty unless the subscription toggle is on.
     */
    private val productOptionDurationName: StateFlow<String> = isSubscriptionOptionSelected.map(viewModelScope) {
        if (it == true) {
            productOptionSelected.value?.getDurationName()
        } else {
            null
        } ?: ""
    }
    private val greetingInput = MutableStateFlow<GiftMessage?>(null)
    private val selectedFlexOptionId = MutableStateFlow<String?>(null)
    private val selectedFlexVariantId = MutableStateFlow<String?>(null)
    private val selectedFlexDetailsOption = MutableStateFlow<GetCalendarResponse.FlexOption?>(null)
    private val selectedBirthdayZip = MutableStateFlow<String?>(null)
    private val locationSelectorController = SimpleLocationSelectorController()
    private val deliveryDateController = SimpleDeliveryDateController()
    private val occasionCode: LiveData<String?> = greetingOccasion.map(viewModelScope) {
        it?.occasionCode
    }.asLiveData()
    private val selectedLocationType = MutableStateFlow<String?>(null)
    private val getLocationTypeUseCase: LocationTypeProvider by lazyInject()

    private fun getAddToCartRequest(): CartRequestData? {
        val deliveryDate = deliveryDateController.selected.value
        val flexDetails = deliveryDate?.flexDetails
        // A forced-flex date replaces the calendar date with the date of the chosen flex option.
        // That date is null until an option is picked.
        val isForceFlex = flexDetails != null && deliveryDate?.flexDetails?.forceFlex == true
        val actualDate: LocalDate? = if (isForceFlex) {
            selectedFlexDetailsOption.value?.localDate
        } else {
            deliveryDate?.localDate
        }

        val id = productOptionSelected.value?.id
        // The zip code counts only while the location type and zip fields are shown.
        val zipCode = if (isShowLocationTypeAndZipCode.value) locationSelectorController.zipCode.value else null
        val product = product.value
        val flexOptionId = selectedFlexOptionId.value
        val flexOptionKey = selectedFlexDetailsOption.value?.optionKey
        val flexVariantId = selectedFlexVariantId.value

        val brandId = id ?: ""
        // Takes the text before the first "-" of the option id, e.g. "1234-A" gives "1234". A
        // missing id gives "". This is the fallback SKU.
        val brandPrefix = brandId.split("-").first()
        // With the location fields hidden, the selected country code is used as is. Otherwise the
        // country comes from the zip length compared with the configured US and Canada lengths.
        // Any other length, or no zip, gives null.
        val shipCountryCode = when {
            !isShowLocationTypeAndZipCode.value -> selectedCountryCode.value
            (zipCode?.length ?: 0) == resources.getInteger(R.integer.usa_zipcode_length) -> {
                CountryCode.US.toCountryCode()
            }
            (zipCode?.length ?: 0) == resources.getInteger(R.integer.canada_zipcode_length) -> {
                CountryCode.CANADA.toCountryCode()
            }
            else -> {
                null
            }
        }
        // Without a product there is nothing to add, so no request is built.
        if (product == null) return null

        val components: List<Component2> = getCYOComponents(product.brandId)
        val request = CartRequestData(
            productSku = deliveryDate?.backupSkuCode.run {
                if (this.isNullOrEmpty()) null else this
            } ?: brandPrefix,
            productSkuBrand = deliveryDate?.backupSkuBrand.run {
                if (this.isNullOrEmpty()) null else this
            } ?: product.brandId,
            seo = product.seo,
            quantity = 1,
            deliveryDetails = if (product.displayDeliveryCalendar) {
                DeliveryDetails(
                    zipcode = zipCode ?: resources.getString(R.string.label_other_zipcode),
                    sla = deliveryDate?.getDeliverySLA(deliveryDateController.calendarDetails.value) ?: "",
                    deliveryDate = actualDate?.atStartOfDay() ?: LocalDate.now().plusDays(1).atStartOfDay(),
                    rangeMaxDate = deliveryDate?.deliveryRangeStartLocalDate?.atStartOfDay(),
                    dateType = deliveryDate?.deliveryDateType,
                    calendarType = flexOptionId,
                    shippingLocationType = selectedLocationType.value ?: LocationType.RESIDENCE.value,
                    zipcodeType = deliveryDateController.holidayCodeList.value.firstOrNull(),
                    shippingCountryCode = shipCountryCode,
                    primaryVariantSku = flexVariantId,
                    forceExactDeliveryDate = flexOptionKey,
                )
            } else {
                null
            },
            wineVerification = if (showAgeVerification.value) {
                WineVerification(
                    dob = getFormattedBirthDate(),
                    legalDrinkingAge = productOptionSelected.value?.minAge.toString(),
                )
            } else {
                null
            },
            giftMessage = greetingInput.value ?: run {
                occasionCode.value?.let { GiftMessage(occasionCode = it) }
            },
        )

        // Components are assigned only when present, leaving the request default otherwise.
        if (components.isNotEmpty()) {
            request.components = components
        }
        request.lineItemType = productOptionSelected.value?.productType.lineItemType()
        request.priceRules = productOptionSelected.value?.priceRules
        // Both the toggle and the option's own subscription support are required. The type falls
        // back to "Basic".
        if (isSubscriptionOptionSelected.value && hasProductOptionHasSubscription.value == true) {
            request.subscription = Subscription(
                duration = SubscriptionLabels.getSubscriptionDurationKeyUsingDurationName(productOptionDurationName.value),
                interval = SubscriptionLabels.getSubscriptionIntervalKeyUsingIntervalName(productOptionIntervalName.value),
                type = productOptionSelected.value?.subscriptionsList?.subscriptionTypeName?.capitalize()
                    ?: "Basic",
            )
        }

        // set personalization data for p-mall product
        pMallPersonalizationData.value?.let {
            request.personalization = it
        }

        // Assigned after the p-mall data, so personalize-gift lines replace p-mall personalization
        // when both exist.
        getPersonalizeGiftRequest()?.let {
            request.personalization = it
        }
        return request
    }

    private fun getBtnLabel(
        thisProduct: Product,
    ): String {
        // The p-mall check comes first. Personalization and custom assortments then share the
        // "make selections" label, and everything else is add to cart.
        return if (isRedirectToPMallWebView()) {
            // This is for p-mall webview only
            resources.getString(R.string.label_module_product_detail_header_personalize_gift)
        } else if (isRedirectToPersonalizationMakeSelection() ||
            thisProduct.productType == "CUSTOM_ASSORTMENT"
        ) {
            // This is for personalization
            resources.getString(R.string.label_screen_cart_make_selections)
        } else {
            resources.getString(R.string.label_screen_cart_add_to_cart)
        }
    }

    private fun getDurationName(
        durationName: String?,
        selectedProductOption: ProductOption?,
    ): String {
        val subscriptionDurationList = selectedProductOption?.subscriptionsList?.duration
        // A null or blank name, or an empty list, gives "". A name not in the list falls back to
        // the first listed duration.
        return if (!(durationName == null || durationName.isBlank()) && subscriptionDurationList?.isNotEmpty() == true) {
            subscriptionDurationList.firstOrNull {
                it == durationName
            } ?: subscriptionDurationList.first()
        } else {
            ""
        }
    }

    private fun getFormattedBirthDate(): String? {
        // Only the text before the first "-" is parsed, after trimming. A missing or empty result
        // gives null instead of a date.
        return selectedBirthdayZip.value?.split("-")?.get(0)?.trim().run {
            if (this.isNullOrEmpty()) {
                null
            } else {
                val parsedDate = parseDate(
                    dateString = this,
                    format = StringLookup.lookupStringFlagged("10166"),
                )
                parsedDate.formatSlashDate()
            }
        }
    }

    private fun getIntervalName(
        intervalName: String?,
        selectedProductOption: ProductOption?,
    ): String {
        val subscriptionIntervalList = selectedProductOption?.subscriptionsList?.interval
        // A null or blank name, or an empty list, gives "". An unmatched name falls back to the
        // first listed interval.
        return if (!(intervalName == null || intervalName.isBlank()) && subscriptionIntervalList?.isNotEmpty() == true) {
            subscriptionIntervalList.firstOrNull {
                it == intervalName
            } ?: subscriptionIntervalList.first()
        } else {
            ""
        }
    }

    private fun getLocationTypes(brandId: String?): List<String>? {
        // A null or blank brand id skips the provider and returns null.
        return if (brandId == null || brandId.isBlank()) {
            null
        } else {
            getLocationTypeUseCase(brandId)
        }
    }

    /**
     * Builds the personalization request from the selected personalize-gift data.
     */
    private fun getPersonalizeGiftRequest(): AddToCartRequest.Personalization? {
        // Missing line text is sent as "", and a null list of lines stays null.
        return selectedPersonalizeGiftData.value?.let { personalization ->
            AddToCartRequest.Personalization(
                personalVerbiage = "",
                personalizationType = "PRODUCT_PERSONALIZATION",
                personalizationLines = personalization.lines?.map { line ->
                    PersonalizationLine(
                        lineNumber = line.lineNumber,
                        lineText = line.text ?: "",
                    )
                },
            )
        }
    }
}
