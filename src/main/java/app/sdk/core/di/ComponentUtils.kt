/*
 * Extension helpers let any component, even a null one, build analytics events, send them to its
 * analytics manager and request permissions. Event creation never uses the receiver. Logging and
 * permission requests read managers from the receiver and fall back to logging when those are
 * absent.
 */
package app.sdk.core.di

import app.sdk.core.analytics.Config
import app.sdk.core.analytics.EventLevel
import app.sdk.core.analytics.EventName
import app.analytics.payload.EventData
import app.analytics.payload.EventFactory
import app.analytics.payload.EventFactory.EventBuilder
import f42acb252.q129f4cc3.le62cf2ed.z0f803a8c.y95b73596.i526cf0a4.permissions.PermissionResultCallback
import app.sdk.core.logging.error
import app.strings.StringLookup

/**
 * The event's level picks the factory method, so an Error-level name is built with
 * EventFactory.error.
 */
fun ParentComponent?.createEvent(event: EventName): EventBuilder = when (event.level) {
    EventLevel.Debug -> EventFactory.debug(event.value)
    EventLevel.Info -> EventFactory.info(event.value)
    EventLevel.Error -> EventFactory.error(event.value)
}

fun ParentComponent?.createEventBuilder(name: String, description: String): EventBuilder {
    return EventFactory.createBuilder(name, description)
}

/**
 * from defaults to the receiver, whose class name is attached as a parameter. With a null
 * receiver, no parameter is added and nothing is tracked. Any exception is reported through error,
 * with Config.instance as the source when the receiver is null.
 */
fun ParentComponent?.logEvent(builder: EventBuilder, from: Any? = this) {
    kotlin.runCatching {
        from?.let {
            builder.withParam(Pair(StringLookup.lookupString("14775"), it::class.java.name))
        }

        this?.analyticsManager?.track(builder)
    }.onFailure { error(this ?: Config.instance, "Failed to log event: ${builder.describe()} - ${it.message}") }
}

fun ParentComponent.requestPermissions(permissions: Collection<String>, resultCallback: PermissionResultCallback) {
    // Without a permissions controller the request fails at once: a missing-controller event is
    // logged and the callback receives false.
    permissionsController?.requestPermissions(permissions, resultCallback) ?: run {
        logEvent(createEvent(EventName.PERMISSIONS_MISSING_CONTROLLER).withData(EventData(permissions, null, null)))
        resultCallback.onResult(false)
    }
}
