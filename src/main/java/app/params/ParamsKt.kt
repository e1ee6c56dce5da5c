/*
 * Reads typed values from a string-to-string parameter map through extension functions, each keyed
 * by a fixed name or by a name resolved through StringLookup. A missing key usually gives null,
 * while malformed values are mostly turned into null, a default or a skipped element instead of
 * being thrown.
 */
package app.params

import app.payments.experiment.Experiment
import app.payments.handshake.LogSettings.LogType
import app.sdk.core.action.ActionType
import app.sdk.core.di.ParentComponent
import app.sdk.core.di.sendEvent
import com.example.sdk.android.core.analytics.mapping.AnalyticsEvent
import app.strings.StringLookup
import app.util.JsonSerializer
import org.json.JSONArray
import sdk.logging.error

/**
 * Returns null when "actionType" is absent; otherwise it returns whatever ActionType.from gives
 * for the raw text.
 */
internal fun Map<String, String>.getActionType(): ActionType? {
	val actionTypeRaw = this["actionType"]
	return actionTypeRaw?.let { ActionType.from(it) }
}

/**
 * Each array element is deserialized separately, so one bad element is logged, reported as an
 * analytics event and skipped while the others still load. If the whole value cannot be read as an
 * array, the same happens once and an empty list is returned.
 */
internal fun Map<String, String>.getExperiments(sdkComponent: ParentComponent): ArrayList<Experiment> {
	val experiments = arrayListOf<Experiment>()
	try {
		val experimentsJson = JSONArray(this["experiments"])
		val size = experimentsJson.length()

		repeat(size) { i ->
			try {
				// The element is turned back into JSON text so that Gson can map it onto
				// Experiment.
				val experimentsJsonIJsonObject = experimentsJson[i].toString()
				experiments.add(JsonSerializer.gson().fromJson(experimentsJsonIJsonObject, Experiment::class.java))
			} catch (ie: Throwable) {
				val exceptionMessage = "Failed to read experiment: ${experimentsJson[i]}, exception: ${ie.message}"
				error(exceptionMessage)
				sdkComponent.sendEvent(AnalyticsEvent.create("failedToReadExperimentsFromParameters", exceptionMessage))
			}
		}
	} catch (throwable: Throwable) {
		val exceptionMessage = "Failed to read experiments from the params, exception: ${throwable.message}"
		error(exceptionMessage)
		sdkComponent.sendEvent(AnalyticsEvent.create("failedToReadExperimentsFromParameters", exceptionMessage))
	}
	return experiments
}

internal fun Map<String, String>.getBackground(): String? = this["background"]

/**
 * toBoolean yields true only for "true" in any letter case, and false for any other text such as
 * "yes".
 */
internal fun Map<String, String>.getCanDismiss(): Boolean? {
	val canDismissRaw = this["canDismiss"]
	return canDismissRaw?.toBoolean()
}

internal fun Map<String, String>.getBooleanParam(): Boolean? {
	// The key comes from StringLookup rather than a literal, as with the other Float, flag and
	// String param getters.
	val booleanValueRaw = this[StringLookup.lookupStringFlagged("14717")]
	return booleanValueRaw?.toBoolean()
}

internal fun Map<String, String>.getEventBody(): String? = this["eventBody"]

/**
 * Non-numeric text such as "abc" gives null, the same as a missing key.
 */
internal fun Map<String, String>.getHeight(): Float? {
	val heightRaw = this["height"]
	return heightRaw?.toFloatOrNull()
}

internal fun Map<String, String>.getHideOnUrls(): String? = this["hideOnUrls"]

/**
 * Expects a JSON string array such as ["a","b"]; a parse failure is logged and, like a missing
 * key, ends in an empty list.
 */
internal fun Map<String, String>.getHideOnUrlsList(): List<String> {
	getHideOnUrls()?.let {
		try {
			return JsonSerializer.gson().fromJson(it, Array<String>::class.java).toList()
		} catch (e: Throwable) {
			error("Failed to read 'hideOnUrls' parameter and parse as a list, exception: ${e.message}")
		}
	}
	return emptyList()
}

internal fun Map<String, String>.getFloatParam(): Float? {
	val floatValueRaw = this[StringLookup.lookupStringFlagged("14719")]
	return floatValueRaw?.toFloatOrNull()
}

internal fun Map<String, String>.getKey(): String? = this["key"]

internal fun Map<String, String>.getLevel(): String? = this["level"]

internal fun Map<String, String>.getMessage(): String? = this["message"]

internal fun Map<String, String>.getPlacement(): String? = this["placement"]

internal fun Map<String, String>.getFlagParam(): Boolean? {
	val flagValueRaw = this[StringLookup.lookupStringFlagged("14721")]
	return flagValueRaw?.toBoolean()
}

/**
 * Unlike the other boolean getters, a missing key gives false instead of null.
 */
internal fun Map<String, String>.isShowForm(): Boolean {
	val showFormRaw = this["showForm"]
	return showFormRaw?.toBoolean() ?: false
}

/**
 * A missing key gives null, but a name that valueOf does not match exactly, case included, is
 * logged and mapped to LogType.debug.
 */
internal fun Map<String, String>.getType(): LogType? {
	val typeRaw = this["type"] ?: return null

	val type = try {
		LogType.valueOf(typeRaw)
	} catch (e: Throwable) {
		error("${StringLookup.lookupStringFlagged("14722")}$typeRaw. Setting it to Debug.")
		LogType.debug
	}

	return type
}

internal fun Map<String, String>.getUrl(): String? = this["url"]

internal fun Map<String, String>.getStringParam(): String? = this[StringLookup.lookupStringFlagged("14723")]
