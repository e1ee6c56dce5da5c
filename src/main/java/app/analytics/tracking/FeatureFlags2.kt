package app.analytics.tracking

import android.content.res.Resources
import app.payload.SdkFacade as Analytics
import app.resources.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Each check looks up its flag key from string resources on every call and asks Analytics for that
 * key's state, so nothing is cached here and a later call can return a different result.
 */
class FeatureFlags2: FeatureFlags, KoinComponent {
    /**
     * Resolved through the injection delegate, so Resources must be registered with the container
     * before the first flag check runs.
     */
    private val resources: Resources by inject()

    override fun isSignInEnabled(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_sign_in_enabled))
    }

    override fun isSubscriptionEnabled(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_subscription_enabled))
    }

    override fun isPassportUpSellOnPDP(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_passport_upsell_on_pdp))
    }

    override fun isPassportUpSellOnCheckout(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_passport_upsell_on_checkout))
    }

    override fun isShowPaypalOptionForQuickPay(): Boolean {
        // This flag applies only to quick pay. The general PayPal option is checked separately by
        // isPaypalPaymentOptionEnabled.
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_paypal_option_for_quick_pay))
    }

    override fun isKlarnaPaymentOptionEnabled(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_klarna_payment_option))
    }

    override fun isVenmoPaymentOptionEnabled(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_venmo_payment_option))
    }

    override fun isPaypalPaymentOptionEnabled(): Boolean {
        // This flag is independent of the quick-pay PayPal flag, so each one is checked on its
        // own.
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_paypal_option))
    }

    override fun isShowNativeCancelOrder(): Boolean {
        // The key describes show/hide, but a true result means the native cancel flow is shown.
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_hide_native_cancel_order))
    }

    override fun isShowNativeModifyOrder(): Boolean {
        // The key describes show/hide, but a true result means the native modify flow is shown.
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_hide_native_modify_order))
    }

    override fun isFlex2Enabled(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_flex2_enabled))
    }

    override fun isShowCardIsleOnCheckoutScreen(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_card_isle_on_checkout_screen))
    }

    override fun isShowDynamicPricingForProduct(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_dynamic_pricing_for_the_product))
    }

    override fun isShowExtraSurchargeLineToProductItem(): Boolean {
        // The surcharge line depends on dynamic pricing. When dynamic pricing is off, this returns
        // false and, because && short-circuits, the surcharge flag key is not looked up or queried
        // at all. For example, dynamic pricing off and surcharge on gives false. Both on gives
        // true.
        return isShowDynamicPricingForProduct() && Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_extra_surcharge_line_to_product_item))
    }

    override fun isAddSVHeaderForExperiment(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_add_sv_header_for_experiment))
    }

    override fun isShowCustomAssortmentProduct(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_custom_assortment_product))
    }

    override fun isShowPersonalizationProduct(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_personalization_product))
    }

    override fun isShowEditPersonalizedProductButtonInCheckOut(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_edit_personalized_product_button_in_checkout_flow))
    }

    override fun isAutoSuggestEnabled(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_autosuggest_enabled))
    }

    override fun isAgeVerificationEnabled(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_age_verification_enabled))
    }

    override fun isSignInCaptchaEnabled(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_sign_in_captcha_enabled))
    }

    override fun isShowYotpoReview(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_yotpo_review))
    }

    override fun isShowYotpoQuestion(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_yotpo_question))
    }

    override fun isShowSendWithSmartGiftOptionOnPDP(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_smart_gift_option_on_pdp))
    }

    override fun enableEditEmailInMyProfile(): Boolean {
        // This check follows a different naming pattern but reads its flag the same way as the
        // other checks.
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_enable_edit_email_in_my_profile))
    }

    override fun isShowAppNotificationInReminderScreen(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_app_notification_in_reminder_screen))
    }

    override fun isShowSendReminderModuleInAddressBook(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_show_send_reminder_module_in_address_book))
    }

    override fun isShowChatWithSupport(): Boolean {
        // This returns a constant false and reads no flag, so no remote setting can turn chat on.
        return false
    }

    override fun isShowCallUs(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_show_call_us_contact_us))
    }

    override fun isShowTrackOrder(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_show_track_an_order_contact_us))
    }

    override fun isShowSubmitAppFeedback(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_show_submit_app_feedback_contact_us))
    }

    override fun isShowRateOurApp(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_show_rate_our_app_contact_us))
    }

    override fun isShowFloatingCallIconOnHomePage(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_floating_call_icon_on_homepage))
    }

    override fun isShowExactDayCheckBoxModuleOnCalendarPage(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_exact_day_checkbox_module_on_calendar_screen))
    }

    override fun isShowUpcomingCalendarOnHomePage(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_upcoming_calendar_on_homepage))
    }

    override fun isShowJustForYouSiloOnHomePage(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_just_for_you_silo_on_homepage))
    }

    override fun isShowTopPicksProductsOnHomePage(): Boolean {
        // Top Picks is read from the personalised-products-on-homepage key. Renaming either one
        // means updating this mapping.
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_personalised_products_on_homepage))
    }

    override fun isShowTrendingProductsOnHomePage(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_trending_products_on_homepage))
    }

    override fun isShowTopTrendingOnHomePage(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_top_trending_on_homepage))
    }

    override fun isShowRecommendedProductsOnHomePage(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_recommended_products_on_homepage))
    }

    override fun isShowPeopleWhoBoughtOnPDP(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_people_who_bought_on_pdp))
    }

    override fun isShowProductRecommendationsOnPDP(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_product_recommendations_on_pdp))
    }

    override fun isShowPassportEligibleRubricsOnCollection(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_passport_eligible_rubrics_on_collection))
    }

    override fun isShowPassportEligibleRubricsOnPDP(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_passport_eligible_rubrics_on_pdp))
    }

    override fun isShowTodayTomorrowButtonsOnPDP(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_today_tomorrow_buttons_on_pdp))
    }

    override fun isShowRecommendedProductsOnCartScreen(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_recommended_products_on_cart))
    }

    override fun isShowSubscriptionProductsShopPage(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_subscription_products_on_shoppage))
    }

    override fun isShowGoogleSignInOption(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_google_sign_in_option))
    }

    override fun isShowFacebookSignInOption(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_facebook_sign_in_option))
    }

    override fun isShowWrapUpsForGPT(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_wrap_ups_for_gpt))
    }

    override fun isShowWrapUpsForFPT(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_wrap_ups_for_fpt))
    }

    override fun isShowAddOnForFPT(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_add_on_for_fpt))
    }

    override fun isShowInternationalCollectionShopPage(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_international_collection_on_shoppage))
    }

    override fun isHideRadioOffer(): Boolean {
        // This is an inverted flag: true hides the radio offer.
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_hide_radio_offer))
    }

    override fun isHideWineProducts(): Boolean {
        // This is an inverted flag: true hides wine products.
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_hide_wine_products))
    }

    override fun isShowCTAUnderGiftFinderOnHomePage(): Boolean {
        // This returns a constant false and reads no flag, unlike the other home page checks.
        return false
    }

    override fun isHideSecondSiloOnHomePage(): Boolean {
        // This is an inverted flag: true hides the second home page silo.
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_hide_second_silo_on_homepage))
    }

    override fun isShowFeaturedCollectionTabOnPDP(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_feature_collection_tab_on_pdp))
    }

    override fun isShowKlarnaOSMViewOnHomePage(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_klarna_osm_view_on_homepage))
    }

    override fun isShowKlarnaOSMViewOnPDP(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_klarna_osm_view_on_homepage))
    }

    override fun isShowBuyNowButtonOnPDP(): Boolean {
        // The Buy Now button is controlled by the quick-pay-on-PDP flag key, so changing that key
        // also changes this check.
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_quick_pay_on_pdp))
    }

    override fun isShowBrandSectionInFilter(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_brand_section_in_filter))
    }

    override fun isShowClubProductType(): Boolean {
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_club_product_type))
    }

    override fun isShowSubscriptionInAccountScreen(): Boolean {
        // The key describes show/hide, but a true result means the subscription option is shown in
        // the account screen.
        return Analytics.isFeatureFlagOn(resources.getString(R.string.flag_is_show_hide_subscription_option_in_account_screen))
    }
}
