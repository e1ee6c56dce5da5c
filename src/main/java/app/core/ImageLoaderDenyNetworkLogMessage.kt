/*
 * Builds a log line stating the new deny-network-downloads flag value when the logger invokes it.
 */
package app.core

import kotlin.jvm.functions.Function0

internal class ImageLoaderDenyNetworkLogMessage(
    private val denyNetworkDownloads: Boolean,
) : Function0<String> {
    override fun invoke(): String = "Setting the image loader deny network downloads to $denyNetworkDownloads"
}
