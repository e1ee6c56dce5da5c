package app.flowers.ui.productdetail

/**
 * Suspend body that loads the other contents of the product detail screen
 * through [ProductDetailViewModel.loadOtherContentsImpl].
 */
internal suspend fun ProductDetailViewModel.loadOtherContentsContinuation() {
    // Delegates with no handling of its own, so any exception or cancellation reaches the caller.
    loadOtherContentsImpl()
}
