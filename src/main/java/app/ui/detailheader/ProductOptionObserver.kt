package app.ui.detailheader

import app.resources.R

internal class ProductOptionObserver(
    private val viewModel: DetailHeaderViewModel,
) {

    suspend fun observeProductOption() {
        viewModel.productOptionSelected.collect { productOption ->
            viewModel.isShowLocationTypeAndZipCode.value =
                viewModel.isShowZipCodeAndLocationType(productOption?.isInternational ?: false, productOption?.countries)
            viewModel.selectedCountryCode.value = productOption?.countries?.firstOrNull().orEmpty()
            // A null option or price gives an empty price text rather than null.
            viewModel.price.value = productOption?.currentPrice?.toDouble()?.let {
                viewModel.resources.getString(R.string.template_price_plain, it).orEmpty()
            }.orEmpty()
            viewModel.showAgeVerification.value = productOption?.ageVerifyFlag == "true"
            // The subscription choice is reset only when one was chosen and the new option offers none;
            // a "Discovery" subscription type skips it.
            if (viewModel.isSubscriptionOptionSelected.value && !with(viewModel) { productOption.isShowSubscription() }) {
                if (productOption?.subscriptionsList?.getSubscriptionTypeName() != "Discovery") {
                    viewModel.resetSubscriptionSelection()
                }
            }
            viewModel.addToCartBtnLabel.value = viewModel.product.value?.let(viewModel::getBtnLabel)
            // Personalisation choices belong to the previous option, so every option change clears
            // them.
            viewModel.pMallPersonalizationData.value = null
            viewModel.selectedPersonalizeGiftData.value = null
            // The image pager shows the chosen option's image, then the product's others.
            DetailActivityDataFlow.selectedProductOptionImageDetail.value =
                CustomizedImageCombiner()(viewModel.product.value, productOption, viewModel.pMallPersonalizationData.value)
        }
    }
}
