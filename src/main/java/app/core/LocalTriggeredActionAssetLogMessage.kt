/*
 * Builds a log line giving the zip asset path and then the local path, separated by a looked-up
 * fragment, only when the logger invokes it.
 */
package app.core

import app.strings.StringLookup
import kotlin.jvm.functions.Function0

class LocalTriggeredActionAssetLogMessage(
    private val zipPath: String,
    private val localPath: String,
) : Function0<String> {
    override fun invoke(): String = StringBuilder()
        .append("Storing local triggered action html zip asset at local path ")
        .append(zipPath)
        .append(StringLookup.lookupStringFlagged("1197"))
        .append(localPath)
        .toString()
}
