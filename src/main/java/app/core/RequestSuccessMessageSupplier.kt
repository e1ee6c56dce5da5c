/*
 * Builds a request-success log line by formatting serverTime with the given TimeFormatter at
 * invoke time.
 */
package app.core

internal class RequestSuccessMessageSupplier(private val serverTime: Long, private val timeFormatter: TimeFormatter) :
    Function0<String> {
    override fun invoke(): String =
        "Request success received for " + timeFormatter.format(serverTime)
}
