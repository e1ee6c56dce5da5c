package client.mobile.payments.sdk.core.components.screenshot

/**
 * Tag of the moving fullscreen dialog
 */
private const val TAG = "MovingFullscreenDialogAcmeInAppSDK"
