package numeric;

import app.strings.StringLookup;

/** General-purpose check functions used for arithmetic operations. */
public final class Checks {
    /**
     * Throws ArithmeticException when test is false; otherwise returns normally.
     */
    public static void require(final boolean test) {
        if (!test) throw new ArithmeticException(StringLookup.lookupStringFlagged("11006"));
    }
}
