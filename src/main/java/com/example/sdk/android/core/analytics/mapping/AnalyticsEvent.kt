/*
 * Maps analytics events onto EventFactory builders: a named event's level picks the debug, info or
 * error builder, while loose name and description pairs go through a named builder.
 */
package com.example.sdk.android.core.analytics.mapping

import com.example.sdk.android.core.analytics.AnalyticsEvents
import app.analytics.payload.EventFactory

fun toEventBuilder(event: AnalyticsEvents.EventName): EventFactory.EventBuilder {
    // The when has no else branch, so adding an EventLevel value stops this compiling until it
    // gets a branch here.
    return when (event.level) {
        AnalyticsEvents.EventLevel.Debug -> EventFactory.debugBuilder(event.name)
        AnalyticsEvents.EventLevel.Info -> EventFactory.infoBuilder(event.name)
        AnalyticsEvents.EventLevel.Error -> EventFactory.errorBuilder(event.name)
    }
}

fun createEventBuilder(name: String?, description: String?): EventFactory.EventBuilder {
    return EventFactory.namedBuilder(name, description)
}
