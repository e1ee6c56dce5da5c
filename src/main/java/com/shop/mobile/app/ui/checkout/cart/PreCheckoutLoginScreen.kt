package com.shop.mobile.app.ui.checkout.cart

/** Hides the pre-checkout sign-in screen and records that it has been shown. */
internal suspend fun CartScreenFragment.updatePreCheckoutLoginScreen() {
    val mutex = mutexOf()
    mutex.lock()
    try {
        viewModelOf().showPreCheckoutSignInScreen = false
    } finally {
        mutex.unlock()
    }
    // Called outside the lock, so the activity update never holds the mutex.
    activityViewModelOf().updatePreCheckoutLoginScreenDisplayCompleted(true)
}
