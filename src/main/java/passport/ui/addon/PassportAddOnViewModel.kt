/*
 * Drives the passport add-on card: a view model that turns a PassportAddOnState, the cart's
 * passport flag and cached passport prices into state flows that a view binds to for header,
 * description, checkbox, call-to-action and background. A caller first calls initialize, which
 * stores any header and description overrides, makes sure price details are loaded, and renders
 * the requested state through updateUiState. A collector started at construction re-renders the
 * card whenever the cart reports the passport added or removed, reusing the stored overrides.
 * updateUiState only writes the flows its branch names, so every other flow keeps what an earlier
 * call left.
 */
package passport.ui.addon

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.TypefaceSpan
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.R
import app.cart.model.FontWeight
import app.cart.model.PassportAddOnState
import app.analytics.tracking.FeatureFlags
import app.cart.CartRepository
import app.passport.repository.PassportManager
import app.support.AppFlavor
import app.support.TypefaceSpan2
import app.support.mapState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import protect.strings.StringDecoder

class PassportAddOnViewModel : ViewModel(), KoinComponent {

    /**
     * Koin resolves each dependency lazily on first access; resources is already touched during
     * construction by the ctaLabel initializer, so it must be resolvable before this view model is
     * created.
     */
    private val resources: Resources by inject()
    private val appContext: Context by inject()
    private val checkoutRepository: CartRepository by inject()
    private val passportRepository: PassportManager by inject()
    private val apptimizeRepository: FeatureFlags by inject()


    /**
     * Header and description stay null until updateUiState sets them; each branch writes a
     * different subset of these flows and no branch resets the others.
     */
    val header: MutableStateFlow<SpannedString?> = MutableStateFlow(null)
    val description: MutableStateFlow<SpannedString?> = MutableStateFlow(null)
    /**
     * Holds a resource id: a drawable by default, but EXPIRING_MEMBER stores a color id here, so
     * the view has to accept either kind.
     */
    val bgDrawable: MutableStateFlow<Int> = MutableStateFlow(R.drawable.bg_passport_add_on)
    /**
     * Null means no branch has decided the button's visibility yet; EXISTING_MEMBER is the only
     * branch that sets it false.
     */
    val ctaVisible: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val checkBoxVisible: MutableStateFlow<Boolean> = MutableStateFlow(true)
    /**
     * Mirrors the cart's passport flag, with null counted as unchecked; ADDED_TO_CART and
     * ADDED_TO_CART_WITH_BUTTON also force it true.
     */
    val isChecked: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val ctaLabel: MutableStateFlow<String> = MutableStateFlow(resources.getString(R.string.label_screen_cart_add_to_cart))
    val hasStandardTopMargin: MutableStateFlow<Boolean> = MutableStateFlow(true)
    /**
     * Overwritten at the end of every updateUiState call, and the cart collector passes its
     * current value back in, so a cart change keeps the disabled flag from the last initialize.
     */
    val isAddToCartDisabled = MutableStateFlow(false)
    val isCtaRenew: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Set true by ADDED_TO_CART_WITH_BUTTON, NON_PASSPORT_ADD_TO_CART_DEFAULT and
     * NON_PASSPORT_ADD_TO_CART and never set false here; it feeds the product-page gate in
     * isShowPassport.
     */
    val isFromPDP: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isDescriptionVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isLearnMoreVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * mapState with an identity lambda exposes the repository flow as a read-only StateFlow of the
     * same values.
     */
    val showPassportAddOn: StateFlow<Boolean> = passportRepository.showPassportAddOn.mapState { it }

    /**
     * Built once at construction: if passportSkuDetails is null at that moment this stays null for
     * the view model's life; otherwise each details value maps to its renewPrice, or to 29.99 when
     * the value or its renewPrice is null.
     */
    private val passportRenewPrice: StateFlow<Double>? = passportRepository.passportSkuDetails?.mapState { it?.renewPrice ?: 29.99 }

    /**
     * Records the last state passed to initialize.
     */
    private val state: MutableStateFlow<PassportAddOnState?> = MutableStateFlow(null)
    /**
     * Overrides from the last initialize, read by the cart collector so a removal re-render shows
     * the caller's text instead of the state's own; they stay null until initialize runs, and the
     * collector turns null into an empty string, meaning no override.
     */
    private val forwardedHeaderText: MutableStateFlow<String?> = MutableStateFlow(null)
    private val forwardedDescText: MutableStateFlow<String?> = MutableStateFlow(null)

