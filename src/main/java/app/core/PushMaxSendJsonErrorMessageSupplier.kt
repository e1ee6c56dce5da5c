/*
 * Supplies a fixed log line for a JSONException raised while creating a PushMaxSendRequest.
 */
package app.core

internal object PushMaxSendJsonErrorMessageSupplier : Function0<String> {
    override fun invoke(): String =
        "Experienced JSONException while creating PushMaxSendRequest. Returning null."
}
