/*
 * Declares the four notifications a post-purchase SDK instance sends its listener, each passing
 * the SdkConfig it concerns.
 */
package postpurchase.model

/**
 * Callbacks of the post-purchase SDK
 */
interface PostPurchaseCallback {

    fun onLoad(klarnaPostPurchaseSDK: SdkConfig)

    fun onError(klarnaPostPurchaseSDK: SdkConfig, error: PostPurchaseError)

    fun onResult(klarnaPostPurchaseSDK: SdkConfig, result: PostPurchaseResult)

    fun onClose(klarnaPostPurchaseSDK: SdkConfig)
}
