package app.api;

import androidx.annotation.Nullable;

import java.util.Map;

/**
 * Sends the app's events through the events module.
 */
public interface HostEventsApi {
    void sendEventWithParams(@Nullable String eventName, @Nullable Map<String, Object> payload);

    void sendEventWithJson(@Nullable String eventName, @Nullable String payload);

    void sendWithEvent(@Nullable HostEvent data);
}
