/*
 * Supplies a fixed log line reporting failure to publish the feed from offline cache.
 */
package app.core

internal object OfflineFeedPublishFailedMessageSupplier : Function0<String> {
    override fun invoke(): String =
        "Failed to retrieve and publish feed from offline cache."
}
