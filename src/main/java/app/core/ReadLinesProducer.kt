/*
 * Reads one line from the reader on each run call and sends it into the producer channel. At end
 * of stream it returns without sending. Any exception is caught and logged rather than thrown.
 * While the scope is active, the exception is logged at E priority. Otherwise a plain failure
 * message is logged.
 */
package app.core

import sdk.api.support.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.isActive
import java.io.BufferedReader

internal class ReadLinesProducer(private val reader: BufferedReader,
                                 private val producer: ProducerScope<String>) {
    suspend fun run(coroutineScope: CoroutineScope) {
        try {
            val line = reader.readLine()
            if (line != null) {
                producer.send(line)
            } else {
                // Finished reading data, quit
                return
            }
        } catch (e: Exception) {
            if (coroutineScope.isActive) {
                Logger.log(LogTags.DEFAULT, Logger.Priority.E, e, message = ReadLinesErrorMessage)
            } else {
                Logger.log(LogTags.DEFAULT, message = ReadLinesFailedMessage(e))
            }
        }
    }
}
