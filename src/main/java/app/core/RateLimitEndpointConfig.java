/*
 * Immutable value pairing an integer capacity with an integer period; equality, hashing and the
 * text form all use both fields.
 */
package app.core;

import app.strings.StringLookup;

public final class RateLimitEndpointConfig {
    public final int capacity;
    public final int period;

    public RateLimitEndpointConfig(int capacity, int period) {
        this.capacity = capacity;
        this.period = period;
    }

    @Override
    public final boolean equals(Object o) {
        // Starts false, so every early return except the identity case reports inequality; two
        // configs are equal only when both capacity and period match.
        boolean equal = false;
        if (this == o) {
            equal = true;
            return equal;
        }
        if (!(o instanceof RateLimitEndpointConfig)) {
            return equal;
        }
        RateLimitEndpointConfig that = (RateLimitEndpointConfig) o;
        if (this.capacity != that.capacity) {
            return equal;
        }
        if (this.period != that.period) {
            return equal;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as 31 * capacity + period; e.g. capacity 10 and period 60 hash to
        // 370.
        int result = Integer.hashCode(this.capacity) * 31;
        return result + Integer.hashCode(this.period);
    }

    @Override
    public final String toString() {
        return "RateLimitEndpointConfig(capacity=" + this.capacity + StringLookup.lookupStringFlagged("1547") + this.period + ")";
    }
}
