package app.api;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * An event that the app builds and hands to the events module to send.
 */
public interface HostEvent {
    @NonNull
    String getName();

    /**
     * The whole event as it is queued: its name and its data.
     */
    @NonNull
    JSONObject getData();
}
