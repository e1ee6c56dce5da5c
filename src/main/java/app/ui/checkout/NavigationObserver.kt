package app.ui.checkout

/**
 * Observes the login screen's navigated-to-next-screen event.
 */
class NavigationObserver(private val fragment: CheckoutScreenFragment) {

    /**
     * Suspends while the flow keeps emitting; each value goes to NavigationHandler.
     */
    suspend fun observe() {
        fragment.loginScreenViewModel.navigatedToNextScreen.collect(NavigationHandler(fragment))
    }
}
