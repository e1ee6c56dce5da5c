/*
 * Persisted device entity with a user-agent getter and setter, plus setters for id state, enabled,
 * flagged and last-active values, several of which the profile tracker's reset clears.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.json.Dictionary;

public interface DeviceInfo extends Entity {

    void setIdState(@Nullable Dictionary idState);

    void setEnabled(boolean enabled);

    @NonNull String getUserAgent();

    void setLastActive(long lastActive);

    void setUserAgent(@NonNull String userAgent);

    void setFlagged(boolean flagged);
}
