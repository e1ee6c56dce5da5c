/*
 * Holds one shared, eagerly created instance of an otherwise empty class in a static field.
 */
package app.core;

public final class DefaultInstanceHolder {
    public static final DefaultInstanceHolder instance = new DefaultInstanceHolder();
}
