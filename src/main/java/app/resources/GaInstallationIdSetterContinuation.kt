/*
 * Suspends while the view model's clickstream attribute provider gets and sets the GA installation
 * ID.
 */
package app.resources

internal suspend fun setGaInstallationId(viewModel: MainActivityViewModel) {
    viewModel.clickstreamAttributeProvider.getAndSetGAInstallationId()
}
