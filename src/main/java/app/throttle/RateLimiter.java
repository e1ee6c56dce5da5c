package app.throttle;

/**
 * A rate limiter used to control access to resources that are based on
 * time intervals. The contract between the limiter and a request handler is as
 * follows:
 *
 * <ul>
 *     <li>{@link #peek()} - inspects the current state without consuming the window.</li>
 *     <li>{@link #acquire()} - evaluates the current state and commits the
 *         decision, updating the internal bookkeeping accordingly. Implementations
 *         must ensure that only one caller can consume a particular window of
 *         execution through this method.</li>
 *     <li>{@link #setWindow(long)} - updates the interval used for rate limiting.
 *         When implementations are shared across threads the update should be
 *         thread-safe and take effect for subsequent evaluations.</li>
 *     <li>{@link #isUnlimited()} - indicates whether the limiter is configured
 *         with a zero interval.</li>
 * </ul>
 */
public interface RateLimiter {

    /**
     * Attempts to acquire access to the current window of execution.
     *
     * @return a {@link ThrottleDecision} describing whether the caller
     *         owns the window or needs to wait until the
     *         next window becomes available.
     */
    ThrottleDecision acquire();

    /**
     * Updates the desired window. A zero value means unlimited,
     * a negative value disables the limiter.
     *
     * @param interval new interval
     */
    void setWindow(long interval);

    /**
     * @return {@code true} when no rate limiting should be applied.
     */
    boolean isUnlimited();

    /**
     * Looks at the current state without consuming the window.
     *
     * @return the rate limit decision without consuming the window
     */
    ThrottleDecision peek();
}
