/*
 * Holds the display state of one product content card as observable flows and turns taps on the
 * card into analytics events plus navigation broadcasts. onUpdateContent is the entry point: it
 * derives each flow from a ProductContent and hands pricing, indicator flags, experiment data and
 * sub-contents to their own update methods. The has* flows are derived from those flows through
 * mapState. The two navigate methods read back the current flow values, so they act on whatever
 * content was pushed last. Resources, timezone, event stream, analytics tracker and profile
 * repository are all supplied by Koin injection.
 */
package app.ui.location

import android.content.res.Resources
import android.text.Spanned
import androidx.core.os.bundleOf
import app.resources.R
import com.example.app.core.data.repository.profile.ProfileRepository
import app.cart.model.AddonCategory
import app.cart.model.AnalyticsEvent as AnalyticsEvent11
import app.cart.model.AnalyticsEvent as AnalyticsEvent3
import app.cart.model.AnalyticsEvent as AnalyticsEvent5
import app.cart.model.AnalyticsParam
import app.cart.model.AnalyticsScreen as AnalyticsScreen2
import app.cart.model.Brand
import app.cart.model.AnalyticsEvent as CalendarEvent
import app.cart.model.AnalyticsParam as HeroBannerParam
import app.cart.model.IndicatorFlags
import app.cart.model.AnalyticsParam as ItemKey
import app.cart.model.Price2
import app.cart.model.ProductContent
import app.cart.model.AnalyticsValue as SourceValue
import app.cart.model.AnalyticsParam as UrlParamKey
import app.cart.model.orEmpty
import app.campaign.models.CampaignDetail
import app.strings.StringLookup
import app.support.AnalyticsTracker
import app.support.AppFlavor
import app.support.EventStream
import app.support.events.broadcast
import app.support.formatMonthDay
import app.support.getFirstValue
import app.support.getLastValue
import app.support.mapState
import app.support.parseLocalDateFlexible
import app.support.toHTML
import app.support.toSlug
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * View model implementing [ContentCardState].
 *
 * @param defaultCtaLabelRes Optional default string resource to present when the label data for the item is empty.
 * @param singlePricingTemplate String resource template to use when presenting an item with a single [Amount].
 * @param rangePricingTemplate String resource template to use when presenting an item with a range [Amount].
 * @param nonDiscountedPricingTemplate String resource template to use when presenting 1 non-discounted amount.
 * @param createDateTemplate String resource template to use when formatting createDate.
 * @param updateDateTemplate String resource template to use when formatting updateDate.
 */
