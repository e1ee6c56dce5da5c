/*
 * Accepts host calls to record named events, turns each map, JSON string or event object into a
 * dictionary, and hands it to the base service's task queue as an event task. The map and JSON
 * entry points both funnel into buildAndQueueEvent, which checks the name and attaches only a
 * string or object payload, while sendWithEvent queues the event's own data directly. Every public
 * send runs under the inherited stateLock, and onStart queues a storage task.
 */
package tracker.events.bridge;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import app.json.Dictionary;
import app.json.JsonDictionary;
import app.json.JsonParser2;
import app.json.JsonType;
import app.json.JsonValue;
import app.log.Logger;
import app.module.EventsSettings;
import diagnostics.Diagnostics;
import app.strings.StringLookup;
import app.task.EventTask;
import app.task.StorageTask;
import app.util2.StringUtils;
import app.util2.ValueConverter;

import app.api.HostEvent;
import app.api.HostEventsApi;

import tracker.modules.internal.BaseTrackerService;

import app.validation.StringValidator;

import java.util.Map;

@SuppressWarnings({"ClassWithoutLogger", "EmptyMethod", "unused"})
public final class EventsModule
        extends BaseTrackerService<EventsSettings>
        implements HostEventsApi
{
    // Shared logger, passed to the base service in the constructor and used for every diagnostic
    // below.
    @NonNull
    public static final Logger logger = Diagnostics.getInstance().createLogger("Events", EventsBuildInfo.SDK_MODULE_NAME);

    public static final Object lock = new Object();
    // Volatile so the unlocked read in getInstance sees a fully built instance.
    public static volatile EventsModule instance = null;

    public EventsModule()
    {
        super(logger);
    }

    /**
     * @return The singleton instance of events.
     */
    @NonNull
    public static HostEventsApi getInstance()
    {
        // The outer check skips locking once the singleton exists; the inner check stops two
        // racing threads from each building one.
        if (instance == null) { synchronized (lock) {
            if (instance == null) {
                instance = new EventsModule();
            }
        }}
        return instance;
    }

    @AnyThread
    @Override
    public final void sendEventWithParams(@Nullable final String eventName, @Nullable final Map<String, Object> payload)
    {
        // Held so calls from different threads build and queue events one at a time.
        synchronized (stateLock) {
            final Dictionary obj = ValueConverter.toJsonObject(payload);
            // A null or empty map sends the event with no payload rather than an empty object.
            if (obj != null && obj.length() > 0) {
                buildAndQueueEvent(eventName, obj.asValue());
            } else {
                buildAndQueueEvent(eventName, null);
            }
        }
    }

    @AnyThread
    @Override
    public final void sendEventWithJson(@Nullable final String eventName, @Nullable final String payload)
    {
        synchronized (stateLock) {
            final Dictionary obj = ValueConverter.toJsonObject(payload);
            if (obj != null && obj.length() > 0) {
                buildAndQueueEvent(eventName, obj.asValue());
            } else if (!StringUtils.isBlank(payload) && obj == null) {
                buildAndQueueEvent(eventName, JsonParser2.parse(payload));
            } else {
                buildAndQueueEvent(eventName, null);
            }
        }
    }

    @AnyThread
    @Override
    public final void sendWithEvent(@Nullable final HostEvent data)
    {
        synchronized (stateLock) {
            Diagnostics.logDebug(logger, "Host called API: Send Event");
            if (data == null) {
                Diagnostics.logInvalidParameter(logger, "sendWithEvent", "event", null);
                return;
            }

            // An empty name rejects the event; the 256-character limit of buildAndQueueEvent is
            // not applied on this path.
            if (data.getName().isEmpty()) {
                Diagnostics.logInvalidParameter(logger, "sendWithEvent", StringLookup.lookupStringFlagged("3661"), null);
                return;
            }

            // The event's data becomes the task dictionary as-is, with no event_name entry added.
            queueTask(EventTask.create(JsonDictionary.wrap(data.getData())));
        }
    }

    @Override
    @WorkerThread
    public void onReset()
    {
    }

    @Override
    @WorkerThread
    public void onStart(@NonNull final Context context)
    {
        queueTask(StorageTask.create());
    }

    /**
     * Validates the event name and payload before parsing them for queuing.
     *
     * @param eventName An optional name of the event to track. Max 256 characters.
     * @param payload An optional payload json for additional event data.
     */
    @WorkerThread
    public final void buildAndQueueEvent(@Nullable final String eventName, @Nullable final JsonValue payload)
    {
        // Checks the name against a 256-character limit; a null result marks it invalid, and the
        // event is dropped after the debug log.
        final String eventNameFinal = StringValidator.validate(eventName, 256, false, logger, "send", "eventName");

        Diagnostics.logDebug(logger, "Host called API: Send Event");

        if (eventNameFinal == null) {
            return;
        }

        final Dictionary obj = JsonDictionary.empty();
        obj.putString("event_name", eventNameFinal);

        // A number, array or other payload type is not attached, leaving the event with just its
        // name.
        if (payload != null && (payload.getType() == JsonType.String || payload.getType() == JsonType.JsonObject)) {
            obj.putValue(StringLookup.lookupStringFlagged("3662"), payload);
        }

        queueTask(EventTask.create(obj));
    }
}
