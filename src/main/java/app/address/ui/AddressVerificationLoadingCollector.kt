/*
 * Forwards every loading value from the address helper's flow to the fragment, through setLoading
 * and applyLoadingState, and finally to setLoadingVisible.
 */
package app.address.ui

internal class AddressVerificationLoadingCollector(
    private val fragment: RecipientAddressContentFragment,
) {
    /**
     * This call suspends while the flow stays active, so launch it in its own coroutine.
     */
    suspend fun collectLoadingState() {
        fragment.viewModel.verifyAddressHelper.isLoading.collect { loading ->
            setLoading(fragment, loading)
        }
    }
}

private suspend fun applyLoadingState(
    fragment: RecipientAddressContentFragment,
    loading: Boolean
) {
    fragment.setLoadingVisible(loading)
}

internal suspend fun setLoading(
    fragment: RecipientAddressContentFragment,
    loading: Boolean
) = applyLoadingState(fragment, loading)
