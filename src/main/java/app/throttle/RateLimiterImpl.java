package app.throttle;

import app.util2.TimeUtils;

/**
 * A rate limiter that lets at most one consuming request through per window.
 *
 * <p>When a {@code ThrottleDecision} is requested via
 * {@link #evaluate(boolean)} the implementation first checks the current
 * state of the window and determines whether the channel is ready to
 * accept new work. If the channel is already marked as blocked for the
 * current window then the caller receives the remaining delay before the
 * next window starts. Otherwise the caller is allowed to proceed and, when
 * it consumes the window, the channel is marked as blocked.
 *
 * <p>When the limiter is unlimited every request passes through without
 * any state changes. When the window is negative all requests are denied.
 */
public final class RateLimiterImpl implements RateLimiter {

    /**
     * Same time units as TimeUtils.elapsedRealtime(). Zero means unlimited, a negative value
     * disables the limiter, and a positive value is the window length.
     */
    public long window;

    public long windowStart;
    /**
     * Set once a permit is consumed in the current window; refreshWindow() clears it when the
     * window expires.
     */
    public boolean blocked;

    public RateLimiterImpl() {
        window = 0L;
        blocked = false;
        // whether a request has been granted for the current window
    }

    /**
     * Create a new RateLimiterImpl instance.
     *
     * @return a new RateLimiter instance
     */
    public static RateLimiter create() {
        return new RateLimiterImpl();
    }

    /**
     * Runs the core rate limiting logic, updating internal state.
     *
     * <p>Callers are expected to hold the instance lock. When
     * {@link #isDisabled()} the decision is denied, and when
     * {@link #isUnlimited()} it passes without rate limiting. Otherwise, the
     * method refreshes the tracking window (via {@link #refreshWindow()}), evaluates
     * whether the channel is blocked, and either reports the remaining delay or
     * mutates state when the caller intends to consume a permit.
     *
     * <p>The {@code consume} flag controls whether the request reserves the current
     * execution window. A {@code true} value records the caller as the one who is
     * allowed to run immediately, while {@code false} leaves the blocked flag untouched.
     */
    public final ThrottleDecision evaluate(boolean consume) {
        if (isDisabled()) {
            return ThrottleResult.denied();
        }

        if (isUnlimited()) {
            return ThrottleResult.unlimited();
        }

        // Refresh before reading blocked so an expired window reopens and the caller is not held
        // back by a stale flag.
        refreshWindow();

        if (blocked) {
            // After the refresh the window has not expired yet, so this is normally positive.
            // Example: start 1000, window 500, now 1200 gives 300.
            long retry = windowStart + window - TimeUtils.elapsedRealtime();
            return ThrottleResult.withRetryAfter(retry);
        }

        // peek() passes false, so inspecting the limiter never blocks the window.
        if (consume) {
            blocked = true;
        }

        return ThrottleResult.unlimited();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ThrottleDecision acquire() {
        synchronized (this) {
            return evaluate(true);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setWindow(long interval) {
        synchronized (this) {
            // The new length counts from the existing windowStart. A shorter window that has
            // already run out restarts now and clears blocked.
            window = interval;
            refreshWindow();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isUnlimited() {
        synchronized (this) {
            return window == 0L;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ThrottleDecision peek() {
        synchronized (this) {
            return evaluate(false);
        }
    }

    /**
     * Ensures the tracking window is aligned with the current elapsed time.
     * When the window has expired the blocked flag is reset so a new
     * execution can proceed.
     */
    public final void refreshWindow() {
        long now = TimeUtils.elapsedRealtime();
        if (now >= windowStart + window) {
            windowStart = now;
            blocked = false;
        }
    }

    /**
     * Determines whether the limiter is disabled, which occurs when the
     * window is negative.
     */
    public boolean isDisabled() {
        synchronized (this) {
            return window < 0;
        }
    }
}
