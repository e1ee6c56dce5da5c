package app.throttle;

/**
 * Concrete implementation of {@link ThrottleDecision} that is immutable once
 * created. Factory methods capture the most common scenarios so call sites can
 * simply express intent (e.g. {@link #unlimited()}).
 */
public final class ThrottleResult implements ThrottleDecision {

    public final boolean allowed;
    public final boolean delayed;
    public final long retryAfter;

    /**
     * Creates a new result value.
     *
     * @param allowed    whether the caller can execute immediately
     * @param delayed    {@code false} when the request is denied
     * @param retryAfter delay before the next window becomes available
     */
    public ThrottleResult(boolean allowed, boolean delayed, long retryAfter) {
        this.allowed = allowed;
        this.delayed = delayed;
        this.retryAfter = retryAfter;
    }

    /**
     * Builds a result that permits immediate execution.
     *
     * @return a new {@link ThrottleDecision} marked as allowed
     */
    public static ThrottleDecision unlimited() {
        // Also returned when a permit is granted. allowed is true, delayed is true and the retry
        // delay is 0.
        return new ThrottleResult(true, true, 0L);
    }

    /**
     * Builds a result that instructs the caller to wait.
     *
     * @param retryAfter suggested delay before the next window
     * @return a new {@link ThrottleDecision} marked as blocked
     */
    public static ThrottleDecision withRetryAfter(long retryAfter) {
        // Clamped so a window ending between the refresh and the clock read yields 0, never a
        // negative delay. For example, -5 becomes 0.
        return new ThrottleResult(false, true, Math.max(0L, retryAfter));
    }

    /**
     * Builds a result that prevents the caller from executing. This is used
     * when the limiter has been disabled.
     *
     * @return a new {@link ThrottleDecision} marked as denied
     */
    public static ThrottleDecision denied() {
        // This is the only result with delayed false, so callers use isDelayed() to tell a
        // disabled limiter from one asking them to wait.
        return new ThrottleResult(false, false, 0L);
    }

    /**
     * @return {@code true} if the caller may proceed immediately
     */
    @Override
    public boolean isAllowed() {
        return allowed;
    }

    /**
     * @return {@code false} if the request was denied
     */
    @Override
    public boolean isDelayed() {
        return delayed;
    }

    /**
     * @return time to wait before a retry is permitted
     */
    @Override
    public long getRetryAfter() {
        return retryAfter;
    }
}
