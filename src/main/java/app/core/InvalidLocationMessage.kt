/*
 * Builds a lazy log message for a rejected location, embedding the latitude and longitude so the
 * bad coordinates appear in the log.
 */
package app.core

import kotlin.jvm.functions.Function0

private class InvalidLocationMessage(private val latitude: Double, private val longitude: Double) :
        Function0<String> {
    override fun invoke(): String {
        return "Location provided is invalid. Not requesting refresh of Braze Geofences. Provided latitude - longitude: $latitude - $longitude"
    }
}
