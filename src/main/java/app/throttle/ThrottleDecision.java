package app.throttle;

/**
 * Represents the immutable decision produced by a {@link RateLimiter}
 * evaluation. Implementations provide access to whether a caller may
 * begin executing immediately along with metadata describing the
 * expected delay.
 *
 * <p>Contract:</p>
 * <ul>
 *     <li>{@link #isAllowed()} indicates that the caller may execute now.</li>
 *     <li>{@link #isDelayed()} is {@code false} when the request is denied.</li>
 *     <li>{@link #getRetryAfter()} supplies the suggested delay before
 *         checking again.</li>
 * </ul>
 */
public interface ThrottleDecision {

    /**
     * @return {@code true} when the caller is allowed to proceed immediately.
     */
    boolean isAllowed();

    /**
     * @return {@code false} when the request is denied.
     */
    boolean isDelayed();

    /**
     * @return the recommended delay before the caller can
     *         re-evaluate its request.
     */
    long getRetryAfter();
}
