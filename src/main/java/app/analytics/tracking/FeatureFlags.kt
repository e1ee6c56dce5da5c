/*
 * Declares the app's on/off switches for screens, payment and sign-in options, home page sections
 * and product features. Each switch is read through its own parameterless query. Nothing in the
 * interface links one flag to another, so an implementation may answer each one independently.
 */
package app.analytics.tracking

interface FeatureFlags {
    fun isShowSendReminderModuleInAddressBook(): Boolean
    fun isShowTodayTomorrowButtonsOnPDP(): Boolean
    fun isShowExactDayCheckBoxModuleOnCalendarPage(): Boolean
    fun isAddSVHeaderForExperiment(): Boolean
    fun isFlex2Enabled(): Boolean
    fun isShowTrendingProductsOnHomePage(): Boolean
    fun isShowRecommendedProductsOnHomePage(): Boolean
    fun isShowTopPicksProductsOnHomePage(): Boolean
    fun isShowUpcomingCalendarOnHomePage(): Boolean
    fun isShowTopTrendingOnHomePage(): Boolean
    fun isShowClubProductType(): Boolean
    fun isHideRadioOffer(): Boolean
    /**
     * Klarna as a payment option is a separate query from the Klarna OSM views on the home page
     * and PDP below, so one can be on while the others are off.
     */
    fun isKlarnaPaymentOptionEnabled(): Boolean
    fun isSignInEnabled(): Boolean
    /**
     * The captcha flag is independent of isSignInEnabled here, so callers that need both must
     * check both.
     */
    fun isSignInCaptchaEnabled(): Boolean
    fun isPaypalPaymentOptionEnabled(): Boolean
    fun isVenmoPaymentOptionEnabled(): Boolean
    /**
     * Passport upsell has separate checkout and PDP queries, and either may be true alone.
     */
    fun isPassportUpSellOnCheckout(): Boolean
    fun isSubscriptionEnabled(): Boolean
    fun isHideSecondSiloOnHomePage(): Boolean
    fun isPassportUpSellOnPDP(): Boolean
    fun isShowKlarnaOSMViewOnHomePage(): Boolean
    fun isShowKlarnaOSMViewOnPDP(): Boolean
    fun isAutoSuggestEnabled(): Boolean
    fun isShowCTAUnderGiftFinderOnHomePage(): Boolean
    fun isShowFloatingCallIconOnHomePage(): Boolean
    fun isShowBrandSectionInFilter(): Boolean
    fun isShowBuyNowButtonOnPDP(): Boolean
    fun isShowNativeModifyOrder(): Boolean
    /**
     * Facebook and Google sign-in options each have their own query, apart from isSignInEnabled.
     */
    fun isShowFacebookSignInOption(): Boolean
    fun isShowGoogleSignInOption(): Boolean
    fun isHideWineProducts(): Boolean
    fun isShowPeopleWhoBoughtOnPDP(): Boolean
    fun isAgeVerificationEnabled(): Boolean
    /**
     * This query breaks the is-prefix pattern yet still returns a plain Boolean.
     */
    fun enableEditEmailInMyProfile(): Boolean
    fun isShowWrapUpsForGPT(): Boolean
    fun isShowWrapUpsForFPT(): Boolean
    fun isShowAddOnForFPT(): Boolean
    fun isShowPaypalOptionForQuickPay(): Boolean
    fun isShowAppNotificationInReminderScreen(): Boolean
    fun isShowRateOurApp(): Boolean
    fun isShowSubmitAppFeedback(): Boolean
    fun isShowJustForYouSiloOnHomePage(): Boolean
    fun isShowYotpoReview(): Boolean
    fun isShowYotpoQuestion(): Boolean
    fun isShowExtraSurchargeLineToProductItem(): Boolean
    fun isShowCustomAssortmentProduct(): Boolean
    fun isShowInternationalCollectionShopPage(): Boolean
    fun isShowSendWithSmartGiftOptionOnPDP(): Boolean
    fun isShowProductRecommendationsOnPDP(): Boolean
    fun isShowChatWithSupport(): Boolean
    fun isShowTrackOrder(): Boolean
    fun isShowCallUs(): Boolean
    fun isShowDynamicPricingForProduct(): Boolean
    fun isShowSubscriptionInAccountScreen(): Boolean
    fun isShowRecommendedProductsOnCartScreen(): Boolean
    fun isShowSubscriptionProductsShopPage(): Boolean
    fun isShowCardIsleOnCheckoutScreen(): Boolean
    fun isShowEditPersonalizedProductButtonInCheckOut(): Boolean
    fun isShowPassportEligibleRubricsOnCollection(): Boolean
    fun isShowPersonalizationProduct(): Boolean
    fun isShowNativeCancelOrder(): Boolean
    fun isShowPassportEligibleRubricsOnPDP(): Boolean
    fun isShowFeaturedCollectionTabOnPDP(): Boolean
    fun isOneTimePurchasedAvailable(): Boolean
    /**
     * Despite the get prefix, this returns a Boolean, not a collection of rubrics.
     */
    fun getPassportEligibleRubrics(): Boolean
    fun isEnableShowLocationType(): Boolean
}
