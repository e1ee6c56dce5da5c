package app.util2;

import androidx.annotation.Nullable;

/**
 * Generic utility class for managing a set of three related objects
 * This a generic alternative to creating a bunch of one-off, type-specific triple classes.
 * @param <A> The first type
 * @param <B> The second type
 * @param <C> The third type
 */
public final class Triple<A, B, C> {

    @Nullable
    public final A first;
    @Nullable
    public final B second;
    @Nullable
    public final C third;

    /**
     * Any part may be null. equals and hashCode come from Object, so two Triples with equal parts
     * are not equal.
     */
    public Triple(@Nullable A first, @Nullable B second, @Nullable C third)
    {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Getter for the first value. May be null.
     * @return The value.
     */
    @Nullable
    public A getFirst() {
        return this.first;
    }

    /**
     * Getter for the second value. May be null.
     * @return The value.
     */
    @Nullable
    public B getSecond() {
        return this.second;
    }

    /**
     * Getter for the third value. May be null.
     * @return The value.
     */
    @Nullable
    public C getThird() {
        return this.third;
    }

}
