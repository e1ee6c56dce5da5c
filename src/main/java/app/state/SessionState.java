/*
 * Read-only view of a session's timestamp, status flags and two dictionaries.
 */
package app.state;

import app.json.Dictionary;

public interface SessionState
{

    long getTimestamp();

    boolean isPaused();

    boolean isActive();

    boolean isValid();

    Dictionary getPrimary();

    Dictionary getSecondary();

}
