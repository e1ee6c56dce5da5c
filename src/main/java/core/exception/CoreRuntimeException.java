/*
 * Unchecked exception that carries either a message or a wrapped cause, passed straight to
 * RuntimeException.
 */
package core.exception;

import androidx.annotation.NonNull;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class CoreRuntimeException
        extends RuntimeException
{
    public CoreRuntimeException(@NonNull final String detailMessage) { super(detailMessage); }
    public CoreRuntimeException(@NonNull final Throwable throwable) { super(throwable); }
}