class ContentCardViewModel(
    val defaultCtaLabelRes: Int = R.string.label_view_more,
    val singlePricingTemplate: Int = R.string.template_price_plain,
    val rangePricingTemplate: Int = R.string.template_price_range,
    val nonDiscountedPricingTemplate: Int = R.string.template_price_from_formatted,
    val createDateTemplate: Int = R.string.date_format_controller_content,
    val updateDateTemplate: Int = R.string.date_format_controller_content,
) : ContentCardState, KoinComponent {

    /**
     * Koin's inject delegate resolves on first access, but ctaLabelFlow's initializer reads
     * resources, so Resources must be resolvable while this object is being constructed.
     */
    private val resources by inject<Resources>()
    private val timezone by inject<ZoneId>()
    private val eventBus by inject<EventStream>()
    private val analyticsTracker by inject<AnalyticsTracker>()
    /**
     * The repository is injected inside the lazy block, so it is resolved only the first time
     * userType is read (the calendar branch of onNavigateToDeepLink); the customer type is then
     * cached for the life of this object.
     */
    private val userType by lazy {
        val profileRepository by inject<ProfileRepository>()
        profileRepository.getCustomerType()
    }

    /**
     * Backing state for the card; onUpdateContent assigns this one last, after every derived flow
     * has been set.
     */
    private val contentFlow = MutableStateFlow<ProductContent?>(null)
    private val imageUrlFlow = MutableStateFlow<String?>(null)
    private val logoUrlFlow = MutableStateFlow<String?>(null)
    private val titleFlow = MutableStateFlow<Spanned?>(null)
    private val subtitleFlow = MutableStateFlow<Spanned?>(null)
    private val descriptionFlow = MutableStateFlow<Spanned?>(null)
    private val plpDescriptionFlow = MutableStateFlow<String?>(null)
    private val guidedNavFlow = MutableStateFlow<Boolean?>(null)
    /**
     * Starts with the default label so the card has a CTA text before any content arrives.
     */
    private val ctaLabelFlow = MutableStateFlow<CharSequence?>(resources.getText(defaultCtaLabelRes))
    private val deepLinkFlow = MutableStateFlow<String?>(null)
    private val priceLabelFlow = MutableStateFlow<CharSequence?>(null)
    private val discountedPriceLabelFlow = MutableStateFlow<CharSequence?>(null)
    private val nonDiscountedPriceLabelFlow = MutableStateFlow<CharSequence?>(null)
    private val isNewFlow = MutableStateFlow(false)
    private val isOnSaleFlow = MutableStateFlow(false)
    private val isSameDayFlow = MutableStateFlow(false)
    private val isOutOfStockFlow = MutableStateFlow(false)
    private val isPassportEligibleFlow = MutableStateFlow(false)
    private val isFeaturedContentFlow = MutableStateFlow(false)
    private val isActiveFlow = MutableStateFlow(false)
    private val subContentsFlow = MutableStateFlow<List<ProductContent>>(emptyList())
    private val createDateLabelFlow = MutableStateFlow<CharSequence?>(null)
    private val updateDateLabelFlow = MutableStateFlow<CharSequence?>(null)
    private val holidayDateLabelFlow = MutableStateFlow<CharSequence?>(null)
    private val experimentDataFlow = MutableStateFlow<CampaignDetail?>(null)

    /**
     * The overrides return the backing MutableStateFlows themselves, so holders of the interface
     * can also write these values directly instead of going through onUpdateContent.
     */
    override val content: MutableStateFlow<ProductContent?> get() = contentFlow
    override val imageUrl: MutableStateFlow<String?> get() = imageUrlFlow
    override val logoUrl: MutableStateFlow<String?> get() = logoUrlFlow
    override val title: MutableStateFlow<Spanned?> get() = titleFlow
    override val subtitle: MutableStateFlow<Spanned?> get() = subtitleFlow
    override val description: MutableStateFlow<Spanned?> get() = descriptionFlow
    override val plpDescription: MutableStateFlow<String?> get() = plpDescriptionFlow
    override val guidedNav: MutableStateFlow<Boolean?> get() = guidedNavFlow
    override val ctaLabel: MutableStateFlow<CharSequence?> get() = ctaLabelFlow
    override val deepLink: MutableStateFlow<String?> get() = deepLinkFlow
    override val priceLabel: MutableStateFlow<CharSequence?> get() = priceLabelFlow
    override val discountedPriceLabel: MutableStateFlow<CharSequence?> get() = discountedPriceLabelFlow
    override val nonDiscountedPriceLabel: MutableStateFlow<CharSequence?> get() = nonDiscountedPriceLabelFlow
    override val isNew: MutableStateFlow<Boolean> get() = isNewFlow
    override val isOnSale: MutableStateFlow<Boolean> get() = isOnSaleFlow
    override val isSameDay: MutableStateFlow<Boolean> get() = isSameDayFlow
    override val isOutOfStock: MutableStateFlow<Boolean> get() = isOutOfStockFlow
    override val isPassportEligible: MutableStateFlow<Boolean> get() = isPassportEligibleFlow
    override val isFeaturedContent: MutableStateFlow<Boolean> get() = isFeaturedContentFlow
    override val isActive: MutableStateFlow<Boolean> get() = isActiveFlow
    override val subContents: MutableStateFlow<List<ProductContent>> get() = subContentsFlow
    override val createDateLabel: MutableStateFlow<CharSequence?> get() = createDateLabelFlow
    override val updateDateLabel: MutableStateFlow<CharSequence?> get() = updateDateLabelFlow
    override val holidayDateLabel: MutableStateFlow<CharSequence?> get() = holidayDateLabelFlow
    override val experimentData: MutableStateFlow<CampaignDetail?> get() = experimentDataFlow

    /**
     * Derived read-only views; the URL and deep-link checks treat an empty string the same as
     * null.
     */
    override val hasContent: StateFlow<Boolean> = contentFlow.mapState { it != null }
    override val hasImageUrl: StateFlow<Boolean> = imageUrlFlow.mapState { !it.isNullOrEmpty() }
    override val hasLogoUrl: StateFlow<Boolean> = logoUrlFlow.mapState { !it.isNullOrEmpty() }
    override val hasDeepLink: StateFlow<Boolean> = deepLinkFlow.mapState { !it.isNullOrEmpty() }
    override val hasSubContents: StateFlow<Boolean> = subContentsFlow.mapState { it.isNotEmpty() }

    /**
     * Passing null clears every flow back to its empty state, except ctaLabel, which falls back to
     * the default label resource.
     */
    override fun onUpdateContent(content: ProductContent?) {
        imageUrlFlow.value = content?.imageUrl
        logoUrlFlow.value = content?.logoUrl
        val title = content?.title
        // Keep only the first "|"-separated part of the title.
        if (content != null && title?.toHTML()?.contains("|") == true) {
            // The split result is plain text, so the stored title keeps no HTML formatting. The
            // passed object itself is changed: for a title "Roses | Sale" content.title becomes
            // "Roses " with its trailing space.
            val fromHtml = content.title?.toHTML()?.split("|")?.first()
            content.title = fromHtml
        }
        titleFlow.value = content?.title?.toHTML()
        // The subtitle is never shown as given; it is used as a server name to look up a Brand,
        // and that brand's display name is rendered as HTML.
        val brand = Brand.getBrandByServerName(content?.subtitle ?: "").displayName.toHTML()
        subtitleFlow.value = brand
        descriptionFlow.value = content?.description?.toHTML()
        // The product-list description keeps the raw text, while descriptionFlow above holds the
        // HTML-converted form of the same value.
        plpDescriptionFlow.value = content?.description
        guidedNavFlow.value = content?.guidedNav
        ctaLabelFlow.value = content?.ctaLabel ?: resources.getText(defaultCtaLabelRes)
        deepLinkFlow.value = content?.deepLink
        // Each of these four helpers accepts null and resets its own flows, so clearing the
        // content clears pricing, flags, experiment data and sub-contents too.
        onUpdatePricing(content?.pricing)
        onUpdateIndicators(content?.indicators)
        onUpdateExperimentData(content?.experimentData)
        onUpdateSubContents(content?.subContents)
        // Uses the private Instant.format extension, so the date pattern comes from the template
        // resource and is rendered in the injected timezone.
        createDateLabelFlow.value = content?.createdAt?.format(createDateTemplate)
        updateDateLabelFlow.value = content?.updatedAt?.format(updateDateTemplate)
        // The holiday date arrives as a string and is parsed first; formatMonthDay is called on
        // the nullable result, including when no holiday date is set.
        val holidayDate = content?.holidayDate?.parseLocalDateFlexible()
        holidayDateLabelFlow.value = holidayDate.formatMonthDay()
        contentFlow.value = content
    }

    override fun onUpdateExperimentData(experimentData: CampaignDetail?) {
        experimentDataFlow.value = experimentData
    }

    override fun onUpdateIndicators(indicatorFlags: IndicatorFlags?) {
        // orEmpty swaps null for a default flags object, so every indicator is still assigned and
        // none keeps a value from earlier content.
        val flags = indicatorFlags.orEmpty()
        isNewFlow.value = flags.isNew
        isOnSaleFlow.value = flags.isOnSale
        isSameDayFlow.value = flags.isSameDay
        isOutOfStockFlow.value = flags.isOutOfStock
        isPassportEligibleFlow.value = flags.isPassportEligible
        isFeaturedContentFlow.value = flags.isFeaturedContent
        isActiveFlow.value = flags.isActive
    }

    override fun onUpdatePricing(pricing: Price2?) {
        // All three labels are cleared first, so switching between Amount and Discount
        // leaves no stale label. Amount fills only priceLabel, while Discount fills only
        // the discounted and non-discounted labels.
        priceLabelFlow.value = null
        discountedPriceLabelFlow.value = null
        nonDiscountedPriceLabelFlow.value = null

        if (pricing == null) {
            return
        }

        // Example: a Discount with original price 50 and discounted price 40 leaves priceLabel
        // null, sets discountedPriceLabel to the formatted 40 and nonDiscountedPriceLabel to the
        // non-discounted template filled with the formatted 50.
        when (pricing) {
            is Price2.Amount -> {
                priceLabelFlow.value = pricing.format()
            }
            is Price2.Discount -> {
                val discountedPrice = pricing.discountedPrice.format()
                val originalPrice = pricing.originalPrice.format()
                // The original price is first formatted through the single or range template and
                // then inserted into the non-discounted template, so two templates are nested
                // here.
                val nonDiscountedPriceLabel = resources.getString(nonDiscountedPricingTemplate, originalPrice)
                discountedPriceLabelFlow.value = discountedPrice
                nonDiscountedPriceLabelFlow.value = nonDiscountedPriceLabel
            }
        }
    }

    override fun onUpdateSubContents(subContents: List<ProductContent>?) {
        subContentsFlow.value = subContents.orEmpty()
    }

    /**
     * Broadcasts a request for the web view screen with the current deep link as URL, a looked-up
     * key set to true and the current title text; it does nothing when the deep link is null or
     * empty.
     */
    override fun onNavigateToWebView() {
        val deepLink = deepLinkFlow.value
        if (deepLink.isNullOrEmpty()) return

        eventBus.broadcast(
            R.id.screen_webview, bundleOf(
                "webviewUrl" to deepLink,
                StringLookup.lookupStringFlagged("10366") to true,
                "title" to titleFlow.value.toString()
            )
        )
    }

    /**
     * Picks one analytics event from an ordered chain of checks on the deep-link path, app flavor
     * and category name, then broadcasts the deep link in every case. It returns early only on
     * null; an empty link still goes through tracking and the broadcast.
     */
    override fun onNavigateToDeepLink() {
        val deepLink = deepLinkFlow.value ?: return
        // Product paths are checked before featured content or any category, so a product link on
        // a featured card is tracked as a product click.
        if (deepLink.startsWith("/products/")) {
            if (AppFlavor.isCelebrationApp()) {
                val name = titleFlow.value.toString()
                analyticsTracker.trackClickEvent(name, bundleOf(ItemKey.PRODUCT.value to content.value?.id))
            } else {
                // Case-insensitive comparison; a null category name never matches here.
                if (content.value?.categoryName.equals(AddonCategory.SHOP_SUBSCRIPTION_18F.categoryName, true)) {
                    analyticsTracker.trackEvent(
                        AnalyticsEvent11.SHOP_SUBSCRIPTION_CLICK,
                        bundleOf(ItemKey.PRODUCT.value to titleFlow.value)
                    )
                } else if (content.value?.heroBannerDetail != null) {
                    trackHeroBannerClick()
                } else {
                    // Uses the last "|"-separated part of the category; for "A|B" the comparison
                    // is made against "B".
                    val categoryName = content.value?.categoryName?.getLastValue("|")
                    if (categoryName.equals(AddonCategory.HOME_CAROUSEL_IN_18F.categoryName, true)) {
                        trackCarouselClick()
                    }
                }
            }
        } else if (isFeaturedContent.value) {
            if (AppFlavor.isCelebrationApp()) {
                analyticsTracker.trackEvent(AnalyticsEvent3.CTA_CLICK, bundleOf(ItemKey.RECIRC.value to deepLink))
            }
        } else if (content.value?.categoryName.categoryMatches(AddonCategory.CATEGORY_SHOP_BY_OCCASION.categoryName)) {
            trackShopByClick(ItemKey.OCCASION.value, titleFlow.value.toString())
        } else if (content.value?.categoryName.categoryMatches(AddonCategory.CATEGORY_SHOP_BY_CATEGORY.categoryName)) {
            trackShopByClick(ItemKey.CATEGORY.value, titleFlow.value.toString())
        } else if (content.value?.categoryName.categoryMatches(AddonCategory.CATEGORY_SHOP_BY_BRAND.categoryName)) {
            trackShopByClick(ItemKey.BRAND.value, titleFlow.value.toString())
        } else if (content.value?.categoryName == AddonCategory.HOME_UPCOMING_CALENDAR.categoryName) {
            analyticsTracker.trackEvent(
                CalendarEvent.CALENDAR_CONTACT_CLICK,
                bundleOf(
                    AnalyticsParam.PARAM.value to AnalyticsScreen2.HOME_CALENDAR.value,
                    AnalyticsParam.USER_TYPE.value to userType
                )
            )
        } else {
            // In the flowers flavor the remaining cases are told apart by hero banner, then the
            // last category part, then the exact category name, with a generic collection click as
            // the fallback.
            if (AppFlavor.isFlowersApp()) {
                if (content.value?.heroBannerDetail != null) {
                    trackHeroBannerClick()
                } else if (content.value?.categoryName?.getLastValue("|")
                        .equals(AddonCategory.HOME_CAROUSEL_IN_18F.categoryName, true)
                ) {
                    trackCarouselClick()
                } else if (content.value?.categoryName?.getLastValue("|")
                        .equals(AddonCategory.SHOP_COLLECTION_IN_18F.categoryName, true)
                ) {
                    // The event name is the category key, the slug of the title after a looked-up
                    // string is replaced by a space, and the click value, joined by underscores;
                    // the parameter uses the slug of the first category part instead.
                    val parameter =
                        "${ItemKey.CATEGORY.value}_${
                            content.value?.title?.replace(
                                StringLookup.lookupStringFlagged("10365"),
                                " "
                            )?.toSlug()
                        }_${AnalyticsEvent3.CLICK.value}"

                    analyticsTracker.trackEvent(parameter,
                        bundleOf(AnalyticsParam.PARAM.value to
                                "${ItemKey.CATEGORY.value}_${
                                    content.value?.categoryName?.getFirstValue("|")?.toSlug()
                                }"))
                } else if (content.value?.categoryName == AddonCategory.INTERNATIONAL_COLLECTION_18F.categoryName) {
                    // This name ends with CLICK.analyticsEventName() rather than CLICK.value,
                    // unlike the other built names in this method.
                    val name = "${AnalyticsEvent3.INTERNATIONAL_CLICK.value}_${
                        content.value?.title?.toSlug()
                    }_${AnalyticsEvent3.CLICK.analyticsEventName()}"
                    analyticsTracker.trackClickEvent(
                        name,
                        bundleOf("value" to content.value?.title)
                    )
                } else {
                    analyticsTracker.trackEvent(
                        AnalyticsEvent3.COLLECTION_CLICK,
                        bundleOf(ItemKey.COLLECTION.value to titleFlow.value)
                    )
                }
            } else {
                // Outside the flowers flavor these category checks are exact and case-sensitive;
                // any other content falls back to a click event named after the title.
                if (AddonCategory.SHOP_SUBSCRIPTION_CP.categoryName == content.value?.categoryName) {
                    analyticsTracker.trackEvent(
                        AnalyticsEvent11.SHOP_SUBSCRIPTION_CLICK,
                        bundleOf(ItemKey.COLLECTION.value to titleFlow.value)
                    )
                } else if (AddonCategory.HOME_GIFT_IDEAS.categoryName == content.value?.categoryName) {
                    val bundle = bundleOf(
                        AnalyticsParam.PARAM_VALUE.value to titleFlow.value,
                        UrlParamKey.URL.value to content.value?.collectionUrl
                    )
                    analyticsTracker.trackEvent(AnalyticsEvent5.HP_GIFT_IDEAS_CLICK, bundle)
                } else {
                    analyticsTracker.trackClickEvent(titleFlow.value.toString(), bundleOf(ItemKey.RECIRC.value to deepLink))
                }
            }
        }
        // Runs after whichever tracking branch was taken, so navigation happens even when no event
        // was sent.
        eventBus.broadcast(deepLink)
    }

    /**
     * Formats this instant using the given [format] template in the viewmodel's [timezone].
     */
    private fun Instant.format(format: Int): String {
        // The pattern is read from resources and compiled on every call, so each date label
        // reflects the current resource value.
        val formatter = DateTimeFormatter.ofPattern(resources.getString(format))
        return atZone(timezone).format(formatter)
    }

    /**
     * Formats this amount using the single or range pricing template.
     */
    private fun Price2.Amount.format() = when (this) {
        is Price2.Single -> resources.getString(singlePricingTemplate, amount)
        is Price2.Range -> resources.getString(rangePricingTemplate, lowestAmount, highestAmount)
    }

    /**
     * Returns true if this category name, or its first "|"-separated part, equals [categoryToMatch] ignoring case.
     */
    private fun String?.categoryMatches(categoryToMatch: String): Boolean {
        // For "X|Y", matching "x" succeeds through the first part, while matching "y" fails
        // because only the whole name and the first part are checked.
        return this.equals(categoryToMatch, true) || (this?.getFirstValue("|")?.equals(categoryToMatch, true) == true)
    }

    /**
     * Does nothing when the current content has no hero banner detail; a missing event name is
     * sent as an empty string while the title, collection id and file name are still attached.
     */
    private fun trackHeroBannerClick() {
        val heroDetail = content.value?.heroBannerDetail
        heroDetail?.apply {
            val eventName = analyticsEventName ?: ""
            analyticsTracker.trackEvent(
                eventName, bundleOf(
                    HeroBannerParam.HERO_TITLE.value to title,
                    HeroBannerParam.HERO_COLLECTION_ID.value to collectionId,
                    HeroBannerParam.HERO_IMAGE_URL.value to fileName
                )
            )
        }
    }

    private fun trackShopByClick(shopByValue: String, shopByName: String) {
        // Hyphens in the name are turned into spaces before slugging, while the "value" parameter
        // keeps the name exactly as passed; the category and source parameters are always the
        // shop-by and shop values.
        val eventName = "${shopByValue}_${shopByName.replace("-", " ").toSlug()}_${AnalyticsEvent3.CLICK.value}"
        analyticsTracker.trackEvent(
            eventName,
            bundleOf("value" to shopByName, AnalyticsParam.CATEGORY.value to SourceValue.SHOP_BY.value, AnalyticsParam.SOURCE.value to SourceValue.SHOP.value)
        )
    }

    private fun trackCarouselClick() {
        // The event name is the HP value, the slug of the first category part and the click value,
        // joined by a looked-up separator; the carousel parameter is the slug of the current title
        // text.
        val separator = StringLookup.lookupStringFlagged("10363")
        val eventName = "${AnalyticsEvent5.HP.value}${separator}${
            content.value?.categoryName?.getFirstValue("|")?.toSlug()
        }${separator}${AnalyticsEvent3.CLICK.value}"
        analyticsTracker.trackEvent(eventName, bundleOf(ItemKey.CAROUSEL.value to titleFlow.value.toString().toSlug()))
    }

}