    // On the product page the add-on is only shown for the celebration app or when the upsell is enabled
    val isShowPassport = combine(showPassportAddOn, isFromPDP) { showPassport, isFromPdp ->
        if (isFromPdp) {
            (AppFlavor.isCelebrationApp() || apptimizeRepository.isPassportUpSellOnPDP()) && showPassport
        } else showPassport
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    init {
        viewModelScope.launch {
            launch {
                // Runs for the view model's lifetime; a true emission renders
                // ADDED_TO_CART_WITH_CHECK with the default override arguments, while false or
                // null renders REMOVE_WITH_CHECK with the stored overrides. An emission arriving
                // before initialize still renders, with no overrides.
                checkoutRepository.isPassportAdded.collect {
                    isChecked.value = it == true
                    if (it == true) {
                        updateUiState(state = PassportAddOnState.ADDED_TO_CART_WITH_CHECK, isAddToCartDisabled = isAddToCartDisabled.value)
                    } else {
                        updateUiState(state = PassportAddOnState.REMOVE_WITH_CHECK,
                                isAddToCartDisabled = isAddToCartDisabled.value,
                                headerText = forwardedHeaderText.value ?: "",
                                desc = forwardedDescText.value ?: "")
                    }
                }
            }
        }
    }

    /**
     * Formats the auto-renew label with the renew price as text, e.g. a renewPrice of 29.99
     * becomes the argument "29.99"; the flow's value is read at call time, so a later price change
     * shows only after another render.
     */
    private fun setDescriptionForCheckedPassport() {
        description.value =
                SpannedString(
                        resources.getString(
                                R.string.label_passport_add_on_auto_renew,
                                "${passportRenewPrice?.value}"
                        )
                )
    }

    /**
     * Applies one state to the UI flows: computes the current price, runs the branch for the
     * state, then lets non-empty headerText and desc replace the branch's header and description,
     * and finally stores the disabled flag. Called from the cart collector and from initialize.
     */
    private fun updateUiState(
            state: PassportAddOnState,
            isAddToCartDisabled: Boolean = false,
            headerText: String = StringDecoder.decode("10116"),
            desc: String = StringDecoder.decode("10116")
    ) {
        // The SKU details price wins; the repository's passportPrice is used only when there are
        // no details, whether the details flow itself is null or holds null.
        val passportSkuDetails = passportRepository.passportSkuDetails?.value
        val currentPassportPrice =
                if (passportSkuDetails != null) {
                    passportSkuDetails.price
                } else {
                    passportRepository.passportPrice.value
                }

        // Branches that show a price pass currentPassportPrice into the header string and the
        // renew price into the description; the existing-member and expiring branches use fixed
        // strings instead.
        when (state) {
            PassportAddOnState.ADDED_TO_CART -> {
                isChecked.value = true
                checkBoxVisible.value = true
                isDescriptionVisible.value = true
                header.value =
                        SpannedString(
                                resources.getString(R.string.label_passport_add_on_added_to_cart)
                        )
                setDescriptionForCheckedPassport()
            }
            PassportAddOnState.ADDED_TO_CART_WITH_BUTTON -> {
                isChecked.value = true
                checkBoxVisible.value = true
                ctaVisible.value = true
                isDescriptionVisible.value = true
                header.value =
                        SpannedString(
                                resources.getString(R.string.label_passport_add_on_added_to_cart)
                        )
                setDescriptionForCheckedPassport()
                isFromPDP.value = true
            }
            // The description is a single space rather than empty, while isDescriptionVisible is
            // set true.
            PassportAddOnState.EXISTING_MEMBER -> {
                isLearnMoreVisible.value = true
                isDescriptionVisible.value = true
                ctaVisible.value = false
                checkBoxVisible.value = false
                description.value = SpannedString(" ")
                header.value =
                        SpannedString(
                                resources.getString(R.string.label_passport_add_on_free_shipping)
                        )
            }
            PassportAddOnState.EXISTING_MEMBER_LANDING -> {
                checkBoxVisible.value = false
                header.value =
                        SpannedString(
                                resources.getString(R.string.label_passport_add_on_welcome_back)
                        )
                // Builds the member line by appending a literal after the active-member label and
                // styling only that literal with the semi-bold typeface.
                val memberText = SpannableStringBuilder()
                memberText.append(resources.getString(R.string.label_passport_add_on_active_member))
                val typeface = AppFlavor.getTypeface(appContext, FontWeight.SEMI_BOLD)
                // The framework TypefaceSpan(Typeface) constructor exists only from API 28, so
                // older devices use TypefaceSpan2; on API 28 and up the typeface is asserted
                // non-null, and a null one throws.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // The span runs from the length before the append to the length after it, so
                    // only the appended text is styled; e.g. a 20-character label gives the range
                    // 20 to 30 for the 10-character literal. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
                    // later inserted at either edge unstyled.
                    val nextArg: Int = memberText.length
                    memberText.append("March 2020")
                    memberText.setSpan(
                        TypefaceSpan(typeface!!),
                        nextArg,
                        memberText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    val spanStart = memberText.length
                    memberText.append("March 2020")
                    memberText.setSpan(
                        TypefaceSpan2(typeface),
                        spanStart, memberText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                description.value =
                    SpannedString(memberText)
            }
            PassportAddOnState.EXISTING_MEMBER_ADD_TO_CART_DEFAULT -> {
                isDescriptionVisible.value = true
                isLearnMoreVisible.value = true
                checkBoxVisible.value = false
                ctaVisible.value = true
                header.value =
                        SpannedString(
                                resources.getString(
                                        R.string.label_passport_add_on_free_shipping_included
                                )
                        )
                description.value =
                        SpannedString(
                                resources.getString(
                                        R.string.copy_passport_add_on_passport_subscription
                                )
                        )
            }
            // NON_PASSPORT, the three NON_PASSPORT variants below and REMOVE_WITH_CHECK build the
            // same header and description; they differ only in ctaVisible, checkBoxVisible,
            // hasStandardTopMargin and whether isFromPDP is set.
            PassportAddOnState.NON_PASSPORT -> {
                isLearnMoreVisible.value = true
                isDescriptionVisible.value = true
                checkBoxVisible.value = true
                header.value =
                        SpannedString(
                                resources.getString(
                                        R.string.label_passport_add_on_yes,
                                        currentPassportPrice
                                )
                        )
                val passportNoDescription = SpannableStringBuilder()
                passportNoDescription.append(
                        resources.getString(
                                R.string.label_passport_add_on_no_service_charge,
                                "${passportRenewPrice?.value}"
                        )
                )
                description.value =
                        SpannedString(
                                passportNoDescription
                        )
            }
            PassportAddOnState.NON_PASSPORT_ADD_TO_CART_DEFAULT -> {
                ctaVisible.value = true
                isLearnMoreVisible.value = true
                isDescriptionVisible.value = true
                checkBoxVisible.value = true
                header.value =
                        SpannedString(
                                resources.getString(
                                        R.string.label_passport_add_on_yes,
                                        currentPassportPrice
                                )
                        )
                val passportNoDescription = SpannableStringBuilder()
                passportNoDescription.append(
                        resources.getString(
                                R.string.label_passport_add_on_no_service_charge,
                                "${passportRenewPrice?.value}"
                        )
                )
                description.value =
                        SpannedString(
                                passportNoDescription
                        )
                isFromPDP.value = true
            }
            PassportAddOnState.NON_PASSPORT_EMPTY_CART -> {
                ctaVisible.value = true
                isLearnMoreVisible.value = true
                checkBoxVisible.value = false
                isDescriptionVisible.value = true
                header.value =
                        SpannedString(
                                resources.getString(
                                        R.string.label_passport_add_on_yes,
                                        currentPassportPrice
                                )
                        )
                val passportNoDescription = SpannableStringBuilder()
                passportNoDescription.append(
                        resources.getString(
                                R.string.label_passport_add_on_no_service_charge,
                                "${passportRenewPrice?.value}"
                        )
                )
                description.value =
                        SpannedString(
                                passportNoDescription
                        )
            }
            PassportAddOnState.NON_PASSPORT_ADD_TO_CART -> {
                ctaVisible.value = true
                isLearnMoreVisible.value = true
                isDescriptionVisible.value = true
                hasStandardTopMargin.value = false
                checkBoxVisible.value = true
                header.value =
                        SpannedString(
                                resources.getString(
                                        R.string.label_passport_add_on_yes,
                                        currentPassportPrice
                                )
                        )
                val passportNoDescription = SpannableStringBuilder()
                passportNoDescription.append(
                        resources.getString(
                                R.string.label_passport_add_on_no_service_charge,
                                "${passportRenewPrice?.value}"
                        )
                )
                description.value =
                        SpannedString(
                                passportNoDescription
                        )
                isFromPDP.value = true
            }
            // Switches the background to a color id and relabels the call-to-action as renew; no
            // other branch sets bgDrawable, ctaLabel or isCtaRenew back.
            PassportAddOnState.EXPIRING_MEMBER -> {
                ctaVisible.value = true
                isLearnMoreVisible.value = false
                bgDrawable.value = R.color.light_yellow
                hasStandardTopMargin.value = false
                checkBoxVisible.value = false
                header.value =
                        SpannedString(
                                resources.getString(R.string.label_passport_add_on_expiring_soon)
                        )
                description.value =
                        SpannedString(
                                resources.getString(R.string.label_passport_add_on_expiring_description)
                        )
                ctaLabel.value = resources.getString(R.string.label_passport_add_on_renew)
                isCtaRenew.value = true
            }
            // Unlike ADDED_TO_CART, this leaves isChecked and checkBoxVisible alone, since the
            // cart collector sets isChecked just before calling.
            PassportAddOnState.ADDED_TO_CART_WITH_CHECK -> {
                isDescriptionVisible.value = true
                isLearnMoreVisible.value = false
                header.value =
                        SpannedString(
                                resources.getString(R.string.label_passport_add_on_added_to_cart)
                        )
                setDescriptionForCheckedPassport()
            }
            // Same texts as NON_PASSPORT, but it touches neither the checkbox nor the button
            // visibility, so those keep what the state from initialize set.
            PassportAddOnState.REMOVE_WITH_CHECK -> {
                isDescriptionVisible.value = true
                isLearnMoreVisible.value = true
                header.value =
                        SpannedString(
                                resources.getString(
                                        R.string.label_passport_add_on_yes,
                                        currentPassportPrice
                                )
                        )
                val passportNoDescription = SpannableStringBuilder()
                passportNoDescription.append(
                        resources.getString(
                                R.string.label_passport_add_on_no_service_charge,
                                "${passportRenewPrice?.value}"
                        )
                )
                description.value =
                        SpannedString(
                                passportNoDescription
                        )
            }
        }

        // Runs after the branch so a non-empty override always wins; an empty string keeps the
        // branch's text.
        if (headerText.isNotEmpty()) {
            header.value = SpannedString(headerText)
        }
        if (desc.isNotEmpty()) {
            description.value = SpannedString(desc)
        }
        // The this qualifier is required because the parameter of the same name shadows the flow.
        this.isAddToCartDisabled.value = isAddToCartDisabled
    }

    /**
     * Entry point for the view: stores the overrides, then in a coroutine makes sure price data is
     * present before rendering. Override texts default to empty, which keeps the state's own
     * texts.
     */
    fun initialize(
            state: PassportAddOnState,
            isAddToCartDisabled: Boolean = false,
            headerText: String = "",
            descText: String = ""
    ) {
        // Stored before the coroutine starts, so any cart emission handled after this call sees
        // the new overrides.
        this.state.value = state
        this.forwardedHeaderText.value = headerText
        this.forwardedDescText.value = descText
        viewModelScope.launch {
            val cachedPrice = passportRepository.passportSkuDetails

            // True when the details flow is absent or holds null; getPassportContent is then
            // awaited and its result discarded, with getOrNull turning a failure into null so
            // rendering still goes ahead.
            if (cachedPrice?.value == null) {
                passportRepository.getPassportContent().getOrNull()
            }

            // Started as a child coroutine and not awaited, so the render below does not wait for
            // it and uses whatever prices are cached at that moment.
            launch {
                (passportRepository).loadPassportDetails(true)
            }

            // Passes the caller's arguments through, so empty override texts leave the branch
            // texts in place.
            updateUiState(state, isAddToCartDisabled, headerText, descText)
        }
    }
}
