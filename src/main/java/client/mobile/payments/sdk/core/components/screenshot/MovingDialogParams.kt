/*
 * Holds a moving dialog's settings as mutable properties set from the constructor; placement is
 * required, while height, background, scrolling and dismissal may be null.
 */
package client.mobile.payments.sdk.core.components.screenshot

/**
 * Parameters for a moving dialog
 */
internal class MovingDialogParams(
    placement: String,
    initialHeight: Float?,
    background: String?,
    canScroll: Boolean?,
    canDismiss: Boolean?
) {
    var placement: String = placement
    var initialHeight: Float? = initialHeight
    var background: String? = background
    var canScroll: Boolean? = canScroll
    var canDismiss: Boolean? = canDismiss
}
