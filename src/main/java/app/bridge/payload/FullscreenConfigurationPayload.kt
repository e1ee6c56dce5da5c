/*
 * Snapshots a MovingDialogParams into a "fullscreenConfiguration" payload whose map holds each
 * field as a string or null.
 */
package app.bridge.payload

import client.mobile.payments.sdk.core.components.screenshot.MovingDialogParams
import app.strings.StringLookup

data class FullscreenConfigurationPayload(
    val background: String?,
    val placement: String?,
    val canScroll: Boolean?,
    val initialHeight: Float?,
    val canDismiss: Boolean?,
) : Payload {

    override val type = "fullscreenConfiguration"

    /**
     * All five keys are always present; Boolean and Float values go through toString, so
     * initialHeight 0.5f becomes "0.5", while a null field stays null rather than the text "null".
     */
    override fun toMap(): Map<String, String?> = mapOf(
        "background" to background,
        StringLookup.lookupStringFlagged("14507") to placement,
        "initialHeight" to initialHeight?.toString(),
        "canScroll" to canScroll?.toString(),
        "canDismiss" to canDismiss?.toString(),
    )

    override fun toString(): String =
        "FullscreenConfigurationPayload(background=" + background + StringLookup.lookupStringFlagged("14508") + placement +
            ", canScroll=" + canScroll + ", initialHeight=" + initialHeight + ", canDismiss=" + canDismiss + ")"

    companion object {
        /**
         * A null configuration is accepted and gives a payload with every field null, so its map
         * holds five null values.
         */
        fun fromConfiguration(fullscreenConfiguration: MovingDialogParams?): FullscreenConfigurationPayload {
            return FullscreenConfigurationPayload(
                background = fullscreenConfiguration?.background,
                placement = fullscreenConfiguration?.placement,
                canScroll = fullscreenConfiguration?.canScroll,
                initialHeight = fullscreenConfiguration?.initialHeight,
                canDismiss = fullscreenConfiguration?.canDismiss,
            )
        }
    }
}
