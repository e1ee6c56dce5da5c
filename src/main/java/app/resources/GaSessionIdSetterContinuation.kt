/*
 * Suspends while the view model's clickstream attribute provider gets and sets the GA session ID.
 */
package app.resources

internal suspend fun setGaSessionId(viewModel: MainActivityViewModel) {
    viewModel.clickstreamAttributeProvider.getAndSetGASessionId()
}
