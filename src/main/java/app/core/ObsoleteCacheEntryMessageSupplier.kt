/*
 * Builds a cache-removal log line naming the obsolete local path and its remote path, handed with
 * a closing suffix to LogMessageSuffixFormatter.
 */
package app.core

internal class ObsoleteCacheEntryMessageSupplier(
    private val localPath: String,
    private val remotePath: String,
) : Function0<String> {
    override fun invoke(): String =
        LogMessageSuffixFormatter.format(
            StringBuilder("Removing obsolete local path ").append(localPath).append(" for obsolete remote path "),
            remotePath,
            " from cache."
        )
}
