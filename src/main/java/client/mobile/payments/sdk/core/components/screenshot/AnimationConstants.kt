/*
 * Shared animation duration in milliseconds and a default float offset.
 */
package client.mobile.payments.sdk.core.components.screenshot

const val DURATION_MS = 250L

const val DEFAULT_OFFSET = -500f
