/*
 * Checked exception with no fields or constructors of its own.
 */
package core.support.exception;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class CoreCheckedException
        extends Exception {}
