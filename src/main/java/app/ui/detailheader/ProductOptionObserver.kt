package app.ui.detailheader

import app.resources.R

internal class ProductOptionObserver(
    private val viewModel: DetailHeaderViewModel,
) {

    suspend fun observeProductOption() {
        viewModel.productOptionSelected.collect { productOption ->
            viewModel.isShowLocationTypeAndZipCodeOf.value = with(viewModel) {
                (productOption?.isInternational ?: false)
                    .isShowZipCodeAndLocationType(productOption?.countries)
            }
            viewModel.selectedCountryCodeFlowFor.value = productOption?.countries?.firstOrNull()
            // A null option or price gives an empty price text rather than null.
            viewModel.price.value = productOption?.currentPrice?.toDouble()?.let {
                viewModel.resourcesOf.getString(R.string.template_price_plain, it).orEmpty()
            }.orEmpty()
            viewModel.showAgeVerification.value = productOption?.ageVerifyFlag == "true"
            // Refresh only when a subscription was chosen and the new option no longer offers one;
            // a "Discovery" subscription type skips it.
            if (viewModel.isSubscriptionOptionSelected.value && !viewModel.isShowSubscriptionFor(productOption)) {
                if (productOption?.subscriptionsList?.subscriptionTypeName != "Discovery") {
                    viewModel.triggerRefresh()
                }
            }
            viewModel.addToCartBtnLabel.value = with(viewModel) { product.value?.getBtnLabel() }
            // Personalisation choices belong to the previous option, so every option change clears
            // them.
            viewModel.pMallPersonalizationData.value = null
            viewModel.selectedPersonalizeGiftData.value = null
        }
    }
}
