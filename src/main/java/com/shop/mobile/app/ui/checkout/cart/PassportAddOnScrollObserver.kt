package com.shop.mobile.app.ui.checkout.cart

/** Scrolls to passport add-ons when requested. */
internal suspend fun CartScreenFragment.observeScrollToPassportAddOn() {
    // Suspends until cancelled; each true emission triggers a scroll.
    viewModelOf().isScrollToPassportAddOnView
        .collect(PassportAddOnScrollCollector(this))
}
