/*
 * Lets callers register a ForegroundListener and read the current foreground flag.
 */
package app.foreground;

import androidx.annotation.NonNull;

public interface ForegroundSource {
    void addListener(@NonNull ForegroundListener listener);

    boolean isForeground();
}
