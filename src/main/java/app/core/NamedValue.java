/*
 * Declares one contract: implementers return a String name.
 */
package app.core;

public interface NamedValue {
    public abstract String getName();
}
