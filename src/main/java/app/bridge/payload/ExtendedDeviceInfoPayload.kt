/*
 * Snapshots device build details and screen metrics as a "deviceData" payload. fromDevice collects
 * them from AppInfo and the system display metrics, and toMap turns every value into a string
 * entry, with some keys written as literals and others taken from StringLookup.
 */
package app.bridge.payload

import android.content.res.Resources
import app.strings.StringLookup
import app.util.AppInfo

data class ExtendedDeviceInfoPayload(
    val board: String?,
    val brand: String?,
    val device: String?,
    val model: String?,
    val hardware: String?,
    val manufacturer: String?,
    val version: String?,
    val density: Float?,
    val densityDpi: Int?,
    val scaledDensity: Float?,
    val xdpi: Float?,
    val ydpi: Float?,
    val heightPixels: Int?,
    val widthPixels: Int?,
    val runningOnEmulator: Boolean?,
    val runningOnRooted: Boolean?
) : Payload {

    override val type: String = "deviceData"

    override fun toMap(): Map<String, String?> {
        // Numbers and booleans are stringified with toString, so a density of 2.75f becomes "2.75"
        // and a densityDpi of 440 becomes "440". A null field stays a null value rather than the
        // text "null".
        return mapOf(
            StringLookup.lookupFlaggedString("14451") to board,
            "brand" to brand,
            "device" to device,
            "model" to model,
            "hardware" to hardware,
            StringLookup.lookupFlaggedString("14452") to manufacturer,
            "version" to version,
            "density" to density?.toString(),
            "densityDpi" to densityDpi?.toString(),
            "scaledDensity" to scaledDensity?.toString(),
            StringLookup.lookupFlaggedString("14453") to xdpi?.toString(),
            "ydpi" to ydpi?.toString(),
            "heightPixels" to heightPixels?.toString(),
            "widthPixels" to widthPixels?.toString(),
            "runningOnEmulator" to runningOnEmulator?.toString(),
            StringLookup.lookupFlaggedString("14454") to runningOnRooted?.toString()
        )
    }

    companion object {
        fun fromDevice(): ExtendedDeviceInfoPayload {
            // Metrics come from the system Resources object rather than from an activity or
            // application context.
            val displayMetrics = Resources.getSystem().displayMetrics
            // The safe calls leave every metric null if displayMetrics is null. runningOnRooted is
            // always passed as null here, so its map entry holds a null value.
            return ExtendedDeviceInfoPayload(
                board = AppInfo.getBoard(),
                brand = AppInfo.getBrand(),
                device = AppInfo.getDevice(),
                model = AppInfo.getModel(),
                hardware = AppInfo.getHardware(),
                manufacturer = AppInfo.getManufacturer(),
                version = AppInfo.getVersion(),
                density = displayMetrics?.density,
                densityDpi = displayMetrics?.densityDpi,
                scaledDensity = displayMetrics?.scaledDensity,
                xdpi = displayMetrics?.xdpi,
                ydpi = displayMetrics?.ydpi,
                heightPixels = displayMetrics?.heightPixels,
                widthPixels = displayMetrics?.widthPixels,
                runningOnEmulator = AppInfo.isRunningOnEmulator(),
                runningOnRooted = null
            )
        }
    }
}
